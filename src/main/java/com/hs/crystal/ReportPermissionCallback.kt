/*
 * A Retrofit callback for a string response that needs no handling of its own.
 */
package com.hs.crystal

import app.vpn.network.ResponseCallback

class ReportPermissionCallback : ResponseCallback<String>() {
    /**
     * Results are discarded; failures keep the ResponseCallback default handling.
     */
    override fun onSuccess(result: String) {
    }
}
