/*
 * Holds references to the server card's views for rows that ServerListAdapter fills by hand in
 * bindItem; the layout has no bound expressions. The constructor maps views by id into an array
 * and hands slots 0 to 10 to the superclass. After that, the dirty flag only marks that one rebind
 * pass is pending until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hotpot.crystal.R;

/**
 * Binds ten mapped views plus the root, with no observed fields.
 */
public class GroupCardBindingImpl extends GroupCardBinding  {

    /**
     * Slots 1 to 10 must match the casts at the same indexes in the constructor. Slot 0 is the
     * root.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.vpnServerIcon, 1);
        viewIdMap.put(R.id.vpnServerTxt, 2);
        viewIdMap.put(R.id.vpnInfoName, 3);
        viewIdMap.put(R.id.vpnDelay, 4);
        viewIdMap.put(R.id.vpnInfoNetStatus, 5);
        viewIdMap.put(R.id.vpnServerMapIcon, 6);
        viewIdMap.put(R.id.vpnInfoYouJ, 7);
        viewIdMap.put(R.id.groupTip, 8);
        viewIdMap.put(R.id.vpnInfoTipIcon, 9);
        viewIdMap.put(R.id.vpnInfoTipTxt, 10);
    }
    /**
     * All bits are set until invalidateAll runs, so hasPendingBindings is true from the start.
     */
    public long dirtyFlags = -1L;

    public GroupCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the highest slot, 10, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }
    /**
     * The 0 passed to the superclass means no observable fields are tracked, which is why
     * onFieldChange always returns false.
     */
    public GroupCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, is handed to the superclass among the views rather than kept in a
        // field here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the container's tag after mapping; setRootTag then ties this binding to the root
        // view so it can be found from that view.
        this.container.setTag(null);
        setRootTag(root);
        // Kept last so all views are assigned before requestRebind runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 discards the initial -1.
                dirtyFlags = 0x1L;
        }
        // Requested after the lock is released, so the monitor is not held during scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings runs; only invalidateAll sets a bit
            // again.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing is bound here, so a pass only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
