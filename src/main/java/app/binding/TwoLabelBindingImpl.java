/*
 * Maps a title TextView and a value TextView from a ConstraintLayout root into the base binding
 * fields. Nothing is bound to them, so whoever holds the binding sets their text. The dirty flag
 * only records a pending pass: invalidateAll sets it and executeBindings clears it, both under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hotpot.crystal.R;

/**
 * Binds a title and a value label plus the root, observing no fields.
 */
public class TwoLabelBindingImpl extends TwoLabelBinding  {

    public static final SparseIntArray viewIdMap;
    static {
        // Slot 0 is the root. Slots 1 and 2 must match the two casts in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.value, 2);
    }
    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll. It is
     * guarded by this instance's lock.
     */
    public long dirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public TwoLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the highest slot, 2, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    public TwoLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tag is only used for mapping, so it is cleared before setRootTag ties the
        // root view to this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Called after root is assigned, so requestRebind sees every field set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Drops the initial -1 and leaves one pending bit.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Stays true from construction until the first pass, because the constructor's
                // invalidateAll leaves 0x1 set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing is bound here, so a pass only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
