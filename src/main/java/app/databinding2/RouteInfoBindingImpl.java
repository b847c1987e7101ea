/*
 * Concrete binding for the route-information layout. It builds a 21-slot view map that includes
 * eight child bindings, four TextImageBinding headers and four TextPairBinding key-value rows, and
 * fills them and the detail TextViews from one ListDTO variable. setList, or setVariable, stores
 * the DTO and marks bit 0x1; invalidateAll marks bit 0x2 and invalidates every child.
 * executeBindings then reads the DTO, writes its strings to the views and child rows, and finally
 * runs each child's bindings. hasPendingBindings and invalidateAll treat the eight children as
 * part of this binding's state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.utils.ViewExtensionsKt;
import com.brilator.views.sanhu.R;
import com.brilator.views.weather.routeinfomation.ListDTO;
import com.brilator.views.BR;

public class RouteInfoBindingImpl extends RouteInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Sizes the include info for all 21 slots. The four title includes hang off the root at
        // index 0 and land in slots 10, 11, 16 and 17; the four key-value includes sit inside slot
        // 2 and land in slots 12 to 15.
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        INCLUDES.setIncludes(0, new String[]{"item_title", "item_title", "item_title", "item_title"},
                new int[]{10, 11, 16, 17},
                new int[]{R.layout.item_title, R.layout.item_title, R.layout.item_title, R.layout.item_title});
        INCLUDES.setIncludes(2, new String[]{"item_key_value_text_notempty", "item_key_value_text_notempty", "item_key_value_text_notempty", "item_key_value_text_notempty"},
                new int[]{12, 13, 14, 15},
                new int[]{R.layout.item_key_value_text_notempty, R.layout.item_key_value_text_notempty, R.layout.item_key_value_text_notempty, R.layout.item_key_value_text_notempty});
        // Only the three views without a layout tag are located by id; slots 1 to 9 are found
        // through the tags the layout put on them.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rv_text, 18);
        VIEW_IDS.put(R.id.ll_img_route_nullconetnt, 19);
        VIEW_IDS.put(R.id.rv_item, 20);
    }

    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextImageBinding itemWaypoint;
    @NonNull
    private final TextImageBinding itemWeather;
    @NonNull
    private final TextImageBinding itemRemark;
    @NonNull
    private final TextImageBinding itemAttachment;
    @NonNull
    private final TextView tvPublishTime;
    @NonNull
    private final LinearLayout llRouteContainer;
    @NonNull
    private final TextPairBinding itemServiceUnit;
    @NonNull
    private final TextPairBinding itemFlightPlanTime;
    @NonNull
    private final TextPairBinding itemForecastTime;
    @NonNull
    private final TextPairBinding itemFlightAltitude;
    @NonNull
    private final TextView tvDepartureAirport;
    @NonNull
    private final TextView tvDepartureWeather;
    @NonNull
    private final TextView tvArrivalAirport;
    @NonNull
    private final TextView tvArrivalWeather;
    @NonNull
    private final TextView tvRouteWeather;
    @NonNull
    private final TextView tvSupportSuggestion;
    /**
     * Bit 0x1 means the list changed and bit 0x2 means a full invalidate; -1 covers both until the
     * constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public RouteInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: 0 to 9 are tagged views, 10 to 17 included bindings and 18 to 20 views found
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, INCLUDES, VIEW_IDS));
    }

    private RouteInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only four slots reach the superclass; everything else this class binds is held in the
        // private fields below.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[19]
                , (TextView) bindings[9]
                , (RecyclerView) bindings[20]
                , (RecyclerView) bindings[18]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.itemWaypoint = (TextImageBinding) bindings[10];
        // Makes the child forward its rebind requests to this binding, so parent and child update
        // in one pass.
        setContainedBinding(this.itemWaypoint);
        this.itemWeather = (TextImageBinding) bindings[11];
        setContainedBinding(this.itemWeather);
        this.itemRemark = (TextImageBinding) bindings[16];
        setContainedBinding(this.itemRemark);
        this.itemAttachment = (TextImageBinding) bindings[17];
        setContainedBinding(this.itemAttachment);
        this.tvPublishTime = (TextView) bindings[1];
        this.tvPublishTime.setTag(null);
        this.llRouteContainer = (LinearLayout) bindings[2];
        this.llRouteContainer.setTag(null);
        this.itemServiceUnit = (TextPairBinding) bindings[12];
        setContainedBinding(this.itemServiceUnit);
        this.itemFlightPlanTime = (TextPairBinding) bindings[13];
        setContainedBinding(this.itemFlightPlanTime);
        this.itemForecastTime = (TextPairBinding) bindings[14];
        setContainedBinding(this.itemForecastTime);
        this.itemFlightAltitude = (TextPairBinding) bindings[15];
        setContainedBinding(this.itemFlightAltitude);
        this.tvDepartureAirport = (TextView) bindings[3];
        this.tvDepartureAirport.setTag(null);
        this.tvDepartureWeather = (TextView) bindings[4];
        this.tvDepartureWeather.setTag(null);
        this.tvArrivalAirport = (TextView) bindings[5];
        this.tvArrivalAirport.setTag(null);
        this.tvArrivalWeather = (TextView) bindings[6];
        this.tvArrivalWeather.setTag(null);
        this.tvRouteWeather = (TextView) bindings[7];
        this.tvRouteWeather.setTag(null);
        this.tvSupportSuggestion = (TextView) bindings[8];
        this.tvSupportSuggestion.setTag(null);
        // titleText is a superclass field; it receives the remark text in executeBindings.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole binding pending, so a caller waiting on this
        // result also waits for the included rows.
        if (itemWaypoint.hasPendingBindings()) {
            return true;
        }
        if (itemWeather.hasPendingBindings()) {
            return true;
        }
        if (itemServiceUnit.hasPendingBindings()) {
            return true;
        }
        if (itemFlightPlanTime.hasPendingBindings()) {
            return true;
        }
        if (itemForecastTime.hasPendingBindings()) {
            return true;
        }
        if (itemFlightAltitude.hasPendingBindings()) {
            return true;
        }
        if (itemRemark.hasPendingBindings()) {
            return true;
        }
        if (itemAttachment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Children are invalidated too, so each child reapplies everything on the next pass, not
        // only this binding's own views.
        itemWaypoint.invalidateAll();
        itemWeather.invalidateAll();
        itemServiceUnit.invalidateAll();
        itemFlightPlanTime.invalidateAll();
        itemForecastTime.invalidateAll();
        itemFlightAltitude.invalidateAll();
        itemRemark.invalidateAll();
        itemAttachment.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setList(@Nullable ListDTO data) {
        // Stored before the flag is set, so the rebind that the flag schedules sees the new value.
        mList = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // binding variable id
        notifyPropertyChanged(3);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setList arriving during the pass marks
        // a fresh bit and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataArrivalWeatherForecast = null;
        java.lang.String dataPublishTime = null;
        java.lang.String dataRemark = null;
        java.lang.String dataWeatherSupportSuggestion = null;
        java.lang.String dataArrivalAirport = null;
        java.lang.String dataFlightPlanPeriod = null;
        java.lang.String dataRouteWeatherForecast = null;
        java.lang.String dataForecastPeriod = null;
        java.lang.String dataServiceUnit = null;
        java.lang.String dataFlightAltitude = null;
        java.lang.String dataDepartureWeatherForecast = null;
        java.lang.String dataDepartureAirport = null;
        // Read once into a local, so the whole pass uses the same DTO even if setList runs on
        // another thread meanwhile.
        ListDTO data = mList;

        // Mask 0x3 matches either bit: after setList alone dirtyFlags is 1 and 1 & 3 = 1, after
        // invalidateAll alone it is 2 and 2 & 3 = 2, so both paths re-read the DTO.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null DTO every string stays null, and those nulls are still passed to the
            // views and rows below.
            if (data != null) {
                // read data.arrivalWeatherForecast
                dataArrivalWeatherForecast = data.getArrivalWeatherForecast();
                // read data.publishTime
                dataPublishTime = data.getPublishTime();
                // read data.remark
                dataRemark = data.getRemark();
                // read data.weatherSupportSuggestion
                dataWeatherSupportSuggestion = data.getWeatherSupportSuggestion();
                // read data.arrivalAirport
                dataArrivalAirport = data.getArrivalAirport();
                // read data.flightPlanPeriod
                dataFlightPlanPeriod = data.getFlightPlanPeriod();
                // read data.routeWeatherForecast
                dataRouteWeatherForecast = data.getRouteWeatherForecast();
                // read data.forecastPeriod
                dataForecastPeriod = data.getForecastPeriod();
                // read data.serviceUnit
                dataServiceUnit = data.getServiceUnit();
                // read data.flightAltitude
                dataFlightAltitude = data.getFlightAltitude();
                // read data.departureWeatherForecast
                dataDepartureWeatherForecast = data.getDepartureWeatherForecast();
                // read data.departureAirport
                dataDepartureAirport = data.getDepartureAirport();
            }
        }
        // Constant header and label texts are written only on a full invalidate: after setList
        // alone dirtyFlags is 1 and 1 & 2 = 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemWaypoint.setText("\u822a\u70b9");
            this.itemWeather.setText("\u6c14\u8c61\u6570\u636e");
            this.itemRemark.setText("\u5907\u6ce8");
            this.itemAttachment.setText("\u9644\u4ef6");
            this.itemServiceUnit.setFirstText("\u670d\u52a1\u5355\u4f4d");
            this.itemFlightPlanTime.setFirstText("\u98de\u884c\u8ba1\u5212\u65f6\u95f4");
            this.itemForecastTime.setFirstText("\u6c14\u8c61\u9884\u62a5\u65f6\u95f4");
            this.itemFlightAltitude.setFirstText("\u98de\u884c\u9ad8\u5ea6\u771f\u9ad8");
        }
        // Runs under the same mask as the read block, so values are read and written together.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.setTextSafe(this.tvPublishTime, dataPublishTime);
            // Child rows receive values through their own setters; the text reaches their views
            // when their bindings execute below.
            this.itemServiceUnit.setSecondText(dataServiceUnit);
            this.itemFlightPlanTime.setSecondText(dataFlightPlanPeriod);
            this.itemForecastTime.setSecondText(dataForecastPeriod);
            this.itemFlightAltitude.setSecondText(dataFlightAltitude);
            ViewExtensionsKt.setTextSafe(this.tvDepartureAirport, dataDepartureAirport);
            ViewExtensionsKt.setTextSafe(this.tvDepartureWeather, dataDepartureWeatherForecast);
            ViewExtensionsKt.setTextSafe(this.tvArrivalAirport, dataArrivalAirport);
            ViewExtensionsKt.setTextSafe(this.tvArrivalWeather, dataArrivalWeatherForecast);
            ViewExtensionsKt.setTextSafe(this.tvRouteWeather, dataRouteWeatherForecast);
            ViewExtensionsKt.setTextSafe(this.tvSupportSuggestion, dataWeatherSupportSuggestion);
            // The remark is shown in the superclass titleText, not in an included row.
            ViewExtensionsKt.setTextSafe(this.titleText, dataRemark);
        }
        // Executing the children here applies the texts just set on them in this same pass,
        // instead of leaving them for a later frame.
        ViewDataBinding.executeBindingsOn(itemWaypoint);
        ViewDataBinding.executeBindingsOn(itemWeather);
        ViewDataBinding.executeBindingsOn(itemServiceUnit);
        ViewDataBinding.executeBindingsOn(itemFlightPlanTime);
        ViewDataBinding.executeBindingsOn(itemForecastTime);
        ViewDataBinding.executeBindingsOn(itemFlightAltitude);
        ViewDataBinding.executeBindingsOn(itemRemark);
        ViewDataBinding.executeBindingsOn(itemAttachment);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the list variable is accepted; the cast throws ClassCastException if a value of
        // another type is passed with that id.
        if (BR.list == variableId) {
            setList((ListDTO) variable);
        } else {
            return false;
        }
        return true;
    }
}
