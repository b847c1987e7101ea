/*
 * Shows flight plans as one group in a recycler list, with each row filling in the name, plan
 * type, flight time and the takeoff, landing and option airport slots. When a plan has airspaces,
 * tapping the row's jump area opens a picker of their names. Choosing one posts an event carrying
 * that airspace and then a BottomBarEvent with 0 on the EventBus. setData puts the whole list
 * under a single group key before passing it to the base adapter.
 */
package braterix;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.event.EventFssAirSpace;
import com.brilator.module.di.persistence.flight.FlightPlan;
import com.brilator.module.di.persistence.flight.FlightPlanAirport;
import com.brilator.module.di.persistence.flight.FlightPlanAirspace;
import com.brilator.views.customview.BaseRecyclerAdapter;
import com.brilator.views.fragment.more.braterix.BrateRixDetailFragment;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import ui.tabs.BottomBarEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Adapter displaying flight plans with airport and airspace actions.
 */
public class FlightPlanAdapter extends BaseRecyclerAdapter<String, FlightPlan> {

    /**
     * Kept for opening the airspace picker from row clicks.
     */
    private final Context context;

    public FlightPlanAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_recycler_fly_plan, parent, false);
        return new PlanViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, FlightPlan bean, int position) {
        // A null row returns early, so its holder keeps whatever an earlier bind left in it.
        if (bean == null) return;

        PlanViewHolder viewHolder = (PlanViewHolder) holder;
        PlanViewHolder.getTypeText(viewHolder).setText(bean.getName());
        PlanViewHolder.getAircraftNameText(viewHolder).setText(String.format("(%s)", bean.getPlanTypeString()));
        PlanViewHolder.getTimeText(viewHolder).setText(bean.getFlyTime());

        // Holders are recycled, so airport texts are reset on every bind; otherwise a plan with
        // fewer airports would show names from a previous row.
        viewHolder.resetAirportTexts();

        // Airports
        if (bean.getAirport() != null && !bean.getAirport().isEmpty()) {
            // Type "0" fills takeoff, "1" landing and any other non-empty type the option slot;
            // empty types are skipped, and when several airports share a slot the last one wins.
            for (FlightPlanAirport airport : bean.getAirport()){
                if (TextUtils.isEmpty(airport.getType())) continue;
                if (Objects.equals(airport.getType(), "0")) {
                    PlanViewHolder.getTakeoffText(viewHolder).setText(airport.getName());
                } else if (Objects.equals(airport.getType(), "1")) {
                    PlanViewHolder.getLandText(viewHolder).setText(airport.getName());
                } else {
                    PlanViewHolder.getOptionText(viewHolder).setText(airport.getName());
                }
            }
        }

        // Airspace
        if (bean.getAirspace() != null && !bean.getAirspace().isEmpty()) {
            // The picker lists names in airspace list order, so the chosen index i maps straight
            // back to the same airspace through get(i).
            PlanViewHolder.getJumpLayout(viewHolder).setOnClickListener(v -> {
                BrateRixDetailFragment.showAirspacePicker(
                        context,
                        bean.getAirspace().stream().map(FlightPlanAirspace::getName).toArray(String[]::new),
                        i -> {
                            // Exceptions are printed and swallowed; if get(i) fails, neither event
                            // is posted.
                            try {
                                FlightPlanAirspace airspace = bean.getAirspace().get(i);

                                EventFssAirSpace eventFssAirSpace = new EventFssAirSpace();
                                eventFssAirSpace.setPlanAirspace(airspace);
                                EventBus.getDefault().post(eventFssAirSpace);

                                // Posted after the airspace event, so subscribers receive the two
                                // in this order.
                                EventBus.getDefault().post(new BottomBarEvent(0));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
            });
        } else {
            // Clearing the listener stops a recycled holder from keeping a previous plan's picker.
            PlanViewHolder.getJumpLayout(viewHolder).setOnClickListener(null);
        }
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder {

        private final TextView typeText;
        private final TextView aircraftNameText;
        private final TextView timeText;
        private final View takeoffLayout;
        private final View landLayout;
        private final View optionLayout;
        private final TextView takeoffText;
        private final TextView landText;
        private final TextView optionText;
        private final View jumpLayout;

        public PlanViewHolder(final View itemView) {
            super(itemView);
            this.typeText = itemView.findViewById(R.id.tv_task_type_plan);
            this.aircraftNameText = itemView.findViewById(R.id.tv_aircraft_name_plan);
            this.timeText = itemView.findViewById(R.id.tv_time_plan);
            this.takeoffLayout = itemView.findViewById(R.id.itemAirportTakeoff);
            this.landLayout = itemView.findViewById(R.id.itemAirportLand);
            this.optionLayout = itemView.findViewById(R.id.itemAirportOption);
            this.takeoffText = itemView.findViewById(R.id.itemTVAirportTakeoff);
            this.landText = itemView.findViewById(R.id.itemTVAirportLand);
            this.optionText = itemView.findViewById(R.id.itemTVAirportOption);
            this.jumpLayout = itemView.findViewById(R.id.itemJump);
        }

        /**
         * Static accessors the outer adapter uses during bind to reach this holder's views.
         */
        static TextView getTypeText(PlanViewHolder holder) { return holder.typeText; }
        static TextView getAircraftNameText(PlanViewHolder holder) { return holder.aircraftNameText; }
        static TextView getTimeText(PlanViewHolder holder) { return holder.timeText; }
        static TextView getTakeoffText(PlanViewHolder holder) { return holder.takeoffText; }
        static TextView getLandText(PlanViewHolder holder) { return holder.landText; }
        static TextView getOptionText(PlanViewHolder holder) { return holder.optionText; }
        static View getJumpLayout(PlanViewHolder holder) { return holder.jumpLayout; }

        /**
         * Puts the same fixed text in all three airport slots, which stays for any slot no airport
         * of that type fills.
         */
        public void resetAirportTexts() {
            takeoffText.setText("暂无");
            landText.setText("暂无");
            optionText.setText("暂无");
        }
    }
    /**
     * All plans go under one group key, so the list shows a single section; the LinkedHashMap and
     * keys list keep that section order.
     */
    public void setData(List<FlightPlan> taskBeans) {
        LinkedHashMap<String, List<FlightPlan>> data = new LinkedHashMap<>();
        List<String> keys = new ArrayList<>();
        data.put("飞行计划", taskBeans);
        keys.add("飞行计划");
        setGroupData(data, keys);
    }
}
