/*
 * Data-binding base for the document download screen. It holds final references to the title bar,
 * tab strip, pager and content views, and a generated subclass fills them once in the constructor.
 * The inflate methods build the activity_document_down_load layout through
 * ViewDataBinding.inflateInternal with no parent, so the caller must attach the returned root
 * itself.
 */
package app.documents.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.documentmanagerlib.R;
import com.example.documentmanagerlib.commen.utils.StatusBarView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityDocumentDownloadBinding extends ViewDataBinding {
  public final ConstraintLayout clRoot;

  public final FrameLayout flContent;

  public final ImageView imgBack;

  public final ImageView imgRefresh;

  public final ImageView imgSearch;

  public final StatusBarView statusBarView;

  public final TabLayout tabLayout;

  public final TextView tvTitle;

  public final ViewPager2 viewPager;

  /**
   * Takes the views the subclass has already looked up and stores each one in its field. The
   * superclass keeps the binding component, the root and the count of observed local fields.
   */
  protected ActivityDocumentDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView imgBack, FrameLayout flContent,
      ImageView imgSearch, ImageView imgRefresh, StatusBarView statusBarView, TabLayout tabLayout,
      TextView tvTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.imgBack = imgBack;
    this.flContent = flContent;
    this.imgSearch = imgSearch;
    this.imgRefresh = imgRefresh;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default binding component from DataBindingUtil, so callers do not need to pass one.
   */
  public static ActivityDocumentDownloadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToParent false, so the root of the returned binding is
   * not yet part of any view hierarchy.
   */
  @Deprecated
  public static ActivityDocumentDownloadBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_document_down_load, null, false, component);
  }
}
