/*
 * Typed view references for the route-plan edit dialog: fifteen edit texts, a container, an icon,
 * and title and subtitle texts. It also holds the popup and line-point variables that the layout
 * binds. bind attaches to a view that is already inflated, and the abstract setters leave it to
 * the concrete subclass to decide how those variables reach the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.entities.LinePoint;
import com.brilator.module.ui.routeplan.popup.RoutePlanEditPopup;
import com.brilator.views.sanhu.R;

public abstract class RoutePlanEditBinding extends ViewDataBinding {
    /**
     * Protected so the concrete subclass can read it while binding. It is set through setPopup.
     */
    protected RoutePlanEditPopup popup;
    protected LinePoint linePoint;
    public final EditText editTextOne;
    public final EditText editTextTwo;
    public final EditText editTextThree;
    public final EditText editTextFour;
    public final EditText editTextFive;
    public final EditText editTextSix;
    public final EditText editTextSeven;
    public final EditText editTextEight;
    public final EditText editTextNine;
    public final EditText editTextTen;
    public final EditText editTextEleven;
    public final EditText editTextTwelve;
    public final EditText editTextThirteen;
    public final EditText editTextFourteen;
    public final LinearLayout container;
    public final ImageView icon;
    public final EditText editTextFifteen;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * The parameters are positional. editTextFifteen comes after container and icon, not after
     * editTextFourteen, so a caller must follow this exact order or the views end up swapped.
     */
    protected RoutePlanEditBinding(Object obj, View view, int i,EditText editTextOne,EditText editTextTwo,EditText editTextThree,EditText editTextFour,
                                   EditText editTextFive,EditText editTextSix,EditText editTextSeven, EditText editTextEight,EditText editTextNine,EditText editTextTen,
                                   EditText editTextEleven,EditText editTextTwelve,EditText editTextThirteen,EditText editTextFourteen,LinearLayout container,ImageView icon,
                                   EditText editTextFifteen,TextView titleView,TextView subtitleView
    ) {
        super(obj, view, i);
        this.editTextOne = editTextOne;
        this.editTextTwo = editTextTwo;
        this.editTextThree = editTextThree;
        this.editTextFour = editTextFour;
        this.editTextFive = editTextFive;
        this.editTextSix = editTextSix;
        this.editTextSeven = editTextSeven;
        this.editTextEight = editTextEight;
        this.editTextNine = editTextNine;
        this.editTextTen = editTextTen;
        this.editTextEleven = editTextEleven;
        this.editTextTwelve = editTextTwelve;
        this.editTextThirteen = editTextThirteen;
        this.editTextFourteen = editTextFourteen;
        this.container = container;
        this.icon = icon;
        this.editTextFifteen = editTextFifteen;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public static RoutePlanEditBinding bind(View view) {
        // Passes the default component from DataBindingUtil, which is null unless one has been
        // set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RoutePlanEditBinding bind(View view, Object obj) {
        // Valid only for a view inflated from routeplan_dialog_edit, because the result is cast to
        // this type.
        return (RoutePlanEditBinding) ViewDataBinding.bind(obj, view, R.layout.routeplan_dialog_edit);
    }

    /**
     * Only declared here; whether and when the views refresh after these calls depends on the
     * subclass.
     */
    public abstract void setPopup(RoutePlanEditPopup p);
    public abstract void setLinePoint(LinePoint p);
}
