/*
 * Abstract data-binding base for a flight-record detail form. It holds 21 views (text labels,
 * editable fields and icons) as public final fields, plus one bean variable that a subclass
 * receives through setFlyLogbookInfo. A subclass passes the views up through the constructor and
 * implements the setter, since this class declares it without a body.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;

public abstract class FlyRecordDetailBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView errorInfoText;

  @NonNull
  public final EditText checkTimeEdit;

  @NonNull
  public final EditText uploadEdit;

  /**
   * Typed as EditText despite the Text suffix in its name, so it is editable like the other input
   * fields.
   */
  @NonNull
  public final EditText checkTimeText;

  @NonNull
  public final TextView signHintText;

  @NonNull
  public final ImageView uploadIcon;

  @NonNull
  public final TextView checkTitleView;

  @NonNull
  public final TextView itemTitleView1;

  @NonNull
  public final TextView workerSignatureView;

  @NonNull
  public final TextView signatureButton;

  @NonNull
  public final EditText inputPerson;

  @NonNull
  public final EditText inputPlace;

  @NonNull
  public final EditText faultInput;

  @NonNull
  public final EditText inputNote;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final TextView itemTitleView2;

  @NonNull
  public final ImageView timeArrowIcon;

  @NonNull
  public final ImageView signatureArrowIcon;

  @NonNull
  public final ImageView signIcon;

  /**
   * Held for the subclass, which receives the bean through setFlyLogbookInfo. That setter's
   * parameter is nullable, so any code reading this field must allow null.
   */
  protected AddFlyRecordBean.FlyLogbookInfosBean mFlyLogbookInfo;

  /**
   * Parameters are ordered mostly by view type rather than in field declaration order, and many
   * share a type. A subclass that swaps two same-typed arguments still compiles but binds the
   * wrong view to each of those fields.
   */
  protected FlyRecordDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorInfoText, TextView signHintText, TextView checkTitleView,
      TextView itemTitleView1, TextView workerSignatureView, TextView signatureButton,
      EditText checkTimeEdit, EditText uploadEdit, EditText checkTimeText,
      EditText inputPerson, EditText inputPlace, EditText faultInput, EditText inputNote,
      EditText remarkInput, EditText noteInput, EditText inputCode, TextView itemTitleView2,
      ImageView uploadIcon, ImageView timeArrowIcon, ImageView signatureArrowIcon, ImageView signIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorInfoText = errorInfoText;
    this.checkTimeEdit = checkTimeEdit;
    this.uploadEdit = uploadEdit;
    this.checkTimeText = checkTimeText;
    this.signHintText = signHintText;
    this.uploadIcon = uploadIcon;
    this.checkTitleView = checkTitleView;
    this.itemTitleView1 = itemTitleView1;
    this.workerSignatureView = workerSignatureView;
    this.signatureButton = signatureButton;
    this.inputPerson = inputPerson;
    this.inputPlace = inputPlace;
    this.faultInput = faultInput;
    this.inputNote = inputNote;
    this.remarkInput = remarkInput;
    this.noteInput = noteInput;
    this.inputCode = inputCode;
    this.itemTitleView2 = itemTitleView2;
    this.timeArrowIcon = timeArrowIcon;
    this.signatureArrowIcon = signatureArrowIcon;
    this.signIcon = signIcon;
  }

  /**
   * Left to the subclass, which decides how the new bean is stored and when the views are
   * refreshed.
   */
  public abstract void setFlyLogbookInfo(@Nullable AddFlyRecordBean.FlyLogbookInfosBean flylogbookinfo);
}
