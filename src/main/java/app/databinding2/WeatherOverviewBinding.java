/*
 * Binds a weather overview layout whose root is a NestedScrollView. The scroll view holds the
 * collect, radar, satellite and foreshow image groups plus the airport, air route and weather
 * cards, and all of them are handed to the parent binding type. The layout has no variables or
 * observed fields, so the dirty flag is the only state: the constructor invalidates,
 * executeBindings clears the flag and hasPendingBindings reads it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cl.log.R;

public class WeatherOverviewBinding extends WeatherLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Twenty-six ids map to slots 1 through 26. Slot 0 is the root scroll view, so mapBindings
        // is asked for 27 slots. A new view must take the next free slot, and that count must be
        // raised to match.
        sViewsWithIds = new SparseIntArray();
        // This id comes from com.cl.log.R, while the rest come from com.brilator.views.sanhu.R. Both
        // classes must define their ids for this to compile.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.image_layout_root, 2);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.collectRootView, 3);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.collect_layout, 4);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.image_collect, 5);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.collect_name, 6);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.collect_quantity, 7);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.radarRootView, 8);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.radar_image_layout, 9);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.radar_image, 10);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.radar_name, 11);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.radar_quantity, 12);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.image_layout_root_two, 13);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.satelliteRootView, 14);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.satellite_layout, 15);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.satellite_collect, 16);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.satellite_name, 17);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.satellite_quantity, 18);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.foreshowRootView, 19);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.foreshow_image_layout, 20);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.foreshow_image, 21);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.foreshow_name, 22);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.foreshow_quantity, 23);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.airport_layout, 24);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.air_route_layout, 25);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.weather_layout, 26);
    }

    private final androidx.core.widget.NestedScrollView scrollView;
    // Nonzero while a rebind is pending.
    private long mDirtyFlags = -1L;

    public WeatherOverviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private WeatherOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. The first
        // is slot 25 (air_route_layout) and the last is slot 26 (weather_layout). Slot 1, the
        // title, is cast to RelativeLayout, so the view with that id must be one.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[25]
                , (androidx.cardview.widget.CardView) bindings[24]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.ImageView) bindings[21]
                , (androidx.cardview.widget.CardView) bindings[20]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.ImageView) bindings[10]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.ImageView) bindings[16]
                , (androidx.cardview.widget.CardView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[26]
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared once mapBindings has used it to find the view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Any nonzero value would work here, since hasPendingBindings only tests for zero and
            // executeBindings ignores which bits are set.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is no expression to evaluate; the pass only resets the flag so that
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this binding has no variables to set.
        return false;
    }
}
