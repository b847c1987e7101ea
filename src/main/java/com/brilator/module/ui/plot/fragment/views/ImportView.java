/*
 * A chat-style input bar. The constructor inflates a layout into this RelativeLayout, looks up its
 * child views, and makes this class the click listener for the send and voice buttons. Getters
 * hand out the add, record, edit and voice views so callers can attach their own behaviour. On a
 * send click, the edit box text is passed to the registered OnSendListener and the box is then
 * cleared.
 */
package com.brilator.module.ui.plot.fragment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brilator.utils.FastClickUtil;
import com.brilator.views.sanhu.R;

public class ImportView extends RelativeLayout implements View.OnClickListener
{
    private View rootView;
    private RelativeLayout inputBar;
    private ImageView addButton;
    private ImageView sendButton;
    private ImageView voiceButton;
    private RecordButton audioButton;
    private EditText editText;
    private LinearLayout rightArea;
    private OnSendListener sendListener;
    private boolean isVoiceMode = false;
    private boolean isInputEnabled = false;
    private MorePanel morePanel;


    public ImportView(Context context) {
        this(context, null);
    }

    public ImportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化控件
        initViews();
    }

    //初始化控件
    private void initViews() {
        // Passing this as parent with attach set to true puts the inflated children directly under
        // this view, so the findViewById calls below can find them.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.import_view, this, true);
        inputBar = (RelativeLayout)findViewById(R.id.relative_input_bar);
        rightArea = (LinearLayout)findViewById(R.id.linear_right_area);
        voiceButton = (ImageView)findViewById(R.id.image_voice);
        voiceButton.setOnClickListener(this);
        addButton = (ImageView) findViewById(R.id.image_add_button);
        sendButton = (ImageView)findViewById(R.id.send_button);
        audioButton = (RecordButton)findViewById(R.id.btnAudio);
        sendButton.setOnClickListener(this);
        editText = (EditText)findViewById(R.id.edit_content);
    }

    //获取添加按钮控件
    public ImageView getAdd()
    {
        return addButton;
    }
    //获取录音按钮控件
    public RecordButton getAudioButton()
    {
        return audioButton;
    }
    //获取编辑框控件
    public EditText getEdit()
    {
        return editText;
    }
    //获取语音按钮控件
    public ImageView getVoice()
    {
        return voiceButton;
    }

    @Override
    public void onClick(View v)
    {
        //防止重复点击
        if (FastClickUtil.isFastDoubleClick(v.getId()))
        {
            return;
        }
        if (v.getId() == R.id.send_button)
        {
            // With no listener set, nothing is sent and the typed text stays in the box, because
            // clearing only happens after the callback.
            if (sendListener != null)
            {
                //通过回调传递要发送的消息文本
                String content = editText.getText().toString();
                // The text is passed as it is, without trimming or checking, so an empty box sends
                // an empty string.
                sendListener.onSend(content);
                //发送完毕，对EditText进行复位
                editText.setText("");
            }
        }
    }

    //设置更多选项面板
    public void setMoreView(MorePanel moreView)
    {
        this.morePanel = moreView;
    }

    /**
     * 点击发送按钮时的回调接口
     */
    public interface OnSendListener {
        void onSend(String text);
    }



    /**
     * 设置点击发送按钮时的回调
     */
    public void setOnSendListener(OnSendListener listener) {
        // Replaces any earlier listener, and null turns send clicks into no-ops.
        this.sendListener = listener;
    }


}
