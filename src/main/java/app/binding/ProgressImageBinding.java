package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hs.crystal.view.RoundImageView;

public abstract class ProgressImageBinding extends ViewDataBinding {
    public final RoundImageView appIcon;
    public final ProgressBar progressK;
    public final TextView appName;

    /**
     * The constructor takes appName before progressK, which is not the order the fields are declared
     * in.
     */
    public ProgressImageBinding(Object component, View contentView, int bindingId, RoundImageView appIcon, TextView appName, ProgressBar progressK) {
        super(component, contentView, bindingId);
        this.appIcon = appIcon;
        this.progressK = progressK;
        this.appName = appName;
    }
}
