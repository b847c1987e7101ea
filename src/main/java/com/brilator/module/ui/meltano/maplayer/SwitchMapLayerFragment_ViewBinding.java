/*
 * Assigns SwitchMapLayerFragment's three view fields from a root view and clears them on unbind.
 * ButterKnife.bind in the fragment's onCreateView returns an instance of this class.
 */
package com.brilator.module.ui.meltano.maplayer;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class SwitchMapLayerFragment_ViewBinding implements Unbinder {
    private SwitchMapLayerFragment target;

    @UiThread
    public SwitchMapLayerFragment_ViewBinding(SwitchMapLayerFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing, and the typed ones also throw if the view has
        // the wrong class; the message includes the field name.
        target.itemMapLayer = Utils.findRequiredView(source, R.id.itemMapLayer, "field 'itemMapLayer'");
        target.itemIVClose = Utils.findRequiredViewAsType(source, R.id.itemIVClose, "field 'itemIVClose'", ImageView.class);
        target.itemRV = Utils.findRequiredViewAsType(source, R.id.itemRV, "field 'itemRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchMapLayerFragment target = this.target;
        // A second unbind throws, which is why the fragment nulls its unbinder after calling it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemMapLayer = null;
        target.itemIVClose = null;
        target.itemRV = null;
    }
}
