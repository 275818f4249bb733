/*
 * Passes a successful ad list response, as a raw string, to AdCacheManager for parsing. Failures
 * are ignored: onFailure is empty and skips the base logging.
 */
package com.hs.crystal

import ad.manager.AdCacheManager
import retrofit2.Call
import app.vpn.network.ResponseCallback

class AdListCallback : ResponseCallback<String>() {
    override fun onSuccess(result: String) {
        val adCacheManager = AdCacheManager.getInstance()
        // When no instance is available, the ad response is dropped without being parsed.
        adCacheManager?.parseAdResponse(result)
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
    }
}
