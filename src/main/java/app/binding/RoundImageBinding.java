package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hs.crystal.view.RoundImageView;

/**
 * Holds three views of one layout. Each field is final and set once, and the constructor's
 * argument order decides which view lands in which field.
 */
public abstract class RoundImageBinding extends ViewDataBinding {
    public final RoundImageView roundImage;
    public final TextView titleText;
    public final ProgressBar progress;

    public RoundImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundImageView roundImage, TextView titleText, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundImage = roundImage;
        this.titleText = titleText;
        this.progress = progress;
    }
}
