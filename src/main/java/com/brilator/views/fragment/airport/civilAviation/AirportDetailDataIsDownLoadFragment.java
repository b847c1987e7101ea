/*
 * Lists, in a grid, the chart PDFs and JPG images saved in a data directory on external storage
 * for one airport, whose id comes from the "id" fragment argument. loadData runs on the disk
 * executor: it finds the airport and its NaipRwyChart rows, and keeps a PDF only when its name
 * matches a chart and a download record. It then hands the rows to the main thread, where they
 * replace the contents of dataItems. bindAdapter builds a DatabankAdapter over that same list and
 * makes this fragment its click and delete listener. Creating the view and each hide or show start
 * a load, and deleting an item removes the file and its records and then reloads.
 */
package com.brilator.views.fragment.airport.civilAviation;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilator.beans.event.EventUpdateData;
import com.brilator.entities.DownLoadDataRecord;
import com.brilator.entities.NaipAdHp;
import com.brilator.entities.NaipRwyChart;
import com.brilator.entities.NaipVersion;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.DownLoadDataRecordDao;
import com.brilator.entities.dao.NaipAdHpDao;
import com.brilator.entities.dao.NaipRwyChartDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.ui.AppExecutors2;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

import airport.DatabankAdapter;

import files.FileOpener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AirportDetailDataIsDownLoadFragment extends Fragment implements DatabankAdapter.OnItemClickListener2, DatabankAdapter.OnItemDeleteListener {

    @BindView(R.id.gv_data_airport)
    GridView gvDataAirport;

    Unbinder unbinder;
    private View rootView;
    private TextView noDataView;
    /**
     * Read from the "id" argument and matched in loadData against both the Id and the Ad_hp_id
     * columns of NaipAdHp.
     */
    private String airportId;

    private DownLoadDataRecordDao downLoadDataRecordDao;
    private DaoSession daoSession;
    private NaipAdHpDao naipAdHpDao;
    private NaipRwyChartDao naipRwyChartDao;
    private NaipAdHp selectedAdHp;
    /**
     * Code of the selected airport; a PDF in dataDir is listed only when its file name starts with
     * this code.
     */
    private String codeId;
    private List<NaipAdHp> adHps = new ArrayList<>();
    /**
     * Replaced on every load that finds the airport, and read again by onItemDelete to find which
     * chart a deleted file belongs to.
     */
    private List<NaipRwyChart> rwyCharts = new ArrayList<>();

    private DatabankAdapter adapter;

    /**
     * Each row is a map whose "type" is "pdf" or "pic". A "pdf" row keeps only the file name under
     * "path", while a "pic" row keeps the full path. The adapter holds this very list, so it is
     * refilled in place rather than replaced.
     */
    private ArrayList<Map<String, Object>> dataItems = new ArrayList<>();

    // 外部存储中的数据目录
    private String dataDir;
    {
        // Ends with a slash, so file names are appended to it directly when building paths.
        dataDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/efb/data/";
    }

    // 备用的 DaoSession
    private DaoSession fallbackDaoSession;

    //当前机场的所有图表类型
    private ArrayList<String> chartTypes = new ArrayList<>();
    private ArrayList<String> chartTypeKeys = new ArrayList<>();
    //每个类型下有几个item
    private ArrayList<ArrayList<NaipRwyChart>> groupedCharts = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_airport_data, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The flag and the mask are the same constant, so only the hardware-acceleration bit of
        // the activity window is set and its other flags stay as they are.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        Bundle bundle = getArguments();
        if (bundle != null) {
            airportId = bundle.getString("id");
        }

        initNoDataView(rootView);
        initListeners();

        // Loading queries the database and lists files, so it runs on the disk executor. The list
        // and the adapter binding are updated on the main thread, because the grid reads them. If
        // nothing is found, no adapter is bound.
        AppExecutors2.getInstance().getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                loadData();
                AppExecutors2.getInstance().getMainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // This task is queued after the one that loadData queues to refill
                        // dataItems, so the size check reads the new rows. When the data directory
                        // is missing, loadData queues nothing and the old contents are checked.
                        if (dataItems.size() > 0) {
                            bindAdapter();
                        }
                    }
                });
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls gvDataAirport, which bindAdapter checks, so a load that finishes after
        // the view is gone binds no adapter.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the EventBus.getDefault().register(this) call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) { // 隐藏和显示时执行的生命周期
        // Reloads whether hidden is true or false, and binds a fresh adapter when rows exist. The
        // catch covers only the queueing of the main-thread task, not loadData.
        super.onHiddenChanged(hidden);
        AppExecutors2.getInstance().getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                loadData();
                try {
                    AppExecutors2.getInstance().getMainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (dataItems.size() > 0) {
                                bindAdapter();
                            }
                        }
                    });
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds dataItems from the database and the files in dataDir. The rows are gathered in a
     * new list and put into dataItems on the main thread, where the adapter built over dataItems
     * reads it, and the adapter is told of the change.
     */
    private void loadData() {
        ArrayList<Map<String, Object>> items = new ArrayList<>();
        downLoadDataRecordDao = DBController.getDaoSession().getDownLoadDataRecordDao();
        daoSession = DBController.getDaoSession();
        fallbackDaoSession = DBController.getDaoSession();
        // Whichever session's table has rows is used. Listing a table loads all of its rows just
        // to compare the count with zero, and an empty table in daoSession falls back to the same
        // DAO from fallbackDaoSession.
        if (daoSession.getNaipAdHpDao().queryBuilder().list().size() > 0) {
            naipAdHpDao = daoSession.getNaipAdHpDao();
        }else {
            naipAdHpDao = fallbackDaoSession.getNaipAdHpDao();
        }
        if (daoSession.getNaipRwyChartDao().queryBuilder().list().size() > 0) {
            naipRwyChartDao = daoSession.getNaipRwyChartDao();
        }else {
            naipRwyChartDao = fallbackDaoSession.getNaipRwyChartDao();
        }

        // A query failure is printed and leaves adHps holding the result of the previous load.
        try {
            //根据airportId查询机场
            adHps = naipAdHpDao.queryBuilder().whereOr(NaipAdHpDao.Properties.Id.eq(airportId), NaipAdHpDao.Properties.Ad_hp_id.eq(airportId)).list();
        }catch (Exception e) {
            e.printStackTrace();
        }

        if (adHps != null && adHps.size() > 0) {
            // When several rows match either condition, only the first one is used.
            selectedAdHp = adHps.get(0);
            codeId = selectedAdHp.getCode_id();

            // These lists are emptied first because chartTypes and groupedCharts are appended to
            // below; rwyCharts is also reassigned by the query.
            if (rwyCharts.size() > 0) {
                rwyCharts.clear();
            }
            if (chartTypes.size() > 0) {
                chartTypes.clear();
            }
            if (groupedCharts.size() > 0) {
                groupedCharts.clear();
            }

            //先查询出该机场所有的图表
            rwyCharts = naipRwyChartDao.queryBuilder().where(NaipRwyChartDao.Properties.Ad_hp_id.eq(selectedAdHp.getAd_hp_id())).list();

            for (int i = 0; i < rwyCharts.size(); i++) {
                chartTypes.add(rwyCharts.get(i).getChart_type_ex_ch());
            }
            // removeDuplicates keeps the first occurrence of each type in order, so types [A, B,
            // A, C] become [A, B, C].
            chartTypes = removeDuplicates(chartTypes);

            /* *****
             * 按图表类型分组
             */
            for (int j = 0; j < chartTypes.size(); j++) {
                // For charts with types [A, B, A] this yields groupedCharts [[chart 0, chart 2],
                // [chart 1]], with one inner list for each entry of chartTypes, in the same order.
                ArrayList<NaipRwyChart> itemList = new ArrayList<>();
                for (int i = 0; i < rwyCharts.size(); i++) {
                    if (rwyCharts.get(i).getChart_type_ex_ch().equals(chartTypes.get(j))) {
                        itemList.add(rwyCharts.get(i));
                    }
                }
                groupedCharts.add(itemList);
            }

            if (items != null && items.size() > 0) {
                items.clear();
            }

            // dataDir is checked only after the airport was found. With no airport, the method
            // skips straight to queueing an empty list, which shows the no-data view.
            File file = new File(dataDir);
            if (!file.exists()) {
                // When the data directory is missing, the method returns here, before dataItems
                // is updated and the no-data view can be hidden.
                return;
            }
            // listFiles returns null when the path is not a readable directory, and in that case
            // the loops add no rows.
            File[] fileEntities = file.listFiles();
            // The files are scanned once per chart. A PDF becomes a row for chart i when its name
            // starts with codeId and contains the chart's record name, and a DownLoadDataRecord
            // with that name exists. A file whose name contains several charts' record names
            // yields one row per such chart.
            for (int i = 0; i < rwyCharts.size(); i++) {
                if (fileEntities != null && fileEntities.length > 0) {
                    for (File entity : fileEntities) {
                        String fileName = entity.getName();
                        if (entity.isFile() && fileName.endsWith(".pdf") && fileName.startsWith(codeId)) {
                            if (fileName.contains(AirportDetailDataDownLoadFragment.recordNameOf(rwyCharts.get(i)))) {
                                if (downLoadDataRecordDao.queryBuilder().list().size() > 0) {
                                    // The record is looked up by name again below for saveTime and
                                    // downLoadVersion, and the first match supplies both values.
                                    if (downLoadDataRecordDao.queryBuilder().where(DownLoadDataRecordDao.Properties.Name.eq(AirportDetailDataDownLoadFragment.recordNameOf(rwyCharts.get(i)))).list().size() > 0) {
                                        //获取版本号
                                        if (DBController.getDaoSession().getNaipVersionDao().queryBuilder().list().size() > 0) {
                                            //版本号从表中读取的
                                            NaipVersion naipVersion = DBController.getDaoSession().getNaipVersionDao().queryBuilder().list().get(0);
                                            // Version and validity dates come from the first
                                            // NaipVersion row, so every PDF row of the load shares
                                            // them.
                                            Map<String, Object> pdfItem = new HashMap<>();
                                            pdfItem.put("type", "pdf");
                                            pdfItem.put("id", rwyCharts.get(i).getId());
                                            pdfItem.put("naipRwyChartList", rwyCharts.get(i));
                                            pdfItem.put("path", fileName);
                                            pdfItem.put("expirationTimeStart", naipVersion.getExpirationTimeStart());
                                            pdfItem.put("version", naipVersion.getVersion());
                                            pdfItem.put("expirationTimeEnd", naipVersion.getExpirationTimeEnd());
                                            pdfItem.put("saveTime", downLoadDataRecordDao.queryBuilder().where(DownLoadDataRecordDao.Properties.Name.eq(AirportDetailDataDownLoadFragment.recordNameOf(rwyCharts.get(i)))).list().get(0).getDownLoadTime());
                                            pdfItem.put("downLoadVersion", downLoadDataRecordDao.queryBuilder().where(DownLoadDataRecordDao.Properties.Name.eq(AirportDetailDataDownLoadFragment.recordNameOf(rwyCharts.get(i)))).list().get(0).getVersion());
                                            items.add(pdfItem);
                                        }else {
                                            // No NaipVersion row: the version fields stay empty.
                                            Map<String, Object> pdfItem = new HashMap<>();
                                            pdfItem.put("type", "pdf");
                                            pdfItem.put("id", rwyCharts.get(i).getId());
                                            pdfItem.put("naipRwyChartList", rwyCharts.get(i));
                                            pdfItem.put("path", fileName);
                                            pdfItem.put("expirationTimeStart", "");
                                            pdfItem.put("version", "");
                                            pdfItem.put("expirationTimeEnd", "");
                                            pdfItem.put("saveTime", downLoadDataRecordDao.queryBuilder().where(DownLoadDataRecordDao.Properties.Name.eq(AirportDetailDataDownLoadFragment.recordNameOf(rwyCharts.get(i)))).list().get(0).getDownLoadTime());
                                            pdfItem.put("downLoadVersion", downLoadDataRecordDao.queryBuilder().where(DownLoadDataRecordDao.Properties.Name.eq(AirportDetailDataDownLoadFragment.recordNameOf(rwyCharts.get(i)))).list().get(0).getVersion());
                                            items.add(pdfItem);
                                        }
                                    }
                                }
                            }
                        } else if (i == 0 && entity.isFile() && fileName.endsWith(".jpg")) {
                            Map<String, Object> imageItem = new HashMap<>();
                            imageItem.put("type", "pic");
                            imageItem.put("path", dataDir + fileName);
                            items.add(imageItem);
                        }
                    }
                }
            }
        }

        // Queued whether or not the airport was found, so an unknown id leaves the grid with no
        // rows.
        AppExecutors2.getInstance().getMainThread().execute(new Runnable() {
            @Override
            public void run() {
                dataItems.clear();
                dataItems.addAll(items);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The no-data view is hidden when any item exists and shown otherwise.
                noDataView.setVisibility(dataItems.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Returns early once onDestroyView has unbound the grid. Each call replaces the adapter with a
     * new one over dataItems, and the task queued by loadData then notifies that adapter.
     */
    private void bindAdapter() {
        if (gvDataAirport == null) {
            return;
        }
        adapter = new DatabankAdapter(getContext(), dataItems);
        adapter.setClickListener(this);
        adapter.setDeleteListener(this);
        gvDataAirport.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initListeners() {
    }

    /**
     * The position is checked against dataItems before use; when it is out of range, a toast
     * reports that the file does not exist.
     */
    @Override
    public void onItemDelete(int position, String type) {
        if (dataItems.size() > 0 && dataItems.size() > position) {
            // A "pic" row already holds the full path and a "pdf" row only the file name, so
            // dataDir is prefixed for PDFs.
            String fileName = "pic".equals(dataItems.get(position).get("type")) ? (String) dataItems.get(position).get("path") : dataDir + dataItems.get(position).get("path");
            File file = new File(fileName);
            if (file.exists()) {
                boolean isDelete = file.delete();
            }

            // Only the first chart whose record name appears in the path is handled: it is marked
            // as not downloaded, every DownLoadDataRecord with that name is deleted, and the list
            // is reloaded. A file that matches no chart is removed from disk without a reload.
            for (int i = 0; i < rwyCharts.size(); i++) {
                if (fileName.contains(AirportDetailDataDownLoadFragment.recordNameOf(rwyCharts.get(i)))) {
                    rwyCharts.get(i).setIsDown(0);
                    naipRwyChartDao.update(rwyCharts.get(i));
                    if (downLoadDataRecordDao.queryBuilder().list() != null && downLoadDataRecordDao.queryBuilder().list().size() > 0) {
                        if (downLoadDataRecordDao.queryBuilder().where(DownLoadDataRecordDao.Properties.Name.eq(AirportDetailDataDownLoadFragment.recordNameOf(rwyCharts.get(i)))).list().size() > 0) {
                            List<DownLoadDataRecord> downLoadDataRecords = downLoadDataRecordDao.queryBuilder().where(DownLoadDataRecordDao.Properties.Name.eq(AirportDetailDataDownLoadFragment.recordNameOf(rwyCharts.get(i)))).list();
                            for (DownLoadDataRecord downLoadDataRecord : downLoadDataRecords) {
                                downLoadDataRecordDao.delete(downLoadDataRecord);
                            }
                        }
                    }
                    // loadData runs on the calling thread here and queues its list update.
                    // bindAdapter then installs a new adapter right away, and that queued task
                    // notifies it.
                    loadData();
                    bindAdapter();
                    break;
                }
            }
        } else {
            ToastUtil.getDefault().showToast("该文件不存在");
        }
    }

    @Override
    public void onItemClick(int position, String type, String rwyId, String childPosition, NaipRwyChart naipRwyChart) {
        switch (type) {
            case "pdf":
                String fileName = dataDir + dataItems.get(position).get("path");
                File file = new File(fileName);
                if (file.exists()) {
                    // Takes the text between the last slash and the last dot, so a path ending in
                    // "/X.pdf" gives "X", which becomes "X.pdf" as the name passed to the opener.
                    String filePath = fileName.substring(fileName.lastIndexOf("/") + 1, fileName.lastIndexOf("."));
                    if (!filePath.contains(".pdf")) {
                        filePath = filePath + ".pdf";
                    }

                    final String finalFilePath = filePath;
                    // The callback deletes the local file each time FileOpener calls it, whatever
                    // result it receives, and returns Unit as the Kotlin function type requires.
                    FileOpener.INSTANCE.openFile(requireActivity(), fileName, finalFilePath, "com.brilator.views.sanhu.fileprovider", result -> { file.delete(); return kotlin.Unit.INSTANCE; });
                } else {
                    ToastUtil.getDefault().showToast("该文件不存在");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void updateData(EventUpdateData event) {
    }

    private void initNoDataView(View v) {
        // The main-thread task queued by loadData sets this view's visibility, so the view must be
        // found before the first load is queued, as onCreateView does.
        noDataView = (TextView) v.findViewById(R.id.itemNoData);
    }

    /**
     * Changes the given list in place and returns that same list, keeping the first occurrence of
     * each element as judged by equals and hashCode; an empty list stays empty.
     */
    public ArrayList removeDuplicates(ArrayList arrayList){
        //Create a new HashSet
        Set<Object> set = new HashSet<>();
        //Create a new ArrayList
        ArrayList<Object> newList = new ArrayList<>();
        for (Object s : arrayList) {
            //add() method returns false if the item is a duplicate and will not be added
            if (set.add(s)) {
                newList.add(s);
            }
        }
        //clear the existing ArrayList
        arrayList.clear();

        //add all elements which are in the new list
        arrayList.addAll(newList);

        //return the ArrayList
        return arrayList;
    }
}
