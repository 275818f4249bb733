/*
 * Abstract holder for a back button, a title, a background view and a RecyclerView, each stored
 * once in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerCardBinding extends ViewDataBinding {

    public final ImageView back;
    public final TextView title;
    public final View vpnConnectionBg;
    public final RecyclerView vpnConnectionList;

    /**
     * Views are assigned by position and _localFieldCount goes straight to ViewDataBinding. No
     * view is touched beyond storing it.
     */
    public RecyclerCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView title, View vpnConnectionBg, RecyclerView vpnConnectionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.title = title;
        this.vpnConnectionBg = vpnConnectionBg;
        this.vpnConnectionList = vpnConnectionList;
    }
}
