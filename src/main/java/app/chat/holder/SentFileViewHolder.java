/*
 * Binds a file message sent by the local user to a chat row. State 1 shows only the retraction
 * notice and clears the URL and the row listeners. Other states show the time, the plain user
 * name, a circular avatar, a send-status indicator, and the file name read from JSON nested in the
 * message's JSON content. A row tap passes the URL to showFileListener. A long press passes the
 * message and the root layout to OnItemLongListener, and the failure icon resends through
 * OnItemResendListener with the URL. Each uses the listener and position stored by setListener.
 */
package app.chat.holder;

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

import org.json.JSONException;
import org.json.JSONObject;

import message.ChatMessage;
import app.ui.adapter.ChatMessageAdapter;
import app.upload.DateUtils;

/**
 * @describe 我发送的文件
 **/

public class SentFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private TextView timeView;
    private TextView nameView;
    private CircleImageViewPloting avatarView;
    /**
     * Passed as the anchor view to OnItemLongListener on a long press.
     */
    private RelativeLayout rootLayout;
    private RelativeLayout itemLayout;
    private TextView fileNameView;
    private ChatMessageAdapter.ChatItemListener listener;
    private ImageView failIcon;
    private ProgressBar progressBar;
    /**
     * File URL from the inner JSON; null when retracted or when any parse step fails, in which
     * case a row tap does nothing.
     */
    private String url;
    private int position;
    private TextView retractionView;
    private ChatMessage message;

    public SentFileViewHolder(View itemView) {
        super(itemView);
        timeView = (TextView) itemView.findViewById(R.id.item_tv_time);
        nameView = (TextView) itemView.findViewById(R.id.name);
        fileNameView = (TextView) itemView.findViewById(R.id.msg_tv_file_name);
        avatarView = (CircleImageViewPloting) itemView.findViewById(R.id.chat_item_header);
        failIcon = (ImageView) itemView.findViewById(R.id.chat_item_fail);
        progressBar = (ProgressBar) itemView.findViewById(R.id.chat_item_progress);
        rootLayout = (RelativeLayout) itemView.findViewById(R.id.root_layout);
        itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
        retractionView = (TextView) itemView.findViewById(R.id.message_retraction);
    }
    /**
     * Passes the bound message, the current URL and the stored position to the listener's resend
     * callback.
     */
    private void onResend(View v){
        if (listener != null) {
            listener.OnItemResendListener(message,url,position);
        }
    }
    public void bind(ChatMessage msg) {
        if (msg != null) {
            // State 1 shows only the retraction notice. url and the item listeners are
            // cleared.
            if (msg.getState() == 1) {
                url = null;
                itemView.setOnClickListener(null);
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
                String time = DateUtils.formatChineseDateTime(msg.getTime());
                timeView.setText(time);
                itemView.setOnLongClickListener(this);
                nameView.setText(msg.getUserName());
                itemView.setOnClickListener(this);
                Glide.with(BaseApplication.getInstance()).load(msg.getAvatarUrl()).apply(new RequestOptions().circleCrop()).into(avatarView);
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
                } else {
                    progressBar.setVisibility(View.GONE);
                    failIcon.setVisibility(View.GONE);
                }
                String image = msg.getContent();
                // Clearing the URL, the name and the resend handler first means a failed parse
                // leaves the row with no file action, even when the row was recycled from another
                // file message.
                url = null;
                fileNameView.setText("");
                failIcon.setOnClickListener(null);
                try {
                    JSONObject imageJson = new JSONObject(image);
                    String content = imageJson.getString("content");
                    JSONObject contentJson = new JSONObject(content);
                    String fileName = contentJson.getString("name");
                    url = contentJson.getString("url");
                    fileNameView.setText(fileName);
                    // The resend handler is attached only after both inner keys were read, so a
                    // resend always carries the URL just parsed.
                    failIcon.setOnClickListener(v->onResend(v));
                } catch (JSONException e) {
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

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.OnItemLongListener(message,rootLayout, position);
        }
        // Returning true consumes the long press, so the same touch does not also fire onClick.
        return true;
    }
}
