/*
 * Keeps a MainActivity reference as an ad cache callback, overriding nothing.
 */
package com.hs.crystal

import ad.manager.AdManager

class AdLoadCallback(private val activity: MainActivity) : AdManager.CacheCallback {
}
