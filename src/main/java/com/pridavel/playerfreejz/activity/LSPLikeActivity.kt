/*
 * Shows the user's collected songs in a checkable list and drives playback from two control bars
 * on the same screen. The list comes from LYMSmartUtils.getMyCollectMusicList() and is shown
 * through a SongAdapter. Row selection is kept twice, by position in mStateArray and by song in
 * mSelectList, and every click path updates both together. Playback goes through the shared
 * LSPMusicActivity.audioBinder and through MusicPlayService, which is bound and started again at
 * each play request. The stored values "music_init", "music_play_state" and "music_position"
 * restore the bar state in onCreate, and the overridden callbacks keep the bars in step with the
 * service afterwards.
 */
package com.pridavel.playerfreejz.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.SparseBooleanArray
import android.view.View
import com.pridavel.playerfreejz.R
import com.pridavel.playerfreejz.adapter.SongAdapter
import com.pridavel.playerfreejz.base.bindings.BaseBindingAdapter
import com.pridavel.playerfreejz.base.listener.OnMusicItemClickListener
import com.pridavel.playerfreejz.bean.LSPContentValue
import com.pridavel.playerfreejz.databinding.ActivityLikeBinding
import com.pridavel.playerfreejz.fragment.dialogfrag.MoreMenuBottomDialog
import com.pridavel.playerfreejz.model.MoreMenuStatus
import com.pridavel.playerfreejz.model.MusicBean
import com.pridavel.playerfreejz.service.MusicPlayService
import com.pridavel.playerfreejz.util.Constant
import com.pridavel.playerfreejz.util.FileUtil
import com.pridavel.playerfreejz.util.LYMSmartUtils
import com.pridavel.playerfreejz.util.LogUtil
import com.pridavel.playerfreejz.util.SnakbarUtil
import com.pridavel.playerfreejz.util.SpOneUtils
import com.pridavel.playerfreejz.util.TitleArtistUtil
import com.pridavel.playerfreejz.util.ToastUtil
import com.pridavel.publics.ad.ads.AssService
import com.gyf.immersionbar.ImmersionBar
import com.kwad.sdk.api.util.LZYADSUtils
import com.lazyliuzy.commonui.utils.lzy.LZYInitCPAdsUtils
import io.reactivex.disposables.Disposable

class LSPLikeActivity : AssService(), OnMusicItemClickListener {

    /**
     * Song index sent as the "position" extra. It is loaded from "music_position" in onCreate and
     * replaced by each startMusicService call.
     */
    private var mCurrentPosition = 0

    //当前播放歌曲的状态
    private var mPlayState = 0

    //当前播放歌曲信息
    private var mCurrentMusicBean: MusicBean? = null

    private var mAddToPlayListFlag = 0

    private var mDeleteSongDisposable: Disposable? = null

    //是否指定过歌曲
    private var mMusicConfig = false
    /**
     * This same instance is passed to every SongAdapter built here. Writing an entry and then
     * calling notifyDataSetChanged is how a checkbox change reaches the rows.
     */
    private val mStateArray = SparseBooleanArray()

    /**
     * Songs the user has selected, matched with MusicBean equality through contains and remove.
     * updateSelected toggles membership, so a song can be in the list only once.
     */
    private val mSelectList: MutableList<MusicBean> = ArrayList()
    /**
     * The one connection bound at a time. It is unbound before it is replaced and again in
     * onDestroy.
     */
    private var mConnection: LSPMusicActivity.AudioServiceConnection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentBar().init()
        LZYInitCPAdsUtils.showAdCpTurnTab(this, "")

        // This must be read before initMusicConfig, because playback state 2 starts the service at
        // mCurrentPosition.
        mCurrentPosition = SpOneUtils.getInt("music_position")
        // The lateinit binding is assigned here, before any binding.* access; reading it earlier
        // throws UninitializedPropertyAccessException.
        binding = ActivityLikeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        LZYADSUtils("", this)
            .loadSimpleAdTurn(binding.feedContainerLike)
        binding.fangNoe.setOnClickListener {
            finish()
        }

        mAddToPlayListFlag = SpOneUtils.getInt("detail_flag")

