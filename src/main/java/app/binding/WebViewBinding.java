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

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView title, ConstraintLayout topLayout, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.title = title;
        this.topLayout = topLayout;
        this.webView = webView;
    }
}
