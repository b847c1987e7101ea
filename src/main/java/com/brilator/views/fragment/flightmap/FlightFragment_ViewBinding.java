/*
 * Wires FlightFragment's views for ButterKnife. The constructor looks up four required views in
 * the inflated layout, stores one as the fragment's imgBtnShowImageBack field, and sends clicks on
 * all four to the fragment's onViewClicked. unbind detaches the listeners and drops every
 * reference, and it may be called only once per binding.
 */
package com.brilator.views.fragment.flightmap;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class FlightFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private FlightFragment target;
    private View imageBackView;
    private View simulateControlView;
    private View reduceSpeedView;
    private View addSpeedView;

    public FlightFragment_ViewBinding(FlightFragment flightFragment, View view) {
        this.target = flightFragment;
        // The description string appears only in the error Utils raises when the layout lacks the
        // required view.
        View view1 = Utils.findRequiredView(view, R.id.img_btn_show_image_back, "field 'imgBtnShowImageBack' and method 'onViewClicked'");
        flightFragment.imgBtnShowImageBack = Utils.castView(view1, R.id.img_btn_show_image_back, "field 'imgBtnShowImageBack'", FrameLayout.class);
        this.imageBackView = view1;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's
        // re-enable is posted, so a rapid double tap reaches onViewClicked once.
        this.imageBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                flightFragment.onViewClicked(view);
            }
        });
        this.simulateControlView = Utils.findRequiredView(view, R.id.im_simulate_control, "method 'onViewClicked'");
        this.simulateControlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                flightFragment.onViewClicked(view);
            }
        });
        this.reduceSpeedView = Utils.findRequiredView(view, R.id.iv_reduce_speedTimes, "method 'onViewClicked'");
        this.reduceSpeedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                flightFragment.onViewClicked(view);
            }
        });
        this.addSpeedView = Utils.findRequiredView(view, R.id.iv_add_speedTimes, "method 'onViewClicked'");
        this.addSpeedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                flightFragment.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        FlightFragment flightFragment = this.target;
        if (flightFragment == null) {
            // A second unbind fails here instead of calling setOnClickListener on fields already
            // set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as released before the views are detached.
        this.target = null;
        flightFragment.imgBtnShowImageBack = null;
        this.imageBackView.setOnClickListener(null);
        this.imageBackView = null;
        this.simulateControlView.setOnClickListener(null);
        this.simulateControlView = null;
        this.reduceSpeedView.setOnClickListener(null);
        this.reduceSpeedView = null;
        this.addSpeedView.setOnClickListener(null);
        this.addSpeedView = null;
    }
}
