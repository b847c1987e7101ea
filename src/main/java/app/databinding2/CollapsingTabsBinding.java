/*
 * Exposes every view of a screen built from an AppBarLayout holding a CollapsingToolbarLayout, a
 * TabLayout and a ViewPager2, along with panels, cards and numbered label, value and caption
 * texts. The class has no variables and no binding logic of its own. A concrete subclass locates
 * the 41 views and hands them all to the protected constructor, which stores each in a public
 * final field. Other code can then reach any view without a lookup.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class CollapsingTabsBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final AppBarLayout appBarLayout;

  /**
   * There are two title and subtitle pairs, titleText/subtitleText and
   * toolbarTitle/toolbarSubtitle, held as separate views. Setting text on one pair does nothing to
   * the other.
   */
  public final TextView toolbarTitle;

  public final TextView toolbarSubtitle;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final FrameLayout contentFrame;

  public final ImageView logoImage;

  public final ConstraintLayout topPanel;

  public final ConstraintLayout bottomPanel;

  /**
   * The four tabText fields are plain TextViews held apart from tabLayout. Nothing in this class
   * links them to the tabs.
   */
  public final TextView tabTextOne;

  public final TextView tabTextTwo;

  public final TextView tabTextThree;

  public final TextView tabTextFour;

  /**
   * labelOne to labelTen are ten independent TextViews. Their numbering only reflects their place
   * in the constructor, not any index the code computes.
   */
  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  public final TextView labelEight;

  public final TextView labelNine;

  public final TextView labelTen;

  public final LinearLayout leftBox;

  public final LinearLayout rightBox;

  public final LinearLayout boxA;

  public final LinearLayout boxB;

  /**
   * valueOne to valueFour, like the labels, are matched to views only by their position in the
   * constructor arguments.
   */
  public final TextView valueOne;

  public final TextView valueTwo;

  public final TextView valueThree;

  public final TextView valueFour;

  public final MaterialCardView cardOne;

  public final MaterialCardView cardTwo;

  public final ImageView iconOne;

  public final RelativeLayout containerLayout;

  /**
   * tabLayout and pager are stored side by side but are not connected here. Any link between tabs
   * and pages has to be made by the code that uses this binding.
   */
  public final TabLayout tabLayout;

  public final TextView captionOne;

  public final TextView captionTwo;

  public final TextView captionThree;

  public final ViewPager2 pager;

  /**
   * The 41 views must be passed in exactly this order. Many neighbours share a type, for example
   * the ten label TextViews or the four value TextViews. A misplaced argument therefore still
   * compiles and silently binds a field to the wrong view. _localFieldCount is forwarded unchanged
   * to ViewDataBinding.
   */
  protected CollapsingTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, AppBarLayout appBarLayout, TextView toolbarTitle,
      TextView toolbarSubtitle, CollapsingToolbarLayout collapsingToolbar,
      FrameLayout contentFrame, ImageView logoImage, ConstraintLayout topPanel,
      ConstraintLayout bottomPanel, TextView tabTextOne, TextView tabTextTwo,
      TextView tabTextThree, TextView tabTextFour, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
      TextView labelSeven, TextView labelEight, TextView labelNine, TextView labelTen,
      LinearLayout leftBox, LinearLayout rightBox, LinearLayout boxA, LinearLayout boxB,
      TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour,
      MaterialCardView cardOne, MaterialCardView cardTwo, ImageView iconOne,
      RelativeLayout containerLayout, TabLayout tabLayout, TextView captionOne,
      TextView captionTwo, TextView captionThree, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.appBarLayout = appBarLayout;
    this.toolbarTitle = toolbarTitle;
    this.toolbarSubtitle = toolbarSubtitle;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.logoImage = logoImage;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.tabTextOne = tabTextOne;
    this.tabTextTwo = tabTextTwo;
    this.tabTextThree = tabTextThree;
    this.tabTextFour = tabTextFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.leftBox = leftBox;
    this.rightBox = rightBox;
    this.boxA = boxA;
    this.boxB = boxB;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.iconOne = iconOne;
    this.containerLayout = containerLayout;
    this.tabLayout = tabLayout;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.captionThree = captionThree;
    this.pager = pager;
  }
}
