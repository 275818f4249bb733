/*
 * Maps an inflated layout with a ConstraintLayout root, an icon, a name label and a progress bar
 * into fields once, then tracks only a dirty flag. The constructor finds the views, passes them to
 * ProgressImageBinding and calls invalidateAll. executeBindings merely clears the flag, so no view
 * is updated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hotpot.crystal.R;
import com.hs.crystal.view.RoundImageView;

public class AppProgressBinding extends ProgressImageBinding{

    /**
     * Keys are view ids and values are slots in the array mapBindings returns. Slot 0 holds the
     * root layout, hence 4 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.appIcon, 1);
        viewIds.put(R.id.appName, 2);
        viewIds.put(R.id.progressK, 3);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public AppProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    public AppProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 are cast and passed in that order, so a view of a different type fails
        // the cast.
        super(bindingComponent, root, 0 , (RoundImageView) bindings[1], (TextView) bindings[2], (ProgressBar) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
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

}
