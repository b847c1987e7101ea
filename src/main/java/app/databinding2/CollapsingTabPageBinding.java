/*
 * Declares the view fields of a page with a collapsing app bar header, cards, labels, a tab row
 * and a ViewPager2, for a subclass to fill. The protected constructor takes each view and stores
 * it in a final field exactly once. No variables, setters or inflate helpers are declared, so
 * callers work with these view references directly.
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

/**
 * Abstract, so instances come only from a subclass that finds the views and passes them to the
 * constructor.
 */
public abstract class CollapsingTabPageBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final TextView headerText;

  public final TextView subtitleText;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final FrameLayout frameContainer;

  public final ImageView avatarImage;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout bodyLayout;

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

  public final TextView labelEleven;

  public final LinearLayout cardLayout;

  public final LinearLayout sectionLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout actionLayout;

  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  public final ImageView iconImage;

  public final RelativeLayout navLayout;

  public final TabLayout tabLayout;

  public final TextView titleText;

  public final ViewPager2 viewPager;

  /**
   * Parameters are matched by position, so a subclass must pass views in exactly this order; many
   * share a type, for example the eleven TextView labels, so a swap still compiles but wires the
   * wrong view to a field.
   */
  protected CollapsingTabPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView headerText, TextView subtitleText,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout frameContainer, ImageView avatarImage,
      ConstraintLayout headerLayout, ConstraintLayout bodyLayout, TextView labelOne,
      TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive,
      TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine,
      TextView labelTen, TextView labelEleven, LinearLayout cardLayout, LinearLayout sectionLayout,
      LinearLayout footerLayout, LinearLayout actionLayout, MaterialCardView firstCard,
      MaterialCardView secondCard, ImageView iconImage, RelativeLayout navLayout,
      TabLayout tabLayout, TextView titleText, ViewPager2 viewPager) {
    // Passes the component, root and observable field count to the base binding before any view
    // field is assigned; the view fields are final, so these assignments are their only values.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.collapsingToolbar = collapsingToolbar;
    this.frameContainer = frameContainer;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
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
    this.labelEleven = labelEleven;
    this.cardLayout = cardLayout;
    this.sectionLayout = sectionLayout;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.iconImage = iconImage;
    this.navLayout = navLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }
}
