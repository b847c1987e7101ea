/*
 * Declares a multipart POST to file/upload in which each part-map entry becomes one form part; the
 * response carries a list of AnnexDataBean.
 */
package com.example.myeventlibrary.myevent.net

import com.example.comm.commonmodul.bean.AnnexDataBean
import com.example.comm.commonmodul.retrofit.ObjectResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface MainHttpServiceManager {
    @Multipart
    @POST("file/upload")
    fun uploadFile(@PartMap partMap: HashMap<String?, RequestBody?>?): Observable<ObjectResponse<List<AnnexDataBean>>>
}
