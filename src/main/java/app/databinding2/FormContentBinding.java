/*
 * Abstract base that holds a form layout's views as public final fields, filled by subclasses from
 * a mapped view array. Its constructor only stores what it receives and hands localFieldCount to
 * ViewDataBinding, telling it how many observable fields a subclass will register. Every view
 * field is marked non-null except includedBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FormContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView                titleView;
    @NonNull
    public final TextView               subtitleView;
    @NonNull
    public final TextView                labelView;
    /**
     * The only nullable field, so callers must check it before use.
     */
    @Nullable
    public final CommonTitleBinding     includedBinding;
    @NonNull
    public final TextView               valueView;
    @NonNull
    public final TextView   secondaryView;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final RelativeLayout          containerLayout;
    @NonNull
    public final TextView                hintView;
    @NonNull
    public final TextView  captionView;
    @NonNull
    public final TextView                footerView;
    @NonNull
    public final TextView                statusView;
    @NonNull
    public final TextView   extraView;

    /**
     * Arguments are assigned one to one. Most share the type TextView, so a subclass that swaps
     * two still compiles but puts text in the wrong view.
     */
    protected FormContentBinding(@Nullable final Object o, @NonNull final View view, final int localFieldCount, @NonNull final TextView titleView, @NonNull final TextView subtitleView, @NonNull final TextView labelView, @Nullable final CommonTitleBinding includedBinding, @NonNull final TextView valueView, @NonNull final TextView secondaryView, @NonNull final TextView actionView, @NonNull final RelativeLayout containerLayout, @NonNull final TextView hintView, @NonNull final TextView captionView, @NonNull final TextView footerView, @NonNull final TextView statusView, @NonNull final TextView extraView) {
        super(o, view, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.includedBinding = includedBinding;
        this.valueView = valueView;
        this.secondaryView = secondaryView;
        this.actionView = actionView;
        this.containerLayout = containerLayout;
        this.hintView = hintView;
        this.captionView = captionView;
        this.footerView = footerView;
        this.statusView = statusView;
        this.extraView = extraView;
    }
}
