/*
 * Binds a layout whose root is a RelativeLayout to the view fields of CollapsingTabPageBinding,
 * and declares no data variables. The static id map gives each of thirty view ids a slot from 1 to
 * 30 in a 31-slot array. mapBindings fills that array from the inflated tree and puts the root in
 * slot 0. The private constructor then casts each slot to the type its superclass parameter
 * expects. After that the only state is one dirty bit, which invalidateAll sets and
 * executeBindings clears without binding anything.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.brilator.views.sanhu.R;

public class AirportDetailBinding extends CollapsingTabPageBinding {

    /**
     * With no included layouts, mapBindings resolves only views found by id or by binding tag.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Keys are view ids and values are slot indices. They must stay within 1–30, because slot 0
     * holds the root and the array size passed below is 31.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.navigable_title, 1);
        viewIdMap.put(R.id.commonTitleBackView, 2);
        viewIdMap.put(R.id.commonTitleIVBack, 3);
        viewIdMap.put(R.id.tv_fragment_title, 4);
        viewIdMap.put(R.id.itemTVGrade, 5);
        viewIdMap.put(R.id.appBarLayout, 6);
        viewIdMap.put(R.id.collapsingToolBarLayout, 7);
        viewIdMap.put(R.id.navigable_card, 8);
        viewIdMap.put(R.id.navigable_pic, 9);
        viewIdMap.put(R.id.navigable_card_1, 10);
        viewIdMap.put(R.id.certificate_unit, 11);
        viewIdMap.put(R.id.certificate_unit_show, 12);
        viewIdMap.put(R.id.itemTVAirportType, 13);
        viewIdMap.put(R.id.itemTVAirportTypeShow, 14);
        viewIdMap.put(R.id.cs_1, 15);
        viewIdMap.put(R.id.ll_SunUp, 16);
        viewIdMap.put(R.id.itemTVSunUp, 17);
        viewIdMap.put(R.id.itemTVSunUp_show, 18);
        viewIdMap.put(R.id.ll_SunDown, 19);
        viewIdMap.put(R.id.itemTVSunDown, 20);
        viewIdMap.put(R.id.itemTVSunDown_show, 21);
        viewIdMap.put(R.id.cs_2, 22);
        viewIdMap.put(R.id.ll_AirportLng, 23);
        viewIdMap.put(R.id.itemTVAirportLng, 24);
        viewIdMap.put(R.id.itemTVAirportLng_show, 25);
        viewIdMap.put(R.id.ll_AirportLat, 26);
        viewIdMap.put(R.id.itemTVAirportLat, 27);
        viewIdMap.put(R.id.itemTVAirportLat_show, 28);
        viewIdMap.put(R.id.tab_layout, 29);
        viewIdMap.put(R.id.viewpager, 30);
    }
    /**
     * Slot 0 of the bindings array, kept so its tag can be cleared.
     */
    private final android.widget.RelativeLayout rootLayout;

    public AirportDetailBinding(final DataBindingComponent bindingComponent, final View root) {
        // 31 is the thirty mapped views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includedLayouts, viewIdMap));
    }
    private AirportDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is slot 6 and
        // the last is slot 30. A slot whose view is missing from the layout stays null, and a view
        // of another type makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[30]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag was only needed while mapping; setRootTag then stores this binding on the
        // root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the layout dirty so the first executeBindings runs. This replaces the all-ones
        // initial flags value, which Java assigns after super() returns and before this body runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
