/*
 * Robolectric tests with a paused main looper that run TaskChatActivity, HistoryTaskChatActivity
 * and VideoRecorderActivity against BackendServer, started once for the class from backend-data.
 * The text tests open a second SocketService from UrlBuilder that stands for the other member.
 * They read the activity's own socketManager by reflection and poll with await until both sockets
 * are connected. A typed text then crosses the server to that socket, and a reply sent from it
 * must add a row to the chat adapter. The history test sends first and then reads
 * HistoryTaskChatActivity's adapter. The recorder test runs record twice and feeds each result
 * back to the chat.
 */
package com.brilator.module.ui.plot.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.brilator.module.ui.PilotLogin;
import com.brilator.module.ui.plot.fragment.bean.TaskItem;
import com.brilator.utils.UserPrefs;
import com.brilator.views.sanhu.R;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import message.ChatPayload;
import message.TextContent;
import websocket.SocketListener;
import websocket.SocketService;
import websocket.UrlBuilder;

/**
 * The job: in a task's chat a typed text goes through the server replacement's websocket to the
 * other member of the task, and what that member sends shows up in the chat; the task's old chat
 * (its history) shows what was sent; the recorder's photo and video come back to the chat.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TaskChatJobTest {

    /**
     * Runs once before all tests; each test uses its own task id, 42, 43 or 44, so one test's
     * messages do not show in another's chat.
     */
    @BeforeClass
    public static void server() throws Exception {
        BackendServer.startForApp(new File("src/test/resources/backend-data"), null);
    }

    @Test
    public void aTextReachesTheOtherMemberAndTheirReplyIsShown() throws Exception {
        PilotLogin.INSTANCE.signIn();
        // The sender id comes from this pref, and the JSON the other end hears is expected to
        // carry senderId 7.
        UserPrefs.putPref("userId", "7");
        UserPrefs.putPref("userName", "pilot");
        // Only id and taskTitle are set, and the activity receives the task as the TaskItem extra.
        TaskItem task = GsonUtils.fromJson("{\"id\":\"42\",\"taskTitle\":\"Survey\"}", TaskItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskChatActivity.class);
        intent.putExtra("TaskItem", task);
        // setup takes the activity through create, start, resume and visible before the test
        // touches it.
        TaskChatActivity chat = Robolectric.buildActivity(TaskChatActivity.class, intent).setup().get();

        // Copy-on-write, because the socket listener may add from a thread other than the test
        // thread that reads in await.
        List<String> heard = new CopyOnWriteArrayList<>();
        SocketService other = new SocketService(UrlBuilder.buildUrl("42", "8", "8"), new SocketListener() {
            @Override public void onMessageReceived(String message) { heard.add(message); }
            @Override public void onError() { }
            @Override public void onConnected() { }
            @Override public void onDisconnected() { }
        });
        // socketManager is private, so it is read through the field helper and cast to
        // SocketService.
        SocketService mine = (SocketService) field(chat, "socketManager");
        // Both ends must be connected before the send, or heard can stay empty.
        await(() -> mine.isConnected() && other.isConnected());

        // the user takes a moment to type: FastClickUtil drops a tap on the same button within a
        // second (of the wall clock) of the last one, which the other test may have just made
        Thread.sleep(1100);
        ((EditText) chat.findViewById(R.id.edit_content)).setText("over the ridge");
        // The click sends the text in edit_content over socketManager, and the other socket
        // receives it as JSON.
        chat.findViewById(R.id.send_button).performClick();
        await(() -> !heard.isEmpty());
        // Only the first message heard is parsed; its content is an object whose own content field
        // holds the typed text.
        JSONObject sent = new JSONObject(heard.get(0));
        assertEquals(7, sent.getInt("senderId"));
        assertEquals("over the ridge", sent.getJSONObject("content").getString("content"));

        RecyclerView.Adapter<?> rows = (RecyclerView.Adapter<?>) field(chat, "chatAdapter");
        // The count is taken before the reply, so the wait below needs exactly one new row.
        int before = rows.getItemCount();
        // The reply is a ChatPayload in task 42 from sender 8, with messageType 1 and a
        // TextContent body, serialised by Gson as the activity's listener receives it.
        ChatPayload reply = new ChatPayload();
        reply.setSenderId(8);
        reply.setUserName("observer");
        reply.setTaskId("42");
        reply.setMessageType(1);
        TextContent text = new TextContent();
        text.setText("roger");
        reply.setContent(text);
        other.send(new Gson().toJson(reply));
        // Exactly one more row shows the activity parsed the reply; a duplicated or dropped
        // message both fail this wait.
        await(() -> rows.getItemCount() == before + 1);
        // Only the helper socket is closed here; the activity keeps its own.
        other.close();
    }

    @Test
    public void aTasksHistoryShowsTheMessagesSentInItsChat() throws Exception {
        PilotLogin.INSTANCE.signIn();
        UserPrefs.putPref("userId", "7");
        TaskItem task = GsonUtils.fromJson("{\"id\":\"43\",\"taskTitle\":\"Patrol\"}", TaskItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskChatActivity.class);
        intent.putExtra("TaskItem", task);
        TaskChatActivity chat = Robolectric.buildActivity(TaskChatActivity.class, intent).setup().get();
        List<String> heard = new CopyOnWriteArrayList<>();
        SocketService other = new SocketService(UrlBuilder.buildUrl("43", "8", "8"), new SocketListener() {
            @Override public void onMessageReceived(String message) { heard.add(message); }
            @Override public void onError() { }
            @Override public void onConnected() { }
            @Override public void onDisconnected() { }
        });
        SocketService mine = (SocketService) field(chat, "socketManager");
        await(() -> mine.isConnected() && other.isConnected());
        ((EditText) chat.findViewById(R.id.edit_content)).setText("holding at the lake");
        chat.findViewById(R.id.send_button).performClick();
        // the server keeps a message before it passes it on
        await(() -> !heard.isEmpty());
        // The helper socket is no longer needed once the message arrived, so it closes before the
        // history screen opens.
        other.close();

        // The same TaskItem, so the history is for task 43, the task only this test sends in.
        Intent old = new Intent(RuntimeEnvironment.getApplication(), HistoryTaskChatActivity.class);
        old.putExtra("TaskItem", task);
        HistoryTaskChatActivity history = Robolectric.buildActivity(HistoryTaskChatActivity.class, old).setup().get();
        // Advances the paused looper by 800 ms of virtual time, so work the history screen posts
        // with up to that delay runs before the adapter is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        RecyclerView.Adapter<?> rows = ((RecyclerView) history.findViewById(R.id.chat_rv)).getAdapter();
        // Exactly one row: the single message this test sent in task 43.
        await(() -> rows.getItemCount() == 1);
        // the sender's own text row, with what was typed
        assertEquals(1, rows.getItemViewType(0));
        // messages is the adapter's private list, read by reflection; its first item is a
        // message.ChatMessage whose content is JSON text with a content field.
        List<?> shown = (List<?>) field(rows, "messages");
        assertEquals("holding at the lake",
                new JSONObject(((message.ChatMessage) shown.get(0)).getContent()).getString("content"));
    }

    /**
     * The chat's 视频 opens the recorder: a tap on its capture button takes a photo, a long press
     * records a video until the finger lifts; each comes back to the chat as the user's message.
     */
    @Test
    public void theRecordersPhotoAndVideoComeBackToTheChat() throws Exception {
        // the device's shared storage, where the camera writes (Robolectric starts with none)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        PilotLogin.INSTANCE.signIn();
        UserPrefs.putPref("userId", "7");
        // a task whose chat the other tests leave empty
        TaskItem task = GsonUtils.fromJson("{\"id\":\"44\",\"taskTitle\":\"Recon\"}", TaskItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskChatActivity.class);
        intent.putExtra("TaskItem", task);
        TaskChatActivity chat = Robolectric.buildActivity(TaskChatActivity.class, intent).setup().get();
        // The adapter is read before recording so that row types can be checked after each result
        // comes back.
        RecyclerView.Adapter<?> rows = (RecyclerView.Adapter<?>) field(chat, "chatAdapter");

        RecyclerView list = chat.findViewById(R.id.chat_rv);
        // A hold of 0 lifts the finger at once, a tap, which takes a photo.
        File photo = record(chat, 0);
        // Laying out after each result binds the rows, so view types and view holders can be read.
        layout(list);
        // New rows go in at position 0, so view type 3 there is the photo just added.
        assertEquals(3, rows.getItemViewType(0));
        assertTrue(photo.length() > 0);
        // Holding past the tap timeout plus the long-press timeout, and 300 ms more, makes the
        // press a long press, so a video is recorded until the up event.
        File video = record(chat, ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 300);
        layout(list);
        // View type 5 at position 0 is the video row, inserted above the photo.
        assertEquals(5, rows.getItemViewType(0));
        assertTrue(video.getName().endsWith(".mp4"));
        byte[] head = java.nio.file.Files.readAllBytes(video.toPath());
        // In an MP4 file, bytes 4 to 7 are the type of the first box, ftyp, so this checks the
        // contents and not just the file name.
        assertEquals("ftyp", new String(head, 4, 4, java.nio.charset.StandardCharsets.US_ASCII));
        // the photo, now the row below the video, reports that row
        assertEquals(1, field(list.findViewHolderForAdapterPosition(1), "position"));
    }

    /** 视频, then the recorder's capture button held for hold ms; the file the recorder returns to the chat. */
    private static File record(TaskChatActivity chat, long hold) throws Exception {
        RecyclerView options = chat.findViewById(R.id.more_options_rv);
        // Option row 1 of more_options_rv starts the recorder for a result; Robolectric records
        // the request instead of launching it.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The recorded request is taken off the queue and used both to build the recorder and to
        // route its result back.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(chat).getNextStartedActivityForResult();
        VideoRecorderActivity recorder = Robolectric.buildActivity(VideoRecorderActivity.class, asked.intent).setup().get();
        // The capture button is found by its 拍摄 text; if no TextView shows it, shown returns null
        // and the touch below throws.
        View button = shown(recorder.getWindow().getDecorView(), "拍摄");
        // Down and up share the down time t; the up's event time is read after the looper has
        // moved hold ms, so the press spans hold ms of virtual time.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // In paused mode idleFor moves the clock, so a long-press callback fires once hold passes
        // its timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs what the up event posted, so the recorder can finish and set its result before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recorder.isFinishing());
        Intent result = shadowOf(recorder).getResultIntent();
        // Hands the recorder's code and data to the chat as the result of the original request.
        shadowOf(chat).receiveResult(asked.intent, shadowOf(recorder).getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        // A type extra of 1 means the path is in image; any other value, such as the default 0
        // when the extra is missing, reads it from video.
        return new File(result.getStringExtra(result.getIntExtra("type", 0) == 1 ? "image" : "video"));
    }

    private static void layout(RecyclerView list) {
        // Measures and lays out at exactly 600 by 2000 pixels so the rows that fit get view
        // holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
    }

    private static View shown(View view, String text) {
        // Depth-first search for the first TextView whose text equals text exactly; contentEquals
        // compares characters only, so spans do not matter.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The loop condition also checks instanceof, so for a view that is not a ViewGroup the
        // loop never runs and the method returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at owner's runtime class and not its superclasses; it throws
        // NoSuchFieldException when that class itself does not declare the field.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A 30 s wall-clock limit; each round sleeps 20 ms so socket threads can act, then idles
        // the paused main looper to run what they posted.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so one met in the last round still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
