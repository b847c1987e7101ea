/*
 * Binds a voice message sent by the local user to a chat row. State 1 shows only the retraction
 * notice. Other states show the time, the plain user name, a circular avatar, a send-status
 * indicator and the duration, and take the audio payload from the "content" key of the message's
 * JSON. Tapping the audio area passes the icon animation and the payload to startAudioListener. A
 * long press passes the message and the audio area to OnItemLongListener, and tapping the failure
 * icon resends through OnItemResendListener. All three use the listener and position stored by
 * setListener.
 */
package app.chat.holder;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

import org.json.JSONObject;

import message.ChatMessage;
import app.ui.adapter.ChatMessageAdapter;
import app.upload.DateUtils;

/**
 * @describe 我发送的语音
 **/

public class SentAudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private TextView timeView;
    private TextView nameView;
    private CircleImageViewPloting avatarView;
    private RelativeLayout audioLayout;
    private TextView durationView;
    private ImageView audioIcon;
    private ChatMessageAdapter.ChatItemListener listener;
    /**
     * Frame animation cast from the audio icon's background in bind; the cast is outside the try,
     * so bind throws if the background is another drawable type.
     */
    private AnimationDrawable animation;
    private ProgressBar progressBar;
    private ImageView failIcon;
    /**
     * Audio payload; reset to "" at the start of each non-retracted bind and replaced only by a
     * successful parse.
     */
    private String content;
    private int position;
    private RelativeLayout itemLayout;
    private TextView retractionView;
    private ChatMessage message;

    public SentAudioViewHolder(View itemView) {
        super(itemView);
        timeView = (TextView) itemView.findViewById(R.id.item_tv_time);
        nameView = (TextView) itemView.findViewById(R.id.name);
        avatarView = (CircleImageViewPloting) itemView.findViewById(R.id.chat_item_header);
        audioLayout = (RelativeLayout) itemView.findViewById(R.id.rlAudio);
        durationView = (TextView) itemView.findViewById(R.id.tvDuration);
        audioIcon = (ImageView) itemView.findViewById(R.id.ivAudio);
        failIcon = (ImageView) itemView.findViewById(R.id.chat_item_fail);
        progressBar = (ProgressBar) itemView.findViewById(R.id.chat_item_progress);
        itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
        retractionView = (TextView) itemView.findViewById(R.id.message_retraction);
    }

    /**
     * Passes the bound message, the current audio payload and the stored position to the
     * listener's resend callback.
     */
    private void onResend(View v){
        if (listener != null) {
            listener.OnItemResendListener(message,content,position);
        }
    }

    @SuppressLint("SetTextI18n")
    public void bind(ChatMessage msg) {
        if (msg != null) {
            if (msg.getState() == 1) {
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
                String time = DateUtils.formatChineseDateTime(msg.getTime());
                timeView.setText(time);
                audioLayout.setOnLongClickListener(this);
                nameView.setText(msg.getUserName());
                Glide.with(BaseApplication.getInstance()).load(msg.getAvatarUrl()).apply(new RequestOptions().circleCrop()).into(avatarView);
                audioLayout.setOnClickListener(this);
                AnimationDrawable animation = (AnimationDrawable) audioIcon.getBackground();
                this.animation = animation;
                MsgSendStatus status = msg.getSendStatus();

                // SENDING shows the spinner and FAILED shows the failure icon; SENT, any other
                // value and null hide both.
                if (status == MsgSendStatus.SENDING) {
                    progressBar.setVisibility(View.VISIBLE);
                    failIcon.setVisibility(View.GONE);
                } else if (status == MsgSendStatus.FAILED) {
                    progressBar.setVisibility(View.GONE);
                    failIcon.setVisibility(View.VISIBLE);
                } else if (status == MsgSendStatus.SENT) {
                    progressBar.setVisibility(View.GONE);
                    failIcon.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    failIcon.setVisibility(View.GONE);
                }
                String audio = msg.getContent();
                // Resetting before the parse keeps a recycled row from showing the previous
                // message's payload or duration. A parse failure falls into the empty catch and
                // keeps these cleared values.
                content = "";
                durationView.setText("");
                try {
                    JSONObject audioJson = new JSONObject(audio);
                    content = audioJson.getString("content");
                    if (!TextUtils.isEmpty(content)) {
                        // The resend handler is attached only when the payload is non-empty;
                        // whether the icon is visible comes from the status check above.
                        failIcon.setOnClickListener(v->onResend(v));
                        // Example: 75000 ms gives 75, shown as 75''.
                        durationView.setText(msg.getDuration() / 1000 + "''");
                    }
                } catch (Exception exception) {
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
        if (listener != null) {
            listener.startAudioListener(animation, content, position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.OnItemLongListener(message,audioLayout, position);
        }
        // Returning true consumes the long press, so the same touch does not also fire onClick.
        return true;
    }
}
