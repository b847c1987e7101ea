/*
 * Binds a student boarding checklist entry form whose views carry no binding expressions, so the
 * class only resolves views and keeps the dirty mask in step. The constructor maps 61 slots from
 * the root by resource id and keeps slot 0, the root layout, here. It passes slots 1 to 60 to the
 * superclass, each exactly once, in the superclass's parameter order. The view at slot 1 is an
 * included layout wrapped by CommonTitleBarBinding. invalidateAll sets the single mask bit, and
 * the first executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

/**
 * Adds no layout variables, so setVariable refuses every id and onFieldChange never asks for a
 * rebind.
 */
public class StudentBoardingCheckListAddBinding2 extends StudentBoardingCheckListAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every child view used here is found by resource id in slots 1 to 60. The constructor
        // reads the views back by these slot numbers, so renumbering one entry means updating both
        // places.
        sViewsWithIds.put(R.id.commonTitle, 1);
        sViewsWithIds.put(R.id.rl_model_student_boarding_check_list_add, 2);
        sViewsWithIds.put(R.id.tv_model_student_boarding_check_list_add, 3);
        sViewsWithIds.put(R.id.rl_machine_No_student_boarding_check_list_add, 4);
        sViewsWithIds.put(R.id.tv_machine_No_student_boarding_check_list_add, 5);
        sViewsWithIds.put(R.id.rg_type_student_boarding_check_list_add, 6);
        sViewsWithIds.put(R.id.rb_type_one_student_boarding_check_list_add, 7);
        sViewsWithIds.put(R.id.ll_student_student_boarding_check_list_add, 8);
        sViewsWithIds.put(R.id.tv_student_student_boarding_check_list_add, 9);
        sViewsWithIds.put(R.id.ll_teacher_student_boarding_check_list_add, 10);
        sViewsWithIds.put(R.id.tv_teacher_student_boarding_check_list_add, 11);
        sViewsWithIds.put(R.id.ll_seat_student_boarding_check_list_add, 12);
        sViewsWithIds.put(R.id.tv_seat_student_boarding_check_list_add, 13);
        sViewsWithIds.put(R.id.rl_subjects_student_boarding_check_list_add, 14);
        sViewsWithIds.put(R.id.img_subjects_right_student_boarding_check_list_add, 15);
        sViewsWithIds.put(R.id.tv_subjects_student_boarding_check_list_add, 16);
        sViewsWithIds.put(R.id.ll_airport_student_boarding_check_list_add, 17);
        sViewsWithIds.put(R.id.ll_take_off_student_boarding_check_list_add, 18);
        sViewsWithIds.put(R.id.tv_take_off_student_boarding_check_list_add, 19);
        sViewsWithIds.put(R.id.et_take_off_student_boarding_check_list_add, 20);
        sViewsWithIds.put(R.id.ll_landing_student_boarding_check_list_add, 21);
        sViewsWithIds.put(R.id.tv_landing_student_boarding_check_list_add, 22);
        sViewsWithIds.put(R.id.et_landing_student_boarding_check_list_add, 23);
        sViewsWithIds.put(R.id.ll_alt_student_boarding_check_list_add, 24);
        sViewsWithIds.put(R.id.tv_alt_student_boarding_check_list_add, 25);
        sViewsWithIds.put(R.id.et_alt_student_boarding_check_list_add, 26);
        sViewsWithIds.put(R.id.rl_conditions_student_boarding_check_list_add, 27);
        sViewsWithIds.put(R.id.img_conditions_right_student_boarding_check_list_add, 28);
        sViewsWithIds.put(R.id.tv_conditions_student_boarding_check_list_add, 29);
        sViewsWithIds.put(R.id.rl_day_and_night_student_boarding_check_list_add, 30);
        sViewsWithIds.put(R.id.img_day_and_night_right_student_boarding_check_list_add, 31);
        sViewsWithIds.put(R.id.tv_day_and_night_student_boarding_check_list_add, 32);
        sViewsWithIds.put(R.id.ll_time_student_boarding_check_list_add, 33);
        sViewsWithIds.put(R.id.tv_time_student_boarding_check_list_add, 34);
        sViewsWithIds.put(R.id.et_runway_student_boarding_check_list_add, 35);
        sViewsWithIds.put(R.id.et_wind_student_boarding_check_list_add, 36);
        sViewsWithIds.put(R.id.et_visibility_student_boarding_check_list_add, 37);
        sViewsWithIds.put(R.id.et_sea_pressure_student_boarding_check_list_add, 38);
        sViewsWithIds.put(R.id.rl_scene_student_boarding_check_list_add, 39);
        sViewsWithIds.put(R.id.cb_scene_student_boarding_check_list_add, 40);
        sViewsWithIds.put(R.id.rl_prediction_student_boarding_check_list_add, 41);
        sViewsWithIds.put(R.id.cb_prediction_student_boarding_check_list_add, 42);
        sViewsWithIds.put(R.id.rl_chart_student_boarding_check_list_add, 43);
        sViewsWithIds.put(R.id.cb_chart_student_boarding_check_list_add, 44);
        sViewsWithIds.put(R.id.rl_info_student_boarding_check_list_add, 45);
        sViewsWithIds.put(R.id.cb_info_student_boarding_check_list_add, 46);
        sViewsWithIds.put(R.id.rl_flight_chart_student_boarding_check_list_add, 47);
        sViewsWithIds.put(R.id.cb_flight_chart_student_boarding_check_list_add, 48);
        sViewsWithIds.put(R.id.rl_license_student_boarding_check_list_add, 49);
        sViewsWithIds.put(R.id.cb_license_student_boarding_check_list_add, 50);
        sViewsWithIds.put(R.id.rl_medical_student_boarding_check_list_add, 51);
        sViewsWithIds.put(R.id.cb_medical_student_boarding_check_list_add, 52);
        sViewsWithIds.put(R.id.rl_assignment_student_boarding_check_list_add, 53);
        sViewsWithIds.put(R.id.cb_assignment_student_boarding_check_list_add, 54);
        sViewsWithIds.put(R.id.et_health_student_boarding_check_list_add, 55);
        sViewsWithIds.put(R.id.rl_student_signature_student_boarding_check_list_add, 56);
        sViewsWithIds.put(R.id.img_student_signature_right_student_boarding_check_list_add, 57);
        sViewsWithIds.put(R.id.tv_student_signature_student_boarding_check_list_add, 58);
        sViewsWithIds.put(R.id.img_student_signature_student_boarding_check_list_add, 59);
        sViewsWithIds.put(R.id.btn_submit_student_boarding_check_list_add, 60);
    }


    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public StudentBoardingCheckListAddBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 61 slots cover indices 0 to 60; a view missing from the inflated layout leaves its
        // slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private StudentBoardingCheckListAddBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type, not by slot: the button at 60, eight check boxes, the
        // title bar, eight edit texts, five images, eight linear layouts, the radio button and
        // group, fourteen relative layouts and thirteen text views. Each cast must match the view
        // in the layout, or construction fails with ClassCastException. The title bar is wrapped
        // only when slot 1 was found; otherwise the superclass gets null.
        super(bindingComponent, root, 0
            , (Button) bindings[60]
            , (CheckBox) bindings[54]
            , (CheckBox) bindings[44]
            , (CheckBox) bindings[48]
            , (CheckBox) bindings[46]
            , (CheckBox) bindings[50]
            , (CheckBox) bindings[52]
            , (CheckBox) bindings[42]
            , (CheckBox) bindings[40]
            , bindings[1] != null ? CommonTitleBarBinding.bind((View) bindings[1]) : null
            , (EditText) bindings[26]
            , (EditText) bindings[55]
            , (EditText) bindings[23]
            , (EditText) bindings[35]
            , (EditText) bindings[38]
            , (EditText) bindings[20]
            , (EditText) bindings[37]
            , (EditText) bindings[36]
            , (ImageView) bindings[28]
            , (ImageView) bindings[31]
            , (ImageView) bindings[57]
            , (ImageView) bindings[59]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[33]
            , (RadioButton) bindings[7]
            , (RadioGroup) bindings[6]
            , (RelativeLayout) bindings[53]
            , (RelativeLayout) bindings[43]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[30]
            , (RelativeLayout) bindings[47]
            , (RelativeLayout) bindings[45]
            , (RelativeLayout) bindings[49]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[51]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[41]
            , (RelativeLayout) bindings[39]
            , (RelativeLayout) bindings[56]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[25]
            , (TextView) bindings[29]
            , (TextView) bindings[32]
            , (TextView) bindings[22]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[58]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[11]
            , (TextView) bindings[34]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag removes its binding marker before setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The layout has nothing to recompute, so only one bit exists; any non-zero value
                // just means a bind is pending.
                this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after each
            // later invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only clears the mask, under the
            // same lock the other methods use.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The form has no layout variables, so every id is rejected and nothing is stored.
        return false;
    }
}
