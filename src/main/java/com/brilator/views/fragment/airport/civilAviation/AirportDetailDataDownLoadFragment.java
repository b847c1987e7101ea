/*
 * Loads the charts of the airport whose id or ad_hp_id came in the "id" argument and groups them
 * by chart type into two parallel lists that back an expandable list. Downloads start from a child
 * tap or from downloadAll. The tap, isAllDownloaded and downloadAll treat a chart as downloaded
 * only when isDown is 1 and its file exists under dataDir. Each download is keyed by its record
 * name in a synchronized set, so this fragment does not fetch the same chart twice at once; its
 * callbacks update the database and post UI work to the main thread. deleteDownloaded removes
 * files, flags and records together.
 */
package com.brilator.views.fragment.airport.civilAviation;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.ApkDownloader;
import com.brilator.utils.DateUtils;
import com.brilator.utils.ProgressListener;
import com.brilator.utils.ToastUtil;
import com.brilator.views.customview.AirportDetailDataDownLoadListView;
import com.brilator.views.sanhu.R;

import app.ui.adapters.AirportDetailAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * 下载资料：one airport's charts (NaipRwyChart) grouped by chart type. A chart is downloaded from the
 * oss host (ossUrl + file_path) into the data directory as "<icao>-<chart name>-<page>.pdf", marked
 * isDown 1 and recorded in DownLoadDataRecord, which is what the downloaded list
 * (AirportDetailDataIsDownLoadFragment) reads back.
 */
public class AirportDetailDataDownLoadFragment extends Fragment {

    AirportDetailDataDownLoadListView expandableListView;

    private Unbinder unbinder;
    private String airportId;
    /**
     * Files land directly in this directory, named by fileNameOf.
     */
    private final String dataDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/efb/data/";

