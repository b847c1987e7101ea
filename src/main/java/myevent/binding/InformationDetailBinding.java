/*
 * Binds an InformationVO and a title string to a detail layout of eleven bound views, showing "--"
 * wherever a value is null. Each setter stores its value in an inherited field, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits and writes
 * text only to the view group whose source changed. Bit 0x1 marks the title, 0x2 the information
 * object and 0x4 a full refresh, so the constructor's invalidateAll makes the first pass fill
 * every view. setVariable lets generic callers reach both setters by BR id.
 */
package myevent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.myeventlibrary.myevent.beans.InformationVO;

import com.example.myeventlibrary.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Adds four text views that FlyInfoBinding does not hold (name, reservoir, emergency material and
 * nature reserve) and fills them in the same pass as the seven views it passes up to that
 * superclass.
 */
public class InformationDetailBinding extends FlyInfoBinding  {

    /**
     * Both static values are passed to mapBindings as null, so no included layout and no id-only
     * view is mapped; every bound view is found by its binding index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final TextView nameView;
    /**
     * These views are filled from bindings indexes 1, 10, 8 and 9 in the private constructor, so
     * they must match the binding numbers the layout gives them.
     */
    @NonNull
    private final TextView reservoirView;
    @NonNull
    private final TextView emergencyMaterialView;
    @NonNull
    private final TextView natureReserveView;
    // dirty flag
    private long dirtyFlags = -1L;
    /**
     * mapBindings scans root for the 11 views tagged for binding and returns them in an array
     * indexed by binding number; the private constructor unpacks that array.
     */
    public InformationDetailBinding( @Nullable DataBindingComponent bindingComponent,  @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }
    private InformationDetailBinding( @Nullable DataBindingComponent bindingComponent,  @NonNull View root,  @NonNull Object[] bindings) {
        // Hands the views at indexes 4, 7, 5, 2, 0, 6 and 3 to the superclass, matched by position
        // to its parameters, with a local field count of 0. Index 0 is the root and is cast to
        // RelativeLayout, so a layout with another root type throws ClassCastException here.
        super(bindingComponent, root, 0,(TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[3]);
        // initialize view fields to bind
        tvObserver.setTag(null);
        // Each bound view's tag only served to locate it during mapBindings. Setting it to null
        // frees the tag slot on every bound view, the root included.
        tvBrateRix.setTag(null);
        // views
        nameView = (TextView) bindings[1];
        nameView.setTag(null);
        reservoirView =(TextView) bindings[10];
        reservoirView.setTag(null);
        emergencyMaterialView =(TextView) bindings[8];
        emergencyMaterialView.setTag(null);
        natureReserveView =(TextView) bindings[9];
        natureReserveView.setTag(null);
        tvFlyElementPoint.setTag(null);
        tvModelNum.setTag(null);
        layoutRoot.setTag(null);
        tvFlyElement.setTag(null);
        tvPilot.setTag(null);

        // Stores this binding on the root view, where the data binding library looks it up from
        // the view.
        setRootTag(root);
        // Replaces the initial -1 flags with 0x4 and schedules the first pass, so every view gets
        // text before any setter is called; with no data set, all views show "--".
        invalidateAll();
    }


    /**
     * Returns true while any dirty bit is set: from construction until the first executeBindings,
     * and again after each setter. It reads under the same lock the setters write under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs. 0x4 alone still matches both masks the binding pass tests (4 & 0x5
     * = 4 and 4 & 0x6 = 4), so the next pass rewrites the name view and all information views even
     * though bits 0x1 and 0x2 are dropped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * The superclass was given a local field count of 0, so no observable field of this binding is
     * registered and no field change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The object is kept by reference and its getters run only in the next pass. A change to its
     * properties made after that pass shows only after another setInformation or invalidateAll.
     * Null is accepted and makes every information view show "--".
     */
    @Override
    public void setInformation(@Nullable InformationVO information) {
        this.information = information;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Listeners are notified under BR.information.
        notifyPropertyChanged(BR.information);
        // Bits accumulate until the pass runs, so several setter calls made before it are served
        // by one executeBindings.
        super.requestRebind();
    }

    /**
     * Example: after setTitle alone the snapshot is 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6 is
     * zero, so only nameView is written and the nine information views keep their text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A setter running during this pass then sets
        // a fresh bit and causes another pass, instead of having its bit erased here.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads both variables once into locals, so the whole pass works on one pair of values
        // even if a setter replaces a field meanwhile.
        String text = title;
        InformationVO information = this.information;

        String informationReservoir = null;
        String informationEmergencyMaterial = null;
        boolean textJavaLangStringNull = false;
        String informationReserveNation = null;
        boolean informationReservoirNull = false;
        boolean informationEmergencyMaterialNull = false;
        String informationFireActionControl = null;
        boolean informationForestParkNull = false;
        boolean informationReserveNationNull = false;
        String informationMagorHazardSource = null;
        String informationForestPark = null;
        boolean informationFireActionControlNull = false;
        String informationKeyProtectionTarget = null;
        String informationForestFarm = null;
        String informationEmergencyShelter = null;
        boolean informationEmergencyShelterNull = false;
        boolean informationForestFarmNull = false;
        boolean informationKeyProtectionTargetNull = false;
        boolean informationMagorHazardSourceNull = false;

        // Runs when the title bit or the full-refresh bit is set. The bits it adds go only into
        // the local copy, not into the field.
        if ((dirtyFlags & 0x5L) != 0) {



            textJavaLangStringNull = (text) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if(textJavaLangStringNull) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        // Runs when the information bit or the full-refresh bit is set. If information is null the
        // nine locals stay null, each null test below is true, and each view in this group later
        // shows "--".
        if ((dirtyFlags & 0x6L) != 0) {

                if (information != null) {
                    // read information.reservoir
                    informationReservoir = information.getReservoir();
                    // read information.emergencyMaterial
                    informationEmergencyMaterial = information.getEmergencyMaterial();
                    // read information.natureReserve
                    informationReserveNation = information.getNatureReserve();
                    // read information.fireInspectionStation
                    informationFireActionControl = information.getFireInspectionStation();
                    // read information.forestPark
                    informationForestPark = information.getForestPark();
                    // read information.majorHazardSource
                    informationMagorHazardSource = information.getMajorHazardSource();
                    // read information.emergencyShelter
                    informationEmergencyShelter = information.getEmergencyShelter();
                    // read information.keyProtectionTarget
                    informationKeyProtectionTarget = information.getKeyProtectionTarget();
                    // read information.forestFarm
                    informationForestFarm = information.getForestFarm();
                }


                    // read (information.reservoir) == (null)
                    informationReservoirNull = (informationReservoir) == (null);
                    // read (information.emergencyMaterial) == (null)
                    informationEmergencyMaterialNull = (informationEmergencyMaterial) == (null);
                    // read (information.natureReserve) == (null)
                    informationReserveNationNull = (informationReserveNation) == (null);
                    // read (information.fireInspectionStation) == (null)
                    informationFireActionControlNull = (informationFireActionControl) == (null);
                    // read (information.forestPark) == (null)
                    informationForestParkNull = (informationForestPark) == (null);
                    // read (information.majorHazardSource) == (null)
                    informationMagorHazardSourceNull = (informationMagorHazardSource) == (null);
                    // read (information.emergencyShelter) == (null)
                    informationEmergencyShelterNull = (informationEmergencyShelter) == (null);
                    // read (information.keyProtectionTarget) == (null)
                    informationKeyProtectionTargetNull = (informationKeyProtectionTarget) == (null);
                    // read (information.forestFarm) == (null)
                    informationForestFarmNull = (informationForestFarm) == (null);
                // Each of these checks records, in the local copy only, which way one property's
                // null test went, using a separate pair of bits per property.
                if((dirtyFlags & 0x6L) != 0) {
                    if(informationReservoirNull) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(informationEmergencyMaterialNull) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(informationReserveNationNull) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(informationFireActionControlNull) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(informationForestParkNull) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(informationMagorHazardSourceNull) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(informationEmergencyShelterNull) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(informationKeyProtectionTargetNull) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(informationForestFarmNull) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
        }

        // Each fallback local holds "--", the text shown for a missing value. An empty string is
        // not null, so it is shown as an empty view rather than as "--".
        String reservoirJavaLangStringEmpty ="--";



        String informationReserveNationJavaLangStringEmpty = "--";


        String informationForestParkJavaLangStringEmpty = "--";


        String informationMagorHazardSourceJavaLangStringEmpty = "--";
        String informationFireActionControlJavaLangStringEmpty = "--";


        String informationKeyProtectionTargetJavaLangStringEmpty = "--";
        String informationEmergencyShelterJavaLangStringEmpty = "--";
        // The null-to-"--" choices below are computed on every pass, but they reach views only
        // inside the mask checks. Locals from a skipped block stay null and turn into "--" that is
        // never shown.
        String informationForestFarmJavaLangStringEmpty = "--";

        //    information.fireInspectionStation != null ? information.fireInspectionStation : "--"
        String informationFireActionControlIfInformationFireActionControlNotNullInformationFireActionControlElseJavaLangStringEmpty2 = null;
        //    information.reservoir != null ? information.reservoir : "--"
        String informationReservoirIfInformationReservoirNotNullInformationReservoirElseJavaLangStringEmpty2 = null;
        //    information.emergencyMaterial != null ? information.emergencyMaterial : "--"
        String informationEmergencyMaterialIfInformationEmergencyMaterialNotNullInformationEmergencyMaterialElseJavaLangStringEmpty2 = null;
        //    information.natureReserve != null ? information.natureReserve : "--"
        String informationReserveNationIfInformationReserveNationNotNullInformationReserveNationElseJavaLangStringEmpty2 = null;
        //    information.forestPark != null ? information.forestPark : "--"
        String informationForestParkIfInformationForestParkNotNullInformationForestParkElseJavaLangStringEmpty2 = null;
        //    information.majorHazardSource != null ? information.majorHazardSource : "--"
        String informationMagorHazardSourceIfInformationMagorHazardSourceNotNullInformationMagorHazardSourceElseJavaLangStringEmpty2 = null;
        //    information.keyProtectionTarget != null ? information.keyProtectionTarget : "--"
        String informationKeyProtectionTargetIfInformationKeyProtectionTargetNotNullInformationKeyProtectionTargetElseJavaLangStringEmpty2 = null;
        //    information.emergencyShelter != null ? information.emergencyShelter : "--"
        String informationEmergencyShelterIfInformationEmergencyShelterNotNullInformationEmergencyShelterElseJavaLangStringEmpty2 = null;
        //    information.forestFarm != null ? information.forestFarm : "--"
        String informationForestFarmIfInformationForestFarmNotNullInformationForestFarmElseJavaLangStringEmpty2 = null;
        //    text != null ? text : "--"
        String textIfTextNotNullTextElseJavaLangStringEmpty2 = null;


        // read (information.fireInspectionStation != null ? information.fireInspectionStation : "--")
        informationFireActionControlIfInformationFireActionControlNotNullInformationFireActionControlElseJavaLangStringEmpty2 = ((informationFireActionControl != null) ? (informationFireActionControl) : (informationFireActionControlJavaLangStringEmpty));
        // read (information.reservoir != null ? information.reservoir : "--")
        informationReservoirIfInformationReservoirNotNullInformationReservoirElseJavaLangStringEmpty2 = ((informationReservoir != null) ? (informationReservoir) : (reservoirJavaLangStringEmpty));
        // read (information.emergencyMaterial != null ? information.emergencyMaterial : "--")
        informationEmergencyMaterialIfInformationEmergencyMaterialNotNullInformationEmergencyMaterialElseJavaLangStringEmpty2 = ((informationEmergencyMaterial != null) ? (informationEmergencyMaterial) : (reservoirJavaLangStringEmpty));
        // read (information.natureReserve != null ? information.natureReserve : "--")
        informationReserveNationIfInformationReserveNationNotNullInformationReserveNationElseJavaLangStringEmpty2 = ((informationReserveNation != null) ? (informationReserveNation) : (informationReserveNationJavaLangStringEmpty));
        // read (information.forestPark != null ? information.forestPark : "--")
        informationForestParkIfInformationForestParkNotNullInformationForestParkElseJavaLangStringEmpty2 = ((informationForestPark != null) ? (informationForestPark) : (informationForestParkJavaLangStringEmpty));
        // read (information.majorHazardSource != null ? information.majorHazardSource : "--")
        informationMagorHazardSourceIfInformationMagorHazardSourceNotNullInformationMagorHazardSourceElseJavaLangStringEmpty2 = ((informationMagorHazardSource != null) ? (informationMagorHazardSource) : (informationMagorHazardSourceJavaLangStringEmpty));
        // read (information.keyProtectionTarget != null ? information.keyProtectionTarget : "--")
        informationKeyProtectionTargetIfInformationKeyProtectionTargetNotNullInformationKeyProtectionTargetElseJavaLangStringEmpty2 = ((informationKeyProtectionTarget != null) ? (informationKeyProtectionTarget) : (informationKeyProtectionTargetJavaLangStringEmpty));
        // read (information.emergencyShelter != null ? information.emergencyShelter : "--")
        informationEmergencyShelterIfInformationEmergencyShelterNotNullInformationEmergencyShelterElseJavaLangStringEmpty2 = ((informationEmergencyShelter != null) ? (informationEmergencyShelter) : (informationEmergencyShelterJavaLangStringEmpty));
        // read (information.forestFarm != null ? information.forestFarm : "--")
        informationForestFarmIfInformationForestFarmNotNullInformationForestFarmElseJavaLangStringEmpty2 = ((informationForestFarm != null) ? (informationForestFarm) : (informationForestFarmJavaLangStringEmpty));
        // read (text != null ? text : "--")
        textIfTextNotNullTextElseJavaLangStringEmpty2 = ((text != null) ? (text) : ("--"));

        // All nine information views are written together, so any change to the object refreshes
        // the whole group through setInformation.
        if ((dirtyFlags & 0x6L) != 0) {
            // The inherited view names do not follow the data. tvObserver shows
            // keyProtectionTarget, tvBrateRix emergencyShelter, tvFlyElementPoint forestPark,
            // tvModelNum majorHazardSource, tvFlyElement forestFarm and tvPilot
            // fireInspectionStation.
            TextViewBindingAdapter.setText(this.tvObserver, informationKeyProtectionTargetIfInformationKeyProtectionTargetNotNullInformationKeyProtectionTargetElseJavaLangStringEmpty2);
            TextViewBindingAdapter.setText(this.tvBrateRix, informationEmergencyShelterIfInformationEmergencyShelterNotNullInformationEmergencyShelterElseJavaLangStringEmpty2);
            // reservoirView, emergencyMaterialView and natureReserveView are this class's own
            // views; the other six views written in this block are inherited.
            TextViewBindingAdapter.setText(this.reservoirView, informationReservoirIfInformationReservoirNotNullInformationReservoirElseJavaLangStringEmpty2);
            TextViewBindingAdapter.setText(this.emergencyMaterialView, informationEmergencyMaterialIfInformationEmergencyMaterialNotNullInformationEmergencyMaterialElseJavaLangStringEmpty2);
            TextViewBindingAdapter.setText(this.natureReserveView, informationReserveNationIfInformationReserveNationNotNullInformationReserveNationElseJavaLangStringEmpty2);
            TextViewBindingAdapter.setText(this.tvFlyElementPoint, informationForestParkIfInformationForestParkNotNullInformationForestParkElseJavaLangStringEmpty2);
            TextViewBindingAdapter.setText(this.tvModelNum, informationMagorHazardSourceIfInformationMagorHazardSourceNotNullInformationMagorHazardSourceElseJavaLangStringEmpty2);
            TextViewBindingAdapter.setText(this.tvFlyElement, informationForestFarmIfInformationForestFarmNotNullInformationForestFarmElseJavaLangStringEmpty2);
            TextViewBindingAdapter.setText(this.tvPilot, informationFireActionControlIfInformationFireActionControlNotNullInformationFireActionControlElseJavaLangStringEmpty2);
        }
        // Only the title bit or a full refresh updates nameView. A null title shows "--".
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, textIfTextNotNullTextElseJavaLangStringEmpty2);
        }
    }

    /**
     * Sets only bit 0x1, so the next pass rewrites nameView and leaves the information views
     * alone. Listeners are notified under BR.name.
     */
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    /**
     * Returns true after calling the matching setter. Any other id returns false and changes
     * nothing. A value of the wrong type throws ClassCastException at the cast, while null passes
     * the cast and is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.information == variableId) {
            setInformation((InformationVO) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
