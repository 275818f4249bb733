/*
 * Keeps the configuration's information section current by refetching it from the server on a
 * 30-minute countdown. fetchInformation posts the app id, device id, country and token. On success
 * it stores the parsed information. On both success and failure it calls restartTimer.
 * restartTimer fetches again at once while information is still null; otherwise it replaces any
 * running timer with one whose finish triggers another fetch, so the two methods repeat in a
 * cycle. A separate listener list receives the values pushed through notifyTick.
 */
package zallador

import android.os.CountDownTimer
import app.vpn.network.ApiManager
import app.vpn.network.ResponseCallback
import app.vpn.network.VpnConfig
import com.hs.crystal.entity.AppConfigurationEntity
import com.hs.crystal.utils.JsonUtils
import retrofit2.Call
import java.util.Locale

class SessionManager {
    var timer: CountDownTimer? = null
        private set

    var information: AppConfigurationEntity.InformationDTO? = null

    companion object{
        @Volatile
        private var instance: SessionManager? = null

        fun setInstance(sessionManager: SessionManager) {
            instance = sessionManager
        }

        fun getInstance(): SessionManager? {
            if (instance == null) {
                // The second null check inside the lock keeps two threads from each creating an
                // instance, and @Volatile makes the stored reference visible to other threads.
                synchronized(SessionManager::class.java) {
                    if (instance == null) {
                        setInstance(SessionManager())
                    }
                }
            }
            return instance
        }
    }

    interface SessionListener {
        fun onTick(time: Long)
    }

    fun removeListener(listener: SessionListener) {
        listeners.remove(listener)
    }

    fun restartTimer() {
        if (information == null) {
            fetchInformation()
            return
        }

        if (timer != null) {
            // Cancelling first keeps only one countdown alive, so repeated calls do not stack
            // fetches.
            timer!!.cancel()
        }

        // Fetch the configuration again after 30 minutes
        timer = object : CountDownTimer(1800000L, 60000L) {
            override fun onTick(millisUntilFinished: Long) {
                // No need to do anything here
            }

            override fun onFinish() {
                fetchInformation()
            }
        }
        timer!!.start()
    }

    private var listeners: MutableList<SessionListener> = ArrayList()

    fun notifyTick(time: Long) {
        // Iterating a copy lets a listener add or remove listeners during onTick without a
        // ConcurrentModificationException.
        for (listener in listeners.toList()) {
            listener.onTick(time)
        }
    }

    fun addListener(listener: SessionListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun fetchInformation() {
        val map: HashMap<String, Any?> = HashMap()
        map["appId"] = VpnConfig.appId
        map["apparatusId"] = DeviceUtils.getUserDeviceId()
        map["country"] = Locale.getDefault().country
        map["teamType"] = "teamType"
        map["ameliorate"] = "ameliorate"
        // If ApiManager or its service is null, nothing is enqueued, and the refresh cycle stops
        // until it is started again.
        val apiService = ApiManager.getInstance()?.service
        val call = apiService?.fetchAppConfig(SpUtils.getInstance().getString("COMMON_DATA",
            "token", ""), map)
        call?.enqueue(object : ResponseCallback<String>() {
            override fun onFailure(call: Call<String>, t: Throwable) {
                super.onFailure(call, t)
                restartTimer()
            }

            override fun onSuccess(result: String) {
                val userConfiguration: AppConfigurationEntity? = JsonUtils.fromJson(result, AppConfigurationEntity::class.java)
                userConfiguration?.let {
                    information = it.information
                }
                restartTimer()
            }
        })
    }
}
