/*
 * Shows a bottom sheet with a map centred on the given coordinates and a marker whose snippet is a
 * reverse-geocoded address. onCreateDialog keeps the saved state, then initView binds the layout,
 * converts the coordinates, registers a geocode listener and asks for permissions. Only when every
 * permission is granted does a reverse-geocode query run, and its async result redraws the single
 * marker. The camera is moved at once, whether or not the permissions are granted. The lifecycle
 * overrides pass resume, pause and destroy on to the embedded map view, which needs them in that
 * order.
 */
package com.example.myeventlibrary.myevent.dialog

import android.Manifest
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import myevent.binding.MapDialogBinding
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.ScreenUtils
import com.example.comm.commonmodul.view.BaseBottomSheetFrag
import com.example.commen.utile.XXPermissionUtil
import com.example.myeventlibrary.R
import com.hjq.toast.Toaster
import coord.CoordinateUtil
import app.ui.util.setThrottledClickListener

/**
 * address is the marker title and the fallback snippet; lat and lng are converted before use, so
 * they are not drawn as given.
 */
class MapDialog(
    val address: String,
    private val lat: Double,
    private val lng: Double
) :BaseBottomSheetFrag() {

    override val sheetHeight: Int get() {
       // Multiplying before dividing keeps the integer fraction from truncating to zero; e.g. 2400
       // screen height gives a 2000 sheet.
       return ScreenUtils.getScreenHeight() * 5 / 6
    }

    override fun isFitToContents(): Boolean {
         return false
    }

    override val layoutId: Int get() {
        return R.layout.layout_amap
    }

    /**
     * Null until initView binds contentView; the lifecycle overrides use safe calls, so they do
     * nothing before that.
     */
    private var binding : MapDialogBinding? = null
    private var savedInstanceState : Bundle? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Kept so initView can pass it on to it.map.onCreate.
        this.savedInstanceState = savedInstanceState
        return super.onCreateDialog(savedInstanceState)
    }

    override fun initView() {

        // Privacy consent is set before any map or search object is created, since GeocodeSearch
        // is built further down in this method.
        ServiceSettings.updatePrivacyShow(context, true, true)
        ServiceSettings.updatePrivacyAgree(context, true)
        binding = contentView?.let { MapDialogBinding.bind(it) }
        binding?.also {

            it.yesView.setThrottledClickListener {_-> dismiss() }
            // The map view gets the dialog's saved state here, because onCreateDialog runs before
            // initView.
            it.map.onCreate(savedInstanceState)


            val aMap = it.map.getMap()
            aMap.setMapType(2)

            // converted point comes back as [lng, lat]
            val douPoint = CoordinateUtil.convert(lng,lat)
            // Both the camera and the marker use this converted point, so they always agree.
            val latLng = LatLng(douPoint[1],douPoint[0])
            val geocoderSearch = GeocodeSearch(requireContext())
            //设置监听事件
            geocoderSearch.setOnGeocodeSearchListener(object :
                GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    // Falls back to the constructor address when the result, its regeocodeAddress
                    // or its formatAddress is null; rCode is not checked.
                    var targetText = address
                    if (null != result && null != result.regeocodeAddress && null != result.regeocodeAddress.formatAddress) {
                        targetText = result.regeocodeAddress.formatAddress
                    }
                    // Clearing first keeps one marker even if the search result arrives more than
                    // once.
                    aMap.clear()
                    val options = MarkerOptions()
                        .position(latLng)
                        .title(address)
                        .snippet(targetText)
                        .visible(true)
                    aMap.addMarker(options)
                }

                override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}
            })

            // The query searches within a 200 radius around the point and passes "autonavi" as the
            // coordinate type; the answer arrives in onRegeocodeSearched above.
            fun reverseGeocode(latLng: LatLng) {
                val latLonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
                val query = RegeocodeQuery(latLonPoint, 200f, "autonavi")
                geocoderSearch.getFromLocationAsyn(query)
            }

            val permissionUtil  = XXPermissionUtil()
            // The permissions property is already set here, because property initializers run at
            // construction, before initView.
            permissionUtil.requestPermissionsSimple(
                requireContext(),
                permissions
            ){_,all->
                if (all) {

                    reverseGeocode(latLng)

                } else {
                    // When any permission is refused, no search runs and the map is left with no
                    // marker.
                    Toaster.show("获取部分权限成功，但部分权限未正常授予")
                }
            }

            // 中心点
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                CameraPosition(latLng, 15f, 0f, 0f))
            )
        }

    }



    override fun onResume() {
        super.onResume()
        binding?.map?.onResume()
    }

    /**
     * The map is paused before super, which is the reverse of onResume.
     */
    override fun onPause() {
        binding?.map?.onPause()
        super.onPause()
    }

    /**
     * The map view is destroyed together with the fragment view, which is the view it was bound
     * from.
     */
    override fun onDestroyView() {
        binding?.map?.onDestroy()
        super.onDestroyView()
    }

    /**
     * On API 30 and above the request adds MANAGE_EXTERNAL_STORAGE, so initView then needs all
     * four grants before it geocodes.
     */
    private val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
    } else {
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )
    }
}
