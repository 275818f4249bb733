package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the 24 views of a status screen as final fields set once. This class binds nothing itself.
 */
public abstract class VpnStatusBaseBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView headerTitle;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final View divider;
    public final TextView serverName;
    public final TextView serverTitle;
    public final TextView ipName;
    public final TextView ipTitle;
    public final TextView durationName;
    public final TextView durationTitle;
    public final TextView timeName;
    public final View line1;
    public final View line2;
    public final View line3;
    public final View line4;
    public final TextView securityName;
    public final TextView securityTitle;
    public final TextView deviceName;
    public final TextView deviceTitle;
    public final TextView appraiseTipText;
    public final TextView appraiseText;
    public final TextView adText;
    public final ImageView adIcon;

    /**
     * A subclass passes views by position. The nth argument lands in the nth field no matter which
     * layout id it came from. Neighbours often share a type (TextView or View), so a misordered
     * call still compiles.
     */
    public VpnStatusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, TextView headerTitle, ImageView leftIcon, ImageView rightIcon,
        View divider, TextView serverName, TextView serverTitle, TextView ipName, TextView ipTitle,
        TextView durationName, TextView durationTitle, TextView timeName, View line1, View line2,
        View line3, View line4, TextView securityName, TextView securityTitle, TextView deviceName,
        TextView deviceTitle, TextView appraiseTipText, TextView appraiseText, TextView adText,
        ImageView adIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.headerTitle = headerTitle;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.divider = divider;
        this.serverName = serverName;
        this.serverTitle = serverTitle;
        this.ipName = ipName;
        this.ipTitle = ipTitle;
        this.durationName = durationName;
        this.durationTitle = durationTitle;
        this.timeName = timeName;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.securityName = securityName;
        this.securityTitle = securityTitle;
        this.deviceName = deviceName;
        this.deviceTitle = deviceTitle;
        this.appraiseTipText = appraiseTipText;
        this.appraiseText = appraiseText;
        this.adText = adText;
        this.adIcon = adIcon;
    }
}
