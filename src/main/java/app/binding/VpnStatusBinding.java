/*
 * Concrete binding for the layout behind VpnStatusBaseBinding. A static table gives each of 24
 * view ids a slot, and mapBindings collects the views into a 25-slot array with the root in slot
 * 0. The constructor casts the views and passes them to the base in its field order, then marks
 * itself dirty. executeBindings only clears that mark and writes to no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hotpot.crystal.R;

public class VpnStatusBinding extends VpnStatusBaseBinding {

    /**
     * Slot numbers follow layout order, not base field order; the constructor does the reordering.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.currentTime, 3);
        sViewsWithIds.put(R.id.bgVpnInfo, 4);
        sViewsWithIds.put(R.id.vpnMaps, 5);
        sViewsWithIds.put(R.id.serverName, 6);
        sViewsWithIds.put(R.id.serverTitle, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.ipName, 9);
        sViewsWithIds.put(R.id.ipTitle, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.durationName, 12);
        sViewsWithIds.put(R.id.durationTitle, 13);
        sViewsWithIds.put(R.id.timeName, 14);
        sViewsWithIds.put(R.id.timeTitle, 15);
        sViewsWithIds.put(R.id.line3, 16);
        sViewsWithIds.put(R.id.securityName, 17);
        sViewsWithIds.put(R.id.securityTitle, 18);
        sViewsWithIds.put(R.id.line4, 19);
        sViewsWithIds.put(R.id.deviceName, 20);
        sViewsWithIds.put(R.id.deviceTitle, 21);
        sViewsWithIds.put(R.id.bgAppraise, 22);
        sViewsWithIds.put(R.id.appraiseTipTxt, 23);
        sViewsWithIds.put(R.id.adLayout, 24);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VpnStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 is the 24 mapped ids plus root slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    /**
     * As an example of the reordering, the first base field, adLayout, takes bindings[24], which
     * the table fills from R.id.adLayout. Likewise title, the 23rd argument, takes bindings[2]
     * from R.id.title.
     */
    public VpnStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nth argument fills the nth base field. Reordering these lines changes which field
        // holds which view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Slot 0 must hold the root; the cast throws ClassCastException if the root is not a
        // ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from -1 to 1 and requests a rebind, and the first executeBindings then
        // leaves it at 0.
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
        // Always false, because with a local field count of 0 nothing is observed.
        return false;
    }
}
