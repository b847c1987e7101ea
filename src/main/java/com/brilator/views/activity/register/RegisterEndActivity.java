/*
 * Shows the end of registration, where the only button closes the screen, and has AndroidAutoSize
 * scale this screen to a design size based on height.
 */
package com.brilator.views.activity.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brilator.app.BaseActivity;
import com.brilator.views.sanhu.R;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 注册完成页面
 */
public class RegisterEndActivity extends BaseActivity implements CustomAdapt {

    /** 完成按钮 */
    private Button registerEndButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_end);
        registerEndButton = findViewById(R.id.bt_register_end);
        registerEndButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 不基于宽度适配，以高度为基准
     */
    @Override
    public boolean isBaseOnWidth() {
        // Returning false makes the value from getSizeInDp a design height.
        return false;
    }

    /**
     * 获取适配尺寸
     * 返回设计稿尺寸（dp）
     */
    @Override
    public float getSizeInDp() {
        // The layout is scaled so that 850 dp fills the screen height.
        return 850;
    }
}
