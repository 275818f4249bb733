/*
 * Binds a layout with a LinearLayout root holding one image view, and it has no bindable
 * variables. The short constructor has mapBindings collect two views by index. The array
 * constructor casts index 0 to the root and index 1, the loading id in idMap, to the image given
 * to the base class. invalidateAll sets the dirty flags and requests a rebind, and executeBindings
 * clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hotpot.crystal.R;

public class LoadingBinding extends ImageOnlyBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Starts at -1, so a fresh binding reports pending work even before invalidateAll runs.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout loadingLayout;

    public LoadingBinding(DataBindingComponent component, View contentView) {
        this(component, contentView, ViewDataBinding.mapBindings(component, contentView, 2, null, idMap));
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

    public LoadingBinding(DataBindingComponent component, View contentView, Object[] values) {
        super(component, contentView, 0, (ImageView)values[1]);
        loadingLayout = (LinearLayout)values[0];
        loadingLayout.setTag(null);

        setRootTag(contentView);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int bindingId, Object value, int fieldIndex) {
        return false;
    }

    static {
        idMap.put(R.id.loading, 1);
    }
}
