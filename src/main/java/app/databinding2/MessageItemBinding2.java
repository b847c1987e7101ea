/*
 * Binds one message row: an icon, a title and a check box, all filled from one Message. setMessage
 * raises bit 0x1 and invalidateAll raises bit 0x2. executeBindings snapshots the bits under the
 * lock, reads isSelect, name and elementType, then walks a chain of bit tests to choose the icon
 * drawable before setting all three views. The extra bits 0x4 to 0x200 exist only in the local
 * copy of the flags and record which comparison branch was taken; they are never written back to
 * the field.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.plot.fragment.bean.Message;
import com.brilator.utils.ViewExtensionsKt;
import com.brilator.views.sanhu.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class MessageItemBinding2 extends ItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slot 4 is found by id. The five slots passed to mapBindings cover indices 0 to 4.
        viewIds.put(R.id.first_list, 4);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public MessageItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private MessageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the image from slot 2, the list layout from slot 4, the title
        // from slot 3 and the check box from slot 1. Each cast throws if the layout has a
        // different view type there.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            );
        this.icon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings, so every view is refreshed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMessage(@Nullable Message Message) {
        // Null is allowed. elementType then reads as 0, which gives the type-0 icon, a null title
        // and an unchecked box.
        this.message = Message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then schedules a rebind instead of binding at once.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean messageIsSelect = false;
        java.lang.String messageName = null;
        int messageElementType = 0;
        boolean messageElementTypeIs0 = false;
        boolean messageElementTypeIs1 = false;
        boolean messageElementTypeIs2 = false;
        int elementTypeIcon = 0;
        int messageIcon = 0;
        com.brilator.module.ui.plot.fragment.bean.Message message = this.message;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null message the defaults stay: not selected, no name and type 0.
                if (message != null) {
                    // read message.isSelect()
                    messageIsSelect = message.isSelect();
                    // read message.name
                    messageName = message.getName();
                    // read message.elementType
                    messageElementType = message.getElementType();
                }


                // read message.elementType == 0
                messageElementTypeIs0 = messageElementType == 0;
            // 0x20 records type 0. 0x10 sends control on to the type-1 test below.
            if(messageElementTypeIs0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // Runs only when the type is not 0, and reads the type again.
        if ((dirtyFlags & 0x10L) != 0) {
            if (message != null) {
                messageElementType = message.getElementType();
            }
            // read message.elementType == 1
            messageElementTypeIs1 = messageElementType == 1;
            if(messageElementTypeIs1) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // Runs only when the type is neither 0 nor 1.
        if ((dirtyFlags & 0x100L) != 0) {
            if (message != null) {
                messageElementType = message.getElementType();
            }
            // read message.elementType == 2
            messageElementTypeIs2 = messageElementType == 2;
            if(messageElementTypeIs2) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // Runs only for types other than 0, 1 and 2. Type 3 picks the polygon drawable, and any
        // other value falls back to the same drawable as type 0.
        if ((dirtyFlags & 0x40L) != 0) {
            // read message.elementType == 3
            boolean messageElementTypeIs3 = messageElementType == 3;
            dirtyFlags |= messageElementTypeIs3 ? 0x8L : 0x4L;
            elementTypeIcon = messageElementTypeIs3 ? R.drawable.ic_map_polygon : R.drawable.ic_map_dian;
        }
        // the map icon follows the element type: 0 point, 1 line, 2 circle, 3 polygon
        if ((dirtyFlags & 0x100L) != 0) {
            // For type 2 this picks the circle drawable. For type 3 and other values it keeps the
            // drawable chosen in the 0x40 step.
            if (messageElementTypeIs2) {
                elementTypeIcon = R.drawable.ic_map_circle;
            }
        }
        else {
            // For types 0 and 1 the 0x100 test never ran, so the icon is reset here. Type 1 gets
            // its drawable in the next step.
            elementTypeIcon = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Example for type 1: the chain sets 0x10 and then 0x200, skips the 0x100 and 0x40
            // steps, resets the icon to 0 above, and picks the line drawable here.
            if (messageElementTypeIs1) {
                elementTypeIcon = R.drawable.ic_map_line;
            }
        }
        else {
            // Type 0 never sets 0x10, so the icon is 0 here and is chosen on the next line.
            elementTypeIcon = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Type 0 bypasses the chain, and every other type uses elementTypeIcon. Example for
            // type 2: the chain sets 0x10, then 0x100, then 0x80, so the circle drawable is picked
            // and kept.
            messageIcon = messageElementTypeIs0 ? R.drawable.ic_map_dian : elementTypeIcon;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views update together whenever the message changed or the binding was
            // invalidated.
            ViewExtensionsKt.setImageResourceId(this.icon, messageIcon);
            TextViewBindingAdapter.setText(this.titleView, messageName);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, messageIsSelect);
        }
    }
    /**
     * The constructor's invalidateAll replaces this start value with 0x2.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the message variable is accepted. A non-null value of another type makes the cast
        // throw.
        if (BR.message == variableId) {
            setMessage((Message) variable);
        } else {
            return false;
        }
        return true;
    }
}
