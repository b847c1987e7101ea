/*
 * Binds the navigable airport layout. mapBindings walks the view tree once and fills a 42-slot
 * array from the id table, and the constructor hands 41 of those views to CollapsingTabsBinding in
 * that class's parameter order. The layout has no variables or expressions, so the dirty flag only
 * tracks whether a requested pass has run, and executeBindings sets nothing on the views. The
 * constructor must finish with invalidateAll, so hasPendingBindings reports the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class NavigableAirportBindingImpl extends CollapsingTabsBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot. Labels and their value views take adjacent slots, such as
        // 10 and 11 or 28 and 29, and slot 0 stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigable_title, 1);
        sViewsWithIds.put(R.id.commonTitleBackView, 2);
        sViewsWithIds.put(R.id.commonTitleIVBack, 3);
        sViewsWithIds.put(R.id.tv_fragment_title, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.collapsingToolBarLayout, 6);
        sViewsWithIds.put(R.id.navigable_card, 7);
        sViewsWithIds.put(R.id.navigable_pic, 8);
        sViewsWithIds.put(R.id.navigable_card_1, 9);
        sViewsWithIds.put(R.id.airport_sizima, 10);
        sViewsWithIds.put(R.id.airport_sizima_show, 11);
        sViewsWithIds.put(R.id.tv_airport_code_fir, 12);
        sViewsWithIds.put(R.id.tv_airport_code_fir_show, 13);
        sViewsWithIds.put(R.id.certificate_unit, 14);
        sViewsWithIds.put(R.id.certificate_unit_show, 15);
        sViewsWithIds.put(R.id.itemTVAirportType, 16);
        sViewsWithIds.put(R.id.itemTVAirportTypeShow, 17);
        sViewsWithIds.put(R.id.long_rwy, 18);
        sViewsWithIds.put(R.id.long_rwy_show, 19);
        sViewsWithIds.put(R.id.flight_rule, 20);
        sViewsWithIds.put(R.id.flight_rule_show, 21);
        sViewsWithIds.put(R.id.elev, 22);
        sViewsWithIds.put(R.id.elev_show, 23);
        sViewsWithIds.put(R.id.mag, 24);
        sViewsWithIds.put(R.id.mag_show, 25);
        sViewsWithIds.put(R.id.cs_1, 26);
        sViewsWithIds.put(R.id.ll_SunUp, 27);
        sViewsWithIds.put(R.id.itemTVSunUp, 28);
        sViewsWithIds.put(R.id.itemTVSunUp_show, 29);
        sViewsWithIds.put(R.id.ll_SunDown, 30);
        sViewsWithIds.put(R.id.itemTVSunDown, 31);
        sViewsWithIds.put(R.id.itemTVSunDown_show, 32);
        sViewsWithIds.put(R.id.cs_2, 33);
        sViewsWithIds.put(R.id.ll_AirportLng, 34);
        sViewsWithIds.put(R.id.itemTVAirportLng, 35);
        sViewsWithIds.put(R.id.itemTVAirportLng_show, 36);
        sViewsWithIds.put(R.id.ll_AirportLat, 37);
        sViewsWithIds.put(R.id.itemTVAirportLat, 38);
        sViewsWithIds.put(R.id.itemTVAirportLat_show, 39);
        sViewsWithIds.put(R.id.tab_layout, 40);
        sViewsWithIds.put(R.id.viewpager, 41);
    }
    // views
    private final RelativeLayout rootLayout;

    public NavigableAirportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 42 slots: the root plus 41 ids, one above the highest slot 41, so the count must grow
        // with each new id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private NavigableAirportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, not slot order: slot 10 is passed first and
        // slot 41 last, and each cast throws ClassCastException if that view's type in the layout
        // changes. Adding a view means adding its id above, raising the slot count and inserting
        // it at the matching parameter position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[40]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[41]
            );
        // The root is the only view not handed to the superclass. Its tag is cleared once it has
        // been found, and setRootTag records this binding on root so it can be looked up from the
        // view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because no variable or expression can be dirty on its own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings; nothing else in this class
            // sets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, under the same lock the writers use; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }
}
