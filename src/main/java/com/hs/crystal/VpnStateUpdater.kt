package com.hs.crystal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VpnStateUpdater(
    private val state: String?,
    private val activity: MainActivity
) {
    /**
     * Suspends until the state has been applied on the main thread, so callers may run on any
     * dispatcher.
     */
    suspend fun update() {
        // State handling touches the UI, so it runs on the main dispatcher
        withContext(Dispatchers.Main) {
            VpnStateApplier(state, activity).applyState()
        }
    }
}
