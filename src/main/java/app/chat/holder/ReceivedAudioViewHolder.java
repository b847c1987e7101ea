/*
 * Binds a received voice message to a chat row. State 1 shows only the retraction notice. Other
 * states show the time, the sender name with a role label, a circular avatar and a duration text,
 * and take the audio payload from the "content" key of the message's JSON. A tap on the audio area
 * passes three values to the listener's startAudioListener: the icon's frame animation, that
 * payload and the position stored by setListener.
 */
package app.chat.holder;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brilator.app.BaseApplication;
import com.brilator.module.ui.plot.fragment.views.CircleImageViewPloting;
import com.brilator.views.sanhu.R;

import org.json.JSONObject;

import message.ChatMessage;
import app.ui.adapter.ChatMessageAdapter;
import app.upload.DateUtils;

/**
 * @describe 群聊语音消息接收UI
 **/

public class ReceivedAudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private TextView timeView;
    private TextView nameView;
    private CircleImageViewPloting avatarView;
    private RelativeLayout audioLayout;
    private TextView durationView;
    private ImageView audioIcon;
    private ChatMessageAdapter.ChatItemListener listener;
    /**
     * Frame animation taken from the audio icon's background in bind and handed to the listener on
     * each tap.
     */
    private AnimationDrawable animation;
    /**
     * Audio payload from the JSON "content" key; set to an empty string, not null, when parsing
     * fails, and a tap still reaches the listener with it.
     */
    private String content;
    private int position;
    private RelativeLayout itemLayout;
    private TextView retractionView;
    private ChatMessage message;

    public ReceivedAudioViewHolder(View itemView) {
        super(itemView);
        timeView = itemView.findViewById(R.id.item_tv_time);
        nameView = itemView.findViewById(R.id.name);
        avatarView = itemView.findViewById(R.id.chat_item_header);
        audioLayout = itemView.findViewById(R.id.rlAudio);
        durationView = itemView.findViewById(R.id.tvDuration);
        audioIcon = itemView.findViewById(R.id.ivAudio);
        itemLayout = itemView.findViewById(R.id.item_layout);
        retractionView = itemView.findViewById(R.id.message_retraction);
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
                String role = "";
                // Codes 1, 2 and 3 choose the commander, pilot and observer labels; other codes
                // leave the parentheses empty.
                switch (msg.getRole()) {
                    case 1:
                        role = "指挥员";
                        break;
                    case 2:
                        role = "飞行员";
                        break;
                    case 3:
                        role = "观察员";
                        break;
                }
                nameView.setText(msg.getUserName() + "(" + role + ")");
                Glide.with(BaseApplication.getInstance()).load(msg.getAvatarUrl()).apply(new RequestOptions().circleCrop()).into(avatarView);
                // The icon background must be an AnimationDrawable; this cast sits outside the
                // try, so any other drawable type makes bind throw.
                AnimationDrawable animation = (AnimationDrawable) audioIcon.getBackground();
                this.animation = animation;
                audioLayout.setOnClickListener(this);
                String audio = msg.getContent();
                try {
                    // The content must be JSON with a "content" string. On a parse failure the
                    // duration text and content are cleared.
                    JSONObject audioJson = new JSONObject(audio);
                    content = audioJson.getString("content");
                    // The duration text is written only when the payload is non-empty.
                    if (!TextUtils.isEmpty(content)) {
                        // Shows the whole duration in seconds. Example: 75000 ms is shown as 75''.
                        durationView.setText(msg.getDuration() / 1000 + "''");
                    }
                } catch (Exception exception) {
                    content = "";
                    durationView.setText("");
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
        // There is no null or empty check on content here, unlike the text holders, so the payload
        // is passed on as it stands.
        if (listener != null) {
            listener.startAudioListener(animation, content, position);
        }
    }
}
