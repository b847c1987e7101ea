/*
 * Holds the views of a map search fragment: thirteen EditText fields, a RecyclerView with a
 * TextView and a ProgressView beside it, and a RadioGroup with three RadioButtons. Two bound
 * variables, an ObservableInt selection index and the MapSearchFragment, are set through abstract
 * setters that a subclass implements. The static inflate methods inflate R.layout.mapsearch_frag
 * and return the binding made for that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonmodul.retrofit.loading.ProgressView;
import com.brilator.module.ui.search.MapSearchFragment;
import com.brilator.views.sanhu.R;

/**
 * Abstract base; the inflate methods hand back the concrete binding that the data binding library
 * produces for R.layout.mapsearch_frag.
 */
public abstract class MapSearchFragBinding extends ViewDataBinding {
  public final RelativeLayout searchLayout;

  public final ConstraintLayout contentLayout;

  public final EditText editTextDFDLat;

  public final EditText editTextDFDLng;

  public final EditText editTextDFFLat;

  public final EditText editTextDFFLng;

  public final EditText editTextDLat;

  public final EditText editTextDLng;

  public final EditText etMapSearchDegreeLat;

  public final EditText etMapSearchDegreeLng;

  public final EditText etMapSearchMinuteLat;

  public final EditText etMapSearchMinuteLng;

  public final EditText etMapSearchName;

  public final EditText etMapSearchSecondLat;

  public final EditText etMapSearchSecondLng;

  public final ImageView clearImage;

  public final RecyclerView rvMapSearchPoiList;

  public final TextView emptyText;

  public final LinearLayout progressContainer;

  public final FrameLayout layoutMapSearchResult;

  public final ProgressView pbMapSearchLoading;

  public final RadioGroup typeGroup;

  public final RadioButton typeOneButton;

  public final RadioButton typeTwoButton;

  public final RadioButton rbSearchLayer;

  public final TextView summaryText;

  public final LinearLayout bottomBar;

  /**
   * Held as an ObservableInt, so a subclass can observe it and rebind when its value changes,
   * without another call to setSelectedIndex.
   */
  protected ObservableInt selectedIndex;

  /**
   * Fragment variable; nothing in this class assigns it, so it is written only through a
   * subclass's setFragment.
   */
  protected MapSearchFragment fragment;

  /**
   * Views are matched by position; thirteen EditText parameters sit side by side, so swapping two
   * still compiles but binds the wrong fields.
   */
  protected MapSearchFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout searchLayout, ConstraintLayout contentLayout, EditText editTextDFDLat,
      EditText editTextDFDLng, EditText editTextDFFLat, EditText editTextDFFLng, EditText editTextDLat,
      EditText editTextDLng, EditText etMapSearchDegreeLat, EditText etMapSearchDegreeLng, EditText etMapSearchMinuteLat,
      EditText etMapSearchMinuteLng, EditText etMapSearchName, EditText etMapSearchSecondLat, EditText etMapSearchSecondLng,
      ImageView clearImage, RecyclerView rvMapSearchPoiList, TextView emptyText,
      LinearLayout progressContainer, FrameLayout layoutMapSearchResult, ProgressView pbMapSearchLoading,
      RadioGroup typeGroup, RadioButton typeOneButton, RadioButton typeTwoButton,
      RadioButton rbSearchLayer, TextView summaryText, LinearLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayout = searchLayout;
    this.contentLayout = contentLayout;
    this.editTextDFDLat = editTextDFDLat;
    this.editTextDFDLng = editTextDFDLng;
    this.editTextDFFLat = editTextDFFLat;
    this.editTextDFFLng = editTextDFFLng;
    this.editTextDLat = editTextDLat;
    this.editTextDLng = editTextDLng;
    this.etMapSearchDegreeLat = etMapSearchDegreeLat;
    this.etMapSearchDegreeLng = etMapSearchDegreeLng;
    this.etMapSearchMinuteLat = etMapSearchMinuteLat;
    this.etMapSearchMinuteLng = etMapSearchMinuteLng;
    this.etMapSearchName = etMapSearchName;
    this.etMapSearchSecondLat = etMapSearchSecondLat;
    this.etMapSearchSecondLng = etMapSearchSecondLng;
    this.clearImage = clearImage;
    this.rvMapSearchPoiList = rvMapSearchPoiList;
    this.emptyText = emptyText;
    this.progressContainer = progressContainer;
    this.layoutMapSearchResult = layoutMapSearchResult;
    this.pbMapSearchLoading = pbMapSearchLoading;
    this.typeGroup = typeGroup;
    this.typeOneButton = typeOneButton;
    this.typeTwoButton = typeTwoButton;
    this.rbSearchLayer = rbSearchLayer;
    this.summaryText = summaryText;
    this.bottomBar = bottomBar;
  }

  /**
   * Implemented by a subclass; this class only declares the protected field it writes.
   */
  public abstract void setSelectedIndex(ObservableInt selectedIndex);

  public abstract void setFragment(MapSearchFragment fragment);

  /**
   * Convenience overload that supplies DataBindingUtil's default component.
   */
  public static MapSearchFragBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapSearchFragBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.mapsearch_frag and returns its binding; with attachToRoot
    // false, root only supplies layout params and the caller must add the view itself, as with
    // LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mapsearch_frag, root, attachToRoot, component);
  }
}
