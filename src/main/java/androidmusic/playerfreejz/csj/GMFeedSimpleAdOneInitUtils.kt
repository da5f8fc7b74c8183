/*
 * Each call builds a new LZYADSUtils for the given activity and asks it to load into the
 * container. Nothing is kept between calls.
 */
package androidmusic.playerfreejz.csj

import android.app.Activity
import android.widget.FrameLayout
import com.kwad.sdk.api.util.LZYADSUtils

/** Feed slot 4 for the popups, handed on to LZYADSUtils. */
object GMFeedSimpleAdOneInitUtils {
    fun loadSimpleAd4(container: FrameLayout, activity: Activity) {
        LZYADSUtils("", activity).loadSimpleAd4(container)
    }
}
