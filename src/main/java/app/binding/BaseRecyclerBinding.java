package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the back, title, vpnConnectionBg and vpnConnectionList views. Each is set once here, and the field a view lands
 * in depends only on parameter position.
 */
public abstract class BaseRecyclerBinding extends ViewDataBinding{

    public final ImageView back;
    public final TextView title;
    public final View vpnConnectionBg;
    public final RecyclerView vpnConnectionList;

    public BaseRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView title, View vpnConnectionBg, RecyclerView vpnConnectionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.title = title;
        this.vpnConnectionBg = vpnConnectionBg;
        this.vpnConnectionList = vpnConnectionList;
    }
}
