/*
 * Declares the view references and the activity variable for a connection-failure layout, and does
 * no binding work itself. The constructor only stores each view it is given and passes the root
 * and the local field count to ViewDataBinding. A concrete subclass supplies setActivity and the
 * binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hs.crystal.ConnectFailActivity;

public abstract class ConnectFailBinding extends ViewDataBinding {

    /**
     * This field is not final and is never written in this class, so it stays null until a
     * subclass's setActivity assigns it.
     */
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

    /**
     * Each argument is stored as given, with no null checks, so a caller that passes null leaves
     * that final field null for the binding's lifetime.
     */
    public ConnectFailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView betterConnection, TextView betterConnectionLinkName, TextView betterConnectionTitle, View bgBetterConnection, View bgTryAgain, TextView btnReconnect, TextView currentTime, ImageView tipIcon, TextView title, TextView tryAgain, TextView tryAgainLinkName, TextView tryAgainTitle, TextView vpnInfoNetStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.betterConnection = betterConnection;
        this.betterConnectionLinkName = betterConnectionLinkName;
        this.betterConnectionTitle = betterConnectionTitle;
        this.bgBetterConnection = bgBetterConnection;
        this.bgTryAgain = bgTryAgain;
        this.btnReconnect = btnReconnect;
        this.currentTime = currentTime;
        this.tipIcon = tipIcon;
        this.title = title;
        this.tryAgain = tryAgain;
        this.tryAgainLinkName = tryAgainLinkName;
        this.tryAgainTitle = tryAgainTitle;
        this.vpnInfoNetStatus = vpnInfoNetStatus;
    }
    public abstract void setActivity(ConnectFailActivity Activity);
}
