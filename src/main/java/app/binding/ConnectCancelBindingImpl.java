package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hotpot.crystal.R;
import com.hs.crystal.ConnectCancelActivity;
import zallador.BindingAdapters;

public class ConnectCancelBindingImpl extends ConnectCancelBinding {

    /**
     * Slots 7 to 31 are found by view id. Slot 0 is the root and slots 1 to 6 come from the
     * layout's binding tags, hence 32 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static  {
        viewIds.put(R.id.back, 7);
        viewIds.put(R.id.title, 8);
        viewIds.put(R.id.currentTime, 9);
        viewIds.put(R.id.bgVpnInfo, 10);
        viewIds.put(R.id.vpnMaps, 11);
        viewIds.put(R.id.serverName, 12);
        viewIds.put(R.id.serverTitle, 13);
        viewIds.put(R.id.line1, 14);
        viewIds.put(R.id.ipName, 15);
        viewIds.put(R.id.ipTitle, 16);
        viewIds.put(R.id.line2, 17);
        viewIds.put(R.id.durationName, 18);
        viewIds.put(R.id.durationTitle, 19);
        viewIds.put(R.id.timeName, 20);
        viewIds.put(R.id.timeTitle, 21);
        viewIds.put(R.id.line3, 22);
        viewIds.put(R.id.securityName, 23);
        viewIds.put(R.id.securityTitle, 24);
        viewIds.put(R.id.line4, 25);
        viewIds.put(R.id.deviceName, 26);
        viewIds.put(R.id.deviceTitle, 27);
        viewIds.put(R.id.bgAppraise, 28);
        viewIds.put(R.id.appraiseIcon, 29);
        viewIds.put(R.id.appraiseTipTxt, 30);
        viewIds.put(R.id.adLayout, 31);
    }

    public final ConstraintLayout rootLayout;

    public ConnectCancelBindingImpl(DataBindingComponent researchComponent, View research) {
        this(researchComponent, research, ViewDataBinding.mapBindings(researchComponent, research, 32, null, viewIds));
    }
    public ConnectCancelBindingImpl(DataBindingComponent TSC_obj, View file46, Object[] file47) {
        // The 1 is the number of observed local fields. Only the activity's connect state is
        // observed, registered as local field 0.
        super(TSC_obj, file46, 1
                , (FrameLayout) file47[31]
                , (ImageView) file47[29]
                , (TextView) file47[30]
                , (ImageView) file47[7]
                , (View) file47[28]
                , (View) file47[1]
                , (View) file47[4]
                , (View) file47[10]
                , (ImageView) file47[2]
                , (TextView) file47[3]
                , (TextView) file47[9]
                , (TextView) file47[26]
                , (TextView) file47[27]
                , (TextView) file47[18]
                , (TextView) file47[19]
                , (TextView) file47[15]
                , (TextView) file47[16]
                , (View) file47[14]
                , (View) file47[17]
                , (View) file47[22]
                , (View) file47[25]
                , (ImageView) file47[5]
                , (TextView) file47[6]
                , (TextView) file47[23]
                , (TextView) file47[24]
                , (TextView) file47[12]
                , (TextView) file47[13]
                , (TextView) file47[20]
                , (TextView) file47[21]
                , (TextView) file47[8]
                , (ImageView) file47[11]
        );
        // Binding tags have already been read by mapBindings, so each tag is cleared here.
        this.bgCool.setTag(null);
        this.bgNotGood.setTag(null);
        this.coolIcon.setTag(null);
        this.coolTxt.setTag(null);
        this.rootLayout = (ConstraintLayout) file47[0];
        this.rootLayout.setTag(null);
        this.notGoodIcon.setTag(null);
        this.notGoodTxt.setTag(null);
        setRootTag(file46);
        invalidateAll();
    }
    /**
     * 0x4 is the full-rebind bit, so the first pass recomputes all visibility even before an
     * activity is set.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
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

    /**
     * Sets the activity bit and notifies property id 1 before requesting a rebind, so the next
     * pass reads the new activity.
     */
    @Override
    public void setActivity(ConnectCancelActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * A fieldId of 0 means the whole field changed. Only then is the state bit set and true
     * returned so a rebind follows; other property ids are ignored.
     */
    public final boolean onChangeActivityConnectState(ObservableField<Integer> activityConnectState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the connect state registered in executeBindings. No other local id is
        // observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeActivityConnectState((ObservableField) object, fieldId);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int activityConnectStateValue = 0;
        Integer activityConnectState = null;
        ConnectCancelActivity activity = this.activity;
        boolean activityConnectStateIs0 = false;
        boolean activityConnectStateIs1 = false;
        int activityConnectStateIs0ViewVISIBLEViewGONE = 0;
        int activityConnectStateIs1ViewVISIBLEViewGONE = 0;
        ObservableField<Integer> activityConnectState1 = null;

        // Snapshots and clears the flags under the lock. Flags set by changes arriving mid-pass
        // then stay pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Any of the three input bits means the state has to be read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (activity != null) {
                    // read activity.connectState
                    activityConnectState1 = activity.getConnectState();
                }
                // Slot 0 is registered again on every pass, so swapping the activity moves the
                // listener to the new field. A null field drops the listener.
                updateRegistration(0, activityConnectState1);

                if (activityConnectState1 != null) {
                    activityConnectState = activityConnectState1.get();
                }

                // A null activity, field or value unboxes to 0, so each of those cases marks the
                // state-0 views.
                activityConnectStateValue = ViewDataBinding.safeUnbox(activityConnectState);

                activityConnectStateIs0 = activityConnectStateValue == 0;
                activityConnectStateIs1 = activityConnectStateValue == 1;
            if((dirtyFlags & 0x7L) != 0) {
                // 0x40/0x20 and 0x10/0x8 record which branch each check took. They are set only on
                // this local copy.
                if(activityConnectStateIs0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(activityConnectStateIs1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Example: state 1 gives coolIcon GONE and notGoodIcon VISIBLE. State 2 makes
                // both GONE.
                activityConnectStateIs0ViewVISIBLEViewGONE = ((activityConnectStateIs0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                activityConnectStateIs1ViewVISIBLEViewGONE = ((activityConnectStateIs1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are updated only when an input bit was set. The two booleans can't both be true,
        // so the state-0 and state-1 groups are never marked together.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setSelected(this.bgCool, activityConnectStateIs0);
            BindingAdapters.setSelected(this.bgNotGood, activityConnectStateIs1);
            this.coolIcon.setVisibility(activityConnectStateIs0ViewVISIBLEViewGONE);
            BindingAdapters.setSelected(this.coolTxt, activityConnectStateIs0);
            this.notGoodIcon.setVisibility(activityConnectStateIs1ViewVISIBLEViewGONE);
            BindingAdapters.setSelected(this.notGoodTxt, activityConnectStateIs1);
        }
    }

    // dirty flags: 0x1 connect state field, 0x2 activity, 0x4 full rebind
    public  long dirtyFlags = 0xffffffffffffffffL;
}
