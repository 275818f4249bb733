package adapters;

import android.content.Context;

import com.hotpot.crystal.R;
import com.hs.crystal.entity.SettingsListEntity;

import app.adapter.BaseListAdapter;
import app.binding.SettingsItemBinding;

/**
 * The single-choice rows of VpnProtocolActivity on item_settings; a row tap reports the row.
 */
public class ProtocolAdapter extends BaseListAdapter<SettingsListEntity, SettingsItemBinding> {

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, SettingsListEntity data);
    }

    private OnItemClickListener onItemClickListener;

    public ProtocolAdapter(Context context) {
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
        itemBinding.executePendingBindings();
        // A choice row (type 2) is marked through its icon's selected state.
        itemBinding.icon.setSelected(item.isSelect());
        itemBinding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, item);
            }
        });
    }
}
