/*
 * Shows one LinePoint in a row. startText gets the point's latitude and longitude joined by a
 * slash, endText gets its colorSpan, and the icon gets the resource that MapSearch.iconFromString
 * returns for the point's type. setLinePoint stores the point, sets dirty bit 1 and schedules a
 * rebind, while invalidateAll sets bit 4. executeBindings tests the combined mask 5, reads the
 * point once and writes all three views together.
 */
package app.databinding2;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.entities.LinePoint;

import app.mapsearch.MapSearch;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;
import bindingadapter.ViewBindingAdapter;

public class LinePointItemBinding2 extends RoutePlanItemSearchBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With a null id map, mapBindings locates all four views through their binding tags rather
     * than by id.
     */
    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final ImageView iconView;
    private long dirtyFlags = -1;

    public LinePointItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root in slot 0, the icon in slot 1 and the two TextViews in slots 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private LinePointItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2]);
        startText.setTag(null);
        endText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        iconView = (ImageView) bindings[1];
        iconView.setTag(null);
        setRootTag(root);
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
            // Bit 4 is separate from bit 1, which means the point was set. Every section in
            // executeBindings tests mask 5, so a full invalidate rebinds the views even if no
            // point was ever set.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock. If setLinePoint runs while the views
            // are being written, it marks the binding dirty again instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the point once into a local, so the whole pass uses the same point even if
        // setLinePoint replaces it meanwhile.
        LinePoint linePoint = this.linePoint;

        String linePointLatString = null;
        String stringBuilderString = null;
        String linePointGetType = null;
        SpannableStringBuilder linePointColorSpan = null;
        String linePointLngString = null;
        int icon = 0;

        long dirtyFlagsForLinePoint = dirtyFlags & 5;
        boolean linePointLatIsNull = false;
        boolean linePointLngIsNull = false;
        if (dirtyFlagsForLinePoint != 0) {
            // With a null point every read stays null. The row then shows "/", endText is cleared,
            // and iconFromString receives null.
            if (linePoint != null) {
                // read linePoint.getLatString()
                linePointLatString = linePoint.getLatString();
                // read linePoint.colorSpan
                linePointColorSpan = linePoint.colorSpan;
                // read linePoint.getLngString()
                linePointLngString = linePoint.getLngString();
                // read linePoint.getType()
                linePointGetType = linePoint.getType();
            }
            // read linePoint.getLatString() == null
            linePointLatIsNull = (linePointLatString) == (null);
            // read linePoint.getLngString() == null
            linePointLngIsNull = (linePointLngString) == (null);
            // read MapSearch.iconFromString(linePoint.getType())
            icon = MapSearch.iconFromString(linePointGetType);
            if (dirtyFlagsForLinePoint != 0) {
                // read linePoint.getLatString() == null ? 64 : 32
                dirtyFlags |= linePointLatIsNull ? 0x40 : 0x20;
            }
            if ((dirtyFlags & 5) != 0) {
                // read linePoint.getLngString() == null ? 16 : 8
                dirtyFlags |= linePointLngIsNull ? 16 : 8;
            }
        }
        String linePointLatStringLinePointLatStringNull = null;
        String stringBuilderLinePointLatStringNull = null;
        String linePointLngStringLinePointLngStringNull = null;
        long dirtyFlagsForLinePoint0 = dirtyFlags & 5;
        if (dirtyFlagsForLinePoint0 != 0) {
            // Null parts become empty strings before they are joined. For example, lat "30.5" with
            // a null lng gives "30.5/", and lng "114.2" added to that gives "30.5/114.2".
            stringBuilderLinePointLatStringNull = linePointLatIsNull ? "" : linePointLatString;
            linePointLngStringLinePointLngStringNull = linePointLngIsNull ? "" : linePointLngString;
            stringBuilderString = stringBuilderLinePointLatStringNull + "/";
            linePointLatStringLinePointLatStringNull = stringBuilderString + linePointLngStringLinePointLngStringNull;
        }

        // Views are written only when the point changed or everything was invalidated.
        // TextViewBindingAdapter.setText also skips the write when the text is unchanged.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(startText, linePointLatStringLinePointLatStringNull);
            // Passes the SpannableStringBuilder itself, so any spans in colorSpan reach the
            // TextView.
            TextViewBindingAdapter.setText(endText, linePointColorSpan);
            ViewBindingAdapter.setImageResource(iconView, icon);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _oldValue, final int fieldId) {
        return false;
    }

    @Override
    public void setLinePoint(LinePoint linePoint) {
        // No observer is registered for the point. Later changes inside the same LinePoint object
        // therefore show only after setLinePoint or invalidateAll runs again.
        this.linePoint = linePoint;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.linePoint is accepted, and any other id returns false. A value of another type
        // under that id throws ClassCastException at the cast.
        if (BR.linePoint == variableId) {
            setLinePoint((LinePoint) variable);
        } else {
            return false;
        }
        return true;
    }
}
