package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds eight views set once in the constructor. The field each view lands in depends only on
 * argument position, so subclasses must pass them in exactly this order.
 */
public abstract class ExtendedRecyclerBinding extends ViewDataBinding {

    public final ImageView back;
    public final TextView title;
    public final View vpnConnectionBg;
    public final RecyclerView vpnConnectionList;
    public final TextView vpnConnectionTitle;
    public final View vpnGeneralBg;
    public final RecyclerView vpnGeneralList;
    public final TextView vpnGeneralTitle;

    public ExtendedRecyclerBinding(Object TSC_obj, View file46, int fileLayouts, ImageView file47, TextView file48, View file49, RecyclerView file50, TextView file51, View file52, RecyclerView file53, TextView file54) {
        super(TSC_obj, file46, fileLayouts);
        this.back = file47;
        this.title = file48;
        this.vpnConnectionBg = file49;
        this.vpnConnectionList = file50;
        this.vpnConnectionTitle = file51;
        this.vpnGeneralBg = file52;
        this.vpnGeneralList = file53;
        this.vpnGeneralTitle = file54;
    }
}
