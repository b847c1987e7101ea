/*
 * Exposes the single ViewPager of a layout, with no variables or setters; ViewPagerLayoutBinding
 * supplies the concrete construction.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public final ViewPager viewPager;


    protected ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }
}
