/*
 * Drives an expandable list of runway chart records. Each group is a heading string, and its
 * children are the NaipRwyChart entries at the same index in a parallel list of lists. Child rows
 * show the chart name, with the page number appended when one is present, and an icon chosen by
 * the record's download flag. setData replaces both lists together. areAllChartsDownloaded checks
 * the storage directory for one PDF per chart.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilator.entities.NaipRwyChart;
import com.brilator.entities.dao.NaipRwyChartDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.utils.AppConfig;
import com.brilator.views.sanhu.R;

import java.io.File;
import java.util.ArrayList;

public class AirportDetailAdapter extends BaseExpandableListAdapter {
    /**
     * Group headings: groupNames.get(i) labels chartGroups.get(i), so both lists need the same
     * order and chartGroups needs at least as many entries.
     */
    private ArrayList<String> groupNames;
    private ArrayList<ArrayList<NaipRwyChart>> chartGroups;
    private Context context;

    private NaipRwyChartDao chartDao;

    public AirportDetailAdapter(ArrayList<String> groupNames, ArrayList<ArrayList<NaipRwyChart>> chartGroups, Context context) {
        this.groupNames = groupNames;
        this.chartGroups = chartGroups;
        this.context = context;
        this.chartDao = DBController.getInstance().getEFBDaoSession().getNaipRwyChartDao();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int getGroupCount() {
        // The group count comes from groupNames alone, and getChildrenCount indexes chartGroups
        // with the same position, so a shorter chartGroups throws an index error there.
        return groupNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return chartGroups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return chartGroups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; getCombinedChildId mixes in the group id to tell them
        // apart.
        return childPosition;
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return super.getCombinedChildId(groupId, childId);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return super.getCombinedGroupId(groupId);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {}

    @Override
    public void onGroupExpanded(int groupPosition) {}

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Only a fresh row inflates the layout and caches its title view; a recycled row reuses
        // the holder stored in its tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_airportdetail_data_father, parent, false);
            holder = new GroupViewHolder();
            holder.titleView = convertView.findViewById(R.id.tv_airport_data_type);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.titleView.setText(this.groupNames.get(groupPosition));
        return  convertView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_airportdetail_data, parent, false);
            holder = new ChildViewHolder();
            holder.nameView = convertView.findViewById(R.id.tv_airport_data_name);
            holder.timeView = convertView.findViewById(R.id.tv_time_info);
            holder.downloadView = convertView.findViewById(R.id.iv_data_download);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Any exception while binding is printed, and the row is still returned, so one bad record
        // does not stop the list from drawing.
        try {
            // With no chart data, the row is returned as inflated or recycled and keeps whatever
            // text it showed before.
            if (chartGroups == null || chartGroups.isEmpty()) {
                return convertView;
            }
            NaipRwyChart chart = chartGroups.get(groupPosition).get(childPosition);

            String chartName = chart.getChart_name();
            String page = chart.getPage_number();
            // A page that is null, the text "null" or empty shows the name alone. Otherwise any
            // "null" substring is removed, so name "ILS" with page "2" shows "ILS-2".
            if (page == null || page.equals("null") || page.isEmpty())
                holder.nameView.setText(chartName);
            else
                holder.nameView.setText(chartName + "-" + page.replaceAll("null", ""));
            // 下载状态
            updateDownloadIcon(holder.downloadView, chart);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  convertView;
    }

    /**
     * 下载状态装饰
     */
    private void updateDownloadIcon(ImageView icon, NaipRwyChart chart){
        // A flag of 1 selects the downloaded image, and any other value selects the download
        // image; Glide loads it into the reused icon view.
        if (chart.getIsDown()==1)
            Glide.with(context).load(R.drawable.downloaded).into(icon);
        else
            Glide.with(context).load(R.drawable.download).into(icon);
    }

    /**
     * 所有图表的 PDF 文件是否均已存在
     * @return bool
     */
    public boolean areAllChartsDownloaded() {
        boolean flag = true;
        // Walks every chart of every group and returns false at the first missing PDF; with no
        // charts at all it returns true.
        for (int i=0;i<getGroupCount();i++){
            ArrayList<NaipRwyChart> charts = chartGroups.get(i);
            for (NaipRwyChart chart: charts) {
                String chartName = chart.getChart_name();
                String fileName = chart.getPage_number();
                String icao = chart.getAirport_icao();
                // For example, ICAO "ABCD", chart "RWY 01/19" and page "3" give the data directory
                // followed by ABCD/RWY 01-19-3.pdf, because slashes in the chart name become
                // dashes.
                String path = AppConfig.dataNoMediaDir + icao + "/" + chartName.replace("/", "-") + "-" + fileName + ".pdf";
                File file = new File(path);
                if (file.exists()){
                } else {
                    return false;
                }
            }
        }
        return flag;
    }

    /**
     * Replaces both lists without notifying the list view, so notifyDataSetChanged is needed
     * afterwards for the change to show.
     */
    public void setData(ArrayList<String> groups, ArrayList<ArrayList<NaipRwyChart>> childs) {
        this.groupNames = groups;
        this.chartGroups = childs;
    }

    static class GroupViewHolder {
        TextView titleView;
    }

    static class ChildViewHolder {
        TextView nameView;
        TextView timeView;
        ImageView downloadView;
    }
}
