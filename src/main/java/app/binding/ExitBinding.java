/*
 * Binds a two-text layout under a ConstraintLayout root and has no variables or observed fields.
 * The short constructor has mapBindings collect three views by index. The array constructor casts
 * index 0 to the root and indexes 1 and 2 to the content and exit text views. The dirty flags
 * start at -1, and invalidateAll sets them to 1, so a rebind stays pending until executeBindings
 * clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hotpot.crystal.R;

public class ExitBinding extends TwoTextViewBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ExitBinding(DataBindingComponent component, View contentView) {
        this(component, contentView, ViewDataBinding.mapBindings(component, contentView, 3, null, idMap));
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

    public ExitBinding(DataBindingComponent component, View contentView, Object[] values) {
        super(component, contentView, 0, (TextView)values[1], (TextView)values[2]);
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
        // These indexes must match the casts in the array constructor: 1 is content and 2 is exit,
        // while 0 is kept for the root.
        idMap.put(R.id.content, 1);
        idMap.put(R.id.exit, 2);
    }
}
