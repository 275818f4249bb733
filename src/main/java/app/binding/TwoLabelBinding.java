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

    public TwoLabelBinding(Object TSC_obj, View file46, int fileLayouts, TextView file47, TextView file48) {
        super(TSC_obj, file46, fileLayouts);
        this.title = file47;
        this.value = file48;
    }
}
