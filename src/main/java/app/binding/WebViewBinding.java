package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the back, title, topLayout and webView views, each set once at construction. Subclasses must
 * pass them in this parameter order.
 */
public abstract class WebViewBinding extends ViewDataBinding {

    public final ImageView back;
    public final TextView title;
    public final ConstraintLayout topLayout;
    public final WebView webView;

    public WebViewBinding(Object TSC_obj, View file46, int fileLayouts, ImageView file47, TextView file48, ConstraintLayout file49, WebView file50) {
        super(TSC_obj, file46, fileLayouts);
        this.back = file47;
        this.title = file48;
        this.topLayout = file49;
        this.webView = file50;
    }
}
