/*
 * Abstract binding for the activity_student_boarding_check_list_add layout that holds its views as
 * public final fields. These are eight check boxes, eight edit texts, a check-all button, image
 * views, linear and relative layouts, a radio group with one radio button, text views and an
 * included title bar binding. A concrete subclass finds the views and passes them to the protected
 * constructor, which only stores them. Callers obtain an instance through the static inflate
 * overloads, which inflate the layout without a parent. No variables or setters are declared, so
 * nothing here updates the views by itself.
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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public abstract class StudentBoardingCheckListAddBinding extends ViewDataBinding{
    /**
     * The eight check boxes are declared out of numeric order, but the constructor takes and
     * assigns them from checkOne to checkEight.
     */
    public final CheckBox checkEight;
    public final CheckBox checkFive;
    public final CheckBox checkFour;
    public final CheckBox checkOne;
    public final CheckBox checkSeven;
    public final CheckBox checkSix;
    public final CheckBox checkThree;
    public final CheckBox checkTwo;
    /**
     * Each numbered edit text is set from the constructor argument of the same name. Nothing in
     * this class pairs an edit text with a check box.
     */
    public final EditText editText1;
    public final EditText editText2;
    public final EditText editText3;
    public final EditText editText4;
    public final EditText editText5;
    public final EditText editText6;
    public final EditText editText7;
    public final EditText editText8;
    /**
     * Five image views, numbered 1 to 5 to match their constructor parameters.
     */
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    /**
     * Eight linear layouts, numbered 1 to 8 to match their constructor parameters.
     */
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final LinearLayout linearLayout8;
    /**
     * The included title bar is held as its own binding, so its views are reached through it
     * rather than as fields here.
     */
    public final CommonTitleBarBinding includedToolbar;
    /**
     * Only one button of the group has its own field. Any other children the group holds are
     * reached through radioGroup.
     */
    public final RadioButton radioButton;
    public final RadioGroup radioGroup;
    /**
     * Fourteen relative layouts, numbered 1 to 14 to match the constructor parameters of the same
     * names.
     */
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout5;
    public final RelativeLayout relativeLayout6;
    public final RelativeLayout relativeLayout7;
    public final RelativeLayout relativeLayout8;
    public final RelativeLayout relativeLayout9;
    public final RelativeLayout relativeLayout10;
    public final RelativeLayout relativeLayout11;
    public final RelativeLayout relativeLayout12;
    public final RelativeLayout relativeLayout13;
    public final RelativeLayout relativeLayout14;
    /**
     * Thirteen text views, numbered 1 to 13 to match their constructor parameters.
     */
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    /**
     * Declared last, but it is the first view parameter of the constructor.
     */
    public final Button checkAll;

    /**
     * Parameter order differs from field order. checkAll comes first, then the check boxes, the
     * title bar binding, and the rest grouped by type in numeric order. Many neighbouring
     * parameters share a type, so swapping two of them, such as editText3 and editText4, still
     * compiles but stores the wrong view in each field.
     */
    protected StudentBoardingCheckListAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 Button checkAll,
                                                 CheckBox checkOne,
                                                 CheckBox checkTwo,
                                                 CheckBox checkThree,
                                                 CheckBox checkFour,
                                                 CheckBox checkFive,
                                                 CheckBox checkSix,
                                                 CheckBox checkSeven,
                                                 CheckBox checkEight,
                                                 CommonTitleBarBinding includedToolbar,
                                                 EditText editText1,
                                                 EditText editText2,
                                                 EditText editText3,
                                                 EditText editText4,
                                                 EditText editText5,
                                                 EditText editText6,
                                                 EditText editText7,
                                                 EditText editText8,
                                                 ImageView imageView1,
                                                 ImageView imageView2,
                                                 ImageView imageView3,
                                                 ImageView imageView4,
                                                 ImageView imageView5,
                                                 LinearLayout linearLayout1,
                                                 LinearLayout linearLayout2,
                                                 LinearLayout linearLayout3,
                                                 LinearLayout linearLayout4,
                                                 LinearLayout linearLayout5,
                                                 LinearLayout linearLayout6,
                                                 LinearLayout linearLayout7,
                                                 LinearLayout linearLayout8,
                                                 RadioButton radioButton,
                                                 RadioGroup radioGroup,
                                                 RelativeLayout relativeLayout1,
                                                 RelativeLayout relativeLayout2,
                                                 RelativeLayout relativeLayout3,
                                                 RelativeLayout relativeLayout4,
                                                 RelativeLayout relativeLayout5,
                                                 RelativeLayout relativeLayout6,
                                                 RelativeLayout relativeLayout7,
                                                 RelativeLayout relativeLayout8,
                                                 RelativeLayout relativeLayout9,
                                                 RelativeLayout relativeLayout10,
                                                 RelativeLayout relativeLayout11,
                                                 RelativeLayout relativeLayout12,
                                                 RelativeLayout relativeLayout13,
                                                 RelativeLayout relativeLayout14,
                                                 TextView textView1,
                                                 TextView textView2,
                                                 TextView textView3,
                                                 TextView textView4,
                                                 TextView textView5,
                                                 TextView textView6,
                                                 TextView textView7,
                                                 TextView textView8,
                                                 TextView textView9,
                                                 TextView textView10,
                                                 TextView textView11,
                                                 TextView textView12,
                                                 TextView textView13
    ) {
        // The component, root and local field count go to ViewDataBinding. The views are assigned
        // afterwards, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkAll = checkAll;

        this.checkOne = checkOne;
        this.checkTwo = checkTwo;
        this.checkThree = checkThree;
        this.checkFour = checkFour;
        this.checkFive = checkFive;
        this.checkSix = checkSix;
        this.checkSeven = checkSeven;
        this.checkEight = checkEight;
        // Stored as given, so a null argument leaves includedToolbar null for every caller.
        this.includedToolbar = includedToolbar;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.editText7 = editText7;
        this.editText8 = editText8;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        // The radio button and its group are assigned separately. The constructor does not check
        // that the button belongs to the group.
        this.radioButton = radioButton;
        this.radioGroup = radioGroup;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout7 = relativeLayout7;
        this.relativeLayout8 = relativeLayout8;
        this.relativeLayout9 = relativeLayout9;
        this.relativeLayout10 = relativeLayout10;
        this.relativeLayout11 = relativeLayout11;
        this.relativeLayout12 = relativeLayout12;
        this.relativeLayout13 = relativeLayout13;
        this.relativeLayout14 = relativeLayout14;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
    }


    /**
     * Takes only the inflater. The layout is inflated with no parent, is not attached, and uses
     * the default component, so the caller must attach the returned root itself.
     */
    public static StudentBoardingCheckListAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Deprecated, yet the one-argument overload calls it, so every inflate goes through here.
     */
    @Deprecated
    public static StudentBoardingCheckListAddBinding inflate(LayoutInflater inflater, Object component) {
        // Because the parent is null, layout parameters on the layout's root element are not
        // applied. The cast assumes the created binding extends this class; otherwise
        // ClassCastException is thrown.
        return (StudentBoardingCheckListAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_student_boarding_check_list_add, null, false, component);
    }

}
