/*
 * Fetches and updates the signed-in user's profile with Retrofit and RxJava. Each request runs on
 * the IO scheduler and reports on the main thread to a ProgressObserver subclass, and the token
 * from UserPrefs goes with every call. loadUserInfo chains requests. Its observer stores the
 * profile, company status and company id on the view model and saves the status to UserPrefs. It
 * then either answers the caller at once or fetches company details first. The nested observers
 * hold the view model so they can read that stored status when they report back.
 */
package com.brilator.views.fragment.more.userinfo

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.paging.Callback2
import com.brilator.beans.EnterpriseDetailsBean
import com.brilator.beans.UserInfoBean
import com.brilator.networks.ExceptionHandle
import com.brilator.networks.HttpService
import com.brilator.networks.ObjectResponse
import com.brilator.networks.ProgressObserver
import com.brilator.networks.RetrofitClient
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.wx.android.common.util.JsonUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 用户资料
 */
class UserInfoViewModel : ViewModel() {

    /**
     * Set only by UserInfoObserver.onSuccess, and stays null until a profile load succeeds.
     */
    private var userInfo: UserInfoBean? = null
    /**
     * Company status from the last profile load, and 0 when the profile or its field is null.
     * UserInfoObserver branches on 0, 1 and 2, and the detail observers hand this value to the
     * caller.
     */
    private var belongStatus: Int = 0
    /**
     * Company id from the last profile load, passed to Enterprise_details when the status is 2.
     */
    private var companyId: String? = null

    /**
     * 修改头像
     */
    fun updateHeadPic(fragmentActivity: FragmentActivity, pic: String, iCell: Callback2<Boolean>?) {
        // Reads the id, sex and real name from UserPrefs so the update body carries them along
        // with the new picture. Sex falls back to "1" and the other two to empty strings when
        // unset.
        val userId = UserPrefs.getPref("userId", "")
        val sex = UserPrefs.getPref("sex", "1")
        val realName = UserPrefs.getPref("realName", "")
        val params = hashMapOf(
            "id" to userId,
            "headPic" to pic
        )
        params["realname"] = realName
        params["sex"] = sex
        // The map is sent as a JSON string body, together with the stored token.
        val paramsJson = JsonUtils.toJson(params)
        RetrofitClient
            .getInstance()
            .createService(HttpService::class.java)
            .setUserHeadPic(
                UserPrefs.getPref("token", ""), paramsJson
            )
            .subscribeOn(Schedulers.io()) // 指定请求将发生在IO线程
            .observeOn(AndroidSchedulers.mainThread() )// Read me : 请求完成后拿到结果在UI线程（主线程）中进行处理
            .subscribe(HeadPicObserver(fragmentActivity, iCell) )
    }

    /**
     * Reports a finished avatar change. It passes true for showProgress, showNoNet and
     * showCancleReq, while the profile observers pass false.
     */
    class HeadPicObserver(
        activity: FragmentActivity,
        private val iCall: Callback2<Boolean>?
    ) : ProgressObserver<ObjectResponse<String>>(
        activity,
        showProgress = true,
        showNoNet = true,
        showCancleReq = true
    ) {
        override fun onFailed(responeThrowable: ExceptionHandle.ResponeThrowable?) {
            ToastUtil.getDefault().showToast(responeThrowable!!.message)
        }
        override fun onComplete() {

        }
        override fun onSuccess(response: ObjectResponse<String>) {
            // Only code 200 shows the toast and calls back with true. Any other code ends without
            // a message, and the callback is never given false here.
            if (response!!.code == 200) {
                ToastUtil.getDefault().showToast("修改成功")
                //返回修改成功
                iCall?.accept(true)
            }
        }
    }

    /**
     * 获取用户信息
     */
    fun loadUserInfo(activity: FragmentActivity, iCell2:  Callback2.BiCallback<Int, EnterpriseDetailsBean?> ){
        // Starts the chain: the profile observer decides whether a second request runs before
        // iCell2 is called.
        RetrofitClient
            .getInstance()
            .createService(HttpService::class.java)
            .getUserInfo(
                UserPrefs.getPref("token", ""),
            )
            .subscribeOn(Schedulers.io()) // 指定请求将发生在IO线程
            .observeOn(AndroidSchedulers.mainThread())  // Read me : 请求完成后拿到结果在UI线程（主线程）中进行处理
            .subscribe(UserInfoObserver(activity, this, iCell2))
    }

