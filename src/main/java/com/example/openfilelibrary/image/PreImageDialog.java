/*
 * A full-screen dialog that pages through images from a list of paths or URLs. Each image is
 * loaded with Glide into a zoomable PhotoView, one page per path in a ViewPager, with a
 * "current/total" counter. The constructors only store the paths, optional names and start index.
 * onCreate sets the layout and window size, then calls initViews to build the pages. Tapping any
 * image dismisses the dialog.
 */
package com.example.openfilelibrary.image;

import adapter.ImagePagerAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.openfilelibrary.R;

import java.util.ArrayList;
import java.util.List;

public class PreImageDialog extends Dialog {
    private ViewPager viewPager;
    private List<String> pageCounts;
    private List<String> names;
    private TextView countView;
    private Context context;
    private List<String> paths;
    private List<View> views;
    private int position;

    /**
     * Private so that every instance gets the no-title, no-background dialog style through the
     * public constructors.
     */
    private PreImageDialog(Context context, int theme) {
        super(context, theme);
        this.context=context;
    }
    /**
     * names is optional. It is used only when it has exactly as many entries as paths.
     */
    public PreImageDialog(Context context, List<String> paths, List<String> names,int position) {
        this(context,R.style.Dialog_NoTitleAndBackground);
        this.context=context;
        this.names=names;
        this.paths=paths;
        this.position=position;
    }

    public PreImageDialog(Context context, List<String> paths, int position) {
        this(context,R.style.Dialog_NoTitleAndBackground);
        this.context=context;
        this.paths=paths;
        this.position=position;
    }

    /**
     * Must run after setContentView, since it looks up views in dialog_preimg. position is 0-based
     * and the counter shows it plus one: start index 2 with 5 paths shows "3/5".
     */
    private void initViews() {
        viewPager=(ViewPager) findViewById(R.id.viewpage_preimage);
        countView=(TextView) findViewById(R.id.tv_pre_count);
        countView.setText((position+1)+"/"+paths.size());
        // With a single image the counter is hidden. INVISIBLE, rather than GONE, keeps its space
        // in the layout.
        if(paths.size()==1){
            countView.setVisibility(View.INVISIBLE);
        }
        pageCounts=new ArrayList<>();
        views=new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            View view= LayoutInflater.from(context).inflate(R.layout.dialog_img,null);
            PhotoView imageView=view.findViewById(R.id.phot);
            TextView imgName=view.findViewById(R.id.img_name);
            // If names is null or its size differs from paths, every name label is left unset, not
            // partly filled.
            if(names!=null&&names.size()==paths.size()) {
                imgName.setText(names.get(i));
            }
            // Turns on PhotoView's zoom gestures. The click listener below still closes the dialog
            // on a tap.
            imageView.enable();
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Shows the errorimg drawable as a placeholder while the image loads.
            Glide.with(context).load(paths.get(i)).apply(new RequestOptions().placeholder(R.drawable.errorimg)).into(imageView);
            views.add(view);
            pageCounts.add(i+"/"+paths.size());

        }
        ImagePagerAdapter pagerAdapter=new ImagePagerAdapter(views);
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter, so that the pages exist and the pager opens on the requested
        // image.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }
            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes, using the same 1-based format as the
                // initial text.
                countView.setText((position+1)+"/"+paths.size());
            }
            @Override
            public void onPageScrolled(int myid, float offset, int dis) {
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加布局文件到 Dialog
        setContentView(R.layout.dialog_preimg);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        // Fills the full width and sets the height to the screen height taken from ScreenUtils.
        lp.height= ScreenUtils.getScreenHeight();//设置高度
        dialogWindow.setAttributes(lp);
        // Called last, because the views it looks up exist only after setContentView.
        initViews();
    }
}
