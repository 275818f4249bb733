/*
 * Holds references to 30 views of a layout without any bound expressions. The constructor maps
 * views by id into an array, passes slots 1 to 30 to the superclass and keeps slot 0 as the root
 * field, then invalidateAll schedules one pass. The ids from back through bgAppraise appear in the
 * same order as in ConnectCancelBindingImpl, at slots 1 to 22 here versus 7 to 28 there.
 * executeBindings sets nothing, so the views are filled by whoever holds the binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hotpot.crystal.R;

/**
 * Binds a layout of 30 mapped views plus the root. It observes no fields, so its only dirty state
 * is the initial pass.
 */
public class HomeContentBindingImpl extends HomeContentBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, and
     * each slot must match the cast at the same index in the three-argument constructor.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.back, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.currentTime, 3);
        viewIdMap.put(R.id.bgVpnInfo, 4);
        viewIdMap.put(R.id.vpnMaps, 5);
        viewIdMap.put(R.id.serverName, 6);
        viewIdMap.put(R.id.serverTitle, 7);
        viewIdMap.put(R.id.line1, 8);
        viewIdMap.put(R.id.ipName, 9);
        viewIdMap.put(R.id.ipTitle, 10);
        viewIdMap.put(R.id.line2, 11);
        viewIdMap.put(R.id.durationName, 12);
        viewIdMap.put(R.id.durationTitle, 13);
        viewIdMap.put(R.id.timeName, 14);
        viewIdMap.put(R.id.timeTitle, 15);
        viewIdMap.put(R.id.line3, 16);
        viewIdMap.put(R.id.securityName, 17);
        viewIdMap.put(R.id.securityTitle, 18);
        viewIdMap.put(R.id.line4, 19);
        viewIdMap.put(R.id.deviceName, 20);
        viewIdMap.put(R.id.deviceTitle, 21);
        viewIdMap.put(R.id.bgAppraise, 22);
        // Slots 23 to 29 are this layout's reconnect and suggested-link views, which the
        // ConnectCancelBindingImpl map does not contain.
        viewIdMap.put(R.id.reconnectStatus, 23);
        viewIdMap.put(R.id.reconnectSuggest, 24);
        viewIdMap.put(R.id.bgSuggestLink, 25);
        // suggestLinkIcon at slot 26 is cast to the app's RoundImageView, so the layout must use
        // that view type for this id.
        viewIdMap.put(R.id.suggestLinkIcon, 26);
        viewIdMap.put(R.id.suggestLinkName, 27);
        viewIdMap.put(R.id.suggestLinkY, 28);
        viewIdMap.put(R.id.suggestTipTxt, 29);
        viewIdMap.put(R.id.adLayout, 30);
    }
    /**
     * All bits are set at construction, so hasPendingBindings reports pending work until invalidateAll narrows
     * this to 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout root;

    /**
     * Maps the layout's views first, then delegates to the constructor that casts them.
     */
    public HomeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 31 is one more than the highest slot, 30. A new entry past 30 needs this count
        // raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, viewIdMap));
    }
    /**
     * In this constructor the parameter root shadows the field of the same name, so a plain root
     * means the View argument and this.root means the field.
     */
    public HomeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange never accepts a change.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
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
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.hs.crystal.view.RoundImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Slot 0, the root ConstraintLayout, is kept in this class instead of being passed up.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it.
        this.root.setTag(null);
        // setRootTag receives the View parameter, not the field, and attaches this binding to it
        // so the binding can be found from the view.
        setRootTag(root);
        // Kept last so every field, including root, is assigned before requestRebind is called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any earlier bits, including the initial -1, are
                // dropped.
                dirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the monitor is not held during the call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After executeBindings clears the flags, this stays false until
            // invalidateAll sets a bit again.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to accept.
        return false;
    }

    // Nothing is bound here, so a pass only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing happens under the same lock that hasPendingBindings uses to read the flags.
            dirtyFlags = 0;
        }
    }
}
