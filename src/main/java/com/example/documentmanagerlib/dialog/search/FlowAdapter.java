/*
 * Supplies a FlowLayout with child views: subclasses report how many items there are and build one
 * view per position, and notifyChanged asks the attached layout to lay itself out again.
 */
package com.example.documentmanagerlib.dialog.search;

import android.content.Context;
import android.view.View;

/**
 * <p>Handles the interaction between FlowLayout and custom behaviors.</p>
 */
public abstract class FlowAdapter {

    private FlowLayout flowLayout;

    public abstract int getCount();

    protected abstract View getView(Context context, FlowLayout parent, int position);

    /**
     * setFlowLayout must have been called first, because this dereferences the stored layout.
     */
    public void notifyChanged() {
        flowLayout.requestLayout();
    }

    protected void setFlowLayout(FlowLayout flowLayout) {
        this.flowLayout = flowLayout;
    }
}
