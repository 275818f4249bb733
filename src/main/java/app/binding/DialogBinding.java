package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hotpot.crystal.R;

public class DialogBinding extends TripleTextBinding{

    public static final SparseIntArray viewIds = new SparseIntArray();
    static  {
        viewIds.put(R.id.content, 1);
        viewIds.put(R.id.sure, 2);
        viewIds.put(R.id.cancel, 3);
    }

    public final ConstraintLayout rootLayout;

    public DialogBinding(DataBindingComponent researchComponent, View research) {
        this(researchComponent, research, ViewDataBinding.mapBindings(researchComponent, research, 4, null, viewIds));
    }
    public DialogBinding(DataBindingComponent TSC_obj, View file46, Object[] file47) {
        // Order matters here. The first view argument gets slot 3 (cancel), then content (slot 1),
        // then sure (slot 2).
        super(TSC_obj, file46, 0
                , (TextView) file47[3]
                , (TextView) file47[1]
                , (TextView) file47[2]
        );
        this.rootLayout = (ConstraintLayout) file47[0];
        this.rootLayout.setTag(null);
        setRootTag(file46);
        invalidateAll();
    }
    /**
     * Leaves exactly one pending rebind, so hasPendingBindings returns true until executeBindings
     * runs.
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
        return false;
    }
    /**
     * The all-ones initializer runs before the constructor body, so after construction the field
     * holds 0x1 from invalidateAll.
     */
    public  long dirtyFlags = 0xffffffffffffffffL;
}
