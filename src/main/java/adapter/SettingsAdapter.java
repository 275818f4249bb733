/*
 * Binds each SettingsListEntity through the layout's data binding, then sets the icon's selected
 * state and the click handlers by hand. Row taps and switch taps both go to one optional listener.
 */
package adapter;

import android.content.Context;

import com.hotpot.crystal.R;
import com.hs.crystal.entity.SettingsListEntity;

import app.adapter.BaseListAdapter;
import app.binding.SettingsItemBinding;

/**
 * Settings rows on item_settings. A row tap reports the row; on a switch row (type 1) a tap on the
 * switch toggles it and reports the SwitchButton itself as the clicked view.
 */
public class SettingsAdapter extends BaseListAdapter<SettingsListEntity, SettingsItemBinding> {

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, SettingsListEntity data);
    }

    private OnItemClickListener onItemClickListener;

    public SettingsAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_settings;
    }

    @Override
    public void bindItem(SettingsItemBinding itemBinding, SettingsListEntity item, int position) {
        itemBinding.setSettings(item);
        // executePendingBindings applies the new item to the views immediately instead of on the
        // next frame, so a recycled row does not keep showing its previous item.
        itemBinding.executePendingBindings();
        // A choice row (type 2) is marked through its icon's selected state.
        itemBinding.icon.setSelected(item.isSelect());
        itemBinding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, item);
            }
        });
        // Both handlers pass the same item, so the caller tells a switch tap from a row tap by the
        // view it receives.
        itemBinding.notifSwitch.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, item);
            }
        });
    }
}
