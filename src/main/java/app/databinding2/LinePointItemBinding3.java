/*
 * Binds one route-plan line point to its list item. The point supplies a route name, a coordinate
 * label and several prefixed text labels, and a selected flag drives the card and the divider.
 * Setters store a variable, set its dirty bit and request a rebind. executeBindings then takes and
 * clears the pending bits under the lock and recomputes only the values whose bits are set. Bit
 * 0x1 marks the point, 0x4 the selected flag and 0x8 a full invalidation, while bits 0x10 to 0x200
 * are set during executeBindings to record which branches the values take.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.entities.LinePoint;
import com.brilator.views.sanhu.R;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;
import bindingadapter.ViewBindingAdapter;

public class LinePointItemBinding3 extends RouteplanResultItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 10 and 11 are found by ID. mapBindings fills the other slots up to 9 from the
        // layout's binding tags, so it is asked for 12 entries.
        sViewsWithIds.put(R.id.itemIVType, 10);
        sViewsWithIds.put(R.id.itemPointType, 11);
    }

    private final ConstraintLayout rootLayout;
    private final TextView positionText;
    private final TextView detailText;
    private final TextView distText;
    private final TextView trackText;
    private final TextView frequencyText;
    private final TextView nameText;
    private final View divider;
    /**
     * This starts at -1, so every bit is set until the constructor's invalidateAll replaces it
     * with 0x8.
     */
    private long dirtyFlags = -1;

    public LinePointItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LinePointItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the card, slot 10 the type icon, slot 1 the route name and slot 11 the point
        // type text, in the order the super constructor expects.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[3], (ImageView) bindings[10], (TextView) bindings[1], (TextView) bindings[11]);
        this.routeCard.setTag(null);
        this.routeNameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positionText = (TextView) bindings[2];
        this.positionText.setTag(null);
        this.detailText = (TextView) bindings[4];
        this.detailText.setTag(null);
        this.distText = (TextView) bindings[5];
        this.distText.setTag(null);
        this.trackText = (TextView) bindings[6];
        this.trackText.setTag(null);
        this.frequencyText = (TextView) bindings[7];
        this.frequencyText.setTag(null);
        this.nameText = (TextView) bindings[8];
        this.nameText.setTag(null);
        this.divider = (View) bindings[9];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough for a full refresh, because executeBindings tests the point bits
            // with mask 0x9 and the selected bits with mask 0xc.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared inside one lock. A setter that runs during the rest
            // of this method then sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LinePoint point = mLinePoint;
        Boolean selectedValue = mSelected;
        // Text derived from the point is recomputed when the point changed (0x1) or everything was
        // invalidated (0x8).
        long pointDirty = dirtyFlags & 0x9L;
        String latString;
        boolean latEmpty;
        String magTrackLabel;
        String freqLabel;
        String desigLabel;
        String trueTrackLabel;
        String distLabel;
        String name;
        if (pointDirty != 0L) {
            String uomDist;
            String valLen;
            String textValMagTrack;
            String textValFreqStart;
            String txtDesig;
            String textValTrueTrack;
            if (point != null) {
                latString = point.getLatString();
                uomDist = point.getUom_dist();
                valLen = point.getVal_len();
                textValMagTrack = point.getTextValMagTrack();
                textValFreqStart = point.getTextValFreqStart();
                txtDesig = point.getTxt_desig();
                name = point.getName();
                textValTrueTrack = point.getTextValTrueTrack();
            } else {
                textValTrueTrack = null;
                textValFreqStart = null;
                txtDesig = null;
                valLen = null;
                textValMagTrack = null;
                latString = null;
                uomDist = null;
                name = null;
            }
            // When latString is null or empty, the position text becomes an empty string instead
            // of the coordinates.
            latEmpty = TextUtils.isEmpty(latString);
            // Each label is a fixed prefix followed by its value. For example, valLen "12" and
            // uomDist "km" make distLabel the distance prefix followed by "12km".
            String distPrefix = "\u8ddd\u79bb\uff1a" + valLen;
            magTrackLabel = "\u78c1\u822a\u8ff9\u5411\uff1a" + textValMagTrack;
            freqLabel = "\u9891\u7387\uff1a" + textValFreqStart;
            desigLabel = "\u822a\u8def\u540d\uff1a" + txtDesig;
            trueTrackLabel = "\u822a\u8ff9\u5411\uff1a" + textValTrueTrack;
            if (pointDirty != 0L) {
                // This records the branch: 0x20 for an empty latitude and 0x10 otherwise. Only
                // 0x10 makes the coordinate string below get built.
                dirtyFlags |= latEmpty ? 0x20L : 0x10L;
            }
            distLabel = distPrefix + uomDist;
        } else {
            trueTrackLabel = null;
            latEmpty = false;
            freqLabel = null;
            desigLabel = null;
            distLabel = null;
            name = null;
            magTrackLabel = null;
            latString = null;
        }
        boolean isSelected;
        if ((dirtyFlags & 0xcL) != 0L) {
            // safeUnbox maps a null selected value to false.
            isSelected = ViewDataBinding.safeUnbox(selectedValue);
        } else {
            isSelected = false;
        }
        // Coordinates are read only when the latitude was non-empty, so a point without a latitude
        // never calls getLngString here.
        long positionDirty = dirtyFlags & 0x10L;
        String lngString;
        boolean latNull;
        boolean lngNull;
        if (positionDirty != 0L) {
            if (point != null) {
                latString = point.getLatString();
                lngString = point.getLngString();
            } else {
                lngString = null;
            }
            latNull = latString == null;
            lngNull = lngString == null;
            if (positionDirty != 0L) {
                dirtyFlags |= latNull ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= lngNull ? 0x200L : 0x100L;
            }
        } else {
            lngString = null;
            lngNull = false;
            latNull = false;
        }
        // "(lat/lng)" with missing parts left empty
        String coordinates;
        // For example, latString "31.2" and lngString "121.5" give "(31.2/121.5)", and a null
        // longitude gives "(31.2/)".
        if ((dirtyFlags & 0x10L) != 0L) {
            String lngPart = lngNull ? "" : lngString;
            String withLat = "(" + (latNull ? "" : latString);
            String withSlash = withLat + "/";
            String withLng = withSlash + lngPart;
            coordinates = withLng + ")";
        } else {
            coordinates = null;
        }
        long textDirty = 0x9L & dirtyFlags;
        // This is null when the point bits are clear, in which case the setText calls below are
        // skipped. Otherwise it is empty for a missing latitude, or else the built coordinates.
        String positionLabel = textDirty != 0L ? latEmpty ? "" : coordinates : null;
        // Visibility is reapplied when the selected flag changed (0x4) or on a full invalidation
        // (0x8). The card and the divider both follow the same flag.
        if ((dirtyFlags & 0xcL) != 0L) {
            ViewBindingAdapter.visible(this.routeCard, isSelected);
            ViewBindingAdapter.visible(this.divider, isSelected);
        }
        if (textDirty != 0L) {
            // All seven texts are set together because each derives from the same point and shares
            // the 0x9 test.
            TextViewBindingAdapter.setText(this.routeNameText, name);
            TextViewBindingAdapter.setText(this.positionText, positionLabel);
            TextViewBindingAdapter.setText(this.detailText, desigLabel);
            TextViewBindingAdapter.setText(this.distText, distLabel);
            TextViewBindingAdapter.setText(this.trackText, trueTrackLabel);
            TextViewBindingAdapter.setText(this.frequencyText, magTrackLabel);
            TextViewBindingAdapter.setText(this.nameText, freqLabel);
        }
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public void setLinePoint(@Nullable com.brilator.entities.LinePoint LinePoint) {
        this.mLinePoint = LinePoint;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings rebuild every text derived from the point.
            // Observers are notified before the rebind is scheduled.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            // Bit 0x4 alone limits the next pass to visibility and leaves the point texts as they
            // were.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each of the three known variable IDs is routed through its typed setter, so the dirty
        // bits stay in step, and the method returns true. Any other ID returns false and stores
        // nothing. A value of the wrong type fails with ClassCastException.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (BR.linePoint == variableId) {
            setLinePoint((com.brilator.entities.LinePoint) variable);
        } else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
