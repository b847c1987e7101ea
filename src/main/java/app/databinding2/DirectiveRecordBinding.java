/*
 * Binds one record row of a list, showing three strings from a DirectiveRecodeListApi.Data item in
 * three TextViews, with the source wrapped in parentheses. The public constructor maps the
 * inflated view tree into a six-slot array, and the private one takes views from that array,
 * clears their tags and asks for a first full bind. setData, or setVariable with BR.item, stores
 * the item, marks a dirty bit and requests a rebind. executeBindings later reads and clears the
 * flags under the lock, then writes the text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brilator.module.ui.plot.fragment.bean.DirectiveRecodeListApi;
import com.brilator.views.sanhu.R;

public class DirectiveRecordBinding extends DirectiveRecordItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts      INCLUDES;
    @NonNull
    private static final SparseIntArray              VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        // Slot 4 (img_arr) and slot 5 (v1) are passed to the superclass cast to ImageView and
        // View; the count of six given to mapBindings must stay above the largest slot.
        VIEWS_WITH_IDS.put(R.id.img_arr, 4);
        VIEWS_WITH_IDS.put(R.id.v1, 5);
    }

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full invalidation; executeBindings clears
     * both at once.
     */
    private long                               dirtyFlags;
    @NonNull
    private final ConstraintLayout             rootLayout;
    @NonNull
    private final TextView              dataTextView;

    public DirectiveRecordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, DirectiveRecordBinding.INCLUDES, DirectiveRecordBinding.VIEWS_WITH_IDS));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if( this.dirtyFlags != 0x0L ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(@Nullable final DirectiveRecodeListApi.Data data) {
        this.data = data;
        synchronized(this) {
            // The flag is set under the lock so that it can't be lost between the read and the
            // clear in executeBindings.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long n = 0x0L;
        CharSequence realname = null;
        CharSequence issueCondition = null;
        CharSequence source = null;
        synchronized(this) {
            n = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        DirectiveRecodeListApi.Data data = this.data;
        // Either bit rewrites all three texts. With null data the source stays null, string
        // concatenation turns it into "(null)", and the title and content texts are set to null.
        if( (0x3L & n) != 0x0L ) {
            if( data != null ) {
                realname = data.getRealname();
                issueCondition = data.getIssueCondition();
                source = data.getSource();
            }
            source = "(" + source;
            source = source + ")";
        }
        if( (0x3L & n) != 0x0L ) {
            TextViewBindingAdapter.setText(this.dataTextView, source);
            TextViewBindingAdapter.setText(this.title, issueCondition);
            TextViewBindingAdapter.setText(this.content, realname);
        }
    }

    private DirectiveRecordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] array) {
        // Slots 1 to 3 have no entry in VIEWS_WITH_IDS; mapBindings finds them through their
        // binding tags, which is why those tags are cleared below.
        super(bindingComponent, root, 0, (ImageView)array[4], (TextView)array[3], (TextView)array[1], (View)array[5]);
        // -1 marks every bit dirty until invalidateAll narrows it to 0x2; either value keeps
        // hasPendingBindings true until the first executeBindings.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        this.dataTextView = (TextView)array[2];
        this.dataTextView.setTag(null);
        this.title.setTag(null);
        this.content.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller the variable doesn't belong to this
        // layout.
        if (BR.item == variableId) {
            setData((DirectiveRecodeListApi.Data) variable);
        } else {
            return false;
        }
        return true;
    }
}
