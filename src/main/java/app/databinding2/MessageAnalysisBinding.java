package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

/**
 * Binding for the message analysis layout on top of ContentDetailBinding. It has no variables, so
 * n() only clears the flags.
 */
public class MessageAnalysisBinding extends ContentDetailBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.ViewIds.img_left_icon, 1);
        viewsWithIds.put(R.ViewIds.tv_title, 2);
        viewsWithIds.put(R.ViewIds.collect_layout, 3);
        viewsWithIds.put(R.ViewIds.tv_message_conetnt, 4);
        viewsWithIds.put(R.ViewIds.img_left_icons, 5);
        viewsWithIds.put(R.ViewIds.tv_titles, 6);
        viewsWithIds.put(R.ViewIds.message_analysis_layout, 7);
        viewsWithIds.put(R.ViewIds.analyze, 8);
        // time and title come from com.cl.log.R, so the layout must use those ids and not the
        // app's.
        viewsWithIds.put(com.cl.log.R.ViewIds.time, 9);
        viewsWithIds.put(com.cl.log.R.ViewIds.title, 10);
        viewsWithIds.put(R.ViewIds.wind_direction, 11);
        viewsWithIds.put(R.ViewIds.wind_speed, 12);
        viewsWithIds.put(R.ViewIds.visibility, 13);
        viewsWithIds.put(R.ViewIds.volume_of_traffic, 14);
        viewsWithIds.put(R.ViewIds.temperature, 15);
        viewsWithIds.put(R.ViewIds.dew_point, 16);
        viewsWithIds.put(R.ViewIds.atmospheric_pressure, 17);
        viewsWithIds.put(R.ViewIds.ll_img_messageAnalysis_nulldata, 18);
        viewsWithIds.put(R.ViewIds.remark_title, 19);
        viewsWithIds.put(R.ViewIds.remark, 20);
        viewsWithIds.put(R.ViewIds.rv_item, 21);
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public MessageAnalysisBinding(DataBindingComponent bindingComponent, View root) {
        // The count 22 is the root at slot 0 plus the 21 ids above.
        this(bindingComponent, root, ViewDataBinding.I(bindingComponent, root, 22, includes, viewsWithIds));
    }

    private MessageAnalysisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, the
        // first is slot 8 and the second slot 17. Most are TextViews, so two swapped slots compile
        // and run without any cast error while filling the wrong views.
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
        // The root is kept here because the superclass takes no parameter for it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.a0(root);
        E();
    }

    @Override
    public boolean C() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void E() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        T();
    }

    @Override
    protected boolean L(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void n() {
        // Nothing is bound. Clearing the flags is what makes C() return false afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
