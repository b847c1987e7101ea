/*
 * Shows a chat conversation in a RecyclerView. Each row's holder and layout are chosen from the
 * message's type code and from whether its sender id matches the static id held by
 * TaskChatActivity or HistoryTaskChatActivity. setMessages replaces the whole list in reversed
 * order and prependMessage inserts at row 0. updateMessage finds a row by the id in its JSON, and
 * markMessageSent finds one by getId; each refreshes only that row. getItemViewType drives both
 * onCreateViewHolder and onBindViewHolder, so the switches in those two methods must stay in step.
 * Every bound holder receives the shared ChatItemListener and its position.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.plot.chat.HistoryTaskChatActivity;
import com.brilator.module.ui.plot.chat.TaskChatActivity;
import com.brilator.module.ui.plot.chat.entity.DataBean;
import com.brilator.utils.AppUtils;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import message.ChatMessage;

import app.chat.holder.ReceivedFileViewHolder;
import app.chat.holder.SentFileViewHolder;
import app.chat.holder.ImageMessageViewHolder;
import app.chat.holder.ImageSendStatusViewHolder;
import app.chat.holder.TextMessageViewHolder;
import app.chat.holder.TextSendStatusViewHolder;
import app.chat.holder.VideoSendStatusViewHolder;
import app.chat.holder.VideoMessageViewHolder;
import app.chat.holder.SentAudioViewHolder;
import app.chat.holder.ReceivedAudioViewHolder;
import app.chat.holder.SentTextViewHolder;
import app.chat.holder.BotMessageViewHolder;

public class ChatMessageAdapter extends RecyclerView.Adapter {
    /**
     * Returned for a type code outside 1 to 11. onCreateViewHolder's default branch gives such a
     * row the sent-text holder.
     */
    private static final int MESSAGE_TYPE_ERROR = -1;
    /**
     * These view-type ids are distinct from the message type codes switched on in getItemViewType.
     * For example, message type 3 maps to AUDIO_TYPE_SEND (9) or AUDIO_TYPE_RECEIVED (10).
     */
    private static final int TEXT_TYPE_SEND = 1;
    private static final int TEXT_TYPE_RECEIVED = 2;
    private static final int IMAGE_TYPE_SEND = 3;
    private static final int IMAGE_TYPE_RECEIVED = 4;
    private static final int VIDEO_TYPE_SEND = 5;
    private static final int VIDEO_TYPE_RECEIVED = 6;
    private static final int FILE_TYPE_SEND = 7;
    private static final int FILE_TYPE_RECEIVED = 8;
    private static final int AUDIO_TYPE_SEND = 9;
    private static final int AUDIO_TYPE_RECEIVED = 10;
    private static final int OTHER_TYPE_SEND = 11;
    private static final int OTHER_TYPE_RECEIVED = 12;

    /**
     * Display order: row 0 is the last element of the list most recently given to setMessages, or
     * the message most recently prepended.
     */
    private List<ChatMessage> messages = new ArrayList<>();
    /**
     * Created from the first parent's context seen and reused for every later row.
     */
    private LayoutInflater layoutInflater;
    private LifecycleOwner lifecycleOwner;
    /**
     * Index found by the latest markMessageSent call, or -1 when nothing matched. Only that method
     * writes or reads it.
     */
    private int selectedPosition;

    public ChatMessageAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Returns the "id" string from a message's JSON, or "" when parsing fails.
     * JSONObject.getString also throws JSONException for a missing key, so a JSON without "id"
     * yields "" as well.
     */
    private String extractMessageId(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.getString("id");
        } catch (JSONException e) {
            Log.e("ChatAdapter", "解析JSON异常", e);
            return "";
        }
    }

    /**
     * Linear scan that parses every row's JSON until the first row whose id equals messageId,
     * returning -1 when none does. messageId must be non-null because equals is called on it.
     */
    private int indexOfMessage(String messageId) {
        for (int i = 0; i < messages.size(); i++) {
            String currentMessageId = extractMessageId(messages.get(i).getJson());
            if (messageId.equals(currentMessageId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Changes the list the RecyclerView reads and notifies it directly, so it has to run on the
     * main thread. Callers on other threads go through replaceMessageOnMainThread.
     */
    private void replaceMessageAt(int index, ChatMessage message) {
        messages.set(index, message);
        notifyItemChanged(index);
    }

    /**
     * The index is fixed at call time and is not looked up again when the posted task runs.
     */
    private void replaceMessageOnMainThread(int index, ChatMessage message) {
        try {
            AppUtils.runOnUiThread(() -> replaceMessageAt(index, message));
        } catch (Exception e) {
            Log.e("ChatAdapter", "更新列表异常", e);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A match with either activity's static mSenderId selects the SEND variant of each pair
        // below; otherwise the RECEIVED variant is used.
        boolean isMine = messages.get(position).getSenderId() == TaskChatActivity.mSenderId || messages.get(position).getSenderId() == HistoryTaskChatActivity.mSenderId;
        switch (messages.get(position).getType()) {
            case 1:
                return isMine ? TEXT_TYPE_SEND : TEXT_TYPE_RECEIVED;
            case 2:
                return isMine ? IMAGE_TYPE_SEND : IMAGE_TYPE_RECEIVED;
            case 3:
                return isMine ? AUDIO_TYPE_SEND : AUDIO_TYPE_RECEIVED;
            case 4:
                return isMine ? VIDEO_TYPE_SEND : VIDEO_TYPE_RECEIVED;
            // Codes 5 to 10 share one pair. For example, type 7 from a matching sender gives
            // OTHER_TYPE_SEND (11).
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return isMine ? OTHER_TYPE_SEND : OTHER_TYPE_RECEIVED;
            case 11:
                return isMine ? FILE_TYPE_SEND : FILE_TYPE_RECEIVED;
            default:
                return MESSAGE_TYPE_ERROR;
        }
    }

    /**
     * Copies the given list, which must be non-null because addAll dereferences it, and reverses
     * the copy, so the caller's list keeps its order. Every row may change, hence the full
     * refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setMessages(List<ChatMessage> list) {
        messages.clear();
        messages.addAll(list);
        Collections.reverse(messages);
        notifyDataSetChanged();
    }

    /**
     * Returns without change for a null message, an empty adapter, a message whose JSON yields no
     * id, or an id not present. Otherwise the first row with that JSON id is replaced by the new
     * object. The lookup runs on the calling thread; only the replacement is posted to the UI
     * thread.
     */
    public void updateMessage(ChatMessage message) {
        if (message != null && messages.size() > 0) {
            String messageId = extractMessageId(message.getJson());
            if (TextUtils.isEmpty(messageId)) {
                return;
            }
            int i = indexOfMessage(messageId);
            if (i != -1) {
                replaceMessageOnMainThread(i, message);
            }
        }
    }

    /**
     * Inserts at position 0, the same end where setMessages puts the last element of its list. The
     * rows after it are rebound, so their holders report their new positions.
     */
    public void prependMessage(ChatMessage message) {
        messages.add(0, message);
        notifyItemInserted(0);
        // With 5 rows after the insert, this rebinds rows 1 to 4, so each holder's listener gets
        // its shifted position.
        notifyItemRangeChanged(1, messages.size() - 1);
    }

    /**
     * Unlike updateMessage, this matches by getId instead of the JSON id, and it sets status 1 on
     * the adapter's own object rather than swapping in the argument. It also notifies directly, so
     * callers must be on the main thread. A null message or an empty list returns at once.
     */
    public void markMessageSent(ChatMessage message) {
        if (message == null || messages.isEmpty()) {
            return;
        }

        // 查找相同 id 的消息并将其状态设为 1
        selectedPosition = -1;
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getId() == message.getId()) {
                selectedPosition = i;
                break;
            }
        }
        if (selectedPosition >= 0) {
            messages.get(selectedPosition).setStatus(1);
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * The cases mirror onCreateViewHolder, so each cast meets the holder class created for that
     * view type. A new type needs a case in both switches. A MESSAGE_TYPE_ERROR row matches no
     * case here and is left unbound. The position given to setListener is fixed at bind time,
     * which is why prependMessage rebinds the rows it shifts.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        switch (getItemViewType(position)) {
            case TEXT_TYPE_SEND:
                TextSendStatusViewHolder textSendStatusViewHolder = (TextSendStatusViewHolder) holder;
                textSendStatusViewHolder.bind(message);
                textSendStatusViewHolder.setListener(itemListener, position);
                break;
            case TEXT_TYPE_RECEIVED:
                TextMessageViewHolder textMessageViewHolder = (TextMessageViewHolder) holder;
                textMessageViewHolder.bind(message);
                textMessageViewHolder.setListener(itemListener, position);
                break;
            case IMAGE_TYPE_SEND:
                ImageSendStatusViewHolder imageSendStatusViewHolder = (ImageSendStatusViewHolder) holder;
                imageSendStatusViewHolder.bind(message);
                imageSendStatusViewHolder.setListener(itemListener, position);
                break;
            case IMAGE_TYPE_RECEIVED:
                ImageMessageViewHolder imageMessageViewHolder = (ImageMessageViewHolder) holder;
                imageMessageViewHolder.bind(message);
                imageMessageViewHolder.setListener(itemListener, position);
                break;
            case VIDEO_TYPE_SEND:
                VideoSendStatusViewHolder videoSendStatusViewHolder = (VideoSendStatusViewHolder) holder;
                videoSendStatusViewHolder.bind(message);
                videoSendStatusViewHolder.setListener(itemListener, position);
                break;
            case VIDEO_TYPE_RECEIVED:
                VideoMessageViewHolder videoMessageViewHolder = (VideoMessageViewHolder) holder;
                videoMessageViewHolder.bind(message);
                videoMessageViewHolder.setListener(itemListener, position);
                break;
            case FILE_TYPE_SEND:
                SentFileViewHolder sentFileViewHolder = (SentFileViewHolder) holder;
                sentFileViewHolder.bind(message);
                sentFileViewHolder.setListener(itemListener, position);
                break;
            case FILE_TYPE_RECEIVED:
                ReceivedFileViewHolder receivedFileViewHolder = (ReceivedFileViewHolder) holder;
                receivedFileViewHolder.bind(message);
                receivedFileViewHolder.setListener(itemListener, position);
                break;
            case AUDIO_TYPE_SEND:
                SentAudioViewHolder sentAudioViewHolder = (SentAudioViewHolder) holder;
                sentAudioViewHolder.bind(message);
                sentAudioViewHolder.setListener(itemListener, position);
                break;
            case AUDIO_TYPE_RECEIVED:
                ReceivedAudioViewHolder receivedAudioViewHolder = (ReceivedAudioViewHolder) holder;
                receivedAudioViewHolder.bind(message);
                receivedAudioViewHolder.setListener(itemListener, position);
                break;
            case OTHER_TYPE_SEND:
                SentTextViewHolder sentTextViewHolder = (SentTextViewHolder) holder;
                sentTextViewHolder.bind(message);
                sentTextViewHolder.setListener(itemListener, position);
                break;
            case OTHER_TYPE_RECEIVED:
                BotMessageViewHolder botMessageViewHolder = (BotMessageViewHolder) holder;
                botMessageViewHolder.bind(message);
                botMessageViewHolder.setListener(itemListener, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        switch (viewType) {
            case TEXT_TYPE_SEND:
                return new TextSendStatusViewHolder(layoutInflater.inflate(R.layout.item_text_send, parent, false));
            case TEXT_TYPE_RECEIVED:
                return new TextMessageViewHolder(layoutInflater.inflate(R.layout.item_text_receive, parent, false));
            case IMAGE_TYPE_SEND:
                return new ImageSendStatusViewHolder(layoutInflater.inflate(R.layout.item_image_send, parent, false));
            case IMAGE_TYPE_RECEIVED:
                return new ImageMessageViewHolder(layoutInflater.inflate(R.layout.item_image_receive, parent, false));
            case VIDEO_TYPE_SEND:
                return new VideoSendStatusViewHolder(layoutInflater.inflate(R.layout.item_video_send, parent, false));
            case VIDEO_TYPE_RECEIVED:
                return new VideoMessageViewHolder(layoutInflater.inflate(R.layout.item_video_receive, parent, false));
            case FILE_TYPE_SEND:
                return new SentFileViewHolder(layoutInflater.inflate(R.layout.item_file_send, parent, false));
            case FILE_TYPE_RECEIVED:
                return new ReceivedFileViewHolder(layoutInflater.inflate(R.layout.item_file_receive, parent, false));
            case AUDIO_TYPE_SEND:
                return new SentAudioViewHolder(layoutInflater.inflate(R.layout.item_audio_send, parent, false));
            case AUDIO_TYPE_RECEIVED:
                return new ReceivedAudioViewHolder(layoutInflater.inflate(R.layout.item_audio_receive, parent, false));
            case OTHER_TYPE_SEND:
                return new SentTextViewHolder(layoutInflater.inflate(R.layout.item_bot_send, parent, false));
            case OTHER_TYPE_RECEIVED:
                return new BotMessageViewHolder(layoutInflater.inflate(R.layout.item_bot_receive, parent, false));
            // Unknown view types, including MESSAGE_TYPE_ERROR, get the sent-text layout and
            // holder.
            default:
                return new TextSendStatusViewHolder(layoutInflater.inflate(R.layout.item_text_send, parent, false));
        }
    }

    /**
     * Null until setOnItemListener is called. It is read at each bind, so a listener set later
     * reaches only rows bound after that.
     */
    private ChatItemListener itemListener;

    public void setOnItemListener(ChatItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Handed to every holder through setListener, along with the holder's bind-time position.
     */
    public interface ChatItemListener {
        void OnItemLongListener(ChatMessage message, View view, int position);

        void OnItemResendListener(ChatMessage message, String message2, int position);

        void showBotListener(String message, int position);

        void showImageListener(DataBean bean, int position);

        void showVideoListener(DataBean bean, int position);

        void showFileListener(String message, int position);

        void startAudioListener(AnimationDrawable drawable, String audioUrl, int position);
    }
}
