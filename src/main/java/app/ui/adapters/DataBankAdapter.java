/*
 * Shows data-bank files as a grid, choosing each cover from the file name's extension and opening
 * the file on tap. Image taps open a viewer through ShowImageTask after a 500 ms timer. A PDF
 * opens from a local copy when one exists and a FragmentActivity is found; otherwise it is
 * downloaded from RetrofitClient.ossUrl through DownloadCallback, which hands the saved path to
 * OpenPdfTask. fileNames and displayNames are parallel lists read by index, and the static
 * accessors let those tasks reach them and the context.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.ApkDownloader;
import com.brilator.utils.AppConfig;
import com.brilator.utils.LoadingDialogHelper;
import com.brilator.views.sanhu.R;
import files.FileOpener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class DataBankAdapter extends RecyclerView.Adapter<DataBankAdapter.FileViewHolder> {

    /**
     * Remote names; each is appended to RetrofitClient.ossUrl to fetch the file, and the text
     * after its last dot selects both the cover and the tap action.
     */
    private List<String> fileNames = new ArrayList<>();
    /**
     * Optional labels indexed in step with fileNames; every read checks the size first, so a null
     * or shorter list falls back to no label or to the remote name.
     */
    private List<String> displayNames = new ArrayList<>();
    private Context context;
    private boolean visible = true;
    /**
     * Created on the first image tap and reused, so all previews queue on its single thread.
     */
    private Timer previewTimer;

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public ImageView downloadIcon;
        public RelativeLayout container;
        public TextView nameView;
        public FileViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_image_databank_fol);
            nameView = itemView.findViewById(R.id.tv_databank_fol_book_name);
            coverImage = itemView.findViewById(R.id.im_databank_fol_book);
            downloadIcon = itemView.findViewById(R.id.img_isdownload);
        }
    }

    public DataBankAdapter(Context context) {
        this.context = context;
    }

    /**
     * Package-level accessors for the timer and download tasks, which hold only the adapter.
     */
    static Context getContext(DataBankAdapter adapter) {
        return adapter.context;
    }

    static List<String> getDisplayNames(DataBankAdapter adapter) {
        return adapter.displayNames;
    }

    static List<String> getFileNames(DataBankAdapter adapter) {
        return adapter.fileNames;
    }

    @Override
    public FileViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_data_bank, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FileViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.downloadIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Takes everything after the last dot, e.g. "docs/map.png" gives "png"; a name with no dot
        // yields the whole name (index -1 + 1 = 0) and falls to the default case.
        String extension = fileNames.get(position).substring(fileNames.get(position).lastIndexOf(".") + 1);
        switch (extension) {
            case "doc":
            case "epub":
                 Glide.with(context).load(R.mipmap.wordx).into(holder.coverImage);
                break;
            case "jpg":
            case "jpeg":
            case "pic":
            case "png":
                // Images show themselves as thumbnail, cached on disk, with the empty-data picture
                // while loading and on error; other types get a fixed icon.
                Glide.with(context).load(RetrofitClient.ossUrl + fileNames.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.null_data)
                        .error(R.mipmap.null_data)
                        .into(holder.coverImage);
                break;
            case "pdf":
                Glide.with(context).load(R.mipmap.pdfx).into(holder.coverImage);
                break;
            case "vid":
                Glide.with(context).load(R.mipmap.picturess).into(holder.coverImage);
                break;
            case "txt":
                Glide.with(context).load(R.mipmap.txtx).into(holder.coverImage);
                break;
            case "dir":
                Glide.with(context).load(R.mipmap.wenjianjia_kongx).into(holder.coverImage);
                break;
            default:

                break;
        }
        // The label is set only when displayNames covers this position; otherwise the text is left
        // untouched.
        if (displayNames != null && displayNames.size() > 0 && displayNames.size() > position) {
            holder.nameView.setText(displayNames.get(position));
        }

        //设置点击监听
        holder.container.setOnClickListener(v -> openFile(position,v));
    }

    /**
     * Images open a viewer after a loading dialog and delay, PDFs open locally or download first,
     * doc only shows a loading dialog, and any other extension does nothing.
     */
    private void openFile(int position, View v) {
        String filePath = fileNames.get(position);
        String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
        switch (extension) {

            case "pic":
            case "png":
            case "jpg":
            case "jpeg":
                Dialog dialog = LoadingDialogHelper.createLoadingDialog(context, "加载中...");
                dialog.show();
                // 延迟500毫秒后打开图片预览
                if (previewTimer == null) {
                    // A daemon timer, so a pending preview does not keep the process alive.
                    previewTimer = new Timer(true);
                }
                // ShowImageTask runs on the timer thread after 500 ms, dismisses this dialog and
                // starts the viewer.
                previewTimer.schedule(new ShowImageTask(this, dialog, position), 500L);
                break;
            case "pdf":
                String file;
                // The local copy sits in the 通航 folder under AppConfig.FLIGHT_DATA_DIR, named by
                // the display name when one exists for this position, else by the remote name.
                if(displayNames != null && displayNames.size() > 0 && displayNames.size() > position)
                {
                    file = AppConfig.FLIGHT_DATA_DIR + "通航/" + displayNames.get(position);
                }else {
                    file = AppConfig.FLIGHT_DATA_DIR + "通航/" + fileNames.get(position);
                }
                // Adds .pdf unless the path already contains it, e.g. "manual" becomes
                // "manual.pdf".
                String filePathB = file.contains(".pdf")?file:file+".pdf";
                File getLocalFile = new File(filePathB);
                if (!getLocalFile.exists()){
                    // With no local copy an empty file is created at the target path and control
                    // falls through to the download, which writes into it.
                    com.blankj.utilcode.util.FileUtils.createOrExistsFile(getLocalFile);
                }else{
                    String fileName = displayNames == null || displayNames.size() <= position ? getLocalFile.getName()
                            : displayNames.get(position).contains(".pdf")?displayNames.get(position):displayNames.get(position)+".pdf";
                    // 本地已有文件时，沿上下文链查找可用于打开文件的Activity
                    Context current = context;
                    // Unwraps ContextWrapper layers until a FragmentActivity is found, then opens
                    // the file and returns; if the path is not a regular file or no activity is
                    // reached, the loop ends and the file is downloaded.
                    while (current instanceof ContextWrapper) {
                        if (new File(filePathB).isFile()) {
                            if (current instanceof FragmentActivity) {
                                FragmentActivity activity = (FragmentActivity) current;
                                FileOpener.INSTANCE.openDocument(activity, filePathB, fileName, "com.brilator.views.sanhu.fileprovider", null);
                                return;
                            }
                            current = ((ContextWrapper) current).getBaseContext();
                        }else {
                            break;
                        }
                    }
                }

                Dialog pdfDialog = LoadingDialogHelper.createLoadingDialog(context, "加载中...");
                // The dialog is not shown here; DownloadCallback shows it on the main thread when
                // the download starts.
                ApkDownloader.downloadApk(RetrofitClient.ossUrl+fileNames.get(position).trim(), filePathB, new DownloadCallback(this, pdfDialog, position));

                break;
            case "doc":
                Dialog docDialog = LoadingDialogHelper.createLoadingDialog(context, "加载中...");
                docDialog.show();
                break;
            default:
                break;
        }

    }


    @Override
    public int getItemCount() {
        return fileNames != null && fileNames.size() > 0 ? fileNames.size() : 0;
    }

    /**
     * Keeps the caller's list reference, then redraws all cells.
     */
    public void setFileNames(List<String> fileNames) {
        this.fileNames = fileNames;
        notifyDataSetChanged();
    }
    /**
     * Triggers no redraw, so the badge changes only on cells bound afterwards.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setDisplayNames(List<String> displayName) {
        this.displayNames = displayName;
        notifyDataSetChanged();
    }
}
