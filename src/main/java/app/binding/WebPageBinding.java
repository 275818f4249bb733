package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.crystal.view.RoundWebView;

/**
 * Holds five views of one layout, each final and set once. Two neighbours are both ImageView, so
 * swapping them in a subclass call compiles and binds the wrong field.
 */
public abstract class WebPageBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final ImageView closeIcon;
    public final TextView titleText;
    public final RecyclerView recyclerList;
    public final RoundWebView webView;

    public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIcon, ImageView closeIcon, TextView titleText, RecyclerView recyclerList,
        RoundWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.recyclerList = recyclerList;
        this.webView = webView;
    }
}
