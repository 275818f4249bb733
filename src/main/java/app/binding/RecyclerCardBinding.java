package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same four-view shape as BaseRecyclerBinding. The fields are set once and follow parameter order.
 */
public abstract class RecyclerCardBinding extends ViewDataBinding {

    public final ImageView back;
    public final TextView title;
    public final View vpnConnectionBg;
    public final RecyclerView vpnConnectionList;

    public RecyclerCardBinding(Object TSC_obj, View file46, int fileLayouts, ImageView file47, TextView file48, View file49, RecyclerView file50) {
        super(TSC_obj, file46, fileLayouts);
        this.back = file47;
        this.title = file48;
        this.vpnConnectionBg = file49;
        this.vpnConnectionList = file50;
    }
}
