package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a constraint Group and ten other views, fixed at construction. Several parameters share a
 * type, so swapped arguments still compile but put views in the wrong fields.
 */
public abstract class GroupCardBinding extends ViewDataBinding {

    public final Group groupTip;
    public final TextView vpnDelay;
    public final ConstraintLayout container;
    public final TextView vpnInfoName;
    public final TextView vpnInfoNetStatus;
    public final ImageView vpnInfoTipIcon;
    public final TextView vpnInfoTipTxt;
    public final ImageView vpnInfoYouJ;
    public final ImageView vpnServerIcon;
    public final ImageView vpnServerMapIcon;
    public final TextView vpnServerTxt;

    public GroupCardBinding(Object TSC_obj, View file46, int fileLayouts, Group file47, TextView file48, ConstraintLayout file49, TextView file50, TextView file51, ImageView file52, TextView file53, ImageView file54, ImageView file55, ImageView file56, TextView file57) {
        super(TSC_obj, file46, fileLayouts);
        this.groupTip = file47;
        this.vpnDelay = file48;
        this.container = file49;
        this.vpnInfoName = file50;
        this.vpnInfoNetStatus = file51;
        this.vpnInfoTipIcon = file52;
        this.vpnInfoTipTxt = file53;
        this.vpnInfoYouJ = file54;
        this.vpnServerIcon = file55;
        this.vpnServerMapIcon = file56;
        this.vpnServerTxt = file57;
    }
}
