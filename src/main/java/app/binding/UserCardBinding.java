/*
 * Binds a user card layout with a ConstraintLayout root and no bindable variables. The short
 * constructor has mapBindings gather six views by index. The array constructor casts index 0 to
 * the root and reorders the rest into the base constructor's parameter order. The dirty flags
 * start at -1; invalidateAll sets them to 1 and requests a rebind, and executeBindings only clears
 * them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hotpot.crystal.R;

public class UserCardBinding extends UserCardBaseBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public UserCardBinding(DataBindingComponent component, View contentView) {
        this(component, contentView, ViewDataBinding.mapBindings(component, contentView, 6, null, idMap));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public UserCardBinding(DataBindingComponent component, View contentView, Object[] values) {
        // The indexes follow idMap, not the parameter order: bgImg is 1, cancel is 5, copy is 4,
        // userId is 2 and userIdNum is 3. They are listed here to match the base parameters
        // (bgImg, cancel, copy, userId, userIdNum).
        super(component, contentView, 0, (ImageView)values[1], (ImageView)values[5], (TextView)values[4], (TextView)values[2], (TextView)values[3]);
        rootLayout = (ConstraintLayout)values[0];
        rootLayout.setTag(null);

        setRootTag(contentView);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int bindingId, Object value, int fieldIndex) {
        return false;
    }

    static {
        idMap.put(R.id.bgImg, 1);
        idMap.put(R.id.userId, 2);
        idMap.put(R.id.userIdNum, 3);
        idMap.put(R.id.copy, 4);
        idMap.put(R.id.cancel, 5);
    }
}
