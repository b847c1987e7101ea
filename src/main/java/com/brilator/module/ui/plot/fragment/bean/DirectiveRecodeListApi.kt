/*
 * Pairs an issue id with a fixed relative endpoint path and defines the response shape, which is a
 * list of Parcelable detail records carrying attached files.
 */
package com.brilator.module.ui.plot.fragment.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.brilator.entities.AnnexDataBean
import com.brilator.networks.ObjectResponse

import kotlinx.parcelize.Parcelize

@Keep
class DirectiveRecodeListApi (var issueId: String){

    fun getApi():String{
        return "api/v1/hw/jwIssueDetail"
    }

    /**
     * Response wrapper whose payload is a mutable list of Data records.
     */
    @Keep
    class DirectiveRecodeListResultBean: ObjectResponse<MutableList<Data>>()

    @Keep
    @Parcelize
    data class Data (
        var id :String = "",
        var issueCondition:String ="",
        var files: MutableList<AnnexDataBean> = mutableListOf(),
        var realname :String ="",
        var source: String = "",
        ):Parcelable{

        /**
         * Reports no special contents, such as file descriptors, in the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }
    }

}
