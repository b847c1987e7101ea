/*
 * Screen where a user reports progress on an event: it takes a location fix, a text remark, and
 * images or a video, uploads the media, then submits the report through MyEventDetailViewModel.
 * The event id comes from the "eventId" intent extra. The location comes from a request started in
 * initData and is stored by onLocationReceived. Submitting validates location, then text, then
 * media; it uploads the files, and only in the upload callback builds the JSON bean and posts it.
 * The activity closes only when the server answers with success.
 */
package com.example.myeventlibrary.myevent.details

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.example.comm.commonmodul.base.BaseActivity
import com.example.comm.commonmodul.bean.AnnexDataBean
import com.example.comm.commonmodul.utile.location.LocationUtils
import com.example.comm.commonmodul.utile.location.SystemLocationInstance
import com.example.comm.commonmodul.view.MediaGridAdapter
import com.example.myeventlibrary.myevent.beans.SubmitMyEventDetailsBean
import com.hjq.toast.Toaster
import myevent.binding.ActivitySubmitDynamicEventBinding
import app.ui.util.FileUploader
import app.ui.util.setThrottledClickListener
import java.io.File

public class SubmitDynamicEventActivity : BaseActivity() {
    private val viewModel by viewModels<MyEventDetailViewModel>()
    private lateinit var binding: ActivitySubmitDynamicEventBinding
    /**
     * Created at construction with this activity; initListener attaches it to the RecyclerView
     * with an empty list.
     */
    var adapter = MediaGridAdapter(this)
    private var eventId: String? = null
    /**
     * Null until the first fix arrives; submit refuses to run while it is null.
     */
    var location: Location? = null


    private fun onBackClicked(v: View) {
        finish()
    }

    /**
     * Each callback overwrites the stored fix, including with null.
     */
    private fun onLocationReceived(location: Location?) {
        LogUtils.i("定位位置","${location?.latitude}/${location?.longitude}")
        this.location = location

    }


    private fun onSubmitClicked(v: View) {
        submit()
    }

    private fun submit() {
        if (location==null){
            Toaster.show("定位失败")
            return
        }
        if (binding.remarkView.text.isBlank()){
            Toaster.show("请输入内容")
            return
        }
        val images = adapter.getFileList()
        val video = adapter.shareFile
        // Example: with no images and no video, submission stops here; either one is enough.
        if (images.isEmpty()&&video==null){
            Toaster.show("请上传图片或视频")
            return
        }
        val fileList = ArrayList<File>()
        // 1: images, 2: video
        val type = if (images.isEmpty()){
            if (video!=null){
                fileList.add(video)
                2
            }else{
                1
            }
        }else{
            fileList.addAll(images)
            1
        }
        when (type){
            1->{
                val paths = fileList.map { it.absolutePath }
                // Image paths go through compression before upload; the video is uploaded as is.
                FileUploader.compressAndUpload(this, paths) { annexes ->
                    onPathsUploaded(type,annexes)
                }
            }
            2->{
                FileUploader.uploadFiles(this, fileList) {
                    onFilesUploaded(type,it)
                }
            }
        }
    }

    private fun onPathsUploaded(type: Int, list: List<AnnexDataBean>) {
        // Location is read again after the asynchronous upload; if it became null in the meantime,
        // the report is silently dropped.
        val locations = location?:return
        submitEvent(locations, list,type)
    }
    private fun onFilesUploaded(type: Int, list: List<AnnexDataBean>) {
        val locations = location?:return
        submitEvent(locations, list,type)
    }

    private fun submitEvent(locations: Location, annexes: List<AnnexDataBean>,type: Int) {
        val pics = ArrayList<String>()
        // Only each annex's base value is sent as the file list.
        for (bean in annexes) {
            pics.add(bean.base)
        }
        val address = LocationUtils.getAddress(this, locations.latitude, locations.longitude)
        val message= binding.remarkView.text
        // Throws if the activity was opened without an "eventId" extra.
        val shipId = eventId!!
        val lng = locations.longitude.toString()
        val lat = locations.latitude.toString()
        val latStr = LocationUtils.toDms(locations.latitude)
        val lngStr = LocationUtils.toDms(locations.longitude)
        // The coordinates are sent twice, as plain decimal strings and in the toDms form.
        val jsonbean = SubmitMyEventDetailsBean(
         address =   address,
         content = message,
         eventId = shipId,
        files = pics.toMutableList(),
        lat = lat,
        latitude = latStr,
        lng = lng,
        longitude = lngStr,
        type = type
        )
        viewModel.submitMyEvent(this,jsonbean){
            onSubmitSuccess(it)
        }
    }

    private fun onSubmitSuccess(it: Boolean?) {
        // On false the activity stays open; the subscriber has already shown the error toast.
        if (it != true) return
        Toaster.show("提交成功")
        finish()
    }

    override fun getLayoutView(): ViewBinding {
        binding = ActivitySubmitDynamicEventBinding.inflate(layoutInflater)
        return binding

    }

    override fun initData() {
        binding.commonTitles.titleText.text = "上报"
        binding.commonTitles.titleBackView.setThrottledClickListener(::onBackClicked)
        SystemLocationInstance.instance.requestLocation(this,::onLocationReceived)


    }

    override fun initListener() {
        binding.recyclerView.adapter = adapter
        adapter.setNewInstance(mutableListOf())
        binding.commonTitles.titleRightText.setThrottledClickListener(::onSubmitClicked)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        eventId = intent.getStringExtra("eventId")
        LogUtils.d("eventid:$eventId")
        super.onCreate(savedInstanceState)

    }
}
