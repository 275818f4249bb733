package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds two labels fixed at construction. Argument order decides which view is labelA and which is
 * labelB.
 */
public abstract class TwoLabelBinding extends ViewDataBinding {

    public final TextView labelA;
    public final TextView labelB;

    public TwoLabelBinding(Object TSC_obj, View file46, int fileLayouts, TextView file47, TextView file48) {
        super(TSC_obj, file46, fileLayouts);
        this.labelA = file47;
        this.labelB = file48;
    }
}
