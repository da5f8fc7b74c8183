/*
 * Reads the installed package's version name and returns an empty string when the package info has
 * none.
 */
package androidmusic.playerfreejz.utils

import android.content.Context

object DeviceUtils {
    /** The app's version name from its package info. */
    fun getVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
