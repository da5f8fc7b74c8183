/*
 * Shows the current song's title, artist, position and length, and sends play, pause, skip and
 * seek commands to the player. It gets a PlayerViewModel scoped to this activity and passes it to
 * PlayerUtil.initPlayerViewModel with AppPlayerService. It then observes the view model's
 * LiveData, so each value the player publishes rewrites one view. The buttons and the seek bar
 * only call the view model's PlayerClient, so the screen keeps no playback state of its own.
 */
package androidmusic.playerfreejz.activity.player;

import android.os.Bundle;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidmusic.player.PlayerClient;
import androidmusic.player.lifecycle.PlayerViewModel;
import androidmusic.playerfreejz.R;
import androidmusic.playerfreejz.service.AppPlayerService;
import androidmusic.playerfreejz.util.PlayerUtil;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Locale;

/** The playing song with its progress, and the buttons that drive the player. */
public class PlayerActivity extends AppCompatActivity {

    /**
     * Whole seconds are kept and the rest is dropped: 125900 ms becomes 125 s, shown as "02:05".
     * Minutes never roll into hours, so 3725000 ms shows as "62:05". Locale.ROOT keeps the digits
     * the same whatever the device language.
     */
    private static String time(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        PlayerViewModel viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        // This runs before the client is read and before any LiveData is observed, so both use the
        // view model after it has been set up.
        PlayerUtil.initPlayerViewModel(this, viewModel, AppPlayerService.class);
        PlayerClient client = viewModel.getPlayerClient();

        TextView title = findViewById(R.id.player_tv_title);
        TextView artist = findViewById(R.id.player_tv_artist);
        TextView position = findViewById(R.id.player_tv_position);
        TextView duration = findViewById(R.id.player_tv_duration);
        SeekBar progress = findViewById(R.id.player_sb_progress);
        Button playPause = findViewById(R.id.player_btn_play_pause);

        viewModel.getTitle().observe(this, title::setText);
        viewModel.getArtist().observe(this, artist::setText);
        // The bar's max is the song length in milliseconds, so the progress set below and the
        // positions sent to seekTo use the same scale.
        viewModel.getDuration().observe(this, ms -> {
            progress.setMax(ms);
            duration.setText(time(ms));
        });
        viewModel.getPlayProgress().observe(this, ms -> {
            progress.setProgress(ms);
            position.setText(time(ms));
        });
        // The button is labelled with what a tap would do: pause while playing, play otherwise.
        viewModel.getPlaying().observe(this, playing -> playPause.setText(playing ? R.string.pause : R.string.play));

        playPause.setOnClickListener(v -> client.playPause());
        findViewById(R.id.player_btn_previous).setOnClickListener(v -> client.skipToPrevious());
        findViewById(R.id.player_btn_next).setOnClickListener(v -> client.skipToNext());
        findViewById(R.id.player_btn_back).setOnClickListener(v -> finish());
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int ms, boolean fromUser) {
                // The progress observer's setProgress also calls this listener, with fromUser
                // false. Only the user's drags are sent on; otherwise every progress update would
                // go back to the player as a seek.
                if (fromUser) {
                    client.seekTo(ms);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
