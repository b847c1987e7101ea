/*
 * Connects the image viewer's included header, image pager, close icon and thumbnail list to typed
 * fields, with no variables. mapBindings fills a five-slot array from the id table. The private
 * constructor wraps slot 1 in a header binding and casts the rest. executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.BR;
import com.brilator.views.sanhu.R;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.brilator.views.customview.ShowImageViewPager;

/**
 * Binds the image viewer (activity_show_imageview): header, pager, close icon and thumbnails.
 */
public class ImagePagerBinding extends ShowImagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includedHeader, 1);
        sViewsWithIds.put(R.id.imagePager, 2);
        sViewsWithIds.put(R.id.closeImage, 3);
        sViewsWithIds.put(R.id.thumbnailList, 4);
    }

    private long mDirtyFlags = -1;

    public ImagePagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the header, pager, close icon and thumbnail list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImagePagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed to ShowImagesHeaderBinding.bind with no null check, unlike the title
        // slots in the other bindings, so this binding relies on the layout containing the
        // includedHeader view.
        super(bindingComponent, root, 0
            , ShowImagesHeaderBinding.bind((View) bindings[1])
            , (ShowImageViewPager) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The scheduled pass runs executeBindings, which just resets the flag.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
