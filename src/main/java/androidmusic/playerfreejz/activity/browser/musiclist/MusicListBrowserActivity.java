/*
 * Hosts SongListFragment in the shared fragment-host layout under the music list title; the back
 * icon finishes the activity.
 */
package androidmusic.playerfreejz.activity.browser.musiclist;

import android.os.Bundle;
import android.widget.TextView;

import androidmusic.playerfreejz.R;
import androidmusic.playerfreejz.fragment.home.SongListFragment;

import androidx.appcompat.app.AppCompatActivity;

/** The user's playlists, as the playlist tab shows them. */
public class MusicListBrowserActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        ((TextView) findViewById(R.id.host_tv_title)).setText(R.string.music_list);
        findViewById(R.id.host_iv_back).setOnClickListener(v -> finish());
        // Added only on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.host_container, new SongListFragment()).commit();
        }
    }
}
