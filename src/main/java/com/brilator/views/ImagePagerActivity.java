/*
 * Shows a swipeable gallery of images whose URLs and starting index arrive as intent extras.
 * onCreate builds one view per URL up front and loads each one with Glide. The adapter hands those
 * same views to the pager, and a text view shows the one-based page number and the page count
 * through a string resource. Tapping an image closes the activity, and the current page is kept in
 * saved instance state.
 */
package com.brilator.views;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.brilator.app.BaseActivity;
import com.brilator.views.customview.ShowImageViewPager;
import com.brilator.views.customview.TounChImageView;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends BaseActivity {
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    private int currentPosition;
    private ShowImageViewPager viewPager;
    private TextView indicatorText;
    /**
     * Filled once in onCreate and indexed by page position; the adapter never creates views, so
     * the size of this list is the page count.
     */
    private List<View> pageViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        // The intent index applies only on a fresh start; a saved position below replaces it.
        currentPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        List<String> imageUrls = getIntent().getStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS);
        for (int i = 0; i < imageUrls.size(); i++)//对图片控件进行初始化
        {
            TounChImageView view = new TounChImageView(this);
            // The same resource is shown while an image is loading and when loading fails.
            Glide.with(this)
                    .load(imageUrls.get(i))
                    .placeholder(R.mipmap.ziliaoku_bj)
                    .error(R.mipmap.ziliaoku_bj)
                    .into(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            pageViews.add(view);
        }
        // 初始化滑动视图
        viewPager = findViewById(R.id.image_view_pager);
        viewPager.setAdapter(new ImagePagerAdapter());
        // 显示当前图片张数/总图片数
        indicatorText = findViewById(R.id.tv_image_current);
        // Starts at page 1; if setCurrentItem below moves to another page, onPageSelected rewrites
        // the text with the one-based position.
        indicatorText.setText(getString(R.string.viewpager_indicator, 1, viewPager.getAdapter().getCount()));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                indicatorText.setText(getString(R.string.viewpager_indicator, position + 1, viewPager.getAdapter().getCount()));
            }

            @Override
            public void onPageScrolled(int state, float positionOffset, int positionOffsetPixels) {
            }
        });
        // 恢复数据
        if (savedInstanceState != null) {
            // Read after the adapter is set, so setCurrentItem below can move to the saved page.
            currentPosition = savedInstanceState.getInt("STATE_POSITION");
        }
        viewPager.setCurrentItem(currentPosition);
    }

    /**
     * Because every page is a pre-built view, the view itself serves as the page key:
     * instantiateItem attaches it and returns it, isViewFromObject compares by identity, and
     * destroyItem detaches the view for that position.
     */
    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = pageViews.get(position);
            // The page is added at wrap-content size; destroyItem detaches this same view, so it
            // can be attached again when the page comes back.
            container.addView(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onCreate reads back.
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Writes the same key as the one-argument variant.
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
    }

}
