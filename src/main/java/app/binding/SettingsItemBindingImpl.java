/*
 * Binds one SettingsListEntity to a settings row. setSettings stores the entity and marks bit 0x1,
 * invalidateAll marks 0x2, and each then requests a rebind. executeBindings takes and clears the
 * flags under the instance lock and reads the entity once. It turns the entity's type into
 * visibility for the switch, the icon and the select with youJ, then writes the title, status,
 * checked state and visibility to the views. All flag access goes through synchronized(this), so
 * setters called during a pass don't lose their bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shows one settings row. The row's type chooses whether the switch, the icon, or the select with
 * youJ is visible.
 */
public class SettingsItemBindingImpl extends SettingsItemBinding {

    /**
     * The id map is null, so mapBindings finds these views only by their tags. That is why each
     * one has its tag cleared below.
     */
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Slot 0 of the bindings array. The base class takes only the five child views, so the root is
     * kept here.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root and five tagged views, numbered 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * Java runs the mDirtyFlags initializer after super(...) and before this body, wherever the
     * field is declared. invalidateAll's 0x2 therefore replaces the all-ones start value.
     */
    public SettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that tagged slot. A layout whose tags are numbered
        // differently fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.hs.crystal.view.SwitchButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The numbered tags are only needed by mapBindings, so every mapped view has its tag
        // cleared before setRootTag links the root to this binding.
        this.rootLayout.setTag(null);
        this.notifSwitch.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.select.setTag(null);
        this.youJ.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Local copy of the flags; every later test in this pass reads this copy.
        long dirtyFlags = 0;
        // Takes the flags and clears them under one lock. A setSettings call that arrives during
        // this pass then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads mSettings once, so the whole pass uses a single entity even if it is replaced
        // meanwhile.
        com.hs.crystal.entity.SettingsListEntity settings = mSettings;
        java.lang.String settingsTitle = null;
        int settings0TypeVisibility = 0;
        int settings1TypeVisibility = 0;
        boolean settingsIsSelect = false;
        java.lang.String settingsStatus = null;
        int settings2TypeVisibility = 0;
        boolean settings0Type = false;
        boolean settings1Type = false;
        boolean settings2Type = false;
        int settingsType = 0;

        // Either bit, an entity change (0x1) or a full rebind (0x2), leads to the same complete
        // update.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity the defaults apply. The type is 0, so the select and youJ
                // show and the switch and icon are GONE. The title and status are null, and the
                // switch is unchecked.
                if (settings != null) {
                    // All four values come from the same entity instance captured above.
                    settingsType = settings.getType();
                    settingsStatus = settings.getStatus();
                    settingsIsSelect = settings.isSelect();
                    settingsTitle = settings.getTitle();
                }

                // type 0 shows the status and youJ, type 1 the switch, type 2 the icon
                settings0Type = settingsType == 0;
                // At most one of the three can be true, since each compares the same int with a
                // different constant.
                settings1Type = settingsType == 1;
                settings2Type = settingsType == 2;
            if((dirtyFlags & 0x3L) != 0) {
                if(settings0Type) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(settings1Type) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(settings2Type) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // A type outside 0 to 2 makes all three GONE and leaves only the title visible.
                // For example, type 1 shows the switch and hides the select, youJ and icon.
                settings1TypeVisibility = ((settings1Type) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                settings0TypeVisibility = ((settings0Type) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                settings2TypeVisibility = ((settings2Type) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are touched only when bit 0x1 or 0x2 was taken; a pass with neither leaves them as
        // they are. For example, an entity of type 0 with status "On" gives select the text On,
        // makes select and youJ VISIBLE, and makes the switch and icon GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.notifSwitch.setVisibility(settings1TypeVisibility);
            // The checked state is set for every type, even when the switch is GONE.
            this.notifSwitch.setChecked(settingsIsSelect);
            this.icon.setVisibility(settings2TypeVisibility);
            // The adapter leaves the TextView alone when the new text equals the current one, so
            // repeated passes don't reset unchanged text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, settingsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.select, settingsStatus);
            this.select.setVisibility(settings0TypeVisibility);
            this.youJ.setVisibility(settings0TypeVisibility);
        }
    }
    // dirty flag: bit 0 set when the settings entity changes, bit 1 on a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Overwrites the flags rather than ORing them. Any pending 0x1 is dropped, but a pass still
     * runs because executeBindings tests 0x3.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // As in setSettings, the flag is set under the lock and the rebind is requested outside
        // it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the constructor's
            // invalidateAll leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSettings(com.hs.crystal.entity.SettingsListEntity Settings) {
        // The entity is stored before the flag is raised, so a pass that sees the 0x1 bit also
        // reads the new entity.
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear of the new value before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // SettingsListEntity has no setters and nothing is observed, so a row changes only when
        // setSettings receives a new entity.
        return false;
    }
}
