/*
 * Binds a PlayerViewModel to a new PlayerClient for the given service only once, then starts that
 * client's connection.
 */
package androidmusic.playerfreejz.util;

import android.content.Context;

import androidmusic.player.PlayerClient;
import androidmusic.player.PlayerService;
import androidmusic.player.lifecycle.PlayerViewModel;

public final class PlayerUtil {
    private PlayerUtil() {}

    /** Gives the view model a client of the service, connected; a view model that has one keeps it. */
    public static void initPlayerViewModel(Context context, PlayerViewModel playerViewModel,
                                           Class<? extends PlayerService> serviceClass) {
        // A view model outlives configuration changes, so this guard keeps it from receiving a
        // second client.
        if (playerViewModel.isInitialized()) {
            return;
        }
        PlayerClient client = PlayerClient.newInstance(context, serviceClass);
        playerViewModel.init(client);
        client.connect();
    }
}
