/*
 * Lists task groups in a RecyclerView, one row per GroupData with its team name and two columns of
 * names built at bind time. Each bind splits the group's users by type: remarks of type 2 go into
 * llItem1 and remarks of type 3 into llItem3, each as a new TextView, and other types are not
 * shown. onCreateViewHolder stores the Context used to build those TextViews, so it is set before
 * any bind runs.
 */
package com.brilator.module.ui.plot.task.ploting;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GroupItemBinding;

import com.brilator.module.ui.plot.fragment.bean.CommandData;
import com.brilator.module.ui.plot.fragment.bean.GroupData;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter {
    private ArrayList<GroupData> groups = new ArrayList<>();
    /**
     * Set in onCreateViewHolder and read by createTextView; all holders of this adapter share it.
     */
    private Context context;

    /**
     * Replaces the groups rather than appending; the items are copied into the adapter's own list.
     */
    public void setGroups(List<GroupData> newGroups) {
        groups.clear();
        groups.addAll(newGroups);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupData file = groups.get(position);
        GroupViewHolder h = (GroupViewHolder) holder;
        h.binding.executePendingBindings();
        h.bind(file);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        GroupItemBinding binding = GroupItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GroupViewHolder(binding);
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {

        private GroupItemBinding binding;

        private GroupData group;

        /**
         * Reused per holder and cleared on every bind, so a recycled row does not carry names from
         * the group it showed before.
         */
        private List<String> leaders = new ArrayList<>();
        private List<String> members = new ArrayList<>();

        public GroupViewHolder(@NonNull GroupItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private TextView createTextView(String text) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextColor(context.getResources().getColor(R.color.text_color, context.getTheme()));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            return textView;
        }

        public void bind(GroupData group) {
            this.group = group;

            binding.tvCount.setText(group.getTeamName());

            List<CommandData> users = this.group.getUsers();

            leaders.clear();
            members.clear();

            // Example: users with types 2, 3, 3 and 1 give one leader and two members, and the
            // type-1 entry is dropped.
            for (int i = 0; i < users.size(); i++) {
                CommandData data = users.get(i);

                if (data.getType() == 2) {
                    leaders.add(data.getRemark());
                } else if (data.getType() == 3) {
                    members.add(data.getRemark());
                }
            }

            // removeAllViews is needed because holders are recycled; without it a reused row would
            // keep the previous group's TextViews and append the new ones after them.
            binding.llItem1.removeAllViews();
            for (int i = 0; i < leaders.size(); i++) {
                String text = leaders.get(i);
                binding.llItem1.addView(createTextView(text));
            }

            binding.llItem3.removeAllViews();
            for (int i = 0; i < members.size(); i++) {
                String text = members.get(i);
                binding.llItem3.addView(createTextView(text));
            }
        }
    }
}
