/*
 * Concrete binding for the boarding check list detail layout, with no variables and no observable
 * fields. The public constructor has mapBindings fill a 48-slot array: slot 0 is the root
 * LinearLayout and slots 1 to 47 come from the id table. The private constructor then casts each
 * slot and passes it to the superclass constructor, which has its own argument order. Dirty flags
 * start at -1 and are set to 1 by invalidateAll. executeBindings only clears them, so
 * hasPendingBindings reports true until the first rebind has run.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class BoardingCheckListDetailBinding2 extends BoardingCheckListDetailBinding  {

    /**
     * Null means mapBindings resolves no included layouts here; the commonTitle slot is wrapped
     * separately through CommonTitleBarBinding.bind in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view's resource id to its slot in the bindings array; slot 0 is absent because
        // mapBindings places the root there. Adding a view requires a new slot number below the
        // array size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTitle, 1);
        sViewsWithIds.put(R.id.tv_date_boarding_check_list_detail, 2);
        sViewsWithIds.put(R.id.tv_model_boarding_check_list_detail, 3);
        sViewsWithIds.put(R.id.tv_machine_No_boarding_check_list_detail, 4);
        sViewsWithIds.put(R.id.tv_status_boarding_check_list_detail, 5);
        sViewsWithIds.put(R.id.tv_type_boarding_check_list_detail, 6);
        sViewsWithIds.put(R.id.tv_teacher_boarding_check_list_detail, 7);
        sViewsWithIds.put(R.id.rl_student_boarding_check_list_detail, 8);
        sViewsWithIds.put(R.id.tv_student_boarding_check_list_detail, 9);
        sViewsWithIds.put(R.id.v_student_boarding_check_list_detail, 10);
        sViewsWithIds.put(R.id.tv_seat_boarding_check_list_detail, 11);
        sViewsWithIds.put(R.id.v_control_boarding_check_list_detail, 12);
        sViewsWithIds.put(R.id.rl_control_boarding_check_list_detail, 13);
        sViewsWithIds.put(R.id.tv_control_boarding_check_list_detail, 14);
        sViewsWithIds.put(R.id.tv_subjects_boarding_check_list_detail, 15);
        sViewsWithIds.put(R.id.ll_airport_boarding_check_list_detail, 16);
        sViewsWithIds.put(R.id.tv_take_off_boarding_check_list_detail, 17);
        sViewsWithIds.put(R.id.tv_landing_boarding_check_list_detail, 18);
        sViewsWithIds.put(R.id.tv_alt_boarding_check_list_detail, 19);
        sViewsWithIds.put(R.id.tv_conditions_boarding_check_list_detail, 20);
        sViewsWithIds.put(R.id.tv_day_and_night_boarding_check_list_detail, 21);
        sViewsWithIds.put(R.id.tv_time_boarding_check_list_detail, 22);
        sViewsWithIds.put(R.id.tv_runway_boarding_check_list_detail, 23);
        sViewsWithIds.put(R.id.tv_wind_boarding_check_list_detail, 24);
        sViewsWithIds.put(R.id.tv_visibility_boarding_check_list_detail, 25);
        sViewsWithIds.put(R.id.tv_sea_pressure_right_boarding_check_list_detail, 26);
        sViewsWithIds.put(R.id.tv_sea_pressure_boarding_check_list_detail, 27);
        sViewsWithIds.put(R.id.cb_scene_boarding_check_list_detail, 28);
        sViewsWithIds.put(R.id.cb_prediction_boarding_check_list_detail, 29);
        sViewsWithIds.put(R.id.cb_chart_boarding_check_list_detail, 30);
        sViewsWithIds.put(R.id.cb_info_boarding_check_list_detail, 31);
        sViewsWithIds.put(R.id.cb_flight_chart_boarding_check_list_detail, 32);
        sViewsWithIds.put(R.id.cb_license_boarding_check_list_detail, 33);
        sViewsWithIds.put(R.id.cb_medical_boarding_check_list_detail, 34);
        sViewsWithIds.put(R.id.cb_assignment_boarding_check_list_detail, 35);
        sViewsWithIds.put(R.id.tv_health_boarding_check_list_detail, 36);
        sViewsWithIds.put(R.id.ll_reason_boarding_check_list_detail, 37);
        sViewsWithIds.put(R.id.tv_reason_boarding_check_list_detail, 38);
        sViewsWithIds.put(R.id.rl_do_teacher_signature_boarding_check_list_detail, 39);
        sViewsWithIds.put(R.id.img_do_teacher_signature_right_boarding_check_list_detail, 40);
        sViewsWithIds.put(R.id.tv_do_teacher_signature_boarding_check_list_detail, 41);
        sViewsWithIds.put(R.id.img_do_teacher_signature_boarding_check_list_detail, 42);
        sViewsWithIds.put(R.id.ll_signature_boarding_check_list_detail, 43);
        sViewsWithIds.put(R.id.ll_teacher_signature_boarding_check_list_detail, 44);
        sViewsWithIds.put(R.id.img_teacher_signature_boarding_check_list_detail, 45);
        sViewsWithIds.put(R.id.ll_control_signature_boarding_check_list_detail, 46);
        sViewsWithIds.put(R.id.img_control_signature_boarding_check_list_detail, 47);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starting at -1 makes every bit dirty, so the binding counts as pending before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public BoardingCheckListDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the array size, covering the root at index 0 plus the 47 mapped slots; a slot
        // number of 48 or more would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, includes, sViewsWithIds));
    }
    private BoardingCheckListDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example, the first one is slot 35. A cast that does not match the real view type throws
        // ClassCastException. The 0 passed as local field count matches the fact that nothing here
        // is observed.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.CheckBox) bindings[31]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.CheckBox) bindings[34]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.CheckBox) bindings[28]
            , bindings[1] != null ? CommonTitleBarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            );
        // The root is not a superclass field, so this subclass keeps its own reference to the
        // LinearLayout from slot 0.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout once mapping is done; setRootTag then ties this
        // binding to root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read and written under this object's lock, so invalidateAll,
        // hasPendingBindings and executeBindings may run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can ever trigger a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // No expressions are bound, so executing bindings amounts to clearing the dirty state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected and nothing is stored.
        return false;
    }
}
