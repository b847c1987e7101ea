/*
 * Binds the views of a boarding check list add screen to typed fields. A static table assigns each
 * view id a slot in an array, the public constructor fills that array from the view tree, and the
 * private constructor passes each slot on to the parent type. The binding has no layout variables
 * or observed fields, so the rebind cycle tracks only a dirty flag: invalidateAll sets it and asks
 * for a rebind, hasPendingBindings reports it, and executeBindings clears it without touching any
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

/**
 * Concrete binding for the screen; every view reference it exposes lives in the parent type and is
 * filled once in the private constructor.
 */
public class BoardingCheckListAddBinding extends ActivityBoardingCheckListAddBinding  {

    /**
     * Null because no binding layouts are included through the include mechanism; the common title
     * bar is found as a plain view in slot 1 and bound by hand in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
     * start at 1, and the highest slot, 66, sets the array size of 67 used below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The number given here is the index the constructor reads, e.g. R.id.commonTitle goes to
        // bindings[1] and R.id.btn_submit_boarding_check_list_add to bindings[66]; changing a
        // number here without changing the matching cast puts the wrong view into a field or
        // throws a ClassCastException.
        sViewsWithIds.put(R.id.commonTitle, 1);
        sViewsWithIds.put(R.id.rl_model_boarding_check_list_add, 2);
        sViewsWithIds.put(R.id.tv_model_boarding_check_list_add, 3);
        sViewsWithIds.put(R.id.rl_machine_No_boarding_check_list_add, 4);
        sViewsWithIds.put(R.id.tv_machine_No_boarding_check_list_add, 5);
        sViewsWithIds.put(R.id.rg_type_boarding_check_list_add, 6);
        sViewsWithIds.put(R.id.rb_type_one_boarding_check_list_add, 7);
        sViewsWithIds.put(R.id.rb_type_two_boarding_check_list_add, 8);
        sViewsWithIds.put(R.id.ll_teacher_boarding_check_list_add, 9);
        sViewsWithIds.put(R.id.tv_teacher_boarding_check_list_add, 10);
        sViewsWithIds.put(R.id.ll_student_boarding_check_list_add, 11);
        sViewsWithIds.put(R.id.tv_student_boarding_check_list_add, 12);
        sViewsWithIds.put(R.id.v_student_boarding_check_list_add, 13);
        sViewsWithIds.put(R.id.ll_seat_boarding_check_list_add, 14);
        sViewsWithIds.put(R.id.tv_seat_boarding_check_list_add, 15);
        sViewsWithIds.put(R.id.rl_subjects_boarding_check_list_add, 16);
        sViewsWithIds.put(R.id.img_subjects_right_boarding_check_list_add, 17);
        sViewsWithIds.put(R.id.tv_subjects_boarding_check_list_add, 18);
        sViewsWithIds.put(R.id.ll_airport_boarding_check_list_add, 19);
        sViewsWithIds.put(R.id.ll_take_off_boarding_check_list_add, 20);
        sViewsWithIds.put(R.id.tv_take_off_boarding_check_list_add, 21);
        sViewsWithIds.put(R.id.et_take_off_boarding_check_list_add, 22);
        sViewsWithIds.put(R.id.ll_landing_boarding_check_list_add, 23);
        sViewsWithIds.put(R.id.tv_landing_boarding_check_list_add, 24);
        sViewsWithIds.put(R.id.et_landing_boarding_check_list_add, 25);
        sViewsWithIds.put(R.id.ll_alt_boarding_check_list_add, 26);
        sViewsWithIds.put(R.id.tv_alt_boarding_check_list_add, 27);
        sViewsWithIds.put(R.id.et_alt_boarding_check_list_add, 28);
        sViewsWithIds.put(R.id.rl_conditions_boarding_check_list_add, 29);
        sViewsWithIds.put(R.id.img_conditions_right_boarding_check_list_add, 30);
        sViewsWithIds.put(R.id.tv_conditions_boarding_check_list_add, 31);
        sViewsWithIds.put(R.id.rl_day_and_night_boarding_check_list_add, 32);
        sViewsWithIds.put(R.id.img_day_and_night_right_boarding_check_list_add, 33);
        sViewsWithIds.put(R.id.tv_day_and_night_boarding_check_list_add, 34);
        sViewsWithIds.put(R.id.ll_time_boarding_check_list_add, 35);
        sViewsWithIds.put(R.id.tv_time_boarding_check_list_add, 36);
        sViewsWithIds.put(R.id.et_runway_boarding_check_list_add, 37);
        sViewsWithIds.put(R.id.et_wind_boarding_check_list_add, 38);
        sViewsWithIds.put(R.id.et_visibility_boarding_check_list_add, 39);
        sViewsWithIds.put(R.id.et_sea_pressure_boarding_check_list_add, 40);
        sViewsWithIds.put(R.id.rl_scene_boarding_check_list_add, 41);
        sViewsWithIds.put(R.id.cb_scene_boarding_check_list_add, 42);
        sViewsWithIds.put(R.id.rl_prediction_boarding_check_list_add, 43);
        sViewsWithIds.put(R.id.cb_prediction_boarding_check_list_add, 44);
        sViewsWithIds.put(R.id.rl_chart_boarding_check_list_add, 45);
        sViewsWithIds.put(R.id.cb_chart_boarding_check_list_add, 46);
        sViewsWithIds.put(R.id.rl_info_boarding_check_list_add, 47);
        sViewsWithIds.put(R.id.cb_info_boarding_check_list_add, 48);
        sViewsWithIds.put(R.id.rl_flight_chart_boarding_check_list_add, 49);
        sViewsWithIds.put(R.id.cb_flight_chart_boarding_check_list_add, 50);
        sViewsWithIds.put(R.id.rl_license_boarding_check_list_add, 51);
        sViewsWithIds.put(R.id.cb_license_boarding_check_list_add, 52);
        sViewsWithIds.put(R.id.rl_medical_boarding_check_list_add, 53);
        sViewsWithIds.put(R.id.cb_medical_boarding_check_list_add, 54);
        sViewsWithIds.put(R.id.rl_assignment_boarding_check_list_add, 55);
        sViewsWithIds.put(R.id.cb_assignment_boarding_check_list_add, 56);
        sViewsWithIds.put(R.id.et_health_boarding_check_list_add, 57);
        sViewsWithIds.put(R.id.rl_teacher_signature_boarding_check_list_add, 58);
        sViewsWithIds.put(R.id.img_teacher_signature_right_boarding_check_list_add, 59);
        sViewsWithIds.put(R.id.tv_teacher_signature_boarding_check_list_add, 60);
        sViewsWithIds.put(R.id.img_teacher_signature_boarding_check_list_add, 61);
        sViewsWithIds.put(R.id.rl_student_signature_boarding_check_list_add, 62);
        sViewsWithIds.put(R.id.img_student_signature_right_boarding_check_list_add, 63);
        sViewsWithIds.put(R.id.tv_student_signature_boarding_check_list_add, 64);
        sViewsWithIds.put(R.id.img_student_signature_boarding_check_list_add, 65);
        sViewsWithIds.put(R.id.btn_submit_boarding_check_list_add, 66);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts as -1L, with all bits set, so the binding counts as pending until the first
     * executeBindings; invalidateAll later narrows it to 1L.
     */
    private  long mDirtyFlags = -1L;

