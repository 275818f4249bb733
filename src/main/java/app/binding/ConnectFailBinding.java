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
    public final ImageView back;
    public final TextView betterConnection;
    public final TextView betterConnectionLinkName;
    public final TextView betterConnectionTitle;
    public final View bgBetterConnection;
    public final View bgTryAgain;
    public final TextView btnReconnect;
    public final TextView currentTime;
    public final ImageView tipIcon;
    public final TextView title;
    public final TextView tryAgain;
    public final TextView tryAgainLinkName;
    public final TextView tryAgainTitle;
    public final TextView vpnInfoNetStatus;

    public ConnectFailBinding(Object TSC_obj, View file46, int fileLayouts, ImageView file47, TextView file48, TextView file49, TextView file50, View file51, View file52, TextView file53, TextView file54, ImageView file55, TextView file56, TextView file57, TextView file58, TextView file59, TextView file60) {
        super(TSC_obj, file46, fileLayouts);
        this.back = file47;
        this.betterConnection = file48;
        this.betterConnectionLinkName = file49;
        this.betterConnectionTitle = file50;
        this.bgBetterConnection = file51;
        this.bgTryAgain = file52;
        this.btnReconnect = file53;
        this.currentTime = file54;
        this.tipIcon = file55;
        this.title = file56;
        this.tryAgain = file57;
        this.tryAgainLinkName = file58;
        this.tryAgainTitle = file59;
        this.vpnInfoNetStatus = file60;
    }
    /**
     * Implementations store the activity and schedule a rebind so the views reflect it.
     */
    public abstract void setActivity(ConnectFailActivity Activity);
}
