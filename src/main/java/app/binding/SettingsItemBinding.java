/*
 * Holds the views of one settings row plus an mSettings slot for its entity. Because setSettings
 * is abstract, a concrete subclass decides how an entity reaches the row.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hs.crystal.entity.SettingsListEntity;
import com.hs.crystal.view.SwitchButton;

/**
 * Settings row with a switch, icon, title, select and youJ.
 */
public abstract class SettingsItemBinding extends ViewDataBinding {
    public final SwitchButton notifSwitch;

    public final ImageView icon;

    public final TextView title;
    public final TextView  select;
    public final ImageView youJ;
    /**
     * This field is not final and the constructor never sets it, so it stays null until something
     * assigns it.
     */
    public SettingsListEntity mSettings;

    public SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchButton notifSwitch
        , ImageView icon
        , TextView title
        , TextView select
        , ImageView youJ


        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notifSwitch=notifSwitch;
        this.icon=icon;
            this.title = title;
        this.select = select;
        this.youJ = youJ;
    }

    /**
     * Only the signature is fixed here; any null handling belongs to the implementing subclass.
     */
    public abstract void setSettings(SettingsListEntity settings);

}
