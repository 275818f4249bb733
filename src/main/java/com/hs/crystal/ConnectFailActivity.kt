/*
 * Shows a connection-failure screen, reports the failure, and returns the user's reconnect choice
 * to the calling screen as an activity result. onCreate binds the layout, reads the "status" extra
 * into failStatus and sends the report before any click can happen. The two background views set
 * switchState to 0 or 1. The reconnect button reads switchState to choose which server goes back
 * as JSON under result code 101 or 102. Closing, by button or Back, returns 103 with no data.
 */
package com.hs.crystal

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.binding.ConnectFailBinding
import app.vpn.network.ApiManager
import app.vpn.network.ResponseCallback
import app.vpn.network.VpnConfig
import app.vpn.network.VpnSessionState
import com.hotpot.crystal.R
import com.hs.crystal.base.BaseActivity
import com.hs.crystal.utils.JsonUtils
import zallador.DateUtils
import zallador.DeviceUtils
import zallador.SpUtils
import java.util.Locale

class ConnectFailActivity : BaseActivity() {

    private var binding: ConnectFailBinding ?=null
    /**
     * Starts at 1, so confirming without touching either choice returns the selected server, not
     * the default one.
     */
    var switchState = ObservableField(1)
    private var failStatus = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_connect_fail)
        binding?.setActivity(this)
        // A missing extra becomes an empty string, so the report's loseCause is never null.
        failStatus = intent.getStringExtra("status") ?: ""
        binding?.back?.setOnClickListener {
            onCloseClick(this, it)
        }
        binding?.currentTime?.text = DateUtils.getFormattedDate()
        binding?.tryAgainLinkName?.text = VpnSessionState.defaultServer?.appellationNames?.en
        binding?.btnReconnect?.setOnClickListener {
            onConfirmClick(this,it)
        }
        binding?.bgTryAgain?.setOnClickListener {
            onStateOffClick(this,it)
        }
        binding?.bgBetterConnection?.setOnClickListener {
            onStateOnClick(this,it)
        }
        reportConnectStatus()
    }

    /**
     * A press of Back closes the screen with RESULT_CLOSE, so the caller sees the same result as
     * from the close button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN){
            setResult(RESULT_CLOSE)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun onStateOffClick(activity: ConnectFailActivity, view: View) {
        activity.switchState.set(0)
    }

    fun onStateOnClick(activity: ConnectFailActivity, view: View) {
        activity.switchState.set(1)
    }

    fun onCloseClick(activity: ConnectFailActivity, view: View) {
        activity.setResult(RESULT_CLOSE)
        activity.finish()
    }

    fun onConfirmClick(activity: ConnectFailActivity, view: View){
        val intent = Intent()
        // Only 0 sends defaultServer with RESULT_DEFAULT_SERVER (101). Any other value, including
        // the initial 1, sends selectedServer with RESULT_SELECTED_SERVER (102), both under the
        // same "selcetServer" key.
        if (switchState.get()==0){
            intent.putExtra("selcetServer", JsonUtils.toJsonSimple(VpnSessionState.defaultServer))
            activity.setResult(RESULT_DEFAULT_SERVER,intent)
        }else{
            intent.putExtra("selcetServer", JsonUtils.toJsonSimple(VpnSessionState.selectedServer))
            activity.setResult(RESULT_SELECTED_SERVER,intent)
        }
        activity.finish()
    }

    private fun reportConnectStatus() {
        val params = HashMap<String, Any>()
        params["affairName"] = "connect_status"
        params["mobilephoneNum"] = VpnConfig.appId
        params["apparatusId"] = DeviceUtils.getUserDeviceId()
        params["andUid"] = DeviceUtils.getAndroidId() ?: ""
        // Missing server or ipServer values are reported as 0L instead of being dropped from the
        // map.
        params["packingId"] = VpnSessionState.defaultServer?.id ?: 0L
        params["hardwareId"] = VpnSessionState.ipServer?.virtualMachineId ?: 0L
        // Every report sent from this screen carries connectStatus 3.
        params["connectStatus"] = 3
        // The country code is uppercased, so a region of "us" is sent as "US".
        params["zone"] = Locale.getDefault().country.uppercase(Locale.getDefault())
        params["editionCall"] = DeviceUtils.getAppVersion()
        params["loseCause"] = failStatus

        // Because of the safe calls, nothing is sent if the manager or its service is null.
        // Failures are left to ResponseCallback's own handling.
        ApiManager.getInstance()?.service?.postUserJournal(
            SpUtils.getInstance().getString("COMMON_DATA", "token", ""),params
        )?.enqueue(object : ResponseCallback<String>() {
            override fun onSuccess(result: String) {
                // The report response is not used
            }
        })
    }

    /**
     * The three codes are distinct, so the caller can tell closing apart from either server
     * choice.
     */
    companion object{
        private const val RESULT_CLOSE = 103
        private const val RESULT_SELECTED_SERVER = 102
        private const val RESULT_DEFAULT_SERVER = 101
    }

}
