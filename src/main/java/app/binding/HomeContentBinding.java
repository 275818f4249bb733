/*
 * Keeps direct references to the views of one screen layout, so callers reach each view through a
 * public final field instead of looking it up. The constructor first hands the binding component,
 * root view and local field count to ViewDataBinding. It then stores 30 views one to one. The
 * class is abstract, so a concrete subclass must implement the binding methods ViewDataBinding
 * leaves abstract and must pass the views in this parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hs.crystal.view.RoundImageView;

public abstract class HomeContentBinding extends ViewDataBinding {
    public final FrameLayout adLayout;
    public final ImageView back;
    public final View bgAppraise;
    public final View bgSuggestLink;
    public final View bgVpnInfo;
    public final TextView currentTime;
    public final TextView deviceName;
    public final TextView deviceTitle;
    public final TextView durationName;
    public final TextView durationTitle;
    public final TextView ipName;
    public final TextView ipTitle;
    /**
     * line1 to line4 are held as plain View, so only View methods are reachable on them without a
     * cast.
     */
    public final View line1;
    public final View line2;
    public final View line3;
    public final View line4;
    public final TextView reconnectStatus;
    public final TextView reconnectSuggest;
    public final TextView securityName;
    public final TextView securityTitle;
    public final TextView serverName;
    public final TextView serverTitle;
    /**
     * RoundImageView comes from the app's own view package; every other field is a framework
     * widget type.
     */
    public final RoundImageView suggestLinkIcon;
    public final TextView suggestLinkName;
    public final ImageView suggestLinkY;
    public final TextView suggestTipTxt;
    public final TextView timeName;
    public final TextView timeTitle;
    public final TextView title;
    public final ImageView vpnMaps;

    /**
     * Each argument is stored in the field of the same name purely by position. Most parameters
     * share the type TextView or View, so swapping neighbours such as deviceName and deviceTitle
     * still compiles and only shows up as the wrong view at runtime.
     */
    public HomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout adLayout, ImageView back, View bgAppraise, View bgSuggestLink, View bgVpnInfo,
        TextView currentTime, TextView deviceName, TextView deviceTitle, TextView durationName,
        TextView durationTitle, TextView ipName, TextView ipTitle, View line1, View line2,
        View line3, View line4, TextView reconnectStatus, TextView reconnectSuggest, TextView securityName,
        TextView securityTitle, TextView serverName, TextView serverTitle,
        RoundImageView suggestLinkIcon, TextView suggestLinkName, ImageView suggestLinkY, TextView suggestTipTxt,
        TextView timeName, TextView timeTitle, TextView title, ImageView vpnMaps) {
        // Java requires this call first, so ViewDataBinding is set up before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.back = back;
        this.bgAppraise = bgAppraise;
        this.bgSuggestLink = bgSuggestLink;
        this.bgVpnInfo = bgVpnInfo;
        this.currentTime = currentTime;
        this.deviceName = deviceName;
        this.deviceTitle = deviceTitle;
        this.durationName = durationName;
        this.durationTitle = durationTitle;
        this.ipName = ipName;
        this.ipTitle = ipTitle;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.reconnectStatus = reconnectStatus;
        this.reconnectSuggest = reconnectSuggest;
        this.securityName = securityName;
        this.securityTitle = securityTitle;
        this.serverName = serverName;
        this.serverTitle = serverTitle;
        this.suggestLinkIcon = suggestLinkIcon;
        this.suggestLinkName = suggestLinkName;
        this.suggestLinkY = suggestLinkY;
        this.suggestTipTxt = suggestTipTxt;
        this.timeName = timeName;
        this.timeTitle = timeTitle;
        this.title = title;
        this.vpnMaps = vpnMaps;
    }
}
