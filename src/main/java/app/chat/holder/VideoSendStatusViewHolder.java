/*
 * Binds an outgoing video message into a chat row that shows its send status. bind() shows the
 * time, the plain user name, the avatar and the message's bitmap as a thumbnail, picks the
 * progress bar or the failure icon from the send status, and parses the video URL from the JSON
 * content. Through the callback and position given by setListener(), a tap on the thumbnail opens
 * the video with its on-screen bounds, a long press reports the message and the thumbnail view,
 * and a tap on the failure icon requests a resend with the parsed URL. message and videoUrl are
 * written by bind() and read by all three handlers.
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
import com.brilator.module.ui.plot.chat.entity.DataBean;
import com.brilator.module.ui.plot.chat.entity.MsgSendStatus;
import com.brilator.module.ui.plot.fragment.views.CircleImageViewPloting;
import com.brilator.views.sanhu.R;

import org.json.JSONObject;

import message.ChatMessage;
import app.ui.adapter.ChatMessageAdapter;
import app.upload.DateUtils;

public class VideoSendStatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private TextView timeView;
    private TextView nameView;
    private CircleImageViewPloting headerView;
    private ImageView failIcon;
    private ImageView imageView;
    private ProgressBar progressBar;
    private RelativeLayout itemLayout;
    private ChatMessage message;
    private TextView retractionView;

    /**
     * Reset to empty by each normal binding before parsing, then replaced by the parsed URL. It
     * stays null only until the first normal binding.
     */
    private String videoUrl;
    private int position;
    private ChatMessageAdapter.ChatItemListener listener;

    public VideoSendStatusViewHolder(View itemView) {
        super(itemView);
        timeView = (TextView) itemView.findViewById(R.id.item_tv_time);
        nameView = (TextView) itemView.findViewById(R.id.name);
        headerView = (CircleImageViewPloting) itemView.findViewById(R.id.chat_item_header);
        failIcon = (ImageView) itemView.findViewById(R.id.chat_item_fail);
        imageView = (ImageView) itemView.findViewById(R.id.bivPic);
        progressBar = (ProgressBar) itemView.findViewById(R.id.chat_item_progress);
        itemLayout = itemView.findViewById(R.id.item_layout);

        retractionView = (TextView) itemView.findViewById(R.id.message_retraction);
    }

    /**
     * Passes the URL parsed from the content: null before the first binding, empty after one whose
     * content did not parse.
     */
    private void resend(View view){
        if (listener != null){
            listener.OnItemResendListener(message, videoUrl, position);
        }
    }

    public void bind(ChatMessage message){
        if (message != null){

            // Any state other than 1, including an unknown value, is treated as a normal message.
            int state = message.getState();

            //判断消息的状态进行视图更新
            if (state == 1) {
                //撤回的文字，显示状态
                itemLayout.setVisibility(View.GONE);
                // Only visibility changes for a retraction, so message, videoUrl and the listeners
                // keep their last normal values.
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

                //设置用户名
                nameView.setText(message.getUserName());

                // Both the long press and the tap are attached to the thumbnail, not to the whole
                // row.
                imageView.setOnLongClickListener(this);
                //设置头像
                Glide.with(BaseApplication.getInstance()).load(message.getAvatarUrl()).apply(new RequestOptions().circleCrop()).into(headerView);
                //添加点击事件监听
                imageView.setOnClickListener(this);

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
                // The thumbnail is set before parsing, so it shows even when the content fails to
                // parse.
                imageView.setImageBitmap(message.getBitmap());
                // Cleared first, so a failed parse cannot leave the previous row's URL for
                // onClick() and resend() to send.
                videoUrl = "";
                // This catches any Exception. A failure here leaves videoUrl empty and the resend
                // wiring from the previous binding.
                try {
                    JSONObject object = new JSONObject(dataContent);
                    videoUrl = object.getString("content");
                    if (videoUrl == null){
                        return;
                    }
                    // Resend is attached only once a URL has parsed, so the icon's handler always
                    // has a parsed videoUrl to send.
                    failIcon.setOnClickListener(v -> resend(v));

                } catch (Exception e) {

                }

            }

        }
    }

    /**
     * Replaces the callback and position read by resend(), onClick() and onLongClick().
     */
    public void setListener(ChatMessageAdapter.ChatItemListener listener, int position){
        this.listener = listener;
        this.position = position;
    }

    /**
     *点击事件监听，其中点击图片时，进行播放视频
     */
    @Override
    public void onClick(View v) {
        if (listener!= null){

            int[] location = new int[2];
            DataBean data = new DataBean();

            // getLocationOnScreen writes the left and top screen pixels into location. The width
            // and height are 0 before layout.
            if (imageView != null) {
                imageView.getLocationOnScreen(location);
                data.url = videoUrl;
                data.x = location[0];
                data.y = location[1];
                data.width = imageView.getWidth();
                data.height = imageView.getHeight();
            }
            // The position is the one stored by setListener() for this holder.
            listener.showVideoListener(data, position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener !=null){
            listener.OnItemLongListener(message, imageView, position);
        }
        // Returning true consumes the long press, so the thumbnail's click handler does not also
        // fire for it.
        return true;
    }
}