    private AirportDetailAdapter adapter;
    /**
     * chartTypes.get(i) names the group whose charts are groupedCharts.get(i); loadCharts keeps
     * both lists the same length.
     */
    private final ArrayList<String> chartTypes = new ArrayList<>();
    private final ArrayList<ArrayList<NaipRwyChart>> groupedCharts = new ArrayList<>();
    /**
     * Synchronized because the download callbacks that remove entries post their UI work to the
     * main thread, so they may run on another thread.
     */
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<>());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_airport_detail_data_download, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            airportId = getArguments().getString("id");
        }
        adapter = new AirportDetailAdapter(chartTypes, groupedCharts, requireContext());
        expandableListView.setAdapter(adapter);
        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            NaipRwyChart chart = groupedCharts.get(groupPosition).get(childPosition);
            // A chart marked downloaded whose file was removed is fetched again.
            if (chart.getIsDown() != 1 || !new File(dataDir + fileNameOf(chart)).exists()) {
                download(chart);
            } else {
                ToastUtil.getDefault().showToast("文件已下载");
            }
            return true;
        });
        loadCharts();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    /** Reads the airport's charts and groups them by chart type, in the order of first appearance. */
    private void loadCharts() {
        chartTypes.clear();
        groupedCharts.clear();
        DaoSession session = DBController.getDaoSession();
        // The argument may hold either id; only the first matching airport's ad_hp_id is used to
        // find charts.
        List<NaipAdHp> adHps = session.getNaipAdHpDao().queryBuilder()
                .whereOr(NaipAdHpDao.Properties.Id.eq(airportId), NaipAdHpDao.Properties.Ad_hp_id.eq(airportId)).list();
        if (!adHps.isEmpty()) {
            List<NaipRwyChart> charts = session.getNaipRwyChartDao().queryBuilder()
                    .where(NaipRwyChartDao.Properties.Ad_hp_id.eq(adHps.get(0).getAd_hp_id())).list();
            for (NaipRwyChart chart : charts) {
                // A linear lookup by type, e.g. types A, B, A give group A with the 1st and 3rd
                // charts and group B with the 2nd.
                int index = chartTypes.indexOf(chart.getChart_type_ex_ch());
                if (index < 0) {
                    chartTypes.add(chart.getChart_type_ex_ch());
                    groupedCharts.add(new ArrayList<>());
                    index = chartTypes.size() - 1;
                }
                groupedCharts.get(index).add(chart);
            }
        }
        adapter.setData(chartTypes, groupedCharts);
        adapter.notifyDataSetChanged();
    }

    /** The download record's name: "<icao>-<chart name>-<page>". */
    static String recordNameOf(NaipRwyChart chart) {
        // File separators in the chart name become underscores so the file stays in dataDir, and a
        // null name becomes "null"; e.g. icao ABCD, name "ADC/1" and page 2 give "ABCD-ADC_1-2".
        return chart.getAirport_icao() + "-" + String.valueOf(chart.getChart_name()).replace(File.separator, "_")
                + "-" + chart.getPage_number();
    }

    static String fileNameOf(NaipRwyChart chart) {
        return recordNameOf(chart) + ".pdf";
    }

    /** 是否已全部下载 */
    public boolean isAllDownloaded() {
        for (ArrayList<NaipRwyChart> charts : groupedCharts) {
            for (NaipRwyChart chart : charts) {
                // With no charts loaded the loops never run and the result is true.
                if (chart.getIsDown() != 1 || !new File(dataDir + fileNameOf(chart)).exists()) return false;
            }
        }
        return true;
    }

    /** 下载全部未下载的图表 */
    public void downloadAll() {
        for (ArrayList<NaipRwyChart> charts : groupedCharts) {
            for (NaipRwyChart chart : charts) {
                if (chart.getIsDown() != 1 || !new File(dataDir + fileNameOf(chart)).exists()) {
                    // Charts already in the downloading set are skipped inside download.
                    download(chart);
                }
            }
        }
    }

    /** 删除本机场已下载的图表 */
    public void deleteDownloaded() {
        NaipRwyChartDao chartDao = DBController.getDaoSession().getNaipRwyChartDao();
        DownLoadDataRecordDao recordDao = DBController.getDaoSession().getDownLoadDataRecordDao();
        for (ArrayList<NaipRwyChart> charts : groupedCharts) {
            for (NaipRwyChart chart : charts) {
                File file = new File(dataDir + fileNameOf(chart));
                // Every chart of the airport is cleared, whether it was downloaded or not.
                if (file.exists()) file.delete();
                if (chart.getIsDown() == 1) {
                    chart.setIsDown(0);
                    chartDao.update(chart);
                }
                // Records are matched by name, so every record of the chart goes, not just the
                // latest.
                recordDao.deleteInTx(recordDao.queryBuilder()
                        .where(DownLoadDataRecordDao.Properties.Name.eq(recordNameOf(chart))).list());
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void download(NaipRwyChart chart) {
        // Set.add returns false for a name already present, which drops a second request while the
        // first download runs.
        if (!downloading.add(recordNameOf(chart))) return;
        File dir = new File(dataDir);
        // The download writes straight into dataDir, so the directory must exist first.
        if (!dir.exists()) dir.mkdirs();
        String url = RetrofitClient.ossUrl + chart.getFile_path();
        ApkDownloader.downloadApk(url, dataDir + fileNameOf(chart), new ProgressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFinish(String path) {
                // The chart object held in groupedCharts is changed itself, so the list shows the
                // new state after the refresh below.
                chart.setIsDown(1);
                DBController.getDaoSession().getNaipRwyChartDao().update(chart);
                List<NaipVersion> versions = DBController.getDaoSession().getNaipVersionDao().queryBuilder().list();
                // The version of the first NaipVersion row, or empty text when the table has none.
                String version = versions.isEmpty() ? "" : versions.get(0).getVersion();
                DBController.getDaoSession().getDownLoadDataRecordDao().insert(new DownLoadDataRecord(
                        UUID.randomUUID().toString(), recordNameOf(chart), chart.getChart_type_ex_ch(),
                        DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), version));
                // Removed only after the database writes, so the name stays blocked until the
                // chart is fully recorded.
                downloading.remove(recordNameOf(chart));
                AppExecutors2.getInstance().getMainThread().execute(() -> {
                    if (adapter != null) adapter.notifyDataSetChanged();
                    ToastUtil.getDefault().showToast(recordNameOf(chart) + " 下载完成");
                });
            }

            @Override
            public void onError(String errorInfo, String filePath) {
                File file = new File(filePath);
                // The partial file is deleted, and the name leaves the set below, so a later tap
                // starts the download over.
                if (file.exists()) file.delete();
                downloading.remove(recordNameOf(chart));
                AppExecutors2.getInstance().getMainThread().execute(() ->
                        ToastUtil.getDefault().showToast("下载失败：" + errorInfo));
            }
        });
    }
}
