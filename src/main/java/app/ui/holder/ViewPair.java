/*
 * Holds two views, an optional third view and an expanded flag, all in public mutable fields.
 */
package app.ui.holder;

import android.view.View;

public class ViewPair {
    public View first;
    public View second;
    public View extraView;
    public boolean expanded ;
    public ViewPair(View first, View second) {
        this.first = first;
        this.second = second;
    }

}
