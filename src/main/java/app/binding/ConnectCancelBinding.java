/*
 * Holds direct references to the views of a screen layout for data binding, plus the activity
 * variable that layout binds to. A concrete subclass supplies every view through the constructor,
 * which passes the standard binding arguments to the base class and then stores each view once in
 * a final field. setActivity is abstract, so the subclass decides how the activity is stored and
 * reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hs.crystal.ConnectCancelActivity;

public abstract class ConnectCancelBinding extends ViewDataBinding {
    public final ImageView vpnMaps;
    public final TextView appraiseTipTxt;
    public final TextView coolTxt;
    public final TextView currentTime;
    public final TextView deviceName;
    public final View bgAppraise;
    public final View bgCool;
    public final View bgNotGood;
    public final TextView deviceTitle;
    public final ImageView back;
    public final TextView durationName;
    public final FrameLayout adLayout;
    public final TextView securityName;
    public final TextView durationTitle;
    public final TextView ipName;
    public final View bgVpnInfo;
    public final View line3;
    public final View line4;
    public final TextView securityTitle;
    public final TextView serverName;
    public final ImageView coolIcon;
    public final TextView ipTitle;
    public final View line1;
    public final View line2;
    public final TextView serverTitle;
    public final TextView timeName;
    public final TextView timeTitle;
    public final TextView title;
    public final ImageView appraiseIcon;
    public final ImageView notGoodIcon;
    public final TextView notGoodTxt;
    /**
     * Nothing in this class assigns this field, so it starts null.
     */
    public ConnectCancelActivity activity;

    /**
     * The view parameters come in alphabetical order by name, not in field declaration order, so a
     * subclass must pass views in this parameter order. Many of them share a type (TextView, View
     * or ImageView), so a swapped argument still compiles but puts the wrong view in the field.
     */
    public ConnectCancelBinding(Object component, View contentView, int bindingId, FrameLayout adLayout, ImageView appraiseIcon, TextView appraiseTipTxt, ImageView back, View bgAppraise, View bgCool, View bgNotGood, View bgVpnInfo, ImageView coolIcon, TextView coolTxt, TextView currentTime, TextView deviceName, TextView deviceTitle, TextView durationName, TextView durationTitle, TextView ipName, TextView ipTitle, View line1, View line2, View line3, View line4, ImageView notGoodIcon, TextView notGoodTxt, TextView securityName, TextView securityTitle, TextView serverName, TextView serverTitle, TextView timeName, TextView timeTitle, TextView title, ImageView vpnMaps) {
        super(component, contentView, bindingId);
        this.vpnMaps = vpnMaps;
        this.appraiseTipTxt = appraiseTipTxt;
        this.coolTxt = coolTxt;
        this.currentTime = currentTime;
        this.deviceName = deviceName;
        this.bgAppraise = bgAppraise;
        this.bgCool = bgCool;
        this.bgNotGood = bgNotGood;
        this.deviceTitle = deviceTitle;
        this.back = back;
        this.durationName = durationName;
        this.adLayout = adLayout;
        this.securityName = securityName;
        this.durationTitle = durationTitle;
        this.ipName = ipName;
        this.bgVpnInfo = bgVpnInfo;
        this.line3 = line3;
        this.line4 = line4;
        this.securityTitle = securityTitle;
        this.serverName = serverName;
        this.coolIcon = coolIcon;
        this.ipTitle = ipTitle;
        this.line1 = line1;
        this.line2 = line2;
        this.serverTitle = serverTitle;
        this.timeName = timeName;
        this.timeTitle = timeTitle;
        this.title = title;
        this.appraiseIcon = appraiseIcon;
        this.notGoodIcon = notGoodIcon;
        this.notGoodTxt = notGoodTxt;
    }

    /**
     * Only declared here; callers can set the activity through this base type, while the subclass
     * supplies the behaviour.
     */
    public abstract void setActivity(ConnectCancelActivity activity);
}
