/*
 * Binds the main screen's layout to two variables, an activity and a button handler, plus one
 * observable string field taken from the activity. Setters and field-change callbacks each set
 * their own dirty bit and request a rebind. executeBindings snapshots and clears the bits, then
 * re-reads only the parts whose bits are set. The elapsed-time branch also re-registers the
 * observer on whatever field the current activity returns, so swapping activities moves
 * observation to the new field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the main screen: vpnConnectedTime follows the activity's elapsed time, and three icons get click
 * listeners that forward to stateInfo.
 */
public class VpnBinding extends MainActivityBinding {

    /**
     * Slots 5 to 19 come from these ids. Slots 0 to 4 are filled by mapBindings from the root and
     * from views that carry binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hotpot.crystal.R.id.baoShi, 5);
        sViewsWithIds.put(com.hotpot.crystal.R.id.vpnInfoBg, 6);
        sViewsWithIds.put(com.hotpot.crystal.R.id.vpnServerIcon, 7);
        sViewsWithIds.put(com.hotpot.crystal.R.id.vpnServerTxt, 8);
        sViewsWithIds.put(com.hotpot.crystal.R.id.vpnInfoName, 9);
        sViewsWithIds.put(com.hotpot.crystal.R.id.vpnInfoNetStatus, 10);
        sViewsWithIds.put(com.hotpot.crystal.R.id.vpnServerMapIcon, 11);
        sViewsWithIds.put(com.hotpot.crystal.R.id.vpnInfoYouJ, 12);
        sViewsWithIds.put(com.hotpot.crystal.R.id.groupTip, 13);
        sViewsWithIds.put(com.hotpot.crystal.R.id.vpnInfoTipIcon, 14);
        sViewsWithIds.put(com.hotpot.crystal.R.id.vpnInfoTipTxt, 15);
        sViewsWithIds.put(com.hotpot.crystal.R.id.guideline2, 16);
        sViewsWithIds.put(com.hotpot.crystal.R.id.startConnected, 17);
        sViewsWithIds.put(com.hotpot.crystal.R.id.startTouchTip, 18);
        sViewsWithIds.put(com.hotpot.crystal.R.id.adLayout, 19);
    }
    // listeners
    public VpnBinding.MapClickListener mStateInfoOnMapClickAndroidViewViewOnClickListener;
    /**
     * Each listener cache, here and on the neighbouring lines, is created the first time a
     * non-null stateInfo is bound and is then reused, with withHandler retargeting it.
     */
    public VpnBinding.StartClickListener mStateInfoOnStartClickAndroidViewViewOnClickListener;
    public VpnBinding.SettingsClickListener mStateInfoOnSettingsClickAndroidViewViewOnClickListener;

