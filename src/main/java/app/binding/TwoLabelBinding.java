package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds two labels fixed at construction. Argument order decides which view is title and which is
 * value.
 */
public abstract class TwoLabelBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView value;

    public TwoLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.value = value;
    }
}
