/*
 * Binds a list of SatelliteBean entries to ImageView pages. onCreateViewHolder builds a bare
 * ImageView sized to the parent, and onBindViewHolder has Glide load the entry's OSS URL into it.
 * The same default image shows while loading and after a failed load. Entries are read from the
 * passed list at bind time, so changes to that list appear only after a notify call.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;
import com.brilator.views.weather.satelliteimg.SatelliteBean;
import com.bumptech.glide.Glide;

import java.util.List;

/** The satellite, radar and forecast images, one full-width page each (ShowImgViewActivity). */
public class SatelliteImageAdapter extends RecyclerView.Adapter<SatelliteImageAdapter.Holder> {
    private final List<SatelliteBean> images;
    private final Context context;

    public SatelliteImageAdapter(List<SatelliteBean> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // Uses the parent's width when it is known, so each page is exactly one parent wide.
        // Before the parent's first layout that width is 0, and MATCH_PARENT is used instead.
        image.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth()
                : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER keeps the whole image visible, scaled down to fit rather than cropped.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Glide.with(context).load(images.get(position).getOssUrl())
                .placeholder(R.mipmap.weather_default_image).error(R.mipmap.weather_default_image)
                .into((ImageView) holder.itemView);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so ids follow positions rather than the images at them.
        return position;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView itemView) {
            super(itemView);
        }
    }
}
