/*
 * Binds a company registration form made of a common title, three included info blocks, a list and
 * a submit text. On a full bind pass each info block receives six label and hint strings; later
 * changes reported by the blocks only mark this binding dirty. The three item bindings are
 * contained, so invalidation, pending checks and bind passes are forwarded to each of them in
 * turn.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

public class RegisterCompanyBinding2 extends RegisterCompanyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        // All three includes sit in slot 1, the info container, and use the same layout; their
        // bindings land in slots 3, 4 and 5. Slot 2, the common title, isn't listed as an include
        // and is bound separately in the constructor.
        INCLUDES.setIncludes(
                        1, new String[] {"item_register_company_info", "item_register_company_info", "item_register_company_info"},
                        new int[] {3, 4, 5},
                        new int[] {R.layout.item_register_company_info, R.layout.item_register_company_info, R.layout.item_register_company_info});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.commonTitle, 2);
        VIEWS_WITH_IDS.put(R.id.recyList, 6);
        VIEWS_WITH_IDS.put(R.id.tv_submit, 7);
    }

    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Starts at -1 so the binding is dirty from construction, and the constructor's invalidateAll
     * then sets it to 0x8. Bits 0x1, 0x2 and 0x4 record changes in the three item bindings.
     */
    private       long           dirtyFlags = -1;
    @NonNull
    private final LinearLayout   infoContainer;

    public RegisterCompanyBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The three local field ids match the 3 passed to the superclass constructor, and each one
        // is an included item binding.
        switch (localFieldId) {
            case 0:
                return onChangeCompanyShortName((FlyRecordEditBinding) object, fieldId);
            case 1:
                return onChangeContactName((FlyRecordEditBinding) object, fieldId);
            case 2:
                return onChangeCompanyFullName((FlyRecordEditBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCompanyShortName(FlyRecordEditBinding object, int fieldId) {
        // Only fieldId 0, a change of the whole binding, sets a bit; other property ids return
        // false.
        if( fieldId == 0 ) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactName(FlyRecordEditBinding object, int fieldId) {
        if( fieldId == 0 ) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompanyFullName(FlyRecordEditBinding object, int fieldId) {
        if( fieldId == 0 ) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if( this.dirtyFlags != 0x0L ) {
                return true;
            }
        }
        // The order second, third, first is also used in invalidateAll and executeBindings. Any
        // item with pending work makes the whole binding pending.
        if( this.secondItemBinding.hasPendingBindings() ) {
            return true;
        }
        if( this.thirdItemBinding.hasPendingBindings() ) {
            return true;
        }
        if( this.firstItemBinding.hasPendingBindings() ) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the item bits with 0x8, since a full pass rewrites every label anyway.
            this.dirtyFlags = 0x8L;
        }
        this.secondItemBinding.invalidateAll();
        this.thirdItemBinding.invalidateAll();
        this.firstItemBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long executeBindings;
        synchronized(this) {
            executeBindings = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // Only the full-invalidation bit writes the labels. For example, if only one item reports
        // a change, the flags are 0x1: no labels are set, but the item's own bindings still run
        // below.
        if( (executeBindings & 0x8L) != 0x0L ) {
            // Each block gets three label and hint pairs: setContact with setTitle, setExecutor
            // with setRemark, and setMode with setAttachment. This block covers the detailed
            // address, contact name and contact phone.
            this.firstItemBinding.setContact("详细地址");
            this.firstItemBinding.setTitle("请输入企业详细地址");
            this.firstItemBinding.setExecutor("联系人");
            this.firstItemBinding.setRemark("请输入联系人姓名");
            this.firstItemBinding.setMode("联系方式");
            this.firstItemBinding.setAttachment("请输入联系人手机号");
            // The second block covers full name, short name and the 18-character unified social
            // credit code; the third covers operation type, legal representative and region.
            this.secondItemBinding.setContact("全称");
            this.secondItemBinding.setTitle("请输入企业全称");
            this.secondItemBinding.setExecutor("简称");
            this.secondItemBinding.setRemark("请输入企业简称");
            this.secondItemBinding.setMode("统一社会信用代码");
            this.secondItemBinding.setAttachment("请输入18位统一信用代码");
            this.thirdItemBinding.setContact("运营类型");
            this.thirdItemBinding.setTitle("请选择运营类型");
            this.thirdItemBinding.setExecutor("企业法人");
            this.thirdItemBinding.setRemark("请输入企业法人");
            this.thirdItemBinding.setMode("地区");
            this.thirdItemBinding.setAttachment("请选择地区");
        }
        executeBindingsOn(this.secondItemBinding);
        executeBindingsOn(this.thirdItemBinding);
        executeBindingsOn(this.firstItemBinding);
    }

    private RegisterCompanyBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] array) {
        // The common title binding is created with CommonTitleBinding.bind only when slot 2 was
        // found; otherwise null is passed.
        super(bindingComponent, root, 3, (array[2] != null) ? CommonTitleBinding.bind((View) array[2]) : null, (FlyRecordEditBinding)array[5], (FlyRecordEditBinding)array[3], (FlyRecordEditBinding)array[4], (RecyclerView)array[6], (TextView)array[7]);
        // Must follow super, which assigns the three item fields from slots 3 to 5.
        this.setContainedBinding(this.firstItemBinding);
        this.setContainedBinding(this.secondItemBinding);
        this.setContainedBinding(this.thirdItemBinding);
        this.contentLayout = (LinearLayout)array[0];
        this.contentLayout.setTag(null);
        this.infoContainer = (LinearLayout)array[1];
        this.infoContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }
}
