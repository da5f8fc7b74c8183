/*
 * Each call builds a new LZYADSUtils from the caller's tag and activity. The container, which may
 * be null, is passed on unchanged.
 */
package androidmusic.playerfreejz.csj

import android.app.Activity
import android.widget.FrameLayout
import com.kwad.sdk.api.util.LZYADSUtils

/** The tabs' feed ads, handed on to LZYADSUtils. */
object HDSAllAdsUtils {
    /** Loads the feed slot of the current turn into the container. */
    fun loadSimpleAll(activity: Activity, tag: String, container: FrameLayout?) {
        LZYADSUtils(tag, activity).loadSimpleAdTurn(container)
    }
}
