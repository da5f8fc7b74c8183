/*
 * Shows the recent-songs list from LYMSmartUtils above two playback bars, smartisanControlBar and
 * qqControlBar, that drive the audioBinder and isPlayFlag held in LSPMusicActivity's companion.
 * onCreate builds the list and then calls initMusicConfig, which reads saved preferences to decide
 * whether to resume, and initListener, which wires the bars. Tapping a row or its checkbox writes
 * the row's checked state into mStateArray by position and toggles the song in mSelectList.
 * Starting playback binds MusicPlayService through a new AudioServiceConnection kept in
 * mConnection. mMusicConfig gates the bar buttons and the open-player action: until it is true
 * they show a no-music toast.
 */
package com.pridavel.playerfreejz.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.SparseBooleanArray
import android.view.View

import com.pridavel.playerfreejz.R
import com.pridavel.playerfreejz.activity.LSPMusicActivity.Companion.audioBinder
import com.pridavel.playerfreejz.activity.LSPMusicActivity.Companion.isPlayFlag
import com.pridavel.playerfreejz.adapter.SongAdapter
import com.pridavel.playerfreejz.base.bindings.BaseBindingAdapter
import com.pridavel.playerfreejz.base.listener.OnMusicItemClickListener
import com.pridavel.playerfreejz.bean.LSPContentValue
import com.pridavel.playerfreejz.databinding.ActvityZhuijingBinding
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

class LSPRecentActivity : AssService(), OnMusicItemClickListener {
    private lateinit var binding: ActvityZhuijingBinding
    /**
     * Null until the first service start. Each start replaces it after unbinding the old one, and
     * onDestroy unbinds whatever is left.
     */
    private var mConnection: LSPMusicActivity.AudioServiceConnection? = null
    /**
     * Null until setMusicInfo first runs.
     */
    private var mCurrentMusicBean: MusicBean? = null
    /**
     * Seeded from the saved "music_position" and overwritten by each service start.
     * startServiceAndAnimation replays from this index.
     */
    private var mCurrentPosition = 0
    /**
     * Checked state keyed by row position. Positions never written read as false through
     * SparseBooleanArray.get.
     */
    private val mStateArray = SparseBooleanArray()
    /**
     * Songs toggled by updateSelected. Membership goes by MusicBean equality through contains and
     * remove.
     */
    private val mSelectList: MutableList<MusicBean> = ArrayList()



    /**
     * The saved position is read before initMusicConfig, so a resume through
     * startServiceAndAnimation starts at that index. The layout is inflated before the ad and list
     * code touches the binding's views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentBar()
            .init()
        LZYInitCPAdsUtils.showAdCpTurnTab(this, "")
        mCurrentPosition = SpOneUtils.getInt("music_position")
        binding = ActvityZhuijingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val lzyadsUtils =LZYADSUtils("",this)

        lzyadsUtils.loadSimpleAdTurn(binding.feedContainerRecent)


        binding.fangNoe.setOnClickListener {
            finish()
        }

        mAddToPlayListFlag = SpOneUtils.getInt("detail_flag")

        // With an empty list no adapter is created, only the kong view is shown, and the row
        // callbacks in setData are never registered.
        val listBeanList= LYMSmartUtils.getMyRecentMusicList()
        if (listBeanList.isNotEmpty()){
            // The adapter receives the same mStateArray instance that the row and checkbox
            // callbacks write to.
            val musicListAdapter = SongAdapter(this,listBeanList,mStateArray,false,
                1,
                16)
            setData(musicListAdapter)
            binding.kong.visibility= View.GONE
        }else{
            binding.kong.visibility= View.VISIBLE
        }
        


        //返回播放状态
        initMusicConfig()
        //初始化事件监听
        initListener()

    }

    /**
     * Saved play-state code from "music_play_state". switchPlayState branches on 1 and 2, and
     * startServiceAndAnimation moves it to 3, after which taps go straight to the binder.
     */
    private var mPlayState = 0
    /**
     * Attaches the adapter to musicView and registers three callbacks. The more-menu callback
     * opens a bottom dialog, and the row-tap and checkbox callbacks update the selection and
     * redraw.
     */
    private fun setData(musicListAdapter: SongAdapter) {
        binding.musicView.setAdapter(this,
            1, true, musicListAdapter)
        musicListAdapter.setOnItemMenuListener(object : BaseBindingAdapter.OnOpenItemMoreMenuListener {
            override fun openClickMoreMenu(position: Int, musicBean: MusicBean) {
                MoreMenuBottomDialog.newInstance(musicBean, position,false,false).getBottomDialog(this@LSPRecentActivity)
            }
        })

        musicListAdapter.setItemListener(object : BaseBindingAdapter.OnItemListener<MusicBean> {
            // Example: tapping row 3 for song A, not yet in mSelectList, puts true at 3 and adds
            // A; tapping it again puts false and removes A.
            override fun showDetailsView(bean: MusicBean, position: Int) {
                // The row is marked checked at its position exactly when the selection list toggle
                // below adds the song. The adapter then redraws every row.
                mStateArray.put(position, !mSelectList.contains(bean))
                updateSelected(bean)
                musicListAdapter.notifyDataSetChanged()

            }
        })

        musicListAdapter?.setCheckBoxClickListener(object : BaseBindingAdapter.OnCheckBoxClickListener<MusicBean> {
            // The row state comes from the checkbox here, but updateSelected still toggles by
            // membership. The two stay in step only while the box mirrors mSelectList.
            override fun checkboxChange(t: MusicBean, isChecked: Boolean, position: Int) {
                LogUtil.d("lymhello",t.title+ " == " + isChecked)
                mStateArray.put(position, isChecked)

                updateSelected(t)
                musicListAdapter!!.notifyDataSetChanged()

            }
        })

    }

