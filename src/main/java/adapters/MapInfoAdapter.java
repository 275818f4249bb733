/*
 * Shows one title-and-value pair per MapsInfoEntity, setting the text directly on the row's
 * binding views.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;

import com.hotpot.crystal.R;
import com.hs.crystal.entity.MapsInfoEntity;

import app.adapter.BaseListAdapter;
import app.binding.TwoLabelBindingImpl;

/**
 * The geo info grid of VpnMapInfoActivity on item_vpn_map_info: label and value, "--" for an empty
 * value.
 */
public class MapInfoAdapter extends BaseListAdapter<MapsInfoEntity, TwoLabelBindingImpl> {

    public MapInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_vpn_map_info;
    }

    @Override
    public void bindItem(TwoLabelBindingImpl itemBinding, MapsInfoEntity item, int position) {
        itemBinding.title.setText(item.getTitle());
        // TextUtils.isEmpty treats null and a zero-length value alike, so both show "--"; a value
        // of only spaces is shown as it is.
        itemBinding.value.setText(TextUtils.isEmpty(item.getValue()) ? "--" : item.getValue());
        itemBinding.executePendingBindings();
    }
}
