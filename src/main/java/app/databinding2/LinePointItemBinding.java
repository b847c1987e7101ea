/*
 * Concrete row binding that keeps the name and coordinate text of a LinePoint in sync with two
 * text views from RoutePlanEditBinding2. mapBindings fills five slots. Only slots 3 and 4 come
 * from viewsWithIds; the card, edit text and label are found through their layout tags, which the
 * constructor then clears. setLinePoint() or setVariable() stores the point, sets a dirty bit and
 * requests a rebind. executeBindings() later takes and clears the dirty word under the lock, reads
 * the point's strings and writes both text views.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.entities.LinePoint;
import com.brilator.views.sanhu.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;

/**
 * Shows one LinePoint in an item row, with its name in editText and its "(lat/lng)" text in
 * labelText. Bit 0x1 means linePoint changed and 0x4 means a full rebind. Bits 0x8 and up are only
 * set locally inside executeBindings().
 */
public class LinePointItemBinding extends RoutePlanEditBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // The two image views carry no bound expressions, so they are located by id and cast to
        // ImageView in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.itemIV, 3);
        viewsWithIds.put(R.id.itemMore, 4);
    }

    /**
     * All bits start set, so hasPendingBindings() reports pending work until invalidateAll() replaces the word in the
     * constructor.
     */
    private long dirtyFlags = -1;

    public LinePointItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private LinePointItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 3 is passed before slot 2.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
        );
        // These three views had the layout tags mapBindings used to find them. Clearing the tags
        // leaves them untagged, and the root tag set next points back to this binding.
        this.cardView.setTag(null);
        this.editText.setTag(null);
        this.labelText.setTag(null);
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
            // 0x4 is inside the 0x5 mask that executeBindings() tests, so a full rebind refreshes both text
            // views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // The word is copied and zeroed inside the lock. A setter running during the bind
        // therefore sets bits in the field for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String linePointLatString = null;
        String linePointName = null;
        String linePointLngString = null;
        boolean latStringEmpty = false;
        boolean latStringNull = false;
        boolean lngStringNull = false;
        String coordinateText = null;
        String labelValue = null;
        LinePoint linePoint = this.linePoint;

        // Mask 0x5 joins 0x1, set when linePoint changes, and 0x4, set for a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            if (linePoint != null) {
                // read linePoint.latString
                linePointLatString = linePoint.getLatString();
                // read linePoint.name
                linePointName = linePoint.getName();
            }
            // TextUtils.isEmpty is also true for null, so a null point, or a point with no
            // latitude string, counts as empty.
            latStringEmpty = TextUtils.isEmpty(linePointLatString);
            if ((dirtyFlags & 0x5L) != 0) {
                // Bit 0x10 marks the empty-latitude branch and 0x8 the branch that needs
                // coordinate text. Only 0x8 is tested further down.
                if (latStringEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Runs only when a latitude is present. The point's strings are read again, and each null
        // one is noted for building the text below.
        if ((dirtyFlags & 0x8L) != 0) {
            if (linePoint != null) {
                // read linePoint.latString
                linePointLatString = linePoint.getLatString();
                // read linePoint.lngString
                linePointLngString = linePoint.getLngString();
            }
            latStringNull = linePointLatString == null;
            lngStringNull = linePointLngString == null;
            if ((dirtyFlags & 0x8L) != 0) {
                dirtyFlags |= latStringNull ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x8L) != 0) {
                dirtyFlags |= lngStringNull ? 0x100L : 0x80L;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Example: latString "31.2" with lngString null gives "(31.2/)". A null part becomes
            // an empty segment rather than the word null.
            coordinateText = "(" + (latStringNull ? "" : linePointLatString) + "/"
                    + (lngStringNull ? "" : linePointLngString) + ")";
        }
        // With an empty latitude the label becomes empty, and coordinateText stays null because
        // bit 0x8 was never set.
        if ((dirtyFlags & 0x5L) != 0) {
            // the "(lat/lng)" label is only shown when a latitude is present
            labelValue = latStringEmpty ? "" : coordinateText;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // A null linePoint leaves the name null, which clears the edit text. No field of the
            // point is observed and onFieldChange() returns false, so changes inside the same
            // LinePoint only show after setLinePoint() or invalidateAll() runs again.
            TextViewBindingAdapter.setText(this.editText, linePointName);

            TextViewBindingAdapter.setText(this.labelText, labelValue);
        }
    }

    @Override
    public void setLinePoint(LinePoint linePoint) {
        // The point is stored before the dirty bit is set, so the rebind that the bit triggers
        // reads the new point.
        this.linePoint = linePoint;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the linePoint id is accepted. A value of another type throws ClassCastException on
        // the cast.
        if (BR.linePoint == variableId) {
            setLinePoint((LinePoint) variable);
        } else {
            return false;
        }
        return true;
    }
}
