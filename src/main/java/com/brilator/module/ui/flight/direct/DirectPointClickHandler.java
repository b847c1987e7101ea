/*
 * Adapts a two-argument Kotlin Function2 to a click on a direct-flight list item. The constructor
 * captures the binding, bottom-sheet behaviour, client, map, k_2 object and callback. invoke
 * forwards them with the clicked View and DirectPointPoi to the static
 * DirectFlightClient.onItemClick and returns its result.
 */
package com.brilator.module.ui.flight.direct;

import android.view.View;

import androidx.lifecycle.k_2;

import app.databinding2.DirectFlightBinding;

import com.brilator.module.di.persistence.direct.DirectPointPoi;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.garsarel.map.EfbMap;

import kotlin.jvm.functions.Function2;

public final class DirectPointClickHandler implements Function2 {

    public final DirectFlightBinding binding;
    public final BottomSheetBehavior sheetBehavior;
    public final DirectFlightClient client;
    public final EfbMap map;
    public final k_2 lifecycleOwner;
    public final DirectPointCallback listener;

    public DirectPointClickHandler(
            DirectFlightBinding binding,
            BottomSheetBehavior sheetBehavior,
            DirectFlightClient client,
            EfbMap map,
            k_2 lifecycleOwner,
            DirectPointCallback listener) {
        this.binding = binding;
        this.sheetBehavior = sheetBehavior;
        this.client = client;
        this.map = map;
        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return DirectFlightClient.onItemClick(
                binding, sheetBehavior, client, map, lifecycleOwner, listener, 
                (View) p1, (DirectPointPoi) p2);
    }
}
