/*
 * Sends a READ_MEDIA_AUDIO request through XXPermissions, with the app's PermissionInterceptor, on
 * a Robolectric FragmentActivity and checks each path to the callback. request records every
 * callback answer in answers. tapExplanation checks the texts of the latest dialog and clicks one
 * of its buttons. systemAnswers plays the system prompt's part: it grants the permission on the
 * shadow application when asked to, then delivers the result. Each test must call these in that
 * order, because the system is asked only after the dialog's confirm button.
 */
package androidmusic.playerfreejz.utils.xxperssion

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidmusic.playerfreejz.R
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionInterceptorTest {
    private val audio = Manifest.permission.READ_MEDIA_AUDIO
    /**
     * Each test gets a new activity, since JUnit makes a new instance of the class for every test;
     * setup takes it to resumed so that dialogs can show over it.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Holds one entry per callback call, so the equality checks also catch an extra call or a
     * missing one.
     */
    private val answers = mutableListOf<String>()

    private fun request() {
        XXPermissions.with(activity).permission(arrayOf(audio))
            .interceptor(PermissionInterceptor("相关权限说明", "获取存储空间权限"))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) { answers += "granted $permissions $all" }
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) { answers += "denied $permissions" }
            })
    }

    /** The explanation popup that is showing: its confirm or cancel is tapped. */
    private fun tapExplanation(buttonId: Int) {
        // getLatestDialog gives the dialog shown most recently, which here is the explanation; its
        // title and content must carry the two texts passed to PermissionInterceptor.
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("相关权限说明", popup.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("获取存储空间权限", popup.findViewById<TextView>(R.id.content).text.toString())
        popup.findViewById<View>(buttonId).performClick()
    }

    private fun systemAnswers(result: Int) {
        val asked = shadowOf(activity).lastRequestedPermission
        // Only the permission that is not yet granted reaches the system, under the same name it
        // was requested by.
        assertEquals(listOf(audio), asked.requestedPermissions.toList())
        // report in XXPermissions reads checkSelfPermission again rather than the result array, so
        // a grant has to be set on the shadow application before the result arrives. A denial
        // needs no setup, because Robolectric starts with the permission not granted.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(activity.application).grantPermissions(audio)
        // The shadow records a request without answering it, so the result is passed in by hand,
        // with the request code the activity's result registry chose.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(result))
    }

    @Test
    fun explainsThenReportsTheSystemsGrant() {
        request()
        // Nothing has been asked of the system yet: the explanation comes first.
        assertNull(shadowOf(activity).lastRequestedPermission)
        tapExplanation(R.id.exit_tv_check)
        systemAnswers(PackageManager.PERMISSION_GRANTED)
        // report finds the one permission granted and none denied, so onGranted gets [audio] and
        // all is true, and onDenied is never called.
        assertEquals(listOf("granted [$audio] true"), answers)
    }

    @Test
    fun reportsTheSystemsDenial() {
        request()
        tapExplanation(R.id.exit_tv_check)
        systemAnswers(PackageManager.PERMISSION_DENIED)
        // doNotAskAgain is left out of the recorded string, so this holds whatever the rationale
        // check returns.
        assertEquals(listOf("denied [$audio]"), answers)
    }

    @Test
    fun cancelOfTheExplanationDeniesWithoutAsking() {
        request()
        tapExplanation(R.id.exit_tv_cancel1)
        assertNull(shadowOf(activity).lastRequestedPermission)
        // No system request was made, yet the callback still hears a denial, so the cancel path
        // must answer the callback without the system.
        assertEquals(listOf("denied [$audio]"), answers)
    }

}
