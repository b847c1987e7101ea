/*
 * View holder for a tabbed pager screen. It has a title bar with left and right containers, icons,
 * two labels and a badge, and a TabLayout and a ViewPager2, all under a ConstraintLayout root. It
 * declares no variables and no bind or inflate helpers, so it only exposes views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    /**
     * Typed as a plain View because the divider needs no widget-specific calls.
     */
    public final View divider;
    public final ImageView icon;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final ConstraintLayout rootContainer;
    public final TabLayout tabLayout;
    /**
     * Uses the QMUI font-fit text view rather than a plain TextView.
     */
    public final QMUIFontFitTextView titleText;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final ImageView badgeIcon;
    public final ViewPager2 viewPager;

    /**
     * There are eleven view parameters after the base arguments, and they are stored in the order
     * given. Two ImageView and two TextView slots sit in this list, so swapping arguments of the
     * same type would still compile.
     */
    protected TabbedPagerBinding(Object obj, View view, int i, View divider, ImageView icon, LinearLayout leftContainer, LinearLayout rightContainer, ConstraintLayout rootContainer, TabLayout tabLayout, QMUIFontFitTextView titleText, TextView firstLabel, TextView secondLabel, ImageView badgeIcon, ViewPager2 viewPager) {
        super(obj, view, i);
        this.divider = divider;
        this.icon = icon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.rootContainer = rootContainer;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.badgeIcon = badgeIcon;
        this.viewPager = viewPager;
    }
}
