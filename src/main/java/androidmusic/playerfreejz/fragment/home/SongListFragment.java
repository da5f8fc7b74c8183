/*
 * Lists the user's music lists in a RecyclerView fed by MusicListBrowserViewModel's LiveData, with
 * dialogs to create, rename and delete a list. Favorite and history tiles use the same gated flow
 * as the home tiles: the tapped view and a code go into saveView and AppConst.IsHomeScanSong, and
 * showScanDialog either navigates or shows a modal ScanLocalPopup. requestLocalMusicScan runs the
 * scan when permission is held, asks for it through XXPermissions otherwise, and after a recorded
 * denial shows an alert that opens the permission settings. XXLEvent type 1 reloads the ad
 * container, and EventBus subscription lasts from onViewCreated to onDestroyView.
 */
package androidmusic.playerfreejz.fragment.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidmusic.playerfreejz.AppConst;
import androidmusic.playerfreejz.R;
import androidmusic.playerfreejz.activity.browser.musiclist.MusicListBrowserAdapter;
import androidmusic.playerfreejz.activity.browser.musiclist.MusicListBrowserViewModel;
import androidmusic.playerfreejz.activity.favorite.FavoriteMusicListViewModel;
import androidmusic.playerfreejz.activity.history.HistoryViewModel;
import androidmusic.playerfreejz.activity.navigation.NavigationViewModel;
import androidmusic.playerfreejz.csj.HDSAllAdsUtils;
import androidmusic.playerfreejz.csj.init.LZYInitCPAdsUtils;
import androidmusic.playerfreejz.dialog.BottomMenuDialog;
import androidmusic.playerfreejz.dialog.InputDialog;
import androidmusic.playerfreejz.dialog.MessageDialog;
import androidmusic.playerfreejz.dialog.ScanLocalPopup;
import androidmusic.playerfreejz.dialog.ScannerDialog;
import androidmusic.playerfreejz.event.XXLEvent;
import androidmusic.playerfreejz.store.MusicList;
import androidmusic.playerfreejz.store.MusicStore;
import androidmusic.playerfreejz.util.InputValidator;
import androidmusic.playerfreejz.utils.UserInfoModel;
import androidmusic.playerfreejz.utils.xxperssion.PermissionInterceptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SongListFragment extends Fragment {

    private static final String KEY_SCAN_LOCAL_MUSIC = "scan_local_music";

    /**
     * Supplies the list data and carries out create, rename and delete; the adapter observes its
     * LiveData.
     */
    private MusicListBrowserViewModel mViewModel;
    private RecyclerView rvMusicListBrowser;
    private MusicListBrowserAdapter mAdapter;
    private ImageView addGedan;
    private FrameLayout simple_container;
    private NavigationViewModel mNavigationViewModel;
    private TextView textView1;
    private TextView textView2;
    private ConstraintLayout itemFavorite ;
    private ConstraintLayout itemHistory;
    private View saveView;
    /**
     * Last popup from showScanDialog, kept so an open popup blocks a second one.
     */
    BasePopupView scanPopupView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_song_list, container, false);
    }
    @Override
    public void onResume() {
        super.onResume();

        // Because the provider is scoped to this fragment, each resume gets back the same
        // ViewModel instances rather than new ones.
        ViewModelProvider provider = new ViewModelProvider(this);
        HistoryViewModel mHistoryViewModel = provider.get(HistoryViewModel.class);

        FavoriteMusicListViewModel favoriteViewModel = provider.get(FavoriteMusicListViewModel.class);
        // The favorite list is keyed by MUSIC_LIST_FAVORITE, and init runs again on every resume.
        favoriteViewModel.init(MusicStore.MUSIC_LIST_FAVORITE);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before initRecyclerView, which reads its LiveData.
        mViewModel = new ViewModelProvider(this).get(MusicListBrowserViewModel.class);

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // already active.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }



        rvMusicListBrowser=view.findViewById(R.id.rvMusicListBrowser);
        simple_container=view.findViewById(R.id.simple_container);
        addGedan=view.findViewById(R.id.add_gedan);
        itemFavorite=view.findViewById(R.id.constraintLayout);
        itemHistory=view.findViewById(R.id.zhuijing);
        textView1=view.findViewById(R.id.num1);
        textView2=view.findViewById(R.id.num2);

        // Needs rvMusicListBrowser and mViewModel, both assigned above.
        initRecyclerView();

        itemFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes 4 and 8 are the favorite and history cases in showScanDialog.
                saveView=v;
                AppConst.IsHomeScanSong=4;
                showScanDialog();
            }
        });

        itemHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveView=v;
                AppConst.IsHomeScanSong=8;
                showScanDialog();
            }
        });

        // Assigned after the listeners are attached; that is safe because they read it only on a
        // tap, which comes after onViewCreated returns.
        mNavigationViewModel= new ViewModelProvider(this).get(NavigationViewModel.class);

        addGedan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCreateMusicListDialog(v);
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSimple(XXLEvent messageEvent) {
        // Only type 1 reloads simple_container; other types are ignored.
        if (messageEvent.getType()==1){
            //刷新广告了
            HDSAllAdsUtils.INSTANCE.loadSimpleAll(requireActivity(),"",simple_container);
        }
    }

    private void initRecyclerView() {
        rvMusicListBrowser.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter starts with the LiveData's current value, which is null if nothing has been
        // set yet; the observer below replaces it through setMusicLists.
        mAdapter = new MusicListBrowserAdapter(mViewModel.getAllMusicList().getValue());
        rvMusicListBrowser.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((position, viewType) -> {
            // An item tap opens the list at that position and a menu tap opens its options menu.
            // Other values are ignored.
            switch (viewType) {

                case MusicListBrowserAdapter.VIEW_TYPE_ITEM:
                    mViewModel.navigateToMusicList(requireContext(), position);
                    break;

                case MusicListBrowserAdapter.VIEW_TYPE_MENU:
                    showOptionMenu(position);
                    break;
            }
        });

        // Bound to the view lifecycle, so updates stop when the view is destroyed and a recreated
        // view observes afresh.
        mViewModel.getAllMusicList().observe(
                getViewLifecycleOwner(),
                mAdapter::setMusicLists
        );
    }

    /**
     * 显示创建播放列表对话框
     */
    public void showCreateMusicListDialog(View view) {
        // The confirmed text goes to createMusicList, with an InputValidator attached to the
        // input.
        InputDialog.Builder builder = new InputDialog.Builder(requireContext())
                .setTitle(R.string.title_create_music_list)
                .setHint(R.string.hint_music_list_title)
                .setOnInputConfirmListener(new InputValidator(requireContext()),
                        text -> mViewModel.createMusicList(text)
                );
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        builder.build().show(getChildFragmentManager(), "createMusicList");
    }


    private void showOptionMenu(int pos) {
        // The MusicList object is taken when the menu opens, and rename and delete act on that
        // object rather than looking the position up again.
        MusicList musicList = mViewModel.getMusicList(pos);
        BottomMenuDialog.Builder builder = new BottomMenuDialog.Builder(requireContext())
                .setTitle(musicList.getName())
                .addMenuItem(
                        R.drawable.ic_menu_item_rename_music_list,
                        R.string.menu_item_rename_music_list
                )
                .addMenuItem(R.drawable.ic_menu_item_remove, R.string.menu_item_delete_music_list)
                .setOnMenuItemClickListener((dialog, which) -> {
                    dialog.dismiss();
                    // Index 0 is rename and 1 is delete, following the order of the addMenuItem
                    // calls above.
                    switch (which) {
                        case 0:
                            renameMusicList(pos, musicList);
                            break;

                        case 1:
                            deleteMusicList(musicList);
                            break;
                    }
                });
        builder.build().show(getChildFragmentManager(), "editMusicList");
    }

    /**
     * 重命名播放列表
     */
    private void renameMusicList(int pos, MusicList musicList) {
        InputDialog.Builder builder = new InputDialog.Builder(requireContext())
                .setTitle(R.string.menu_item_rename_music_list)
                .setText(musicList.getName())
                .setHint(R.string.hint_music_list_title)
                .setOnInputConfirmListener(new InputValidator(requireContext()), str -> {
                    mViewModel.renameMusicList(musicList, str);
                    // Redraws only the row at the position captured when the menu opened.
                    mAdapter.notifyItemChanged(pos);
                });
        builder.build().show(getChildFragmentManager(), "renameMusicList");
    }

    /**
     * 删除播放列表
     */
    private void deleteMusicList(MusicList musicList) {
        // Deletion happens only through the positive button; dismissing the dialog leaves the list
        // untouched.
        MessageDialog.Builder builder = new MessageDialog.Builder(requireContext())
                .setTitle(musicList.getName())
                .setMessage(R.string.message_delete_music_list)
                .setPositiveButtonClickListener((dialog, which)
                        -> mViewModel.deleteMusicList(musicList));
        builder.build().show(getChildFragmentManager(), "deleteMusicList");
    }


    private void showScanDialog(){

        // Returns while the previous popup is still visible.
        if (scanPopupView!=null) {
            if (scanPopupView.isShow()) {
                return;
            }
        }



        String[] scanPermissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            scanPermissions=new String[]{Manifest.permission.READ_MEDIA_AUDIO};
        }else {
            scanPermissions=new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        }

        if (XXPermissions.isGranted(requireActivity(), scanPermissions)){

            // Unlike the home screen, code 3 here starts a scan request; code 1 opens search.
            switch (AppConst.IsHomeScanSong){
                case 1:
                    mNavigationViewModel.navigateToSearch(saveView);
                    return;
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
                    requestLocalMusicScan();
                    return;
            }

        }

        // Reached when permission is missing or the code has no case; OK on the popup leads to
        // requestLocalMusicScan.
        ScanLocalPopup scanLocalPopup=new ScanLocalPopup(requireActivity());
        scanLocalPopup.setListener(new ScanLocalPopup.OnScanLocalListener() {
            @Override
            public void ok() {
            requestLocalMusicScan();
            }

            @Override
            public void cancel() {
                LZYInitCPAdsUtils.INSTANCE.showAdCp4(requireActivity(),"");

            }
        });

        scanPopupView=new XPopup.Builder(requireContext())
                .autoOpenSoftInput(false)
                .autoDismiss(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(scanLocalPopup)
                .show();
    }

    /**
     * Three outcomes: permission held starts the scan; no permission and no prior denial asks for
     * it; a prior denial shows the settings alert. Example: the first denial stores 5, so the next
     * call with permission still missing goes straight to the alert.
     */
    private void requestLocalMusicScan(){
        String[] scanPermissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            scanPermissions=new String[]{Manifest.permission.READ_MEDIA_AUDIO};
        }else {
            scanPermissions=new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        }
        // Checks the same per-version permission as showScanDialog.
        if (XXPermissions.isGranted(requireActivity(), scanPermissions)){
            scanLocalMusic();
        }else {
            // 处理扫描本地音乐的逻辑
            Log.e("ScanLocalSQ: ",UserInfoModel.getAPPLY_ONECE()+"" );
            // 5 is the value onDenied stores below, so it marks that an earlier request was
            // refused.
            if (UserInfoModel.getAPPLY_ONECE()==5){
                new AlertDialog.Builder(requireContext())
                        .setTitle("未授权")
                        .setMessage("您未授予访问文件权限，暂无法使用该功能，清前往授权")
                        .setPositiveButton("前往授权", (dialog, which) -> XXPermissions.startPermissionActivity(requireContext()))
                        .setNegativeButton("取消",null)
                        .show();
            }else {
                // The interceptor shows an explanation alongside the system request; scanning
                // starts only from onGranted.
                XXPermissions.with(requireActivity())
                        .permission(scanPermissions)
                        // 设置请求之间的拦截器
                        .interceptor(new PermissionInterceptor("相关权限说明","获取存储空间权限，用于获取您手机内的音频文件信息"))
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                scanLocalMusic();
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                // Recorded before the default handling runs, so the next attempt
                                // shows the settings alert instead of asking again.
                                UserInfoModel.setAPPLY_ONECE(5L);
                                OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                            }
                        });
            }


        }
    }
    /**
     * Writes false under KEY_SCAN_LOCAL_MUSIC in the activity's preferences, then shows
     * ScannerDialog on the activity's fragment manager.
     */
    private void scanLocalMusic() {
        requireActivity()
                .getPreferences(Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_SCAN_LOCAL_MUSIC, false)
                .apply();
        ScannerDialog.newInstance(true, true)
                .show(requireActivity().getSupportFragmentManager(), "scannerDialog");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the guarded register in onViewCreated, so a recreated view can subscribe
        // again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
