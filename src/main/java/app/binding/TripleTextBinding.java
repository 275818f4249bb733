package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds three TextViews. They share one type, so argument order alone decides which view lands in
 * cancel, content or sure.
 */
public abstract class TripleTextBinding extends ViewDataBinding {
    public final TextView cancel;
    public final TextView content;
    public final TextView sure;

    public TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancel, TextView content, TextView sure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.content = content;
        this.sure = sure;
    }
}
