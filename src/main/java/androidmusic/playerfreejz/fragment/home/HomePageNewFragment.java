/*
 * Runs the home screen, with a mini player bar, a row of tiles that lead to other screens, and an
 * area that shows either a child MusicListFragment or a feed container, depending on whether audio
 * read permission is held. NavigationViewModel LiveData fills the player bar's title, artist,
 * progress and play/pause icon. A tile click stores a route code in AppConst.IsHomeScanSong and
 * the clicked view in saveView. showScanDialog then either navigates at once or shows
 * ScanLocalPopup, whose confirm path asks for permission and starts a scan. ScanSongEvent and
 * XXLEvent arrive on the main thread to navigate or reload the feed; registration happens in
 * onViewCreated and is undone in onDestroyView.
 */
package androidmusic.playerfreejz.fragment.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidmusic.player.PlayerClient;
import androidmusic.player.audio.MusicItem;
import androidmusic.player.lifecycle.PlayerViewModel;
import androidmusic.playerfreejz.AppConst;
import androidmusic.playerfreejz.R;
import androidmusic.playerfreejz.activity.navigation.NavigationViewModel;
import androidmusic.playerfreejz.activity.player.PlayerActivity;
import androidmusic.playerfreejz.csj.GMFeedSimpleAdTwoInitUtils;
import androidmusic.playerfreejz.csj.HDSAllAdsUtils;
import androidmusic.playerfreejz.csj.init.LZYInitCPAdsUtils;
import androidmusic.playerfreejz.dialog.MessageDialog;
import androidmusic.playerfreejz.dialog.PlaylistDialog;
import androidmusic.playerfreejz.dialog.ScanLocalPopup;
import androidmusic.playerfreejz.dialog.ScannerDialog;
import androidmusic.playerfreejz.event.ScanSongEvent;
import androidmusic.playerfreejz.event.XXLEvent;
import androidmusic.playerfreejz.fragment.musiclist.MusicListFragment;
import androidmusic.playerfreejz.service.AppPlayerService;
import androidmusic.playerfreejz.store.MusicStore;
import androidmusic.playerfreejz.util.DimenUtil;
import androidmusic.playerfreejz.util.MusicUtil;
import androidmusic.playerfreejz.util.PlayerUtil;
import androidmusic.playerfreejz.utils.UserInfoModel;
import androidmusic.playerfreejz.utils.xxperssion.PermissionInterceptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.google.common.base.Preconditions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageNewFragment extends Fragment {
    /**
     * Created only on the first-start path in onViewCreated; first_scan and onDestroyView cancel
     * it and set it back to null.
     */
    public Timer timer;
    /**
     * Picks READ_MEDIA_AUDIO on API 33 and above and READ_EXTERNAL_STORAGE below, and returns true
     * only when that permission is denied.
     */
    private boolean noPermission() {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                Manifest.permission.READ_MEDIA_AUDIO:Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(requireActivity(), permission)
                == PackageManager.PERMISSION_DENIED;
    }
    /**
     * Minimum gap in milliseconds between showAdCp1 calls from the play/pause button. Clicks at 0
     * s, 10 s and 31 s call it at 0 s and 31 s only.
     */
    private static final long INTERVAL = 30000L;
    /**
     * Preference key: shouldScanLocalMusic reads it with a default of true, and scanLocalMusic
     * writes false.
     */
    private static final String KEY_SCAN_LOCAL_MUSIC = "scan_local_music";
    private TextView tvTitle, tvArtist, my_tv_dj_number;
    private LinearLayout searchBar;
    private FrameLayout itemLocalMusic, itemMusicList, itemAlbum, itemArtist, itemHistory, itemFavorite, simple_container;
    private ImageButton btnPlayPause, ShowIBList;
    private ImageView music_float_block_albulm;
    /**
     * Stored so that onResume can reconnect the client; a null client makes that reconnect step do
     * nothing.
     */
    public void setPlayerClient(@Nullable PlayerClient client) {
        mPlayerClient = client;
    }
    @Nullable
    private PlayerClient mPlayerClient;

    private PlayerViewModel mPlayerViewModel;
    private ConstraintLayout cl_feed;
    private MusicListFragment mMusicListFragment;
    private ProgressBar durationPb;
    private int mIconCornerRadius;
    private NavigationViewModel mNavigationViewModel;
    private FragmentContainerView musicListContainer;
    /**
     * Last tile view clicked; it is passed to every navigation call in showScanDialog and
     * onMessageSong, and is still null if an event arrives before any click.
     */
    private View saveView;
    private LinearLayout  play_ll_block;
    /**
     * Empty means a size below 1, so a size of 0 counts as empty.
     */
    private boolean localMusicIsEmpty() {
        return MusicStore.getInstance().getLocalMusicList().getSize() < 1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.home_new_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Register the fragment on the bus to listen to EventBus
        EventBus.getDefault().register(this);

        // Below API 33 this checks MANAGE_EXTERNAL_STORAGE, while noPermission and
        // shouldShowRequestPermissionRationale check READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                Manifest.permission.READ_MEDIA_AUDIO:Manifest.permission.MANAGE_EXTERNAL_STORAGE;// 适配android 13

        tvTitle = view.findViewById(R.id.tvTitle);
        tvArtist = view.findViewById(R.id.tvArtist);
        searchBar = view.findViewById(R.id.searchBar);
        itemLocalMusic = view.findViewById(R.id.itemLocalMusic);
        itemMusicList = view.findViewById(R.id.itemMusicList);
        itemAlbum = view.findViewById(R.id.itemAlbum);
        btnPlayPause = view.findViewById(R.id.btnPlayPause);
        ShowIBList = view.findViewById(R.id.ShowIBList);
        music_float_block_albulm = view.findViewById(R.id.music_float_block_albulm);
        durationPb = view.findViewById(R.id.durationPb);
        simple_container =view.findViewById(R.id.feed_container_song_main);
        play_ll_block =view.findViewById(R.id.play_ll_block);
        musicListContainer =view.findViewById(R.id.musicListContainer);
        cl_feed =view.findViewById(R.id.cl_feed);
        // Must run before the next line, which reads mPlayerViewModel, and before any click
        // listener uses mNavigationViewModel.
        initAllViewModel();
        setPlayerClient(mPlayerViewModel.getPlayerClient());


        // The first-start poll runs only when is_original is true, the current channel flag is not
        // "0", and FIRST_START is still 0.
        if (AppConst.INSTANCE.is_original() && !"0".equals(UserInfoModel.getIsCurrChannel())) {
            if(UserInfoModel.getFIRST_START() == 0) {
                timer = new Timer();
                TimerTask  task = new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own background thread, so the check is
                        // posted to the main looper, where fragment state and views may be
                        // touched.
                        final Handler handler = new Handler(Looper.getMainLooper());
                        // 关键点 在主线程执行的任务
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Ticks that land after the fragment is detached are dropped
                                // instead of touching the activity.
                                if(!isAdded()) return;
                                if(getActivity()==null) return;
                                Log.e("run: ",UserInfoModel.getFIRST_CP_close2() +"  "+UserInfoModel.getFIRST_CP_close1());
                                // Both stored counters must equal 5. first_scan then cancels the
                                // timer, so this branch fires at most once per timer.
                                if(UserInfoModel.getFIRST_CP_close2() == 5 && UserInfoModel.getFIRST_CP_close1() == 5){
                                    first_scan();
                                }
                            }
                        });
                    }
                };
                // First tick has no delay, then one tick every 1000 ms until cancelled.
                timer.schedule(task, 0, 1000 );
            }
        }

        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isAdded()) return;
                saveView = v;
                // Route code 1 means search; the other tiles use 3 for local music, 5 for the
                // music list and 7 for album. showScanDialog reads the code.
                AppConst.IsHomeScanSong = 1;
                showScanDialog();
            }
        });
        itemLocalMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isAdded()) return;
                saveView = v;
                AppConst.IsHomeScanSong = 3;
                showScanDialog();

            }
        });
        itemMusicList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isAdded()) return;
                saveView = v;
                AppConst.IsHomeScanSong = 5;
                showScanDialog();

            }
        });

        itemAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isAdded()) return;
                saveView = v;
                AppConst.IsHomeScanSong = 7;
                showScanDialog();

            }
        });

        btnPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isAdded()) return;
                // Toggles playback only when the local music list has at least one song; otherwise
                // it shows a long toast.
                if(hasSongs()){
                    mNavigationViewModel.playPause();
                }else {
                    ToastUtils.showLong("当前没有歌曲播放");
                }
                // The throttle comes after the toggle, so playback always toggles and only
                // showAdCp1 is limited. lastClickTime starts at 0, so the first click always
                // passes.
                long currentTime = System.currentTimeMillis();
                if( currentTime - lastClickTime < INTERVAL){
                    return;
                }
                lastClickTime = currentTime;
                LZYInitCPAdsUtils.INSTANCE.showAdCp1(requireActivity(),"");
            }
        });
        ShowIBList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isAdded()) return;
              setRingTone();
            }
        });
        music_float_block_albulm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isAdded()) return;
            // Opens the full player screen from the album art in the mini player bar.
            startActivity(new Intent(getActivity(), PlayerActivity.class));
            }
        });
        mIconCornerRadius = DimenUtil.getDimenPx(getResources(), R.dimen.album_icon_corner_radius);
        // After recreation the child fragment manager has already restored MusicListFragment, so
        // it is reused and not added a second time under the same container.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.musicListContainer);
        if (fragment instanceof MusicListFragment) {
            mMusicListFragment = (MusicListFragment) fragment;
        } else {
            mMusicListFragment = MusicListFragment.newInstance(MusicStore.MUSIC_LIST_LOCAL_MUSIC);
            getChildFragmentManager().beginTransaction().add(R.id.musicListContainer, mMusicListFragment, "MusicList").commit();
        }

        // With permission, the list is shown and the scan prompt opens; without it, the feed
        // container is shown and filled by loadSimpleAll.
        if (XXPermissions.isGranted(requireActivity(), permission)) {
            musicListContainer.setVisibility(View.VISIBLE);
            cl_feed.setVisibility(View.GONE);
            scanMusic();

        }else {
            musicListContainer.setVisibility(View.GONE);
            cl_feed.setVisibility(View.VISIBLE);
            HDSAllAdsUtils.INSTANCE.loadSimpleAll(requireActivity(),"",simple_container);
        }

    }
    private long lastClickTime =0;
    /**
     * Checks the same permission as noPermission, chosen by API level, and returns true when the
     * system would show a rationale.
     */
    private boolean shouldShowRequestPermissionRationale() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.READ_MEDIA_AUDIO);
        }

        return ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
    }



    private void scanMusic() {
            // The positive button opens ScannerDialog, with the empty-list flag taken when the
            // button is clicked, not when the dialog is built.
            new MessageDialog.Builder(requireActivity())
                    .setMessage(R.string.message_scan_local_music)
                    .setPositiveButtonClickListener((dialog, which) -> ScannerDialog.newInstance(localMusicIsEmpty())
                            .show(getChildFragmentManager(), "scanMusic"))
                    .build()
                    .show(getChildFragmentManager(), "messageScanMusic");
    }

    private void scanLocalMusic() {
        // Writes false under KEY_SCAN_LOCAL_MUSIC so shouldScanLocalMusic then returns false, and
        // shows ScannerDialog on the activity's fragment manager instead of this fragment's child
        // manager.
        requireActivity().getPreferences(Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_SCAN_LOCAL_MUSIC, false).apply();
        ScannerDialog.newInstance(true, true)
                .show(requireActivity().getSupportFragmentManager(), "scannerDialog");
    }
    public  void setRingTone()  {
        final MusicItem item = mPlayerViewModel.getPlayerClient().getPlayingMusicItem();
        // Nothing is playing, so there is no item to set as a ringtone.
        if (item == null) {
            return;
        }
        setAsRingtone(item);
    }
    private void setAsRingtone(MusicItem item) {
        MusicUtil.setAsRingtone(getChildFragmentManager(), MusicUtil.asMusic(item));
    }


    // Scan local music if permitted, otherwise ask for the storage permission
    private void requestLocalMusicScan() {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                Manifest.permission.READ_MEDIA_AUDIO:Manifest.permission.MANAGE_EXTERNAL_STORAGE;// 适配android 13
        // With permission held, scanning starts directly; otherwise the stored request counter
        // decides between a settings dialog and a new request.
        if (XXPermissions.isGranted(requireActivity(), permission)) {
            scanLocalMusic();
        }else {
            Log.e("ScanLocalSQ: ",UserInfoModel.getAPPLY_ONECE()+"" );
            // onDenied stores 5, so after one denial every later attempt shows a dialog whose
            // positive button opens the permission settings page, instead of asking again.
            if(UserInfoModel.getAPPLY_ONECE()==5){
                new AlertDialog.Builder(requireContext()).setTitle("未授权").setMessage("您未授予访问文件权限，暂无法使用该功能，清前往授权")
                        .setPositiveButton("前往授权",
                                (dialog, which) -> XXPermissions.startPermissionActivity(requireContext()))
                        .setNegativeButton("取消",null)
                        .show();
            }else {
                // PermissionInterceptor is given a title and a message explaining the storage
                // request, and the callback below handles the result.
                XXPermissions.with(requireActivity())
                        // 申请单个权限
                        .permission(permission)
                        .interceptor(new PermissionInterceptor("相关权限说明", "获取存储空间权限，用于获取您手机内的音频文件信息"))
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                // A grant swaps the feed for the music list, then opens both the
                                // scan message dialog and a ScannerDialog.
                                musicListContainer.setVisibility(View.VISIBLE);
                                cl_feed.setVisibility(View.GONE);
                                scanMusic();
                                scanLocalMusic();

                            }
                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                // Marks that one request has been denied; the check above reads
                                // this value on the next attempt.
                                UserInfoModel.setAPPLY_ONECE(5L);
                                OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                            }
                        });
            }

        }

    }


    /**
     * Same test as localMusicIsEmpty, inverted; the result is a boxed Boolean.
     */
    public Boolean hasSongs(){
        int count = MusicStore.getInstance().getLocalMusicList().getSize();
      if(count >= 1){
          return true;
      }
          return false;
    }



    /**
     * Reloads the page feed ad when an event of type 0 arrives.
     * @param xxlEvent
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSimple(XXLEvent xxlEvent) {
        Log.e("tttt","Home 信息流：" + xxlEvent.getType());
       // Other event types are ignored here.
       int type = xxlEvent.getType();
       if(type == 0){
           // Loads unless all three hold: permission denied, local list empty, and rationale due.
           // Denied, empty and rationale true skips loading; a granted permission always loads.
           if(!noPermission() || !localMusicIsEmpty() || !shouldShowRequestPermissionRationale() ){
               HDSAllAdsUtils.INSTANCE.loadSimpleAll(requireActivity(),"",simple_container);
           }
       }

    }

    public void first_scan(){
        //初次权限申请
        Log.e("first_scan: ",UserInfoModel.getFIRST_START()+"" );
        // Stops the poll, since this is called from the timer's main-thread runnable and must not
        // repeat.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        // A zero delay still defers the click to a later main-loop message, and the guards check
        // again that the fragment and views are still attached.
        handler.postDelayed(new Runnable(){
            public void run() {
                    if(!isAdded()) return ;
                    if( getActivity()==null) return ;
                    if(isDetached()) return ;
                    if(itemLocalMusic==null) return ;
                    // Runs the local-music tile listener, which sets route code 3 and calls
                    // showScanDialog, as if the user had tapped it.
                    itemLocalMusic.performClick();
                    // With FIRST_START set to 1, the next onViewCreated skips creating the timer.
                    UserInfoModel.setFIRST_START(1L);

            }
        }, 0 );
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reconnects only a client that exists and has lost its connection, for example after the
        // fragment comes back from the background.
        if(mPlayerClient != null && !mPlayerClient.isConnected()){
            mPlayerClient.connect();
        }
    }

    private void initAllViewModel(){
        // View models are scoped to this fragment, so a new fragment instance gets new ones.
        ViewModelProvider provider = new ViewModelProvider(this);
        mPlayerViewModel = provider.get(PlayerViewModel.class);
        mNavigationViewModel = provider.get(NavigationViewModel.class);
        PlayerUtil.initPlayerViewModel(requireActivity(), mPlayerViewModel, AppPlayerService.class);

        initNavigationViewModel();
    }

    private void initNavigationViewModel() {
        // Skips a second init when the view model was already set up, so the LiveData observers
        // below are not added twice.
        if (mNavigationViewModel.isInitialized()) {
            return;
        }

        mNavigationViewModel.init(mPlayerViewModel);

        // Each observer is tied to the activity's lifecycle and writes one LiveData value straight
        // into its view.
        mNavigationViewModel.getSecondaryText().observe(requireActivity(), text -> {
            tvArtist.setText(text);
        });
        mNavigationViewModel.getMusicTitle().observe(requireActivity(), text -> {
            tvTitle.setText(text);
        });
        mNavigationViewModel.getDuration().observe(requireActivity(), duration -> {
            durationPb.setMax(duration);
        });
        mNavigationViewModel.getPlayProgress().observe(requireActivity(), progress -> {
            durationPb.setProgress(progress);
        });
        mNavigationViewModel.getPlayPauseDrawable().observe(requireActivity(), drawable -> {
            btnPlayPause.setImageResource(drawable);
        });
    }
    private  void observerPlayingMusicItem(){
        // Passes the URI of each emitted playing item to loadMusicIcon.
        mPlayerViewModel.getPlayingMusicItem().observe(requireActivity(), item -> loadMusicIcon(item.getUri()));
    }
    private void loadMusicIcon(String uri) {
    }
    private boolean shouldScanLocalMusic() {
        // Defaults to true until scanLocalMusic has written false.
        return requireActivity().getPreferences(Context.MODE_PRIVATE)
                .getBoolean(KEY_SCAN_LOCAL_MUSIC, true);
    }

    @SuppressLint("UseRequireInsteadOfGet")
    public void showPlaylist(View v) {
        GMFeedSimpleAdTwoInitUtils.INSTANCE .initSimpleAd4(requireActivity());
        // A null v throws here, after initSimpleAd4 has already run.
        Preconditions.checkNotNull(v);
        PlaylistDialog.newInstance().show(requireActivity().getSupportFragmentManager(), "Playlist");
    }
    /**
     * Response to scanning local music
     *
     * @param scanSongEvent
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSong(ScanSongEvent scanSongEvent) {

        // Types 1, 3, 5 and 7 match the tile route codes, 2 opens the player, and 9 shows the
        // music list and prompts a scan; other types do nothing.
        if(scanSongEvent.getType() == 1){
            mNavigationViewModel.navigateToSearch(saveView);

        }else  if(scanSongEvent.getType() == 2){
            mNavigationViewModel.navigateToPlayer(saveView);

        } else  if(scanSongEvent.getType() == 3){
            mNavigationViewModel.navigateToLocalMusic(saveView);
        }
        else  if(scanSongEvent.getType() == 5){
            mNavigationViewModel.navigateToMusicListBrowser(saveView);
        }
        else  if(scanSongEvent.getType() == 7){
            mNavigationViewModel.navigateToAlbum(saveView);
        }else  if(scanSongEvent.getType() == 9){
            // 申请完权限后显示本地音乐列表并扫描
            musicListContainer.setVisibility(View.VISIBLE);
            // Hides the feed container so only the music list shows.
            cl_feed.setVisibility(View.GONE);
            scanMusic();
        }
    }

    /**
     * Kept so that a second tile click while the popup is showing does not open another one.
     */
    BasePopupView scanPopupView;
    private void showScanDialog() {
        // A popup is already on screen, so the click is ignored.
        if (scanPopupView != null && scanPopupView.isShow()) {
            return;
        }
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                Manifest.permission.READ_MEDIA_AUDIO:Manifest.permission.MANAGE_EXTERNAL_STORAGE;
        // With permission held, the tile code routes straight to its destination. Code 3 still
        // goes through requestLocalMusicScan to scan. Any other code falls through to the popup.
        if (XXPermissions.isGranted(requireActivity(), permission)) {
           if(AppConst.IsHomeScanSong ==1 ){
                mNavigationViewModel.navigateToSearch(saveView);
                return;
            }else if(AppConst.IsHomeScanSong ==2 ){
                mNavigationViewModel.navigateToPlayer(saveView);
                return;
            }else if(AppConst.IsHomeScanSong ==8 ){
               mNavigationViewModel.navigateToHistory(saveView);
               return;
           }else if(AppConst.IsHomeScanSong ==4 ){
               mNavigationViewModel.navigateToFavorite(saveView);
               return;
           }else if(AppConst.IsHomeScanSong ==3 ){
               requestLocalMusicScan();
               return;
           }else if(AppConst.IsHomeScanSong ==5 ){
               mNavigationViewModel.navigateToMusicListBrowser(saveView);
               return;
           }else if(AppConst.IsHomeScanSong ==6 ){
               mNavigationViewModel.navigateToArtistBrowser(saveView);
               return;
           }else if(AppConst.IsHomeScanSong ==7 ){
               mNavigationViewModel.navigateToAlbum(saveView);
               return;
           }
        }
        // Not granted, or no known target: show the scan prompt
        ScanLocalPopup scanLocalPopup =new ScanLocalPopup(requireActivity());
        // Confirm goes through the permission flow; cancel calls LZYInitCPAdsUtils.showAdCp4.
        scanLocalPopup.setListener(new  ScanLocalPopup.OnScanLocalListener() {
            @Override
            public void ok() {
                requestLocalMusicScan();
            }

            @Override
            public void cancel() {
                LZYInitCPAdsUtils.INSTANCE.showAdCp4(requireActivity(),"");
            }
        });
        // Auto dismiss, back press and outside touch are all turned off, so only ScanLocalPopup's
        // own actions can close it.
        scanPopupView  =  new XPopup.Builder(requireContext())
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
        // Stops the poll so no posted check runs against a destroyed view.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // 检查是否注册了事件总线，如果有则取消注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }



}
