/*
 * Wraps an inflated braterix_detail view. The constructor finds every view once by id and wires
 * the landing-report click, while the plan and fragment setters only store values.
 * executePendingBindings copies the plan's name, date, type and note into four text views, and
 * blanks all four when no plan is set. The title bars and lists are never filled by it. inflate
 * creates the view and the binding together.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.brilator.module.di.persistence.flight.FlightPlan;
import com.brilator.views.fragment.more.braterix.BrateRixDetailFragment;
import com.brilator.views.sanhu.R;

/**
 * The flight plan detail (braterix_detail): two title bars, the plan's texts, the aircraft,
 * airport and airspace lists, and the landing-report button. setFlightPlan and
 * setBrateRixFragment take effect on executePendingBindings, as a data binding's variables do.
 */
public final class BrateRixDetailBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BrateRixTitleBinding departureInfo;

  @NonNull
  public final BrateRixTitleBinding arrivalInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView planTimeText;

  @NonNull
  public final TextView planTypeText;

  @NonNull
  public final TextView planNoteText;

  @NonNull
  public final ListView routeList;

  @NonNull
  public final ListView waypointListView;

  @NonNull
  public final View detailsLayout;

  @NonNull
  public final ListView alternateList;

  @NonNull
  public final View bottomLayout;

  @Nullable
  private FlightPlan flightPlan;

  @Nullable
  private BrateRixDetailFragment brateRixFragment;

  private BrateRixDetailBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Both title bars are the same included layout, each bound by BrateRixTitleBinding against its
    // own include id.
    this.departureInfo = BrateRixTitleBinding.bind(rootView.findViewById(R.id.braterix_departure_info));
    this.arrivalInfo = BrateRixTitleBinding.bind(rootView.findViewById(R.id.braterix_arrival_info));
    this.scrollView = rootView.findViewById(R.id.braterix_scroll);
    this.planNameText = rootView.findViewById(R.id.braterix_plan_name);
    this.planTimeText = rootView.findViewById(R.id.braterix_plan_time);
    this.planTypeText = rootView.findViewById(R.id.braterix_plan_type);
    this.planNoteText = rootView.findViewById(R.id.braterix_plan_note);
    // Field names differ from their ids. routeList holds the airplane list, waypointListView the
    // airport list, detailsLayout the airspace button and alternateList the airspace list.
    this.routeList = rootView.findViewById(R.id.braterix_airplane_list);
    this.waypointListView = rootView.findViewById(R.id.braterix_airport_list);
    this.detailsLayout = rootView.findViewById(R.id.braterix_airspace_button);
    this.alternateList = rootView.findViewById(R.id.braterix_airspace_list);
    this.bottomLayout = rootView.findViewById(R.id.braterix_landing_report);
    // The fragment is read at click time, so setBrateRixFragment may be called after construction.
    // While no fragment is set, a click does nothing.
    this.bottomLayout.setOnClickListener(v -> {
      if (brateRixFragment != null) {
        brateRixFragment.openLandingReport();
      }
    });
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  public void setFlightPlan(@Nullable FlightPlan flightPlan) {
    this.flightPlan = flightPlan;
  }

  public void setBrateRixFragment(@Nullable BrateRixDetailFragment brateRixFragment) {
    this.brateRixFragment = brateRixFragment;
  }

  public void executePendingBindings() {
    // Reads the field once so that all four texts come from the same plan.
    FlightPlan plan = flightPlan;
    planNameText.setText(plan == null ? null : plan.getName());
    planTimeText.setText(plan == null ? null : plan.getFlyDateWithTime("--"));
    planTypeText.setText(plan == null ? null : plan.getPlanTypeDesc());
    planNoteText.setText(plan == null ? null : plan.getNote());
  }

  @NonNull
  public static BrateRixDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the layout's own top view. It is then
    // added by hand only when asked and when a parent exists, and attachToParent is ignored for a
    // null parent.
    View root = inflater.inflate(R.layout.braterix_detail, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new BrateRixDetailBinding(root);
  }
}
