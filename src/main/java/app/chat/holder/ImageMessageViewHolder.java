/*
 * Binds a received picture message into a chat list row. bind() either collapses the row to a
 * retraction notice or fills in the time, the sender name with a role label, a circular avatar and
 * the picture loaded from the URL inside the message's JSON content. The adapter passes its
 * callback and the row position through setListener(). A tap on the picture then reports that URL
 * together with the picture's on-screen bounds, so the callback can open a viewer from that spot.
 * imageUrl is the state that bind() writes and onClick() reads.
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

import org.json.JSONException;
import org.json.JSONObject;

import message.ChatMessage;
import app.ui.adapter.ChatMessageAdapter;
import app.upload.DateUtils;

public class ImageMessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView timeView;
    private TextView nameView;
    private CircleImageViewPloting headerView;
    private ImageView imageView;
    private RelativeLayout itemLayout;
    private ChatMessage message;
    private TextView retractionView;

    /**
     * URL parsed from the message content by bind(). It is empty after a failed parse and null
     * until a normal message has been bound, and it is what onClick() hands on.
     */
    private String imageUrl;
    /**
     * Set only by setListener() and passed back unchanged with each tap, so it is only as current
     * as the last setListener() call.
     */
    private int position;
    private ChatMessageAdapter.ChatItemListener listener;

    public ImageMessageViewHolder(View itemView) {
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

            // State 1 marks a retracted message. Only the visibility of three views changes here,
            // so message, imageUrl and the click listener keep the values from this holder's last
            // normal binding.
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
                // A time of 0 hides the time view, but the formatted text is still written into it
                // below.
                timeView.setVisibility(message.getTime() == 0 ? View.GONE : View.VISIBLE);
                String time = DateUtils.formatChineseDateTime(message.getTime());
                timeView.setText(time);

                //设置用户名和身份
                String identity = "";
                int role = message.getRole();
                // Roles 1, 2 and 3 each pick a fixed label, and any other role leaves the label
                // empty.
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
                // The parentheses are always added, so user name Li with role 0 shows as Li().
                String nameStr = message.getUserName() + "(" + identity + ")";
                nameView.setText(nameStr);
                //设置头像
                Glide.with(BaseApplication.getInstance()).load(message.getAvatarUrl()).apply(new RequestOptions().circleCrop()).into(headerView);

                //添加点击事件监听
                imageView.setOnClickListener(this);

                //获取datacontent
                String dataContent = message.getContent();
                // If content is not JSON or lacks a "content" key, the exception is caught.
                // imageUrl and the picture are then cleared.
                try {
                    JSONObject object = new JSONObject(dataContent);
                    imageUrl = object.getString("content");

                    // Glide loads asynchronously, and a later into() on the same view replaces
                    // this request when the row is reused.
                    Glide.with(BaseApplication.getInstance()).load(imageUrl).into(imageView);

                } catch (JSONException e) {
                    imageUrl = "";
                    Glide.with(BaseApplication.getInstance()).clear(imageView);
                }
            }
        }
    }

    /**
     * listener监听
     */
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

            // getLocationOnScreen writes the view's left and top, in screen pixels, into this
            // two-element array.
            int[] location = new int[2];
            DataBean data = new DataBean();

            // If imageView is null, the DataBean is passed on with its fields unset.
            if (imageView != null) {
                imageView.getLocationOnScreen(location);
                data.url = imageUrl;
                data.x = location[0];
                data.y = location[1];
                data.width = imageView.getWidth();
                data.height = imageView.getHeight();
            }
            // The position is the one stored by setListener(), not one looked up at click time.
            listener.showImageListener(data, position);
        }
    }
}
