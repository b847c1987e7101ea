/*
 * Binds an outgoing text message into a chat row that shows its send status. bind() fills in the
 * time, the plain user name, the avatar and the text from the JSON content, and shows a progress
 * bar while sending or a failure icon after a failed send. The adapter's callback and the row
 * position come from setListener(). A long press anywhere on the row reports the message and its
 * text view, and a tap on the failure icon asks the callback to resend. Here a retracted binding
 * also updates message and detaches the long-press handler.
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

public class TextSendStatusViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
    private TextView timeView;
    private TextView nameView;
    private TextView contentView;
    private CircleImageViewPloting headerView;
    private ImageView failIcon;
    private ProgressBar progressBar;
    private RelativeLayout itemLayout;
    private ChatMessage message;
    private TextView retractionView;

    private int position;
    private ChatMessageAdapter.ChatItemListener listener;

    public TextSendStatusViewHolder(View itemView) {
        super(itemView);
        timeView = (TextView) itemView.findViewById(R.id.item_tv_time);
        nameView = (TextView) itemView.findViewById(R.id.name);
        contentView = (TextView) itemView.findViewById(R.id.chat_item_content_text);
        headerView = (CircleImageViewPloting) itemView.findViewById(R.id.chat_item_header);
        itemLayout = itemView.findViewById(R.id.item_layout);

        retractionView = (TextView) itemView.findViewById(R.id.message_retraction);
        failIcon = (ImageView) itemView.findViewById(R.id.chat_item_fail);
        progressBar = (ProgressBar) itemView.findViewById(R.id.chat_item_progress);
    }

    /**
     * Passes the bound message, an empty string as the URL argument, and the stored position. The
     * view argument is not read.
     */
    private void resend(View view){
        if (listener != null){
            listener.OnItemResendListener(message, "", position);
        }
    }

    public void bind(ChatMessage message){
        if (message != null){

            // A retracted row stores the message and removes the row's long-press handler, so a
            // long press on the retraction notice reaches no callback.
            if (message.getState() == 1) {
                //撤回的文字，显示状态
                this.message = message;
                itemView.setOnLongClickListener(null);
                itemLayout.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
                retractionView.setVisibility(View.VISIBLE);

            }else {
                //正常的消息
                this.message = message;
                itemLayout.setVisibility(View.VISIBLE);

                timeView.setVisibility(View.VISIBLE);
                retractionView.setVisibility(View.GONE);

                // A time of 0 hides the time view, though the formatted text is still set.
                timeView.setVisibility(message.getTime() == 0 ? View.GONE : View.VISIBLE);
                String time = DateUtils.formatChineseDateTime(message.getTime());
                timeView.setText(time);

                // The long press is attached to the whole row, and onLongClick() passes the
                // content view rather than the row to the callback.
                itemView.setOnLongClickListener(this);
                //设置用户名
                nameView.setText(message.getUserName());
                //重新发送的点击事件监听
                failIcon.setOnClickListener(v -> resend(v));

                //设置头像
                Glide.with(BaseApplication.getInstance()).load(message.getAvatarUrl()).apply(new RequestOptions().circleCrop()).into(headerView);

                //设置错误图标
                MsgSendStatus status = message.getSendStatus();
                // SENDING shows only the progress bar and FAILED shows only the failure icon.
                // SENT, any other value and null hide both.
                if (status == MsgSendStatus.SENDING) {
                    progressBar.setVisibility(View.VISIBLE);
                    failIcon.setVisibility(View.GONE);
                }else if (status == MsgSendStatus.FAILED){
                    progressBar.setVisibility(View.GONE);
                    failIcon.setVisibility(View.VISIBLE);
                }else if (status == MsgSendStatus.SENT) {
                    progressBar.setVisibility(View.GONE);
                    failIcon.setVisibility(View.GONE);
                }else {
                    progressBar.setVisibility(View.GONE);
                    failIcon.setVisibility(View.GONE);
                }

                //获取datacontent
                String dataContent = message.getContent();
                // If parsing fails or the "content" key is missing, the exception is swallowed and
                // the text is cleared.
                try {
                    // For content {"content":"hi"} the view shows hi. A value that is not a
                    // string, such as 5, is shown in its text form.
                    JSONObject object = new JSONObject(dataContent);
                    String content = object.getString("content");
                    contentView.setText(content);

                } catch (JSONException e) {
                    contentView.setText("");
                }
            }
        }
    }

    /**
     * Replaces the callback and position used by resend() and onLongClick().
     */
    public void setListener(ChatMessageAdapter.ChatItemListener listener, int position){
        this.listener = listener;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener !=null){
            listener.OnItemLongListener(message, contentView, position);
        }
        // Returning true consumes the long press, so no click is delivered for the same touch.
        return true;
    }
}
