/*
 * A bottom-sheet callback that AlaremDownLoadFragment registers when its sheet is shown; it holds
 * that fragment and ignores both slide and state changes.
 */
package com.brilator.presenters;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    final AlaremDownLoadFragment fragment;

    SheetStateCallback(AlaremDownLoadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // no-op
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // no-op
    }
}
