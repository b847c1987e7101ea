/*
 * Holds typed references to the views of the activity_boarding_check_list_add layout, so screen
 * code can read and fill the checklist form through fields instead of looking views up. The class
 * is abstract: a subclass locates the views and passes each one to the protected constructor. That
 * constructor hands the root and the observable-field count to ViewDataBinding, then stores every
 * view in a public final field. The inflate methods are the entry point, and both end in
 * inflateInternal, which inflates the layout and returns the binding instance made for it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public abstract class ActivityBoardingCheckListAddBinding extends ViewDataBinding {
  /**
   * The only button in the binding; this class attaches no listener to it, so click handling has
   * to be set up by the code that uses the binding.
   */
  @NonNull
  public final Button submitButton;

  /**
   * checkBoxA to checkBoxH are eight separate fields rather than an array, so code that visits
   * every check box has to name each one.
   */
  @NonNull
  public final CheckBox checkBoxA;

  @NonNull
  public final CheckBox checkBoxB;

  @NonNull
  public final CheckBox checkBoxC;

  @NonNull
  public final CheckBox checkBoxD;

  @NonNull
  public final CheckBox checkBoxE;

  @NonNull
  public final CheckBox checkBoxF;

  @NonNull
  public final CheckBox checkBoxG;

  @NonNull
  public final CheckBox checkBoxH;

  /**
   * Binding of the included title bar layout, not a View; the title bar's own views are reached
   * through that binding's fields.
   */
  @NonNull
  public final CommonTitleBarBinding includedBinding;

  /**
   * inputA to inputH are eight text inputs, and reading the whole form means reading each field's
   * text in turn.
   */
  @NonNull
  public final EditText inputA;

  @NonNull
  public final EditText inputB;

  @NonNull
  public final EditText inputC;

  @NonNull
  public final EditText inputD;

  @NonNull
  public final EditText inputE;

  @NonNull
  public final EditText inputF;

  @NonNull
  public final EditText inputG;

  @NonNull
  public final EditText inputH;

  /**
   * imageA to imageG are seven image views, one fewer than the check boxes and inputs, so they
   * cannot be paired one to one by letter with those eight.
   */
  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ImageView imageB;

  @NonNull
  public final ImageView imageC;

  @NonNull
  public final ImageView imageD;

  @NonNull
  public final ImageView imageE;

  @NonNull
  public final ImageView imageF;

  @NonNull
  public final ImageView imageG;

  @NonNull
  public final LinearLayout layoutA;

  @NonNull
  public final LinearLayout layoutB;

  @NonNull
  public final LinearLayout layoutC;

  @NonNull
  public final LinearLayout layoutD;

  @NonNull
  public final LinearLayout layoutE;

  @NonNull
  public final LinearLayout layoutF;

  @NonNull
  public final LinearLayout layoutG;

  @NonNull
  public final LinearLayout layoutH;

  /**
   * radioA and radioB are held apart from radioGroup; when they are children of the group, its
   * getCheckedRadioButtonId tells which one is checked.
   */
  @NonNull
  public final RadioButton radioA;

  @NonNull
  public final RadioButton radioB;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * relativeA to relativeO are fifteen containers, and textA to textN below are fourteen text
   * views; neither group shares a type beyond the widget class, so each one is addressed by its
   * own field.
   */
  @NonNull
  public final RelativeLayout relativeA;

  @NonNull
  public final RelativeLayout relativeB;

  @NonNull
  public final RelativeLayout relativeC;

  @NonNull
  public final RelativeLayout relativeD;

  @NonNull
  public final RelativeLayout relativeE;

  @NonNull
  public final RelativeLayout relativeF;

  @NonNull
  public final RelativeLayout relativeG;

  @NonNull
  public final RelativeLayout relativeH;

  @NonNull
  public final RelativeLayout relativeI;

  @NonNull
  public final RelativeLayout relativeJ;

  @NonNull
  public final RelativeLayout relativeK;

  @NonNull
  public final RelativeLayout relativeL;

  @NonNull
  public final RelativeLayout relativeM;

  @NonNull
  public final RelativeLayout relativeN;

  @NonNull
  public final RelativeLayout relativeO;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textE;

  @NonNull
  public final TextView textF;

  @NonNull
  public final TextView textG;

  @NonNull
  public final TextView textH;

  @NonNull
  public final TextView textI;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textK;

  @NonNull
  public final TextView textL;

  @NonNull
  public final TextView textM;

  @NonNull
  public final TextView textN;

  /**
   * Typed only as View, so without a cast just generic properties such as visibility or background
   * are available.
   */
  @NonNull
  public final View dividerView;

  /**
   * Takes the root, the number of observable fields and every view in field order; nothing here
   * checks for null, so the NonNull promise rests on the subclass passing real views.
   */
  protected ActivityBoardingCheckListAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, CheckBox checkBoxA, CheckBox checkBoxB,
      CheckBox checkBoxC, CheckBox checkBoxD, CheckBox checkBoxE, CheckBox checkBoxF,
      CheckBox checkBoxG, CheckBox checkBoxH, CommonTitleBarBinding includedBinding, EditText inputA,
      EditText inputB, EditText inputC, EditText inputD, EditText inputE, EditText inputF,
      EditText inputG, EditText inputH, ImageView imageA, ImageView imageB, ImageView imageC,
      ImageView imageD, ImageView imageE, ImageView imageF, ImageView imageG, LinearLayout layoutA,
      LinearLayout layoutB, LinearLayout layoutC, LinearLayout layoutD, LinearLayout layoutE,
      LinearLayout layoutF, LinearLayout layoutG, LinearLayout layoutH, RadioButton radioA,
      RadioButton radioB, RadioGroup radioGroup, RelativeLayout relativeA, RelativeLayout relativeB,
      RelativeLayout relativeC, RelativeLayout relativeD, RelativeLayout relativeE,
      RelativeLayout relativeF, RelativeLayout relativeG, RelativeLayout relativeH,
      RelativeLayout relativeI, RelativeLayout relativeJ, RelativeLayout relativeK,
      RelativeLayout relativeL, RelativeLayout relativeM, RelativeLayout relativeN,
      RelativeLayout relativeO, TextView textA, TextView textB, TextView textC, TextView textD,
      TextView textE, TextView textF, TextView textG, TextView textH, TextView textI, TextView textJ,
      TextView textK, TextView textL, TextView textM, TextView textN, View dividerView) {
    // ViewDataBinding records the root view and the count of observable fields it will track; Java
    // requires this call before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.checkBoxA = checkBoxA;
    this.checkBoxB = checkBoxB;
    this.checkBoxC = checkBoxC;
    this.checkBoxD = checkBoxD;
    this.checkBoxE = checkBoxE;
    this.checkBoxF = checkBoxF;
    this.checkBoxG = checkBoxG;
    this.checkBoxH = checkBoxH;
    this.includedBinding = includedBinding;
    this.inputA = inputA;
    this.inputB = inputB;
    this.inputC = inputC;
    this.inputD = inputD;
    this.inputE = inputE;
    this.inputF = inputF;
    this.inputG = inputG;
    this.inputH = inputH;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.imageE = imageE;
    this.imageF = imageF;
    this.imageG = imageG;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.layoutC = layoutC;
    this.layoutD = layoutD;
    this.layoutE = layoutE;
    this.layoutF = layoutF;
    this.layoutG = layoutG;
    this.layoutH = layoutH;
    this.radioA = radioA;
    this.radioB = radioB;
    this.radioGroup = radioGroup;
    this.relativeA = relativeA;
    this.relativeB = relativeB;
    this.relativeC = relativeC;
    this.relativeD = relativeD;
    this.relativeE = relativeE;
    this.relativeF = relativeF;
    this.relativeG = relativeG;
    this.relativeH = relativeH;
    this.relativeI = relativeI;
    this.relativeJ = relativeJ;
    this.relativeK = relativeK;
    this.relativeL = relativeL;
    this.relativeM = relativeM;
    this.relativeN = relativeN;
    this.relativeO = relativeO;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.textE = textE;
    this.textF = textF;
    this.textG = textG;
    this.textH = textH;
    this.textI = textI;
    this.textJ = textJ;
    this.textK = textK;
    this.textL = textL;
    this.textM = textM;
    this.textN = textN;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ActivityBoardingCheckListAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which stays null unless the app has set
    // one through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoardingCheckListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached, the caller must
    // add it to a window or parent itself, and the root's layout_ attributes get no parent to
    // build LayoutParams from. The cast relies on inflateInternal returning the binding created
    // for this layout id.
    return (ActivityBoardingCheckListAddBinding) inflateInternal(inflater, R.layout.activity_boarding_check_list_add, null, false, component);
  }
}
