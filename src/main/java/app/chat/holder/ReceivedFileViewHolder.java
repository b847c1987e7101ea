/*
 * Binds a received file message to a chat row. State 1 shows only the retraction notice and clears
 * the stored URL. Other states show the time, the sender name with a role label and a circular
 * avatar, and read the file name and URL from JSON nested inside the message's JSON. Tapping
 * anywhere on the row passes the URL and the position stored by setListener to the listener's
 * showFileListener. The tap does nothing while the URL is null.
 */
package app.chat.holder;

import android.view.View;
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

/**
 * @describe 群聊文件接收UI
 **/

public class ReceivedFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView timeView;
    private TextView nameView;
    private CircleImageViewPloting avatarView;
    private RelativeLayout itemLayout;
    private TextView fileNameView;
    private ChatMessageAdapter.ChatItemListener listener;
    /**
     * File URL from the inner JSON; null when the message is retracted or any parse step fails.
     */
    private String url;
    private int position;
    private TextView retractionView;
    private ChatMessage message;

    public ReceivedFileViewHolder(View itemView) {
        super(itemView);
        timeView = itemView.findViewById(R.id.item_tv_time);
        nameView = itemView.findViewById(R.id.name);
        fileNameView = itemView.findViewById(R.id.msg_tv_file_name);
        avatarView = itemView.findViewById(R.id.chat_item_header);
        itemLayout = itemView.findViewById(R.id.item_layout);
        retractionView = itemView.findViewById(R.id.message_retraction);
    }


    public void bind(ChatMessage msg) {
        if (msg != null) {
            // State 1 shows only the retraction notice. url is cleared so a tap does nothing.
            if (msg.getState() == 1) {
                url = null;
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
                // Role codes 1 to 3 choose the commander, pilot or observer label; other codes
                // leave it empty.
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
                // The whole row is the click target here, not an inner content layout.
                itemView.setOnClickListener(this);
                Glide.with(BaseApplication.getInstance()).load(msg.getAvatarUrl()).apply(new RequestOptions().circleCrop()).into(avatarView);
                String image = msg.getContent();
                try {
                    // Example: when the outer "content" holds JSON text whose name is "a.pdf" and
                    // which has a url, the row shows a.pdf and keeps that url. Inner text that is
                    // not JSON, or lacks either key, lands in the catch.
                    JSONObject imageJson = new JSONObject(image);
                    String content = imageJson.getString("content");
                    // Two parse steps: the outer message JSON, then the string in its "content"
                    // field. A failure at any step clears url and the file name.
                    JSONObject contentJson = new JSONObject(content);
                    String fileName = contentJson.getString("name");
                    url = contentJson.getString("url");
                    fileNameView.setText(fileName);
                } catch (JSONException e) {
                    url = null;
                    fileNameView.setText("");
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
        // Retracted rows and failed parses leave url null, so the tap stops here.
        if (url == null) {
            return;
        }
        if (listener != null) {
            listener.showFileListener(url, position);
        }
    }
}
