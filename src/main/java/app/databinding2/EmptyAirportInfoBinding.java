/*
 * Wraps the inflated R.layout.layout_empty_airportinfo in a plain view binding that has no data
 * binding and no dirty tracking. Both inflate overloads end in bind. bind casts the root to
 * LinearLayout and stores that same object in both fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilator.views.sanhu.R;

public final class EmptyAirportInfoBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    private EmptyAirportInfoBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyAirportInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyAirportInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added to the parent afterwards, so
        // root is always the inflated view, not the parent.
        View root = inflater.inflate(R.layout.layout_empty_airportinfo, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyAirportInfoBinding bind(@NonNull View rootView) {
        // Fails at once with a NullPointerException naming the argument, rather than failing later
        // at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // contentLayout is the root itself, so both fields refer to one view, and the root must be
        // a LinearLayout.
        LinearLayout contentLayout = (LinearLayout) rootView;

        return new EmptyAirportInfoBinding((LinearLayout) rootView, contentLayout);
    }
}
