/*
 * A RecyclerView adapter that shows airport rows. Each row displays the styled text stored in its
 * AirportItem2. The text is tinted blue when the item is flagged selected and white otherwise. A
 * tap on the row hands the row view and its currently bound item to the listener given at
 * construction. The adapter keeps the caller's list object itself, so the owner changes rows by
 * editing that list and then calling a notify method.
 */
package com.brilator.module.ui.airportdetails;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.airport.ThAirport;
import com.brilator.entities.NaipAdHp;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;

/**
 * Items are read straight from the shared list at bind time. Edits to that list show only after
 * the owner calls notifyDataSetChanged or a similar method.
 */
public class AirportAdapter extends RecyclerView.Adapter<AirportAdapter.AirportViewHolder> {
    private Context context;
    private ArrayList<AirportItem2> items;
    private OnItemClickListener2 listener;

    public AirportAdapter(Context context, ArrayList<AirportItem2> airportList, OnItemClickListener2 listener) {
        this.context = context;
        this.items = airportList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AirportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return AirportViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AirportViewHolder holder, int position) {
        AirportItem2 item = this.items.get(position);
        holder.bind(item, this.listener);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows, so the adapter tolerates being
        // built with a null list.
        return (null == this.items || this.items.isEmpty()) ? 0 : this.items.size();
    }

    /**
     * items列表项的视图View holder
     */
    public static class AirportViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private View rootView;
        private AirportItem2 item;
        private OnItemClickListener2 listener;

        /**
         * Row state lives in fields set by bind rather than in the click lambda. A recycled holder
         * therefore reports whatever item it is bound to now. A tap before the first bind does
         * nothing, because the listener is still null.
         */
        public AirportViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.itemTVTitle);
            this.rootView = itemView.findViewById(R.id.itemRootView);
            this.rootView.setOnClickListener((view)-> {
                if (null != this.listener) {
                    this.listener.onItemClick(itemView, item);
                }
            });
        }

        public static AirportViewHolder create(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The row is inflated with no parent. Android then ignores the layout params on the
            // XML root, and RecyclerView gives the row its default params.
            View itemView = inflater.inflate(R.layout.airport_all_item, null);
            return new AirportViewHolder(itemView);
        }

        public void bind(AirportItem2 item, OnItemClickListener2 listener) {
            this.item = item;
            this.listener = listener;

            // update view
            this.titleView.setText(item.getColorSpan());
            // The boxed selected flag is unboxed here, so every item must have setSelected called
            // before it is bound. The dialog does this for every item it builds.
            if (AirportItem2.isSelected(item)) {
                this.titleView.setTextColor(Color.parseColor("#529fe5"));
            } else {
                this.titleView.setTextColor(Color.WHITE);
            }
        }
    }

    public interface OnItemClickListener2 {
        // 选中某一项
        void onItemClick(View view, AirportItem2 item);
    }

    /**
     * 机场数据
     */
    public static class AirportItem2 {
        /**
         * Which list an item was built for. The dialog builds GAAP items with 0 and NAIP items
         * with 1, and compares this value against the stored selection.
         */
        private int curType = 0;
        private NaipAdHp naipAdHp;
        private ThAirport gaapAirport;
        private Boolean selected;// 是否处于选中项
        /**
         * The text shown in the row. It may carry foreground-colour spans, which the dialog uses
         * to highlight search matches or the most-searched names.
         */
        private SpannableStringBuilder colorSpan ;//变色
        /**
         * The number of matches found for the search text. The dialog sorts search results by this
         * value in descending order.
         */
        private int containsCount ;//包含匹配的字符次数

        /**
         * Returns the boxed flag as stored. It can be null if setSelected was never called.
         */
        static Boolean isSelected(AirportItem2 item) {
            return item.selected;
        }

        public SpannableStringBuilder getColorSpan() {
            return colorSpan;
        }

        public int getContainsCount() {
            return containsCount;
        }

        public int getCurType() {
            return curType;
        }

        public ThAirport getGaapAirport() {
            return gaapAirport;
        }

        public NaipAdHp getNaipAdHp() {
            return naipAdHp;
        }

        public void setColorSpan(SpannableStringBuilder colorSpan) {
            this.colorSpan = colorSpan;
        }

        public void setContainsCount(int containsCount) {
            this.containsCount = containsCount;
        }

        public void setCurType(int curType) {
            this.curType = curType;
        }

        public void setGaapAirport(ThAirport gaapAirport) {
            this.gaapAirport = gaapAirport;
        }

        public void setNaipAdHp(NaipAdHp naipAdHp) {
            this.naipAdHp = naipAdHp;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }

        @NonNull
        @Override
        public String toString() {
            return "AirportItem{" +
                    "curType=" + curType +
                    ", naipAdHp=" + naipAdHp +
                    ", gaapAirport=" + gaapAirport +
                    ", selected=" + selected +
                    ", colorSpan=" + colorSpan +
                    ", containsCount=" + containsCount +
                    '}';
        }
    }

}
