/*
 * Lists special treatments, one row each showing the name and the time version. Tapping a row
 * passes its treatment to the OnReplayClickListener given through setOnLeftItemClickListener. The
 * listener field is read at tap time, so setting it after rows are bound still takes effect.
 * setTreatments replaces the data and redraws all rows.
 */
package app.checksheet;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.SpecialTreatmentBean;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

public class TrackReplayAdapter extends RecyclerView.Adapter<TrackReplayAdapter.ReplayViewHolder>{
    /**
     * Starts empty, so the list shows no rows before setTreatments.
     */
    private List<SpecialTreatmentBean> treatments = new ArrayList<>();

    @Override
    public void onBindViewHolder(ReplayViewHolder replayViewHolder,@SuppressLint("RecyclerView") int i) {
        replayViewHolder.nameView.setText(treatments.get(i).getName());
        replayViewHolder.versionView.setText(treatments.get(i).getTimeVersion());
        // A new click handler is installed on every bind. It captures the bind-time position i,
        // which the SuppressLint on the parameter allows, and looks the treatment up in the
        // current list when tapped.
        replayViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onReplayClick(treatments.get(i));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        if(treatments!=null&&treatments.size()>0){
            return treatments.size();
        }else {
            return 0;
        }
    }

    @Override
    public ReplayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_track_replay,viewGroup,false);
        return  new ReplayViewHolder(view);
    }

    /**
     * The list is kept by reference; null is accepted and shows no rows.
     */
    public void setTreatments(List<SpecialTreatmentBean> treatments) {
        this.treatments = treatments;
        notifyDataSetChanged();
    }

    public class ReplayViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout container;
        private TextView nameView;
        private TextView versionView;

        public ReplayViewHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.rl_btn_check_sheet_item);
            nameView = (TextView) view.findViewById(R.id.tv_item_name_check_sheet);
            versionView = (TextView) view.findViewById(R.id.tv_data_version);
        }
    }
    /**
     * Null until setOnLeftItemClickListener is called; until then, taps are ignored.
     */
    private OnReplayClickListener listener;

    public void setOnLeftItemClickListener(OnReplayClickListener listener) {
        this.listener = listener;
    }

    public interface OnReplayClickListener {
        void onReplayClick(SpecialTreatmentBean treatment);
    }
}
