/*
 * A click listener that keeps references to a status bar presenter, the row count label, a context
 * and four row and column buttons. It passes them, with each clicked view, to
 * FlightStatusBarPresenter.decreaseRowsOn.
 */
package statusbar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilator.module.ui.location.flightstatusbar.FlightStatusBarPresenter;

/**
 * The status bar config panel's "fewer rows" button: takes one row off the grid.
 */
public class ActivityStarter implements View.OnClickListener {
    private final FlightStatusBarPresenter presenter;
    private final TextView tvRowsCount;
    private final Context context;
    private final ImageView btnRowsPlus;
    private final ImageView btnRowsMinus;
    private final ImageView btnColsPlus;
    private final ImageView btnColsMinus;

    public ActivityStarter(FlightStatusBarPresenter presenter, TextView tvRowsCount, Context context, ImageView btnRowsPlus,
                           ImageView btnRowsMinus, ImageView btnColsPlus, ImageView btnColsMinus) {
        this.presenter = presenter;
        this.tvRowsCount = tvRowsCount;
        this.context = context;
        this.btnRowsPlus = btnRowsPlus;
        this.btnRowsMinus = btnRowsMinus;
        this.btnColsPlus = btnColsPlus;
        this.btnColsMinus = btnColsMinus;
    }

    @Override
    public void onClick(View v) {
        // The static method does the work, taking the presenter as its first argument. This class
        // holds no state of its own beyond these references.
        FlightStatusBarPresenter.decreaseRowsOn(presenter, tvRowsCount, context, btnRowsPlus, btnRowsMinus, btnColsPlus, btnColsMinus, v);
    }
}
