/*
 * Shows a list of attachments in a RecyclerView, one row per FileData inflated from
 * AttachmentItemBinding. setFiles replaces the whole list and redraws it. Each row shows the name,
 * an icon picked from the data type, and the data type text. A click on a row goes to the
 * OnFileClickListener that the row's holder received when it was created, passing the icon view
 * and that row's FileData.
 */
package com.brilator.module.ui.plot.task.ploting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AttachmentItemBinding;

import com.brilator.module.ui.plot.fragment.bean.FileData;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter: setFiles copies items in, so later changes to the caller's list only
     * show after another setFiles call.
     */
    private ArrayList<FileData> files = new ArrayList<>();
    private OnFileClickListener listener;

    /**
     * newFiles must not be null, because ArrayList.addAll throws on null; notifyDataSetChanged
     * redraws every row without diffing.
     */
    public void setFiles(List<FileData> newFiles) {
        files.clear();
        files.addAll(newFiles);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FileData file = files.get(position);
        FileViewHolder h = (FileViewHolder) holder;
        h.binding.executePendingBindings();
        h.bind(file);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AttachmentItemBinding binding = AttachmentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The holder keeps the listener from this moment, so setOnItemClickListener must run
        // before rows are first created for them to get it.
        return new FileViewHolder(binding, listener);
    }

    public void setOnItemClickListener(OnFileClickListener listener) {
        this.listener = listener;
    }

    class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnFileClickListener listener;
        private AttachmentItemBinding binding;

        private FileData file;

        public FileViewHolder(@NonNull AttachmentItemBinding binding, OnFileClickListener listener) {
            super(binding.getRoot());

            this.listener = listener;
            this.binding = binding;
            itemView.setOnClickListener(this);
        }

        public void bind(FileData file) {
            this.file = file;

            binding.name.setText(file.getName());

            // The match is case-sensitive: "jpg" or "png" gets the picture icon, while "JPG" or
            // "pdf" gets the file icon.
            if (file.getDataType().equals("jpg") || file.getDataType().equals("png")) {
                binding.icon.setImageResource(R.mipmap.image_bg_picture);
            }else {
                binding.icon.setImageResource(R.mipmap.file_bg_picture);
            }
            binding.size.setText(file.getDataType());
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(binding.icon, file);
            }
        }
    }

    public interface OnFileClickListener {
        void onItemClick(View v, FileData file);
    }
}
