/*
 * Fills nine views of a layout from two bound variables, a flyNo string and a FlyVO, and shows
 * "--" for each missing value. Each setter stores its variable, ORs in its dirty bit and requests
 * a rebind. executeBindings later takes and clears the pending bits under a lock, decides which
 * group changed, and writes only those TextViews through TextViewBindingAdapter. The constructor
 * maps the inflated tree into nine slots, hands seven to the superclass and keeps two itself. It
 * then invalidates everything so the first pass fills every view.
 */
package myevent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.myeventlibrary.myevent.beans.FlyVO;

import com.example.myeventlibrary.BR;

public class FlyInfoBindingImpl extends FlyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks flyNo changed, 0x2 flyVO changed and 0x4 a full refresh; starting at -1L,
     * every bit set, makes hasPendingBindings true before the first pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView8;

    public FlyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of nine slots; no included layouts or
        // id-only views are declared, so every slot holds a bound view and slot 0 is the root
        // RelativeLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FlyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // Clearing the tags that the binding used to locate these views during mapping leaves each
        // tag free for ordinary use.
        this.fromCityText.setTag(null);
        this.toCityText.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.dateText.setTag(null);
        this.priceText.setTag(null);
        this.contentLayout.setTag(null);
        this.timeText.setTag(null);
        this.flightNoText.setTag(null);
        // Tags the root with this binding so it can be found again from the view; invalidateAll
        // must come after all views are stored, since the pass it schedules writes to them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, leaving only bit 0x4, which both masks in executeBindings (0x5
        // and 0x6) include, so every view is rewritten.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the initial -1L, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the BR id; any other id returns false to tell the caller this binding has
        // no such variable, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.flyNo == variableId) {
            setFlyNo((String) variable);
        }
        else if (BR.flyVO == variableId) {
            setFlyVO((FlyVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlyNo(@Nullable String FlyNo) {
        this.flyNo = FlyNo;
        synchronized(this) {
            // OR keeps bits other setters have already set, so one later pass refreshes every
            // group that changed.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that flyNo changed; requestRebind then schedules
        // executeBindings instead of writing views at once.
        notifyPropertyChanged(BR.flyNo);
        super.requestRebind();
    }
    @Override
    public void setFlyVO(@Nullable FlyVO FlyVO) {
        this.flyVO = FlyVO;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.flyVO);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the setters' lock: a setter that runs during this pass sets
        // fresh bits and so schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String flyNo = this.flyNo;
        FlyVO flyVO = this.flyVO;
        java.lang.String flyVOBrateRix = null;
        java.lang.String flyVOObserver = null;
        java.lang.String flyVOModelNum = null;
        java.lang.String flyVOPilot = null;
        java.lang.String flyVOFlyElementPoint = null;
        java.lang.String flyVORescuePlan = null;
        java.lang.String flyVOFlyElement = null;
        java.lang.String flyNoNullString = null;
        boolean flyNoNull = false;
        boolean flyVOBrateRixNull = false;
        boolean flyVOObserverNull = false;
        boolean flyVOModelNumNull = false;
        boolean flyVOPilotNull = false;
        boolean flyVOFlyElementPointNull = false;
        boolean flyVORescuePlanNull = false;
        boolean flyVOFlyElementNull = false;

        // Mask 0x5 means flyNo changed or a full refresh; e.g. setFlyNo alone gives 0x1, and 0x1 &
        // 0x5 = 1, so this block runs while the flyVO block under 0x6 is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                flyNoNull = (flyNo) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(flyNoNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null flyVO leaves all seven strings null, so each of those views then shows "--".
            if (flyVO != null) {
                    flyVOBrateRix = flyVO.getBrateRix();
                    flyVOObserver = flyVO.getObserver();
                    flyVOModelNum = flyVO.getModelNum();
                    flyVOPilot = flyVO.getPilot();
                    flyVOFlyElementPoint = flyVO.getFlyElementPoint();
                    flyVORescuePlan = flyVO.getRescuePlan();
                    flyVOFlyElement = flyVO.getFlyElement();
            }
                flyVOBrateRixNull = (flyVOBrateRix) == (null);
                flyVOObserverNull = (flyVOObserver) == (null);
                flyVOModelNumNull = (flyVOModelNum) == (null);
                flyVOPilotNull = (flyVOPilot) == (null);
                flyVOFlyElementPointNull = (flyVOFlyElementPoint) == (null);
                flyVORescuePlanNull = (flyVORescuePlan) == (null);
                flyVOFlyElementNull = (flyVOFlyElement) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(flyVOBrateRixNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(flyVOObserverNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(flyVOModelNumNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(flyVOPilotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(flyVOFlyElementPointNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(flyVORescuePlanNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(flyVOFlyElementNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Missing values are shown as "--".
        if ((dirtyFlags & 0x6L) != 0) {
            if (flyVOPilotNull) {
                    flyVOPilot = "--";
            }
            if (flyVOBrateRixNull) {
                    flyVOBrateRix = "--";
            }
            if (flyVOModelNumNull) {
                    flyVOModelNum = "--";
            }
            if (flyVOFlyElementPointNull) {
                    flyVOFlyElementPoint = "--";
            }
            if (flyVOObserverNull) {
                    flyVOObserver = "--";
            }
            if (flyVORescuePlanNull) {
                    flyVORescuePlan = "--";
            }
            if (flyVOFlyElementNull) {
                    flyVOFlyElement = "--";
            }
        }
        // Only null is replaced: null shows "--", while "A12" shows as is and an empty string
        // shows empty.
        if ((dirtyFlags & 0x5L) != 0) {
            flyNoNullString = flyNoNull ? "--" : flyNo;
        }
        // All seven FlyVO-backed views are rewritten together whenever flyVO changes or everything
        // is invalidated, even if only one field differs.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.fromCityText, flyVOObserver);
            TextViewBindingAdapter.setText(this.toCityText, flyVOBrateRix);
            TextViewBindingAdapter.setText(this.mboundView8, flyVORescuePlan);
            TextViewBindingAdapter.setText(this.dateText, flyVOFlyElementPoint);
            TextViewBindingAdapter.setText(this.priceText, flyVOModelNum);
            TextViewBindingAdapter.setText(this.timeText, flyVOFlyElement);
            TextViewBindingAdapter.setText(this.flightNoText, flyVOPilot);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // mboundView1 is written only when flyNo or a full refresh is pending, so setting
            // flyVO alone leaves it unchanged.
            TextViewBindingAdapter.setText(this.mboundView1, flyNoNullString);
        }
    }
}
