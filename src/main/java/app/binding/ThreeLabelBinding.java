package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds three labels fixed at construction. Argument order decides which view becomes labelA,
 * labelB and labelC.
 */
public abstract class ThreeLabelBinding extends ViewDataBinding {

    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;

    public ThreeLabelBinding(Object TSC_obj, View file46, int fileLayouts, TextView file47, TextView file48, TextView file49) {
        super(TSC_obj, file46, fileLayouts);
        this.labelA = file47;
        this.labelB = file48;
        this.labelC = file49;
    }
}
