package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hs.crystal.ConnectFailActivity;

/**
 * Holds fourteen views plus the activity. The views are fixed at construction in parameter order,
 * while activity stays mutable and is replaced through setActivity.
 */
public abstract class ConnectFailBinding extends ViewDataBinding {

    public ConnectFailActivity activity;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final TextView detailText;
    public final View divider;
    public final View background;
    public final TextView contentText;
    public final TextView actionText;
    public final ImageView iconView;
    public final TextView valueA;
    public final TextView valueB;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;

    public ConnectFailBinding(Object TSC_obj, View file46, int fileLayouts, ImageView file47, TextView file48, TextView file49, TextView file50, View file51, View file52, TextView file53, TextView file54, ImageView file55, TextView file56, TextView file57, TextView file58, TextView file59, TextView file60) {
        super(TSC_obj, file46, fileLayouts);
        this.image = file47;
        this.title = file48;
        this.subtitle = file49;
        this.detailText = file50;
        this.divider = file51;
        this.background = file52;
        this.contentText = file53;
        this.actionText = file54;
        this.iconView = file55;
        this.valueA = file56;
        this.valueB = file57;
        this.labelA = file58;
        this.labelB = file59;
        this.labelC = file60;
    }
    /**
     * Implementations store the activity and schedule a rebind so the views reflect it.
     */
    public abstract void setActivity(ConnectFailActivity Activity);
}
