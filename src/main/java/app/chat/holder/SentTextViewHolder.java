/*
 * Binds a text message sent by the local user to a chat row. State 1 shows only the retraction
 * notice and drops the long-press handler. Other states show the time, the plain user name, a
 * circular avatar, a send-status indicator and the "des" text from the message's JSON content.
 * Tapping the content area passes the JSON "content" value to showBotListener. A long press passes
 * the message and the text view to OnItemLongListener, and the failure icon resends through
 * OnItemResendListener with an empty payload. Each uses the listener and position stored by
 * setListener.
 */
package app.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brilator.app.BaseApplication;
import com.brilator.module.ui.plot.chat.entity.MsgSendStatus;
import com.brilator.module.ui.plot.fragment.views.CircleImageViewPloting;
import com.brilator.views.sanhu.R;

import org.json.JSONException;
import org.json.JSONObject;

import message.ChatMessage;
import app.ui.adapter.ChatMessageAdapter;
import app.upload.DateUtils;

/**
 * @describe 我发送的文本消息
 **/

public class SentTextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private TextView timeView;
    private TextView nameView;
    private TextView contentText;
    private CircleImageViewPloting avatarView;
    private ChatMessageAdapter.ChatItemListener listener;
    private ImageView failIcon;
    private ProgressBar progressBar;
    private LinearLayout contentLayout;
    /**
     * Payload from the JSON "content" key; null after a failed parse, which makes a content tap do
     * nothing.
     */
    private String content;
    private int position;
    private RelativeLayout itemLayout;
    private TextView retractionView;
    private ChatMessage message;

    public SentTextViewHolder(View itemView) {
        super(itemView);
        timeView = itemView.findViewById(R.id.item_tv_time);
        nameView = itemView.findViewById(R.id.name);
        contentText = itemView.findViewById(R.id.chat_item_content_text);
        avatarView = itemView.findViewById(R.id.chat_item_header);
        failIcon = itemView.findViewById(R.id.chat_item_fail);
        progressBar = itemView.findViewById(R.id.chat_item_progress);
        contentLayout = itemView.findViewById(R.id.chat_item_content_layout);
        itemLayout = itemView.findViewById(R.id.item_layout);
        retractionView = itemView.findViewById(R.id.message_retraction);
    }

    /**
     * Passes an empty string as the payload, unlike the audio and file holders, which pass their
     * parsed value.
     */
    private void onResend(View v) {
        if (listener != null) {
            listener.OnItemResendListener(message, "", position);
        }
    }

    public void bind(ChatMessage msg) {
        if (msg != null) {
            // State 1 shows only the retraction notice. Message, content and click listeners keep
            // their earlier values; the long press is removed.
            if (msg.getState() == 1) {
                itemView.setOnLongClickListener(null);
                itemLayout.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
                retractionView.setVisibility(View.VISIBLE);
            } else {
                this.message = msg;
                itemLayout.setVisibility(View.VISIBLE);
                timeView.setVisibility(View.VISIBLE);
                retractionView.setVisibility(View.GONE);
                // 设置时间
                timeView.setVisibility(msg.getTime() == 0? View.GONE:View.VISIBLE);
                // Re-attached on every visible bind because the retracted branch removes it.
                itemView.setOnLongClickListener(this);
                String time = DateUtils.formatChineseDateTime(msg.getTime());
                timeView.setText(time);
                nameView.setText(msg.getUserName());
                // Set on every visible bind; the icon itself is shown only when the status below
                // is FAILED.
                failIcon.setOnClickListener(v -> onResend(v));
                Glide.with(BaseApplication.getInstance()).load(msg.getAvatarUrl()).apply(new RequestOptions().circleCrop()).into(avatarView);

                contentLayout.setOnClickListener(this);
                MsgSendStatus status = msg.getSendStatus();
                // SENDING shows the spinner and FAILED the failure icon; SENT, other values and
                // null hide both.
                if (status == MsgSendStatus.SENDING) {
                    progressBar.setVisibility(View.VISIBLE);
                    failIcon.setVisibility(View.GONE);
                } else if (status == MsgSendStatus.FAILED) {
                    progressBar.setVisibility(View.GONE);
                    failIcon.setVisibility(View.VISIBLE);
                } else if (status == MsgSendStatus.SENT) {
                    progressBar.setVisibility(View.GONE);
                    failIcon.setVisibility(View.GONE);
                }else {
                    progressBar.setVisibility(View.GONE);
                    failIcon.setVisibility(View.GONE);
                }
                String text = msg.getContent();
                try {
                    // The JSON needs both "content" and "des". If either is missing, content and
                    // the displayed text are cleared.
                    JSONObject imageJson = new JSONObject(text);
                    content = imageJson.getString("content");
                    String des = imageJson.getString("des");
                    contentText.setText(des);
                } catch (JSONException e) {
                    content = null;
                    contentText.setText("");
                }
            }
        }
    }

    public void setListener(ChatMessageAdapter.ChatItemListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (content == null) {
            return;
        }
        if (listener != null) {
            listener.showBotListener(content, position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            // The text view, not the whole row, is the anchor handed to the long-press callback.
            listener.OnItemLongListener(message,contentText, position);
        }
        // Returning true consumes the long press, so the same touch does not also fire onClick.
        return true;
    }
}
