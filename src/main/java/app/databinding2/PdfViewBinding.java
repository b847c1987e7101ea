/*
 * Concrete binding that maps the PDF view layout's seven slots and passes six of them to
 * FragmentAirportRegulationsBinding. Slot 0, the root RelativeLayout, is kept as a private field.
 * The public constructor collects the views with mapBindings using viewsWithIds. The private one
 * casts and forwards them, clears the root's layout tag, links root to this binding and marks
 * everything dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

/**
 * Binding for the PDF view layout on top of FragmentAirportRegulationsBinding. It has no
 * variables, so executeBindings() only clears the flags.
 */
public class PdfViewBinding extends FragmentAirportRegulationsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 6, which leaves slot 0 for the root layout.
        viewsWithIds.put(R.id.rl_content, 1);
        viewsWithIds.put(R.id.pdfView, 2);
        viewsWithIds.put(R.id.pdfProgressBar, 3);
        viewsWithIds.put(R.id.tvDownloadTip, 4);
        viewsWithIds.put(R.id.ll_imgnull_data, 5);
        viewsWithIds.put(R.id.recyclerview, 6);
    }

    // views
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Pending from the start. invalidateAll() sets the word to 0x1, and executeBindings() clears
     * it.
     */
    private long dirtyFlags = -1;

    public PdfViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private PdfViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 1 are both cast to NestedScrollView, so both ids must be that type in the
        // layout or the cast throws.
        super(bindingComponent, root, 0
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (android.widget.ProgressBar) bindings[3]
                , (com.brilator.module.common.CustomPDFView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so false is returned for every id.
        return false;
    }
}
