/*
 * Shows airport weather reports in a RecyclerView: header entries become a centred placeholder
 * text, and every other entry becomes a report card. Each card shows an icon and label picked from
 * the report type, the plain text, the observation time and the HTML body, plus a detail view
 * whose visibility follows the entry's expand flag. Tapping a card's fanyi button first calls the
 * listener, then rewrites the expand flags on the shared MetarBean list so that at most one entry
 * is expanded, and then rebinds the whole list. The share button sends the report body as plain
 * text through a system chooser.
 */
package com.brilator.module.ui.airportdetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.utils.DensityUtils;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;

public class AirportWeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called with the tapped entry and its position before the adapter changes any expand flags,
     * so the entry's isExpand still holds its previous state.
     */
    interface OnMetarClickListener {
        void onMetarClick(AirportDetailWeather.MetarBean metar, int position);
    }
    private OnMetarClickListener listener;
    /**
     * Held by reference and not copied, so the expand flags are written back into the caller's own
     * MetarBean objects.
     */
    private ArrayList<AirportDetailWeather.MetarBean> metarList;

    public AirportWeatherAdapter(ArrayList<AirportDetailWeather.MetarBean> metarList, OnMetarClickListener listener) {
        this.metarList = metarList;
        this.listener = listener;
    }

    /**
     * Toggles the tapped entry and collapses all others. For example, with entries 0 to 2 where
     * entry 1 is expanded, tapping 1 leaves all of them collapsed, while tapping 2 collapses 1 and
     * expands 2.
     */
    private void handleItemClick(int position) {
        AirportDetailWeather.MetarBean metar = metarList.get(position);
        if (listener != null) {
            listener.onMetarClick(metar, position);
        }
            //当点击的item = 当前展开项,收起。点击其他项,收起当前,展开其他
            if (metarList != null && metarList.size() > 0) {
                for (int i = 0; i < metarList.size(); i++) {
                    if (position == i) {
                        // metar is the same object as metarList.get(position), so isExpand is read
                        // here before it is overwritten, which gives a true toggle.
                        metarList.get(i).setExpand(!metar.isExpand());
                    } else {
                        //收起其他项
                        metarList.get(i).setExpand(false);
                    }
                }
            }
        // A full rebind refreshes both the newly expanded row and the row that was just collapsed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return metarList == null ? 0 : metarList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks header entries and pairs with EmptyViewHolder in onCreateViewHolder; type 1
        // is a report card.
        return metarList.get(position).isHeader() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows carry no report data, so their placeholder view is left exactly as it was
        // created.
        if (metarList.get(position).isHeader()) {
            return;
        }
        WeatherViewHolder vh = (WeatherViewHolder) holder;
        vh.bind(metarList.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       return viewType == 0 ? EmptyViewHolder.create(parent) : new WeatherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.airportdetail_weather_item, parent, false));
    }

    public class WeatherViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private ImageView iconView;
        private TextView originView, sendTimeView, tipsView, htmlView;
        private View detailView;
        private ImageView fanyiIcon;
        private AirportDetailWeather.MetarBean metar;
        /**
         * The adapter position saved by bind. The fanyi click uses it, so the click acts on the
         * entry this holder last showed.
         */
        private int position = 0;

        public WeatherViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            iconView = itemView.findViewById(R.id.iv_baowen);
            originView = itemView.findViewById(R.id.originText);
            detailView = itemView.findViewById(R.id.itemDetail);
            sendTimeView = itemView.findViewById(R.id.itemSendTime);
            tipsView = itemView.findViewById(R.id.itemTVTips);
            htmlView = itemView.findViewById(R.id.itemTVHtml);
            itemView.findViewById(R.id.itemIVShareRootView).setOnClickListener(this::onShareClick);
            fanyiIcon = itemView.findViewById(R.id.itemIVFanyi);
            itemView.findViewById(R.id.itemIVFanyiRootView).setOnClickListener(this::onFanyiClick);;
        }

        /**
         * Does nothing when no report is bound or its data is empty. Otherwise it converts the
         * HTML body to styled text for EXTRA_TEXT and starts a chooser from the item view's
         * context.
         */
        private void share() {
            if (metar == null) {
                return;
            }
            if (metar.getData().isEmpty()) {
                return;
            }

            // 创建分享Intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain"); // 分享类型为纯文本
            shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(metar.getData())); // 添加要分享的文本内容

            // 启动分享
            context.startActivity(Intent.createChooser(shareIntent, "分享"));

        }

        private void onShareClick(View view) {
            share();
        }

        private void onFanyiClick(View view) {
            handleItemClick(position);
        }

        /**
         * The entry and position are stored before the null check, so the click handlers see the
         * latest binding even when the entry is null.
         */
        public void bind(AirportDetailWeather.MetarBean metar, int position) {
            this.metar = metar;
            this.position = position;
            if (metar == null) {
                return;
            }
            // Matching ignores case because the type is upper-cased first. FT, FC and SP each get
            // their own icon and label; any other value falls back to the default pair.
            String tt = metar.getTt().toUpperCase();
            switch (tt) {
                case "FT":
                    iconView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.baowen_ft));
                    tipsView.setText("24小时机场天气报告");
                    break;
                case "FC":
                    iconView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.baowen_fc));
                    tipsView.setText("9小时机场天气报告");
                    break;
                case  "SP":
                    iconView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.baowen_sp));
                    tipsView.setText("特选天气报告");
                    break;
                default:
                    iconView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.baowen_sa));
                    tipsView.setText("例行天气报告");
            }

            originView.setText(metar.getPlainText().trim());
            sendTimeView.setText("观测时间:" + metar.getDate());
            htmlView.setText(Html.fromHtml(metar.getData()));
            // The detail view and the fanyi icon both follow isExpand, so they stay in step after
            // handleItemClick rebinds the list.
            detailView.setVisibility(metar.isExpand() ? View.VISIBLE : View.GONE);
            fanyiIcon.setImageDrawable(ContextCompat.getDrawable(context, metar.isExpand() ? R.drawable.weather_shouqi : R.drawable.weather_fanyi));
        }
    }
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Builds the header row in code: a full-size TextView with centred text, a white 15sp
         * label, and a top margin of 200dp converted to pixels by DensityUtils.
         */
        public static EmptyViewHolder create(ViewGroup parent) {
            FrameLayout.LayoutParams lp = null;
            TextView textView = new TextView(parent.getContext());
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            lp.setMargins(0, (int) DensityUtils.dp2px(parent.getContext(), 200), 0, 0);
            textView.setLayoutParams(lp);
            textView.setGravity(Gravity.CENTER);
            textView.setText("暂无数据！");
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(15);
            return new EmptyViewHolder(textView);
        }
    }
}
