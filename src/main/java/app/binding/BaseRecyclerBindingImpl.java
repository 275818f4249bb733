/*
 * Binds a screen of a back button, a title, a background view and a RecyclerView without any bound
 * expressions. The constructor maps the layout's views into an array by id, hands slots 1 to 4 to
 * the superclass and keeps slot 0 as rootLayout. After that, the dirty flag only records that one
 * rebind pass is pending, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hotpot.crystal.R;

public class BaseRecyclerBindingImpl extends BaseRecyclerBinding{

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the array needs 5 entries.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.back, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.vpnConnectionBg, 3);
        viewIds.put(R.id.vpnConnectionList, 4);
    }

    public final ConstraintLayout rootLayout;

    /**
     * All bits are set here, but invalidateAll later narrows this to the single full-rebind bit.
     */
    public long dirtyFlags = -1L;

    public BaseRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    public BaseRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared at that slot's id, and the 0 says no
        // observable fields are tracked.
        super(bindingComponent, root, 0 , (ImageView) bindings[1], (TextView) bindings[2], (View) bindings[3], (RecyclerView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view so
        // it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Marks one pending full rebind and schedules it. executeBindings only clears the flag because
     * no expressions are bound.
     */
    public void invalidateAll() {
        // The lock guards dirtyFlags, which hasPendingBindings and executeBindings also touch.
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never handled here.
        return false;
    }

}
