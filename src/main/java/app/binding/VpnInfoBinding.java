/*
 * Binds a layout with a ConstraintLayout root, back and refresh images, a title, a RoundWebView
 * and a RecyclerView, and it has no bindable variables. mapBindings collects six views by index.
 * The array constructor casts index 0 to the root and passes the other views to the base class.
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings only resets the
 * flags.
 */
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
import com.hs.crystal.view.RoundWebView;

public class VpnInfoBinding extends WebPageBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public VpnInfoBinding(DataBindingComponent component, View contentView) {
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

    public VpnInfoBinding(DataBindingComponent component, View contentView, Object[] values) {
        // The indexes come from idMap: back is 1, title is 2, refresh is 3, the web view is 4 and
        // the list is 5. If idMap changes, these casts must change to match it.
        super(component, contentView, 0, (ImageView)values[1], (ImageView)values[3], (TextView)values[2], (RecyclerView)values[5], (RoundWebView)values[4]);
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
        idMap.put(R.id.back, 1);
        idMap.put(R.id.title, 2);
        idMap.put(R.id.refresh, 3);
        idMap.put(R.id.webMaps, 4);
        idMap.put(R.id.vpnInfoList, 5);
    }
}
