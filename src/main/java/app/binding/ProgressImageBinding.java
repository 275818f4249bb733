package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hs.crystal.view.RoundImageView;

public abstract class ProgressImageBinding extends ViewDataBinding {
    public final RoundImageView image;
    public final ProgressBar progress;
    public final TextView title;

    /**
     * The constructor takes title before progress, which is not the order the fields are declared
     * in.
     */
    public ProgressImageBinding(Object component, View contentView, int bindingId, RoundImageView image, TextView title, ProgressBar progress) {
        super(component, contentView, bindingId);
        this.image = image;
        this.progress = progress;
        this.title = title;
    }
}
