package com.hs.crystal

import ad.manager.AdCacheManager
import api.ApiCall
import app.vpn.network.ResponseCallback

class MainActivity2 : ResponseCallback<String>() {
    override fun onSuccess(result: String) {
        val adCacheManager = AdCacheManager.getInstance()
        // When no instance is available, the ad response is dropped without being parsed.
        adCacheManager?.parseAdResponse(result)
    }

    override fun onFailure(call: ApiCall<String>, t: Throwable) {
    }
}
