/*
 * Fills a RecyclerView with one row per PickerConfig from a list handed in at construction,
 * showing the name, the coordinates, a styled type label and a picture. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder passes the item at that position plus the
 * adapter's listener to the holder's bind. bind stores both, so the row's click handler reports
 * whatever item is bound at tap time. Holders are inner classes and use the adapter's context for
 * colours and Glide. When an item has no picture URL, bind asks the server for one and drops the
 * answer if the holder has been rebound to another item by then.
 */
package com.brilator.views.weather.myweather;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brilator.networks.CachedAdsbCnClient;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;
import com.brilator.utils.StringUtils;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;

import picker.PickerConfig;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AirportListAdapter extends RecyclerView.Adapter<AirportListAdapter.AirportViewHolder> {
    /**
     * Every holder uses this for colours and Glide, since AirportViewHolder is a non-static inner
     * class; it is the context the caller passed, not the parent view's context used for
     * inflation.
     */
    private Context context;
    /**
     * Kept by reference, so the caller's later changes show only once the adapter is notified; it
     * may be null, which getItemCount treats as empty.
     */
    private ArrayList<PickerConfig> airports;
    private OnAirportClickListener listener;
    /**
     * Receives the row's item view, the bound item and its name when a row is tapped.
     */
    public interface OnAirportClickListener{
        void onAirportClick(View v,PickerConfig airport,SpannableStringBuilder builder);
    }

    class AirportViewHolder extends RecyclerView.ViewHolder{
        /**
         * The item last passed to bind; the click handler and both picture callbacks compare
         * against it, so it must be assigned before the request starts.
         */
        private PickerConfig airport;
        private View rootView;
        private ImageView iconView;
        private TextView nameView;
        private TextView typeView;
        /**
         * Captured from the freshly inflated layout before any bind restyles the label, so
         * default-style branches can undo colours an earlier item left on this recycled row.
         */
        private ColorStateList defaultTypeColors;
        private Drawable defaultTypeBg;
        private TextView latLngView;
        /**
         * Replaced on every bind; it stays null until the first bind, and taps before then do
         * nothing.
         */
        private OnAirportClickListener listener;
        public AirportViewHolder(View itemView){
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            typeView = itemView.findViewById(R.id.tv_airport_type);
            defaultTypeColors = typeView.getTextColors();
            defaultTypeBg = typeView.getBackground();
            latLngView = itemView.findViewById(R.id.tv_latlng);
            iconView = itemView.findViewById(R.id.airport_iv);
            rootView = itemView.findViewById(R.id.itemRootView);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the holder's fields at tap time because this handler is set once per
                    // holder, while bind runs again on each recycle.
                    if(AirportViewHolder.this.listener != null){
                        AirportViewHolder.this.listener.onAirportClick(itemView,airport,airport.getName());
                    }
                }
            });
        }
/**
 * An airport without a type (getCodeTypeMilOps() null) shows no type, in the default style.
 */
public void bind(PickerConfig airport,OnAirportClickListener listener){
            this.airport = airport;
            this.listener = listener;
            nameView.setText(airport.getName());
            String LatLngStr = airport.getLatLong();
            latLngView.setText(LatLngStr);
            // Exact matches are tried first, so a value of exactly "跑道型机场" gets the runway style
            // here even though it also contains 跑道, while a value holding both 跑道 and 表面 that
            // matches none of the three falls through to the combined branch.
            if("跑道型机场".equals(airport.getCodeTypeMilOps())){
                typeView.setText(airport.getCodeTypeMilOps());
                typeView.setTextColor(context.getResources().getColor(R.color.colorAirport_runway));
                typeView.setBackgroundColor(context.getResources().getColor(R.color.colorAirport_runway_bg));
            }else if("高架直升机场".equals(airport.getCodeTypeMilOps())){
                typeView.setText(airport.getCodeTypeMilOps());
                // Restores the default style explicitly so a recycled row loses any colours set
                // for an earlier item.
                typeView.setTextColor(defaultTypeColors);
                typeView.setBackground(defaultTypeBg);
            }else if("表面直升机场".equals(airport.getCodeTypeMilOps())){
                typeView.setText(airport.getCodeTypeMilOps());
                typeView.setTextColor(context.getResources().getColor(R.color.colorTextBgSelect));
                typeView.setBackgroundColor(context.getResources().getColor(R.color.colorAirport_runway_bg_1));
            }else if(airport.getCodeTypeMilOps() != null && airport.getCodeTypeMilOps().contains("跑道") && airport.getCodeTypeMilOps().contains("表面")){
                typeView.setText("跑道型/兼表面直升机场");
                typeView.setTextColor(context.getResources().getColor(R.color.colorAirport_runway_2));
                typeView.setBackgroundColor(context.getResources().getColor(R.color.colorAirport_runway_bg_2));
            }else {
                // Any other value is shown as it is.
                typeView.setText(airport.getCodeTypeMilOps());
                typeView.setTextColor(defaultTypeColors);
                typeView.setBackground(defaultTypeBg);
            }
            // The same default drawable is used both while loading and on failure.
            if(!TextUtils.isEmpty(airport.getPicUrl())){
                Glide.with(context).load(airport.getPicUrl()).placeholder(R.drawable.default_airport).error(R.drawable.default_airport).into(iconView);
            }else {
                // No picture URL on the item: the default image until the server gives one, not
                // the picture of the item this recycled row showed before
                Glide.with(context).load(R.drawable.default_airport).into(iconView);
                // Sent on each bind of an item without a URL; the result goes only to the view and
                // is not stored on the item, so rebinding the same item asks again.
                CachedAdsbCnClient.getInstance().createService(HttpService.class)
                        .getNaipPic(airport.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressObserver<ObjectResponse<String>>(context,false,true,true){
                            @Override
                            public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                                // The captured bind argument is compared by identity, so a rebind
                                // to any other object, even one with the same id, makes this
                                // result stale.
                                if(AirportViewHolder.this.airport != airport) return;
                                Glide.with(context).load(R.drawable.default_airport).placeholder(R.drawable.default_airport).error(R.drawable.default_airport).into(iconView);
                            }
                            @Override
                            public void onSuccess(ObjectResponse<String> response) {
                                // The same staleness check as onFailed, done before iconView is
                                // touched.
                                if(AirportViewHolder.this.airport != airport) return;
                                try{
                                    // A successful response with empty data leaves the default
                                    // image.
                                    if(com.brilator.utils.StringUtils.isNotEmpty(response.getData())){
                                        Glide.with(context).load(response.getData()).placeholder(R.drawable.default_airport).error(R.drawable.default_airport).into(iconView);
                                    }
                                }catch (Exception e){
                                    // Failures here are only logged, and the default image stays.
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onComplete() {
                            }
                        });
            }
}
    }
    /**
     * Neither argument is checked; a null listener leaves rows unclickable.
     */
    public AirportListAdapter(Context context,ArrayList<PickerConfig> airports,OnAirportClickListener listener){
        this.context = context;
        this.airports = airports;
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(AirportViewHolder holder, int position) {
        // Relies on the position being within getItemCount, which holds only while the list is not
        // changed without notifying the adapter.
        holder.bind(airports.get(position),listener);
    }
    @Override
    public AirportViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.airport_all_dialog_item, null);
        return new AirportViewHolder(v);
    }
    @Override
    public int getItemCount() {
        // Null and empty lists both give 0.
        if(airports != null && airports.size() > 0){
            return airports.size();
        }
        return 0;
    }
}
