package androidmusic.playerfreejz.fragment.ringtone;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidmusic.playerfreejz.R;
import androidmusic.playerfreejz.dialog.RootDialog;
import androidmusic.playerfreejz.store.Music;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Asks to confirm setting a song as the ringtone. The song is kept in RingtoneViewModel, so the
 * dialog still knows it after being recreated.
 */
public class RingtoneDialog extends RootDialog {
    private Music mMusic;
    private RingtoneViewModel mViewModel;

    public static RingtoneDialog newInstance(Music music) {
        RingtoneDialog dialog = new RingtoneDialog();
        dialog.mMusic = music;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_message;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onDialog(Dialog dialog) {
        mViewModel = new ViewModelProvider(this).get(RingtoneViewModel.class);
        if (mMusic != null) {
            mViewModel.setRingtoneMusic(mMusic);
        }
    }

    @Override
    public void initView(View view) {
        Music music = mViewModel.getRingtoneMusic();
        ((TextView) view.findViewById(R.id.dialog_tv_title)).setText(R.string.title_set_as_ringtone);
        ((TextView) view.findViewById(R.id.dialog_tv_message)).setText(getString(R.string.message_set_as_ringtone, music.getTitle()));
        view.findViewById(R.id.dialog_btn_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.dialog_btn_ok).setOnClickListener(v -> {
            Context context = requireContext();
            dismiss();
            setAsRingtone(context, music);
        });
    }

    /** Sets the ringtone when the app may write system settings, else opens the screen that allows it. */
    private static void setAsRingtone(Context context, Music music) {
        if (Settings.System.canWrite(context)) {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, Uri.parse(music.getUri()));
            ToastUtils.showLong(R.string.ringtone_set);
        } else {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + context.getPackageName())));
        }
    }
}
