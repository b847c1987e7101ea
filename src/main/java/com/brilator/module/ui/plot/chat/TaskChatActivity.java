/*
 * Runs the chat screen for one task. It reads the task id from the launching intent and opens a
 * socket for that task and the signed-in user. It loads history through the view model and shows
 * messages in a reversed list, so adapter position 0 sits at the bottom. Each outgoing message is
 * built by buildMessage, added to the list as SENDING and handed to sendToServer, and socket
 * frames later mark messages sent or add incoming ones. Task state and staff lists arrive through
 * the two request managers, and a task state other than "2" or "-1" opens a dialog that closes the
 * screen. The input bar, more panel and drawer share one keyboard utility, which hides its panels
 * on touches in the list or header.
 */
package com.brilator.module.ui.plot.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.brilator.app.BaseActivity;
import com.brilator.module.ui.plot.chat.ImportUtils.BaseSwitchKeyboardUtil;
import com.brilator.module.ui.plot.chat.ImportUtils.SwitchKeyboardUtil;
import com.brilator.module.ui.plot.chat.dialog.TaskStatusDialog;
import com.brilator.module.ui.plot.chat.entity.DataBean;
import com.brilator.module.ui.plot.chat.entity.HistoryMessageEntity;
import com.brilator.module.ui.plot.chat.entity.MsgSendStatus;
import com.brilator.module.ui.plot.chat.model.PeopleRequestManager;
import com.brilator.module.ui.plot.chat.model.StateRequestManager;
import com.brilator.module.ui.plot.fragment.bean.TaskItem;
import com.brilator.module.ui.plot.fragment.ploting.PlotingRepo;
import com.brilator.module.ui.plot.fragment.views.ITitleBarLayout;
import com.brilator.module.ui.plot.fragment.views.ImportView;
import com.brilator.module.ui.plot.fragment.views.MorePanel;
import com.brilator.module.ui.plot.fragment.views.RecordButton;
import com.brilator.utils.FastClickUtil;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.utils.ViewClickKt;
import com.brilator.views.sanhu.R;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.z.fileselectorlib.Objects.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.adapter.ChatMessageAdapter;
import app.ui.adapter.StaffListAdapter;
import app.databinding2.PlotMainBinding;
import com.z.fileselectorlib.FileSelector;
import app.fileselector.FileSelectorConfig;
import app.ui.holder.ViewPair;
import message.ChatMessage;
import message.ChatMessageMapper;
import message.ChatPayload;
import message.FileContent;
import message.FileDetail;
import model.StaffItem;
import message.TextContent;
import files.FileOpener;
import popup.CustomPopup;
import app.upload.AudioPlayer;
import app.upload.FilePickCallback;
import app.upload.FilePicker2;
import app.upload.KeyboardUtils2;
import com.brilator.module.ui.plot.fragment.ploting.PlotingViewModel;
import com.brilator.module.ui.plot.fragment.ploting.PlotingModelFactory;
import websocket.SocketListener;
import websocket.SocketService;
import websocket.UrlBuilder;

/**
 * A single activity instance is the callback target for the input bar, the recorder, list items,
 * the socket, the more panel and both request managers.
 */
