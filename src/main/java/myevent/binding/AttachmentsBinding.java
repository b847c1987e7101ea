/*
 * Holds the single attachments view of a layout, set once by a subclass constructor, while the
 * base data binding class keeps the root view and binding state.
 */
package myevent.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.comm.commonmodul.view.AttachmentsView;

public abstract class AttachmentsBinding extends ViewDataBinding {
    @NonNull
    public final AttachmentsView attachmentsView;

    protected AttachmentsBinding(Object bindingComponent, View root, int localFieldCount, AttachmentsView fileView) {
        super(bindingComponent, root, localFieldCount);
        this.attachmentsView = fileView;
    }
}
