/*
 * Exercises the app's message, input and bottom menu dialog builders inside a FragmentActivity.
 * show adds each dialog fragment, runs the pending transaction at once and returns the dialog
 * window's decor view. The tests read that view's texts with textsOf and click its buttons. They
 * check the listener arguments, that confirming dismisses, that a show refused while the activity
 * is stopped can be retried later, and that the input dialog's validator blocks bad playlist
 * names.
 */
package androidmusic.playerfreejz.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidmusic.playerfreejz.R
import androidmusic.playerfreejz.store.MusicStore
import androidmusic.playerfreejz.textsOf
import androidmusic.playerfreejz.util.InputValidator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogBuildersTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(dialog: DialogFragment): View {
        dialog.show(activity.supportFragmentManager, "dialog")
        activity.supportFragmentManager.executePendingTransactions()
        // requireDialog works here only because the transaction above has already run.
        return dialog.requireDialog().window!!.decorView
    }

    @Test
    fun messageDialogShowsItsTextsAndConfirmRunsTheListener() {
        val answers = mutableListOf<Int>()
        // setTitle takes a plain string and setMessage a string resource; both come before the
        // cancel and confirm labels in the view text.
        val dialog = MessageDialog.Builder(activity).setTitle("跑步")
            .setMessage(R.string.message_delete_music_list)
            .setPositiveButtonClickListener { _, which -> answers += which }.build()
        val view = show(dialog)
        assertEquals("跑步 确定删除这个歌单吗？ 取消 确定", textsOf(view))
        view.findViewById<View>(R.id.dialog_btn_ok).performClick()
        // The listener receives DialogInterface.BUTTON_POSITIVE as which.
        assertEquals(listOf(android.content.DialogInterface.BUTTON_POSITIVE), answers)
        // The dismiss is a fragment transaction; once it runs, the fragment no longer holds a
        // dialog.
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(dialog.dialog)
    }

    @Test
    fun aShowRefusedAfterTheScreenStoppedLeavesTheDialogFreeToShowLater() {
        // The activity is paused and stopped before the first show.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().pause().stop()
        val dialog = MessageDialog.Builder(screen.get()).setMessage(R.string.message_delete_music_list).build()
        // This show overload takes the activity itself; while stopped it declines without throwing
        // and the dialog stays hidden.
        dialog.show(screen.get())
        assertFalse(dialog.isShowing())
        // After start and resume, the same instance can still be shown.
        screen.start().resume()
        dialog.show(screen.get())
        screen.get().supportFragmentManager.executePendingTransactions()
        assertTrue(dialog.requireDialog().isShowing)
    }

    @Test
    fun inputDialogHandsOnOnlyANameTheValidatorTakes() {
        // A list named 跑步 already exists, so the preset text is a duplicate.
        MusicStore.getInstance().createCustomMusicList("跑步")
        val names = mutableListOf<String>()
        val dialog = InputDialog.Builder(activity).setTitle(R.string.title_create_music_list)
            .setHint(R.string.hint_music_list_title).setText("跑步")
            .setOnInputConfirmListener(InputValidator(activity)) { names += it }.build()
        val view = show(dialog)
        val input = view.findViewById<EditText>(R.id.dialog_et_input)
        assertEquals("歌单名称", input.hint.toString())
        val error = view.findViewById<TextView>(R.id.dialog_tv_error)
        // Each pair is an input and the error the validator shows: a duplicate, blank text, and a
        // reserved name equal to the store's local list key.
        for ((text, why) in listOf("跑步" to "已有同名歌单", "  " to "歌单名称不能为空", "__local_music" to "不能使用这个名称")) {
            input.setText(text)
            view.findViewById<View>(R.id.dialog_btn_ok).performClick()
            assertEquals(why, error.text.toString())
        }
        assertTrue(names.isEmpty())
        // Surrounding spaces are trimmed before the name is handed on, e.g. " 晚安 " arrives as
        // "晚安".
        input.setText(" 晚安 ")
        view.findViewById<View>(R.id.dialog_btn_ok).performClick()
        assertEquals(listOf("晚安"), names)
    }

    @Test
    fun bottomMenuShowsItsItemsAndHandsOnTheTappedIndex() {
        val taps = mutableListOf<Int>()
        // The listener gets the dialog and the item index in the order items were added, and must
        // dismiss the dialog itself.
        val dialog = BottomMenuDialog.Builder(activity).setTitle("跑步")
            .addMenuItem(R.drawable.ic_menu_item_rename_music_list, R.string.menu_item_rename_music_list)
            .addMenuItem(R.drawable.ic_menu_item_remove, R.string.menu_item_delete_music_list)
            .setOnMenuItemClickListener { d, which -> taps += which; d.dismiss() }.build()
        val view = show(dialog)
        val items = view.findViewById<ViewGroup>(R.id.dialog_menu_items)
        assertEquals("跑步 重命名 删除歌单", textsOf(view))
        // createdFromResId shows that item 1's icon came from the resource given for it.
        assertEquals(R.drawable.ic_menu_item_remove,
            shadowOf(items.getChildAt(1).findViewById<ImageView>(R.id.menu_iv_icon).drawable).createdFromResId)
        items.getChildAt(1).performClick()
        assertEquals(listOf(1), taps)
    }
}