public class TaskChatActivity extends BaseActivity
        implements
        View.OnClickListener,
        ImportView.OnSendListener,
        RecordButton.OnFinishedRecordListener,
        ChatMessageAdapter.ChatItemListener,
        SocketListener,
        MorePanel.MorePanelListener,
        StateRequestManager.StateDataListener,
        PeopleRequestManager.PeopleDataListener {

    /**
     * Set in onCreate from the "userId" preference, and left at -1 when that preference is empty.
     * Because it is static, it holds the value from whichever instance ran onCreate last. It goes
     * into the socket URL and into every payload built by buildMessage.
     */
    public static int mSenderId = -1;

    // ── 视图绑定 ──────────────────────────────────────────────
    private PlotMainBinding         binding;

    // ── ViewModel ─────────────────────────────────────────────
    private PlotingViewModel        viewModel;

    // ── 适配器 ────────────────────────────────────────────────
    private ChatMessageAdapter      chatAdapter;
    /**
     * Gets the people list only when the drawer opens, so staff data that arrives while the drawer
     * is open appears on the next opening.
     */
    private StaffListAdapter        peopleAdapter;

    // ── 底层组件 ──────────────────────────────────────────────
    private SocketService           socketManager;
    /**
     * Built in initKeyboardUtil during onCreate, and onKeyDown depends on it being non-null.
     */
    private SwitchKeyboardUtil      keyboardUtil;
    private LinearLayoutManager     layoutManager;
    /**
     * Created lazily by showStatusDialog and reused for both task-state and reconnect prompts;
     * onDestroy dismisses it if it is showing.
     */
    private TaskStatusDialog        statusDialog;
    /**
     * Registered in initView during onCreate, because activity-result launchers must be registered
     * before the activity is started; it launches the camera screen.
     */
    private ActivityResultLauncher<Intent> intentLauncher;

    // ── 业务数据 ──────────────────────────────────────────────
    private List<ChatMessage>       messages    = new ArrayList<>();
    /**
     * Replaced as a whole by onPeopleDataReceived; a null list leaves the previous contents in
     * place.
     */
    private List<StaffItem>         people      = new ArrayList<>();
    /**
     * Stays "-1" when the intent carries no TaskItem. It is used in the socket URL, both request
     * managers, the history load and each payload.
     */
    private String                  taskId      = "-1";
    private String                  taskState   = "1";
    /**
     * Keeps its previous text when onDataReceived gets a state other than "1", "2", "3", "4" or
     * "-1". Such a state reuses the last dialog text, or "" the first time.
     */
    private String                  stateText   = "";

    // ── 对话中心状态 ──────────────────────────────────────────
    private boolean                 drawerOpen   = false;
    private boolean                 autoScroll   = true;
    /**
     * One flag for all list items. It is true from the moment playback starts until a second tap,
     * completion or onDestroy stops it.
     */
    private boolean                 audioPlaying = false;

    // ════════════════════════════════════════════════════════
    //  Activity 生命周期
    // ════════════════════════════════════════════════════════

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_chat);
        binding.setLifecycleOwner(this);

        viewModel = new ViewModelProvider(
                this,
                new PlotingModelFactory(new PlotingRepo())
        ).get(PlotingViewModel.class);

        // An empty or absent "userId" preference gives -1; otherwise the stored text is parsed as
        // an int.
        mSenderId = TextUtils.isEmpty(UserPrefs.getPref("userId", ""))
                ? -1
                : Integer.parseInt(UserPrefs.getPref("userId", ""));

        // Reads the extra under the key "TaskItem"; a null value keeps taskId at "-1".
        TaskItem task = (TaskItem) getIntent().getExtras().get("TaskItem");
        if (task != null) taskId = task.getId();

        // The URL carries the task id, this user's id and the fixed argument "8". This activity is
        // the listener, so connection changes and incoming frames come back through onConnected,
        // onMessageReceived, onDisconnected and onError.
        String url = UrlBuilder.buildUrl(taskId, mSenderId + "", "8");
        socketManager = new SocketService(url, this);

        // The built managers are not stored. They get this activity as lifecycle owner and
        // listener and report through onDataReceived and onPeopleDataReceived.
        new StateRequestManager.Builder()
                .setLifecycleOwner(this)
                .setUserId(taskId)
                .addListener(this)
                .build();

        new PeopleRequestManager.Builder()
                .setLifecycleOwner(this)
                .setUserId(taskId)
                .addListener(this)
                .build();

        // initView must run before loadHistory, because onHistoryLoaded writes into chatAdapter,
        // which initView creates.
        initView();
        loadHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the socket and stops any audio this screen started. The status dialog is
        // dismissed so it does not outlive the activity's window.
        if (socketManager != null) socketManager.close();
        if (audioPlaying) {
            audioPlaying = false;
            AudioPlayer.stop();
        }
        if (statusDialog != null && statusDialog.isShowing()) {
            statusDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Lets the keyboard utility see key presses first, since it was set to intercept Back; a
        // true return skips the default handling, such as finishing on Back.
        if (keyboardUtil.handleKeyDown(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Files picked through showFile return with FileSelector's own request and result codes.
        // Each returned path that is a regular file is sent as a file message, so directories and
        // missing paths are skipped. Any other result goes to FilePicker2, which showImage
        // started.
        if (requestCode == FileSelector.REQUEST_CODE && resultCode == FileSelector.RESULT_CODE) {
            // FileSelector 选文件返回
            ArrayList<String> paths = data.getExtras()
                    .getStringArrayList(FileSelector.RESULT_KEY);
            for (String path : paths) {
                Log.v("file_sel", path);
                File file = new File(path);
                if (file.isFile()) {
                    sendFileMessage(path, file.getName());
                }
            }
        } else {
            // FilePicker 选图/视频返回
            FilePicker2.getInstance().onActivityResult(
                    this, requestCode, resultCode, data
            );
        }
    }

    // ════════════════════════════════════════════════════════
    //  socket 连接
    // ════════════════════════════════════════════════════════

    @Override
    public void onConnected() {
        // Hides the middle title, which onDisconnected and onError use to show the connection
        // status.
        binding.titleBar.getMiddleTitle().setVisibility(View.GONE);
    }

    @Override
    public void onMessageReceived(String jsonData) {
        if (jsonData == null) return;

        // Gson maps the frame onto ChatMessage; a null result is dropped.
        ChatMessage msg = GsonUtils.fromJson(
                jsonData, ChatMessage.class);
        if (msg == null) return;

        // Type 3 frames go to markMessageSent. Every other type has its content parsed as a JSON
        // object, and that object's "id" field chooses the branch.
        if (msg.getType() == 3) {
            chatAdapter.markMessageSent(msg);

        } else {
            String content = msg.getContent();
            try {
                JSONObject json = new JSONObject(content);
                // optString returns "" when "id" is absent, so a missing id and an empty id both
                // take the new-message branch.
                String id = json.optString("id");

                // A new message is stored through ChatMessageMapper, added to the list, and the
                // list is scrolled to position 0 so the bottom comes into view.
                if (id.isEmpty()) {
                    // id 为空：作为新消息插入列表
                    ChatMessageMapper.save(msg);
                    chatAdapter.prependMessage(msg);
                    layoutManager.scrollToPosition(0);

                } else {
                    // 发送成功后收到回执
                    msg.setSendStatus(MsgSendStatus.SENT);
                    // The message is marked SENT before it is stored, so both the saved copy and
                    // the entry that updateMessage replaces carry that status.
                    ChatMessageMapper.save(msg);
                    chatAdapter.updateMessage(msg);
                    Log.e("TaskChatActivity", "我发送的消息");
                }
            } catch (JSONException e) {
                // Content that is not a JSON object ends here: the frame is logged but neither
                // stored nor shown.
                Log.e("TaskChatActivity", "解析json报错", e);
            }
        }
    }

    @Override
    public void onDisconnected() {
        // Shows the middle title with a status string; onConnected hides it again.
        binding.titleBar.getMiddleTitle().setVisibility(View.VISIBLE);
        binding.titleBar.setTitle(
                getString(R.string.title_tautology),
                ITitleBarLayout.POSITION.MIDDLE
        );
    }

    @Override
    public void onError() {
        binding.titleBar.getMiddleTitle().setVisibility(View.VISIBLE);
        binding.titleBar.setTitle(
                getString(R.string.title_state),
                ITitleBarLayout.POSITION.MIDDLE
        );
    }

    // ════════════════════════════════════════════════════════
    //  人员和任务状态加载
    // ════════════════════════════════════════════════════════

    @Override
    public void onDataReceived(String state) {
        // The raw state is stored before any check. "-1" does nothing more, "2" opens no dialog,
        // and any other state opens the status dialog, whose button calls onTaskDialogConfirm and
        // finishes this screen.
        taskState = state;
        Log.i("TaskChatActivity","任务状态"+state);
        if (state.equals("-1")) return;

        if (!state.equals("2")) {
            if (state.equals("1"))      stateText = "任务未开始";
            else if (state.equals("3")) stateText = "任务已完成";
            else if (state.equals("4")) stateText = "任务手动终止";

            showStatusDialog(stateText, this::onTaskDialogConfirm);
        }
    }

    @Override
    public void onPeopleDataReceived(List<StaffItem> list) {
        // A null list keeps the previous staff. The adapter is refreshed only when the drawer next
        // opens.
        if (list != null) {
            Log.i("TaskChatActivity","获取人物");
            people.clear();
            people.addAll(list);
        }
    }

    // ════════════════════════════════════════════════════════
    //  初始化
    // ════════════════════════════════════════════════════════

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // ── 标题栏 ──
        binding.titleBar.setTitle(
                getString(R.string.title_task),
                ITitleBarLayout.POSITION.LEFT
        );
        // The left icon goes through onClick, which drops fast repeat clicks and then finishes the
        // activity.
        binding.titleBar.getLeftIcon().setOnClickListener(this);
        binding.titleBar.setRightIcon(R.mipmap.people_image);
        // The right icon toggles the drawer through a throttled listener.
        ViewClickKt.setThrottleClickListener(
                binding.titleBar.getRightIcon(),
                this::onHeaderIconClick
        );
        // Opening or closing by swipe also runs through here, which keeps drawerOpen in step with
        // the drawer. Each opening hides the soft keyboard through showDrawer and copies the staff
        // list into the adapter.
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {}

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                hideDrawer();
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                showDrawer();
                peopleAdapter.setItems(people);
            }

            @Override
            public void onDrawerStateChanged(int newState) {}
        });
        // A transparent scrim leaves the chat behind the drawer undimmed.
        binding.drawerLayout.setScrimColor(Color.TRANSPARENT);
        binding.secondRecyclerView.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        );
        peopleAdapter = new StaffListAdapter();
        binding.secondRecyclerView.setAdapter(peopleAdapter);
        // ── 输入面板 ──
        binding.importView.setOnSendListener(this);
        binding.importView.getAudioButton().setOnFinishedRecordListener(this);
        binding.importView.setMoreView(binding.morePanel);

        // ── 更多 ──
        binding.morePanel.setOnOnMorePanelListener(this);

        // ── 聊天列表 ──
        chatAdapter = new ChatMessageAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        // Reverse layout draws adapter position 0 at the bottom, so every scrollToPosition(0) in
        // this class brings the newest end into view.
        layoutManager.setReverseLayout(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(chatAdapter);
        chatAdapter.setOnItemListener(this);

        // ── 键盘面板 ──
        initKeyboardUtil();

        // ── 相机跳转 Launcher ──
        intentLauncher = registerForActivityResult(
                new StartActivityForResult(),
                this::onActivityResultReceived
        );
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initKeyboardUtil() {
        keyboardUtil = new SwitchKeyboardUtil(this);
        keyboardUtil.setAdjustResize(true);
        keyboardUtil.setHideOnTouch(true);
        keyboardUtil.setInterceptBack(true);
        keyboardUtil.bindActivity(this);
        keyboardUtil.setEditText(binding.importView.getEdit());
        keyboardUtil.setVoiceButton(binding.importView.getVoice());
        keyboardUtil.setAudioButton(binding.importView.getAudioButton());
        // The more area is the bottom layout, and the add button is paired with the more panel.
        // onMenuShown compares the shown view with the audio button and with the more panel to
        // choose icons.
        keyboardUtil.setMoreArea(binding.bottomLayout);
        keyboardUtil.setMenuPair(
                new ViewPair(binding.importView.getAdd(), binding.morePanel)
        );
        keyboardUtil.setOnKeyboardMenuListener(
                new BaseSwitchKeyboardUtil.KeyboardMenuListener() {
                    @Override public void onKeyboardHidden() {}
                    @Override public void onPanelsClosed() {}
                    @Override public void onMenuHeightChanged(int height) {}
                    @Override
                    public void onMenuHidden() {
                        binding.importView.getVoice()
                                .setImageResource(R.mipmap.selector_chat_voice_button);
                        binding.importView.getAdd()
                                .setImageResource(R.mipmap.more_image);

                    }

                    @Override
                    public void onLayoutResized() {
                        // After the window resizes for the keyboard or a panel, the list is
                        // scrolled back to its bottom.
                        scrollToTop();
                    }

                    @Override
                    public void onMenuShown(View menuView) {
                        // The toggle whose panel is open shows the keyboard icon, and the other
                        // toggle keeps its default icon.
                        binding.importView.getVoice().setImageResource(
                                menuView == binding.importView.getAudioButton()
                                        ? R.mipmap.ic_keyboard
                                        : R.mipmap.selector_chat_voice_button
                        );
                        binding.importView.getAdd().setImageResource(
                                menuView == binding.morePanel
                                        ? R.mipmap.ic_keyboard
                                        : R.mipmap.more_image
                        );
                    }

                    @Override
                    public void onKeyboardShown(int keyboardHeight) {
                        // While the soft keyboard is up, neither panel is open, so both icons are
                        // reset.
                        binding.importView.getVoice()
                                .setImageResource(R.mipmap.selector_chat_voice_button);
                        binding.importView.getAdd()
                                .setImageResource(R.mipmap.more_image);
                    }
                }
        );

        // ── RecyclerView 事件 ──
        binding.recyclerView.setOnTouchListener((v, event) -> {
            // Returning false lets the RecyclerView still scroll; ACTION_DOWN only closes the
            // panels first, and the helper's own return value is ignored.
            onRecyclerTouch(v, event);
            return false;
        });

        // Touches on the header area close the panels the same way, without consuming the event.
        binding.headerLayout.setOnTouchListener((v, event) -> {
            onMoreTouch(v, event);
            return false;
        });

        // Scrolls to position 0 on each layout change of the list, such as a resize from the
        // keyboard or a panel.
        View.OnLayoutChangeListener layoutChangeListener = (v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
            onLayoutChanged(v, l, t, r, b, oldL, oldT, oldR, oldB);
        };
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Attaching the listener only while the list is idle keeps layouts during a user
                // scroll from pulling the list back to position 0; the listener is removed as soon
                // as scrolling starts.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 只有滚动完全停止时才监听布局变化
                    recyclerView.addOnLayoutChangeListener(layoutChangeListener);
                } else {
                    // 滚动过程中移除
                    recyclerView.removeOnLayoutChangeListener(layoutChangeListener);
                }
            }
        });
    }

    // ════════════════════════════════════════════════════════
    //  事件回调
    // ════════════════════════════════════════════════════════
    private void onHeaderIconClick(View v) {
        toggleDrawer();
    }

    private boolean onMoreTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            keyboardUtil.hideAllPanels();
        }
        return false;  // 返回 false 让事件继续传递
    }

    private boolean onRecyclerTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            keyboardUtil.hideAllPanels();
        }
        return false;  // 返回 false 让事件继续传递给子 View
    }

    private void onActivityResultReceived(ActivityResult result) {
        // Handles results from the camera screen. A cancelled or empty result is ignored. "type" 1
        // carries an image path under "image" and 2 a video path under "video"; a missing type
        // reads as 0 and is ignored.
        if (result.getResultCode() != RESULT_OK) return;
        Intent data = result.getData();
        if (data == null) return;

        int type = data.getIntExtra("type", 0);
        if (type == 1) {
            sendImageMessage(data.getStringExtra("image"));
        } else if (type == 2) {
            sendVideoMessage(data.getStringExtra("video"));
        }
    }

    private void onLayoutChanged(View v,
                                 int l, int t, int r, int b,
                                 int oldLeft, int oldTop, int oldRight, int oldBottom) {
        scrollToTop();
    }

    @Override
    public void OnItemResendListener(ChatMessage msg, String filePath, int type) {
        if (msg == null) return;

        // 转为 Payload 后输出日志
        ChatPayload payload = ChatMessageMapper.toPayload(msg);
        Log.i("OnItemResendListener", "重新发送数据" + new Gson().toJson(payload) +
                "                   " + "file:"+filePath);
    }

    @Override
    public void OnItemLongListener(ChatMessage message, View anchorView, int type) {
        // Inflated without a parent, so the popup's WRAP_CONTENT size decides its bounds.
        View contentView = LayoutInflater.from(this).inflate(R.layout.revocation_layout, null);
        CustomPopup popup = new CustomPopup.Builder(this)
                .setContentView(contentView)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();

        // 测量 contentView 的尺寸
        contentView.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so these are the content's natural size even
        // though it has never been laid out.
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();

        // 计算让菜单水平居中的X坐标
        int yOff = -(popupHeight + anchorView.getHeight());  // 放在 view 上方
        // yOff is minus the popup height plus the anchor height: 120 and 200 give -320. xOff is
        // half of the anchor's inner width left over after the popup: width 600, paddings 20 and
        // 20 and popup 160 give (600 - 40 - 160) / 2 = 200. Both go to showAtLocation with TOP and
        // CENTER_HORIZONTAL gravity.
        int xOff = (anchorView.getWidth() - anchorView.getPaddingLeft() - anchorView.getPaddingRight() - popupWidth)/2 ;

        // 显示，以 anchorView 为锚点
        popup.showAtLocation(anchorView,xOff, yOff, Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        RelativeLayout revocation = contentView.findViewById(R.id.root_layout);
        revocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件的处理
                popup.dismiss();
                // Each tap starts a new revoke request and a new observer tied to this activity's
                // lifecycle. Only the string "200" counts as success, and the message list is not
                // changed here.
                LiveData<String> revokeState = viewModel.revoke(message.getId());
                revokeState.observe(TaskChatActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if(("200").equals(s)){
                            ToastUtil.getDefault().showToast("撤回成功");
                        }else{
                            ToastUtil.getDefault().showToast("撤回失败");
                        }
                    }
                });

            }
        });

    }

    /**
     * Playback end resets the shared flag and puts the animation back on its first frame.
     */
    private void onAudioCompleted(AnimationDrawable anim, MediaPlayer mp) {
        audioPlaying = false;
        if (anim.isRunning()) anim.stop();
        anim.selectDrawable(0);
        AudioPlayer.stop();
    }

    private void onReconnectClick(View v) {
        // The reconnect outcome comes back through the socket callbacks, not here.
        statusDialog.dismiss();
        socketManager.reconnect();
    }

    private void onTaskDialogConfirm(View v) {
        statusDialog.dismiss();
        // Closes the chat after the user confirms a task-state dialog.
        finish();
    }

    private void onHistoryLoaded(List<HistoryMessageEntity> rawList) {
        // A null list is ignored. Otherwise messages is cleared, refilled in the given order
        // through fromHistory, and passed to the adapter whole.
        if (rawList == null) return;
        messages.clear();
        for (int i = 0; i < rawList.size(); i++) {
            ChatMessage msg = ChatMessageMapper.fromHistory(rawList.get(i));
            messages.add(msg);
        }
        chatAdapter.setMessages(messages);
    }

    // ════════════════════════════════════════════════════════
    //  数据加载
    // ════════════════════════════════════════════════════════

    private void loadHistory() {
        // Observed with this activity as owner, so each new value replaces the whole list again.
        viewModel.historyMessages(taskId).observe(this, this::onHistoryLoaded);
    }

    // ════════════════════════════════════════════════════════
    //  发送消息
    // ════════════════════════════════════════════════════════

    private ChatPayload buildMessage(int messageType) {
        ChatPayload payload = new ChatPayload();
        payload.setUserName(UserPrefs.getPref("userName", ""));
        payload.setAvatar(UserPrefs.getPref("avatar", ""));
        payload.setSenderId(mSenderId);
        payload.setTaskId(taskId);
        // chatType is 2 for message types 5 through 10 and 0 otherwise. A file message (11) and a
        // text message (3) both get 0, while type 7 would get 2.
        payload.setChatType((messageType >= 5 && messageType <= 10) ? 2 : 0);
        payload.setMessageType(messageType);
        return payload;
    }
    private void sendTextMessage(String text) {
        // All five send methods follow the same steps. Each builds the payload with its type and
        // wraps the content with a fresh random UUID as messageId. It then shows a SENDING copy at
        // position 0 and hands the payload to sendToServer. This one uses type 3.
        ChatPayload payload = buildMessage(3);
        TextContent content = new TextContent();
        content.setText(text);
        content.setMessageId(UUID.randomUUID().toString());
        payload.setContent(content);

        ChatMessage msg = ChatMessageMapper.fromPayload(payload);
        msg.setSendStatus(MsgSendStatus.SENDING);
        chatAdapter.prependMessage(msg);
        layoutManager.scrollToPosition(0);

        sendToServer(payload, text, 3);
    }

    private void sendFileMessage(String content, String name) {
        // Type 11; the file's name and local path go into a FileDetail rather than a TextContent.
        ChatPayload payload = buildMessage(11);
        FileContent fc = new FileContent();
        FileDetail detail = new FileDetail();
        detail.setName(name);
        detail.setPath(content);
        fc.setFile(detail);
        fc.setMessageId(UUID.randomUUID().toString());
        payload.setContent(fc);

        ChatMessage msg = ChatMessageMapper.fromPayload(payload);
        msg.setSendStatus(MsgSendStatus.SENDING);
        chatAdapter.prependMessage(msg);
        layoutManager.scrollToPosition(0);

        sendToServer(payload, content, 11);
    }

    private void sendImageMessage(String text) {
        // Type 2, with the image path carried as the text.
        ChatPayload payload = buildMessage(2);
        TextContent content = new TextContent();
        content.setText(text);
        content.setMessageId(UUID.randomUUID().toString());
        payload.setContent(content);

        ChatMessage msg = ChatMessageMapper.fromPayload(payload);
        msg.setSendStatus(MsgSendStatus.SENDING);
        chatAdapter.prependMessage(msg);
        layoutManager.scrollToPosition(0);

        sendToServer(payload, text, 2);
    }

    private void sendVoiceMessage(String text) {
        // Type 1. sendToServer gets "" here, but it reads only the payload and the type.
        ChatPayload payload = buildMessage(1);
        TextContent content = new TextContent();
        content.setText(text);
        content.setMessageId(UUID.randomUUID().toString());
        payload.setContent(content);

        ChatMessage msg = ChatMessageMapper.fromPayload(payload);
        msg.setSendStatus(MsgSendStatus.SENDING);
        chatAdapter.prependMessage(msg);
        layoutManager.scrollToPosition(0);

        sendToServer(payload, "", 1);
    }

    private void sendVideoMessage(String text) {
        // Type 4, with the video path carried as the text.
        ChatPayload payload = buildMessage(4);
        TextContent content = new TextContent();
        content.setText(text);
        content.setMessageId(UUID.randomUUID().toString());
        payload.setContent(content);

        ChatMessage msg = ChatMessageMapper.fromPayload(payload);
        msg.setSendStatus(MsgSendStatus.SENDING);
        chatAdapter.prependMessage(msg);
        layoutManager.scrollToPosition(0);

        sendToServer(payload, text, 4);
    }

    private void sendToServer(ChatPayload payload, String text, int type) {
        if (type != 1 && type != 5) return;   // 只处理类型 1 和 5

        // When connected, the payload is serialized with Gson and sent; the receipt later arrives
        // in onMessageReceived.
        if (socketManager.isConnected()) {
            String json = new Gson().toJson(payload);
            socketManager.send(json);
        } else {
            // 断连：标记失败
            ChatMessage failedMsg = ChatMessageMapper.fromPayload(payload);
            // When disconnected, a copy is rebuilt from the same payload, with the same messageId,
            // marked FAILED and passed to updateMessage. The dialog then offers a reconnect.
            failedMsg.setSendStatus(MsgSendStatus.FAILED);
            chatAdapter.updateMessage(failedMsg);
            Log.i("uploadManager","发送文字但是长连接断开导致的发送失败"+new Gson().toJson(payload));
            showStatusDialog("未连接请重新连接",
                    this::onReconnectClick);
        }
    }

    // ════════════════════════════════════════════════════════
    //  对话中心
    // ════════════════════════════════════════════════════════

    private void toggleDrawer() {
        if (drawerOpen) hideDrawer();
        else showDrawer();
    }

    private void showDrawer() {
        binding.drawerLayout.openDrawer(Gravity.RIGHT);
        drawerOpen = true;
        // Opening the drawer also hides the soft keyboard so the staff list is not covered.
        KeyboardUtils2.hideKeyboardIn(this);
    }

    private void hideDrawer() {
        binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        drawerOpen = false;
    }

    private void scrollToTop() {
        // Scrolls only while resumed, so layout changes before the first resume or while paused
        // leave the list where it is.
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) return;
        if (binding.recyclerView.getAdapter() != null) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    // ════════════════════════════════════════════════════════
    //  语音录制
    // ════════════════════════════════════════════════════════

    @Override
    public void onFinishedRecord(String audioPath, int duration) {
        LogUtil2.debug("录音结束回调" + audioPath);
        // Only a recording whose file exists is sent, through sendTextMessage (type 3) with the
        // path as text; duration is not used.
        if (new File(audioPath).exists()) {
            sendTextMessage(audioPath);
        }
    }

    @Override
    public void onSend(String text) {
        // Empty or null input is ignored; any other text goes through sendVoiceMessage as type 1.
        if (!TextUtils.isEmpty(text)) {
            sendVoiceMessage(text);
        }
    }

    // ════════════════════════════════════════════════════════
    //  MorePanel 功能回调
    // ════════════════════════════════════════════════════════

    @Override
    public void showFile() {
        // Single-pick file selector that filters on .pdf and .docx and shows an icon for each. The
        // result comes back in onActivityResult under FileSelector.REQUEST_CODE.
        FileSelectorConfig config = new FileSelectorConfig();
        config.setTitleColor("#ffffff")
                .setThemeColor("#1C1C1C");
        FileSelector selector = new FileSelector();
        selector.setConfig(config);
        selector.with(FileSelector.instance())
                .setMaxCount(1)
                .setTitle("长按请选择文件")
                .setFileType(FileInfo.FileType.Unknown)
                .setFilter(".pdf", ".docx")
                .setFilterIcons(
                        new String[]{".pdf", ".docx"},
                        this,
                        R.mipmap.pdf_image,
                        R.mipmap.docx_image
                )
                .start(this);
    }

    @Override
    public void showLocation() {
    }

    @Override
    public void showCamera() {
        // The camera screen's result arrives in onActivityResultReceived through intentLauncher.
        Intent intent = new Intent(this, VideoRecorderActivity.class);
        intentLauncher.launch(intent);
    }

    @Override
    public void showImage() {
        // Picked images and videos are sent using their URI path. Documents and cancellation are
        // ignored, and errors are only logged.
        FilePicker2.getInstance().pickFile(this, new FilePickCallback() {
            @Override
            public void onImageSelected(Uri imageUri) {
                sendImageMessage(imageUri.getPath());
            }
            @Override
            public void onVideoSelected(Uri videoUri) {
                sendVideoMessage(videoUri.getPath());
            }
            @Override
            public void onDocumentSelected(Uri fileUri) {}
            @Override
            public void onError(String message) {
                Log.i("TAG", "onError: " + message.toString());
            }
            @Override
            public void onCanceled() {}
        });
    }

    @Override
    public void showPlotting() {
    }

    // ════════════════════════════════════════════════════════
    //  消息列表点击回调
    // ════════════════════════════════════════════════════════

    @Override
    public void showBotListener(String text, int position) {
    }

    @Override
    public void startAudioListener(AnimationDrawable anim, String audioUrl, int position) {
        // Toggles on the shared flag. A tap while anything plays stops playback and resets the
        // animation passed with this tap. Otherwise it starts that animation and playback, and
        // onAudioCompleted resets both at the end.
        if (audioPlaying) {
            audioPlaying = false;
            if (anim.isRunning()) anim.stop();
            anim.selectDrawable(0);
            AudioPlayer.stop();
        } else {
            audioPlaying = true;
            anim.start();
            AudioPlayer.play(audioUrl, mp -> onAudioCompleted(anim, mp));
        }
    }

    @Override
    public void showImageListener(DataBean msg, int position) {
        // Image, video and file taps all open through FileOpener with this app's FileProvider
        // authority.
        FileOpener.open(this, msg.url, "", "com.brilator.views.sanhu.fileprovider", null);
    }

    @Override
    public void showVideoListener(DataBean msg, int position) {
        FileOpener.open(this, msg.url, "", "com.brilator.views.sanhu.fileprovider", null);
    }

    @Override
    public void showFileListener(String filePath, int position) {
        FileOpener.open(this, filePath, "", "com.brilator.views.sanhu.fileprovider", null);
    }

    // ════════════════════════════════════════════════════════
    //  视图事件分发
    // ════════════════════════════════════════════════════════

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil counts as a double click are dropped before the id check.
        if (FastClickUtil.isFastDoubleClick(v.getId())) return;
        if (v.getId() == binding.titleBar.getLeftIcon().getId()) {
            finish();
        }
    }


    // ════════════════════════════════════════════════════════
    //  状态弹窗
    // ════════════════════════════════════════════════════════

    private void showStatusDialog(String content,
                                  android.view.View.OnClickListener listener) {
        // The dialog is created on the first call only; every call sets its text and listener,
        // and shows it again if it is hidden.
        if (statusDialog == null) {
            statusDialog = new TaskStatusDialog(this);
        }
        statusDialog.setContentText(content)
                .setSubmitButtonClickListener(listener);
        if (!statusDialog.isShowing()) {
            statusDialog.show();
        }
    }
}
