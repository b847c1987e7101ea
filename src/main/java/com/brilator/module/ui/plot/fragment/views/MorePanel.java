/*
 * A panel of extra actions shown as a four-column grid. The constructor inflates the layout, sets
 * up the RecyclerView and its adapter, then adds five fixed options and hands them to the adapter.
 * initViews must run before loadOptions, because loadOptions uses the adapter that initViews
 * creates. When a grid item is tapped, that option's type number picks which MorePanelListener
 * method to call, and with no listener set, taps do nothing.
 */
package com.brilator.module.ui.plot.fragment.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

import java.util.ArrayList;

import app.ui.adapter.MoreOptionsAdapter;
import model.MapIcon;

public class MorePanel extends LinearLayout implements MoreOptionsAdapter.OnItemClickListener2, View.OnClickListener{

    private View rootView;

    private RecyclerView optionsRecycler;
    private LinearLayout extView;
    private RelativeLayout extArea;
    private MoreOptionsAdapter adapter;
    /**
     * The order of this list matches the adapter positions, which lets onItemClick map a tapped
     * position back to its option.
     */
    private ArrayList<MapIcon> options = new ArrayList<>();
    private MorePanelListener listener;

    public MorePanel(Context context) {
        this(context, null);
    }

    public MorePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MorePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化视图
        initViews();
        //加载更多选项子项，包括图片，视频，位置，标会，文件
        loadOptions();

    }

    //加载更多选项子项，包括图片，视频，位置，标会，文件
    private void loadOptions() {

        // The type numbers 1 to 5 set here are the keys that onItemClick switches on, so changing
        // one here needs the matching case changed too.
        options.add(new MapIcon(1,"相册", R.mipmap.photo_album_image));
        options.add(new MapIcon(2,"视频", R.mipmap.video_image));
        options.add(new MapIcon(3, "位置", R.mipmap.location_image));
        options.add(new MapIcon(4, "标会", R.mipmap.plotting_image));
        options.add(new MapIcon(5,"文件",R.mipmap.file_image));
        // By this point the adapter exists, because the constructor calls initViews first.
        adapter.setData(options);
    }

    //初始化布局视图
    @SuppressLint("ResourceAsColor")
    private void initViews() {

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.more_panel_view,this,true);
        extArea = (RelativeLayout)findViewById(R.id.relative_ext_area);
        extView = (LinearLayout)findViewById(R.id.linear_ext_view);
        optionsRecycler =(RecyclerView)findViewById(R.id.more_options_rv);
        //在更多选项设置一个网格样式的布局管理器
        optionsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new MoreOptionsAdapter();
        optionsRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        extArea.setOnClickListener(this);

    }

    public LinearLayout getExtView() {
        return extView;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(View view, int pos)
    {
        // pos indexes options directly; for example, pos 2 gives type 3, which calls showLocation.
        // A type outside 1 to 5 reaches default and does nothing.
        switch (options.get(pos).getType())
        {
            //调用相册
            case 1:
                if (listener != null)
                {
                    listener.showImage();
                }
                break;
            //调用视频
            case 2:
                if (listener != null)
                {
                    listener.showCamera();
                }
                break;
            //调用地址功能
            case 3:
                if (listener != null)
                {
                    listener.showLocation();
                }
                break;
            //调用标会功能
            case 4:
                if (listener != null)
                {
                    listener.showPlotting();
                }
                break;
            case 5:
                if (listener != null)
                {
                    listener.showFile();
                }
            default:
                break;
        }

    }

    /**
     * 设置扩展点击监听器
     */
    public void setOnOnMorePanelListener(MorePanelListener listener)
    {
        // Replaces any earlier listener, and null makes every item tap a no-op.
        this.listener = listener;
    }


    public interface MorePanelListener{

        //扩展消息列表监听器,相册、照相、显示位置、标会、文件
        void showImage();
        void showCamera();
        void showLocation();
        void showPlotting();
        void showFile();
    }
}
