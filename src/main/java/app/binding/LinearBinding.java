/*
 * Binds a layout whose only mapped view is its root LinearLayout, stored through ContainerBinding.
 * It tracks just a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearBinding extends ContainerBinding {

    /**
     * Null because no child view needs a slot. mapBindings is asked for one slot, which holds the
     * root at index 0.
     */
    public static final SparseIntArray viewIds = null;
    public LinearBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, viewIds));
    }

    public LinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * Declared last but initialized before the constructor body runs, so invalidateAll leaves it
     * at 1 after construction.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
