/*
 * Base data binding that keeps final references to one RelativeLayout and six TextViews of an
 * inflated layout, plus two bound variables: a title string and an InformationVO. A concrete
 * subclass maps the views from the inflated tree and passes them in already cast through the
 * protected constructor. It also implements the two abstract setters that receive the values.
 */
package myevent.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.myeventlibrary.myevent.beans.InformationVO;

public abstract class FlyInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvObserver;
    @NonNull
    public final TextView tvBrateRix;
    @NonNull
    public final TextView tvFlyElementPoint;
    @NonNull
    public final TextView tvModelNum;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final TextView tvFlyElement;
    @NonNull
    public final TextView tvPilot;
    /**
     * Hold the values last given to setTitle and setInformation; both setters accept null.
     */
    protected String title;
    protected InformationVO information;
    /**
     * The views arrive already cast by the subclass; the superclass receives the binding
     * component, root and count of observed local fields first.
     */
    protected FlyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvObserver, TextView tvBrateRix, TextView tvFlyElementPoint, TextView tvModelNum
        , RelativeLayout layoutRoot, TextView tvFlyElement, TextView tvPilot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvObserver = tvObserver;
        this.tvBrateRix = tvBrateRix;
        this.tvFlyElementPoint = tvFlyElementPoint;
        this.tvModelNum = tvModelNum;
        this.layoutRoot = layoutRoot;
        this.tvFlyElement = tvFlyElement;
        this.tvPilot = tvPilot;
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setInformation(@Nullable InformationVO information);
}
