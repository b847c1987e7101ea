/*
 * Lists staff members in a RecyclerView through data binding. Each row shows a title built from a
 * name and a role label, a phone number, and a circle-cropped avatar loaded with Glide. setItems
 * copies the given list and refreshes every row. onBindViewHolder flushes pending bindings, then
 * fills the row through StaffViewHolder.bind, which derives the text from the role code and from a
 * phone string split at its first hyphen.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brilator.app.BaseApplication;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

import model.StaffItem;

import app.databinding2.ExecuteAdapterItemBinding;

public class StaffListAdapter extends RecyclerView.Adapter<StaffListAdapter.StaffViewHolder> {
    /**
     * Never reassigned, so it stays non-null; setItems clears and refills it in place.
     */
    private ArrayList<StaffItem> items = new ArrayList<>(); // 数据列表

    @Override
    public void onBindViewHolder(@NonNull StaffViewHolder holder, int position) {
        StaffItem item = items.get(position); // 获取当前位置的数据项
        // 立即执行绑定
        StaffViewHolder.getBinding(holder).executePendingBindings();
        // 绑定数据到 ViewHolder
        holder.bind(item, position);
    }

    @NonNull
    @Override
    public StaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ExecuteAdapterItemBinding binding = ExecuteAdapterItemBinding.inflate(layoutInflater, parent, false);
        return new StaffViewHolder(binding);
    }

    /**
     * Copies rather than keeping the caller's list, so later changes to that list do not show
     * until setItems runs again. A null argument throws from addAll.
     */
    public void setItems(List<StaffItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class StaffViewHolder extends RecyclerView.ViewHolder {

        private ExecuteAdapterItemBinding binding;

        public StaffViewHolder(@NonNull ExecuteAdapterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A null entity returns before anything is set, so a recycled row keeps its previous
         * contents.
         */
        public void bind(StaffItem entity, int position) {
            if (entity == null) {
                return;
            }
            String position_out;
            // Role codes 1, 2 and 3 each get a fixed label, and any other code gets the fallback
            // label.
            switch (entity.getRole()) {
                case 1:
                    position_out = "指挥员";
                    break;
                case 3:
                    position_out = "观察员";
                    break;
                case 2:
                    position_out = "飞行员";
                    break;
                default:
                    position_out = "未知角色";
                    break;
            }
            // split with limit 2 cuts only at the first hyphen. For example, "A-123-456" gives the
            // title "A" plus the role label in parentheses and the value "123-456". A string
            // without a hyphen goes whole into the title, and the value shows the no-number text.
            String phone_num = entity.getPhone();
            if (phone_num != null) {
                // 按第一个 "-" 分割为姓名和电话号码
                String[] parts = phone_num.split("-", 2);
                String name = null;
                String phone = null;
                if (parts.length >= 2) {
                    name = parts[0];
                    phone = parts[1];
                    binding.titleText.setText(name + "(" + position_out + ")");
                    binding.valueText.setText(phone);
                } else {
                    binding.titleText.setText(phone_num + "(" + position_out + ")");
                    binding.valueText.setText("电话号码未提供");
                }
            } else {
                // With no phone string at all, the title is the role label alone.
                binding.titleText.setText(position_out);
                binding.valueText.setText("电话号码未提供");
            }
            String imageUrl = entity.getAvatarUrl();
            // Loads go through the application-wide Glide instance, so they are not tied to a
            // screen's lifecycle. A null URL loads the default head image, which also replaces a
            // recycled row's old avatar.
            if (imageUrl != null) {
                Glide.with(BaseApplication.getInstance()).load(imageUrl).apply(RequestOptions.circleCropTransform()).into(binding.plotImage);
            } else {
                Glide.with(BaseApplication.getInstance()).load(R.mipmap.head_default).apply(RequestOptions.circleCropTransform()).into(binding.plotImage);
            }
        }

        static ExecuteAdapterItemBinding getBinding (StaffViewHolder viewHolder) {
            return viewHolder.binding;
        }
    }
}
