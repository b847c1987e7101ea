/*
 * Lists the disposition details of one special treatment. Each row shows the title, a labelled
 * description and a labelled procedure, plus an optional vertical list of pictures handled by
 * PicAdapter. Only the first row also shows the treatment's cover image. Images load from their
 * URL when the network is available. Otherwise they load from a file under external storage in
 * "/efb/special/", whose name is derived from the URL. Rows appear only after setDetails supplies
 * a list.
 */
package app.checksheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.SpecialTreatmentBean;
import com.brilator.entities.eventBus.SpecialDispositionDetail;
import com.brilator.utils.ImageLoader2;
import com.brilator.utils.NetworkManager;
import com.brilator.utils.StringUtils;
import com.brilator.views.sanhu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SpecialDetailAdapter  extends RecyclerView.Adapter<SpecialDetailAdapter.DetailViewHolder> {

    /**
     * Starts empty, so the list shows no rows before setDetails.
     */
    private List<SpecialDispositionDetail> details = new ArrayList<>();

    private Context context;
    private String coverUrl;

    private SpecialTreatmentBean treatment;

    public SpecialDetailAdapter(Context context, SpecialTreatmentBean treatment) {
        this.context = context;
        this.treatment = treatment;
        // The cover URL is read once, here; binding never calls getCoverUrl again.
        this.coverUrl = treatment.getCoverUrl();

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(DetailViewHolder detailViewHolder, @SuppressLint("RecyclerView") int i) {
        // Only position 0 may show the header image. Every other position hides it explicitly,
        // because a holder that showed the header may be recycled to another position.
        if (i == 0) {
            Log.i("SpecialDetail", "我的数据" + coverUrl);
            if (StringUtils.isNotEmpty(coverUrl)) {
                detailViewHolder.headerImage.setVisibility(View.VISIBLE);
                if (NetworkManager.isNetworkAvailable()) {
                    ImageLoader2.Companion.getInstance().loadUrl(detailViewHolder.headerImage, coverUrl);
                } else {
                    // Offline, the file name is the text after the last "=" in the cover URL plus
                    // ".jpg". For example, a URL ending in "?id=abc" gives
                    // ".../efb/special/abc.jpg". With no "=", lastIndexOf returns -1 and the whole
                    // URL is used.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/efb/special/" + coverUrl.substring(coverUrl.lastIndexOf("=") + 1) + ".jpg";
                    if (StringUtils.isNotEmpty(path)) {
                        File file = new File(path);
                        // If the file does not exist, nothing is loaded, but the header stays
                        // visible.
                        if (file.exists()) {
                            ImageLoader2.Companion.getInstance().loadFile(detailViewHolder.headerImage, file);
                        }
                    }
                }
            } else {
                detailViewHolder.headerImage.setVisibility(View.GONE);
            }
        } else {
            Log.i("SpecialDetail", "别的我的数据");
            detailViewHolder.headerImage.setVisibility(View.GONE);
        }
        detailViewHolder.nameView.setText(details.get(i).getTitle());
        detailViewHolder.descriptionView.setText("现象描述:" + details.get(i).getDescription());
        detailViewHolder.programView.setText("处置程序:" + details.get(i).getProgram());
        detailViewHolder.checkSheetItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking an item has no effect.
            }
        });

        // A null or empty picture list clears the nested adapter, so a recycled row does not keep
        // the previous row's pictures. Otherwise a fresh PicAdapter and layout manager are created
        // on every bind.
        if (details.get(i).getPicUrls() != null && details.get(i).getPicUrls().size() > 0) {
            PicAdapter picAdapter = new PicAdapter(context, details.get(i).getPicUrls());
            LinearLayoutManager manager = new LinearLayoutManager(context);
            detailViewHolder.picRecyclerView.setLayoutManager(manager);
            // The orientation is set after the manager is attached. VERTICAL is also
            // LinearLayoutManager's default.
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            detailViewHolder.picRecyclerView.setAdapter(picAdapter);
            detailViewHolder.picRecyclerView.setItemAnimator(new DefaultItemAnimator());

        } else {
            detailViewHolder.picRecyclerView.setAdapter(null);
        }
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_spcial_detail, viewGroup, false);
        return new DetailViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (details != null && details.size() > 0) {
            return details.size();
        } else {
            return 0;
        }

    }

    /**
     * Stores the list by reference and redraws every row, including the header at position 0.
     */
    public void setDetails(List<SpecialDispositionDetail> details) {
        this.details = details;
        notifyDataSetChanged();
    }


    /**
     * An inner class; it uses only its own picture list and no state of the outer adapter.
     */
    public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicViewHolder> {

        private List<SpecialDispositionDetail.PicUrlsBean> picUrls;
        private Context context;

        public PicAdapter(Context context, List<SpecialDispositionDetail.PicUrlsBean> picUrls) {
            this.picUrls = picUrls;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(PicViewHolder picViewHolder, int i) {
            // An empty picture URL skips loading for that position entirely.
            if (StringUtils.isNotEmpty(picUrls.get(i).getPicUrl())) {
                if (NetworkManager.isNetworkAvailable()) {
                    ImageLoader2.Companion.getInstance().loadUrl(picViewHolder.picView, picUrls.get(i).getPicUrl());
                } else {
                    // The offline path is getBase() plus the extension of the picture URL's file
                    // name, as SpecialTreatmentPresenter stores it; no "." gives no extension.
                    String name = picUrls.get(i).getPicUrl().substring(picUrls.get(i).getPicUrl().lastIndexOf('/') + 1);
                    // For example, a picture URL ending in "/p1.png" with base "b7" gives
                    // ".../efb/special/b7.png".
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/efb/special/" + picUrls.get(i).getBase() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                    File file = new File(path);
                    // Unlike the header image, the file is handed to the loader without an
                    // existence check.
                    if (StringUtils.isNotEmpty(path)) {
                        ImageLoader2.Companion.getInstance().loadFile(picViewHolder.picView, file);
                    }
                }
            }
        }

        @Override
        public PicViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_spcial_detail_pic, viewGroup, false);
            return new PicViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // A null picture list gives 0 rows.
            return picUrls == null ? 0 : picUrls.size();
        }

        public class PicViewHolder extends RecyclerView.ViewHolder {
            private ImageView picView;

            public PicViewHolder(View view) {
                super(view);
                picView = (ImageView) view.findViewById(R.id.iv_spcial_detail);
            }
        }
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout checkSheetItem;
        private TextView nameView;
        private ImageView headerImage;
        private RecyclerView picRecyclerView;
        private TextView descriptionView;
        private TextView programView;

        /**
         * All child views are looked up once per holder and reused on every bind.
         */
        public DetailViewHolder(View view) {
            super(view);
            headerImage = (ImageView) view.findViewById(R.id.iv_header);
            checkSheetItem = (RelativeLayout) view.findViewById(R.id.rl_btn_check_sheet_item);
            descriptionView = (TextView) view.findViewById(R.id.tv_data_description);
            nameView = (TextView) view.findViewById(R.id.tv_data_name);
            programView = (TextView) view.findViewById(R.id.tv_data_program);
            picRecyclerView = (RecyclerView) view.findViewById(R.id.pic_rv);
        }
    }

    public void setOnLeftItemClickListener(LeftItemClickListener leftItemClickListener) {
        // The listener is not used.
    }

    public interface LeftItemClickListener {
    }
}
