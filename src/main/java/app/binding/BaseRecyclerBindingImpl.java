package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hotpot.crystal.R;

public class BaseRecyclerBindingImpl extends BaseRecyclerBinding{

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the array needs 5 entries.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.back, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.vpnConnectionBg, 3);
        viewIds.put(R.id.vpnConnectionList, 4);
    }

    public final ConstraintLayout rootLayout;

    /**
     * All bits are set here, but invalidateAll later narrows this to the single full-rebind bit.
     */
    public long dirtyFlags = -1L;

    public BaseRecyclerBindingImpl(DataBindingComponent researchComponent, View research) {
        this(researchComponent, research, ViewDataBinding.mapBindings(researchComponent, research, 5, null, viewIds));
    }
    public BaseRecyclerBindingImpl(DataBindingComponent TSC_obj, View file46, Object[] file47) {
        super(TSC_obj, file46, 0 , (ImageView) file47[1], (TextView) file47[2], (View) file47[3], (RecyclerView) file47[4]);
        this.rootLayout = (ConstraintLayout) file47[0];
        this.rootLayout.setTag(null);
        setRootTag(file46);
        invalidateAll();
    }
    /**
     * Marks one pending full rebind and schedules it. executeBindings only clears the flag because
     * no expressions are bound.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never handled here.
        return false;
    }

}
