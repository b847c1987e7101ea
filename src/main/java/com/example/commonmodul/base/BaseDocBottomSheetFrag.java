/*
 * Base for bottom-sheet dialog fragments whose subclasses supply a layout, a sheet height and view
 * setup. onAttach keeps the context, onCreate applies the theme, onCreateDialog inflates the
 * content once, wires its BottomSheetBehavior and callback and sizes the sheet, and onStart opens
 * it expanded. The content view outlives each dialog and is detached from its parent in onDestroy
 * so a recreated dialog can take it.
 */
package com.example.commonmodul.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseDocBottomSheetFrag extends BottomSheetDialogFragment {
    protected Context context;
    protected BottomSheetDialog bottomSheetDialog;
    protected View contentView;
    protected BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(@NonNull View view, float v) {

        }

        @Override
        public void onStateChanged(@NonNull View view, int i) {
            // 5: hidden, 1: dragging
            if (i == 5) {
                dismiss();
            }
            // With dragging disallowed, a drag is cancelled by forcing the sheet back to state 3,
            // the expanded state.
            if (i == 1 && !isDraggingAllowed()) {
                bottomSheetBehavior.setState(3);
            }
        }
    };

    public abstract int getLayoutResId();
    public abstract int getSheetHeight();
    public abstract void initView();

    public boolean isDraggingAllowed() {
        return true;
    }

    /**
     * Zero passed to setStyle keeps the default bottom-sheet theme.
     */
    public int getThemeResId() {
        return 0;
    }

    public boolean isHideable() {
        return true;
    }

    public void onBeforeShow() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, getThemeResId());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The view is inflated and initView runs only for the first dialog; later dialogs reuse
        // the same view, while onBeforeShow runs every time.
        if (contentView == null) {
            contentView = View.inflate(context, getLayoutResId(), null);
            initView();
        }
        onBeforeShow();
        bottomSheetDialog.setContentView(contentView);
        // The parent that setContentView wraps around the content is the sheet container; from
        // throws if that view carries no BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        bottomSheetBehavior.setHideable(isHideable());
        bottomSheetBehavior.setDraggable(true);
        bottomSheetBehavior.setFitToContents(true);
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);

        if (bottomSheetDialog != null) {
            View view = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            view.getLayoutParams().height = getSheetHeight();
            // Posting waits until the content has been laid out, so getHeight returns its measured
            // height for the peek height instead of zero.
            contentView.post(() -> resetBottomSheet(view));
        }

        return bottomSheetDialog;
    }

    private void resetBottomSheet(View view) {
        bottomSheetBehavior.setPeekHeight(contentView.getHeight());
        view.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback);
        // A view can have only one parent, so it is removed here before a recreated dialog adds
        // the same view again.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        bottomSheetBehavior.setState(3);
    }
}