        val list = LYMSmartUtils.getMyCollectMusicList()
        // With an empty list no adapter is attached, and only the empty view "kong" is shown.
        if (list.isNotEmpty()) {
            val adapter = SongAdapter(this, list, mStateArray, false, 1, 15)
            setData(adapter)
            binding.kong.visibility = View.GONE
        } else {
            binding.kong.visibility = View.VISIBLE
        }
        // initMusicConfig runs before the listeners are attached, so a restored state 2 starts
        // playback without a tap.
        initMusicConfig()
        initListener()
    }

    /**
     * Attaches the adapter to musicView and wires the row, checkbox and more-menu callbacks. It is
     * called at creation and again after each delete, with a fresh adapter each time.
     */
    private fun setData(adapter: SongAdapter) {
        binding.musicView.setAdapter(this, 1, true, adapter)
        /**
         * 更多菜单点击事件
         */
        adapter.setOnItemMenuListener(object : BaseBindingAdapter.OnOpenItemMoreMenuListener {
            override fun openClickMoreMenu(position: Int, musicBean: MusicBean) {
                MoreMenuBottomDialog.newInstance(musicBean, position, false, false)
                    .getBottomDialog(this@LSPLikeActivity, "LikeActivity")
            }
        })
        /**
         * 歌曲点击事件
         */
        adapter.setItemListener(object : BaseBindingAdapter.OnItemListener<MusicBean> {
            override fun showDetailsView(bean: MusicBean, position: Int) {
                // The new state is computed from membership before updateSelected toggles it, so
                // both structures agree afterwards. Example: an unselected song at row 3 gets
                // put(3, true) and is then added to mSelectList.
                mStateArray.put(position, !mSelectList.contains(bean))
                updateSelected(bean)
                adapter.notifyDataSetChanged()
            }

        })
        /**
         * 选中事件
         */
        adapter.setCheckBoxClickListener(object : BaseBindingAdapter.OnCheckBoxClickListener<MusicBean> {
            override fun checkboxChange(
                t: MusicBean, isChecked: Boolean, position: Int
            ) {
                LogUtil.d("lymhello", t.title + " == " + isChecked)
                // This path stores the reported isChecked but toggles the list. The two stay in
                // step only while each callback reports a real change of the checkbox.
                mStateArray.put(position, isChecked)
                updateSelected(t)
                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Flips the song's membership: remove when present, add when absent.
     */
    private fun updateSelected(bean: MusicBean) {
        if (mSelectList.contains(bean)) {
            mSelectList.remove(bean)
        } else {
            mSelectList.add(bean)
        }
    }

    private fun setNotAllSelected(listBeanList: List<MusicBean>) {
        val size = listBeanList.size
        for (i in 0 until size) {
            mStateArray.put(i, false)
        }
    }


    override fun onPause() {
        super.onPause()
        mDeleteSongDisposable?.let {
            it.dispose()
            mDeleteSongDisposable = null
        }
    }

    override fun onDestroy() {
        // Unbinding happens before super.onDestroy, while the activity can still release its
        // binding.
        mConnection?.let { unbindService(it) }
        super.onDestroy()
    }

    /**
     * Builds an Intent with the page type, the "condition" value "1" and the position. It then
     * swaps the service connection and starts the service.
     */
    override fun startMusicService(position: Int, pageType: Int) {
        LogUtil.d("TAG", "播放的页面标识   " + pageType)
        mCurrentPosition = position
        val intent = Intent(applicationContext, MusicPlayService::class.java)
        intent.putExtra(Constant.PAGE_TYPE, pageType)
        intent.putExtra("condition", "1")
        intent.putExtra("position", mCurrentPosition)
        // The old connection must be unbound before it is overwritten, or it could no longer be
        // released.
        mConnection?.let { unbindService(it) }
        mConnection = LSPMusicActivity.AudioServiceConnection()
        // A fresh connection replaces the unbound mConnection on every call. startService follows
        // the bind so the service keeps running after the binding goes away.
        bindService(intent, mConnection!!, BIND_AUTO_CREATE)
        startServiceIntent(intent)
    }

    private fun startServiceIntent(intent: Intent) {
        startService(intent)
    }

    /**
     * Same flow as startMusicService, except that it sends no "condition" extra and builds the
     * Intent from the activity instead of the application context.
     */
    override fun startMusicServiceFlag(position: Int, pageType: Int, condition: String) {
        LogUtil.d("tag", "详情界面播放歌曲 ====   $pageType")
        mCurrentPosition = position
        val intent = Intent(this, MusicPlayService::class.java)
        intent.putExtra(Constant.PAGE_TYPE, pageType)
        intent.putExtra("position", position)
        mConnection?.let { unbindService(it) }
        mConnection = LSPMusicActivity.AudioServiceConnection()
        bindService(intent, mConnection!!, BIND_AUTO_CREATE)
        startServiceIntent(intent)
    }

    override fun onOpenMusicPlayDialogFag() {
        readyMusic()
    }

    /**
     * Has three outcomes. With a binder and a configured song it opens the player. With a binder
     * but no configured song it shows a toast. With no binder it shows a snackbar asking the user
     * to play music first.
     */
    private fun readyMusic() {
        if (LSPMusicActivity.audioBinder != null) {
            if (mMusicConfig) {
                startPlayActivity()
            } else {
                ToastUtil.showNoMusic(this)
            }
        } else {
            SnakbarUtil.favoriteSuccessView(binding.smartisanControlBar, "请先播放音乐!")
        }
    }

    override fun startPlayActivity() {
        startActivity(Intent(this, LSPPlayActivity::class.java))
        overridePendingTransition(R.anim.dialog_push_in, 0)
    }

    /**
     * Replays the stored position with the stored page type and shows the pause icon. Setting
     * mPlayState to 3 sends later taps to the toggle branch of switchPlayState.
     */
    private fun startServiceAndAnimation() {
        val i = SpOneUtils.getInt(Constant.PAGE_TYPE)
        startMusicService(mCurrentPosition, i)
        binding.smartisanControlBar.setPlayButtonState(R.drawable.btn_playing_pause_selector)
        mPlayState = 3
    }

    /**
     * Status 0 resumes the cover animation, 1 refreshes the favourite icon, and 2 pauses the
     * animation; any other value is ignored.
     */
    override fun refreshBtnAndNotify(playStatus: Int) {
        when (playStatus) {
            0 -> {
                // Status 0 assumes the binder is already set; the !! throws if it is null.
                binding.smartisanControlBar.animatorOnResume(LSPMusicActivity.audioBinder!!.isPlaying)
                updatePlayBtnStatus()
            }
            1 -> checkCurrentSongIsFavorite(
                mCurrentMusicBean,
                binding.qqControlBar,
                binding.smartisanControlBar
            )
            2 -> {
                updatePlayBtnStatus()
                binding.smartisanControlBar.animatorOnPause()
            }
        }
    }

    /**
     * Stores "music_init" = true, so the next initMusicConfig treats a song as configured.
     * mMusicConfig also unlocks the control-bar buttons here. setDuration needs a non-null binder.
     */
    override fun updateCurrentPlayInfo(musicItem: MusicBean) {
        SpOneUtils.putValues(LSPContentValue("music_init", true))
        mMusicConfig = true
        setMusicInfo(musicItem)
        setDuration()
        updatePlayBtnStatus()
        binding.smartisanControlBar.initAnimation()
        upDataPlayProgress()
    }

    override fun updateCurrentPlayProgress() {
        //更新进度
        if (LSPMusicActivity.audioBinder != null && LSPMusicActivity.audioBinder!!.isPlaying) {
            //更新音乐播放进度
            binding.smartisanControlBar.setSongProgress(LSPMusicActivity.audioBinder!!.progress)
        }
    }

    private fun updatePlayBtnStatus() {
        if (LSPMusicActivity.audioBinder != null) {
            binding.smartisanControlBar.updatePlayBtnStatus(LSPMusicActivity.audioBinder!!.isPlaying)
        } else {
            SnakbarUtil.firstPlayMusic(binding.smartisanControlBar)
        }
    }

    /**
     * The bean is stored first because the favourite checks triggered from the bars read
     * mCurrentMusicBean.
     */
    private fun setMusicInfo(musicItem: MusicBean) {
        mCurrentMusicBean = musicItem
        checkCurrentSongIsFavorite(musicItem, binding.qqControlBar, binding.smartisanControlBar)
        TitleArtistUtil.getMusicBean(musicItem)
        binding.smartisanControlBar.setSongName(musicItem.getTitle())
        binding.smartisanControlBar.setSingerName(mCurrentMusicBean!!.artist)
        binding.smartisanControlBar.setAlbulmUrl(
            FileUtil.getAlbumUrl(
                mCurrentMusicBean,
                1
            )
        )
    }

    private fun setDuration() {
        // Both bars get the same maximum, so their progress values share one scale. The binder
        // must be non-null here.
        val duration = LSPMusicActivity.audioBinder!!.duration
        binding.smartisanControlBar.setMaxProgress(duration)
        binding.qqControlBar.setMaxProgress(duration)
    }

    /**
     * Before a song is configured, every bar button only shows the no-music toast.
     */
    private fun initListener() {
        binding.smartisanControlBar.setOnClickListener { readyMusic() }
        binding.smartisanControlBar
            .setClickListener { flag ->
                if (mMusicConfig) {
                    // For the first bar, flag 3 toggles play, 4 plays the next song, 2 the
                    // previous one, and 1 toggles favourite. Flag 3 is checked before the binder
                    // because switchPlayState handles a null binder itself.
                    if (flag == 3) {
                        switchPlayState()
                    } else if (LSPMusicActivity.audioBinder != null) {
                        when (flag) {
                            4 -> {
                                // Progress updates are cleared before the track changes, so the
                                // old song's progress does not keep updating the bar.
                                clearDisposableProgress()
                                LSPMusicActivity.audioBinder!!.playNext()
                            }
                            2 -> {
                                clearDisposableProgress()
                                LSPMusicActivity.audioBinder!!.playPre()
                            }
                            1 -> {
                                LSPMusicActivity.audioBinder!!.updateFavorite()
                                checkCurrentSongIsFavorite(
                                    mCurrentMusicBean,
                                    binding.qqControlBar,
                                    binding.smartisanControlBar
                                )
                            }
                        }
                    } else {
                        SnakbarUtil.firstPlayMusic(binding.smartisanControlBar)
                    }
                } else {
                    ToastUtil.showNoMusic(this@LSPLikeActivity)
                }
            }
        // For the second bar, flag 1 toggles play and flag 2 toggles favourite; other flags do
        // nothing.
        binding.qqControlBar.setOnButtonClickListener { flag ->
            if (mMusicConfig) {
                if (flag == 1) {
                    switchPlayState()
                } else if (flag == 2) {
                    //喜爱
                    if (LSPMusicActivity.audioBinder != null) {
                        LSPMusicActivity.audioBinder!!.updateFavorite()
                        checkCurrentSongIsFavorite(
                            mCurrentMusicBean,
                            binding.qqControlBar,
                            binding.smartisanControlBar
                        )
                    } else {
                        SnakbarUtil.firstPlayMusic(binding.smartisanControlBar)
                    }
                }
            } else {
                ToastUtil.showNoMusic(this@LSPLikeActivity)
            }
        }
        // Swiping the pager restarts the service at the swiped-to index. The lyrics subscription
        // is disposed first.
        binding.qqControlBar.setOnPagerSelectListener { selectedPosition ->
            val i = SpOneUtils.getInt(Constant.PAGE_TYPE)
            disposableQqLyric()
            startMusicService(selectedPosition, i)
        }
    }

    private fun switchPlayState() {
        LogUtil.d(TAG, "switchPlayState   =====  $mPlayState")
        // State 1 starts the service and moves to 3. State 2 only moves to 3, so that tap does not
        // play anything. Every other state pauses or resumes the binder.
        when (mPlayState) {
            1 -> startServiceAndAnimation()
            2 -> mPlayState = 3
            else -> {
                if (LSPMusicActivity.audioBinder == null) {
                    ToastUtil.showNoMusic(this)
                } else if (LSPMusicActivity.audioBinder!!.isPlaying) {
                    LSPMusicActivity.audioBinder!!.pause()
                    clearDisposableProgress()
                } else if (!LSPMusicActivity.audioBinder!!.isPlaying) {
                    LSPMusicActivity.audioBinder!!.start()
                    upDataPlayProgress()
                }
                // The binder is checked again here because the null case above falls through to
                // this point.
                if (LSPMusicActivity.audioBinder != null) {
                    binding.smartisanControlBar.animatorOnResume(LSPMusicActivity.audioBinder!!.isPlaying)
                }
                updatePlayBtnStatus()
            }
        }
    }

    private fun initMusicConfig() {
        mMusicConfig = SpOneUtils.getBoolean("music_init", false)
        LogUtil.d(TAG, "播放记录标识    " + mMusicConfig)
        Log.i("hellolym", "initMusicConfig: $mMusicConfig")
        // State 1 only redraws the bar when a current song is already held. State 2 starts
        // playback at once. Any other value leaves the bar idle until it is tapped.
        if (mMusicConfig) {
            //自动播放最后一首歌的状态
            mPlayState = SpOneUtils.getInt("music_play_state")
            LogUtil.d(TAG, "自动播放    $mPlayState")
            when (mPlayState) {
                1 -> {
                    Log.i("hellolym", "11111111111")
                    if (mCurrentMusicBean != null) {
                        setMusicInfo(mCurrentMusicBean!!)
                    }
                }
                2 -> {
                    Log.i("hellolym", "22222222222")
                    startServiceAndAnimation()
                }
            }
        } else {
            Log.i("hellolym", "3333333333333")
            LogUtil.d(TAG, "用户 ++++  nothing ")
        }
    }

    override fun onResume() {
        super.onResume()
        // When isPlayFlag is set, the binder is assumed non-null, and the bar is rebuilt from the
        // song it currently holds.
        if (LSPMusicActivity.isPlayFlag) {
            val musicBean = LSPMusicActivity.audioBinder!!.musicBean
            setMusicInfo(musicBean)
            binding.smartisanControlBar.animatorOnResume(LSPMusicActivity.audioBinder!!.isPlaying)
            checkCurrentSongIsFavorite(
                mCurrentMusicBean,
                binding.qqControlBar,
                binding.smartisanControlBar
            )
            updatePlayBtnStatus()
            updateCurrentPlayProgress()
            setDuration()
        }
    }

    override fun moreMenu(moreMenuStatus: MoreMenuStatus) {
        super.moreMenu(moreMenuStatus)
        // 底部弹起的更多菜单点击
        val bean = moreMenuStatus.musicBean
        val position = moreMenuStatus.position
        // Menu positions: 0 opens the playlist screen with the title, 1 removes the song from the
        // liked list, 2 toggles favourite, and 3 and 4 show a snackbar.
        when (position) {
            0 -> startPlayListActivity(bean.getTitle())
            1 -> {
                deleteSong(moreMenuStatus)
            }
            2 -> {
                if (LSPMusicActivity.audioBinder != null) {
                    // When the menu's song is the one playing, the binder's current song is
                    // toggled and the bars are redrawn. Otherwise only the given bean is toggled,
                    // and the bars keep showing the playing song.
                    if (LSPMusicActivity.audioBinder!!.position == moreMenuStatus.musicPosition) {
                        LSPMusicActivity.audioBinder!!.updateFavorite()
                        checkCurrentSongIsFavorite(
                            bean,
                            binding.qqControlBar,
                            binding.smartisanControlBar
                        )
                    } else {
                        LSPMusicActivity.audioBinder!!.updateFavorite(moreMenuStatus.musicBean)
                    }
                } else {
                    SnakbarUtil.firstPlayMusic(binding.smartisanControlBar)
                }
            }
            3 -> SnakbarUtil.keepGoing(binding.smartisanControlBar)
            4 -> SnakbarUtil.keepGoing(binding.smartisanControlBar)
        }
    }


    /**
     * Marks the song as not liked and saves it through mMusicDao. After 400 ms it reads the
     * collection again and rebuilds the list.
     */
    private fun deleteSong(moreMenuStatus: MoreMenuStatus) {
        val musicBean = moreMenuStatus.musicBean
        musicBean.setIsLike(false)
        mMusicDao.update(musicBean)
        //稍后重新读取收藏列表并刷新界面
        Handler().postDelayed(
            {
                val listUnique = LYMSmartUtils.getMyCollectMusicList()
                // The new adapter reuses mStateArray, so checkbox states are keyed again by the
                // songs' new positions, and the removed song leaves the selection.
                mSelectList.remove(musicBean)
                // Clearing first drops any entries for positions past the end of the shorter list.
                // Example: in five songs with index 2 deleted and index 3 selected, the selected
                // song moves to index 2, so index 2 is stored as true.
                mStateArray.clear()
                listUnique.forEachIndexed { i, bean -> mStateArray.put(i, mSelectList.contains(bean)) }
                setData(SongAdapter(this, listUnique, mStateArray, false, 1, 15))
                // Shows the empty view when the last liked song has been removed.
                if (listUnique.isEmpty()) {
                    binding.kong.visibility = View.VISIBLE
                } else {
                    binding.kong.visibility = View.GONE
                }
            }, 400
        )
    }

    private lateinit var binding: ActivityLikeBinding
}
