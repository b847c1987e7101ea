/*
 * Keeps a single HttpServiceCommon created from the Retrofit passed to init, and each init call
 * replaces it.
 */
package app.ui.util

import com.example.comm.commonmodul.retrofit.HttpServiceCommon
import retrofit2.Retrofit

object ApiServiceHolder {

    private var service: HttpServiceCommon? = null

    fun init(retrofit: Retrofit) {
        service = retrofit.create(HttpServiceCommon::class.java)
    }
}
