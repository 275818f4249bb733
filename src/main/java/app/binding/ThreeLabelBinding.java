package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds three labels fixed at construction. Argument order decides which view becomes cancel,
 * content and sure.
 */
public abstract class ThreeLabelBinding extends ViewDataBinding {

    public final TextView cancel;
    public final TextView content;
    public final TextView sure;

    public ThreeLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView content, TextView sure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.content = content;
        this.sure = sure;
    }
}
