/*
 * Abstract data-binding class for a camera screen. It holds an image view, a custom camera surface
 * view, an included title-bar binding, the root constraint layout, a linear layout and six text
 * views. It defines no inflate or bind method. The constructor passes component, root and field
 * count to ViewDataBinding, then stores the views it receives in parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.customview.CameraSurfaceView;

public abstract class CameraActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CameraSurfaceView cameraView;

  /**
   * Nested binding for an included layout, typed CommonTitleBarBinding; its views are reached
   * through it rather than as fields here.
   */
  @NonNull
  public final CommonTitleBarBinding contentBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  protected CameraActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, CameraSurfaceView cameraView, CommonTitleBarBinding contentBinding,
      ConstraintLayout rootLayout, LinearLayout linearLayout, TextView firstText, TextView secondText,
      TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.cameraView = cameraView;
    this.contentBinding = contentBinding;
    this.rootLayout = rootLayout;
    this.linearLayout = linearLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }
}
