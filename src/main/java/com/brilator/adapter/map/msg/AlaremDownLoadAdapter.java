/*
 * Binds a two-level list of downloadable resources. Each outer row is either a remark entry
 * showing a title and the bind time, or a group whose tap shows or hides a nested FileListAdapter
 * of files. Each file row works out its on-screen state from disk and from per-user
 * SharedPreferences records: a .temp file means paused, and a finished file means completed or
 * updated. Its three buttons drive FileDownloader tasks built by createDownloadTask. Task
 * callbacks write the byte total and progress back into those records and redraw the row's views.
 * Completion clears the records and, for vector types, notifies the registered
 * DownloadCompleteListener. The status TextView's text doubles as the pause/resume state that the
 * right button reads.
 */
package com.brilator.adapter.map.msg;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilator.app.BaseApplication;
import com.brilator.beans.ResourceBean;
import com.brilator.utils.FileSizeFormatter;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.sanhu.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

import dialog.ConfirmDialog;

public class AlaremDownLoadAdapter extends BaseQuickAdapter<ResourceBean.ListDTO, BaseViewHolder> {

    /**
     * Used for the nested layout managers and for ConfirmDialog, while Glide, toasts and
     * preferences go through BaseApplication's context instead.
     */
    private final Context context;
    private DownloadCompleteListener listener;

    public AlaremDownLoadAdapter(List<ResourceBean.ListDTO> data, Context context) {
        super(R.layout.item_vertical, data);
        this.context = context;
        // The downloader needs the application context before the first task is created.
        FileDownloader.setup(context.getApplicationContext());
    }

    // ==================== 状态枚举 - 统一管理状态文字 ====================
    enum DownloadStatus {
        /**
         * These labels are written into a row's status TextView, and handlePauseResume reads them
         * back with startsWith, so changing the DOWNLOADING text changes which taps pause and
         * which start a task.
         */
        DOWNLOADING("下载中"),   // 下载进行中
        PAUSED("暂停"),          // 下载被暂停
        HAS_UPDATE("有更新"),    // 检测到服务器文件有更新
        FAILED("下载失败") ,
        COMPLETED("已完成");

        final String label;

        DownloadStatus(String label) {
            this.label = label;
        }
    }
    // ===================================================================

