/*
 * Holds the views of a layout with a back image, a title and a list, and binds no expressions. The
 * constructor maps the layout into a four-slot array, passes three slots to the superclass and
 * then marks itself dirty. executeBindings only clears that mark, so hasPendingBindings turns
 * false after the first pass.
 */
package app.binding;

import android.view.View;

public class ChooseListBinding extends ListBinding {

    /**
     * Maps view ids to slots 1 to 3 of the array that mapBindings returns; slot 0 holds the root
     * layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hotpot.crystal.R.id.back, 1);
        sViewsWithIds.put(com.hotpot.crystal.R.id.title, 2);
        sViewsWithIds.put(com.hotpot.crystal.R.id.chooseList, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChooseListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }
    public ChooseListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots are passed out of number order: the image from slot 1, the list from slot 3,
        // then the title from slot 2. The local field count of 0 means no observable fields are
        // watched.
        super(bindingComponent, view, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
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
