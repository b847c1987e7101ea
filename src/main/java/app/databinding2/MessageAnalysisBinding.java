/*
 * Concrete binding that maps the message analysis layout's views and passes them up to
 * ContentDetailBinding. The public constructor runs mapBindings over the root with 22 slots. Slot
 * 0 is the root LinearLayout, and slots 1 to 21 are the ids listed in viewsWithIds. The private
 * constructor casts each slot to its view type and hands them to the parent in the parent's
 * parameter order. It then tags the root and calls invalidateAll(), which sets the dirty word and
 * asks for a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

/**
 * Binding for the message analysis layout on top of ContentDetailBinding. It has no variables, so
 * executeBindings() only clears the flags.
 */
public class MessageAnalysisBinding extends ContentDetailBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Two ids, time and title, come from a different R class than the rest. Each id still maps
        // to one fixed slot, and the constructor below casts that slot.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_left_icon, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.collect_layout, 3);
        viewsWithIds.put(R.id.tv_message_conetnt, 4);
        viewsWithIds.put(R.id.img_left_icons, 5);
        viewsWithIds.put(R.id.tv_titles, 6);
        viewsWithIds.put(R.id.message_analysis_layout, 7);
        viewsWithIds.put(R.id.analyze, 8);
        viewsWithIds.put(com.cl.log.R.id.time, 9);
        viewsWithIds.put(com.cl.log.R.id.title, 10);
        viewsWithIds.put(R.id.wind_direction, 11);
        viewsWithIds.put(R.id.wind_speed, 12);
        viewsWithIds.put(R.id.visibility, 13);
        viewsWithIds.put(R.id.volume_of_traffic, 14);
        viewsWithIds.put(R.id.temperature, 15);
        viewsWithIds.put(R.id.dew_point, 16);
        viewsWithIds.put(R.id.atmospheric_pressure, 17);
        viewsWithIds.put(R.id.ll_img_messageAnalysis_nulldata, 18);
        viewsWithIds.put(R.id.remark_title, 19);
        viewsWithIds.put(R.id.remark, 20);
        viewsWithIds.put(R.id.rv_item, 21);
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    /**
     * All bits start set, and the constructor then replaces the word with 0x1 through
     * invalidateAll().
     */
    private long dirtyFlags = -1;

    public MessageAnalysisBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is one slot for the root plus the 21 ids above. A view absent from the layout leaves
        // its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }

    private MessageAnalysisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's parameter order, not slot order: slot 8, the analyze view,
        // comes first and slot 17 second. A cast that does not match the view's real type throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[17]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root view's tag drops the layout tag that mapBindings relied on.
        // setRootTag() then stores this binding on root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // The word becomes 0x1, so hasPendingBindings() stays true until the first
        // executeBindings() runs.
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
        // The local field count is 0, so no observable is registered and no change notification
        // can arrive.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Nothing is bound. Clearing the flags is what makes hasPendingBindings() return false afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }
}
