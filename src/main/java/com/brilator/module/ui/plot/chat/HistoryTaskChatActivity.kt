/*
 * Shows the read-only chat history of one task. onCreate binds the layout, builds the view model
 * from a new repository, starts a four-thread pool and reads the task and the stored user id.
 * initView then sets up the list, and loadHistory waits 800 ms before observing the task's
 * history. Each emission is mapped on the pool into the shared messages list under that list's
 * lock, and a copy is handed to the adapter on the UI thread. Item callbacks open media and files
 * or toggle audio playback, and onDestroy shuts the pool down and stops audio.
 */
package com.brilator.module.ui.plot.chat

import app.ui.adapter.ChatMessageAdapter
import app.ui.adapter.ChatMessageAdapter.ChatItemListener
import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.upload.AudioPlayer
import com.brilator.app.BaseActivity
import com.brilator.module.common.ProgressHelper
import com.brilator.module.ui.plot.chat.entity.DataBean
import com.brilator.module.ui.plot.chat.entity.HistoryMessageEntity
import com.brilator.module.ui.plot.fragment.bean.TaskItem
import com.brilator.module.ui.plot.fragment.ploting.PlotingRepo
import com.brilator.module.ui.plot.fragment.views.ITitleBarLayout
import com.brilator.utils.UserPrefs
import com.brilator.views.sanhu.R
import app.databinding2.PlotTitleBarBinding
import files.FileOpener
import message.ChatMessage
import message.ChatMessageMapper
import com.brilator.module.ui.plot.fragment.ploting.PlotingViewModel
import com.brilator.module.ui.plot.fragment.ploting.PlotingModelFactory as PlotingViewModelFactory
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class HistoryTaskChatActivity : BaseActivity(), View.OnClickListener,
    ChatItemListener {
    private var mBinding: PlotTitleBarBinding? = null

    private var viewModel: PlotingViewModel? = null
    private var adapter: ChatMessageAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var executor: ExecutorService? = null
    private var audioPlaying = false
    private val messages = ArrayList<ChatMessage>()

    /**
     * Used only when the extras carry no TaskItem; otherwise onCreate overwrites it with the
     * item's id.
     */
    private var taskId: String? = "59";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<PlotTitleBarBinding>(this, R.layout.activity_task_history)
        mBinding?.lifecycleOwner = this
        val factory = PlotingViewModelFactory(PlotingRepo())
        viewModel = ViewModelProvider(this, factory).get(PlotingViewModel::class.java)
        // This pool runs convertMessages and is shut down in onDestroy.
        executor = Executors.newFixedThreadPool(4)
        val intent = getIntent()
        // The launching intent must carry extras, because of the !!; the TaskItem entry inside
        // them may be absent.
        val taskItem = intent.getExtras()!!["TaskItem"] as TaskItem?
        //当前用户
        mSenderId =
            if (TextUtils.isEmpty(UserPrefs.getPreferences("userId", "") as CharSequence?)) -1 else UserPrefs.getPreferences(
                "userId",
                ""
            )?.let { Integer.parseInt(it as String?) }!!

        if (taskItem != null) {
            taskId = taskItem.id
        }
        initView()
        loadHistory()
    }

    /**
     * The title bar's left group is the only view given this listener, so any click here closes
     * the screen.
     */
    override fun onClick(view: View) {
        finish()
    }

    override fun OnItemLongListener(entity: ChatMessage, view: View, position: Int) {
    }

    override fun OnItemResendListener(entity: ChatMessage, file: String, position: Int) {
    }

    /**
     * Video and image items take the same path: the URL goes to FileOpener with this app's
     * file-provider authority.
     */
    override fun showVideoListener(dataBean: DataBean, position: Int) {
        val url = dataBean.url
        FileOpener
            .open(this, url,"", "com.brilator.views.sanhu.fileprovider")
    }

    override fun showImageListener(dataBean: DataBean, position: Int) {
        val url = dataBean.url
        FileOpener
            .open(this, url,"", "com.brilator.views.sanhu.fileprovider")
    }

    override fun showFileListener(url: String, position: Int) {
        FileOpener.openFile(this, url)
    }
    override fun showBotListener(url: String,position: Int) {
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        mBinding!!.titleBar.setTitle(
            getString(R.string.title_history_task),
            ITitleBarLayout.POSITION.LEFT
        )
        mBinding!!.titleBar.leftGroup.setOnClickListener(this)

        adapter = ChatMessageAdapter(this)
        layoutManager = LinearLayoutManager(this)
        // With reverse layout, adapter position 0 sits at the bottom and the list starts scrolled
        // there.
        layoutManager!!.setReverseLayout(true)

        mBinding!!.recyclerView.setLayoutManager(layoutManager)
        mBinding!!.recyclerView.setAdapter(adapter)

        adapter!!.setOnItemListener(this)
    }

    private fun loadHistory() {
        // The progress dialog is dismissed only from the observer in observeHistory.
        ProgressHelper.showProgress(supportFragmentManager, "数据加载中...")
        if (mBinding != null && mBinding!!.recyclerView != null) {
            // Posting to the view runs observeHistory on the main thread after 800 ms, where
            // LiveData observe must be called.
            mBinding!!.recyclerView
                .postDelayed(Runnable { observeHistory() }, 800)
        }
    }

    private fun observeHistory() {
        // If taskId or the view model is null, the method returns without observing anything.
        val id: String = taskId ?: return
        val vm = viewModel ?: return
        val data = vm.historyMessages(id)
        // The observer is bound to this activity's lifecycle. Each emission reruns the conversion
        // and replaces the shown list.
        data?.observe(this) { items ->
            if (!items.isNullOrEmpty()) {
                // Mapping runs on the pool. thenRun continues on a pool thread, so UI work is
                // pushed back with runOnUiThread. If the mapping throws, the future completes
                // exceptionally and thenRun does not run.
                CompletableFuture.runAsync(Runnable {
                    convertMessages(
                        items
                    )
                }, executor)
                    .thenRun(Runnable {
                        runOnUiThread(Runnable {
                            ProgressHelper.dismissProgress()
                            // The list is copied under the lock, so the adapter holds a list that
                            // a later conversion clearing messages cannot change.
                            adapter?.setMessages(synchronized(messages) { ArrayList(messages) })
                            if (mBinding != null && mBinding!!.constraintRoot != null) {
                                mBinding!!.constraintRoot
                                    .visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                            }
                            if (mBinding != null && mBinding!!.recyclerView != null) {
                                mBinding!!.recyclerView.setVisibility(if (!items.isEmpty()) View.VISIBLE else View.GONE)
                            }
                        })
                    })
            } else {
                // For a null or empty result, the list is hidden and constraintRoot is shown
                // instead.
                ProgressHelper.dismissProgress()
                if (mBinding != null && mBinding!!.constraintRoot != null) {
                    mBinding!!.constraintRoot.visibility = View.VISIBLE
                }
                if (mBinding != null && mBinding!!.recyclerView != null) {
                    mBinding!!.recyclerView.setVisibility(View.GONE)
                }
            }
        }

    }

    private fun convertMessages(items: List<HistoryMessageEntity>) {
        // Clearing and refilling happen under one lock, so the copy taken in observeHistory never
        // sees a half-built list. Each call replaces the earlier contents rather than adding to
        // them.
        synchronized(messages) {
            messages.clear()
            for (entity in items) {
                val message = ChatMessageMapper.fromHistory(entity)
                // A null from the mapper is skipped.
                message?.let { messages.add(it) }
            }
        }
    }

    override fun startAudioListener(animation: AnimationDrawable, url: String, position: Int) {
        // One flag covers the whole list. If item A is playing and item B is tapped, playback
        // stops and B does not start until it is tapped again.
        if (audioPlaying) {
            audioPlaying = false
            if (animation.isRunning()) {
                animation.stop()
            }
            animation.selectDrawable(0)
            AudioPlayer.stop()
        } else {
            audioPlaying = true
            animation.start()
            // When playback ends, the completion callback clears the flag and resets the animation
            // to frame 0, so the next tap starts fresh.
            AudioPlayer.play(url) { mediaPlayer ->
                audioPlaying = false
                if (animation.isRunning()) {
                    animation.stop()
                }
                animation.selectDrawable(0)
                AudioPlayer.stop()
            }
        }
    }

    override fun onDestroy() {
        // shutdown lets tasks already submitted finish and accepts no new ones.
        executor?.shutdown()
        if (audioPlaying) {
            audioPlaying = false
            AudioPlayer.stop()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * This field is shared by every instance. onCreate sets it to -1 when no user id is
         * stored, otherwise to the stored string parsed as an integer, so "42" gives 42.
         */
        @JvmField
        var mSenderId: Int = -1
    }
}
