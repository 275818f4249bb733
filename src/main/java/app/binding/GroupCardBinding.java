/*
 * Abstract holder for the eleven views of a card: a tip group, a delay label, the container, the
 * name, net status and tip views, and the server icons and text. Each is set once in a final field
 * by parameter position. A subclass passing two same-typed views in the wrong order still compiles
 * but lands them in the wrong fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class GroupCardBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group draws nothing itself, and changing its visibility applies to the
     * views it references.
     */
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

    public GroupCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupTip, TextView vpnDelay, ConstraintLayout container, TextView vpnInfoName, TextView vpnInfoNetStatus, ImageView vpnInfoTipIcon, TextView vpnInfoTipTxt, ImageView vpnInfoYouJ, ImageView vpnServerIcon, ImageView vpnServerMapIcon, TextView vpnServerTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupTip = groupTip;
        this.vpnDelay = vpnDelay;
        this.container = container;
        this.vpnInfoName = vpnInfoName;
        this.vpnInfoNetStatus = vpnInfoNetStatus;
        this.vpnInfoTipIcon = vpnInfoTipIcon;
        this.vpnInfoTipTxt = vpnInfoTipTxt;
        this.vpnInfoYouJ = vpnInfoYouJ;
        this.vpnServerIcon = vpnServerIcon;
        this.vpnServerMapIcon = vpnServerMapIcon;
        this.vpnServerTxt = vpnServerTxt;
    }
}
