/*
 * Declares the views of an attachment row: an icon, a container and two text views for name and
 * size, plus a bindable file record field for subclasses. The static inflate methods inflate
 * R.layout.adapter_attachment through the base class and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.plot.fragment.bean.FileData;
import com.brilator.views.sanhu.R;

public abstract class AttachmentItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView size;

    @Bindable
    protected FileData mFileData;

    protected AttachmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, LinearLayout container, TextView name, TextView size) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.name = name;
        this.size = size;
    }

    @NonNull
    public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers without a custom component need only this
        // overload.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AttachmentItemBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast holds only if this layout maps to a subclass of this type; any other result
        // throws ClassCastException.
        return (AttachmentItemBinding)inflateInternal(inflater, R.layout.adapter_attachment, root, attachToRoot, bindingComponent);
    }

}
