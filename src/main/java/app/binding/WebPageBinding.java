/*
 * Holds two ImageViews, a title TextView, a RecyclerView and the app's RoundWebView for one
 * layout, each stored by constructor position after ViewDataBinding setup. back and refresh share
 * a type, so only their argument order decides which is which.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.crystal.view.RoundWebView;

public abstract class WebPageBinding extends ViewDataBinding {
    public final ImageView back;
    public final ImageView refresh;
    public final TextView title;
    public final RecyclerView vpnInfoList;
    public final RoundWebView webMaps;

    public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, ImageView refresh, TextView title, RecyclerView vpnInfoList,
        RoundWebView webMaps) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.refresh = refresh;
        this.title = title;
        this.vpnInfoList = vpnInfoList;
        this.webMaps = webMaps;
    }
}
