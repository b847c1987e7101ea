/*
 * Declares the views of a searchable, refreshable list screen: a card, an included title binding,
 * a search EditText, a container, a RecyclerView, an empty-state TextView and a
 * SmartRefreshLayout. The constructor only stores each view in a final field for callers to wire
 * up.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchRefreshBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final CommonTitleBinding titleBar;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Subclasses must keep this parameter order; container, list and empty text differ in type, so
     * a swap among them fails to compile.
     */
    protected SearchRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, CommonTitleBinding titleBar, EditText searchInput
        , LinearLayout container, RecyclerView recyclerView, TextView emptyText
        , SmartRefreshLayout refreshLayout) {
        // _localFieldCount sets how many observer slots the base class reserves.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleBar = titleBar;
        this.searchInput = searchInput;
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
    }

}
