/*
 * Shows collected images in a list, each loaded from its URL with Glide, and marks a selected item
 * by showing a bottom card. The adapter never changes selection on its own. It forwards taps, with
 * the item's current adapter position, to the listener, and the caller is expected to change
 * isSelect and push new data through updateImages. As in ChoiceAdapter, the listener is captured
 * when holders are created, so it must be set before the list first lays out.
 */
package com.brilator.views.weather;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brilator.app.BaseApplication;
import com.brilator.views.sanhu.R;
import com.brilator.views.weather.mycollect.MyCollectBean;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.ImageShowBinding;

public class CollectImageAdapter extends RecyclerView.Adapter<CollectImageAdapter.CollectImageViewHolder> {
    /**
     * Holds the bean objects passed to updateImages, copied by reference into this adapter's own
     * list.
     */
    private ArrayList<MyCollectBean.ListDTO> images = new ArrayList<>();
    @NonNull
    @Override
    public CollectImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageShowBinding binding = ImageShowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CollectImageViewHolder(binding, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectImageViewHolder holder, int position) {
        MyCollectBean.ListDTO image = images.get(position);
        holder.binding.executePendingBindings();
        holder.bind(image, position);
    }
    @SuppressLint("NotifyDataSetChanged")
    public void updateImages(List<MyCollectBean.ListDTO> newImages) {
        images.clear();
        images.addAll(newImages);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images==null?0:images.size();
    }

    public class CollectImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageShowBinding binding;
        private OnImageClickListener listener;

        public CollectImageViewHolder(ImageShowBinding binding,OnImageClickListener listener) {
            super(binding.getRoot());
            this.listener = listener;
            this.binding = binding;
            // The click handler is attached once per holder rather than on every bind. The
            // position is looked up at click time instead.
            binding.getRoot().setOnClickListener(this);
        }

        @SuppressLint("ResourceType")
        public void bind(MyCollectBean.ListDTO bean, int position) {
            // Uses the application context, so the load is tied to the application's lifecycle
            // rather than the screen's. If the URL fails to load, the default weather image is
            // shown.
            RequestBuilder<Drawable> requestBuilder = Glide.with(BaseApplication.getAppContext())
                    .load(bean.getOssUrl())
                    .error(R.mipmap.weather_default_image);
            requestBuilder.into(binding.imageView);

            // INVISIBLE is used instead of GONE, so the card keeps its space and row heights stay
            // the same whether or not an item is selected.
            binding.bottomCard.setVisibility(bean.isSelect()?View.VISIBLE:View.INVISIBLE);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item was
                // removed before the tap was handled. The listener receives that value unchanged.
                listener.onItemClick(view, getBindingAdapterPosition());
            }
        }
    }

    private OnImageClickListener itemClickListener;

    // 定义点击监听器
    public interface OnImageClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnImageClickListener listener) {
        this.itemClickListener = listener;
    }
}
