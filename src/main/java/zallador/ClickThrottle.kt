package zallador

import android.view.View

object ClickThrottle {
    @JvmOverloads
    fun isRapidClick(v: View?, timeLong: Int = 2500): Boolean {
        val currentTimeMillis = System.currentTimeMillis()

        // Retrieve the last click timestamp, defaulting to 0 if null
        val lastClickTimestamp = (v?.tag ?: 0L) as Long

        // Check if the time difference between the last click and current click is less than the timeLong
        return if (currentTimeMillis - lastClickTimestamp < timeLong) {
            // Too soon after the last click
            true
        } else {
            // Remember the time of this click
            v?.tag = System.currentTimeMillis()
            false
        }
    }
}
