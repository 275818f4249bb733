/*
 * Sets the shared ApiManager's base URL first, then calls createService() so the client is built
 * for that address.
 */
package com.hs.crystal

import app.vpn.network.ApiManager

/** Points the app's API client at the server stand-in on this machine's [port]. */
fun pointAt(port: Int) {
    ApiManager.getInstance()!!.baseUrl = "http://127.0.0.1:$port/"
    ApiManager.getInstance()!!.createService()
}
