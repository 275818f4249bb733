package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an image, title, container and WebView, each set once at construction. Subclasses must
 * pass them in this parameter order.
 */
public abstract class WebViewBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView title;
    public final ConstraintLayout container;
    public final WebView webView;

    public WebViewBinding(Object TSC_obj, View file46, int fileLayouts, ImageView file47, TextView file48, ConstraintLayout file49, WebView file50) {
        super(TSC_obj, file46, fileLayouts);
        this.image = file47;
        this.title = file48;
        this.container = file49;
        this.webView = file50;
    }
}