    /**
     * Toggles the bean in or out of the list. remove drops the first equal element.
     */
    private fun updateSelected(bean: MusicBean) {
        if (mSelectList.contains(bean)) {
            mSelectList.remove(bean)
        } else {
            mSelectList.add(bean)
        }
    }

    /**
     * Writes false for each index below the list size. Example: a three-song list resets positions
     * 0, 1 and 2.
     */
    private fun setNotAllSelected(listBeanList: List<MusicBean>) {
        for (i in listBeanList.indices) {
            mStateArray.put(i, false)
        }
    }

    private var mAddToPlayListFlag = 0
    /**
     * Nulls the field after disposing it, so a later pause does not dispose it again.
     */
    override fun onPause() {
        super.onPause()
        if (mDeleteSongDisposable != null) {
            mDeleteSongDisposable!!.dispose()
            mDeleteSongDisposable = null
        }
    }

    override fun onDestroy() {
        // Unbinds only if a start created a connection. Android throws IllegalArgumentException
        // when unbinding a connection that was never registered.
        mConnection?.let { unbindService(it) }
        super.onDestroy()
    }

    private var mMusicConfig = false
    /**
     * Binding with BIND_AUTO_CREATE alone would let the service stop once this activity unbinds.
     * Also calling startService keeps it running after the screen closes. Each call unbinds the
     * previous connection and binds a fresh one.
     */
    override fun startMusicService(position: Int, pageType: Int) {
        LogUtil.d("TAG", "播放的页面标识   $pageType")
        // Stored before the intent is built, so the "position" extra and any later replay use the
        // new index.
        mCurrentPosition = position
        val intent = Intent(applicationContext, MusicPlayService::class.java)
        intent.putExtra(Constant.PAGE_TYPE, pageType)
        intent.putExtra("position", mCurrentPosition)
        mConnection?.let { unbindService(it) }
        mConnection = LSPMusicActivity.AudioServiceConnection()
        bindService(intent, mConnection!!, BIND_AUTO_CREATE)
        startServiceIntent(intent)
    }

    private fun startServiceIntent(intent: Intent?) {
        startService(intent)
    }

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
     * Three outcomes. With no binder a snackbar shows on the bar, a binder without mMusicConfig
     * shows the no-music toast, and with both the player screen opens.
     */
    private fun readyMusic() {
        if (audioBinder != null) {
            if (mMusicConfig) {
                startPlayActivity()
            } else {
                ToastUtil.showNoMusic(this)
            }
        } else {
            SnakbarUtil.favoriteSuccessView(binding.smartisanControlBar, "请先播放音乐!")
        }
    }

    /**
     * Opens LSPPlayActivity with dialog_push_in as the enter animation and 0 (none) as the exit
     * animation.
     */
    override fun startPlayActivity() {
        val intent = Intent(this, LSPPlayActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.dialog_push_in, 0)
    }

    /**
     * Resumes from the saved page type and mCurrentPosition. It sets the pause icon at once
     * without waiting for the service, and sets mPlayState to 3 so later toggles talk to the
     * binder.
     */
    private fun startServiceAndAnimation() {
        val pageType = SpOneUtils.getInt(Constant.PAGE_TYPE)
        startMusicService(mCurrentPosition, pageType)
        binding.smartisanControlBar.setPlayButtonState(R.drawable.btn_playing_pause_selector)
        mPlayState = 3
    }

