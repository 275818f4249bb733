/*
 * Keeps references to the 24 views of one layout, stored field by field after ViewDataBinding gets
 * the binding component, root and local field count. VpnStatusBinding builds it from views found
 * by id. It resembles HomeContentBinding but holds appraiseTipTxt, types bgAppraise as ImageView
 * rather than View, and has no reconnect or suggest-link views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VpnStatusBaseBinding extends ViewDataBinding {
    public final FrameLayout adLayout;
    public final TextView appraiseTipTxt;
    public final ImageView back;
    /**
     * Because this is an ImageView here, the view the layout tags with R.id.bgAppraise must be
     * one, or the subclass cast of slot 22 fails.
     */
    public final ImageView bgAppraise;
    public final View bgVpnInfo;
    public final TextView currentTime;
    public final TextView deviceName;
    public final TextView deviceTitle;
    public final TextView durationName;
    public final TextView durationTitle;
    public final TextView ipName;
    public final TextView ipTitle;
    public final View line1;
    public final View line2;
    public final View line3;
    public final View line4;
    public final TextView securityName;
    public final TextView securityTitle;
    public final TextView serverName;
    public final TextView serverTitle;
    public final TextView timeName;
    public final TextView timeTitle;
    public final TextView title;
    public final ImageView vpnMaps;

    /**
     * Parameters reach fields only by position. Fifteen of them are TextView, so swapping any two
     * still compiles and silently crosses the fields.
     */
    public VpnStatusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout adLayout, TextView appraiseTipTxt, ImageView back, ImageView bgAppraise,
        View bgVpnInfo, TextView currentTime, TextView deviceName, TextView deviceTitle, TextView durationName,
        TextView durationTitle, TextView ipName, TextView ipTitle, View line1, View line2,
        View line3, View line4, TextView securityName, TextView securityTitle, TextView serverName,
        TextView serverTitle, TextView timeName, TextView timeTitle, TextView title,
        ImageView vpnMaps) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.appraiseTipTxt = appraiseTipTxt;
        this.back = back;
        this.bgAppraise = bgAppraise;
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
        this.securityName = securityName;
        this.securityTitle = securityTitle;
        this.serverName = serverName;
        this.serverTitle = serverTitle;
        this.timeName = timeName;
        this.timeTitle = timeTitle;
        this.title = title;
        this.vpnMaps = vpnMaps;
    }
}