    /**
     * Holds the view model so its success handler can write userInfo, belongStatus and companyId.
     * It keeps activity to build the follow-up observers.
     */
    class UserInfoObserver(
        private val activity: FragmentActivity,
        private val viewModel: UserInfoViewModel,
        private val iCall: Callback2.BiCallback<Int, EnterpriseDetailsBean?>
    ) : ProgressObserver<ObjectResponse<UserInfoBean>>(
        activity,
        showProgress = false,
        showNoNet = false,
        showCancleReq = false
    ) {
        override fun onFailed(responeThrowable: ExceptionHandle.ResponeThrowable?) {
            ToastUtil.getDefault().showToast(responeThrowable!!.message)
        }
        override fun onComplete() {

        }
        override fun onSuccess(response: ObjectResponse<UserInfoBean>) {
            viewModel.userInfo = response!!.data
            viewModel.belongStatus = viewModel.userInfo?.userBelongCompanyStatus ?: 0
            // Persists the status outside this view model, so a null profile stores 0.
            UserPrefs.putPref("userBelongCompanyStatus", viewModel.belongStatus)
            viewModel.companyId = viewModel.userInfo?.companyId
            // 按用户所属公司的状态决定是否继续加载公司详情
            if (viewModel.belongStatus == 2) {
                // Status 2 fetches the company by the stored companyId, and
                // EnterpriseDetailsObserver then gives the caller status 2 with those details.
                RetrofitClient
                    .getInstance()
                    .createService(HttpService::class.java)
                    .Enterprise_details(
                        viewModel.companyId, UserPrefs.getPref("token", "")
                    )
                    .subscribeOn(Schedulers.io()) // 指定请求将发生在IO线程
                    .observeOn(AndroidSchedulers.mainThread())  // Read me : 请求完成后拿到结果在UI线程（主线程）中进行处理
                    .subscribe(EnterpriseDetailsObserver(activity, iCall, viewModel))
            } else if(viewModel.belongStatus == 0){
                // Status 0 needs no company lookup, so the caller is answered at once with null
                // details.
                iCall.accept(viewModel.belongStatus, null)
            } else if(viewModel.belongStatus == 1){
                // Status 1 fetches the user-belong details with only the token. A status outside 0
                // to 2 starts no request and never calls iCall.
                RetrofitClient
                    .getInstance()
                    .createService(HttpService::class.java)
                    .Enterprise_userbelong_details(UserPrefs.getPref("token", ""))
                    .subscribeOn(Schedulers.io()) // 指定请求将发生在IO线程
                    .observeOn(AndroidSchedulers.mainThread())  // Read me : 请求完成后拿到结果在UI线程（主线程）中进行处理
                    .subscribe(UserBelongDetailsObserver(activity, iCall, viewModel))
            }
        }

        /**
         * Forwards the company details with the stored status, passing data through even when it
         * is null. On failure only a toast is shown and iCall is not called.
         */
        class EnterpriseDetailsObserver(
            activity: FragmentActivity,
            private val iCall: Callback2.BiCallback<Int, EnterpriseDetailsBean?>,
            private val viewModel: UserInfoViewModel
        ) : ProgressObserver<ObjectResponse<EnterpriseDetailsBean>>(
            activity,
            showProgress = false,
            showNoNet = false,
            showCancleReq = false
        ) {
            override fun onFailed(responeThrowable: ExceptionHandle.ResponeThrowable?) {
                ToastUtil.getDefault().showToast(responeThrowable!!.message)
            }

            override fun onComplete() {
            }

            override fun onSuccess(response: ObjectResponse<EnterpriseDetailsBean>) {
                val enterpriseDetailsBean: EnterpriseDetailsBean? = response!!.data
                iCall.accept(viewModel.belongStatus, enterpriseDetailsBean)
            }
        }

        /**
         * Used for status 1, with the same reply shape as EnterpriseDetailsObserver, so the caller
         * receives the same types from either lookup.
         */
        class UserBelongDetailsObserver(
            activity: FragmentActivity,
            private val iCall: Callback2.BiCallback<Int, EnterpriseDetailsBean?>,
            private val viewModel: UserInfoViewModel
        ) : ProgressObserver<ObjectResponse<EnterpriseDetailsBean >>(
            activity,
            showProgress = false,
            showNoNet = false,
            showCancleReq = false
        ) {
            override fun onFailed(responeThrowable: ExceptionHandle.ResponeThrowable?) {
                ToastUtil.getDefault().showToast(responeThrowable!!.message)
            }

            override fun onComplete() {
            }

            override fun onSuccess(response: ObjectResponse<EnterpriseDetailsBean>) {
                val enterpriseDetailsBean: EnterpriseDetailsBean? = response!!.data
                iCall.accept(viewModel.belongStatus, enterpriseDetailsBean)
            }
        }
    }
}
