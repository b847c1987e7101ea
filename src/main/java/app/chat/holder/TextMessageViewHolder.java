/*
 * Binds a received text message into a chat row. bind() either collapses the row to a retraction
 * notice or fills in the time, the sender name with a role label, a circular avatar and the text
 * taken from the "content" key of the message's JSON content. setListener() only stores the
 * adapter's callback and the row position for this holder. Parse failures end in an empty text
 * rather than an exception.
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

public class TextMessageViewHolder extends RecyclerView.ViewHolder{
    private TextView timeView;
    private TextView nameView;
    private TextView contentView;
    private CircleImageViewPloting headerView;
    private RelativeLayout itemLayout;
    /**
     * Updated only when a normal, non-retracted message is bound.
     */
    private ChatMessage message;
    private TextView retractionView;

    private int position;
    private ChatMessageAdapter.ChatItemListener listener;

    public TextMessageViewHolder(View itemView) {
        super(itemView);
        timeView = (TextView) itemView.findViewById(R.id.item_tv_time);
        nameView = (TextView) itemView.findViewById(R.id.name);
        contentView = (TextView) itemView.findViewById(R.id.chat_item_content_text);
        headerView = (CircleImageViewPloting) itemView.findViewById(R.id.chat_item_header);
        itemLayout = itemView.findViewById(R.id.item_layout);
        retractionView = (TextView) itemView.findViewById(R.id.message_retraction);
    }

    public void bind(ChatMessage message){
        if (message != null){

            // State 1 marks a retraction. Only three views change visibility, and the content and
            // name views keep their last text while hidden.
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

                // A time of 0 hides the time view. The formatted text is still set, so it shows
                // again only when a later binding has a non-zero time.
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
                // The parentheses are always added: user name Li with role 0 shows as Li().
                String nameStr = message.getUserName() + "(" + identity + ")";
                nameView.setText(nameStr);
                //设置头像
                Glide.with(BaseApplication.getInstance()).load(message.getAvatarUrl()).apply(new RequestOptions().circleCrop()).into(headerView);

                //获取datacontent
                String dataContent = message.getContent();
                // If parsing fails or the "content" key is missing, the exception is swallowed and
                // the text is cleared.
                try {
                    // For content {"content":"hi"} the view shows hi. getString turns a non-string
                    // value, such as the number 5, into its text form 5.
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
     * Replaces any callback and position stored for an earlier row.
     */
    public void setListener(ChatMessageAdapter.ChatItemListener listener, int position){
        this.listener = listener;
        this.position = position;
    }

}
