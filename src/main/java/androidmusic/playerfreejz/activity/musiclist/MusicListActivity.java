/*
 * Takes a list name and a title as extras, shows the title in the shared fragment-host layout, and
 * passes the name to MusicListFragment. extras() builds the extras alone, so callers that start
 * the activity another way, such as NavigationViewModel, use the same keys.
 */
package androidmusic.playerfreejz.activity.musiclist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidmusic.playerfreejz.R;
import androidmusic.playerfreejz.fragment.musiclist.MusicListFragment;

import androidx.appcompat.app.AppCompatActivity;

/** One music list by name (the local music, the favorites or a playlist) under its title. */
public class MusicListActivity extends AppCompatActivity {
    private static final String EXTRA_NAME = "music_list_name";
    private static final String EXTRA_TITLE = "title";

    /**
     * An Intent with no target that serves as a bundle of extras for putExtras.
     */
    public static Intent extras(String name, String title) {
        return new Intent().putExtra(EXTRA_NAME, name).putExtra(EXTRA_TITLE, title);
    }

    public static void start(Context context, String name, String title) {
        context.startActivity(new Intent(context, MusicListActivity.class).putExtras(extras(name, title)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        ((TextView) findViewById(R.id.host_tv_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(R.id.host_iv_back).setOnClickListener(v -> finish());
        // Added only on first creation; on recreation the fragment manager restores the fragment
        // along with its arguments.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.host_container, MusicListFragment.newInstance(getIntent().getStringExtra(EXTRA_NAME)))
                    .commit();
        }
    }
}
