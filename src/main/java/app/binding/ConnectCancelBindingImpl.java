/*
 * Binds the connect-cancel screen to its activity's connect state. State 0 selects bgCool and
 * coolTxt and shows coolIcon; state 1 selects bgNotGood and notGoodTxt and shows notGoodIcon.
 * setActivity stores the activity and sets bit 0x2, and the next executeBindings reads
 * getConnectState(), registers that ObservableField as local field 0 and updates the six views.
 * Later changes to the field arrive through onFieldChange, which sets bit 0x1 and so triggers
 * another pass. All flag access happens under the binding's own lock, and the views are touched
 * only inside executeBindings.
 */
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

    /**
     * Slot 0 of the mapped views; it is kept here rather than handed to the superclass.
     */
    public final ConstraintLayout rootLayout;

    public ConnectCancelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, viewIds));
    }
    /**
     * Views are cast from the mapped array by slot, so each cast must agree with the view type
     * declared at that slot's id or the constructor throws ClassCastException.
     */
    public ConnectCancelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only the activity's connect state is
        // observed, registered as local field 0.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[31]
                , (ImageView) bindings[29]
                , (TextView) bindings[30]
                , (ImageView) bindings[7]
                , (View) bindings[28]
                , (View) bindings[1]
                , (View) bindings[4]
                , (View) bindings[10]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (View) bindings[14]
                , (View) bindings[17]
                , (View) bindings[22]
                , (View) bindings[25]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[8]
                , (ImageView) bindings[11]
        );
        // Binding tags have already been read by mapBindings, so each tag is cleared here.
        this.bgCool.setTag(null);
        this.bgNotGood.setTag(null);
        this.coolIcon.setTag(null);
        this.coolTxt.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notGoodIcon.setTag(null);
        this.notGoodTxt.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Called last, after every view field is assigned, because it schedules the first pass
        // that touches them.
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
        // Scheduled outside the lock so the monitor is not held during the request.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, or after any setter, until executeBindings swaps the
            // flags to zero.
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
            // OR keeps any connect-state bit already pending, so both changes are served by one
            // pass.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(1);
        // The rebind is requested after the bit is set, so the scheduled pass sees it.
        super.requestRebind();
    }

    /**
     * A fieldId of 0 means the whole field changed. Only then is the state bit set and true
     * returned so a rebind follows; other property ids are ignored.
     */
    public final boolean onChangeActivityConnectState(ObservableField<Integer> activityConnectState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // OR leaves an activity or full-rebind bit intact, and returning true tells the
                // caller a rebind is needed.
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
        // The cast holds because slot 0 is only ever registered with the ObservableField from
        // getConnectState().
        return onChangeActivityConnectState((ObservableField) object, fieldId);
    }

    @Override
    public void executeBindings() {
        // Every derived value starts at its default, and with no input bit the view-update block
        // below is skipped, so the views keep their last state.
        long dirtyFlags = 0;
        int activityConnectStateValue = 0;
        Integer activityConnectState = null;
        // The activity is read once, so a setActivity call during this pass cannot mix two
        // activities; its 0x2 bit waits for the next pass.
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

                // With no activity set, the field stays null and the pass falls through to state
                // 0.
                if (activity != null) {
                    // read activity.connectState
                    activityConnectState1 = activity.getConnectState();
                }
                // Slot 0 is registered again on every pass, so swapping the activity moves the
                // listener to the new field. A null field drops the listener.
                updateRegistration(0, activityConnectState1);

                if (activityConnectState1 != null) {
                    // get() is read once per pass; a later set() on the field triggers
                    // onFieldChange and a new pass.
                    activityConnectState = activityConnectState1.get();
                }

                // A null activity, field or value unboxes to 0, so each of those cases marks the
                // state-0 views.
                activityConnectStateValue = ViewDataBinding.safeUnbox(activityConnectState);

                // Example: a value of 1 makes only activityConnectStateIs1 true, while a value of
                // 5 makes both false.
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
            // Visibility is GONE rather than INVISIBLE, so a hidden icon takes no space in the
            // layout.
            this.coolIcon.setVisibility(activityConnectStateIs0ViewVISIBLEViewGONE);
            // coolTxt and notGoodTxt change only their selected state, not their visibility, so
            // both texts stay on screen in every state.
            BindingAdapters.setSelected(this.coolTxt, activityConnectStateIs0);
            this.notGoodIcon.setVisibility(activityConnectStateIs1ViewVISIBLEViewGONE);
            BindingAdapters.setSelected(this.notGoodTxt, activityConnectStateIs1);
        }
    }

    // dirty flags: 0x1 connect state field, 0x2 activity, 0x4 full rebind
    public  long dirtyFlags = 0xffffffffffffffffL;
}
