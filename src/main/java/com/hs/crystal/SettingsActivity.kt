/*
 * Shows the settings screen as two lists, VPN options and general information, each a RecyclerView
 * with its own SettingsAdapter. onCreate sets up the layout, the back button and both adapters,
 * and every onResume rebuilds the rows from the "COMMON_DATA" preferences. Row clicks are matched
 * by title string, so the titles added in refreshSettings must match the when branches in
 * setupLists. Every exit, by the back button or the Back key, goes through handleExit. It keeps a
 * counter in VpnConfig.exitCount and, on every second exit, may show an interstitial ad before the
 * screen finishes.
 */
package com.hs.crystal

import ad.manager.AdManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ExtendedRecyclerBinding
import app.vpn.network.VpnConfig
import com.google.android.gms.ads.AdActivity
import com.hotpot.crystal.R
import com.hs.crystal.base.BaseActivity
import com.hs.crystal.entity.SettingsListEntity
import com.hs.crystal.pop.DialogConfirmCopy
import com.hs.crystal.view.SwitchButton
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import zallador.ActivityLauncher
import zallador.ClickThrottle
import zallador.Logger
import zallador.RandomUtils
import zallador.SpUtils
import zallador.ToastUtils
import adapter.SettingsAdapter
import com.lxj.xpopup.XPopup

class SettingsActivity : BaseActivity() {

