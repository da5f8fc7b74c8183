/*
 * Tests asking to set a song as the ringtone through a confirm dialog that has to survive the
 * activity being recreated. confirmAfterRecreation() starts the request, flushes the transaction,
 * recreates the activity, finds the dialog again by tag in the new instance and confirms it. With
 * WRITE_SETTINGS granted, the default ringtone becomes the song's URI. With the app op errored,
 * confirming opens the manage-write-settings screen for this package instead.
 */
package androidmusic.playerfreejz.util

import android.Manifest
import android.app.AppOpsManager
import android.os.Process
import android.content.Intent
import android.media.RingtoneManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidmusic.player.audio.MusicItem
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.fragment.ringtone.RingtoneDialog
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicUtilTest {
    private val item = MusicItem("content://media/external/audio/media/7", "Song 7", "Artist 7", "Album 7", 1000)
    /**
     * The controller is kept rather than its activity, because recreate() swaps in a new activity
     * instance that must be fetched again with get().
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    /** Asks for the ringtone, recreates the screen, and confirms in the dialog that comes back. */
    private fun confirmAfterRecreation(): FragmentActivity {
        MusicUtil.setAsRingtone(controller.get().supportFragmentManager, MusicUtil.asMusic(item))
        // Flushing shows the dialog before recreation, so it is part of the state the new activity
        // gets back.
        controller.get().supportFragmentManager.executePendingTransactions()
        controller.recreate()
        val activity = controller.get()
        // The dialog is looked up by tag in the new activity's manager, so finding it shows the
        // fragment was restored.
        val dialog = activity.supportFragmentManager.findFragmentByTag("setAsRingtone") as RingtoneDialog
        val view = dialog.requireDialog().window!!.decorView
        assertEquals("将《Song 7》设为来电铃声？", view.findViewById<TextView>(R.id.dialog_tv_message).text.toString())
        view.findViewById<View>(R.id.dialog_btn_ok).performClick()
        return activity
    }

    @Test
    fun setsThePlayingSongAsRingtoneWhenAllowed() {
        shadowOf(controller.get().application).grantPermissions(Manifest.permission.WRITE_SETTINGS)
        confirmAfterRecreation()
        assertEquals(item.uri, RingtoneManager.getActualDefaultRingtoneUri(controller.get(), RingtoneManager.TYPE_RINGTONE).toString())
    }

    @Test
    fun opensTheScreenThatAllowsItOtherwise() {
        val app = controller.get().application
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val activity = confirmAfterRecreation()
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.action)
        assertEquals("package:" + activity.packageName, intent.data.toString())
    }
}
