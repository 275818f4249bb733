/*
 * Abstract holder for eight views of a screen: a back button, a title and two sections, each with
 * its own background, title and RecyclerView. Each view is stored once in a final field. The
 * constructor assigns purely by parameter position, so subclasses must pass views in the declared
 * order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExtendedRecyclerBinding extends ViewDataBinding {

    public final ImageView back;
    public final TextView title;
    public final View vpnConnectionBg;
    public final RecyclerView vpnConnectionList;
    public final TextView vpnConnectionTitle;
    public final View vpnGeneralBg;
    public final RecyclerView vpnGeneralList;
    public final TextView vpnGeneralTitle;

    public ExtendedRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView title, View vpnConnectionBg, RecyclerView vpnConnectionList, TextView vpnConnectionTitle, View vpnGeneralBg, RecyclerView vpnGeneralList, TextView vpnGeneralTitle) {
        // No listeners or bound fields are set here, and _localFieldCount goes straight to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.title = title;
        this.vpnConnectionBg = vpnConnectionBg;
        this.vpnConnectionList = vpnConnectionList;
        this.vpnConnectionTitle = vpnConnectionTitle;
        this.vpnGeneralBg = vpnGeneralBg;
        this.vpnGeneralList = vpnGeneralList;
        this.vpnGeneralTitle = vpnGeneralTitle;
    }
}
