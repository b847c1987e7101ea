/*
 * Holds the views of an image-viewer layout: an included header binding, a pager for full images,
 * a close icon and a thumbnail list. The class has no bind or inflate helpers and only stores what
 * its constructor receives.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.customview.ShowImageViewPager;

public abstract class ShowImagesBinding extends ViewDataBinding{
    /**
     * This is a nested binding for the included header layout rather than a plain view.
     */
    public final ShowImagesHeaderBinding includedHeader;
    public final ShowImageViewPager imagePager;
    public final ImageView closeImage;
    public final RecyclerView thumbnailList;

    protected ShowImagesBinding(Object obj, View view, int i, ShowImagesHeaderBinding includedHeader, ShowImageViewPager imagePager, ImageView closeImage, RecyclerView thumbnailList) {
        super(obj, view, i);
        this.includedHeader = includedHeader;
        this.imagePager = imagePager;
        this.closeImage = closeImage;
        this.thumbnailList = thumbnailList;
    }
}
