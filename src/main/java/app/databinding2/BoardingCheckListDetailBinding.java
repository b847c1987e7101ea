/*
 * Declares the abstract binding for the boarding check list detail layout, which holds public
 * final references to its eight checkboxes, four icons, layouts, text views, two dividers and the
 * included title bar binding. The view references arrive through the protected constructor, which
 * only stores them. Instances come from inflate, which goes through inflateWithComponent to
 * ViewDataBinding.inflateInternal with the activity_boarding_check_list_detail layout. The object
 * returned is whatever binding subclass data binding creates for that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

/**
 * Has no variables, observers or binding logic of its own. Everything beyond storing the views
 * lives in ViewDataBinding and in the subclass that inflateInternal returns.
 */
public abstract class BoardingCheckListDetailBinding extends ViewDataBinding {
    public final View dividerBottom;
    public final View dividerTop;
    public final ImageView iconBottom;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ImageView iconTop;
    public final LinearLayout buttonLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout extraLayout;
    public final LinearLayout footerLayout;
    public final RelativeLayout leftLayout;
    public final RelativeLayout centerLayout;
    public final RelativeLayout rightLayout;
    public final LinearLayout topLayout;
    public final TextView actionText;
    public final TextView areaText;
    public final TextView codeText;
    public final TextView countText;
    public final TextView dateText;
    public final TextView detailText;
    public final TextView hintText;
    public final TextView levelText;
    public final TextView nameText;
    public final TextView noteText;
    public final TextView priceText;
    public final TextView rankText;
    public final TextView regionText;
    public final TextView remarkText;
    public final TextView routeText;
    public final TextView statusText;
    public final TextView summaryText;
    public final TextView tagText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView typeText;
    public final TextView unitText;
    public final TextView valueText;
    /**
     * This is the binding of the included title bar layout, not a View, so its views are reached
     * through its own fields.
     */
    public final CommonTitleBarBinding titleBar;
    public final CheckBox boxFirst;
    public final CheckBox boxSecond;
    public final CheckBox boxThird;
    public final CheckBox boxFourth;
    public final CheckBox boxFifth;
    public final CheckBox boxSixth;
    public final CheckBox boxSeventh;
    public final CheckBox boxEighth;

    /**
     * The parameter order differs from the field declaration order: for example, iconLeft comes
     * before iconTop here, while iconBottom is declared first. Callers must follow this signature
     * exactly, because swapping two arguments of the same type still compiles and stores the wrong
     * view in each field.
     */
    protected BoardingCheckListDetailBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CheckBox boxFirst,
            CheckBox boxSecond,
            CheckBox boxThird,
            CheckBox boxFourth,
            CheckBox boxFifth,
            CheckBox boxSixth,
            CheckBox boxSeventh,
            CheckBox boxEighth,
            final CommonTitleBarBinding titleBar,
            ImageView iconLeft,
            ImageView iconTop,
            ImageView iconRight,
            ImageView iconBottom,
            LinearLayout topLayout,
            LinearLayout contentLayout,
            LinearLayout buttonLayout,
            LinearLayout footerLayout,
            LinearLayout extraLayout,
            RelativeLayout leftLayout,
            RelativeLayout rightLayout,
            RelativeLayout centerLayout,
            TextView titleText,
            TextView subtitleText,
            TextView noteText,
            TextView valueText,
            TextView actionText,
            TextView nameText,
            TextView codeText,
            TextView dateText,
            TextView timeText,
            TextView typeText,
            TextView statusText,
            TextView unitText,
            TextView countText,
            TextView hintText,
            TextView summaryText,
            TextView detailText,
            TextView remarkText,
            TextView priceText,
            TextView levelText,
            TextView rankText,
            TextView areaText,
            TextView regionText,
            TextView routeText,
            TextView tagText,
            View dividerTop,
            View dividerBottom
    ) {
        // _localFieldCount tells ViewDataBinding how many observable local fields the subclass
        // will register. This class registers none itself.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is copied to its field without any null check, so a null argument becomes
        // a null public field.
        this.boxFirst = boxFirst;
        this.boxSecond = boxSecond;
        this.boxThird = boxThird;
        this.boxFourth = boxFourth;
        this.boxFifth = boxFifth;
        this.boxSixth = boxSixth;
        this.boxSeventh = boxSeventh;
        this.boxEighth = boxEighth;
        this.iconTop = iconTop;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconBottom = iconBottom;
        this.extraLayout = extraLayout;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.topLayout = topLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.buttonLayout = buttonLayout;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.typeText = typeText;
        this.detailText = detailText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.countText = countText;
        this.areaText = areaText;
        this.regionText = regionText;
        this.routeText = routeText;
        this.levelText = levelText;
        this.rankText = rankText;
        this.statusText = statusText;
        this.codeText = codeText;
        this.priceText = priceText;
        this.unitText = unitText;
        this.nameText = nameText;
        this.tagText = tagText;
        this.valueText = valueText;
        this.noteText = noteText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.remarkText = remarkText;
        this.actionText = actionText;
        this.titleBar = titleBar;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil, which is null when none
     * has been set.
     */
    public static BoardingCheckListDetailBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(
                inflater,
                DataBindingUtil.getDefaultComponent()
        );
    }

    /**
     * Deprecated in favour of inflate, which supplies the default component. This overload lets a
     * caller pass its own component.
     */
    @Deprecated
    public static BoardingCheckListDetailBinding inflateWithComponent(
            LayoutInflater inflater,
            Object _bindingComponent
    ) {
        // Inflates with a null parent and attachToParent false, so the root is not added to any
        // container and the caller must add getRoot() itself. The cast succeeds only if the
        // binding created for this layout extends this class.
        return (BoardingCheckListDetailBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.activity_boarding_check_list_detail,
            null,
            false,
            _bindingComponent
        );
    }
}
