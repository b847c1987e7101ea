/*
 * A click listener bound to one category that holds the presenter, that category, the tab id and
 * category arrays, gray and the grid layout manager. It hands them, with each clicked view, to
 * FlightStatusBarPresenter.selectCategoryOn.
 */
package statusbar;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brilator.module.ui.location.flightstatusbar.FlightStatusBarConfigFragment;
import com.brilator.module.ui.location.flightstatusbar.FlightStatusBarPresenter;

/**
 * A category tab of the status bar config panel: shows that category's items in the library.
 */
public class CategoryClickListener implements View.OnClickListener {
    private final FlightStatusBarPresenter presenter;
    private final FlightStatusBarConfigFragment.Category category;
    private final int[] tabIds;
    private final FlightStatusBarConfigFragment.Category[] categories;
    private final int gray;
    private final GridLayoutManager layoutManager;

    public CategoryClickListener(FlightStatusBarPresenter presenter, FlightStatusBarConfigFragment.Category category, int[] tabIds,
                                 FlightStatusBarConfigFragment.Category[] categories, int gray, GridLayoutManager layoutManager) {
        this.presenter = presenter;
        this.category = category;
        this.tabIds = tabIds;
        this.categories = categories;
        this.gray = gray;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onClick(View v) {
        // Nothing is decided here. The static method receives the presenter explicitly plus every
        // captured value, so instances differ only in what their constructor was given.
        FlightStatusBarPresenter.selectCategoryOn(presenter, category, tabIds, categories, gray, layoutManager, v);
    }
}
