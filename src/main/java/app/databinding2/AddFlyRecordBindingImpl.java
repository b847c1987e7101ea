/*
 * Binds the add-flight-record screen. Its layout holds six included sub-layouts, and the class
 * tracks what changed in a bit mask so it can push only those values into the child bindings. The
 * constructor maps 14 view slots out of the inflated tree and registers each included binding as
 * contained. It then calls invalidateAll, which sets bit 32 and schedules a rebind. Observable
 * callbacks routed through onFieldChange set bits 1, 2 or 4. executeBindings takes a snapshot of
 * the mask and clears it under the instance lock, then forwards the record field, the
 * flight-record bean and the activity to the children whose masks match. Last, it runs each
 * child's pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.module.di.persistence.flyrecord.FlyRecordBean;
import com.brilator.module.ui.flyrecord.edit.AddFlyRecordActivity;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

public class AddFlyRecordBindingImpl extends AddFlyRecordBaseBinding {

    /**
     * Describes how the 14-slot bindings array is filled. The six layouts included under slot 1
     * land in slots 3 through 8, in the order they are listed.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes=new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIncludes=new SparseIntArray();
    static{
  sIncludes.setIncludes(1,new String[]{"logbook_typeregtime_layout","logbook_crew_layout","logbook_leg_layout","logbook_fuel_total_layout","logbook_flight_time_layout","logbook_pilot_report_layout"},new int[]{3,4,5,6,7,8},new int[]{R.layout.logbook_typeregtime_layout,R.layout.logbook_crew_layout,R.layout.logbook_leg_layout,R.layout.logbook_fuel_total_layout,R.layout.logbook_flight_time_layout,R.layout.logbook_pilot_report_layout});
    // Maps view ids to their slots in the bindings array. Slot 2 is wrapped by the constructor
    // with CommonTitleBarBinding.bind, and slots 9 to 13 hold the list containers and the save
    // button.
    sViewsWithIncludes.put(R.id.commonTitle,2);
    sViewsWithIncludes.put(R.id.itemCrewRV,9);
    sViewsWithIncludes.put(R.id.itemLegtRV,10);
    sViewsWithIncludes.put(R.id.itemFuelTotalRV,11);
    sViewsWithIncludes.put(R.id.itemFlightTimeRV,12);
    sViewsWithIncludes.put(R.id.itemActionSave,13);
    }
    private final LinearLayout rootLayout;
    private final LinearLayout secondaryLayout;
    private final AddFlyRecordBinding3 logbookCrewBinding;
    private final LogbookLegBinding logbookLegBinding;
    private final AddFlyRecordBinding6 logbookFuelTotalBinding;
    private final AddFlyRecordBinding4 logbookFlightTimeBinding;
    /**
     * Dirty mask. Bit 1 means the record field changed, 2 the pilot report include, 4 the
     * type/reg/time include and 32 a full invalidation. Bits 8 and 16 are tested together with 32
     * for the activity and the flight-record bean. The mask starts at -1, so every bit is set
     * until the first executeBindings clears it.
     */
    private long mDirtyFlags=-1L;
    public AddFlyRecordBindingImpl(DataBindingComponent bindingComponent,View view){
        // mapBindings walks the inflated view tree and fills a 14-element array using the include
        // and id tables above.
        this(bindingComponent,view,mapBindings(bindingComponent,view,14,sIncludes,sViewsWithIncludes));
    }
    private AddFlyRecordBindingImpl(DataBindingComponent bindingComponent,View view,Object[] bindings){
        // The value 3 is the number of observed local fields, matching localFieldIds 0 to 2 in
        // onFieldChange. Slot 2 is null-checked before CommonTitleBarBinding.bind is called.
        super(bindingComponent,view,3,bindings[2]!=null? CommonTitleBarBinding.bind((View)bindings[2]):null,(MaterialButton)bindings[13],(LinearLayout)bindings[9],(LinearLayout)bindings[12],(LinearLayout)bindings[11],(LinearLayout)bindings[10],(FlyRecordBinding3)bindings[3],(SimpleBindingBase)bindings[8]);
        setContainedBinding(this.includedItem);
        setContainedBinding(this.includedItemTwo);
        this.rootLayout=(LinearLayout)bindings[0];
        // Clearing the tags removes the binding markers left on these views by the layout.
        this.rootLayout.setTag(null);
        this.secondaryLayout=(LinearLayout)bindings[1];
        this.secondaryLayout.setTag(null);
        this.logbookCrewBinding=(AddFlyRecordBinding3)bindings[4];
        setContainedBinding(this.logbookCrewBinding);
        this.logbookLegBinding=(LogbookLegBinding)bindings[5];
        setContainedBinding(this.logbookLegBinding);
        this.logbookFuelTotalBinding=(AddFlyRecordBinding6)bindings[6];
        setContainedBinding(this.logbookFuelTotalBinding);
        this.logbookFlightTimeBinding=(AddFlyRecordBinding4)bindings[7];
        setContainedBinding(this.logbookFlightTimeBinding);
        setRootTag(view);
        // Forces a first full bind of this layout and of every child binding.
        invalidateAll();
    }
    @Override 
    public boolean hasPendingBindings(){
        long dirtyFlags;
        // The mask is read under the same lock that the change callbacks use to update it.
        synchronized(this){
            dirtyFlags=this.mDirtyFlags;
        }
        if (dirtyFlags!=0){
            return true;
        }
        if (this.includedItem.hasPendingBindings()){
            return true;
        }
        if (this.logbookCrewBinding.hasPendingBindings()){
            return true;
        }
        if (this.logbookLegBinding.hasPendingBindings()){
            return true;
        }
        if (this.logbookFuelTotalBinding.hasPendingBindings()){
            return true;
        }
        if (this.logbookFlightTimeBinding.hasPendingBindings()){
            return true;
        }
        if (this.includedItemTwo.hasPendingBindings()){
            return true;
        }
        return false;
    }
    @Override 
    public void invalidateAll(){
        synchronized(this){
            // Assigns rather than ORs. Bit 32 alone is enough because masks 33, 40 and 48 all
            // contain it, so every branch in executeBindings runs; for example, 32 & 40 = 32,
            // which is non-zero.
            this.mDirtyFlags=32;
        }
        this.includedItem.invalidateAll();
        this.logbookCrewBinding.invalidateAll();
        this.logbookLegBinding.invalidateAll();
        this.logbookFuelTotalBinding.invalidateAll();
        this.logbookFlightTimeBinding.invalidateAll();
        this.includedItemTwo.invalidateAll();
        requestRebind();
    }
    @Override 
    protected boolean onFieldChange(int localFieldId,Object object,int fieldId){
        // localFieldId 0 is the record ObservableField, 1 the pilot report include and 2 the
        // type/reg/time include. Any other id returns false and leaves the mask unchanged.
        if (localFieldId!=0){
            if (localFieldId!=1){
                if (localFieldId!=2){
                    return false;
                }
                return onChangeTypeRegTime((FlyRecordBinding3)object,fieldId);
            }
            return onChangePilotReport((SimpleBindingBase)object,fieldId);
        }
        return onChangeFlyRecord((ObservableField<AddFlyRecordBean>)object,fieldId);
    }
    private boolean onChangeFlyRecord(ObservableField<AddFlyRecordBean> observableField,int fieldId){
        // Only fieldId 0, the whole-object change id, marks this binding dirty. Property-specific
        // ids return false.
        if (fieldId!=0){
            return false;
        }
        synchronized(this){
            this.mDirtyFlags|=1;
        }
        return true;
    }
    private boolean onChangePilotReport(SimpleBindingBase simpleBindingBase,int fieldId){
        if (fieldId!=0){
            return false;
        }
        synchronized(this){
            this.mDirtyFlags|=2;
        }
        return true;
    }
    private boolean onChangeTypeRegTime(FlyRecordBinding3 typeRegTimeBinding,int fieldId){
        if (fieldId!=0){
            return false;
        }
        synchronized(this){
            this.mDirtyFlags|=4;
        }
        return true;
    }
    @Override 
    protected void executeBindings(){
        long dirtyFlags;
        synchronized(this){
            dirtyFlags=this.mDirtyFlags;
            // Clearing the mask inside the same lock means a change that arrives while binding
            // sets fresh bits for the next pass.
            this.mDirtyFlags=0;
        }
        AddFlyRecordActivity addFlyRecordActivity=this.activity;
        ObservableField<AddFlyRecordBean> observableField=this.addFlyRecord;
        FlyRecordBean flyRecordBean=this.flyRecord;
        // Each mask pairs a value's own dirty bit with 32, the bit set by invalidateAll().
        long activityDirty=40&dirtyFlags;
        if ((dirtyFlags&33)!=0&&observableField!=null){
            observableField.get();
        }
        // 48 is 32 | 16, so the bean reaches includedItem after invalidateAll or after a bit-16
        // change, but not after a record-field change alone.
        if ((48&dirtyFlags)!=0){
            this.includedItem.setFlyRecord(flyRecordBean);
        }
        // 33 is 32 | 1. A record-field change alone, with mask 1, reaches the crew, leg, fuel and
        // flight-time children but not includedItem.
        if ((33&dirtyFlags)!=0){
            this.logbookCrewBinding.setBean(observableField);
            this.logbookLegBinding.setAddFlyRecord(observableField);
            this.logbookFuelTotalBinding.setFlyRecord(observableField);
            this.logbookFlightTimeBinding.setFlyRecord(observableField);
        }
        if (activityDirty!=0){
            this.logbookCrewBinding.setActivity(addFlyRecordActivity);
            this.logbookLegBinding.setActivity(addFlyRecordActivity);
            this.logbookFuelTotalBinding.setActivity(addFlyRecordActivity);
            this.logbookFlightTimeBinding.setActivity(addFlyRecordActivity);
        }
        // Children execute after they receive new values, so each one binds this pass's inputs.
        ViewDataBinding.executeBindingsOn(this.includedItem);
        ViewDataBinding.executeBindingsOn(this.logbookCrewBinding);
        ViewDataBinding.executeBindingsOn(this.logbookLegBinding);
        ViewDataBinding.executeBindingsOn(this.logbookFuelTotalBinding);
        ViewDataBinding.executeBindingsOn(this.logbookFlightTimeBinding);
        ViewDataBinding.executeBindingsOn(this.includedItemTwo);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