    private var mDeleteSongDisposable: Disposable? = null
    /**
     * Status 0 syncs the animation and button with isPlaying, 1 refreshes favourite state for
     * mCurrentMusicBean, and 2 updates the button and pauses the animation. Other values do
     * nothing. The 0 branch needs audioBinder to be set.
     */
    override fun refreshBtnAndNotify(playStatus: Int) {
        if (playStatus == 0) {
            binding.smartisanControlBar.animatorOnResume(audioBinder!!.isPlaying)
            updatePlayBtnStatus()
        } else if (playStatus == 1) {
            checkCurrentSongIsFavorite(mCurrentMusicBean, binding.qqControlBar, binding.smartisanControlBar)
        } else if (playStatus == 2) {
            updatePlayBtnStatus()
            binding.smartisanControlBar.animatorOnPause()
        }
    }

    /**
     * Writes music_init=true so the next initMusicConfig enables the controls. It then sets song
     * info, maximum progress, button state and progress updates in that order. setDuration needs
     * audioBinder to be set.
     */
    override fun updateCurrentPlayInfo(musicItem: MusicBean) {
        SpOneUtils.putValues(
            LSPContentValue(
                "music_init",
                true
            )
        )
        mMusicConfig = true
        setMusicInfo(musicItem)
        //给当前播放的歌曲设置最大的进度  SeekBar的进度
        setDuration()
        updatePlayBtnStatus()
        binding.smartisanControlBar.initAnimation()
        upDataPlayProgress()
    }

    /**
     * Progress is pushed only while playing, so a paused bar keeps its last value.
     */
    override fun updateCurrentPlayProgress() {
        if (audioBinder != null && audioBinder!!.isPlaying) {
            binding.smartisanControlBar.setSongProgress(audioBinder!!.progress)
        }
    }

    /**
     * Without a binder, shows the first-play hint instead of changing the button.
     */
    private fun updatePlayBtnStatus() {
        if (audioBinder != null) {
            binding.smartisanControlBar.updatePlayBtnStatus(audioBinder!!.isPlaying)
        } else {
            SnakbarUtil.firstPlayMusic(binding.smartisanControlBar)
        }
    }

    /**
     * Stores the song first because the lines below read mCurrentMusicBean for the artist and
     * album art.
     */
    private fun setMusicInfo(musicItem: MusicBean) {
        mCurrentMusicBean = musicItem
        //判断当前歌曲是否是收藏的歌曲
        checkCurrentSongIsFavorite(musicItem, binding.qqControlBar, binding.smartisanControlBar)
        TitleArtistUtil.getMusicBean(musicItem)
        binding.smartisanControlBar.setSongName(
            musicItem.title
        )
        binding.smartisanControlBar.setSingerName(mCurrentMusicBean!!.artist)
        binding.smartisanControlBar.setAlbulmUrl(FileUtil.getAlbumUrl(mCurrentMusicBean, 1))
    }

    /**
     * Both bars get the same maximum, taken from the binder's duration. Callers must have
     * audioBinder set.
     */
    private fun setDuration() {
        val duration = audioBinder!!.duration
        binding.smartisanControlBar.setMaxProgress(duration)
        binding.qqControlBar.setMaxProgress(duration)
    }
    
    /**
     * Smartisan bar indices: 3 toggles play, 1 favourite, 2 previous, 4 next. QQ bar: 1 toggles
     * play, 2 favourite. Pager selection plays the chosen position without checking mMusicConfig.
     */
    private fun initListener() {
        //简洁界面
        //准备播放
        binding.smartisanControlBar.setOnClickListener { readyMusic() }
        //底部播放控制按钮
        binding.smartisanControlBar.setClickListener { index: Int ->
            if (mMusicConfig) {
                //切换播放状态
                if (index == 3) {
                    switchPlayState()
                } else {
                    if (audioBinder != null) {
                        if (index == 1) {
                            audioBinder!!.updateFavorite()
                            // Re-reads favourite state after toggling so both bars show the same
                            // icon.
                            checkCurrentSongIsFavorite(
                                mCurrentMusicBean,
                                binding.qqControlBar, binding.smartisanControlBar
                            )
                        } else if (index == 2) {
                            clearDisposableProgress()
                            audioBinder!!.playPre()
                        } else if (index == 4) {
                            clearDisposableProgress()
                            audioBinder!!.playNext()
                        }
                    } else {
                        SnakbarUtil.firstPlayMusic(binding.smartisanControlBar)
                    }
                }
            } else {
                ToastUtil.showNoMusic(this)
            }
        }
        //QQ样式按钮监听
        binding.qqControlBar.setOnButtonClickListener { index: Int ->
            if (mMusicConfig) {
                if (index == 1) {
                    //操作播放状态
                    switchPlayState()
                } else if (index == 2) {
                    if (audioBinder != null) {
                        //收藏操作
                        audioBinder!!.updateFavorite()
                        checkCurrentSongIsFavorite(
                            mCurrentMusicBean,
                            binding.qqControlBar, binding.smartisanControlBar
                        )
                    } else {
                        SnakbarUtil.firstPlayMusic(binding.smartisanControlBar)
                    }
                }
            } else {
                ToastUtil.showNoMusic(this)
            }
        }
        //监听歌词界面
        binding.qqControlBar.setOnPagerSelectListener { position: Int ->
            val pageType = SpOneUtils.getInt(Constant.PAGE_TYPE)
            //取消播放歌词的子线程
            disposableQqLyric()
            //播放歌曲
            startMusicService(position, pageType)
        }
    }

