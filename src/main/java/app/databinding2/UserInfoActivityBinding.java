/*
 * Holds typed references to the views of the user info screen: an included toolbar binding, a
 * card, avatar, logo and photo images, two containers, and the text fields for the user details. A
 * concrete subclass passes the views to the protected constructor and implements setCurrentTab.
 * Callers obtain an instance from inflate, which inflates the layout without a parent through the
 * data binding library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.customview.CircleImageView;
import com.brilator.views.sanhu.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class UserInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding toolbar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final QMUIRadiusImageView photoImage;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView remarkText;

  protected int dirtyFlags;

  /**
   * The parameters do not follow the field order. cardView comes before toolbar, both containers
   * come before the texts, and nameText leads the text views. A subclass call must match this
   * order: many arguments share a type, so a swap would still compile.
   */
  protected UserInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CommonTitleBinding toolbar, CircleImageView avatarImage, ImageView logoImage,
      QMUIRadiusImageView photoImage, LinearLayout infoContainer, LinearLayout actionContainer,
      TextView nameText, TextView idText, TextView phoneText, TextView emailText, TextView genderText,
      TextView birthdayText, TextView addressText, TextView remarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.toolbar = toolbar;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.photoImage = photoImage;
    this.infoContainer = infoContainer;
    this.actionContainer = actionContainer;
    this.nameText = nameText;
    this.idText = idText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.genderText = genderText;
    this.birthdayText = birthdayText;
    this.addressText = addressText;
    this.remarkText = remarkText;
  }

  public abstract void setCurrentTab(int currentTab);

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must add the returned root to a window
    // or view hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }
}
