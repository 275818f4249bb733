package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hs.crystal.entity.SettingsListEntity;
import com.hs.crystal.view.SwitchButton;

/**
 * Settings row with a switch, icon, title, summary and arrow.
 */
public abstract class SettingsItemBinding extends ViewDataBinding {
    public final SwitchButton switchButton;

    public final ImageView icon;

    public final TextView title;
    public final TextView  summary;
    public final ImageView arrow;
    /**
     * Stays null until a subclass stores a value through setSettings, since the constructor never
     * sets it.
     */
    public SettingsListEntity mSettings;

    public SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchButton switchButton
        , ImageView icon
        , TextView title
        , TextView summary
        , ImageView arrow


        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchButton=switchButton;
        this.icon=icon;
            this.title = title;
        this.summary = summary;
        this.arrow = arrow;
    }

    /**
     * The only entry point for supplying the row's entity.
     */
    public abstract void setSettings(SettingsListEntity settings);

}
