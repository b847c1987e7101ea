/*
 * Renders a check sheet as a vertical list of sections. Each section is bound in a
 * HeaderViewHolder whose own RecyclerView lists that section's content items through
 * ContentAdapter, and each content item may show a grid of pictures through PicAdapter. The outer
 * items list is the shared state: setAllChecked, the checkbox listeners in ContentAdapter and the
 * submit dialog all read or write the same CheckSheetDetailBean objects. Only the first section
 * can show the cover image and attention text, and only the last shows the submit button. Images
 * load from their URLs when NetworkManager reports a network, otherwise from JPEG files under
 * external storage.
 */
package checksheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilator.beans.CheckSheetBean;
import com.brilator.beans.CheckSheetDetailBean;
import com.brilator.utils.DensityUtils2;
import com.brilator.utils.NetworkManager;
import com.brilator.utils.StringUtils;
import com.brilator.views.diapopu.CheekSheetSignatureDialog;
import com.brilator.views.sanhu.R;

import java.io.File;
import java.util.List;

import files.FileOpener;

/**
 * 说明：自定义支持多个类型item的adapter
 */
public class CheckSheetAdapter2 extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Section list, shared with every ContentAdapter. Checkbox changes are written back into it by
     * section index and item position, so replacing or reordering it while rows are bound changes
     * which bean a listener updates.
     */
    private List<CheckSheetDetailBean> items;
    private Context context;
    /**
     * Must be non-null, because the constructor reads its cover URL; it also supplies the
     * attention text and is handed to the signature dialog.
     */
    private CheckSheetBean sheet;
    /**
     * Recreated on each submit click, so it holds only the most recently opened dialog.
     */
    CheekSheetSignatureDialog signatureDialog;
    /**
     * Read once in the constructor, so later changes to the sheet's cover URL are not picked up by
     * this adapter.
     */
    private String coverUrl;

    public CheckSheetAdapter2(Context context, List<CheckSheetDetailBean> items,CheckSheetBean sheet) {
        this.context = context;
        this.items = items;
        this.sheet = sheet;
        coverUrl = sheet.getCoverUrl();
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores this value and inflates the same layout for every type, but
        // RecyclerView still keeps separate recycle pools per returned type.
        return items.get(position).getHeadertype();
    }

    /**
     * 全选 或者 全部取消
     */
    public void setAllChecked(boolean isAllChecked) {
        // Both branches write the same flag to every content item of every section, including type
        // 2 items that show no checkbox; sections whose content list is null are skipped. Example:
        // sections with 3 and 2 items and true gives check = 1 on all five.
        if (isAllChecked) {
            for (CheckSheetDetailBean sectionBean : items) {
                if (sectionBean.getContentItems() == null) continue;
                for (CheckSheetDetailBean.ContentItemsBean contentItemsBean : sectionBean.getContentItems()) {
                    contentItemsBean.setCheck(1);
                }
            }
        } else {
            for (CheckSheetDetailBean sectionBean : items) {
                if (sectionBean.getContentItems() == null) continue;
                for (CheckSheetDetailBean.ContentItemsBean contentItemsBean : sectionBean.getContentItems()) {
                    contentItemsBean.setCheck(0);
                }
            }
        }
        // A full refresh is needed because the checkbox state is shown by nested adapters;
        // rebinding each section builds a fresh ContentAdapter that reads the new flags.
        notifyDataSetChanged();
    }


    /**
     * Views of one section row: cover and attention text (first row only), title, submit button
     * (last row only) and the nested list of content items.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder{
        private ImageView headerImage; // 封面图片
        private TextView headerContent; // 注意事项
        private TextView submitText;
        private TextView titleText;
        private RecyclerView detailRecycler;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.iv_header);
            headerContent = itemView.findViewById(R.id.tv_header_content);
            submitText = itemView.findViewById(R.id.tv_submit);
            titleText = itemView.findViewById(R.id.tv_check_sheet_title);
            detailRecycler = itemView.findViewById(R.id.rv_checksheet_detail_more);
        }
    }

    /**
     * Replaces the list without copying it; checkbox listeners resolve their beans against
     * whatever list this field holds when they fire.
     */
    public void setItems(List<CheckSheetDetailBean> items1) {
        this.items = items1;
        notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) { // 抬头样式
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
            headerViewHolder.titleText.setText(items.get(position).getTitle());
            // Color.parseColor throws IllegalArgumentException if the section's color string is
            // not a form it accepts, such as "#RRGGBB".
            headerViewHolder.titleText.setTextColor(Color.parseColor(items.get(position).getColor()));

            // Holders are recycled across positions, so every row other than the first hides the
            // cover and attention text explicitly instead of relying on the layout's defaults.
            if (position == 0) { // 第一个item设置图片与提交按钮的显示

                 if(StringUtils.isNotEmpty(coverUrl)){ // 有值图片  网络是否可用 显示不可用 图片

                     if (NetworkManager.isNetworkAvailable()){ // 可用
                         headerViewHolder.headerImage.setVisibility(View.VISIBLE);
                         headerViewHolder.headerContent.setVisibility(View.VISIBLE);
                         headerViewHolder.headerContent.setText(sheet.getAttention()); // 注意事项
                         Glide.with(context).load(coverUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(headerViewHolder.headerImage);

                     } else{ // 不可用  展示
                         // The offline file name is the part of the URL after its last "=" plus
                         // ".jpg": a URL ending "?id=abc" gives <external
                         // storage>/efb/sheet/abc.jpg. A URL with no "=" gives lastIndexOf -1, so
                         // the whole URL becomes the name.
                         String myPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/efb/sheet/" + coverUrl.substring(coverUrl.lastIndexOf("=") + 1) + ".jpg";
                         if(StringUtils.isNotEmpty(myPath)){
                             File file = new File(myPath);
                             // With no cached file offline, both the image and the attention text
                             // are hidden, so the attention text is only ever shown together with
                             // a cover image.
                             if(file.exists()){
                                 headerViewHolder.headerImage.setVisibility(View.VISIBLE);
                                 headerViewHolder.headerContent.setVisibility(View.VISIBLE);
                                 headerViewHolder.headerContent.setText(sheet.getAttention()); // 注意事项
                                 Glide.with(context).load(new File(myPath)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(headerViewHolder.headerImage);
                             } else{
                                 headerViewHolder.headerImage.setVisibility(View.GONE);
                                 headerViewHolder.headerContent.setVisibility(View.GONE);
                             }
                         } else{
                             headerViewHolder.headerImage.setVisibility(View.GONE);
                             headerViewHolder.headerContent.setVisibility(View.GONE);
                         }
                     }

                 } else{// 图片为空
                     headerViewHolder.headerImage.setVisibility(View.GONE);
                     headerViewHolder.headerContent.setVisibility(View.GONE);
                 }
                headerViewHolder.submitText.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.submitText.setVisibility(View.GONE);
                headerViewHolder.headerImage.setVisibility(View.GONE);
                headerViewHolder.headerContent.setVisibility(View.GONE);
            }
            // This check overrides the submit visibility set above, so the result depends only on
            // being last: in a one-section list row 0 shows the button, in a three-section list
            // only row 2 does.
            if (position == items.size() - 1) {
                headerViewHolder.submitText.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.submitText.setVisibility(View.GONE);
            }

            // The dialog receives the live section list and sheet, so it sees the check flags as
            // they are at the moment of the click.
            headerViewHolder.submitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signatureDialog = new CheekSheetSignatureDialog(context,items,sheet);
                    signatureDialog.show();
                }
            });

            if (this.items != null && this.items.size() > 0) {
                // A new ContentAdapter is built on every bind, carrying this row's position as
                // sectionIndex so its checkbox listeners can reach the matching bean in the outer
                // list. A null content list is counted as zero rows there.
                ContentAdapter contentAdapter = new ContentAdapter(this.context, items.get(position).getContentItems(), position);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                headerViewHolder.detailRecycler.setLayoutManager(manager );
                manager.setOrientation(RecyclerView.VERTICAL);
                headerViewHolder.detailRecycler.setAdapter(contentAdapter);
                // 设置动画
                headerViewHolder.detailRecycler.setItemAnimator(new DefaultItemAnimator());
            }
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // viewType is not consulted; every section uses the same row layout.
            View item = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_checksheet_detail, parent, false);
            return new HeaderViewHolder(item);
    }

    /**
     * Lists the content items of one section, built from that section's getContentItems result
     * together with the section's index in the outer list.
     */
    public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<CheckSheetDetailBean.ContentItemsBean> items;
        private Context context;
        private int sectionIndex;

        public ContentAdapter(Context context, List<CheckSheetDetailBean.ContentItemsBean> items,int index) {
            this.items = items;
            this.context = context;
            this.sectionIndex = index;
        }

        @Override
        public int getItemCount() {
            // A null content list yields no rows, so such a section shows only its title.
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 selects the checkbox layout and type 2 the text layout in onCreateViewHolder.
            return items.get(position).getType();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,@SuppressLint("RecyclerView") int position) {
            if (holder instanceof CheckedViewHolder) { // 带复选框的类型
                CheckedViewHolder subViewHloder = (CheckedViewHolder) holder;
                // 设置监听事件
                subViewHloder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The flag is set both through the outer list, by section index and
                        // position, and through this adapter's own list, so it is stored even if
                        // the two lookups reach different objects.
                        CheckSheetDetailBean.ContentItemsBean bean1 = CheckSheetAdapter2.this.items.get(sectionIndex).getContentItems().get(position);
                        bean1.setCheck(isChecked ? 1 : 0);
                        items.get(position).setCheck(isChecked ? 1 : 0);
                    }
                });
                subViewHloder.checkBox.setChecked(items.get(position).getCheck() == 1);
                subViewHloder.bodyText.setText(items.get(position).getBody());
                subViewHloder.subjectText.setText(items.get(position).getSubject());
                subViewHloder.subjectText.setTextColor(Color.parseColor(items.get(position).getColorOne()));
                subViewHloder.bodyText.setTextColor(Color.parseColor(items.get(position).getColorTwo()));
                // 图片列表显示
                if (StringUtils.isNotEmpty(items.get(position).getItemPicVos())){

                    subViewHloder.picRecycler.setVisibility(View.VISIBLE);
                    // String.split drops trailing empty strings, so "a,b," gives two URLs, while
                    // ",a" gives an empty first entry, which sends this row to the else branch and
                    // removes the grid's adapter.
                    String[] picPaths = items.get(position).getItemPicVos().split(",");
                    if(picPaths.length > 0 && StringUtils.isNotEmpty(picPaths[0])){
                        PicAdapter pintuanListAdapter = new PicAdapter(CheckSheetAdapter2.this.context,items.get(position).getItemPicVos().split(","));
                        // GridLayoutManager extends LinearLayoutManager; with 3 spans, four URLs
                        // fill two rows of 3 and 1.
                        LinearLayoutManager linearLayoutManager = new GridLayoutManager(CheckSheetAdapter2.this.context, 3);
                        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                        // 5 dp converted to pixels for the current screen density.
                        int spacing = DensityUtils2.dp2px(CheckSheetAdapter2.this.context,5.0F);
                        // Holders are recycled, so the decoration is added only when none exists;
                        // rebinding would otherwise stack another offset each time.
                        if (subViewHloder.picRecycler.getItemDecorationCount() == 0) {
                            subViewHloder.picRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                                @Override
                                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                    super.getItemOffsets(outRect, view, parent, state);
                                    // Each cell gets the spacing on its top and left sides only.
                                    outRect.set(spacing, spacing, 0, 0);
                                }
                            });
                        }

                        subViewHloder.picRecycler.setLayoutManager(linearLayoutManager);
                        subViewHloder.picRecycler.setAdapter(pintuanListAdapter);
                        subViewHloder.picRecycler.setItemAnimator(new DefaultItemAnimator());
                    } else {
                        subViewHloder.picRecycler.setAdapter(null);
                    }

                } else{
                    // Without pictures the grid is hidden; its previous adapter is left attached.
                    subViewHloder.picRecycler.setVisibility(View.GONE);
                }


            } else if (holder instanceof TextViewHolder) { // 不带复选框的类型
                // Text rows have no checkbox, so their check flag is never shown or edited here.
                TextViewHolder contentViewHolder = (TextViewHolder) holder;
                contentViewHolder.subjectText.setText(items.get(position).getSubject());
                contentViewHolder.subjectText.setTextColor(Color.parseColor(items.get(position).getColorOne()));
                contentViewHolder.bodyText.setText(items.get(position).getBody());
                contentViewHolder.bodyText.setTextColor(Color.parseColor(items.get(position).getColorTwo()));
                // Alignment strings are compared as "center" and "right"; any other value,
                // including null, falls back to left, and calling equals on the literal keeps null
                // from throwing.
                if ("center".equals(items.get(position).getSubjectDirection())) {
                    int centre = Gravity.CENTER;
                    contentViewHolder.subjectText.setGravity(centre);
                } else if ("right".equals(items.get(position).getSubjectDirection())) {
                    int right = Gravity.RIGHT;
                    contentViewHolder.subjectText.setGravity(right);
                } else {
                    int left = Gravity.LEFT;
                    contentViewHolder.subjectText.setGravity(left);
                }

                // Body alignment follows the same three-way rule as the subject, independently of
                // it.
                if ("center".equals(items.get(position).getBodyDirection())) {
                    int centre = Gravity.CENTER;
                    contentViewHolder.bodyText.setGravity(centre);
                } else if ("right".equals(items.get(position).getBodyDirection())) {
                    int right = Gravity.RIGHT;
                    contentViewHolder.bodyText.setGravity(right);
                } else {
                    int left = Gravity.LEFT;
                    contentViewHolder.bodyText.setGravity(left);
                }

                // 图片列表显示
                if (StringUtils.isNotEmpty(items.get(position).getItemPicVos())){
                    contentViewHolder.picRecycler.setVisibility(View.VISIBLE);
                    // Unlike the checked branch there is no test on the first entry, so ",a" gives
                    // a blank first cell, which PicAdapter shows as the error image.
                    PicAdapter pintuanListAdapter = new PicAdapter(CheckSheetAdapter2.this.context,items.get(position).getItemPicVos().split(","));
                    // Six spans here: seven URLs give rows of 6 and 1.
                    LinearLayoutManager linearLayoutManager = new GridLayoutManager(CheckSheetAdapter2.this.context, 6);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    int spacing = DensityUtils2.dp2px(CheckSheetAdapter2.this.context,5.0F);
                    // Same once-only decoration rule as for checked rows.
                    if (contentViewHolder.picRecycler.getItemDecorationCount() == 0) {
                        contentViewHolder.picRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.set(spacing, spacing, 0, 0);
                            }
                        });
                    }
                    contentViewHolder.picRecycler.setLayoutManager(linearLayoutManager);
                    contentViewHolder.picRecycler.setAdapter(pintuanListAdapter);
                    contentViewHolder.picRecycler.setItemAnimator(new DefaultItemAnimator());

                } else{
                    contentViewHolder.picRecycler.setVisibility(View.GONE);
                }

            }
        }

        @Override
        public  RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 maps to the checkbox layout and type 2 to the text layout.
            if (viewType == 1) {
                View item = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_check_sheet_detail_checked, parent, false);
                return new CheckedViewHolder(item);
            } else if (viewType == 2) {
                View item = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_check_sheet_detail_text, parent, false);
                return new TextViewHolder(item);
            } else {
                return null;
            }
        }

        /**
         * 图片列表
         */
        public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicViewHolder> {
            private Context context;
            /**
             * One entry per grid cell, taken from the split picture string; entries may be empty
             * or blank.
             */
            private String[] urls;

            public PicAdapter(Context context, String[] urls) {
                this.context = context;
                this.urls = urls;

            }

            /**
             * Holds the single image view of one picture cell.
             */
            public class PicViewHolder extends RecyclerView.ViewHolder {
                private ImageView imageView;

                public PicViewHolder(View itemView) {
                    super(itemView);
                    imageView = itemView.findViewById(R.id.iv_spcial_detail);
                }
            }

            @Override
            public void onBindViewHolder(PicViewHolder holder, int position) {
                // Null or blank entries (isBlank also counts whitespace-only strings) show the
                // error drawable and get no click listener.
                if (urls[position] == null || urls[position].isBlank()) {
                    holder.imageView.setImageResource(R.drawable.errorimg);
                } else {
                    // Online the URL is loaded directly; offline the picture is looked up as a
                    // local file.
                    if (NetworkManager.isNetworkAvailable()) {
                        Glide.with(context).load(urls[position]).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.imageView);
                    } else {
                        // Same naming rule as the offline cover: the text after the URL's last "="
                        // plus ".jpg" under external storage.
                        String myPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/efb/sheet/" + urls[position].substring(urls[position].lastIndexOf("=") + 1) + ".jpg";
                        if(StringUtils.isNotEmpty(urls[position])){
                            // The offline load shows a placeholder and bypasses both Glide's
                            // memory and disk caches, so the file is read again on every bind.
                            Glide.with(context).load(new File(myPath)).placeholder(R.mipmap.new_board_grid).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView);
                        }
                    }

                    // The click uses the position captured at bind time.
                    holder.imageView.setOnClickListener(view -> {
                        saveImage(position,view);
                    });
                }
            }

            /**
             * Hands the picture's URL to FileOpener with a file name made from the current time in
             * milliseconds plus ".png" and the app's FileProvider authority. The context is cast
             * to FragmentActivity, so a click throws ClassCastException if the adapter was built
             * with any other kind of context.
             */
            private void saveImage(int position,View view) {

                FileOpener.open((FragmentActivity)context,urls[position], System.currentTimeMillis() + ".png", "com.brilator.views.sanhu.fileprovider",null);
            }

            @Override
            public int getItemCount() {
                // One cell per split entry, blank ones included.
                return urls.length;
            }


            @Override
            public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_spcial_detail_pic, parent, false);
                return new PicViewHolder(item);
            }

        }

        /**
         * Holder for type 2 rows: subject, body and a six-column picture grid, without a checkbox.
         */
        public class TextViewHolder extends RecyclerView.ViewHolder{
            private TextView bodyText; // 内容标题
            private TextView subjectText;
            private RecyclerView picRecycler; // 图片列表

            public TextViewHolder(View itemView) {
                super(itemView);
                bodyText = itemView.findViewById(R.id.tv_body);
                subjectText = itemView.findViewById(R.id.tv_subject);
                picRecycler = itemView.findViewById(R.id.pic_rv_text);
            }
        }

        /**
         * Holder for type 1 rows: the same texts and a three-column picture grid plus the checkbox
         * whose listener is replaced on every bind.
         */
        public class CheckedViewHolder extends RecyclerView.ViewHolder{
            private CheckBox checkBox;
            private TextView bodyText; // 内容标题
            private TextView subjectText;
            private RecyclerView picRecycler; // 图片列表

            public CheckedViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.cb_check_sheet);
                bodyText = itemView.findViewById(R.id.tv_check_body);
                subjectText = itemView.findViewById(R.id.tv_check_sheet_subject);
                picRecycler = itemView.findViewById(R.id.pic_rv_checked);

            }
        }
    }

}
