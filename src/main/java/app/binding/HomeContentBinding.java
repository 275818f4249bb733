package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hs.crystal.view.RoundImageView;

/**
 * Holds thirty views of one layout as final fields set once. No logic runs here; a subclass
 * supplies the views.
 */
public abstract class HomeContentBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView icon;
    public final View dividerTop;
    public final View dividerMid;
    public final View dividerBottom;
    public final TextView nameText;
    public final TextView nameTitle;
    public final TextView ipText;
    public final TextView ipTitle;
    public final TextView durationText;
    public final TextView durationTitle;
    public final TextView timeText;
    public final View line1;
    public final View line2;
    public final View line3;
    public final View line4;
    public final TextView securityText;
    public final TextView securityTitle;
    public final TextView deviceText;
    public final TextView deviceTitle;
    public final TextView appraiseBg;
    public final TextView appraiseTip;
    public final RoundImageView appraiseIcon;
    public final TextView appraiseText;
    public final ImageView adIcon;
    public final TextView adTitle;
    public final TextView adTip;
    public final TextView adContent;
    public final TextView adClick;
    public final ImageView adMedia;

    /**
     * This is one long positional list, and many neighbours share a type (TextView or View). A
     * swapped pair still compiles and silently binds the wrong field, so a subclass must keep its
     * argument order in step with this list.
     */
    public HomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, ImageView icon, View dividerTop, View dividerMid, View dividerBottom,
        TextView nameText, TextView nameTitle, TextView ipText, TextView ipTitle,
        TextView durationText, TextView durationTitle, TextView timeText, View line1, View line2,
        View line3, View line4, TextView securityText, TextView securityTitle, TextView deviceText,
        TextView deviceTitle, TextView appraiseBg, TextView appraiseTip,
        RoundImageView appraiseIcon, TextView appraiseText, ImageView adIcon, TextView adTitle,
        TextView adTip, TextView adContent, TextView adClick, ImageView adMedia) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.dividerTop = dividerTop;
        this.dividerMid = dividerMid;
        this.dividerBottom = dividerBottom;
        this.nameText = nameText;
        this.nameTitle = nameTitle;
        this.ipText = ipText;
        this.ipTitle = ipTitle;
        this.durationText = durationText;
        this.durationTitle = durationTitle;
        this.timeText = timeText;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.securityText = securityText;
        this.securityTitle = securityTitle;
        this.deviceText = deviceText;
        this.deviceTitle = deviceTitle;
        this.appraiseBg = appraiseBg;
        this.appraiseTip = appraiseTip;
        this.appraiseIcon = appraiseIcon;
        this.appraiseText = appraiseText;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.adTip = adTip;
        this.adContent = adContent;
        this.adClick = adClick;
        this.adMedia = adMedia;
    }
}