    @Override
    protected void convert(BaseViewHolder holder, ResourceBean.ListDTO item) {
        if (item == null) return;

        // A non-empty remark turns the row into a single notice: the remark is the title and
        // tv_times gets the time of this bind, not a stored time, so it changes whenever the row
        // is rebound.
        if (!TextUtils.isEmpty(item.getRemark())) {
            // 显示 ll_group，隐藏 tv_group
            holder.getView(R.id.tv_group).setVisibility(View.GONE);
            holder.getView(R.id.ll_group).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_alar_title, item.getRemark());
            holder.setText(R.id.tv_times, getCurrentTime());
        } else {
            // 显示 tv_group，隐藏 ll_group
            holder.getView(R.id.ll_group).setVisibility(View.GONE);
            holder.getView(R.id.tv_group).setVisibility(View.VISIBLE);

            String groupTitle = item.getTitle() != null ? item.getTitle() : "";
            holder.setText(R.id.tv_group, groupTitle);

            RecyclerView rvItem = holder.getView(R.id.rv_item);
            rvItem.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // Each bind installs a fresh layout manager and FileListAdapter and hides the list, so
            // a rebound row always starts collapsed and shows the item's current logs.
            rvItem.setLayoutManager(new LinearLayoutManager(context));
            rvItem.setVisibility(View.GONE);

            List<ResourceBean.ListDTO.CompanyMailMapLogsDTO> logs = item.getCompanyMailMapLogs();
            // A null log list becomes an empty adapter, while toggleList still receives the
            // original null and shows the no-data toast.
            FileListAdapter adapter = new FileListAdapter(logs != null ? logs : new ArrayList<>());
            rvItem.setAdapter(adapter);

            holder.getView(R.id.tv_group).setOnClickListener(v -> toggleList(logs, rvItem, v));
        }
    }

    // ==================== 工具方法 ====================
    private String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date());
    }

    /**
     * Joins the external storage root, a slash, uploadUrl and name, with no separator between the
     * last two, so uploadUrl must end in a slash to act as a folder: root /storage/emulated/0,
     * uploadUrl maps/ and name a.zip give /storage/emulated/0/maps/a.zip, while uploadUrl maps
     * gives /storage/emulated/0/mapsa.zip.
     */
    private String getLocalPath(ResourceBean.ListDTO.CompanyMailMapLogsDTO item) {
        if (item == null || item.getUploadUrl() == null || item.getName() == null) return "";
        File base = Environment.getExternalStorageDirectory();
        String path = base.getAbsolutePath()
                + "/" + item.getUploadUrl() + item.getName();
        // The canonical comparison resolves .. segments and returns empty unless the result lies
        // strictly below the storage root, so an uploadUrl of ../x/ yields empty, as does an
        // IOException; convert treats empty as nothing to download.
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            if (!targetPath.startsWith(basePath + File.separator)) return "";
        } catch (IOException e) {
            return "";
        }
        // The non-canonical string is returned, so preference keys and the .temp name are built
        // from this exact form.
        return path;
    }

    /**
     * 文件是否存在判断
     */
    private boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * 启动下载任务并返回下载ID
     *
     * @param pathUrl 下载url
     * @param pathFile 文件地址 filePath
     */
    private int startDownload(ProgressBar pBar, String pathUrl, String pathFile, LinearLayout llProber,
                              TextView tvTimes, ImageView imgNoticeFly, ImageView img_restart_download,
                              TextView tv_alar_fial,String typeList) {
        // Every call builds and starts a new task. Callers store the int returned by start() on
        // the item, and handlePauseResume later passes it to FileDownloader.getImpl().pause(...).
        BaseDownloadTask task = createDownloadTask(
                pBar
                , pathUrl
                , pathFile
                , llProber
                , tvTimes
                , imgNoticeFly
                , img_restart_download
                , tv_alar_fial
                , typeList
        );
        int downloadId = task.start();// 启动任务
        return downloadId;

    }

    /**
     * 创建下载任务配置
     */
    private BaseDownloadTask createDownloadTask(
            ProgressBar pBar
            , String pathUrl
            , String pathFile
            , LinearLayout llProber
            , TextView tvTimes
            , ImageView imgNoticeFly
            , ImageView img_restart_download
            , TextView tv_alar_fial
            , String typeList) {
        // Only completed() goes through this reference; if the adapter has been collected, the
        // time text and the vector callback are skipped while the bar and icon still update.
        WeakReference<AlaremDownLoadAdapter> weakSelf = new WeakReference<>(AlaremDownLoadAdapter.this);
        // setPath with false treats pathFile as the target file rather than a folder. Progress
        // arrives at most 300 times per task and no more than once per 400 ms, and the library
        // retries a failing transfer up to 5 times before error() runs.
        return FileDownloader.getImpl().create(pathUrl)
                .setPath(pathFile, false)
                .setCallbackProgressTimes(300)
                .setCallbackProgressMinInterval(400)
                .setAutoRetryTimes(5)

                .setListener(new FileDownloadLargeFileListener() {
                    // FileDownloader calls warn instead of running when a task for the same URL
                    // and path is already active, for example after a second tap on the left icon
                    // during a download.
                    @Override protected void warn(BaseDownloadTask task) {
                        ToastUtil.getDefault().showToast("该文件正在下载中，请勿重复操作");
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, long sofarBytes, long totalBytes) {
                        // 校验总大小有效性
                        if (totalBytes > 0) {
                            // Because totalBytes is positive here, the test amounts to writing
                            // whenever the stored total differs: a stored 0 with a total of
                            // 3000000 writes, and a stored 3000000 skips. A later rebind uses this
                            // total to turn saved bytes into a percentage.
                            long savedTotal = getTotalFor(pathFile);
                            // 无存储值 / Integer.MAX_VALUE 异常值 → 保存
                            // 总大小不一致 → 更新到SP
                            if (savedTotal <= 0 || savedTotal == Integer.MAX_VALUE
                                    || savedTotal != totalBytes) {
                                saveTotalFor(pathFile, totalBytes);
                            }
                        }

                        // 进度条UI刷新
                        updateProgress(sofarBytes, totalBytes);
                    }
                    // Each callback stores the byte count so that a rebind which finds the .temp
                    // file can redraw the bar; the stored value can trail the real one by up to
                    // one callback interval.
                    @Override
                    protected void progress(BaseDownloadTask task, long sofarBytes, long totalBytes) {
                        // 进度持久化存储
                        saveSofarFor(pathFile, sofarBytes);

                        // UI刷新
                        pBar.setIndeterminate(false);
                        updateProgress(sofarBytes, totalBytes);
                    }

                    // Shows the progress layout and writes the paused label, so the next tap in
                    // handlePauseResume resumes. For example, 750000 of 3000000
                    // bytes gives 25; a non-positive total gives 0.
                    @Override
                    protected void paused(BaseDownloadTask task, long sofarBytes, long totalBytes) {
                        showPausedStateFor(llProber
                                    ,imgNoticeFly
                                    ,img_restart_download
                                    ,tvTimes
                                    ,tv_alar_fial
                        );
                        updateProgress(sofarBytes, totalBytes);
                        int progress = totalBytes > 0 ? (int) (sofarBytes * 100 / totalBytes) : 0;
                        tvTimes.setText(DownloadStatus.PAUSED.label);
                    }

                    // The byte records are left in place, so a rebind that finds the .temp file
                    // still shows the saved progress; the restart button shown by
                    // showFailedStateFor starts a new task.
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        showFailedStateFor(llProber
                                    ,imgNoticeFly
                                    ,img_restart_download
                                    ,tvTimes
                                    ,tv_alar_fial
                        );
                    }

                    // resetDownloadState removes the total, progress and update flag for this
                    // path, so later binds that find the finished file show the completed state
                    // rather than the update label.
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // pathFile = 当前文件的下载路径
                        resetDownloadState(pathFile);

                        pBar.setIndeterminate(false);
                        pBar.setMax(100);
                        pBar.setProgress(100);
                        llProber.setVisibility(View.GONE);
                        AlaremDownLoadAdapter adapter = weakSelf.get();
                        if (adapter != null) {
                            tvTimes.setText(adapter.getCurrentTime());
                            // Only a type name containing 矢量 notifies the listener, and it passes
                            // the finished file's path.
                            if (typeList != null && typeList.contains("矢量") && adapter.listener != null) {
                                adapter.listener.onDownloadComplete(pathFile);
                            }
                        }
                        Glide.with(BaseApplication.getAppContext()).load(R.mipmap.xiazaichenggongs).into(imgNoticeFly);
                    }

                    // Maps bytes to a 0 to 100 bar, so 1500000 of 3000000 gives 50; an unknown or
                    // zero total makes the bar indeterminate instead of dividing by zero.
                    private void updateProgress(long sofarBytes, long totalBytes) {
                        if (totalBytes <= 0) {
                            pBar.setIndeterminate(true);
                            return;
                        }
                        pBar.setIndeterminate(false);
                        pBar.setMax(100);
                        pBar.setProgress((int) (sofarBytes * 100 / totalBytes));
                    }
                });
    }

    // ==================== FileListAdapter 单文件逻辑 ====================
    class FileListAdapter extends BaseQuickAdapter<ResourceBean.ListDTO.CompanyMailMapLogsDTO, BaseViewHolder> {
        /**
         * Each handler this adapter installs captures one row's views and item, and every download
         * it begins goes through the outer startDownload.
         */
        public FileListAdapter(List<ResourceBean.ListDTO.CompanyMailMapLogsDTO> data) {
            super(R.layout.item_vertical_inner, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ResourceBean.ListDTO.CompanyMailMapLogsDTO item) {
            if (item == null) return;

            ProgressBar pBar = holder.getView(R.id.SecondDownLoad_pBarProgress);
            LinearLayout llProber = holder.getView(R.id.ll_prober);
            TextView tvTimes = holder.getView(R.id.tv_times);
            // 左侧的
            ImageView imgNoticeFly = holder.getView(R.id.img_notice_fly);
            // 右侧的
            ImageView imgProStart = holder.getView(R.id.ll_pro_img_start);
            ImageView img_restart_download = holder.getView(R.id.img_restart_download);
            TextView tv_alar_fial = holder.getView(R.id.tv_alar_fial);

            // Holders are recycled, so every view and click listener is reset to the initial look
            // first; without this a row could keep another file's progress, icons or clicks.
            llProber.setVisibility(View.GONE);           // 进度区域隐藏
            img_restart_download.setVisibility(View.GONE);       // 重新下载图标隐藏
            tv_alar_fial.setVisibility(View.GONE);               // 失败文字隐藏
            tvTimes.setVisibility(View.VISIBLE);                 // 时间文字显示

            pBar.setVisibility(View.VISIBLE);                    // 进度条显示
            pBar.setIndeterminate(false);                        // 进度条非无限不明状态
            pBar.setProgress(0);                                 // 进度归零
            imgNoticeFly.setImageResource(R.mipmap.xiazaia);           // 设置下载图标

            imgNoticeFly.setOnClickListener(null);
            imgProStart.setOnClickListener(null);
            img_restart_download.setOnClickListener(null);

            String fileName = item.getName() != null ? item.getName() : "";


            // 显示文件名和格式化后的大小，格式化失败时只显示文件名
            try {
                holder.setText(R.id.tv_alar_message, fileName
                        + "(" + FileSizeFormatter.formatSize(item.getSize()) + ")");
            } catch (Exception e) {
                holder.setText(R.id.tv_alar_message,fileName);
            }


            // The status text starts as the type name, and handlePauseResume treats any text not
            // starting with the downloading label as a start, so the first tap on the right button
            // starts a download.
            holder.setText(R.id.tv_times, item.getTypeName());

            holder.setText(R.id.tv_timestwo, getCurrentTime());

            String pathFile = getLocalPath(item);
            String pathUrl  = item.getDownUrl();
            String typeList = item.getTypeName();
            // Returning here leaves the row with the listeners cleared above, so a file without an
            // acceptable local path or a URL has buttons that do nothing.
            if (TextUtils.isEmpty(pathFile) || TextUtils.isEmpty(pathUrl)) return;

            // 断点续传状态检测：检查.temp文件判断是否有历史下载记录
            String tempFile = pathFile + ".temp";
            // The .temp check comes first, so it wins even when a finished file also exists at the
            // same path.
            if (fileExists(tempFile)) {
                // .temp文件存在，说明曾经下载过且未完成，用"暂停"状态恢复显示
                long sofar = getSofarFor(pathFile);   // 已下载字节数
                long total = getTotalFor(pathFile);    // 文件总大小
                llProber.setVisibility(View.VISIBLE);  // 显示进度条
                tvTimes.setText(DownloadStatus.PAUSED.label);  // 显示"暂停"而非时间

                // 把右侧按钮恢复成"播放"样式（可继续下载）
                Glide.with(BaseApplication.getAppContext()).load(R.mipmap.kaishia).into(imgProStart);

                // 进度条恢复（用已下载字节数/总大小计算百分比）
                if (total > 0 && sofar > 0) {
                    // For example, 750000 saved of 3000000 gives 25; if either record is zero the
                    // bar stays at the 0 set earlier.
                    pBar.setMax(100);
                    pBar.setProgress((int) (sofar * 100 / total));
                }
            } else if (fileExists(pathFile)) {
                // 正文件存在 → 要么已下完，要么下完后服务器有更新
                if (isUpdatedFor(pathFile)) {
                    // 之前检测到远程文件有更新，显示"有更新"状态
                    tvTimes.setText(DownloadStatus.HAS_UPDATE.label);
                } else {
                    // 文件完整且无更新，显示"已完成"
                    pBar.setVisibility(View.GONE);
                    tvTimes.setText(getCurrentTime()); // 显示完成时间
                    Glide.with(BaseApplication.getAppContext()).load(R.mipmap.xiazaichenggongs).into(imgNoticeFly);
                }
            }
            // 无 .temp 也无正文件 → 初始状态，显示默认时间和下载图标，不做改变

            // 左侧大下载图标 - 点击事件
            imgNoticeFly.setOnClickListener(new DownloadClickListener(
                    this,
                    pathFile,
                    pBar,
                    pathUrl,
                    llProber,
                    tvTimes,
                    imgNoticeFly,
                    img_restart_download,
                    tv_alar_fial,
                    typeList,
                    item,
                    imgProStart,
                    fileName
            ));   //  把 holder 内所有控件按照原样传递给点击处理，由外部类的 startDownload 方法启动下载

            // 右侧小按钮 - 暂停/继续
            imgProStart.setOnClickListener(v -> {
                handlePauseResume(
                                tvTimes,
                                item,
                                imgProStart,
                                pBar,
                                pathFile,
                                pathUrl,
                                llProber,
                                imgNoticeFly,
                                img_restart_download,
                                tv_alar_fial,
                                typeList
                                ,v
                );
            });

            // 重新下载按钮
            img_restart_download.setOnClickListener(v -> {
                handleRestart(
                        pBar ,pathFile ,pathUrl ,llProber
                        ,tvTimes ,imgNoticeFly ,img_restart_download ,tv_alar_fial
                        ,typeList ,item ,imgProStart , v
                );
            });
        }

        /**
         * 左侧下载图标点击：本地文件不存在则直接下载，否则检查服务器是否有更新
         */
        void handleDownloadClick(String pathFile,
                                 ProgressBar pBar,
                                 String pathUrl,
                                 LinearLayout llProber,
                                 TextView tvTimes,
                                 ImageView imgNoticeFly,
                                 ImageView img_restart_download,
                                 TextView tv_alar_fial,
                                 String typeList,
                                 ResourceBean.ListDTO.CompanyMailMapLogsDTO item,
                                 ImageView imgProStart,
                                 String fileName,
                                 View v) {
            // Only the finished file counts here: with just a .temp file this starts a task for
            // the same URL and path, and the returned id goes on the item so the pause button can
            // stop it. With a finished file, the checker's result code later reaches
            // checkForUpdate through UpdateCheckCallback.
            if (!fileExists(pathFile)) {
                int downloadId = startDownload(pBar, pathUrl, pathFile
                        , llProber, tvTimes, imgNoticeFly, img_restart_download, tv_alar_fial, typeList);
                item.setDownloadId(downloadId);
                llProber.setVisibility(View.VISIBLE);
                tvTimes.setText(DownloadStatus.DOWNLOADING.label);
                Glide.with(BaseApplication.getAppContext()).load(R.mipmap.zantinga).into(imgProStart);
            } else {
                RemoteFileChecker.checkRemoteSize(pathUrl, pathFile, new UpdateCheckCallback(this, pathFile,
                        imgNoticeFly, tvTimes, fileName, pBar, pathUrl, llProber, img_restart_download,
                        tv_alar_fial, typeList, item, imgProStart));
            }
        }

        /**
         * 右侧按钮（暂停/继续）处理
         */
        private void handlePauseResume(TextView tvTimes
                , ResourceBean.ListDTO.CompanyMailMapLogsDTO item
                , ImageView imgProStart
                , ProgressBar pBar
                , String pathFile
                , String pathUrl
                , LinearLayout llProber
                , ImageView imgNoticeFly
                , ImageView img_restart_download
                , TextView tv_alar_fial
                , String typeList
                , View v
        ) {
            // 判断当前文本是"下载中xx%"还是"暂停"
            String currentStatus = tvTimes.getText().toString();
            // The status text is the only pause/resume state. Text starting with the downloading
            // label pauses the stored task id; any other text, such as the pause label, the type
            // name or a completion time, starts a new task and stores its id.
            if (currentStatus.startsWith(DownloadStatus.DOWNLOADING.label)) {
                // 当前下载中 → 点击暂停
                FileDownloader.getImpl().pause(item.getDownloadId());  // 暂停下载任务
                tvTimes.setText(DownloadStatus.PAUSED.label);         // 显示"暂停"而非"下载中xx%"
                Glide.with(BaseApplication.getAppContext()).load(R.mipmap.kaishia).into(imgProStart);  // 图标变为播放（继续）
            } else {
                // 暂停状态 → 点击继续下载
                int downloadId = startDownload(pBar, pathUrl, pathFile
                        , llProber, tvTimes, imgNoticeFly, img_restart_download, tv_alar_fial, typeList);
                item.setDownloadId(downloadId);               // 重新设置下载ID
                tvTimes.setText(DownloadStatus.DOWNLOADING.label);  // 文字先显示"下载中"，后台会更新成百分比
                Glide.with(BaseApplication.getAppContext()).load(R.mipmap.zantinga).into(imgProStart);  // 图标变为暂停
            }
        }

        /**
         * 重新下载按钮处理
         */
        private void handleRestart(
                ProgressBar pBar
                ,String pathFile
                ,String pathUrl
                ,LinearLayout llProber
                ,TextView tvTimes
                ,ImageView imgNoticeFly
                ,ImageView img_restart_download
                ,TextView tv_alar_fial
                ,String typeList
                ,ResourceBean.ListDTO.CompanyMailMapLogsDTO item
                ,ImageView imgProStart
                ,View v){

            // Starts a new task first, then undoes each view change that showFailedStateFor makes,
            // including showing the status text again.
            int downloadId = startDownload(pBar, pathUrl, pathFile
                    , llProber, tvTimes, imgNoticeFly, img_restart_download, tv_alar_fial,typeList);
            item.setDownloadId(downloadId);


            tv_alar_fial.setVisibility(View.GONE); // 隐藏失败文字
            Glide.with(BaseApplication.getAppContext()).load(R.mipmap.xiazaia).into(imgNoticeFly);  // 左侧恢复下载图标
            llProber.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.getAppContext()).load(R.mipmap.zantinga).into(imgProStart);

            img_restart_download.setVisibility(View.GONE);    // 重新下载按钮隐藏
            tvTimes.setVisibility(View.VISIBLE); // 状态文字（"下载中xx%"区域）重新出现
            tvTimes.setText(DownloadStatus.DOWNLOADING.label); // 先显示"下载中"
        }

        /**
         * result is the code RemoteFileChecker hands to UpdateCheckCallback.onResult for this row.
         */
        void checkForUpdate(String pathFile,
                            ImageView iconView,
                            TextView statusView,
                            String fileName,
                            ProgressBar progressBar,
                            String downloadUrl,
                            LinearLayout progressContainer,
                            ImageView backupIcon,
                            TextView versionInfo,
                            String typeList,
                            ResourceBean.ListDTO.CompanyMailMapLogsDTO item,
                            ImageView actionIcon,
                            int result) {
            // 0=已是最新版本→Toast提示
            // 1=服务器有更新→弹窗确认
            // 其他=网络不可用→提示
            if (result == 0) {
                ToastUtil.getDefault().showToast("当前文件已是最新版本，无需重新下载！");

                return;
            } else if (result == 1) {
                // The flag is saved before the dialog, so even after Cancel later binds show the
                // update label until startDownloadTask clears it or a download completes.
                markUpdatedFor(pathFile);
                Glide.with(BaseApplication.getAppContext()).load(R.mipmap.xiazaia).into(iconView);
                statusView.setText(DownloadStatus.HAS_UPDATE.label);
                ConfirmDialog.newBuilder(AlaremDownLoadAdapter.this.context).setTitle("更新提示").setMessage("本地已存在文件 " + fileName + "，检测到服务器版本有更新，是否覆盖下载？").setPositiveText("更新").setNegativeText("取消").setPositiveListener(() -> {
                    startDownloadTask(pathFile, progressBar, downloadUrl, progressContainer, statusView, iconView, backupIcon, versionInfo, typeList, item, actionIcon);
                }).createAndShow();
                return;
            }
            ToastUtil.getDefault().showToast("网络不可用，无法检查更新");
        }

        private void startDownloadTask(String pathFile,
                                       ProgressBar progressBar,
                                       String downloadUrl,
                                       LinearLayout progressContainer,
                                       TextView statusView,
                                       ImageView iconView,
                                       ImageView backupIcon,
                                       TextView versionInfo,
                                       String typeList,
                                       ResourceBean.ListDTO.CompanyMailMapLogsDTO item,
                                       ImageView actionIcon) {
            // Clearing the flag and deleting the existing file before the new task means a rebind
            // during the download no longer sees a finished file or the update label for this
            // path.
            clearUpdateFlagFor(pathFile);
            File staleFile = new File(pathFile);
            staleFile.delete();
            int downloadId = startDownload(progressBar, downloadUrl, pathFile
                    , progressContainer, statusView, iconView, backupIcon, versionInfo, typeList);
            item.setDownloadId(downloadId);
            progressContainer.setVisibility(View.VISIBLE);
            statusView.setText(DownloadStatus.DOWNLOADING.label);
            Glide.with(BaseApplication.getAppContext()).load(R.mipmap.zantinga).into(actionIcon);
        }
    }

    /**
     * Called from completed() with the finished file path, only for vector types and only while
     * the adapter is still reachable through the weak reference.
     */
    public interface DownloadCompleteListener {
        void onDownloadComplete(String filePath);
    }
    /**
     * Replaces any earlier listener; passing null stops notifications, since completed() checks
     * for null.
     */
    public void setOnVectorDownloadCompleteListener(DownloadCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * 更新失败状态显示(左侧的)
     */
    private void showFailedStateFor(LinearLayout llProber
            ,ImageView imgNoticeFly
            ,ImageView img_restart_download
            ,TextView tvTimes
            ,TextView tv_alar_fial){// 底部的失败文字

        // The status text is hidden as well but keeps its text, so handleRestart must make it
        // visible again.
        llProber.setVisibility(View.GONE);         // 隐藏进度条容器
        Glide.with(BaseApplication.getAppContext()).load(R.mipmap.xiazaishibai).into(imgNoticeFly); // 显示下载失败图标
        tv_alar_fial.setVisibility(View.VISIBLE);  // 显示"下载失败"文字
        tvTimes.setVisibility(View.GONE);          // 隐藏时间（失败后不显示时间）
        img_restart_download.setVisibility(View.VISIBLE);          // 显示重新下载按钮
    }

    /**
     * 更新下载中状态显示(左侧的)
     */
    private void showPausedStateFor(LinearLayout llProber
            ,ImageView imgNoticeFly
            ,ImageView img_restart_download
            ,TextView tvTimes
            ,TextView tv_alar_fial){
        // Restores the normal row look after a pause by hiding any failed-state views and showing
        // the status text; paused() then writes the pause label into it.
        img_restart_download.setVisibility(View.GONE);       // 重新下载图标隐藏

        llProber.setVisibility(View.VISIBLE);      // 显示进度条
        Glide.with(BaseApplication.getAppContext()).load(R.mipmap.xiazaia).into(imgNoticeFly); // 左侧恢复下载图标
        tv_alar_fial.setVisibility(View.GONE);     // 失败文字隐藏
        tvTimes.setVisibility(View.VISIBLE);  // 显示状态文字
    }



    /**
     * 强制清除所有下载相关状态
     * */
    static void resetDownloadState(String path){
        // Used by completed() to drop every record for the path; files on disk are not touched.
        clearRecords(path);                       // 删除所有数据
    }


    /**
     * 清除文件更新标记
     */
     private static void clearUpdateFlagFor(String filePath){
        clearUpdateFlag(filePath);
    }
    private static void clearUpdateFlag(String filePath) {
        // Keys are a prefix plus the full local path, for example
        // update_/storage/emulated/0/maps/a.zip, so the same file under another path has separate
        // records.
        getPrefs().edit().remove("update_" + filePath).apply();
    }

    /**
     * 是否存在文件有更新（服务器版本比本地新）的标记
     */
      static boolean isUpdatedFor(String filePath){
        return isUpdated(filePath);
    }
    private static boolean isUpdated(String filePath) {
        // A missing key reads as false, so a path never checked shows as completed when its file
        // exists.
        return getPrefs().getBoolean("update_" + filePath, false);
    }

    /**
     * 获取已下载的文件进度字节数
     */
      static long getSofarFor(String filePath){
        return getSofarBytes(filePath);
    }
    private static long getSofarBytes(String filePath) {
        // A missing record reads as 0, which convert treats as no progress to draw.
        return getPrefs().getLong("sofar_" + filePath, 0);
    }

    /**
     * 获取已保存的文件总大小
     */
      static long getTotalFor(String filePath){
        return getTotalBytes(filePath);
    }
    private static long getTotalBytes(String filePath) {
        return getPrefs().getLong("total_" + filePath, 0);
    }

    /**
     * 保存"服务器有更新"的标记
     */
      static void markUpdatedFor(String filePath){
       markUpdated(filePath);
    }
    private static void markUpdated(String filePath) {
        getPrefs().edit().putBoolean("update_" + filePath, true).apply();
    }

    /**
     * 保存"已下载的文件进度"
     */
      static void saveSofarFor(String filePath,long sofarBytes){
        saveSofarBytes(filePath,sofarBytes);
    }
    private static void saveSofarBytes(String filePath, long sofarBytes) {
        // apply() writes to disk in the background, but the in-memory store changes at once, so an
        // immediate read returns the new value.
        getPrefs().edit().putLong("sofar_" + filePath, sofarBytes).apply();
    }


    /**
     * 保存文件总大小
     */
    static void saveTotalFor(String filePath, long totalBytes){
        saveTotalBytes(filePath,totalBytes);
    }
    private static void saveTotalBytes(String filePath, long totalBytes) {
        // 校验总大小有效性，拒绝保存无效值
        if (totalBytes <= 0) return;
        getPrefs().edit().putLong("total_" + filePath, totalBytes).apply();
    }

    /**
     * 删除所有下载相关的标记
     */
    private static void clearRecords(String filePath) {
        // Removes all three keys in one edit so they disappear together.
        getPrefs().edit()
                .remove("total_" + filePath)
                .remove("sofar_" + filePath)
                .remove("update_" + filePath)
                .apply();
    }

    /**
     * 按用户区分的下载状态存储
     * @return 用户配置
     */
    private static SharedPreferences getPrefs() {
        // The store name is download_state_ plus the current userId preference, so each user id
        // has its own records and switching user hides the previous user's progress and update
        // flags.
        String userId = UserPrefs.getPref("userId", "default");
        return BaseApplication.getAppContext().getSharedPreferences("download_state_" + userId, Context.MODE_PRIVATE);
    }
    private static void toggleList(List<ResourceBean.ListDTO.CompanyMailMapLogsDTO> logs, RecyclerView rvItem, View v) {
        // A null or empty list only shows a toast; otherwise each tap flips the nested list
        // between shown and hidden.
        if (logs == null || logs.isEmpty()) {
            ToastUtil.getDefault().showToast("暂无数据");
        } else {
            rvItem.setVisibility(rvItem.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }



}
