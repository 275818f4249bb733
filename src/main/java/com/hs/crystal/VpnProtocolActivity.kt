/*
 * Lets the user pick a VPN protocol, stored as a string under "VPNProtocol" in "COMMON_DATA". The
 * list is rebuilt from that stored value on every onResume and after every tap, so the marked row
 * follows what is saved. setupList creates the adapter in onCreate, before onResume first fills
 * it.
 */
package com.hs.crystal

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.hotpot.crystal.R
import com.hs.crystal.base.BaseActivity
import com.hs.crystal.entity.SettingsListEntity
import zallador.SpUtils
import app.binding.BaseRecyclerBinding
import adapter.SettingsAdapter

class VpnProtocolActivity : BaseActivity() {

    private var binding: BaseRecyclerBinding? = null
    private var adapter: SettingsAdapter? = null
    private val protocolOptions: MutableList<SettingsListEntity> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vpn_protocol)
        binding?.back?.setOnClickListener { v ->
            finish()
        }
        setupList()
    }

    override fun onResume() {
        super.onResume()
        loadOptions()
    }

    private fun setupList() {
        adapter = SettingsAdapter(this)
        binding?.vpnConnectionList?.layoutManager = LinearLayoutManager(this)
        binding?.vpnConnectionList?.adapter = adapter
        adapter?.setOnItemClickListener(object : SettingsAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, data: SettingsListEntity) {
                // Each known title saves that same string. A title outside these four saves
                // nothing, but the list is still reloaded.
                when (data.title) {
                    "Auto" -> {
                        SpUtils.getInstance()
                            .putString("COMMON_DATA", "VPNProtocol", "Auto")
                    }

                    "IKEv2" -> {
                        SpUtils.getInstance()
                            .putString("COMMON_DATA", "VPNProtocol", "IKEv2")
                    }

                    "Open VPN(UDP)" -> {
                        SpUtils.getInstance()
                            .putString("COMMON_DATA", "VPNProtocol", "Open VPN(UDP)")
                    }

                    "Open VPN(TCP)" -> {
                        SpUtils.getInstance()
                            .putString("COMMON_DATA", "VPNProtocol", "Open VPN(TCP)")
                    }

                }
                loadOptions()
            }
        })
    }

    private fun loadOptions() {
        // Defaults to "Auto", so on a first visit Auto is marked. A stored value that matches none
        // of the four titles leaves every row unmarked.
        val selected = SpUtils.getInstance()
            .getString("COMMON_DATA", "VPNProtocol", "Auto")
        // Clearing before re-adding keeps exactly four rows, and the same list instance is passed
        // to the adapter each time.
        if (!protocolOptions.isEmpty()) {
            protocolOptions.clear()
        }
        protocolOptions.add(SettingsListEntity("Auto", 2, TextUtils.equals("Auto", selected), ""))
        protocolOptions.add(SettingsListEntity("IKEv2", 2, TextUtils.equals("IKEv2", selected), ""))
        protocolOptions.add(SettingsListEntity("Open VPN(UDP)", 2, TextUtils.equals("Open VPN(UDP)", selected), ""))
        protocolOptions.add(SettingsListEntity("Open VPN(TCP)", 2, TextUtils.equals("Open VPN(TCP)", selected), ""))
        adapter?.setItems(protocolOptions)
    }

}
