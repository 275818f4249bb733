/*
 * Wraps a layout binding whose only held view is the ImageView loading, stored after
 * ViewDataBinding receives its three setup values.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
    public final ImageView loading;

    public ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView loading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
    }
}
