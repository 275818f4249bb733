/*
 * Base binding that holds two final text views, content and exit. They are passed in that order
 * after the standard component, root view and binding id arguments.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextViewBinding extends ViewDataBinding {
    public final TextView content;
    public final TextView exit;

    public TwoTextViewBinding(Object component, View contentView, int bindingId, TextView content, TextView exit) {
        super(component, contentView, bindingId);
        this.content = content;
        this.exit = exit;
    }
}
