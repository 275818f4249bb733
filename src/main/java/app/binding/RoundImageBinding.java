/*
 * Holds a RoundImageView, a TextView and a ProgressBar for one layout, each stored by position
 * after ViewDataBinding receives the binding component, root and local field count.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hs.crystal.view.RoundImageView;

public abstract class RoundImageBinding extends ViewDataBinding {
    public final RoundImageView appIcon;
    public final TextView appName;
    public final ProgressBar progressK;

    public RoundImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundImageView appIcon, TextView appName, ProgressBar progressK) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.appName = appName;
        this.progressK = progressK;
    }
}
