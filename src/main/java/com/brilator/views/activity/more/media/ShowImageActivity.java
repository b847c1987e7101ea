/*
 * Shows one image in a zoomable view, loaded with Glide from either a file path string or a
 * drawable resource id, both passed under the same "imagePath" extra. When the "imageType" extra
 * is "1", the title bar gains a save action and the back button asks through a confirm dialog
 * whether to keep or delete the image file; otherwise back simply closes. onCreate must read
 * imageType before calling initListener, since the listener setup branches on it.
 */
package com.brilator.views.activity.more.media;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilator.app.BaseActivity;
import com.brilator.app.BaseApplication;
import com.brilator.utils.StringUtils;
import com.brilator.utils.UserPrefs;
import com.brilator.module.ui.widget.ZoomImageView;
import com.brilator.views.sanhu.R;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;

import dialog.ConfirmDialog;

/**
 * 显示一张图片。
 * 可以删除这张图片
 */
public class ShowImageActivity extends BaseActivity {

  private ZoomImageView showImageView;
  private TextView titleView;
  private TextView rightTextView;
  private String imageType;
  private View backView;

  /**
   * Bound to the same view id as showImageView, so both fields refer to one widget.
   */
  private ZoomImageView imageView;

  private void initView() {
    View titleView = findViewById(R.id.commonTitle);
    this.backView = titleView.findViewById(R.id.commonTitleBackView);
    this.titleView = (TextView) titleView.findViewById(R.id.commonTitleTV);
    this.titleView.setText(getResources().getString(R.string.show_image_title));
    this.rightTextView = (TextView) titleView.findViewById(R.id.commonTitleRight);
    this.imageView = (ZoomImageView) findViewById(R.id.image_view_show);
    showImageView = (ZoomImageView) findViewById(R.id.image_view_show);
  }

  private void initListener() {
    // Save writes nothing; it only closes, leaving the file in place, while back in this mode
    // offers the choice to delete it.
    if (StringUtils.isNotEmpty(this.imageType) && "1".equals(imageType)) {
      rightTextView.setVisibility(View.VISIBLE);
      rightTextView.setText("保存");
      rightTextView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          BaseApplication.getInstance().removeActivity(ShowImageActivity.this);
          finish();
        }
      });
    }

    backView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        //图片类型为1时确认是否删除图片
        if (StringUtils.isNotEmpty(imageType) && "1".equals(imageType)) {

          //弹对话框
          ConfirmDialog.newBuilder(ShowImageActivity.this)
            .setPositiveListener(() -> exitWithoutDelete())
            .setNegativeListener(() -> deleteImageAndExit())
            .createAndShow();

        } else {

          BaseApplication.getInstance().removeActivity(ShowImageActivity.this);
          finish();

        }
      }

      // Reached from the dialog's negative button; the result of delete is not checked, so the
      // activity closes whether or not the file was removed.
      private void deleteImageAndExit() {
        File file = new File(imagePath);
        if (file.exists()) {
          file.delete();
        }
        BaseApplication.getInstance().removeActivity(ShowImageActivity.this);
        finish();
      }

      private void exitWithoutDelete() {
        BaseApplication.getInstance().removeActivity(ShowImageActivity.this);
        finish();
      }

    });
  }

  String imagePath;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_show_image);
    initView();

    // Runs after setContentView; dark status-bar icons are used unless night mode is on.
    ImmersionBar.with(this).statusBarColor(R.color.common_title_white)
      .fitsSystemWindows(true)
      .statusBarDarkFont(!UserPrefs.getPref("nightMode", Boolean.FALSE), 0.2f)
      .init();

    Intent intent = getIntent();
    imagePath = intent.getStringExtra("imagePath");
    // When the extra holds a resource id, getStringExtra yields null here, so this branch only
    // handles path strings.
    if (!TextUtils.isEmpty(imagePath)) {
      Glide.with(this).load(imagePath).into(showImageView);
    }

    imageType = intent.getStringExtra("imageType");

    // Reading the same key as an int returns the default 0 when it holds a string, so for any one
    // intent only one of the two Glide loads runs.
    int imageResource = intent.getIntExtra("imagePath", 0);
    if (imageResource != 0) {  //原文解释：Return the default value if no mapping of the desired type exists for the given key.
      Glide.with(this).load(imageResource).into(showImageView);
    }

    // Called last because its branches test imageType, which is set only a few lines above.
    initListener();
  }
}
