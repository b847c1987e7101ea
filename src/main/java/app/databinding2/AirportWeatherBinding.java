/*
 * Binds one NewAirPorRecBean to a screen of thirteen included rows (twelve label/value pairs and
 * one text-with-image row), plus the title, airport header, time text and RecyclerView held by the
 * superclass. Construction maps the inflated tree into 32 slots, links each included row as a
 * contained binding, then invalidates everything so the first pass writes the fixed captions and
 * the values, which may be null. setAirport stores the bean and marks bit 0x1, and invalidateAll
 * marks bit 0x2. executeBindings consumes both bits under the instance lock, reads each getter
 * once, pushes captions and values into the rows, then runs each row's own pending bindings.
 * dirtyFlags is the only state that the setters and the binding pass share.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;
import com.brilator.views.weather.airportinfomation.NewAirPorRecBean;

public class AirportWeatherBinding extends AirportInfoBinding2 {
  /**
   * Lists, for each parent slot from 1 to 13, the include's layout name, the slot its binding will
   * occupy and its layout resource; the size of 32 must match the slot count passed to
   * mapBindings.
   */
  private static final IncludedLayouts includes;

  /**
   * Maps view ids that carry no binding tag to the slot mapBindings stores them in; slots 14 and
   * 28 to 31 go to the superclass constructor rather than to fields here.
   */
  private static final SparseIntArray viewsWithIds;

  static {
    includes = new IncludedLayouts(32);
    // Slot 1 hosts the item_title include, whose binding lands in slot 26 (attachmentView); slots
    // 2 to 13 each host one key/value row in slots 15 to 25 and 27, e.g. slot 2 maps to slot 15
    // (publishTimeView) and slot 13 to slot 27 (remarkView).
    includes.setIncludes(1, new String[] {"item_title"}, new int[] {26},
        new int[] {R.layout.item_title});
    includes.setIncludes(2, new String[] {"item_key_value_text_notempty"}, new int[] {15},
        new int[] {R.layout.item_key_value_text_notempty});
    includes.setIncludes(3, new String[] {"item_key_value_text_notempty"}, new int[] {16},
        new int[] {R.layout.item_key_value_text_notempty});
    includes.setIncludes(4, new String[] {"item_key_value_text_notempty"}, new int[] {17},
        new int[] {R.layout.item_key_value_text_notempty});
    includes.setIncludes(5, new String[] {"item_key_value_text_notempty"}, new int[] {18},
        new int[] {R.layout.item_key_value_text_notempty});
    includes.setIncludes(6, new String[] {"item_key_value_text_notempty"}, new int[] {19},
        new int[] {R.layout.item_key_value_text_notempty});
    includes.setIncludes(7, new String[] {"item_key_value_text_notempty"}, new int[] {20},
        new int[] {R.layout.item_key_value_text_notempty});
    includes.setIncludes(8, new String[] {"item_key_value_text_notempty"}, new int[] {21},
        new int[] {R.layout.item_key_value_text_notempty});
    includes.setIncludes(9, new String[] {"item_key_value_text_notempty"}, new int[] {22},
        new int[] {R.layout.item_key_value_text_notempty});
    includes.setIncludes(10, new String[] {"item_key_value_text_notempty"}, new int[] {23},
        new int[] {R.layout.item_key_value_text_notempty});
    includes.setIncludes(11, new String[] {"item_key_value_text_notempty"}, new int[] {24},
        new int[] {R.layout.item_key_value_text_notempty});
    includes.setIncludes(12, new String[] {"item_key_value_text_notempty"}, new int[] {25},
        new int[] {R.layout.item_key_value_text_notempty});
    includes.setIncludes(13, new String[] {"item_key_value_text_notempty"}, new int[] {27},
        new int[] {R.layout.item_key_value_text_notempty});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.commonTitle, 14);
    viewsWithIds.put(R.id.airport_layout, 28);
    viewsWithIds.put(R.id.name_title, 29);
    viewsWithIds.put(R.id.time, 30);
    viewsWithIds.put(R.id.rv, 31);
  }

  /**
   * Slot 0, the root of the inflated tree.
   */
  private final LinearLayout rootLayout3;

  /**
   * Slot 1, the container of the item_title include.
   */
  private final LinearLayout contentLayout;

  private final FrameLayout surfaceWindFrame;

  private final TextPairBinding surfaceWindView;

  private final FrameLayout weatherPhenomenonFrame;

  private final TextPairBinding weatherPhenomenonView;

  private final FrameLayout futureTrendFrame;

  private final TextPairBinding futureTrendView;

  private final TextImageBinding attachmentView;

  private final FrameLayout attachmentFrame;

  private final TextPairBinding remarkView;

  private final FrameLayout publishTimeFrame;

  private final TextPairBinding publishTimeView;

  private final FrameLayout forecastPeriodFrame;

  private final TextPairBinding forecastPeriodView;

  private final FrameLayout longitudeFrame;

  private final TextPairBinding longitudeView;

  private final FrameLayout latitudeFrame;

  private final TextPairBinding latitudeView;

  private final FrameLayout messageFrame;

  private final TextPairBinding messageView;

  private final FrameLayout messageAnalysisFrame;

  private final TextPairBinding messageAnalysisView;

  private final FrameLayout cloudFrame;

  private final TextPairBinding cloudView;

  private final FrameLayout visibilityFrame;

  private final TextPairBinding visibilityView;

  /**
   * Bit set of pending work: 0x1 means the airport variable changed, 0x2 means a full refresh that
   * also rewrites the fixed captions. It starts at -1 (all bits), but the constructor's
   * invalidateAll replaces that with 2 before any binding pass runs.
   */
  private long dirtyFlags = -1L;

  public AirportWeatherBinding(DataBindingComponent bindingComponent, View view) {
    // mapBindings walks the view tree once and returns a 32-element array indexed by slot; the
    // private constructor only casts and stores entries from it.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 32, includes, viewsWithIds));
  }

  private AirportWeatherBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The superclass receives the views registered in viewsWithIds; the title slot is wrapped with
    // CommonTitleBinding.bind only when that view exists, otherwise null is passed. A
    // localFieldCount of 0 means no observable fields are tracked, which matches onFieldChange
    // always returning false.
    super(bindingComponent, view, 0
        , (RelativeLayout) bindings[28]
        , bindings[14] != null ? CommonTitleBinding.bind((View) bindings[14]) : null
        , (TextView) bindings[29]
        , (RecyclerView) bindings[31]
        , (TextView) bindings[30]
        );
    this.rootLayout3 = (LinearLayout) bindings[0];
    // The tag was only needed so mapBindings could find this view, so it is cleared once the
    // reference is stored; the same holds for each setTag(null) below.
    this.rootLayout3.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.surfaceWindFrame = (FrameLayout) bindings[10];
    this.surfaceWindFrame.setTag(null);
    this.surfaceWindView = (TextPairBinding) bindings[23];
    // Makes this binding the containing binding of the row, so the row's rebind requests are
    // routed through this one.
    setContainedBinding(this.surfaceWindView);
    this.weatherPhenomenonFrame = (FrameLayout) bindings[11];
    this.weatherPhenomenonFrame.setTag(null);
    this.weatherPhenomenonView = (TextPairBinding) bindings[24];
    setContainedBinding(this.weatherPhenomenonView);
    this.futureTrendFrame = (FrameLayout) bindings[12];
    this.futureTrendFrame.setTag(null);
    this.futureTrendView = (TextPairBinding) bindings[25];
    setContainedBinding(this.futureTrendView);
    this.attachmentView = (TextImageBinding) bindings[26];
    setContainedBinding(this.attachmentView);
    this.attachmentFrame = (FrameLayout) bindings[13];
    this.attachmentFrame.setTag(null);
    this.remarkView = (TextPairBinding) bindings[27];
    setContainedBinding(this.remarkView);
    this.publishTimeFrame = (FrameLayout) bindings[2];
    this.publishTimeFrame.setTag(null);
    this.publishTimeView = (TextPairBinding) bindings[15];
    setContainedBinding(this.publishTimeView);
    this.forecastPeriodFrame = (FrameLayout) bindings[3];
    this.forecastPeriodFrame.setTag(null);
    this.forecastPeriodView = (TextPairBinding) bindings[16];
    setContainedBinding(this.forecastPeriodView);
    this.longitudeFrame = (FrameLayout) bindings[4];
    this.longitudeFrame.setTag(null);
    this.longitudeView = (TextPairBinding) bindings[17];
    setContainedBinding(this.longitudeView);
    this.latitudeFrame = (FrameLayout) bindings[5];
    this.latitudeFrame.setTag(null);
    this.latitudeView = (TextPairBinding) bindings[18];
    setContainedBinding(this.latitudeView);
    this.messageFrame = (FrameLayout) bindings[6];
    this.messageFrame.setTag(null);
    this.messageView = (TextPairBinding) bindings[19];
    setContainedBinding(this.messageView);
    this.messageAnalysisFrame = (FrameLayout) bindings[7];
    this.messageAnalysisFrame.setTag(null);
    this.messageAnalysisView = (TextPairBinding) bindings[20];
    setContainedBinding(this.messageAnalysisView);
    this.cloudFrame = (FrameLayout) bindings[8];
    this.cloudFrame.setTag(null);
    this.cloudView = (TextPairBinding) bindings[21];
    setContainedBinding(this.cloudView);
    this.visibilityFrame = (FrameLayout) bindings[9];
    this.visibilityFrame.setTag(null);
    this.visibilityView = (TextPairBinding) bindings[22];
    setContainedBinding(this.visibilityView);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(view);
    // This call must come last, because invalidateAll calls invalidateAll on every row field and
    // would throw on any row not yet assigned.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only the check of this binding's own flags is locked; the row checks below run outside the
    // lock and stop at the first row that reports pending work.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (surfaceWindView.hasPendingBindings()) {
      return true;
    }
    if (weatherPhenomenonView.hasPendingBindings()) {
      return true;
    }
    if (futureTrendView.hasPendingBindings()) {
      return true;
    }
    if (attachmentView.hasPendingBindings()) {
      return true;
    }
    if (remarkView.hasPendingBindings()) {
      return true;
    }
    if (publishTimeView.hasPendingBindings()) {
      return true;
    }
    if (forecastPeriodView.hasPendingBindings()) {
      return true;
    }
    if (longitudeView.hasPendingBindings()) {
      return true;
    }
    if (latitudeView.hasPendingBindings()) {
      return true;
    }
    if (messageView.hasPendingBindings()) {
      return true;
    }
    if (messageAnalysisView.hasPendingBindings()) {
      return true;
    }
    if (cloudView.hasPendingBindings()) {
      return true;
    }
    if (visibilityView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are overwritten, not ORed, so a pending 0x1 is dropped; the airport values are
        // still re-read because 0x2 also passes the 0x3 test in executeBindings.
        dirtyFlags = 2;
    }
    // Each row is marked dirty as well, so its own pass at the end of executeBindings re-renders
    // it.
    publishTimeView.invalidateAll();
    forecastPeriodView.invalidateAll();
    longitudeView.invalidateAll();
    latitudeView.invalidateAll();
    messageView.invalidateAll();
    messageAnalysisView.invalidateAll();
    cloudView.invalidateAll();
    visibilityView.invalidateAll();
    surfaceWindView.invalidateAll();
    weatherPhenomenonView.invalidateAll();
    futureTrendView.invalidateAll();
    attachmentView.invalidateAll();
    remarkView.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are registered, so a change notification never triggers a rebind here.
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The same owner is also passed to every included row.
    super.setLifecycleOwner(lifecycleOwner);
    publishTimeView.setLifecycleOwner(lifecycleOwner);
    forecastPeriodView.setLifecycleOwner(lifecycleOwner);
    longitudeView.setLifecycleOwner(lifecycleOwner);
    latitudeView.setLifecycleOwner(lifecycleOwner);
    messageView.setLifecycleOwner(lifecycleOwner);
    messageAnalysisView.setLifecycleOwner(lifecycleOwner);
    cloudView.setLifecycleOwner(lifecycleOwner);
    visibilityView.setLifecycleOwner(lifecycleOwner);
    surfaceWindView.setLifecycleOwner(lifecycleOwner);
    weatherPhenomenonView.setLifecycleOwner(lifecycleOwner);
    futureTrendView.setLifecycleOwner(lifecycleOwner);
    attachmentView.setLifecycleOwner(lifecycleOwner);
    remarkView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setAirport(NewAirPorRecBean airport) {
    // The bean is written before the locked flag update, so a binding pass that sees bit 0x1 after
    // taking the lock reads the new bean.
    this.airport = airport;
    synchronized(this) {
      // ORed rather than assigned, so a pending full refresh (0x2) survives.
      dirtyFlags |= 1;
    }
    // data binding property id of the bound airport
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter that runs during this pass
    // re-marks them and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String airportRemark = null;
    java.lang.String airportLngString = null;
    java.lang.String airportSurfaceWind = null;
    java.lang.String airportVisibility = null;
    java.lang.String airportLatString = null;
    java.lang.String airportMessageAnalysis = null;
    java.lang.String airportPublishTime = null;
    java.lang.String airportCloudDescription = null;
    NewAirPorRecBean airport = this.airport;
    java.lang.String airportMessage = null;
    java.lang.String airportWeatherPhenomenon = null;
    java.lang.String airportFutureTrend = null;
    java.lang.String airportForecastPeriod = null;

    // Runs for either bit. With a null airport every value stays null and each row's second text
    // is cleared; for example, right after construction the flags are 2 and airport is null, so
    // the captions are written and all twelve values are set to null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (airport != null) {
          // read airport.futureTrend
          airportFutureTrend = airport.getFutureTrend();
          // read airport.remark
          airportRemark = airport.getRemark();
          // read airport.publishTime
          airportPublishTime = airport.getPublishTime();
          // read airport.visibility
          airportVisibility = airport.getVisibility();
          // read airport.lngString
          airportLngString = airport.getLngString();
          // read airport.latString
          airportLatString = airport.getLatString();
          // read airport.message
          airportMessage = airport.getMessage();
          // read airport.weatherPhenomenon
          airportWeatherPhenomenon = airport.getWeatherPhenomenon();
          // read airport.messageAnalysis
          airportMessageAnalysis = airport.getMessageAnalysis();
          // read airport.forecastPeriod
          airportForecastPeriod = airport.getForecastPeriod();
          // read airport.cloudDescription
          airportCloudDescription = airport.getCloudDescription();
          // read airport.surfaceWind
          airportSurfaceWind = airport.getSurfaceWind();
        }
    }
    // Captions are fixed text and are written only on a full refresh; a plain setAirport (flags 1)
    // skips this block and updates only the values.
    if ((dirtyFlags & 0x2L) != 0) {
      this.surfaceWindView.setFirstText("地面风");
      this.weatherPhenomenonView.setFirstText("天气现象");
      this.futureTrendView.setFirstText("未来趋势");
      this.attachmentView.setText("附件");
      this.remarkView.setFirstText("备注");
      this.publishTimeView.setFirstText("制作时间");
      this.forecastPeriodView.setFirstText("预报时段");
      this.longitudeView.setFirstText("经度");
      this.latitudeView.setFirstText("纬度");
      this.messageView.setFirstText("报文");
      this.messageAnalysisView.setFirstText("报文解析");
      this.cloudView.setFirstText("云");
      this.visibilityView.setFirstText("能见度");
    }
    // attachmentView receives no value here; only its caption is set, in the block above.
    if ((dirtyFlags & 0x3L) != 0) {
      this.surfaceWindView.setSecondText(airportSurfaceWind);
      this.weatherPhenomenonView.setSecondText(airportWeatherPhenomenon);
      this.futureTrendView.setSecondText(airportFutureTrend);
      this.remarkView.setSecondText(airportRemark);
      this.publishTimeView.setSecondText(airportPublishTime);
      this.forecastPeriodView.setSecondText(airportForecastPeriod);
      this.longitudeView.setSecondText(airportLngString);
      this.latitudeView.setSecondText(airportLatString);
      this.messageView.setSecondText(airportMessage);
      this.messageAnalysisView.setSecondText(airportMessageAnalysis);
      this.cloudView.setSecondText(airportCloudDescription);
      this.visibilityView.setSecondText(airportVisibility);
    }
    // Runs each row's pending bindings now, so the texts set above reach the row views within this
    // same pass.
    ViewDataBinding.executeBindingsOn(publishTimeView);
    ViewDataBinding.executeBindingsOn(forecastPeriodView);
    ViewDataBinding.executeBindingsOn(longitudeView);
    ViewDataBinding.executeBindingsOn(latitudeView);
    ViewDataBinding.executeBindingsOn(messageView);
    ViewDataBinding.executeBindingsOn(messageAnalysisView);
    ViewDataBinding.executeBindingsOn(cloudView);
    ViewDataBinding.executeBindingsOn(visibilityView);
    ViewDataBinding.executeBindingsOn(surfaceWindView);
    ViewDataBinding.executeBindingsOn(weatherPhenomenonView);
    ViewDataBinding.executeBindingsOn(futureTrendView);
    ViewDataBinding.executeBindingsOn(attachmentView);
    ViewDataBinding.executeBindingsOn(remarkView);
  }

  /* flag mapping
      flag 0 (0x1L): airport
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, so the caller knows the value was not consumed; a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.data == variableId) {
            setAirport((NewAirPorRecBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
