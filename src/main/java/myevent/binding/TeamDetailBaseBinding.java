/*
 * Abstract base for a team detail binding. It holds seven layout views as public fields, plus two
 * protected variables, team and name, that subclasses fill through setTeam and setName before
 * rebinding. The constructor passes the component, root and local field count to ViewDataBinding
 * and then stores the views it is given.
 */
package myevent.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.myeventlibrary.myevent.beans.TeamVO;

public abstract class TeamDetailBaseBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final TextView fireBrigadeView;
    @NonNull
    public final TextView fireControlView;
    @NonNull
    public final TextView medicalView;
    @NonNull
    public final TextView psbView;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView emergencyCrewView;
    @NonNull
    public final TextView rescueView;
    // variables
    protected TeamVO team;
    protected String name;
    /**
     * Views are matched by position, not by type, so callers must pass them in this parameter
     * order. Each is stored exactly as passed.
     */
    protected TeamDetailBaseBinding( Object bindingComponent,  View root, int localFieldCount
    ,  TextView fireBrigadeView,  TextView fireControlView,  TextView medicalView,  TextView psbView,  RelativeLayout containerLayout,  TextView emergencyCrewView,  TextView rescueView) {
        super(bindingComponent, root, localFieldCount);
        this.fireBrigadeView = fireBrigadeView;
        this.fireControlView = fireControlView;
        this.medicalView = medicalView;
        this.psbView = psbView;
        this.containerLayout = containerLayout;
        this.emergencyCrewView = emergencyCrewView;
        this.rescueView = rescueView;
    }
    public abstract void setTeam( @Nullable TeamVO aTeam);
    public abstract void setName( @Nullable String name);
}
