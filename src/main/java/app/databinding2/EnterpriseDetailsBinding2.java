/*
 * Shows an enterprise details bean as an image plus nine key-value rows, each row an included
 * item_key_value_text binding. Setting the bean through setVariable or setDetails marks a dirty
 * bit and requests a rebind. executeBindings then reads every getter once, pushes the values into
 * the rows and the image, writes the fixed row labels only on a full invalidate, and finally
 * flushes each row binding. Dirty bits 0x1 to 0x100 track the nine rows, 0x200 the bean and 0x400
 * a full invalidate, and every access to mDirtyFlags is synchronized on this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.beans.EnterpriseDetailsBean;
import com.brilator.utils.ViewExtensionsKt;
import com.brilator.views.sanhu.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class EnterpriseDetailsBinding2 extends RegisterProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // All nine includes go into the LinearLayout in slot 1 and take slots 4 through 12 of the
        // 13-slot bindings array; slot 0 is the root, slot 2 the image and slot 3 the title.
        sIncludes.setIncludes(1, new String[]{"item_key_value_text", "item_key_value_text", "item_key_value_text", "item_key_value_text", "item_key_value_text", "item_key_value_text", "item_key_value_text", "item_key_value_text", "item_key_value_text"}, new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12}, new int[]{R.layout.item_key_value_text, R.layout.item_key_value_text, R.layout.item_key_value_text, R.layout.item_key_value_text, R.layout.item_key_value_text, R.layout.item_key_value_text, R.layout.item_key_value_text, R.layout.item_key_value_text, R.layout.item_key_value_text});
        sViewsWithIds = new SparseIntArray();
        // The title is found by id so the constructor can wrap it in its own CommonTitleBinding.
        sViewsWithIds.put(R.id.commonTitle, 3);
    }
    /**
     * Container of the included rows; it is kept so its tag can be cleared.
     */
    private final LinearLayout mboundView1;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x400.
     */
    private long mDirtyFlags = -1L;

    public EnterpriseDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EnterpriseDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 9 gives one observed slot per row, matching cases 0 to 8 in
        // onFieldChange. The title is bound only when its view exists and is otherwise passed as
        // null. Rows follow the superclass parameter order, not slot order: slot 10 comes first.
        super(bindingComponent, root, 9
                , (CommonTitleBinding) ((bindings[3]) != null ? CommonTitleBinding.bind((View) bindings[3]) : null)
                , (QMUIRadiusImageView2) bindings[2]
                , (ItemTextBinding) bindings[10]
                , (ItemTextBinding) bindings[4]
                , (ItemTextBinding) bindings[9]
                , (ItemTextBinding) bindings[12]
                , (ItemTextBinding) bindings[11]
                , (ItemTextBinding) bindings[5]
                , (ItemTextBinding) bindings[8]
                , (ItemTextBinding) bindings[6]
                , (ItemTextBinding) bindings[7]
                , (LinearLayout) bindings[0]
        );
        this.avatar.setTag(null);
        // Registering each row as a contained binding ties its rebinds to this binding.
        setContainedBinding(this.itemName);
        setContainedBinding(this.itemType);
        setContainedBinding(this.itemNumber);
        setContainedBinding(this.itemDate);
        setContainedBinding(this.itemStatus);
        setContainedBinding(this.itemRemark);
        setContainedBinding(this.itemPhone);
        setContainedBinding(this.itemAddress);
        setContainedBinding(this.itemEmail);
        this.contentLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then each row is asked; any row with pending
        // work makes the whole binding pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemType.hasPendingBindings()) {
            return true;
        }
        if (itemRemark.hasPendingBindings()) {
            return true;
        }
        if (itemNumber.hasPendingBindings()) {
            return true;
        }
        if (itemEmail.hasPendingBindings()) {
            return true;
        }
        if (itemPhone.hasPendingBindings()) {
            return true;
        }
        if (itemAddress.hasPendingBindings()) {
            return true;
        }
        if (itemName.hasPendingBindings()) {
            return true;
        }
        if (itemStatus.hasPendingBindings()) {
            return true;
        }
        if (itemDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1024 is 0x400, the full-invalidate bit. It replaces any earlier bits instead of
            // adding to them, and on its own it already enables every branch of executeBindings.
            mDirtyFlags = 1024L;
        }
        // Rows are invalidated too, so their own bindings run again when executeBindingsOn reaches
        // them.
        itemType.invalidateAll();
        itemRemark.invalidateAll();
        itemAddress.invalidateAll();
        itemEmail.invalidateAll();
        itemPhone.invalidateAll();
        itemNumber.invalidateAll();
        itemName.invalidateAll();
        itemStatus.invalidateAll();
        itemDate.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the row that reported a change; ids outside 0 to 8 fall through to
        // false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeItem0((ItemTextBinding) object, fieldId);
            case 1 :
                return onChangeItem1((ItemTextBinding) object, fieldId);
            case 2 :
                return onChangeItem2((ItemTextBinding) object, fieldId);
            case 3 :
                return onChangeItem3((ItemTextBinding) object, fieldId);
            case 4 :
                return onChangeItem4((ItemTextBinding) object, fieldId);
            case 5 :
                return onChangeItem5((ItemTextBinding) object, fieldId);
            case 6 :
                return onChangeItem6((ItemTextBinding) object, fieldId);
            case 7 :
                return onChangeItem7((ItemTextBinding) object, fieldId);
            case 8 :
                return onChangeItem8((ItemTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem0(ItemTextBinding Item0, int fieldId) {
        // Only field id 0, meaning all properties changed, sets bit 0x1 and returns true; any
        // other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same pattern repeats for each row, so row n sets bit 1 shifted left by n; for example
     * onChangeItem8 sets 0x100.
     */
    private boolean onChangeItem1(ItemTextBinding Item1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem2(ItemTextBinding Item2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem3(ItemTextBinding Item3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem4(ItemTextBinding Item4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem5(ItemTextBinding Item5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem6(ItemTextBinding Item6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem7(ItemTextBinding Item7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem8(ItemTextBinding Item8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are updated sets new bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String detailsGetCellPhone = null;
        String detailsGetContact = null;
        String detailsGetJianName = null;
        String detailsGetDistrictName = null;
        String detailsGetLicenseNo = null;
        String detailsGetOperateType = null;
        String detailsGetName = null;
        String detailsGetAddress = null;
        String detailsGetLegalPerson = null;
        String detailsGetLicensePicUrl = null;
        EnterpriseDetailsBean details = this.details;
        boolean detailsJavaLangObjectNull = false;

        // 0x600 joins the bean bit 0x200 and the full-invalidate bit 0x400, so values are read
        // again after setDetails or invalidateAll; row bits 0x1 to 0x100 are not tested here.
        if ((dirtyFlags & 0x600L) != 0) {


            if ((dirtyFlags & 0x600L) != 0) {
                // read details != null
                detailsJavaLangObjectNull = (details) != (null);
                // With a null bean every value stays null, and those nulls are still pushed below,
                // clearing the rows and giving the image loader a null url.
                if (detailsJavaLangObjectNull) {


                    // read details.getCellPhone()
                    detailsGetCellPhone = details.getCellPhone();
                    // read details.getContact()
                    detailsGetContact = details.getContact();
                    // read details.getJianName()
                    detailsGetJianName = details.getJianName();
                    // read details.getDistrictName()
                    detailsGetDistrictName = details.getDistrictName();
                    // read details.getLicenseNo()
                    detailsGetLicenseNo = details.getLicenseNo();
                    // read details.getOperateType()
                    detailsGetOperateType = details.getOperateType();
                    // read details.getName()
                    detailsGetName = details.getName();
                    // read details.getAddress()
                    detailsGetAddress = details.getAddress();
                    // read details.getLegalPerson()
                    detailsGetLegalPerson = details.getLegalPerson();
                    // read details.getLicensePicUrl()
                    detailsGetLicensePicUrl = details.getLicensePicUrl();
                }
            }
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Example: after setDetails alone dirtyFlags is 0x200, so 0x200 & 0x600 is nonzero and
            // this block runs, while 0x200 & 0x400 is 0 and the labels below are left alone.
            ViewExtensionsKt.loadImageWithError(this.avatar, detailsGetLicensePicUrl);
            this.itemName.setSecondValue(detailsGetAddress);
            this.itemType.setSecondValue(detailsGetName);
            this.itemNumber.setSecondValue(detailsGetDistrictName);
            this.itemDate.setSecondValue(detailsGetCellPhone);
            this.itemStatus.setSecondValue(detailsGetContact);
            this.itemRemark.setSecondValue(detailsGetJianName);
            this.itemPhone.setSecondValue(detailsGetLegalPerson);
            this.itemAddress.setSecondValue(detailsGetLicenseNo);
            this.itemEmail.setSecondValue(detailsGetOperateType);
        }
        // The labels are constants, so they are written only on a full invalidate.
        if ((dirtyFlags & 0x400L) != 0) {

            this.itemName.setFirstValue("详细地址");
            this.itemType.setFirstValue("企业全称");
            this.itemNumber.setFirstValue("地区选择");
            this.itemDate.setFirstValue("联系方式");
            this.itemStatus.setFirstValue("联系人");
            this.itemRemark.setFirstValue("简称");
            this.itemPhone.setFirstValue("企业法人");
            this.itemAddress.setFirstValue("统一社会信用代码");
            this.itemEmail.setFirstValue("运营类型");
        }
        // Each row's pending changes, including the values set above, are applied now instead of
        // waiting for the row's own rebind.
        ViewDataBinding.executeBindingsOn(itemType);
        ViewDataBinding.executeBindingsOn(itemRemark);
        ViewDataBinding.executeBindingsOn(itemAddress);
        ViewDataBinding.executeBindingsOn(itemEmail);
        ViewDataBinding.executeBindingsOn(itemPhone);
        ViewDataBinding.executeBindingsOn(itemNumber);
        ViewDataBinding.executeBindingsOn(itemName);
        ViewDataBinding.executeBindingsOn(itemStatus);
        ViewDataBinding.executeBindingsOn(itemDate);
    }
    @Override
    public void setDetails(EnterpriseDetailsBean details) {
        this.details = details;
        synchronized(this) {
            // The field is assigned before the bit is set, so the rebind reads the new bean.
            mDirtyFlags |= 0x200L;
        }
        // Observers of this binding are told the variable changed before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item
        flag 2 (0x4L): item
        flag 3 (0x8L): item
        flag 4 (0x10L): item
        flag 5 (0x20L): item
        flag 6 (0x40L): item
        flag 7 (0x80L): item
        flag 8 (0x100L): item
        flag 9 (0x200L): details
        flag 10 (0x400L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the data variable is accepted, and a value of another type fails the cast with
        // ClassCastException; any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setDetails((EnterpriseDetailsBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
