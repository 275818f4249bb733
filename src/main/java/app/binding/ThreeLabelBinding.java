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

    public ThreeLabelBinding(Object TSC_obj, View file46, int fileLayouts, TextView file47, TextView file48, TextView file49) {
        super(TSC_obj, file46, fileLayouts);
        this.cancel = file47;
        this.content = file48;
        this.sure = file49;
    }
}
