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

    public final ImageView image;
    public final TextView title;
    public final View divider;
    public final RecyclerView list;
    public final TextView subtitle;
    public final View background;
    public final RecyclerView secondList;
    public final TextView caption;

    public ExtendedRecyclerBinding(Object TSC_obj, View file46, int fileLayouts, ImageView file47, TextView file48, View file49, RecyclerView file50, TextView file51, View file52, RecyclerView file53, TextView file54) {
        super(TSC_obj, file46, fileLayouts);
        this.image = file47;
        this.title = file48;
        this.divider = file49;
        this.list = file50;
        this.subtitle = file51;
        this.background = file52;
        this.secondList = file53;
        this.caption = file54;
    }
}
