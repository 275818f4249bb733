/*
 * Shows the three auto-connect choices as a list and keeps it matched to a stored preference
 * string. onCreate binds the layout and builds the adapter once. onResume and each row click call
 * loadSettings, which reads the stored value and rebuilds the rows.
 */
package com.hs.crystal

import adapter.SettingsAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerCardBinding
import com.hotpot.crystal.R
import com.hs.crystal.base.BaseActivity
import com.hs.crystal.entity.SettingsListEntity
import zallador.SpUtils

class AutoConnectActivity: BaseActivity() {
    var binding: RecyclerCardBinding ?= null

    var adapter: SettingsAdapter ?= null

    val items = mutableListOf<SettingsListEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auto_connect)
        binding?.back?.setOnClickListener {
            finish()
        }
        // The adapter must exist before onResume, because loadSettings passes rows to it.
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        loadSettings()
    }

    fun setupViews() {
        adapter = SettingsAdapter(this)
        binding?.vpnConnectionList?.layoutManager = LinearLayoutManager(this)
        binding?.vpnConnectionList?.adapter = adapter

        // Store the chosen auto-connect mode, then rebuild the list so the selection updates
        adapter?.setOnItemClickListener(object: SettingsAdapter.OnItemClickListener{
            override fun onItemClick(itemView: View, item: SettingsListEntity) {
                // Titles must match those built in loadSettings exactly; a click on an unmatched
                // title stores nothing but still reloads.
                when(item.title){
                    "Off" -> {
                        SpUtils.getInstance().putString("COMMON_DATA", "AutoConnect", "Off")
                    }
                    "On Wi-Fi networks" -> {
                        SpUtils.getInstance().putString("COMMON_DATA", "AutoConnect", "On Wi-Fi networks")
                    }
                    "Alway on" -> {
                        SpUtils.getInstance().putString("COMMON_DATA", "AutoConnect", "Alway on")
                    }
                }
                loadSettings()

            }
        })

    }

    fun loadSettings(){

        // With nothing stored, state is "Off", so the first row is marked; a stored value equal to
        // no title leaves every row unmarked.
        val state = SpUtils.getInstance().getString("COMMON_DATA", "AutoConnect", "Off")
        // Clearing first keeps the shared list at exactly three rows after each reload.
        if(!items.isEmpty()){
            items.clear()
        }
        // The third argument is true only for the row whose title equals state.
        items.add(SettingsListEntity("Off", 2, TextUtils.equals("Off", state), ""))
        items.add(SettingsListEntity("On Wi-Fi networks", 2, TextUtils.equals("On Wi-Fi networks", state), ""))

        items.add(SettingsListEntity("Alway on", 2, TextUtils.equals("Alway on", state), ""))

        adapter?.setItems(items)
    }


}
