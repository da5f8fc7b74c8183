/*
 * Lists the user's often-played songs with per-row selection and drives two mini player bars that
 * control a background music service. The static LSPMusicActivity.audioBinder is the shared link
 * to playback: controls check it for null before use, and the overridden callbacks push its state
 * back into the bars. mMusicConfig records whether anything has ever played. It is loaded from the
 * stored "music_init" flag and set when a song's info arrives; until then, the bar buttons only
 * show a toast. mPlayState decides what the first play tap does and then becomes 3, after which
 * taps toggle pause and start.
 */
package com.pridavel.playerfreejz.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.SparseBooleanArray
import android.view.View
import com.pridavel.playerfreejz.R
import com.pridavel.playerfreejz.adapter.SongAdapter
import com.pridavel.playerfreejz.base.bindings.BaseBindingAdapter
import com.pridavel.playerfreejz.base.listener.OnMusicItemClickListener
import com.pridavel.playerfreejz.bean.LSPContentValue
import com.pridavel.playerfreejz.databinding.ActivityOftenBinding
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
import java.util.ArrayList

class LSPOftenActivity : AssService(), OnMusicItemClickListener {
    /**
     * Loaded from "music_play_state". 1 makes the first play tap start the service, 2 means
     * onCreate already started it, and 3 (or any other value) makes taps pause or resume through
     * the binder.
     */
    private var mPlayState = 0 //当前状态
    private var mAddToPlayListFlag = 0
    /**
     * Replaced on every service start and unbound in onDestroy; stays null if this activity never
     * started the service.
     */
    private var mConnection: LSPMusicActivity.AudioServiceConnection? = null
    private var mCurrentMusicBean: MusicBean? = null
    private var mCurrentPosition = 0
    /**
     * Gates every bar button: while false, taps end in ToastUtil.showNoMusic instead of reaching
     * the binder.
     */
    private var mMusicConfig = false
    private var mDeleteSongDisposable: Disposable? = null
    /**
     * Checked state keyed by adapter position, while mSelectList holds the beans themselves; the
     * handlers in setData update both together.
     */
    private val mStateArray = SparseBooleanArray()
    private val mSelectList: MutableList<MusicBean> = ArrayList()
    private lateinit var binding: ActivityOftenBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentBar().init()
        LZYInitCPAdsUtils.showAdCpTurnTab(this, "")
        // Used as the song index when state 2 auto-starts the service from initMusicConfig, until
        // a start call overwrites it.
        mCurrentPosition = SpOneUtils.getInt("music_position")
        binding = ActivityOftenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LZYADSUtils("", this).loadSimpleAdTurn(binding.feedContainerOften)

        binding.fangNoe.setOnClickListener { finish() }
        mAddToPlayListFlag = SpOneUtils.getInt("detail_flag")

        // With an empty list no adapter is attached and only the "kong" empty view is shown.
        val myOftenMusicList = LYMSmartUtils.getMyOftenMusicList()
        if(myOftenMusicList.isNotEmpty()) {
            setData(SongAdapter(this, myOftenMusicList, mStateArray, false, 17, 17))
            binding.kong.setVisibility(View.GONE)
        }else {
            binding.kong.setVisibility(View.VISIBLE)
        }

