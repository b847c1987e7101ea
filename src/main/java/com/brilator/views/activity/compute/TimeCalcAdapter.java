/*
 * Shows TimeCalculationBean records as history rows. setItems copies the given records into the
 * adapter's own list and redraws every row. Each bound row hands its own bean to the single
 * RemarkListener when one of its two icons is tapped. The listener is read at click time, not at
 * bind time, so it can be set or replaced after the rows are already on screen.
 */
package com.brilator.views.activity.compute;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.TimeCalculationBean;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.TimeCalcHistoryItemBinding;

/**
 * Rows of the time-calculation history: time, "expression = result" and remark. The delete icon
 * reports onPrimaryClick, the edit icon onSecondaryClick.
 */
public class TimeCalcAdapter extends RecyclerView.Adapter<TimeCalcAdapter.Holder> {

    public interface RemarkListener {
        void onPrimaryClick(TimeCalculationBean bean);

        void onSecondaryClick(TimeCalculationBean bean);
    }

    /**
     * The adapter owns this list, so later changes to the caller's list don't show until setItems
     * is called again.
     */
    private final List<TimeCalculationBean> items = new ArrayList<>();
    private RemarkListener listener;

    public void setItems(List<TimeCalculationBean> records) {
        items.clear();
        // A null list leaves the history empty instead of failing.
        if (records != null) {
            items.addAll(records);
        }
        // A full refresh: every visible row rebinds, with no per-row animation.
        notifyDataSetChanged();
    }

    public void setOnRemarkClickListener(RemarkListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(TimeCalcHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TimeCalculationBean bean = items.get(position);
        // Slots as the binding maps them: tvValue2 is the time row, tvTime the calculation, tvValue1
        // the remark, ivIcon1 the edit icon and ivIcon2 the delete icon.
        holder.binding.tvValue2.setText(bean.getTime());
        // String concatenation prints a missing part as "null", for example "null = 3".
        holder.binding.tvTime.setText(bean.getExpression() + " = " + bean.getResult());
        holder.binding.tvValue1.setText(bean.getRemark());
        // Each lambda captures this position's bean. A recycled holder gets fresh listeners when
        // it is bound again, so a tap reports the record currently shown in that row.
        holder.binding.ivIcon2.setOnClickListener(v -> {
            if (listener != null) listener.onPrimaryClick(bean);
        });
        holder.binding.ivIcon1.setOnClickListener(v -> {
            if (listener != null) listener.onSecondaryClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TimeCalcHistoryItemBinding binding;

        Holder(TimeCalcHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