    /**
     * 切换播放状态
     */
    private fun switchPlayState() {
        // State 1 starts the service from the saved position. State 2 only moves to 3 without
        // touching playback, so another tap is needed. Any other state pauses or resumes the
        // binder and then syncs the animation and button.
        LogUtil.d(TAG, "switchPlayState   =====  $mPlayState")
        if (mPlayState == 1) {
            startServiceAndAnimation()
        } else if (mPlayState == 2) {
            mPlayState = 3
        } else {
            if (audioBinder == null) {
                ToastUtil.showNoMusic(this)
            } else {
                if (audioBinder!!.isPlaying) {
                    audioBinder!!.pause()
                    clearDisposableProgress()
                } else {
                    if (!audioBinder!!.isPlaying) {
                        audioBinder!!.start()
                        upDataPlayProgress()
                    }
                }
            }
            // Checked again because the null-binder branch above also reaches this point.
            if (audioBinder != null) {
                binding.smartisanControlBar.animatorOnResume(audioBinder!!.isPlaying)
            }
            updatePlayBtnStatus()
        }
    }

    /**
     * 初始化播放的记录信息
     */
    private fun initMusicConfig() {
        // Until a song has played once the controls stay disabled, since in this file music_init
        // is written only by updateCurrentPlayInfo.
        mMusicConfig = SpOneUtils.getBoolean("music_init", false)
        LogUtil.d(TAG, "播放记录标识    $mMusicConfig")
        Log.i("hellolym", "initMusicConfig: $mMusicConfig")
        if (mMusicConfig) {
            // A saved 1 refreshes the bar only if a song is already held, and a saved 2 starts the
            // service right away. Example: a saved 2 calls startServiceAndAnimation, which sets
            // mPlayState to 3.
            mPlayState = SpOneUtils.getInt("music_play_state")
            LogUtil.d(TAG, "自动播放    $mPlayState")
            if (mPlayState == 1) {
                Log.i("hellolym", "11111111111")
                if (mCurrentMusicBean != null) {
                    setMusicInfo(mCurrentMusicBean!!)
                }
            } else if (mPlayState == 2) {
                Log.i("hellolym", "22222222222")
                startServiceAndAnimation()
            }
        }else{
            Log.i("hellolym", "3333333333333")
            LogUtil.d(TAG, "用户 ++++  nothing ")
        }
    }

    /**
     * isPlayFlag and audioBinder are companion state, so this screen redraws from playback started
     * elsewhere. The block dereferences audioBinder whenever isPlayFlag is set.
     */
    override fun onResume() {
        super.onResume()
        //底部同步显示歌曲信息
        if (isPlayFlag) {
            setMusicInfo(audioBinder!!.musicBean)
            binding.smartisanControlBar.animatorOnResume(audioBinder!!.isPlaying)
            //当用户连接后，将信息展示出来
            checkCurrentSongIsFavorite(mCurrentMusicBean, binding.qqControlBar, binding.smartisanControlBar)
            updatePlayBtnStatus()
            updateCurrentPlayProgress()
            setDuration()
        }
    }

    /**
     * Menu positions: 0 opens the play-list screen for the song's title, 2 toggles favourite, and
     * 3 and 4 show the keepGoing snackbar.
     */
    override fun moreMenu(moreMenuStatus: MoreMenuStatus) {
        super.moreMenu(moreMenuStatus)
        val musicBean = moreMenuStatus.musicBean
        val position = moreMenuStatus.position
        if (position == 0) {
            startPlayListActivity(musicBean!!.title)
        } else if (position == 2) {
            if (audioBinder != null) {
                // If the song is the binder's current one, the no-argument updateFavorite is used
                // and both bars are refreshed. Any other song is passed explicitly and the bars
                // are left unchanged.
                if (audioBinder!!.position == moreMenuStatus.musicPosition) {
                    audioBinder!!.updateFavorite()
                    checkCurrentSongIsFavorite(musicBean, binding.qqControlBar, binding.smartisanControlBar)
                } else {
                    audioBinder!!.updateFavorite(moreMenuStatus.musicBean)
                }
            } else {
                SnakbarUtil.firstPlayMusic(binding.smartisanControlBar)
            }
        } else if (position == 3) {
            SnakbarUtil.keepGoing(binding.smartisanControlBar)
        } else if (position == 4) {
            SnakbarUtil.keepGoing(binding.smartisanControlBar)
        }
    }
}
