/*
 * Renders a read-only history view of a submitted check sheet as three levels of nested
 * RecyclerView lists. The outer adapter binds one row per CheckSheetDetailBean, with its title and
 * colour, a cover image and attention text on the first row, and the signature and upload time on
 * the last row. Each row then gets a new ContentAdapter over its content items. ContentAdapter
 * picks a checkbox row or a text row by item type, and either kind of row can hold a grid of
 * pictures bound by PicAdapter. Images come through Glide from the network when NetworkManager
 * reports a connection, and otherwise from a local file named after the end of the URL; all rows
 * share the one UserCheckSheetBean given to the constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilator.beans.CheckSheetDetailBean;
import com.brilator.beans.UserCheckSheetBean;
import com.brilator.utils.StringUtils;
import com.brilator.utils.NetworkManager;
import com.brilator.utils.DensityUtils2;
import com.brilator.views.sanhu.R;

import java.io.File;
import java.util.List;

public class CheckSheetHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Directory the signature image is read from, resolved from the external storage root when the
     * adapter is created; its trailing slash lets the sheet's signature path be appended directly
     * as a file name.
     */
    String signatureDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/efb/signature/";
    private Context context;
    private List<CheckSheetDetailBean> items;
    private UserCheckSheetBean sheet;
    private String coverUrl;

    public CheckSheetHistoryAdapter(Context context, List<CheckSheetDetailBean> items,UserCheckSheetBean sheet) {
        this.context = context;
        this.items = items;
        this.sheet = sheet;
        // The sheet must be non-null because its cover URL is read here; the URL is cached once,
        // so the cover used by every later bind comes from this value rather than from the bean.
        this.coverUrl = sheet.getCoverUrl();
    }

    // Gives the nested adapters access to the outer adapter's context
    static Context getContext(CheckSheetHistoryAdapter adapter) {
        return adapter.context;
    }

    /**
     * Swaps in the new list reference and asks for a full rebind, since no per-item change is
     * known.
     */
    public void setData(List<CheckSheetDetailBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    /**
     * The bean's header type is reported as the view type, but onCreateViewHolder ignores it and
     * always inflates the same header layout; distinct types only keep RecyclerView from sharing
     * recycled holders across them.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getHeadertype();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeaderViewHolder){
            HeaderViewHolder headerHolder = (HeaderViewHolder)holder;
            HeaderViewHolder.getCheckSheetTitle(headerHolder).setText(items.get(position).getTitle());
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // each row bean needs a colour such as "#RRGGBB" here.
            HeaderViewHolder.getCheckSheetTitle(headerHolder).setTextColor(Color.parseColor(items.get(position).getColor()));
            if(position==0){
                // The cover image and attention text can appear only on the first row, and only
                // when the sheet has a non-empty cover URL.
                if(StringUtils.isNotEmpty(this.coverUrl)){
                    if(NetworkManager.isNetworkAvailable()){
                        HeaderViewHolder.getHeaderImage(headerHolder).setVisibility(View.VISIBLE);
                        HeaderViewHolder.getHeaderContent(headerHolder).setVisibility(View.VISIBLE);
                        HeaderViewHolder.getHeaderContent(headerHolder).setText(this.sheet.getAttention());
                        Glide.with(context)
                                .load(this.coverUrl)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(HeaderViewHolder.getHeaderImage(headerHolder));
                    }else {
                        // Offline, the cover is looked up in the local sheet folder under the text
                        // after the last '=' of the URL plus ".jpg"; a URL ending in "?id=abc"
                        // maps to .../efb/sheet/abc.jpg. With no '=' in the URL, lastIndexOf gives
                        // -1, the substring starts at 0 and the whole URL becomes the file name.
                        String path= Environment.getExternalStorageDirectory().getAbsolutePath()+"/efb/sheet/"+coverUrl.substring(coverUrl.lastIndexOf("=")+1)+".jpg";
                        if(StringUtils.isNotEmpty(path)){
                            File file = new File(path);
                            // If the cached cover file is missing, the image and attention text
                            // are hidden rather than left as an empty frame.
                            if(file.exists()){
                                HeaderViewHolder.getHeaderImage(headerHolder).setVisibility(View.VISIBLE);
                                HeaderViewHolder.getHeaderContent(headerHolder).setVisibility(View.VISIBLE);
                                Glide.with(context).load(new File(path)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(HeaderViewHolder.getHeaderImage(headerHolder));
                                HeaderViewHolder.getHeaderContent(headerHolder).setText(this.sheet.getAttention());
                            }else {
                                HeaderViewHolder.getHeaderImage(headerHolder).setVisibility(View.GONE);
                                HeaderViewHolder.getHeaderContent(headerHolder).setVisibility(View.GONE);
                            }
                        }else {
                            HeaderViewHolder.getHeaderImage(headerHolder).setVisibility(View.GONE);
                            HeaderViewHolder.getHeaderContent(headerHolder).setVisibility(View.GONE);
                        }
                    }
                }else {
                    HeaderViewHolder.getHeaderImage(headerHolder).setVisibility(View.GONE);
                    HeaderViewHolder.getHeaderContent(headerHolder).setVisibility(View.GONE);
                }
                HeaderViewHolder.getSubmitTime(headerHolder).setVisibility(View.VISIBLE);
                HeaderViewHolder.getSignatureImage(headerHolder).setVisibility(View.VISIBLE);
                HeaderViewHolder.getSignatureTitle(headerHolder).setVisibility(View.VISIBLE);
            }else {
                HeaderViewHolder.getSignatureImage(headerHolder).setVisibility(View.GONE);
                HeaderViewHolder.getSubmitTime(headerHolder).setVisibility(View.GONE);
                HeaderViewHolder.getHeaderImage(headerHolder).setVisibility(View.GONE);
                HeaderViewHolder.getHeaderContent(headerHolder).setVisibility(View.GONE);
                HeaderViewHolder.getSignatureTitle(headerHolder).setVisibility(View.GONE);
            }
            // This check runs after the first-row block and overrides it, so the signature views
            // depend only on being last: with three rows, row 0 turns them on and then off again
            // because 0 != 2, and only row 2 shows them. With a single row, position 0 is also the
            // last, so that row shows both the cover and the signature.
            if (position==items.size()-1){
                HeaderViewHolder.getSignatureImage(headerHolder).setVisibility(View.VISIBLE);
                HeaderViewHolder.getSubmitTime(headerHolder).setVisibility(View.VISIBLE);
                HeaderViewHolder.getSignatureTitle(headerHolder).setVisibility(View.VISIBLE);
            }else {
                HeaderViewHolder.getSignatureImage(headerHolder).setVisibility(View.GONE);
                HeaderViewHolder.getSubmitTime(headerHolder).setVisibility(View.GONE);
                HeaderViewHolder.getSignatureTitle(headerHolder).setVisibility(View.GONE);
            }
            //签名档
            Glide.with(context)
                    .load(new File(signatureDir+sheet.getSignaturePath()))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(HeaderViewHolder.getSignatureImage(headerHolder));
            // Signature image and upload time are set on every row from the shared sheet, whatever
            // their visibility, so a recycled holder always carries the sheet's values rather than
            // stale ones.
            HeaderViewHolder.getSubmitTime(headerHolder).setText(sheet.getUploadTime());


            if (items != null&& items.size() > 0) {
                // A fresh ContentAdapter and layout manager are built on every bind, so the inner
                // list is rebuilt from this row's content items each time the row is bound; the
                // outer row index is passed along.
                ContentAdapter contentAdapter = new ContentAdapter(context,items.get(position).getContentItems(),position);
                LinearLayoutManager mLayoutManager= new LinearLayoutManager(context);
                HeaderViewHolder.getDetailList(headerHolder).setLayoutManager(mLayoutManager);
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                HeaderViewHolder.getDetailList(headerHolder).setAdapter(contentAdapter);
                HeaderViewHolder.getDetailList(headerHolder).setItemAnimator(new DefaultItemAnimator());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every outer row uses the same layout regardless of viewType, so each holder here is a
        // HeaderViewHolder and the instanceof check in binding always passes.
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checksheet_detail_history, parent, false));
    }

    /**
     * An inner class, so its nested PicAdapter can reach the outer adapter's context through
     * CheckSheetHistoryAdapter.this; a null item list is treated as empty by getItemCount.
     */
    public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<CheckSheetDetailBean.ContentItemsBean> items;
        private Context cx;
        private int position;

        public ContentAdapter(Context cx,List<CheckSheetDetailBean.ContentItemsBean> items,int position) {
            this.items = items;
            this.cx = cx;
            this.position = position;
        }

        @Override
        public int getItemCount() {

            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The item's type selects the row layout in onCreateViewHolder: 1 for a checkbox row,
            // 2 for a text row.
            return  items.get(position).getType();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            if(holder instanceof CheckedViewHolder){
                CheckedViewHolder checked = (CheckedViewHolder) holder;
                // The checkbox mirrors getCheck() == 1, so any other value shows unchecked, and it
                // is made neither focusable nor clickable so a history row cannot be toggled.
                CheckedViewHolder.getCheckBox(checked).setChecked(items.get(position).getCheck() == 1);
                CheckedViewHolder.getCheckBox(checked).setFocusable(false);
                CheckedViewHolder.getCheckBox(checked).setClickable(false);
                CheckedViewHolder.getBodyText(checked).setText(items.get(position).getBody());
                CheckedViewHolder.getSubjectText(checked).setText(items.get(position).getSubject());
                CheckedViewHolder.getSubjectText(checked).setTextColor(Color.parseColor(items.get(position).getColorOne()));
                CheckedViewHolder.getBodyText(checked).setTextColor(Color.parseColor(items.get(position).getColorTwo()));
                // Pictures arrive as one comma-separated string of paths or URLs; an empty string
                // hides the picture grid.
                if (StringUtils.isNotEmpty(items.get(position).getItemPicVos())) {
                    CheckedViewHolder.getPicList(checked).setVisibility(View.VISIBLE);
                    String[] picPaths = items.get(position).getItemPicVos().split(",");
                    // String.split drops trailing empty strings, so "," gives a zero-length array
                    // and ",b" gives an empty first entry; both hide the grid, while "a,b" gives
                    // two pictures.
                    if(picPaths.length > 0 && StringUtils.isNotEmpty(picPaths[0])){
                        PicAdapter picAdapter = new PicAdapter(CheckSheetHistoryAdapter.getContext(CheckSheetHistoryAdapter.this), items.get(position).getItemPicVos().split(","));
                        // GridLayoutManager is a LinearLayoutManager subclass, so it fits this
                        // variable; checkbox rows lay pictures out three to a row.
                        LinearLayoutManager mLayoutManager= new GridLayoutManager(CheckSheetHistoryAdapter.getContext(CheckSheetHistoryAdapter.this), 3);
                        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        // Converts 5 dp to pixels for the gap between picture cells.
                        int padding = DensityUtils2.dipToPx(CheckSheetHistoryAdapter.getContext(CheckSheetHistoryAdapter.this),5.0F);
                        // Holders are rebound when recycled, so the decoration is added only when
                        // the list has none; adding one on every bind would stack offsets and
                        // widen the gaps by another 5 dp each time.
                        if (CheckedViewHolder.getPicList(checked).getItemDecorationCount() == 0) {
                            //第一个参数，一个绘制自定义的Rect部分，告知RecyclerView 去绘制，第二个参数，通过计算Rect的大小，然后表明item view的位置，从而达到正确的偏移视觉效果
                            CheckedViewHolder.getPicList(checked).addItemDecoration(new RecyclerView.ItemDecoration() {
                                @Override
                                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                    super.getItemOffsets(outRect, view, parent, state);
                                    // Each cell is offset on its left and top only, which puts a
                                    // gap before every cell and above every grid row.
                                    outRect.set(padding,padding,0,0);
                                }
                            });
                        }
                        // Layout manager, adapter and animator are replaced on each bind so the
                        // grid shows this item's pictures and not those of the holder's previous
                        // item.
                        CheckedViewHolder.getPicList(checked).setLayoutManager(mLayoutManager);
                        CheckedViewHolder.getPicList(checked).setAdapter(picAdapter);
                        CheckedViewHolder.getPicList(checked).setItemAnimator(new DefaultItemAnimator());
                    }else {
                        CheckedViewHolder.getPicList(checked).setVisibility(View.GONE);
                    }
                }else {
                    CheckedViewHolder.getPicList(checked).setVisibility(View.GONE);
                }


            }else if(holder instanceof TextViewHolder){
                // Text rows show subject and body in their own colours, which must parse like the
                // header colour, plus per-field alignment.
                TextViewHolder text = (TextViewHolder)holder;
                TextViewHolder.getSubjectText(text).setText(items.get(position).getSubject());
                TextViewHolder.getSubjectText(text).setTextColor(Color.parseColor(items.get(position).getColorOne()));
                TextViewHolder.getBodyText(text).setText(items.get(position).getBody());
                TextViewHolder.getBodyText(text).setTextColor(Color.parseColor(items.get(position).getColorTwo()));
                //调整字体对齐方式
                int d1;
                // Directions are compared as "center".equals(...), so a null direction or any
                // value other than "center" or "right" falls back to Gravity.LEFT.
                if("center".equals(items.get(position).getSubjectDirection())){
                    d1= Gravity.CENTER;
                }else if("right".equals(items.get(position).getSubjectDirection())){
                    d1= Gravity.RIGHT;
                }else {
                    d1 = Gravity.LEFT;
                }
                TextViewHolder.getSubjectText(text).setGravity(d1);

                int d2;
                if("center".equals(items.get(position).getBodyDirection())){
                    d2 = Gravity.CENTER;
                }else if("right".equals(items.get(position).getBodyDirection())){
                    d2 = Gravity.RIGHT;
                }else {
                    d2 = Gravity.LEFT;
                }
                TextViewHolder.getBodyText(text).setGravity(d2);
                // Text rows pass the split array straight to a six-column grid; for "a,b,c" the
                // grid shows three cells on one line.
                if (StringUtils.isNotEmpty(items.get(position).getItemPicVos())) {
                    TextViewHolder.getPicList(text).setVisibility(View.VISIBLE);
                    PicAdapter picAdapter = new PicAdapter(CheckSheetHistoryAdapter.getContext(CheckSheetHistoryAdapter.this), items.get(position).getItemPicVos().split(","));
                    // Six columns here against three in checkbox rows, so text-row pictures are
                    // drawn at half the cell width.
                    LinearLayoutManager mLayoutManager= new GridLayoutManager(CheckSheetHistoryAdapter.getContext(CheckSheetHistoryAdapter.this), 6);
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    int padding = DensityUtils2.dipToPx(CheckSheetHistoryAdapter.getContext(CheckSheetHistoryAdapter.this),5.0F);
                    if (TextViewHolder.getPicList(text).getItemDecorationCount() == 0) {
                        //第一个参数，一个绘制自定义的Rect部分，告知RecyclerView 去绘制，第二个参数，通过计算Rect的大小，然后表明item view的位置，从而达到正确的偏移视觉效果
                        TextViewHolder.getPicList(text).addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.set(padding,padding,0,0);
                            }
                        });
                    }
                    TextViewHolder.getPicList(text).setLayoutManager(mLayoutManager);
                    TextViewHolder.getPicList(text).setAdapter(picAdapter);
                    TextViewHolder.getPicList(text).setItemAnimator(new DefaultItemAnimator());
                }else {
                    TextViewHolder.getPicList(text).setVisibility(View.GONE);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Maps item type to layout: 1 inflates the checkbox row, 2 the text row.
            if(viewType==1){
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_sheet_detail_checked, parent, false);
                return new CheckedViewHolder(view);
            }else if(viewType==2){
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_sheet_detail_text, parent, false);
                return new TextViewHolder(view);
            }
            return null;
        }

        /**
         * Finds the subject, body and picture-grid views once when the holder is created, so
         * binding only reads the stored references through the static getters.
         */
        public class TextViewHolder extends RecyclerView.ViewHolder {
            private TextView subjectText,bodyText;
            private RecyclerView picList;
            public TextViewHolder(View view) {
                super(view);
                bodyText = (TextView)view.findViewById(R.id.tv_body);
                subjectText = (TextView)view.findViewById(R.id.tv_subject);
                picList = (RecyclerView)view.findViewById(R.id.pic_rv_text);
            }

            static TextView getBodyText(TextViewHolder holder){

                return holder.bodyText;
            }

            static TextView getSubjectText(TextViewHolder holder){

                return holder.subjectText;
            }

            static RecyclerView getPicList(TextViewHolder holder){

                return holder.picList;
            }
        }

        /**
         * Caches the checkbox, subject, body and picture-grid views of a checkbox row for the
         * static getters used in binding.
         */
        public class CheckedViewHolder extends RecyclerView.ViewHolder {

            private CheckBox checkBox;
            private TextView bodyText,subjectText;
            private RecyclerView picList;

            public CheckedViewHolder(View itemView) {
                super(itemView);

                checkBox = (CheckBox)itemView.findViewById(R.id.cb_check_sheet);
                bodyText = (TextView)itemView.findViewById(R.id.tv_check_body);
                subjectText = (TextView)itemView.findViewById(R.id.tv_check_sheet_subject);
                picList = (RecyclerView)itemView.findViewById(R.id.pic_rv_checked);

            }


            static CheckBox getCheckBox(CheckedViewHolder holder){

                return holder.checkBox;
            }
            static RecyclerView getPicList(CheckedViewHolder holder){
                return holder.picList;
            }
            static TextView getBodyText(CheckedViewHolder holder){

                return holder.bodyText;
            }


            static TextView getSubjectText(CheckedViewHolder holder){

                return holder.subjectText;
            }
        }

        /**
         * Binds one image cell per entry of the split path array; the item count is the array
         * length, including any empty entries.
         */
        public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicViewHolder>{

            private Context context;
            private String[] paths;

            public PicAdapter(Context context,String[] paths){
                this.context = context;
                this.paths = paths;
            }
            @Override
            public void onBindViewHolder(PicAdapter.PicViewHolder holder, int position) {
                //图片加载 联网加载图片
                if(NetworkManager.isNetworkAvailable()){
                    // Online, each entry is loaded as a URL, with Glide's automatic disk strategy
                    // deciding what to cache.
                    Glide.with(context)
                            .load(paths[position])
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(PicViewHolder.getImage(holder));
                }else {
                    // Offline, entries use the same naming rule as the cover: the text after the
                    // last '=' plus ".jpg" in the sheet folder, so "...=p1" maps to
                    // .../efb/sheet/p1.jpg.
                    String path= Environment.getExternalStorageDirectory().getAbsolutePath()+"/efb/sheet/"+paths[position].substring(paths[position].lastIndexOf("=")+1)+".jpg";
                    if(StringUtils.isNotEmpty(paths[position])){
                        // Local files skip Glide's memory and disk caches so the file is read
                        // fresh on each bind, with the grid placeholder shown while it loads.
                        Glide.with(context)
                                .load(new File(path))
                                .placeholder(R.mipmap.new_board_grid)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(PicViewHolder.getImage(holder));
                    }
                }

            }

            @Override
            public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each picture cell inflates the same single-image layout.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spcial_detail_pic, parent, false);
                return new PicViewHolder(view);
            }

            @Override
            public int getItemCount() {
                return paths.length;
            }

            /**
             * Holds the one ImageView of a picture cell, looked up once when the cell is created.
             */
            public class PicViewHolder extends RecyclerView.ViewHolder{
                private ImageView image;
                public PicViewHolder(View itemView) {
                    super(itemView);
                    image = (ImageView)itemView.findViewById(R.id.iv_spcial_detail);
                }

                static ImageView getImage(PicViewHolder holder){

                    return holder.image;
                }
            }
        }
    }




    /**
     * Holds the views of one outer row, found once by id when the holder is created; the outer
     * adapter reaches them only through the static getters below.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private ImageView headerImage;
        private TextView headerContent;
        private ImageView signatureImage;
        private TextView signatureTitle,submitTime,checkSheetTitle;
        private RecyclerView detailList;
        public HeaderViewHolder(View view) {
            super(view);
            headerImage = (ImageView)view.findViewById(R.id.iv_header);
            headerContent = (TextView) view.findViewById(R.id.tv_header_content);
            signatureImage = (ImageView)view.findViewById(R.id.iv_signature);
            signatureTitle = (TextView) view.findViewById(R.id.tv_signature_title);
            submitTime = (TextView) view.findViewById(R.id.tv_submit_time);
            checkSheetTitle = (TextView) view.findViewById(R.id.tv_check_sheet_title);
            detailList = (RecyclerView) view.findViewById(R.id.rv_checksheet_detail_more);
        }

        static ImageView getHeaderImage(HeaderViewHolder holder){

            return holder.headerImage;
        }

        static ImageView getSignatureImage(HeaderViewHolder holder){

            return holder.signatureImage;
        }

        static RecyclerView getDetailList(HeaderViewHolder holder){

            return holder.detailList;
        }

        static TextView getCheckSheetTitle(HeaderViewHolder holder){

            return holder.checkSheetTitle;
        }


        static TextView getHeaderContent(HeaderViewHolder holder){

            return holder.headerContent;
        }

        static TextView getSignatureTitle(HeaderViewHolder holder){

            return holder.signatureTitle;
        }

        static TextView getSubmitTime(HeaderViewHolder holder){

            return holder.submitTime;
        }
    }
}
