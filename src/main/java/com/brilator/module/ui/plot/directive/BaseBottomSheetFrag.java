/*
 * Base for bottom-sheet dialogs. A subclass supplies a layout, a sheet height and view setup. The
 * layout is inflated once and placed into a BottomSheetDialog, and its behavior is set to skip the
 * collapsed state and to be hideable. The call order is onAttach for the context, then
 * onCreateDialog to build the views and the behavior, then onStart to expand. When the sheet is
 * swiped hidden, the fragment is dismissed.
 */
package com.brilator.module.ui.plot.directive;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetFrag extends BottomSheetDialogFragment {

    protected BottomSheetDialog bottomSheetDialog;

    /**
     * Posted from onCreateDialog so it runs after layout, when contentView.getHeight() is no
     * longer 0; the peek height then equals the content's measured height.
     */
    private void applyPeekHeight(View sheetInternal) {
        behavior.setPeekHeight(contentView.getHeight());
        // 设置背景透明
        sheetInternal.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * When this returns false, the callback forces the sheet back to expanded as soon as a drag
     * starts.
     */
    public boolean shouldAutoExpand(){
        return true;
    };

    public boolean isFitToContents() {
        return true;
    }

    protected Context context;
    protected View contentView;
    protected BottomSheetBehavior behavior;

    /**
     * Used as the layout height of the design_bottom_sheet container, in pixels or a LayoutParams
     * constant, not as the behavior's peek height.
     */
    public abstract int getPeekHeight();

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Called on every onCreateDialog, after the one-time inflation and before the view is set on
     * the dialog.
     */
    public void onPreCreateView(){};
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
            // 拖动时若不允许，则恢复展开
            if (newState == BottomSheetBehavior.STATE_DRAGGING && !shouldAutoExpand()) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);  // 保持展开状态
            }

        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) { }
    };
    public void showSheet(FragmentManager manager) {
        super.show(manager, "");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // A retained contentView is reused when the dialog is recreated, so initView runs once per
        // fragment instance.
        if (null == contentView) {
            contentView = View.inflate(context, getLayoutId(), null);
            initView();
        }
        onPreCreateView();

        bottomSheetDialog.setContentView(contentView);
        // setContentView must come first: it gives contentView the sheet container as its parent,
        // and BottomSheetBehavior.from needs that parent.
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setSkipCollapsed(true);
        behavior.setHideable(true);
        behavior.setFitToContents(isFitToContents());
        behavior.setBottomSheetCallback(bottomSheetCallback);

        if (null != bottomSheetDialog) {
            View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            // 设置弹出高度
            bottomSheet.getLayoutParams().height = getPeekHeight();
            contentView.post(() -> applyPeekHeight(bottomSheet));

        }
        return bottomSheetDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the retained view from the old container, because a view that still has a
        // parent cannot be added to a new dialog.
        ViewGroup vp = (ViewGroup) contentView.getParent();

        if (vp != null) {
            vp.removeView(contentView);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // behavior is set by onCreateDialog, which runs earlier, so each start opens the sheet
        // fully expanded.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }
}
