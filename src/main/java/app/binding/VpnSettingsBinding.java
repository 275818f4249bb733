/*
 * Follows the same pattern as VpnConnectionBinding, for a layout with eight mapped views handed to
 * ExtendedRecyclerBinding. Its dirty flag moves from -1 to 1 in the constructor and to 0 in
 * executeBindings, and no view is written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hotpot.crystal.R;

public class VpnSettingsBinding extends ExtendedRecyclerBinding {

    /**
     * Eight ids fill slots 1 to 8 and slot 0 holds the root, which gives the 9 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.vpnConnectionBg, 3);
        sViewsWithIds.put(R.id.vpnConnectionTitle, 4);
        sViewsWithIds.put(R.id.vpnConnectionList, 5);
        sViewsWithIds.put(R.id.vpnGeneralBg, 6);
        sViewsWithIds.put(R.id.vpnGeneralTitle, 7);
        sViewsWithIds.put(R.id.vpnGeneralList, 8);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VpnSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public VpnSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 1, 2, 3, 5, 4, 6, 8, 7 to match the base parameters rather
        // than ascending slot numbers. For example, bindings[5], filled from
        // R.id.vpnConnectionList, must reach the RecyclerView parameter; a slot holding another
        // view type fails its cast with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears rootLayout's tag after mapBindings has read the tags, and setRootTag then ties
        // this binding to root.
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
            // This returns true while mDirtyFlags is nonzero: from the initial -1, through the 1
            // set by invalidateAll, until executeBindings zeroes it.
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
        return false;
    }
}
