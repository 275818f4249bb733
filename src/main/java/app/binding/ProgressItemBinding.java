/*
 * Holds the views of an item layout with an icon, a name and a progress bar, and binds no
 * expressions. The constructor maps a four-slot array, passes three slots to the superclass and
 * sets one dirty bit through invalidateAll. executeBindings only clears that bit, so
 * hasPendingBindings is true only until the first pass.
 */
package app.binding;

import android.view.View;

public class ProgressItemBinding extends RoundImageBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hotpot.crystal.R.id.appIcon, 1);
        sViewsWithIds.put(com.hotpot.crystal.R.id.appName, 2);
        sViewsWithIds.put(com.hotpot.crystal.R.id.progressK, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProgressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }
    public ProgressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. The views are passed in slot order 1, 2, 3.
        super(bindingComponent, view, 0
                , (com.hs.crystal.view.RoundImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
