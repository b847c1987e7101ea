/*
 * Renders one MyEventDataItem into a LinearLayout row: name, address and alarm time as text with
 * "--" for null, a status badge whose text, colour and background follow the status code, and a
 * mode label chosen by the type code. setItem stores the item, sets bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2. executeBindings snapshots and clears these bits, sets extra local bits
 * that gate the later status and type checks, and writes the views only when 0x1 or 0x2 was
 * pending.
 */
package myevent.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.example.myeventlibrary.R;
import com.example.myeventlibrary.myevent.beans.MyEventDataItem;

import com.example.myeventlibrary.BR;

public class MyEventItemBindingImpl extends MyEventItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only tv_dongtai is located by id, into slot 6; it is passed to the superclass but
        // executeBindings never writes it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dongtai, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    private long mDirtyFlags = -1L;

    public MyEventItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, 1 to 5 are the bound TextViews, and 6 is the
        // id-only view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyEventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 alone, which mask 0x3 in executeBindings includes, so a full
                // refresh rewrites every bound view.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false, and a value that is not a
        // MyEventDataItem fails the cast.
        if (BR.item == variableId) {
            setItem((MyEventDataItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MyEventDataItem Item) {
        this.item = Item;
        synchronized(this) {
            // OR keeps a pending full refresh, so both reasons survive until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Snapshot and reset under the setter's lock, so a setItem that runs during the pass
            // sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyEventDataItem item = this.item;
        java.lang.String address = null;
        java.lang.String itemAlarmTime = null;
        java.lang.String name = null;
        int itemType = 0;
        // With a null item, type and status stay 0, so the badge shows "--" in the green style and
        // the mode label shows "--".
        int itemStatus = 0;
        boolean addressIsNull = false;
        boolean alarmTimeIsNull = false;
        boolean nameIsNull = false;
        boolean itemTypeInt1 = false;
        boolean itemStatusInt3 = false;
        boolean itemTypeInt2 = false;
        int textViewColor = 0;
        Drawable background = null;
        java.lang.String alarmtimetext = null;
        java.lang.String statustext = null;
        java.lang.String modetextOther = null;
        java.lang.String modetext = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                    address = item.getAddress();
                    itemAlarmTime = item.getAlarmTime();
                    name = item.getName();
                    itemType = item.getType();
                    itemStatus = item.getStatus();
            }
                addressIsNull = (address) == (null);
                alarmTimeIsNull = (itemAlarmTime) == (null);
                nameIsNull = (name) == (null);
                itemTypeInt1 = (itemType) == (1);
                itemStatusInt3 = (itemStatus) == (3);
            if((dirtyFlags & 0x3L) != 0) {
                if(addressIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(alarmTimeIsNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(nameIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTypeInt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStatusInt3) {
                        // Status 3 sets 0x88800; any other status sets 0x44400, whose 0x400 bit is
                        // what enables the status-4 check further down.
                        dirtyFlags |= 0x88800L;
                }
                else {
                        dirtyFlags |= 0x44400L;
                }
            }
            // Status 3 gets the blue badge and primary colour, every other status the green one.
            textViewColor = getColorFromResource(this.mboundView2, itemStatusInt3 ? R.color.colorPrimary : R.color.green_text);
            background = itemStatusInt3 ? AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.tips_bg_blue)
                    : AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.tips_bg_green);
        }
        // Bit 0x1000 is set only when the type is not 1, so type 2 is tested only for those items.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (item != null) {
                    itemType = item.getType();
            }
                itemTypeInt2 = (itemType) == (2);
            if((dirtyFlags & 0x1000L) != 0) {
                if(itemTypeInt2) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (nameIsNull) {
                    name = "--";
            }
            if (addressIsNull) {
                    address = "--";
            }
            alarmtimetext = alarmTimeIsNull ? "--" : itemAlarmTime;
        }
        // Runs only when the status is not 3: status 4 gets a fixed label and any other value gets
        // "--".
        if ((dirtyFlags & 0x400L) != 0) {
            boolean itemStatusInt4 = (itemStatus) == (4);
            if((dirtyFlags & 0x400L) != 0) {
                if(itemStatusInt4) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            statustext = itemStatusInt4 ? "\u5df2\u7ed3\u675f" : "--";
        }
        // Status 3 replaces the text with its own fixed label; when neither item bit is pending,
        // statustext is null, but then no view is written either.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemStatusInt3) {
                    statustext = "\u6551\u63f4\u4e2d";
            }
        }
        else {
            statustext = null;
        }
        // Reached only when the type is neither 1 nor 2: type 3 gets a fixed label and any other
        // type gets "--".
        if ((dirtyFlags & 0x100000L) != 0) {
            boolean itemTypeInt3 = (itemType) == (3);
            if((dirtyFlags & 0x100000L) != 0) {
                if(itemTypeInt3) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            modetextOther = itemTypeInt3 ? "\u8bad\u7ec3" : "--";
        }
        // Type 2 gets its own label here; e.g. type 2 sets 0x1000 but not 0x100000, so
        // modetextOther is still null until this line.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (itemTypeInt2) {
                    modetextOther = "\u6f14\u4e60";
            }
        }
        else {
            modetextOther = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Type 1 takes its own label and ignores modetextOther; every other type uses the
            // value chosen above.
            modetext = itemTypeInt1 ? "\u5b9e\u6218" : modetextOther;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The status text, colour and background are applied together with the four other
            // texts, so all of them always reflect the same snapshot of the item.
            TextViewBindingAdapter.setText(this.mboundView2, statustext);
            this.mboundView2.setTextColor(textViewColor);
            ViewBindingAdapter.setBackground(this.mboundView2, background);
            TextViewBindingAdapter.setText(this.mboundView3, modetext);
            TextViewBindingAdapter.setText(this.mboundView4, address);
            TextViewBindingAdapter.setText(this.mboundView5, alarmtimetext);
            TextViewBindingAdapter.setText(this.tvName, name);
        }
    }
}
