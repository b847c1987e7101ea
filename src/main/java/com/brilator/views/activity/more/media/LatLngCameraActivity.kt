/*
 * Camera screen that overlays a panel showing latitude, longitude, altitude, accuracy, bearing and
 * time, and captures that panel with the picture. Location arrives as EventLocationChanged events
 * on the main thread. Bearing and time refresh on each orientation-sensor event while the screen
 * is resumed. onResume also reapplies each field's visibility from preferences, so changes made
 * while away take effect on return. Tapping the shutter passes the panel to CameraSurfaceView;
 * onFinish receives the saved path and opens ShowImageActivity.
 */
package com.brilator.views.activity.more.media

import android.annotation.SuppressLint
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.brilator.app.BaseActivity
import com.brilator.beans.event.EventLocationChanged
import com.brilator.utils.DmsCoordUtil
import com.brilator.utils.UserPrefs
import com.brilator.views.activity.WaterMarkSettingsActivity
import com.brilator.views.customview.CameraSurfaceView
import com.brilator.views.sanhu.R
import app.databinding2.CameraActivityBinding
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LatLngCameraActivity : BaseActivity(), View.OnClickListener, CameraSurfaceView.PhotoFinishCallback,
    SensorEventListener {

    /**
     * These views stay null until initView looks them up; the ?. calls do nothing before then.
     */
    private var cameraView: CameraSurfaceView? = null
    private var tv_lat: TextView? = null
    private var tv_lng: TextView? = null
    private var tv_time: TextView? = null
    private var tv_altitude: TextView? = null
    private var tv_accuracy: TextView? = null
    private var tv_bear: TextView? = null
    private var ll_: LinearLayout? = null
    /**
     * Set to the panel in initView; this is the view handed to captureViewPicture.
     */
    var view: View? = null
    private var sensorManager: SensorManager? = null
    private var mOrientationSensor: Sensor? = null
    private lateinit var bingding: CameraActivityBinding
    private var bt_takepicture: ImageView? = null
    /**
     * Created in onCreate with pattern "##0.00", giving two decimals and at least one integer
     * digit, e.g. 0.5 gives "0.50" and 3.14159 gives "3.14".
     */
    private var df: DecimalFormat? = null
    private fun initSensors() {
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // May be null on a device without this sensor; bearing and time then never refresh.
        mOrientationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
    }

    @SuppressLint("SetTextI18n")
    private fun updateLocationInfo(loc: Location) {
        tv_lat?.text = "纬度:" + DmsCoordUtil.formatDms(loc.latitude)
        tv_lng?.text = "经度:" + DmsCoordUtil.formatDms(loc.longitude)
        tv_altitude?.text = "海拔:" + df?.format(loc.altitude)
        tv_accuracy?.text = "精度:±" + df?.format(loc.accuracy.toDouble())
    }

    fun initView() {
        bingding.contentBinding.rightButton.visibility = View.GONE
        bingding.contentBinding.selectDateEndIcon.visibility = View.VISIBLE
        bingding.contentBinding.selectDateEndIcon.setImageResource(R.drawable.setting_latlng)
        // Each cast throws if activity_latlng lacks the id or the view has another type.
        bt_takepicture = findViewById<View>(R.id.bt_takepicture) as ImageView
        tv_lat = findViewById<View>(R.id.tv_lat) as TextView
        tv_lng = findViewById<View>(R.id.tv_lng) as TextView
        tv_time = findViewById<View>(R.id.tv_time) as TextView
        tv_altitude = findViewById<View>(R.id.tv_altitude) as TextView
        tv_accuracy = findViewById<View>(R.id.tv_accuracy) as TextView
        tv_bear = findViewById<View>(R.id.tv_bear) as TextView
        cameraView = findViewById<View>(R.id.cameraSurfaceView) as CameraSurfaceView
        ll_ = findViewById<View>(R.id.ll) as LinearLayout
        view = ll_
    }

    fun lisenter() {
        bingding.contentBinding.backContainer.setOnClickListener { v: View? ->
            setResult(RESULT_OK)
            finish()
        }
        bt_takepicture?.setOnClickListener(this)
        bingding.contentBinding.selectDateEndIcon.setOnClickListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_takepicture -> {
                // Copied to a local because view is a mutable property and cannot be smart-cast to
                // non-null.
                val captureView = view
                if (captureView != null) {
                    cameraView?.captureViewPicture(captureView)
                }
                // Registered after the capture request on every tap; onFinish handles the saved
                // path.
                cameraView?.setOnFinishCallBack(this)
            }

            R.id.img_btn_select_date_end -> {
                startActivity(Intent(this, WaterMarkSettingsActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bingding = DataBindingUtil.setContentView(this, R.layout.activity_latlng)
        // Registered here and unregistered in onDestroy, so location events keep updating the
        // panel while paused.
        EventBus.getDefault().register(this)
        // Built before any sensor or location update can format with it.
        df = DecimalFormat("##0.00")
        initView()
        lisenter()
        initSensors()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraView?.releaseCamera()
        EventBus.getDefault().unregister(this)
    }

    override fun onFinish(url: String) {
        val intent = Intent(this, ShowImageActivity::class.java)
        intent.putExtra("imagePath", url)
        intent.putExtra("imageType", "1")
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        // Stops sensor events while not in the foreground; onResume registers again.
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        sensorManager?.registerListener(
            this,
            mOrientationSensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        // Every field defaults to visible; the "latlng" key controls both latitude and longitude.
        tv_accuracy?.visibility =
            if ((UserPrefs.getPref("accuracy", true)) as Boolean) View.VISIBLE else View.GONE
        tv_bear?.visibility =
            if ((UserPrefs.getPref("bear", true)) as Boolean) View.VISIBLE else View.GONE
        tv_time?.visibility =
            if ((UserPrefs.getPref("time", true)) as Boolean) View.VISIBLE else View.GONE
        tv_altitude?.visibility =
            if ((UserPrefs.getPref("altitude", true)) as Boolean) View.VISIBLE else View.GONE
        tv_lat?.visibility =
            if ((UserPrefs.getPref("latlng", true)) as Boolean) View.VISIBLE else View.GONE
        tv_lng?.visibility =
            if ((UserPrefs.getPref("latlng", true)) as Boolean) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onSensorChanged(event: SensorEvent?) {
        // values[0] of the orientation sensor is the azimuth in degrees, e.g. 90.0 gives
        // "方位角:90.00". The clock text advances only while sensor events arrive.
        tv_bear?.text = "方位角:" + df?.format(event!!.values[0].toDouble())
        tv_time?.text =
            "时间:" + SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerLocationListener(locationMsg: EventLocationChanged?) {
        // A null event or location is ignored, leaving the previous text in place.
        val loc = locationMsg?.location
        if (loc != null) {
            updateLocationInfo(loc)
        }
    }
}
