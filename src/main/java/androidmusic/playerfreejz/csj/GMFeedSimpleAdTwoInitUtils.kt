/*
 * Each call builds a new LZYADSUtils for the activity and calls showSimpleAd4 with null as the
 * second argument. No state is kept here.
 */
package androidmusic.playerfreejz.csj

import android.app.Activity
import com.kwad.sdk.api.util.LZYADSUtils

/** Preloads feed slot 4, handed on to LZYADSUtils. */
object GMFeedSimpleAdTwoInitUtils {
    fun initSimpleAd4(activity: Activity) {
        LZYADSUtils("", activity).showSimpleAd4(activity, null)
    }
}