    public BoardingCheckListAddBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree and fills a 67-slot array using sViewsWithIds, so
        // the array length must exceed the largest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    private BoardingCheckListAddBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments bind by position and follow the parent constructor's parameter order, not slot
        // order, so each slot is cast to the type the parent expects there. The leading 0 says no
        // observable fields are tracked. Slot 1 becomes a CommonTitleBarBinding only when a view
        // was found for it; otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[66]
            , (android.widget.CheckBox) bindings[56]
            , (android.widget.CheckBox) bindings[46]
            , (android.widget.CheckBox) bindings[50]
            , (android.widget.CheckBox) bindings[48]
            , (android.widget.CheckBox) bindings[52]
            , (android.widget.CheckBox) bindings[54]
            , (android.widget.CheckBox) bindings[44]
            , (android.widget.CheckBox) bindings[42]
            , (bindings[1] != null) ? CommonTitleBarBinding.bind((View) bindings[1]) : null
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[57]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[38]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[13]
            );
        // Slot 0 is the root LinearLayout itself, kept in a private field because the parent type
        // exposes no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then stores this
        // binding on the root view so it can later be fetched from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, so a new binding always
        // reports pending work.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings hold when
        // writing it, and returns true whenever any bit is still set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Called outside the lock; requestRebind schedules a binding pass rather than running it
        // at once, so hasPendingBindings stays true until that pass runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so no field change ever
        // asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables or expressions, a pass only clears the flag; no view is updated
            // here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding holds no variables, so every variable id is rejected with false and the
        // passed value is not stored.
        return false;
    }
}
