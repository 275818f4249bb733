/*
 * Binds the connect-fail screen to its activity's switch state, an ObservableField<Integer>.
 * setActivity stores the activity and sets bit 0x2. The next executeBindings reads
 * getSwitchState(), registers that field as local field 0 and sets the selected state of the four
 * tagged views. A later change to the field comes back through onFieldChange to
 * onChangeSwitchState, which sets bit 0x1 and asks for another pass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hs.crystal.ConnectFailActivity;
import zallador.BindingAdapters;

/**
 * Binds the connect-fail layout: betterConnection and bgBetterConnection are selected only in switch state 1, bgTryAgain
 * and tryAgain only in state 0, taken from the activity's switch state.
 */
public class ConnectFailBindingImpl extends ConnectFailBinding {

    /**
     * Each slot here must agree with the cast at that index in the three-argument constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hotpot.crystal.R.id.back, 5);
        sViewsWithIds.put(com.hotpot.crystal.R.id.title, 6);
        sViewsWithIds.put(com.hotpot.crystal.R.id.currentTime, 7);
        sViewsWithIds.put(com.hotpot.crystal.R.id.tipIcon, 8);
        sViewsWithIds.put(com.hotpot.crystal.R.id.tryAgainTitle, 9);
        sViewsWithIds.put(com.hotpot.crystal.R.id.tryAgainLinkName, 10);
        sViewsWithIds.put(com.hotpot.crystal.R.id.betterConnectionTitle, 11);
        sViewsWithIds.put(com.hotpot.crystal.R.id.betterConnectionLinkName, 12);
        sViewsWithIds.put(com.hotpot.crystal.R.id.vpnInfoNetStatus, 13);
        sViewsWithIds.put(com.hotpot.crystal.R.id.btnReconnect, 14);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConnectFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 15 slots: index 0 is the root, 1–4 are the four tagged views, and 5–14 come from
        // sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }
    public ConnectFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the count of observed local fields; only the switch state uses it, as field 0.
        super(bindingComponent, view, 1
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
        );
        this.betterConnection.setTag(null);
        this.bgBetterConnection.setTag(null);
        this.bgTryAgain.setTag(null);
        // The root comes from slot 0 and is kept here rather than passed to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tryAgain.setTag(null);
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(view);
        // Called last, so all view fields are set before the first pass is scheduled.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the first pass reads the activity and state
                // even before any setter runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags; any setter or field change
            // makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(com.hs.crystal.ConnectFailActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // OR keeps a pending switch-state bit, so one pass serves both changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only registered with the field from getSwitchState(), which makes this
                // cast hold.
                return onChangeSwitchState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSwitchState(androidx.databinding.ObservableField<java.lang.Integer> Status, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only fieldId 0 marks the field dirty; any other property id returns
                        // false and schedules nothing.
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the caller a rebind is needed.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change that lands during this pass
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one activity even if setActivity runs meanwhile.
        ConnectFailActivity activity = this.activity;
        // 0x7 covers all three bits, so any change recomputes both visibility flags.
        long changedFlags = dirtyFlags & 0x7L;
        // Both start false, and with no input bit the view block below is skipped, leaving the
        // views as they were.
        boolean statusIsOne = false;
        boolean statusIsZero = false;

        if (changedFlags != 0) {
            ObservableField<Integer> status = null;
            if (activity != null) {
                status = activity.getSwitchState();
            }
            // Slot 0 is re-pointed at the current field on every pass, so a new activity's field
            // is observed through onChangeSwitchState.
            updateRegistration(0, status);
            // safeUnbox makes a null activity, field or value count as 0; for example, with no
            // activity set, bgTryAgain and tryAgain are selected.
            int statusValue = ViewDataBinding.safeUnbox(status != null ? status.get() : null);
            // Any value other than 0 or 1 selects none of the four views.
            statusIsOne = statusValue == 1;
            // Example: a value of 1 sets only statusIsOne, so exactly two of the four views end up
            // selected.
            statusIsZero = statusValue == 0;
        }
        // The same mask check is repeated, so the view updates run only in a pass that recomputed
        // the two flags.
        if (changedFlags != 0) {
            // state 1 selects betterConnection and bgBetterConnection, state 0 selects bgTryAgain and tryAgain
            BindingAdapters.setSelected(this.betterConnection, statusIsOne);
            BindingAdapters.setSelected(this.bgBetterConnection, statusIsOne);
            // The tryAgain pair reads only statusIsZero, so it is never selected together with the
            // betterConnection pair.
            BindingAdapters.setSelected(this.bgTryAgain, statusIsZero);
            BindingAdapters.setSelected(this.tryAgain, statusIsZero);
        }
    }
    // dirty flag bits: 0x1 switch state field, 0x2 activity, 0x4 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
