/*
 * Keeps the chosen ringtone Music in a ViewModel, so the selection survives configuration changes
 * of the screen that owns it.
 */
package androidmusic.playerfreejz.fragment.ringtone;

import androidmusic.playerfreejz.store.Music;

import androidx.lifecycle.ViewModel;

public class RingtoneViewModel extends ViewModel {

    public Music mRingtoneMusic;

    public Music getRingtoneMusic() {
        return mRingtoneMusic;
    }

    public void setRingtoneMusic(Music mRingtoneMusic) {
        this.mRingtoneMusic = mRingtoneMusic;
    }

}
