/*
 * Holds final references to the main screen's views for data binding. It also has two layout
 * variables: the activity and a MainActivity.ButtonHandler named stateInfo. The constructor passes
 * the standard arguments up to the base class and stores each view it receives. Both setters are
 * abstract, so a subclass decides how the variables are stored and pushed to the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.hs.crystal.MainActivity;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final ImageView startConnected;
    public final Group groupTip;
    public final FrameLayout adLayout;
    public final ConstraintLayout mainLayout;
    public final ImageView btnSettings;
    public final Guideline guideline2;
    public final ImageView baoShi;
    public final ImageView startTouchTip;
    public final TextView vpnConnectedTime;
    public final ImageView btnMaps;
    public final ConstraintLayout vpnInfoBg;
    public final TextView vpnInfoName;
    public final ImageView controlBg;
    public final TextView vpnInfoNetStatus;
    public final ImageView vpnInfoTipIcon;
    public final TextView vpnInfoTipTxt;
    public final ImageView vpnInfoYouJ;
    public final ImageView vpnServerIcon;
    public final ImageView vpnServerMapIcon;
    public final TextView vpnServerTxt;
    /**
     * Neither this field nor stateInfo is assigned in this class, so both start null.
     */
    public MainActivity activity;
    public MainActivity.ButtonHandler stateInfo;

    /**
     * The view parameters are in alphabetical order by name, except mainLayout, which sits between
     * btnSettings and controlBg. This order differs from the field order. Many of them share the
     * ImageView or TextView type, so a wrong argument order still compiles but binds the wrong
     * view to the field.
     */
    public MainActivityBinding(Object component, View contentView, int bindingId, FrameLayout adLayout, ImageView baoShi, ImageView btnMaps, ImageView btnSettings, ConstraintLayout mainLayout, ImageView controlBg, Group groupTip, Guideline guideline2, ImageView startConnected, ImageView startTouchTip, TextView vpnConnectedTime, ConstraintLayout vpnInfoBg, TextView vpnInfoName, TextView vpnInfoNetStatus, ImageView vpnInfoTipIcon, TextView vpnInfoTipTxt, ImageView vpnInfoYouJ, ImageView vpnServerIcon, ImageView vpnServerMapIcon, TextView vpnServerTxt) {
        super(component, contentView, bindingId);
        this.startConnected = startConnected;
        this.groupTip = groupTip;
        this.adLayout = adLayout;
        this.mainLayout = mainLayout;
        this.btnSettings = btnSettings;
        this.guideline2 = guideline2;
        this.baoShi = baoShi;
        this.startTouchTip = startTouchTip;
        this.vpnConnectedTime = vpnConnectedTime;
        this.btnMaps = btnMaps;
        this.vpnInfoBg = vpnInfoBg;
        this.vpnInfoName = vpnInfoName;
        this.controlBg = controlBg;
        this.vpnInfoNetStatus = vpnInfoNetStatus;
        this.vpnInfoTipIcon = vpnInfoTipIcon;
        this.vpnInfoTipTxt = vpnInfoTipTxt;
        this.vpnInfoYouJ = vpnInfoYouJ;
        this.vpnServerIcon = vpnServerIcon;
        this.vpnServerMapIcon = vpnServerMapIcon;
        this.vpnServerTxt = vpnServerTxt;
    }

    public abstract void setActivity(MainActivity activity);

    /**
     * Abstract like setActivity; the subclass decides how a new stateInfo reaches the views.
     */
    public abstract void setStateInfo(MainActivity.ButtonHandler stateInfo);
}