    public VpnBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, null, sViewsWithIds));
    }
    public VpnBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings uses for the
        // activity's elapsed-time field.
        super(bindingComponent, view, 1
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[8]
        );
        this.btnMaps.setTag(null);
        this.btnSettings.setTag(null);
        this.mainLayout.setTag(null);
        this.controlBg.setTag(null);
        this.vpnConnectedTime.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Both masks in executeBindings include it (0x8 & 0xd
                // and 0x8 & 0xa are both nonzero), so the first pass sets the text and all three
                // listeners.
                mDirtyFlags = 0x8L;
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
    public void setStateInfo(com.hs.crystal.MainActivity.ButtonHandler StateInfo) {
        this.stateInfo = StateInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified with property id 3, then a rebind is requested; only the listener
        // branch reacts to bit 0x2.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setActivity(com.hs.crystal.MainActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // This setter reports property id 1. Bit 0x4 drives only the text branch, so changing the
        // activity leaves the click listeners untouched.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable; any other id falls through to false,
        // which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeElapsedTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeElapsedTime(androidx.databinding.ObservableField<java.lang.String> ActivityElapsedTime, int fieldId) {
        // ObservableField reports a change to its value as fieldId 0. In that case this method
        // sets bit 0x1 and returns true, so the base class schedules a rebind; other field ids are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock keeps any bits that setters or field
            // callbacks set during this pass for the next pass, instead of dropping them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityElapsedTime = null;
        com.hs.crystal.MainActivity.ButtonHandler stateInfo = this.stateInfo;
        androidx.databinding.ObservableField<java.lang.String> activityElapsedTime1 = null;
        com.hs.crystal.MainActivity activity = this.activity;
        VpnBinding.MapClickListener stateInfoOnMapClickAndroidViewViewOnClickListenerValue = null;
        VpnBinding.StartClickListener stateInfoOnStartClickAndroidViewViewOnClickListenerValue = null;
        VpnBinding.SettingsClickListener stateInfoOnSettingsClickAndroidViewViewOnClickListenerValue = null;

        // Mask 0xd is 0x1 | 0x4 | 0x8. Example: after setActivity the flags are 0x4, and 0x4 & 0xd
        // = 4, so the text is refreshed, while 0x4 & 0xa = 0 skips the listener branch.
        if ((dirtyFlags & 0xdL) != 0) {

                if (activity != null) {
                    activityElapsedTime1 = activity.getElapsedTime();
                }
                // This runs even when the field is null. Registering null drops the observer on
                // the previous field, and registering a new field replaces it, so only the current
                // activity's field is watched.
                updateRegistration(0, activityElapsedTime1);


                // A null activity or a null field leaves the text value null, and that null is
                // passed to setText below.
                if (activityElapsedTime1 != null) {
                    activityElapsedTime = activityElapsedTime1.get();
                }
        }
        // Mask 0xa is 0x2 | 0x8, so the listeners are rebuilt only for a new stateInfo or a full
        // rebind.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null stateInfo all three values stay null, so the calls below remove the
                // earlier listeners from btnMaps, btnSettings and controlBg.
                if (stateInfo != null) {
                    stateInfoOnMapClickAndroidViewViewOnClickListenerValue = (((mStateInfoOnMapClickAndroidViewViewOnClickListener == null) ? (mStateInfoOnMapClickAndroidViewViewOnClickListener = new VpnBinding.MapClickListener()) : mStateInfoOnMapClickAndroidViewViewOnClickListener).withHandler(stateInfo));
                    stateInfoOnStartClickAndroidViewViewOnClickListenerValue = (((mStateInfoOnStartClickAndroidViewViewOnClickListener == null) ? (mStateInfoOnStartClickAndroidViewViewOnClickListener = new VpnBinding.StartClickListener()) : mStateInfoOnStartClickAndroidViewViewOnClickListener).withHandler(stateInfo));
                    stateInfoOnSettingsClickAndroidViewViewOnClickListenerValue = (((mStateInfoOnSettingsClickAndroidViewViewOnClickListener == null) ? (mStateInfoOnSettingsClickAndroidViewViewOnClickListener = new VpnBinding.SettingsClickListener()) : mStateInfoOnSettingsClickAndroidViewViewOnClickListener).withHandler(stateInfo));
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnMaps.setOnClickListener(stateInfoOnMapClickAndroidViewViewOnClickListenerValue);
            this.btnSettings.setOnClickListener(stateInfoOnSettingsClickAndroidViewViewOnClickListenerValue);
            // The start callback is attached to controlBg.
            this.controlBg.setOnClickListener(stateInfoOnStartClickAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.vpnConnectedTime, activityElapsedTime);
        }
    }
    public static class MapClickListener implements android.view.View.OnClickListener{
        public com.hs.crystal.MainActivity.ButtonHandler handler;
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.onMapClick(arg0);
        }
        public MapClickListener withHandler(com.hs.crystal.MainActivity.ButtonHandler handler) {
            this.handler = handler;
            // A null handler yields null, so the view is left without a listener instead of
            // holding one that calls through null.
            return handler == null ? null : this;
        }
    }
    public static class StartClickListener implements android.view.View.OnClickListener{
        public com.hs.crystal.MainActivity.ButtonHandler handler;
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.onStartClick(arg0);
        }
        public StartClickListener withHandler(com.hs.crystal.MainActivity.ButtonHandler handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }
    }
    public static class SettingsClickListener implements android.view.View.OnClickListener{
        public com.hs.crystal.MainActivity.ButtonHandler handler;
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.onSettingsClick(arg0);
        }
        public SettingsClickListener withHandler(com.hs.crystal.MainActivity.ButtonHandler handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }
    }
    // dirty flag bits: 0x1 elapsed time field, 0x2 stateInfo, 0x4 activity, 0x8 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
