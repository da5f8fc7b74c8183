/*
 * Converts dp to pixels by density, adding 0.5 before truncating: 5dp at density 1.5 gives 8.
 */
package androidmusic.playerfreejz.utils

import android.content.Context

object ScreenUtils {
    /** dp to pixels, rounded. */
    fun dip2px(dp: Int, context: Context): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
