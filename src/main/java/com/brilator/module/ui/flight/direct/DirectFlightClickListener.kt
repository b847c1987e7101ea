/*
 * Forwards each click to DirectFlightClient.onCancelClick, handing over the captured binding, Ref
 * holders, client, sheet behavior, callback, card and map, plus the clicked view.
 */
package com.brilator.module.ui.flight.direct

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.garsarel.map.EfbMap
import app.databinding2.DirectFlightBinding
import kotlin.jvm.internal.Ref

public class DirectFlightClickListener(val binding: DirectFlightBinding, val sheetRef: Ref.ObjectRef<View?>, val contentRef: Ref.ObjectRef<View?>, val client: DirectFlightClient, val sheetBehavior: BottomSheetBehavior<MaterialCardView?>, val clientListener: DirectFlightClient.Callback, val cardView: MaterialCardView, val map: EfbMap) : View.OnClickListener{

    override fun onClick(v: View) {
        // The Ref holders are passed themselves, not their contents, so the handler sees whichever
        // views they hold at click time.
        DirectFlightClient.onCancelClick(binding, sheetRef, contentRef, client, sheetBehavior, clientListener, cardView, map, v)
    }
}
