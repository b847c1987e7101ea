/*
 * Binds a received video message into a chat row. bind() collapses the row to a retraction notice
 * or fills in the time, the sender name with a role label, the avatar and a thumbnail taken from
 * the message's bitmap. The video URL comes from the "content" key of the JSON content. A tap on
 * the thumbnail hands that URL and the thumbnail's on-screen bounds to the adapter's callback
 * through showVideoListener, with the position given by setListener(). videoUrl is the state that
 * bind() writes and onClick() reads.
 */
package app.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brilator.app.BaseApplication;
import com.brilator.module.ui.plot.chat.entity.DataBean;
import com.brilator.module.ui.plot.fragment.views.CircleImageViewPloting;
import com.brilator.views.sanhu.R;

import org.json.JSONObject;

import message.ChatMessage;
import app.ui.adapter.ChatMessageAdapter;
import app.upload.DateUtils;

public class VideoMessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView timeView;
    private TextView nameView;
    private CircleImageViewPloting headerView;
    private ImageView imageView;
    private RelativeLayout itemLayout;
    private ChatMessage message;
    private TextView retractionView;

    /**
     * Parsed from the content by bind(). It is empty after any failure in the parse block and null
     * before a normal message has been bound.
     */
    private String videoUrl;
    /**
     * Stored by setListener() and passed back unchanged with each tap.
     */
    private int position;
    private ChatMessageAdapter.ChatItemListener listener;

    public VideoMessageViewHolder(View itemView) {
        super(itemView);
        timeView = (TextView) itemView.findViewById(R.id.item_tv_time);
        nameView = (TextView) itemView.findViewById(R.id.name);
        headerView = (CircleImageViewPloting) itemView.findViewById(R.id.chat_item_header);
        imageView = (ImageView) itemView.findViewById(R.id.bivPic);
        itemLayout = itemView.findViewById(R.id.item_layout);

        retractionView = (TextView) itemView.findViewById(R.id.message_retraction);
    }

    public void bind(ChatMessage message){
        if (message != null){

            // State 1 marks a retraction. Only visibility changes here, so message, videoUrl, the
            // thumbnail and the click listener keep the values from the last normal binding.
            if (message.getState() == 1) {
                //撤回的文字，显示状态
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

                //设置用户名和身份
                String identity = "";
                int role = message.getRole();
                // Roles 1, 2 and 3 each select a fixed label, and any other role leaves it empty.
                switch (role){
                    case 1:
                        identity = "指挥员";
                        break;
                    case 2:
                        identity = "飞行员";
                        break;
                    case 3:
                        identity = "观察员";
                        break;
                }
                // The parentheses are always added, so user name Li with role 0 reads Li().
                String nameStr = message.getUserName() + "(" + identity + ")";
                nameView.setText(nameStr);

                //添加点击事件监听
                imageView.setOnClickListener(this);

                //设置头像
                Glide.with(BaseApplication.getInstance()).load(message.getAvatarUrl()).apply(new RequestOptions().circleCrop()).into(headerView);

                //获取datacontent
                String dataContent = message.getContent();
                // This catches any Exception, not only JSONException. Any failure clears videoUrl
                // and the thumbnail.
                try {
                    JSONObject object = new JSONObject(dataContent);
                    videoUrl = object.getString("content");
                    if (videoUrl == null){
                        return;
                    }

                    // The thumbnail is the bitmap already held by the message, not one loaded from
                    // the URL. It is set only after the URL has parsed.
                    imageView.setImageBitmap(message.getBitmap());

                } catch (Exception e) {
                    videoUrl = "";
                    imageView.setImageDrawable(null);
                }
            }
        }
    }

    public void setListener(ChatMessageAdapter.ChatItemListener listener, int position){
        this.listener = listener;
        this.position = position;
    }

    /**
     * 点击图片的监听
     */
    @Override
    public void onClick(View v) {
        if (listener!= null){

            int[] location = new int[2];
            DataBean data = new DataBean();

            if (imageView != null) {
                // getLocationOnScreen writes the left and top screen pixels into location. The
                // width and height stay 0 until layout.
                imageView.getLocationOnScreen(location);
                data.url = videoUrl;
                data.x = location[0];
                data.y = location[1];
                data.width = imageView.getWidth();
                data.height = imageView.getHeight();
            }
            // The call goes through the video callback, unlike the picture rows, which use
            // showImageListener.
            listener.showVideoListener(data, position);
        }
    }

}
