package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hs.crystal.ConnectCancelActivity;

public abstract class ConnectCancelBinding extends ViewDataBinding {
    public final ImageView bannerImage;
    public final TextView cancelButton;
    public final TextView closeConnectCancel;
    public final TextView conCodeText;
    public final TextView conCodeValue;
    /**
     * Several members are typed as plain View, so any view class fits these slots and a wrong cast
     * is not caught here.
     */
    public final View conContent;
    public final View conLine;
    public final View conLineBottom;
    public final TextView conText;
    public final ImageView conTimeIcon;
    public final TextView conTimeText;
    public final FrameLayout connectCancelLayout;
    public final TextView connectStatusText;
    public final TextView disClickText;
    public final TextView disconnectText;
    public final View disconnectedConnectConten;
    public final View divider;
    public final View footerDivider;
    public final TextView ipLabel;
    public final TextView ipValue;
    public final ImageView keepOpenBg;
    public final TextView linkMsg;
    public final View lion;
    public final View lionButton;
    public final TextView portLabel;
    public final TextView portValue;
    public final TextView protocolLabel;
    public final TextView protocolValue;
    public final ImageView returnConnect;
    public final ImageView secondIcon;
    public final TextView secondLine;
    /**
     * The only mutable member; it is set after construction through setActivity.
     */
    public ConnectCancelActivity activity;

    /**
     * Parameter order does not follow field order, and many neighbours share TextView or View
     * types, so a swapped argument still compiles. A concrete binding must pass views in exactly
     * this order.
     */
    public ConnectCancelBinding(Object component, View contentView, int bindingId, FrameLayout connectCancelLayout, ImageView returnConnect, TextView cancelButton, ImageView conTimeIcon, View conContent, View conLine, View conLineBottom, View disconnectedConnectConten, ImageView keepOpenBg, TextView closeConnectCancel, TextView conCodeText, TextView conCodeValue, TextView conText, TextView conTimeText, TextView disClickText, TextView disconnectText, TextView linkMsg, View lion, View lionButton, View divider, View footerDivider, ImageView secondIcon, TextView secondLine, TextView connectStatusText, TextView ipLabel, TextView ipValue, TextView portLabel, TextView portValue, TextView protocolLabel, TextView protocolValue, ImageView bannerImage) {
        super(component, contentView, bindingId);
        this.bannerImage = bannerImage;
        this.cancelButton = cancelButton;
        this.closeConnectCancel = closeConnectCancel;
        this.conCodeText = conCodeText;
        this.conCodeValue = conCodeValue;
        this.conContent = conContent;
        this.conLine = conLine;
        this.conLineBottom = conLineBottom;
        this.conText = conText;
        this.conTimeIcon = conTimeIcon;
        this.conTimeText = conTimeText;
        this.connectCancelLayout = connectCancelLayout;
        this.connectStatusText = connectStatusText;
        this.disClickText = disClickText;
        this.disconnectText = disconnectText;
        this.disconnectedConnectConten = disconnectedConnectConten;
        this.divider = divider;
        this.footerDivider = footerDivider;
        this.ipLabel = ipLabel;
        this.ipValue = ipValue;
        this.keepOpenBg = keepOpenBg;
        this.linkMsg = linkMsg;
        this.lion = lion;
        this.lionButton = lionButton;
        this.portLabel = portLabel;
        this.portValue = portValue;
        this.protocolLabel = protocolLabel;
        this.protocolValue = protocolValue;
        this.returnConnect = returnConnect;
        this.secondIcon = secondIcon;
        this.secondLine = secondLine;
    }

    public abstract void setActivity(ConnectCancelActivity activity);
}