        // Must run after binding is assigned, because states 1 and 2 write into
        // binding.smartisanControlBar.
        initMusicConfig() //初始化是否开启过服务
        initListener()
    }

    private fun setData(adapter: SongAdapter) {
        binding.musicView.setAdapter(this, 1, true, adapter)
        adapter.setOnItemMenuListener(BaseBindingAdapter.OnOpenItemMoreMenuListener { position, musicBean ->
            MoreMenuBottomDialog.newInstance(
                musicBean,
                position,
                false,
                false
            ).getBottomDialog(this@LSPOftenActivity)
        })
        adapter.setItemListener(object : BaseBindingAdapter.OnItemListener<MusicBean> {
            override fun showDetailsView(bean: MusicBean, position: Int) {
                // Marks the row checked exactly when updateSelected below adds the song, so the row
                // and the list stay in step.
                mStateArray.put(position, !mSelectList.contains(bean))
                updateSelected(bean)
                // Redraws every row after both the state array and mSelectList have changed.
                adapter.notifyDataSetChanged()
            }
        })
        adapter.setCheckBoxClickListener(object :
            BaseBindingAdapter.OnCheckBoxClickListener<MusicBean> {
            override fun checkboxChange(t: MusicBean, isChecked: Boolean, position: Int) {
                LogUtil.d("lymhello", t.title + " == " + isChecked)
                // Takes the row's state from the checkbox itself, then toggles the bean's
                // membership in mSelectList.
                mStateArray.put(position, isChecked)
                updateSelected(t)
                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Toggles membership using MusicBean equality, so a bean is never added twice. Example:
     * tapping the same song twice adds it and then removes it, leaving the list as it was.
     */
    private fun updateSelected(bean: MusicBean) {
        if (mSelectList.contains(bean)) {
            mSelectList.remove(bean)
        } else {
            mSelectList.add(bean)
        }
    }


    private fun setNotAllSelected(listBeanList: List<MusicBean>) {
        for (i in listBeanList.indices) {
            mStateArray.put(i, false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops any pending subscription and clears the reference, so a later dispose is not
        // repeated on the same object.
        mDeleteSongDisposable?.dispose()
        mDeleteSongDisposable = null
    }

    override fun onDestroy() {
        // Unbinds before super.onDestroy while the connection is still registered to this context.
        mConnection?.let { unbindService(it) }
        super.onDestroy()
    }


    /**
     * Binds and also starts the service, so it keeps running after this activity unbinds; each
     * call unbinds mConnection and replaces it with a new connection.
     */
    override fun startMusicService(position: Int, pageType: Int) {
        LogUtil.d("TAG", "播放的页面标识   $pageType")
        mCurrentPosition = position
        val intent = Intent(
            applicationContext,
            MusicPlayService::class.java
        )
        intent.putExtra(Constant.PAGE_TYPE, pageType)
        intent.putExtra("position", mCurrentPosition)
        mConnection?.let { unbindService(it) }
        mConnection = LSPMusicActivity.AudioServiceConnection()
        bindService(intent, mConnection!!, BIND_AUTO_CREATE)
        startServiceIntent(intent)
    }

    private fun startServiceIntent(intent: Intent) {
        startService(intent)
    }

    /**
     * Follows the same unbind, rebind and start sequence as startMusicService, but builds the
     * intent from the activity rather than the application context.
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
     * Three outcomes: no binder yet gives the "play music first" snackbar; a binder but no played
     * song gives the no-music toast; otherwise the player screen opens.
     */
    private fun readyMusic() {
        if (LSPMusicActivity.audioBinder != null) {
            if (mMusicConfig) {
                startPlayActivity()
            } else {
                ToastUtil.showNoMusic(this)
            }
        } else {//还没有播放音乐
            SnakbarUtil.favoriteSuccessView(binding.smartisanControlBar, "请先播放音乐!")
        }
    }

    override fun startPlayActivity() {
        startActivity(Intent(this, LSPPlayActivity::class.java))
        // Slides the player screen in with dialog_push_in and applies no exit animation to this
        // activity.
        overridePendingTransition(R.anim.dialog_push_in, 0)
    }


    /**
     * Restarts the service at mCurrentPosition with the stored page type and shows the pause icon.
     * It then sets state 3, so the next play tap pauses or resumes instead of starting again.
     */
    private fun startServiceAndAnimation() {
        val i = SpOneUtils.getInt(Constant.PAGE_TYPE)
        startMusicService(mCurrentPosition, i)
        binding.smartisanControlBar.setPlayButtonState(R.drawable.btn_playing_pause_selector)
        mPlayState = 3
    }

    /**
     * Codes: 0 resumes the disc animation and needs a non-null audioBinder, 1 refreshes both
     * favorite icons for mCurrentMusicBean, and 2 updates the button and then pauses the
     * animation. Any other code is ignored.
     */
    override fun refreshBtnAndNotify(playStatus: Int) {
        when (playStatus) {
            0 //播放
            -> {
                binding.smartisanControlBar.animatorOnResume(LSPMusicActivity.audioBinder!!.isPlaying)
                updatePlayBtnStatus()
            }
            1 //喜欢
            -> checkCurrentSongIsFavorite(
                mCurrentMusicBean,
                binding.qqControlBar,
                binding.smartisanControlBar
            )
            2 //暂停
            -> {
                updatePlayBtnStatus()
                binding.smartisanControlBar.animatorOnPause()
            }
        }
    }

    override fun updateCurrentPlayInfo(musicItem: MusicBean) {
        // Persisting "music_init" lets initMusicConfig in a later onCreate restore mMusicConfig
        // and the stored play state.
        SpOneUtils.putValues(LSPContentValue("music_init", true))
        mMusicConfig = true
        setMusicInfo(musicItem)
        // setDuration dereferences audioBinder with !!, so this callback must only arrive once the
        // binder is set.
        setDuration()
        updatePlayBtnStatus()
        binding.smartisanControlBar.initAnimation()
        upDataPlayProgress()
    }

    /**
     * Pushes progress only while playing, so a paused song keeps its bar where it stopped.
     */
    override fun updateCurrentPlayProgress() {
        if (LSPMusicActivity.audioBinder != null) {
            if (LSPMusicActivity.audioBinder!!.isPlaying) {
                binding.smartisanControlBar.setSongProgress(LSPMusicActivity.audioBinder!!.progress.toLong())
            }
        }
    }

    /**
     * With no binder, shows the first-play snackbar instead of changing the button.
     */
    private fun updatePlayBtnStatus() {
        if (LSPMusicActivity.audioBinder != null)
            binding.smartisanControlBar.updatePlayBtnStatus(LSPMusicActivity.audioBinder!!.isPlaying)
        else
            SnakbarUtil.firstPlayMusic(binding.smartisanControlBar)
    }

    /**
     * Stores the bean first because the favorite check and the artist and album lookups below read
     * mCurrentMusicBean.
     */
    private fun setMusicInfo(musicItem: MusicBean) {
        mCurrentMusicBean = musicItem
        checkCurrentSongIsFavorite(musicItem, binding.qqControlBar, binding.smartisanControlBar)
        TitleArtistUtil.getMusicBean(musicItem)
        binding.smartisanControlBar.setSongName(musicItem.title)
        binding.smartisanControlBar.setSingerName(mCurrentMusicBean!!.artist)
        binding.smartisanControlBar.setAlbulmUrl(
            FileUtil.getAlbumUrl(mCurrentMusicBean, 1)
        )
    }

    /**
     * Gives both bars the same maximum, so their progress values share one scale.
     */
    private fun setDuration() {
        val duration = LSPMusicActivity.audioBinder!!.duration
        binding.smartisanControlBar.setMaxProgress(duration.toLong())
        binding.qqControlBar.setMaxProgress(duration.toLong())
    }

    private fun initListener() {
        binding.smartisanControlBar.setOnClickListener { readyMusic() }
        // Click codes: 3 plays or pauses and works without a binder; 1 toggles the current
        // favorite, and 2 and 4 skip back and forward after clearDisposableProgress. Codes 1, 2
        // and 4 need audioBinder.
        binding.smartisanControlBar.setClickListener { i ->
            if (mMusicConfig) {
                if (i == 3) switchPlayState() else if (LSPMusicActivity.audioBinder != null) {
                    when (i) {
                        1 -> {
                            LSPMusicActivity.audioBinder!!.updateFavorite()
                            checkCurrentSongIsFavorite(
                                mCurrentMusicBean,
                                binding.qqControlBar,
                                binding.smartisanControlBar
                            )
                        }
                        2 -> {
                            clearDisposableProgress()
                            LSPMusicActivity.audioBinder!!.playPre()
                        }
                        4 -> {
                            clearDisposableProgress()
                            LSPMusicActivity.audioBinder!!.playNext()
                        }
                    }
                } else {
                    SnakbarUtil.firstPlayMusic(binding.smartisanControlBar)
                }
            } else {
                ToastUtil.showNoMusic(this)
            }
        }
        // Code 1 plays or pauses and 2 toggles the favorite; unlike the other bar, skipping is
        // done by paging, not by a button.
        binding.qqControlBar.setOnButtonClickListener { v ->
            if (mMusicConfig) {
                when (v) {
                    1 -> {
                        switchPlayState()
                    }
                    2 -> if (LSPMusicActivity.audioBinder != null) {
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
                ToastUtil.showNoMusic(this)
            }
        }
        // The selected page index becomes the song position, and the service is restarted with the
        // stored page type, e.g. swiping to page 5 plays song 5.
        binding.qqControlBar.setOnPagerSelectListener { i ->
            val i1: Int = SpOneUtils.getInt(Constant.PAGE_TYPE)
            disposableQqLyric()
            startMusicService(i, i1)
        }
    }

    /**
     * Trace from stored state 1: the first tap runs startServiceAndAnimation, which sets 3, and
     * the second tap then pauses through the binder. From state 2 the first tap only sets 3,
     * because onCreate already started playback.
     */
    private fun switchPlayState() {
        LogUtil.d(TAG, "switchPlayState   =====  $mPlayState")
        when (mPlayState) {
            1 -> {
                startServiceAndAnimation()
            }
            2 -> mPlayState = 3
            else -> {
                // Picks pause or start from the binder's live isPlaying, then redraws the
                // animation and button from that same value.
                if (LSPMusicActivity.audioBinder == null) ToastUtil.showNoMusic(this) else if (LSPMusicActivity.audioBinder!!.isPlaying) {
                    LSPMusicActivity.audioBinder!!.pause()
                    clearDisposableProgress()
                } else if (!LSPMusicActivity.audioBinder!!.isPlaying) {
                    LSPMusicActivity.audioBinder!!.start()
                    upDataPlayProgress()
                }
                if (LSPMusicActivity.audioBinder != null) {
                    binding.smartisanControlBar.animatorOnResume(
                        LSPMusicActivity.audioBinder!!.isPlaying
                    )
                }
                updatePlayBtnStatus()
            }
        }
    }

    /**
     * Nothing is restored unless "music_init" was saved earlier. States other than 1 and 2 leave
     * the bars untouched until a callback arrives.
     */
    private fun initMusicConfig() {
        mMusicConfig =
            SpOneUtils.getBoolean("music_init", false)
        LogUtil.d(TAG, "播放记录标识    $mMusicConfig")
        Log.i("hellolym", "initMusicConfig: $mMusicConfig")
        if (mMusicConfig) {
            mPlayState =
                SpOneUtils.getInt("music_play_state")
            LogUtil.d(TAG, "自动播放    $mPlayState")
            when (mPlayState) {
                1 -> { //只显示当前播放信息 不开启service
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

    /**
     * Refreshes the bars from the live binder after returning, e.g. from the player screen. This
     * relies on audioBinder being non-null whenever isPlayFlag is set.
     */
    override fun onResume() {
        super.onResume()
        if (LSPMusicActivity.Companion.isPlayFlag) {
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

    /**
     * Menu positions: 0 opens the playlist screen for the song's title, 2 toggles its favorite,
     * and 3 and 4 show the keepGoing snackbar. Other positions do nothing here.
     */
    override fun moreMenu(moreMenuStatus: MoreMenuStatus) {
        super.moreMenu(moreMenuStatus)
        val musicBean = moreMenuStatus.musicBean
        when (moreMenuStatus.position) {
            0 -> startPlayListActivity(musicBean.title)
            2 -> {
                if (LSPMusicActivity.audioBinder != null) {
                    // Only the song now playing has its favorite toggled through the current
                    // track, which also refreshes the bar icons. Any other song is updated by
                    // bean, without touching the bars.
                    if (LSPMusicActivity.audioBinder!!.position == moreMenuStatus.musicPosition) {
                        LSPMusicActivity.audioBinder!!.updateFavorite()
                        checkCurrentSongIsFavorite(
                            musicBean,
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
}