    /**
     * Nullable, so every access uses safe calls.
     */
    var binding: ExtendedRecyclerBinding? = null
    private var vpnAdapter: SettingsAdapter? = null
    private var infoAdapter: SettingsAdapter? = null
    /**
     * Both entry lists live as long as the activity. refreshSettings clears and refills them, and
     * each time hands the same list instances to the adapters.
     */
    private val vpnEntries: MutableList<SettingsListEntity> = ArrayList()
    private val infoEntries: MutableList<SettingsListEntity> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ExtendedRecyclerBinding>(this, R.layout.activity_settings)
        binding?.back?.setOnClickListener(View.OnClickListener {
            handleExit()
        })
        // Must run before refreshSettings so the adapters exist when setItems is called. The
        // lifecycle runs onCreate before onResume, which guarantees this.
        setupLists()
    }

    /**
     * Back's ACTION_DOWN goes through handleExit and is consumed. Other keys and a null event fall
     * through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            handleExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on each resume makes values changed in VpnProtocolActivity or
        // AutoConnectActivity show when the user comes back.
        refreshSettings()
    }

    /**
     * Any exception while getting the service or setting the clip is caught and printed. The toast
     * is shown only after setPrimaryClip has returned without throwing.
     */
    fun copyToClipboard(copyStr: String?) {
        try {
            val clipboard: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("Label", copyStr)
            clipboard.setPrimaryClip(clip)
            ToastUtils.show(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The user ID is created on first use. If the stored value is empty, ten random digits are
     * generated and saved, and later calls reuse them. Neither an outside tap nor Back can dismiss
     * the dialog.
     */
    private fun showUserIdDialog() {
        var userId = SpUtils.getInstance().getString("COMMON_DATA", "userId", "")
        if (TextUtils.isEmpty(userId)) {
            userId = RandomUtils.randomTenDigits()
            SpUtils.getInstance().putString("COMMON_DATA", "userId", userId)
        }
        val dialog = DialogConfirmCopy(this, userId)
        dialog.confirmListener = object : DialogConfirmCopy.OnConfirmListener {
            override fun onConfirm() {
                copyToClipboard(userId)
            }
        }
        XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(dialog).show()
    }

    private fun refreshSettings() {
        // When a key is unset, the defaults are "Auto", "Off" and true.
        val currentProtocol: String? = SpUtils.getInstance().getString("COMMON_DATA", "VPNProtocol", "Auto")
        val currentAutoConnect: String? = SpUtils.getInstance().getString("COMMON_DATA", "AutoConnect", "Off")
        val notificationEnabled: Boolean = SpUtils.getInstance().getBoolean("COMMON_DATA", "Notification", true)
        
        // Clearing first keeps the lists at exactly two and six rows instead of growing on every
        // resume.
        if (vpnEntries.isNotEmpty()) vpnEntries.clear()
        vpnEntries.add(SettingsListEntity("VPN Protocol", 0, false, currentProtocol))
        vpnEntries.add(SettingsListEntity("Auto-Connect", 0, false, currentAutoConnect))
        vpnAdapter?.setItems(vpnEntries)
        
        if (infoEntries.isNotEmpty()) infoEntries.clear()
        // The second argument is 1 only for this row. It is also the only row whose click handler
        // expects a SwitchButton view.
        infoEntries.add(SettingsListEntity("Notification", 1, notificationEnabled, ""))
        infoEntries.add(SettingsListEntity("User ID", 0, false, ""))
        infoEntries.add(SettingsListEntity("Need Help?", 0, false, ""))
        infoEntries.add(SettingsListEntity("About Us", 0, false, ""))
        infoEntries.add(SettingsListEntity("Privacy Policy", 0, false, ""))
        infoEntries.add(SettingsListEntity("Term of Service", 0, false, ""))
        infoAdapter?.setItems(infoEntries)
    }

    private fun showExitAd() {
        // Requests an interstitial for placement 5 and passes whether the VPN is active. A click
        // on the ad closes AdActivity. When the ad is not shown, a new interstitial is cached for
        // the same placement.
        AdManager.instance?.showInterstitialAd(this, 5, VpnStatus.isVPNActive(), object : AdManager.InterstitialCallback {
            override fun onAdClicked() {
                Logger.d("onClick")
                ActivityLauncher.finishActivity(AdActivity::class.java)
            }

            override fun onAdReady(interstitialAd: InterstitialAd?, showAd: Boolean) {
                // The finish is posted before the ad is shown, so the screen closes one second
                // later whether or not an ad appears.
                binding?.back?.postDelayed(Runnable { finish() }, 1000)
                if (showAd && interstitialAd != null) {
                    AdManager.instance?.showFullScreenAd(this@SettingsActivity, interstitialAd, VpnStatus.isVPNActive())
                }
            }

            override fun onAdNotShown() {
                AdManager.instance?.cacheInterstitial(this@SettingsActivity, 5, VpnStatus.isVPNActive(), null)
            }
        })
    }

    private fun handleExit() {
        // Rapid repeated taps return here, so they neither count nor close the screen.
        if (ClickThrottle.isRapidClick(binding?.back)) return
        
        // every second exit tries to show an interstitial ad
        var count: Int = VpnConfig.exitCount + 1
        // Example: with exitCount 0, count is 1, the screen finishes and 1 is stored. On the next
        // exit count is 2, so an ad is attempted and 0 is stored.
        Logger.d("settings count=" + count)
        if (count == 2) {
            // During LEVEL_START, or while an AdActivity is already open, the screen just
            // finishes. The counter is still reset.
            if (VpnConfig.connectionStatus != ConnectionStatus.LEVEL_START && !ActivityLauncher.isActivityOpen(AdActivity::class.java)) {
                showExitAd()
            } else {
                finish()
            }
            count = 0
        } else {
            finish()
        }
        // finish() does not stop execution, so the counter is saved on every path. It lives in
        // VpnConfig, outside this activity instance.
        VpnConfig.exitCount = count
    }

    private fun setupLists() {
        vpnAdapter = SettingsAdapter(this)
        binding?.vpnConnectionList?.layoutManager = LinearLayoutManager(this)
        binding?.vpnConnectionList?.setAdapter(vpnAdapter)
        vpnAdapter?.setOnItemClickListener(object : SettingsAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, data: SettingsListEntity) {
                // Unmatched titles fall through with no action.
                when (data.title) {
                    "VPN Protocol" -> {
                        startActivity(Intent(this@SettingsActivity, VpnProtocolActivity::class.java))
                    }
                    "Auto-Connect" -> {
                        startActivity(Intent(this@SettingsActivity, AutoConnectActivity::class.java))
                    }
                    "Re-install VPN Configuration" -> {
                        // no action for this entry
                    }
                }
            }
        })

        infoAdapter = SettingsAdapter(this)
        binding?.vpnGeneralList?.layoutManager = LinearLayoutManager(this)
        binding?.vpnGeneralList?.setAdapter(infoAdapter)
        infoAdapter?.setOnItemClickListener(object : SettingsAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, data: SettingsListEntity) {
                // One intent is built per click but started only for the four web rows.
                val webIntent: Intent = Intent(this@SettingsActivity, WebActivity::class.java)
                when (data.title) {
                    "Term of Service" -> {
                        webIntent.putExtra("title", "Term of Service")
                        webIntent.putExtra("url", "https://app-site.example/Terms.html")
                        startActivity(webIntent)
                    }
                    "Privacy Policy" -> {
                        webIntent.putExtra("title", "Privacy Policy")
                        webIntent.putExtra("url", "https://app-site.example/Privacy.html")
                        startActivity(webIntent)
                    }
                    "Need Help?" -> {
                        webIntent.putExtra("title", "Need Help")
                        webIntent.putExtra("url", "https://app-site.example/Help.html")
                        startActivity(webIntent)
                    }
                    "About Us" -> {
                        webIntent.putExtra("title", "About Us")
                        webIntent.putExtra("url", "https://app-site.example/")
                        startActivity(webIntent)
                    }
                    "User ID" -> {
                        showUserIdDialog()
                    }
                    "Notification" -> {
                        // The state is saved only when the clicked view is a SwitchButton. The
                        // next refreshSettings reads it back into the row.
                        if (view is SwitchButton) {
                            SpUtils.getInstance().putBoolean("COMMON_DATA", "Notification", view.isChecked())
                        }
                    }
                }
            }
        })
    }
}
