/*
 * Binds a fragment layout made of a shared title bar, a refresh container and a list. inflate
 * loads the layout and may add it to a parent. bind then looks up each child by id and builds the
 * holder, throwing with the name of the first id not found when a lookup fails.
 */
package myevent.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myeventlibrary.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyEventBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CommonTitleBinding commonTitles;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    private FragmentMyEventBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBinding commonTitles, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
        this.rootLayout = rootView;
        this.commonTitles = commonTitles;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentMyEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved against
        // any container.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static FragmentMyEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view itself, so bind receives the
        // layout root rather than the parent. When attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.fragment_my_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentMyEventBinding bind(@NonNull View rootView) {
        int id = R.id.commonTitles;
        View commonTitles = ViewBindings.findChildViewById(rootView, id);
        if (commonTitles != null) {
            // Hands the title bar's children to CommonTitleBinding.bind, which throws its own
            // NullPointerException before the list and refresh lookups run.
            CommonTitleBinding commonTitlesBinding = CommonTitleBinding.bind(commonTitles);
            id = R.id.recy_my_event_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.smart_refresh;
                SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
                if (smartRefresh != null) {
                    return new FragmentMyEventBinding((LinearLayout)rootView, commonTitlesBinding, recyclerView, smartRefresh);
                }
            }
        }

        // id names the first view not found among commonTitles, recy_my_event_list and
        // smart_refresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
