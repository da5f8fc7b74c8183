/*
 * Every method builds a new LZYADSUtils for the activity and makes one call on it, so this object
 * keeps no state. Any limit on how often an ad shows lives in LZYADSUtils. The two limited methods
 * take no tag. The four numbered methods call their slot's plain method and let the caller pass a
 * tag.
 */
package androidmusic.playerfreejz.csj.init

import android.app.Activity
import com.kwad.sdk.api.util.LZYADSUtils

/** The screens' interstitials, each handed on to LZYADSUtils for its slot. */
object LZYInitCPAdsUtils {
    /** The home slot, at most once in two seconds. */
    fun showHomeDoubleCp(activity: Activity) {
        LZYADSUtils("", activity).showAdCp2WithLimit()
    }

    /** The function slot, at most once in two seconds. */
    fun showFunctionDoubleCp(activity: Activity) {
        LZYADSUtils("", activity).showAdCp1WithLimit()
    }

    fun showAdCp1(activity: Activity, tag: String = "") {
        LZYADSUtils(tag, activity).showAdCp1()
    }

    fun showAdCp2(activity: Activity, tag: String = "") {
        LZYADSUtils(tag, activity).showAdCp2()
    }

    fun showAdCp3(activity: Activity, tag: String = "") {
        LZYADSUtils(tag, activity).showAdCp3()
    }

    fun showAdCp4(activity: Activity, tag: String = "") {
        LZYADSUtils(tag, activity).showAdCp4()
    }
}
