/*
 * Shows three tiles (favorite, artist, history), each of which leads to another screen only after
 * audio-file access has been granted. A tap stores the tapped view in saveView and a destination
 * code in the shared static AppConst.IsHomeScanSong, then calls showScanDialog. With permission
 * granted, that code picks the NavigationViewModel call at once; otherwise a modal ScanLocalPopup
 * is shown. A later ScanSongEvent navigates from the same saveView using the event's code, and an
 * XXLEvent of type 1 reloads the feed container. EventBus subscription spans from onViewCreated to
 * onDestroyView, and onResume connects the player client if one was set.
 */
package androidmusic.playerfreejz.fragment.home;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidmusic.player.PlayerClient;
import androidmusic.playerfreejz.AppConst;
import androidmusic.playerfreejz.R;
import androidmusic.playerfreejz.activity.navigation.NavigationViewModel;
import androidmusic.playerfreejz.csj.HDSAllAdsUtils;
import androidmusic.playerfreejz.csj.init.LZYInitCPAdsUtils;
import androidmusic.playerfreejz.dialog.ScanLocalPopup;
import androidmusic.playerfreejz.dialog.ScannerDialog;
import androidmusic.playerfreejz.event.ScanSongEvent;
import androidmusic.playerfreejz.event.XXLEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRecordFragment extends Fragment {
    /**
     * Stays null until setPlayerClient is called; onResume skips connecting while it is null.
     */
    @Nullable
            private PlayerClient mPlayerClient;
    private FrameLayout simple_container;
    private static final String KEY_SCAN_LOCAL_MUSIC = "scan_local_music";
    private FrameLayout itemFavorite ;
    private FrameLayout itemArtist;

    private FrameLayout itemHistory;
    private NavigationViewModel mNavigationViewModel;
    private View saveView;
    /**
     * Holds the last popup built by showScanDialog, so a second tap while it is showing returns
     * early instead of stacking another.
     */
    BasePopupView scanPopupView;

    private long lastClickTime = 0; // 上次点击时间

    /**
     * Must be called before onResume for the client to be connected on resume; passing null turns
     * that connect step off.
     */
    public void setPlayerClient(@Nullable PlayerClient playerClient) {
        mPlayerClient = playerClient;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_record_fragment, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view and container fields exist.
        EventBus.getDefault().register(this);
        itemFavorite=view.findViewById(R.id.itemFavorite);
        itemArtist=view.findViewById(R.id.itemArtist);
        itemHistory=view.findViewById(R.id.itemHistory);

        simple_container=view.findViewById(R.id.feed_container_song_main);



        // Must run before any click or event handler, since all of them dereference
        // mNavigationViewModel.
        initAllViewModel();

        itemFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showScanDialog calls requireActivity and requireContext, which throw
                // IllegalStateException once the fragment is detached.
                if (!isAdded()) return;

                // Both the view and the code are kept, because navigation may happen later in
                // onMessageSong rather than right away; code 4 maps to favorite in both places.
                saveView=v;
                AppConst.IsHomeScanSong=4;
                showScanDialog();
            }
        });

        itemArtist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) return;

                saveView=v;
                AppConst.IsHomeScanSong=6;
                showScanDialog();
            }
        });

        itemHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) return;

                saveView=v;
                AppConst.IsHomeScanSong=8;
                showScanDialog();
            }
        });


    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSimple(XXLEvent messageEvent) {
        // Only type 1 reloads the feed container; any other type is ignored.
        if (messageEvent.getType()==1){
            //刷新广告了
            HDSAllAdsUtils.INSTANCE.loadSimpleAll(requireActivity(),"",simple_container);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isConnected check stops every resume from opening a new connection.
        if (mPlayerClient != null && !mPlayerClient.isConnected()) {
            mPlayerClient.connect();
        }
    }

    /**
     * 初始化ViewModel
     */
    private void initAllViewModel() {

        // Scoped to this fragment, so the same instance is returned for its lifetime and is not
        // shared with the activity.
        mNavigationViewModel= new ViewModelProvider(this).get(NavigationViewModel.class);


    }


    private void scanLocalMusic() {
        // Writes false under KEY_SCAN_LOCAL_MUSIC in the activity's own preferences, then shows
        // ScannerDialog on the activity's fragment manager.
        requireActivity()
                .getPreferences(Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_SCAN_LOCAL_MUSIC, false)
                .apply();
        ScannerDialog.newInstance(true, true)
                .show(requireActivity().getSupportFragmentManager(), "scannerDialog");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSong(ScanSongEvent messageEvent) {
        // Codes match the tile listeners: 4 favorite, 6 artist, 8 history; any other type does
        // nothing. If no tile has been tapped yet, saveView is null and is passed on as null.
        if (messageEvent.getType()==4) {
            mNavigationViewModel.navigateToFavorite(saveView);
        } else if (messageEvent.getType()==6) {
            mNavigationViewModel.navigateToArtistBrowser(saveView);
        }
        else if (messageEvent.getType()==8) {
            mNavigationViewModel.navigateToHistory(saveView);
        }
    }


    private void showScanDialog(){

        // Returns while the previous popup is still visible, so repeated taps cannot open several.
        if (scanPopupView!=null) {
            if (scanPopupView.isShow()) {
                return;
            }
        }



        String[] scanPermissions;
        // API 33 and later checks READ_MEDIA_AUDIO; older versions check MANAGE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            scanPermissions=new String[]{Manifest.permission.READ_MEDIA_AUDIO};
        }else {
            scanPermissions=new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        }

        if (XXPermissions.isGranted(requireActivity(), scanPermissions)){

            // Reads the static code, so whichever screen set it last decides. Code 3 returns with
            // no navigation and no popup; a code with no case here falls through to the popup even
            // when permission is granted.
            switch (AppConst.IsHomeScanSong){
                case 2:
                    mNavigationViewModel.navigateToPlayer(saveView);
                    return;
                case 4:
                    mNavigationViewModel.navigateToFavorite(saveView);
                    return;
                case 5:
                    mNavigationViewModel.navigateToMusicListBrowser(saveView);
                    return;
                case 6:
                    mNavigationViewModel.navigateToArtistBrowser(saveView);
                    return;
                case 7:
                    mNavigationViewModel.navigateToAlbum(saveView);
                    return;
                case 8:
                    mNavigationViewModel.navigateToHistory(saveView);
                    return;
                case 3:
                    return;
            }

        }

        // Reached when permission is missing or the code has no case above.
        ScanLocalPopup scanLocalPopup=new ScanLocalPopup(requireActivity());
        scanLocalPopup.setListener(new ScanLocalPopup.OnScanLocalListener() {
            @Override
            public void ok() {
            }

            @Override
            public void cancel() {
                // Cancel hands the activity to LZYInitCPAdsUtils.showAdCp4.
                LZYInitCPAdsUtils.INSTANCE.showAdCp4(requireActivity(),"");

            }
        });

        // Auto-dismiss, back press and outside touch are all disabled, so only the popup's own
        // buttons can close it.
        scanPopupView=new XPopup.Builder(requireContext())
                .autoOpenSoftInput(false)
                .autoDismiss(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(scanLocalPopup)
                .show();



    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels and clears the timer along with the view.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // The isRegistered check makes this step run only when the fragment is actually
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public Timer timer;
    private static final long INTERVAL = 30 * 1000; // 30秒
}
