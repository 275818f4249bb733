/*
 * Binds a dialog layout whose ConstraintLayout root holds a content label and two button labels,
 * then keeps only a dirty flag. Views are found once through mapBindings and passed to
 * TripleTextBinding. invalidateAll sets the flag and requests a rebind, and executeBindings just
 * clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hotpot.crystal.R;

public class DialogBinding extends TripleTextBinding{

    public static final SparseIntArray viewIds = new SparseIntArray();
    static  {
        viewIds.put(R.id.content, 1);
        viewIds.put(R.id.sure, 2);
        viewIds.put(R.id.cancel, 3);
    }

    public final ConstraintLayout rootLayout;

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    public DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order: slot 3 (cancel) goes first, then slot 1 (content) and
        // slot 2 (sure). Reordering viewIds or the superclass parameters therefore swaps which
        // label is which.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings relied on to find the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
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
        return false;
    }
    /**
     * The all-ones initializer runs before the constructor body, so after construction the field
     * holds 0x1 from invalidateAll.
     */
    public  long dirtyFlags = 0xffffffffffffffffL;
}
