/*
 * Binds a directive data object to views mapped once at construction. The constructor maps them
 * and calls invalidateAll, and setData sets a dirty bit and requests a rebind. The framework then
 * calls executeBindings, which reads and clears the shared mDirtyFlags under the object lock,
 * derives button visibility and display text, writes them to the views, and flushes the three
 * included row bindings. Flag bits chosen during that pass decide which text branch applies.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brilator.module.ui.plot.fragment.bean.DirectiveInfoApi;
import com.brilator.utils.ViewExtensionsKt;
import com.brilator.views.sanhu.R;

/**
 * Binds a DirectiveInfoApi.Data to the directive detail layout: four action buttons shown by
 * status flags, four text rows, and three included title rows whose labels are fixed.
 */
public class DirectiveInfoBinding extends FragmentDirectiveInfoBinding {

    /**
     * Seventeen slots in total; the three item_title layouts are included under the view in slot 1
     * and land in slots 11, 12 and 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to slots 10 and 14 to 16 so mapBindings can
     * hand them to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout taskLayout;
    private final LinearLayout issueUserLayout;
    private final TextImageBinding commonTitleBinding;
    private final TextImageBinding planLayoutBinding;
    private final TextImageBinding annexBinding;
    private final TextView taskNameView;
    private final TextView informModeView;
    private final TextView issueModelView;
    private final TextView issueDateView;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
                1
                , new String[]{"item_title", "item_title", "item_title"}
                , new int[]{11, 12, 13}
                , new int[]{R.layout.item_title, R.layout.item_title, R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitle, 10);
        sViewsWithIds.put(R.id.recy_plot, 14);
        sViewsWithIds.put(R.id.recy_issueuser, 15);
        sViewsWithIds.put(R.id.recy_annexs, 16);
    }

    // bit 1: data changed, bit 2: full rebind; the higher bits select the text branches
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 17-element array indexed by the slot numbers above,
     * which the private constructor unpacks.
     */
    public DirectiveInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DirectiveInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the buttons from slots 9, 7, 6 and 8 in that order, so firstButton
        // to fourthButton map to those slots; the slot 10 view is wrapped with
        // CommonTitleBinding.bind only when present, otherwise null is passed.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , bindings[10] != null ? CommonTitleBinding.bind((View) bindings[10]) : null
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.taskLayout = (LinearLayout) bindings[0];
        this.taskLayout.setTag(null);
        this.issueUserLayout = (LinearLayout) bindings[1];
        this.issueUserLayout.setTag(null);
        this.commonTitleBinding = (TextImageBinding) bindings[11];
        // Registers each included row binding as contained, so it shares this binding's lifecycle
        // and rebinding.
        setContainedBinding(this.commonTitleBinding);
        this.planLayoutBinding = (TextImageBinding) bindings[12];
        setContainedBinding(this.planLayoutBinding);
        this.annexBinding = (TextImageBinding) bindings[13];
        setContainedBinding(this.annexBinding);
        this.taskNameView = (TextView) bindings[2];
        this.taskNameView.setTag(null);
        this.informModeView = (TextView) bindings[3];
        this.informModeView.setTag(null);
        this.issueModelView = (TextView) bindings[4];
        this.issueModelView.setTag(null);
        this.issueDateView = (TextView) bindings[5];
        this.issueDateView.setTag(null);
        // Stores this binding on the root so later lookups on that view return it.
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes the fixed labels and the default
        // texts even before any data is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding's own flags are nonzero or any of the three included
        // bindings reports pending bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonTitleBinding.hasPendingBindings()) {
            return true;
        }
        if (planLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (annexBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2 alone rather than adding to them; bit 2 is enough for
            // executeBindings to reread the data, and it is the only path that sets the three
            // fixed row labels.
            mDirtyFlags = 2L;
        }
        // The included bindings are invalidated too, so they redraw with the labels set in the
        // next pass.
        commonTitleBinding.invalidateAll();
        planLayoutBinding.invalidateAll();
        annexBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a field count of 0, so changes inside the data object are not
        // observed; only setData or invalidateAll schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, so a setData arriving during this pass sets a
        // fresh bit and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DirectiveInfoApi.Data data = this.mData;
        String dataIssueDate = null;
        String dataTaskName = null;
        int dataInformMode = 0;
        boolean informModeInternal = false;
        boolean issueModelImmediate = false;
        boolean issueModelScheduled = false;
        boolean affirmed = false;
        boolean firstButtonVisible = false;
        boolean secondButtonVisible = false;
        boolean fourthButtonVisible = false;
        // Either bit 1 or bit 2 rereads all fields; with null data every int stays 0 and both
        // strings stay null.
        if ((dirtyFlags & 3L) != 0) {
            int dataHasSuccess = 0;
            int dataHasIssue = 0;
            int dataHasAffirm = 0;
            int dataIssueModel = 0;
            if (data != null) {
                dataIssueDate = data.getIssueDate();
                dataTaskName = data.getTaskName();
                dataInformMode = data.getInformMode();
                dataHasSuccess = data.getHasSuccess();
                dataHasIssue = data.getHasIssue();
                dataHasAffirm = data.getHasAffirm();
                dataIssueModel = data.getIssueModel();
            }

            informModeInternal = dataInformMode == 1;
            boolean notSucceeded = dataHasSuccess != 1;
            boolean issued = dataHasIssue == 1;
            affirmed = dataHasAffirm == 1;
            boolean notAffirmed = dataHasAffirm != 1;
            issueModelImmediate = dataIssueModel == 1;
            issueModelScheduled = dataIssueModel == 2;

            // These bits record which text branch applies: 8 for inform mode 1 and 4 otherwise,
            // 128 for issue model 1 and 64 otherwise; bits 4 and 64 then enable the fallback
            // computation below.
            if ((dirtyFlags & 3) != 0) {
                if (informModeInternal) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (issueModelImmediate) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            // The first button needs not succeeded and issued, the fourth needs not succeeded and
            // affirmed, and the second needs not affirmed and not succeeded; the third, set below,
            // needs only affirmed. Example: with null data all values are 0, so only the second
            // button is shown.
            firstButtonVisible = notSucceeded & issued;
            fourthButtonVisible = notSucceeded & affirmed;
            secondButtonVisible = notAffirmed & notSucceeded;
        }
        String informModeFallbackText = null;
        String issueModelFallbackText = null;
        // Fallback text is computed only when the primary branch was not chosen. Example: inform
        // mode 2 and issue model 2 set bits 4 and 64, so each takes the first string of its
        // ternary below; any other non-1 value, 0 included, takes the second string.
        if ((dirtyFlags & 68L) != 0) {
            boolean informModeSms = dataInformMode == 2;
            if ((dirtyFlags & 64L) != 0) {
                dirtyFlags |= issueModelScheduled ? 32L : 16L;
            }
            if ((dirtyFlags & 4L) != 0) {
                dirtyFlags |= informModeSms ? 512L : 256L;
            }
            issueModelFallbackText = (dirtyFlags & 64L) != 0 ? (issueModelScheduled ? "定时下发" : "未知") : null;
            informModeFallbackText = (dirtyFlags & 4L) != 0 ? (informModeSms ? "短信" : "未知") : null;
        }
        String informModeText = null;
        String issueModelText = null;
        // A value of 1 wins: inform mode 1 and issue model 1 each pick their own fixed string and
        // ignore the fallback, which stays null in that case.
        if ((dirtyFlags & 3L) != 0) {
            informModeText = informModeInternal ? "站内信" : informModeFallbackText;
            issueModelText = issueModelImmediate ? "立即下发" : issueModelFallbackText;
        }
        // Views are written only when data was reread, so a pass with no data bits leaves them
        // untouched.
        if ((dirtyFlags & 3L) != 0) {
            ViewExtensionsKt.setVisibleIf(firstButton, firstButtonVisible);
            ViewExtensionsKt.setVisibleIf(secondButton, secondButtonVisible);
            ViewExtensionsKt.setVisibleIf(thirdButton, affirmed);
            ViewExtensionsKt.setVisibleIf(fourthButton, fourthButtonVisible);
            TextViewBindingAdapter.setText(taskNameView, dataTaskName);
            TextViewBindingAdapter.setText(informModeView, informModeText);
            TextViewBindingAdapter.setText(issueModelView, issueModelText);
            TextViewBindingAdapter.setText(issueDateView, dataIssueDate);
        }
        // The row labels are written only when the full-rebind bit is set; setData alone does not
        // rewrite them.
        if ((dirtyFlags & 2L) != 0) {
            this.commonTitleBinding.setText("标绘");
            this.planLayoutBinding.setText("执行人");
            this.annexBinding.setText("附件");
        }
        // Included bindings are flushed every pass, after their labels are set, so label changes
        // show up in the same pass.
        ViewDataBinding.executeBindingsOn(this.commonTitleBinding);
        ViewDataBinding.executeBindingsOn(this.planLayoutBinding);
        ViewDataBinding.executeBindingsOn(this.annexBinding);
    }

    @Override
    public void setData(DirectiveInfoApi.Data data) {
        // The field is assigned before the dirty bit is set, so the next executeBindings reads the
        // new object.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies property-change listeners, then requests a rebind, which runs executeBindings
        // later rather than inside this call.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the data variable id is accepted, and the value is cast, so an object of another
        // type throws ClassCastException; any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((DirectiveInfoApi.Data) variable);
        } else {
            return false;
        }
        return true;
    }
}
