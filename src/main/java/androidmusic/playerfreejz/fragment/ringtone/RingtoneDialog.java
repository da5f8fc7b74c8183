/*
 * Confirms and applies setting a song as the default phone ringtone. newInstance puts the song in
 * a plain field, and onDialog copies it into a RingtoneViewModel scoped to this dialog. The title,
 * message and confirm steps all read the song from that view model. When the system recreates the
 * dialog, the field is null because newInstance is not called, so the copy is skipped and the song
 * stored earlier is used.
 */
package androidmusic.playerfreejz.fragment.ringtone;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;

import androidmusic.playerfreejz.R;
import androidmusic.playerfreejz.dialog.MessageDialog;
import androidmusic.playerfreejz.store.Music;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Asks to confirm setting a song as the ringtone. The song is kept in RingtoneViewModel, so the
 * dialog still knows it after being recreated.
 */
public class RingtoneDialog extends MessageDialog {
    private Music mMusic;
    private RingtoneViewModel mViewModel;

    public static RingtoneDialog newInstance(Music music) {
        RingtoneDialog dialog = new RingtoneDialog();
        dialog.mMusic = music;
        return dialog;
    }

    @Override
    public void onDialog(Dialog dialog) {
        // onDialog must run before getMessageText or onConfirmed, because both dereference
        // mViewModel.
        mViewModel = new ViewModelProvider(this).get(RingtoneViewModel.class);
        if (mMusic != null) {
            mViewModel.setRingtoneMusic(mMusic);
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_set_as_ringtone);
    }

    @Override
    protected String getMessageText() {
        return getString(R.string.message_set_as_ringtone, mViewModel.getRingtoneMusic().getTitle());
    }

    /** Sets the ringtone when the app may write system settings, else opens the screen that allows it. */
    @Override
    protected void onConfirmed() {
        Context context = requireContext();
        Music music = mViewModel.getRingtoneMusic();
        // In the else path nothing is set and no toast shows, so after granting the permission the
        // user has to confirm again.
        if (Settings.System.canWrite(context)) {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, Uri.parse(music.getUri()));
            ToastUtils.showLong(R.string.ringtone_set);
        } else {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + context.getPackageName())));
        }
    }
}
