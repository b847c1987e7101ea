/*
 * Shows a text file: the "textPath" extra names the file, the title shows its file name, and the
 * body shows its whole contents decoded as UTF-8. Without the extra, the screen stays empty except
 * for the back button. A read failure empties the text and shows a toast.
 */
package com.brilator.views.activity.data;

import android.os.Bundle;
import android.widget.TextView;

import com.brilator.app.BaseActivity;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Shows a saved text board: the contents of the file named by the "textPath" extra.
 */
public class ShowTextActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_text);
        findViewById(R.id.commonTitleBackView).setOnClickListener(v -> finish());
        TextView textView = findViewById(R.id.tv_show_text);
        String path = getIntent().getStringExtra("textPath");
        if (path == null) return;
        File file = new File(path);
        ((TextView) findViewById(R.id.commonTitleTV)).setText(file.getName());
        try {
            // Reads the whole file at once on the main thread. Bytes that are not valid UTF-8 turn
            // into replacement characters instead of raising an error.
            textView.setText(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            textView.setText("");
            ToastUtil.getDefault().showToast("文件打开失败");
        }
    }
}
