/*
 * Abstract data binding base for a title bar. It holds final references to the back, left, right
 * and more icons, the container and content frame, the left and right groups, a status bar view
 * and the title text. It leaves three color variables for a subclass to handle.
 */
package app.documents.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.documentmanagerlib.commen.utils.StatusBarView;

public abstract class TitleBarBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final ImageView ivRight;

  public final ImageView ivLeft;

  public final ImageView ivMore;

  public final ConstraintLayout container;

  public final FrameLayout frameContent;

  public final LinearLayout llLeft;

  public final LinearLayout llRight;

  public final StatusBarView statusBar;

  public final TextView tvTitle;

  /**
   * Color values are boxed Integers, so null is a possible value, distinct from any color integer.
   */
  protected Integer mTitleColor;

  protected Integer mBackgroundColor;

  protected Integer mIconColor;

  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivRight, ImageView ivLeft, ImageView ivMore,
      ConstraintLayout container, FrameLayout frameContent, LinearLayout llLeft,
      LinearLayout llRight, StatusBarView statusBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.ivLeft = ivLeft;
    this.ivMore = ivMore;
    this.container = container;
    this.frameContent = frameContent;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses decide how each color setter stores its value and which views it affects.
   */
  public abstract void setTitleColor(Integer titleColor);

  public abstract void setBackgroundColor(Integer backgroundColor);

  public abstract void setIconColor(Integer iconColor);
}
