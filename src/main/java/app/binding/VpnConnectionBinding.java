/*
 * Concrete binding for a layout whose views are found by id and passed to the RecyclerCardBinding
 * constructor. mapBindings fills an array from the static id table, and the constructor casts each
 * slot to its view type and then marks the binding dirty. executeBindings only clears that mark,
 * because the binding observes no fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hotpot.crystal.R;

public class VpnConnectionBinding extends RecyclerCardBinding {

    /**
     * Ids fill array slots 1 to 4, and slot 0 is read as the root layout, which is why mapBindings
     * is asked for 5 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.vpnConnectionBg, 3);
        sViewsWithIds.put(R.id.vpnConnectionList, 4);
    }
    /**
     * The value -1L has every bit set, so a pending rebind is reported until invalidateAll sets 1
     * and executeBindings sets 0.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VpnConnectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public VpnConnectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false fits the local field count of 0 passed to super, since there are no
        // observed fields to react to.
        return false;
    }
}
