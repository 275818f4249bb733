/*
 * Converts dp to whole pixels by the display density, adding 0.5 before truncating: 3 dp at
 * density 1.5 gives 4.5 + 0.5 = 5.
 */
package zallador

import android.content.Context

object DensityUtils {
    /** Converts density-independent pixels to whole pixels on this context's display. */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
