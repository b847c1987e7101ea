/*
 * Binds one chat message to a RecyclerView row that shows a text message from another sender. A
 * message with state 1 shows only the retraction notice. Any other state shows the time, the
 * sender name with a role label, a circular avatar and the "des" text from the message's JSON
 * content. The JSON "content" value is kept in a field. When the content area is tapped, it goes
 * to the listener's showBotListener together with the position stored by setListener. Taps reach
 * the listener only after setListener has given it a non-null listener.
 */
package app.chat.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brilator.app.BaseApplication;
import com.brilator.module.ui.plot.fragment.views.CircleImageViewPloting;
import com.brilator.views.sanhu.R;

import org.json.JSONException;
import org.json.JSONObject;

import message.ChatMessage;
import app.ui.adapter.ChatMessageAdapter;
import app.upload.DateUtils;

public class BotMessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView timeView;
    private TextView nameView;
    private CircleImageViewPloting avatarView;
    private ChatMessageAdapter.ChatItemListener listener;
    /**
     * Payload from the JSON "content" key of the last parse; null after a failed parse, which
     * turns a tap into a no-op.
     */
    private String content;
    private int position;
    private TextView contentText;
    private LinearLayout contentLayout;
    private RelativeLayout itemLayout;
    private TextView retractionView;
    private ChatMessage message;

    public BotMessageViewHolder(View itemView) {
        super(itemView);
        timeView = itemView.findViewById(R.id.item_tv_time);
        nameView = itemView.findViewById(R.id.name);
        contentText = itemView.findViewById(R.id.chat_item_content_text);
        avatarView = itemView.findViewById(R.id.chat_item_header);
        contentLayout = itemView.findViewById(R.id.chat_item_content_layout);
        itemLayout = itemView.findViewById(R.id.item_layout);
        retractionView = itemView.findViewById(R.id.message_retraction);
    }


    /**
     * A null message leaves the row as it was; both state branches set the three shared
     * visibilities because the row's views are reused across messages.
     */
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
                // Role codes 1, 2 and 3 pick the commander, pilot and observer labels; any other
                // code leaves the label empty, giving "name()".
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
                // With the application context, Glide ties the load to the application lifecycle
                // rather than to this row's screen; circleCrop crops the avatar to a circle.
                Glide.with(BaseApplication.getInstance()).load(msg.getAvatarUrl()).apply(new RequestOptions().circleCrop()).into(avatarView);

                // Only the content area takes clicks, and this holder is its listener.
                contentLayout.setOnClickListener(this);
                String image = msg.getContent();
                try {
                    // getString throws when a key is missing. The text and content are then
                    // cleared.
                    JSONObject imageJson = new JSONObject(image);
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
}
