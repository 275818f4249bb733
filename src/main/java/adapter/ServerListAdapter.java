/*
 * Binds each server entry into a GroupCardBindingImpl row and forwards row taps to one optional
 * listener. The selected row is found by comparing each item's designation with
 * selectedDesignation, so changing the selection rebinds the whole list.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.hotpot.crystal.R;
import com.hs.crystal.entity.VPNListingEntity;

import app.adapter.BaseListAdapter;
import app.binding.GroupCardBindingImpl;
import app.vpn.network.VpnConfig;

/**
 * The node list of ChooseServerActivity: each row shows the server as the home screen's server card
 * does (name, net-status badge, tip group hidden for "us", flag), and the row of the selected
 * designation is marked selected.
 */
public class ServerListAdapter extends BaseListAdapter<VPNListingEntity.DataDTO, GroupCardBindingImpl> {

    public interface ItemClickListener {
        void onItemClick(View view, VPNListingEntity.DataDTO t, int position);
    }

    private String selectedDesignation;
    private ItemClickListener itemClickListener;

    public ServerListAdapter(Context context) {
        super(context);
    }

    public void setSelectedDesignation(String selectedDesignation) {
        this.selectedDesignation = selectedDesignation;
        // A full rebind is needed because the previously selected row, wherever it is, must lose
        // its selected state.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_choose_server;
    }

    @Override
    public void bindItem(GroupCardBindingImpl itemBinding, VPNListingEntity.DataDTO item, int position) {
        // getAppellationNames() is dereferenced directly, so an item without it throws here.
        itemBinding.vpnInfoName.setText(item.getAppellationNames().getEn());
        // The match is exact and case-sensitive: "us" takes this branch, while "US" or null take
        // the else branch.
        if (TextUtils.equals("us", item.getSimplicityDesignation())) {
            itemBinding.vpnInfoNetStatus.setText(R.string.vpn_info_net_status_txt);
            itemBinding.vpnInfoNetStatus.setBackgroundResource(R.drawable.bg_vpn_info_net_status);
            itemBinding.groupTip.setVisibility(View.GONE);
        } else {
            itemBinding.vpnInfoNetStatus.setText(R.string.vpn_info_net_status_txt2);
            itemBinding.vpnInfoNetStatus.setBackgroundResource(R.drawable.bg_vpn_info_net_status2);
            itemBinding.groupTip.setVisibility(View.VISIBLE);
        }
        Integer flag = VpnConfig.INSTANCE.getCountryFlags().get(item.getSimplicityDesignation());
        // A designation missing from the flag map, including null, falls back to the United States
        // icon.
        itemBinding.vpnServerMapIcon.setImageResource(flag == null ? R.mipmap.icon_united_states : flag);
        // TextUtils.equals is true when both are null, so before any selection is set, a row whose
        // designation is null shows as selected.
        boolean selected = TextUtils.equals(selectedDesignation, item.getSimplicityDesignation());
        itemBinding.container.setSelected(selected);
        // The listener field is read at click time, so a listener set after binding still receives
        // taps; the position is the one captured at bind time.
        itemBinding.container.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, item, position);
            }
        });
        itemBinding.executePendingBindings();
    }
}
