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
    public final ImageView bannerImage;
    public final Group contentGroup;
    public final FrameLayout contentFrame;
    public final ConstraintLayout mainLayout;
    public final ImageView closeIcon;
    public final Guideline guideline;
    public final ImageView leftIcon;
    public final ImageView shieldIcon;
    public final TextView titleText;
    public final ImageView rightIcon;
    public final ConstraintLayout connectLayout;
    public final TextView statusText;
    public final ImageView statusIcon;
    public final TextView timeText;
    public final ImageView signalIcon;
    public final TextView ipText;
    public final ImageView powerIcon;
    public final ImageView menuIcon;
    public final ImageView settingsIcon;
    public final TextView footerText;
    /**
     * Not final: the activity and handler are set after construction through the abstract setters
     * below.
     */
    public MainActivity activity;
    public MainActivity.ButtonHandler stateInfo;

    /**
     * Parameter order differs from field order. Many neighbouring parameters share a type, so a
     * swapped view still compiles; a subclass must pass views in exactly this parameter order.
     */
    public MainActivityBinding(Object component, View contentView, int bindingId, FrameLayout contentFrame, ImageView leftIcon, ImageView rightIcon, ImageView closeIcon, ConstraintLayout mainLayout, ImageView statusIcon, Group contentGroup, Guideline guideline, ImageView bannerImage, ImageView shieldIcon, TextView titleText, ConstraintLayout connectLayout, TextView statusText, TextView timeText, ImageView signalIcon, TextView ipText, ImageView powerIcon, ImageView menuIcon, ImageView settingsIcon, TextView footerText) {
        super(component, contentView, bindingId);
        this.bannerImage = bannerImage;
        this.contentGroup = contentGroup;
        this.contentFrame = contentFrame;
        this.mainLayout = mainLayout;
        this.closeIcon = closeIcon;
        this.guideline = guideline;
        this.leftIcon = leftIcon;
        this.shieldIcon = shieldIcon;
        this.titleText = titleText;
        this.rightIcon = rightIcon;
        this.connectLayout = connectLayout;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
        this.timeText = timeText;
        this.signalIcon = signalIcon;
        this.ipText = ipText;
        this.powerIcon = powerIcon;
        this.menuIcon = menuIcon;
        this.settingsIcon = settingsIcon;
        this.footerText = footerText;
    }

    /**
     * Left to the concrete binding, which decides what a new activity triggers.
     */
    public abstract void setActivity(MainActivity activity);

    public abstract void setStateInfo(MainActivity.ButtonHandler stateInfo);
}
