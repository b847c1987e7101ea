/*
 * Binds a TeamVO and a name string to a team detail layout of nine bound views, showing "--"
 * wherever a value is null. setTeam and setName store the value in the base class fields, set a
 * bit in dirtyFlags and request a rebind. executeBindings then takes and clears the bits and
 * writes only the affected views. Bit 0x1 marks the name, 0x2 the team and 0x4 a full refresh,
 * which the constructor sets so that the first pass fills every view.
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

import com.example.myeventlibrary.myevent.beans.TeamVO;

import com.example.myeventlibrary.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Adds two text views that the base class does not hold, for the name and for emergency
 * management, and fills them alongside the seven inherited views.
 */
public class TeamDetailBinding extends TeamDetailBaseBinding  {

    /**
     * Passed to mapBindings as null, so no included layout and no id-only view is mapped; bound
     * views are found only by binding index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final TextView nameView;
    /**
     * nameView comes from binding index 1 and emergencyManagementView from index 7.
     */
    @NonNull
    private final TextView emergencyManagementView;
    // dirty flag
    private long dirtyFlags = -1L;
    public TeamDetailBinding( @Nullable DataBindingComponent bindingComponent,  @NonNull View root) {
        // mapBindings collects the 9 views tagged for binding into an array indexed by binding
        // number, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    private TeamDetailBinding( @Nullable DataBindingComponent bindingComponent,  @NonNull View root,  @NonNull Object[] bindings) {
        // Passes the views at indexes 4, 8, 5, 2, 0, 6 and 3 to the base class by position, with a
        // local field count of 0. Index 0, the root, must be a RelativeLayout or the cast throws.
        super(bindingComponent, root, 0,(TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[3]);
        // initialize view fields to bind
        fireBrigadeView.setTag(null);
        // Each bound view's tag was used only to place it in bindings, so it is cleared on every
        // bound view, the root included.
        fireControlView.setTag(null);
        // views
        nameView = (TextView) bindings[1];
        nameView.setTag(null);
        emergencyManagementView =(TextView) bindings[7];
        emergencyManagementView.setTag(null);
        medicalView.setTag(null);
        psbView.setTag(null);
        containerLayout.setTag(null);
        emergencyCrewView.setTag(null);
        rescueView.setTag(null);

        // Stores this binding on the root view so the library can look it up from the view.
        setRootTag(root);
        // Sets the flags to 0x4 and schedules the first pass, so all nine views start with text,
        // "--" while no data is set.
        invalidateAll();
    }


    /**
     * True from construction until the first pass, and after any setter until the next one.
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

    @Override
    public void invalidateAll() {
        // 0x4 replaces the flags instead of joining them, yet it matches both masks (4 & 0x5 and 4
        // & 0x6 are both 4), so the next pass rewrites every view.
        synchronized(this) {
                dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * With a local field count of 0 no observable field is registered, so there is never a field
     * change to rebind for.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The team is read through its getters only in the next pass. Property changes made on the
     * same object after that pass show only after setTeam or invalidateAll is called again. Null
     * makes all seven team views show "--".
     */
    @Override
    public void setTeam(@Nullable TeamVO team) {
        this.team = team;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Listeners are notified under BR.team.
        notifyPropertyChanged(BR.team);
        // Bits gather until the pass runs, so setTeam and setName called together lead to one pass
        // that writes both groups.
        super.requestRebind();
    }

    /**
     * Example: a snapshot of 0x2 gives 0x2 & 0x6 nonzero and 0x2 & 0x5 zero, so the seven team
     * views are written and nameView keeps its text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a setter that runs during this pass from having
        // its bit erased, so its change gets its own pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals fix which name and team this pass uses, even if a setter replaces a field while
        // it runs.
        String text = name;
        TeamVO team = this.team;

        String teamFireBrigade = null;
        String teamEmergencyManagement = null;
        String teamMedical = null;
        String teamFireControl = null;
        String teamEmergencyCrew = null;
        boolean textJavaLangStringNull = false;
        boolean teamFireControlNull = false;
        String teamRescue = null;
        boolean teamMedicalNull = false;
        String teamPublicSecurityBureau = null;
        boolean teamEmergencyManagementNull = false;
        boolean teamRescueNull = false;
        boolean teamPublicSecurityBureauNull = false;
        boolean teamEmergencyCrewNull = false;
        boolean teamFireBrigadeNull = false;

        // The name check runs for bit 0x1 or a full refresh; the bits it adds change only the
        // local copy.
        if ((dirtyFlags & 0x5L) != 0) {



            textJavaLangStringNull = (text) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if(textJavaLangStringNull) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        // With bit 0x2 or 0x4 set, the seven getters are read. A null team leaves every local
        // null, so each null test below is true and each team view later shows "--".
        if ((dirtyFlags & 0x6L) != 0) {

                if (team != null) {
                    // read team.fireBrigade
                    teamFireBrigade = team.getFireBrigade();
                    // read team.emergencyManagement
                    teamEmergencyManagement = team.getEmergencyManagement();
                    // read team.medical
                    teamMedical = team.getMedical();
                    // read team.fireControl
                    teamFireControl = team.getFireControl();
                    // read team.emergencyCrew
                    teamEmergencyCrew = team.getEmergencyCrew();
                    // read team.rescue
                    teamRescue = team.getRescue();
                    // read team.psb
                    teamPublicSecurityBureau = team.getPsb();
                }


                    // read (team.fireBrigade) == (null)
                    teamFireBrigadeNull = (teamFireBrigade) == (null);
                    // read (team.emergencyManagement) == (null)
                    teamEmergencyManagementNull = (teamEmergencyManagement) == (null);
                    // read (team.medical) == (null)
                    teamMedicalNull = (teamMedical) == (null);
                    // read (team.fireControl) == (null)
                    teamFireControlNull = (teamFireControl) == (null);
                    // read (team.emergencyCrew) == (null)
                    teamEmergencyCrewNull = (teamEmergencyCrew) == (null);
                    // read (team.rescue) == (null)
                    teamRescueNull = (teamRescue) == (null);
                    // read (team.psb) == (null)
                    teamPublicSecurityBureauNull = (teamPublicSecurityBureau) == (null);
                // One bit pair per property records in the local copy whether its value was null;
                // the field is not touched.
                if((dirtyFlags & 0x6L) != 0) {
                    if(teamFireBrigadeNull) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(teamRescueNull) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(teamMedicalNull) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(teamEmergencyCrewNull) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(teamEmergencyManagementNull) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(teamFireControlNull) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(teamPublicSecurityBureauNull) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
        }

        // "--" is the text shown for a missing value. An empty string is not null, so it is shown
        // as is.
        String teamFireBrigadeJavaLangStringEmpty ="--";



        String teamMedicalJavaLangStringEmpty = "--";


        String teamRescueJavaLangStringEmpty = "--";


        String teamFireControlJavaLangStringEmpty = "--";
        String teamEmergencyCrewJavaLangStringEmpty = "--";


        String teamPublicSecurityBureauJavaLangStringEmpty = "--";
        // The choices below are made on every pass, but their results reach views only when the
        // masks match; values from a skipped block are null, become "--" and are not shown.
        String teamEmergencyManagementJavaLangStringEmpty = "--";

        //    team.medical != null ? team.medical : "--"
        String teamMedicalIfTeamMedicalNotNullTeamMedicalElseJavaLangStringEmpty2 = null;
        //    team.fireControl != null ? team.fireControl : "--"
        String teamFireControlIfTeamFireControlNotNullTeamFireControlElseJavaLangStringEmpty2 = null;
        //    team.rescue != null ? team.rescue : "--"
        String teamRescueIfTeamRescueNotNullTeamRescueElseJavaLangStringEmpty2 = null;
        //    text != null ? text : "--"
        String textIfTextNotNullTextElseJavaLangStringEmpty2 = null;
        //    team.fireBrigade != null ? team.fireBrigade : "--"
        String teamFireBrigadeIfTeamFireBrigadeNotNullTeamFireBrigadeElseJavaLangStringEmpty2 = null;
        //    team.emergencyManagement != null ? team.emergencyManagement : "--"
        String teamEmergencyManagementIfTeamEmergencyManagementNotNullTeamEmergencyManagementElseJavaLangStringEmpty2 = null;
        //    team.psb != null ? team.psb : "--"
        String teamPublicSecurityBureauIfTeamPublicSecurityBureauNotNullTeamPublicSecurityBureauElseJavaLangStringEmpty2 = null;
        //    team.emergencyCrew != null ? team.emergencyCrew : "--"
        String teamEmergencyCrewIfTeamEmergencyCrewNotNullTeamEmergencyCrewElseJavaLangStringEmpty2 = null;


        // read (team.medical != null ? team.medical : "--")
        teamMedicalIfTeamMedicalNotNullTeamMedicalElseJavaLangStringEmpty2 = ((teamMedical != null) ? (teamMedical) : (teamMedicalJavaLangStringEmpty));
        // read (team.fireControl != null ? team.fireControl : "--")
        teamFireControlIfTeamFireControlNotNullTeamFireControlElseJavaLangStringEmpty2 = ((teamFireControl != null) ? (teamFireControl) : (teamFireControlJavaLangStringEmpty));
        // read (team.rescue != null ? team.rescue : "--")
        teamRescueIfTeamRescueNotNullTeamRescueElseJavaLangStringEmpty2 = ((teamRescue != null) ? (teamRescue) : (teamRescueJavaLangStringEmpty));
        // read (text != null ? text : "--")
        textIfTextNotNullTextElseJavaLangStringEmpty2 = ((text != null) ? (text) : ("--"));
        // read (team.fireBrigade != null ? team.fireBrigade : "--")
        teamFireBrigadeIfTeamFireBrigadeNotNullTeamFireBrigadeElseJavaLangStringEmpty2 = ((teamFireBrigade != null) ? (teamFireBrigade) : (teamFireBrigadeJavaLangStringEmpty));
        // read (team.emergencyManagement != null ? team.emergencyManagement : "--")
        teamEmergencyManagementIfTeamEmergencyManagementNotNullTeamEmergencyManagementElseJavaLangStringEmpty2 = ((teamEmergencyManagement != null) ? (teamEmergencyManagement) : (teamEmergencyManagementJavaLangStringEmpty));
        // read (team.psb != null ? team.psb : "--")
        teamPublicSecurityBureauIfTeamPublicSecurityBureauNotNullTeamPublicSecurityBureauElseJavaLangStringEmpty2 = ((teamPublicSecurityBureau != null) ? (teamPublicSecurityBureau) : (teamPublicSecurityBureauJavaLangStringEmpty));
        // read (team.emergencyCrew != null ? team.emergencyCrew : "--")
        teamEmergencyCrewIfTeamEmergencyCrewNotNullTeamEmergencyCrewElseJavaLangStringEmpty2 = ((teamEmergencyCrew != null) ? (teamEmergencyCrew) : (teamEmergencyCrewJavaLangStringEmpty));

        // All seven views fed by the team are written in one group, including
        // emergencyManagementView, which this class holds itself.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.fireBrigadeView, teamFireBrigadeIfTeamFireBrigadeNotNullTeamFireBrigadeElseJavaLangStringEmpty2);
            TextViewBindingAdapter.setText(this.fireControlView, teamFireControlIfTeamFireControlNotNullTeamFireControlElseJavaLangStringEmpty2);
            TextViewBindingAdapter.setText(this.emergencyManagementView, teamEmergencyManagementIfTeamEmergencyManagementNotNullTeamEmergencyManagementElseJavaLangStringEmpty2);
            TextViewBindingAdapter.setText(this.medicalView, teamMedicalIfTeamMedicalNotNullTeamMedicalElseJavaLangStringEmpty2);
            TextViewBindingAdapter.setText(this.psbView, teamPublicSecurityBureauIfTeamPublicSecurityBureauNotNullTeamPublicSecurityBureauElseJavaLangStringEmpty2);
            TextViewBindingAdapter.setText(this.emergencyCrewView, teamEmergencyCrewIfTeamEmergencyCrewNotNullTeamEmergencyCrewElseJavaLangStringEmpty2);
            TextViewBindingAdapter.setText(this.rescueView, teamRescueIfTeamRescueNotNullTeamRescueElseJavaLangStringEmpty2);
        }
        // nameView changes only for the name bit or a full refresh. A null name shows "--".
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, textIfTextNotNullTextElseJavaLangStringEmpty2);
        }
    }

    /**
     * Sets only bit 0x1, leaving the team views untouched on the next pass, and notifies listeners
     * under BR.name.
     */
    @Override
    public void setName(@Nullable String name) {
        this.name = name;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    /**
     * Routes BR.team and BR.name to their setters and returns true. Other ids return false with no
     * change. A value of the wrong type throws ClassCastException, and null passes through to the
     * setter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.team == variableId) {
            setTeam((TeamVO) variable);
        } else if (BR.name == variableId) {
            setName((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
