/*
 * Backs an enterprise registration form made of three grouped item bindings, each with title,
 * remark and contact fields. fillForm copies an EnterpriseDetailsBean into those fields and
 * resolves the district code asynchronously. setAreaData has to run before showAreaPicker so the
 * picker gets its province, city and area lists. validate checks the fields and the photo adapter
 * in form order and stops at the first failure with a toast. submit then reads the same fields
 * into a JSON map and posts it with the stored token. RegisterCallback finishes the activity when
 * the server answers code 200.
 */
package com.brilator.views.fragment.more.userinfo.registercompany

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.paging.Callback2
import com.blankj.utilcode.util.LogUtils
import com.brilator.beans.AccountinBean
import com.brilator.beans.AddressInfoPO
import com.brilator.beans.EnterpriseDetailsBean
import com.brilator.module.common.CommonUiHelper
import com.brilator.networks.ExceptionHandle
import com.brilator.networks.HttpService
import com.brilator.networks.ObjectResponse
import com.brilator.networks.ProgressObserver
import com.brilator.networks.RetrofitClient
import com.brilator.utils.StringUtils
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.brilator.utils.toNonNullString
import app.databinding2.FlyRecordEditBinding
import app.databinding2.RegisterCompanyBinding
import io.reactivex.rxjava3.schedulers.Schedulers
import json.GsonHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class EnterpriseRegisterViewModel : ViewModel() {
    /**
     * These three lists are nested one level deeper per address level and are passed to the picker
     * unchanged; they stay null until setAreaData runs.
     */
    private var provinceItems: List<AddressInfoPO>? = null
    private var cityItems: List<List<AddressInfoPO>>? = null
    private var areaItems: List<List<List<AddressInfoPO>>>? = null

    /**
     * Shows the full district name as text but keeps the code in the view tag, because submit
     * sends districtId from the tag and not from the visible text.
     */
    private fun bindDistrict(c1: FlyRecordEditBinding, po: AddressInfoPO) {
        c1.contactEdit.setText(po.allname)
        c1.contactEdit.setTag(po.code)
    }

    /**
     * Field mapping used here and in validate and submit: secondItemBinding holds full name, short
     * name and licence number; thirdItemBinding holds operate type, legal person and district;
     * firstItemBinding holds address, contact and cell phone.
     */
    fun fillForm(binding: RegisterCompanyBinding, intentData: EnterpriseDetailsBean?) {
        val firstItemBinding = binding.secondItemBinding;
        firstItemBinding.titleEdit.setText(toNonNullString(intentData?.getName()));
        firstItemBinding.remarkEdit.setText(toNonNullString(intentData?.getJianName()));
        firstItemBinding.contactEdit.setText(toNonNullString(intentData?.getLicenseNo()));

        val secondItemBinding = binding.thirdItemBinding;
        secondItemBinding.titleEdit.setText(toNonNullString(intentData?.getOperateType()));
        secondItemBinding.remarkEdit.setText(toNonNullString(intentData?.getLegalPerson()));

        // When intentData or its district id is null, Kotlin's nullable toString passes the string
        // "null" as the code. The lambda may run after fillForm returns, so the district field can
        // fill in later than the others.
        CommonUiHelper.getAddressByCode(
            binding.root.getContext(),
            intentData?.getDistrictId().toString()
        ) { po: AddressInfoPO ->
            bindDistrict(secondItemBinding, po)
        }

        val threeItemBinding = binding.firstItemBinding;
        threeItemBinding.titleEdit.setText(toNonNullString(intentData?.getAddress()));
        threeItemBinding.remarkEdit.setText(toNonNullString(intentData?.getContact()));
        threeItemBinding.contactEdit.setText(toNonNullString(intentData?.getCellPhone()));

    }

    /**
     * Stores the references as given; showAreaPicker passes them straight through, so calling the
     * picker first hands it nulls.
     */
    fun setAreaData(
        provinceItems: List<AddressInfoPO>,
        cityItems: List<List<AddressInfoPO>>,
        areaItems: List<List<List<AddressInfoPO>>>
    ) {
        this.provinceItems = provinceItems
        this.cityItems = cityItems
        this.areaItems = areaItems
    }

    /**
     * The default title is a fixed Chinese label; iCell3 receives the province, city and area the
     * user selects.
     */
    fun showAreaPicker(
        context: Context,
        title: String = "选择地区",
        iCell3: Callback2.TriCallback<AddressInfoPO, AddressInfoPO, AddressInfoPO>
    ){
        CommonUiHelper.showAddressPicker(
            context,
            title,
            provinceItems,
            cityItems,
            areaItems,
            iCell3
        )
    }

    fun submit(fragmentActivity: FragmentActivity, binding: RegisterCompanyBinding, licensePic: String) {
        // Each key takes the text of the field that fillForm filled for it. districtId is the
        // exception: it is read from the view tag set by bindDistrict.
        val params = HashMap<String, String>().apply {
            this["name"] = binding.secondItemBinding.titleEdit.text.toString()
            this["jianName"] = binding.secondItemBinding.remarkEdit.text.toString()
            this["licenseNo"] = binding.secondItemBinding.contactEdit.text.toString()
            this["operateType"] = binding.thirdItemBinding.titleEdit.text.toString()
            this["legalPerson"] = binding.thirdItemBinding.remarkEdit.text.toString()
            this["districtId"] = binding.thirdItemBinding.contactEdit.tag.toString()
            this["address"] = binding.firstItemBinding.titleEdit.text.toString()
            this["contact"] = binding.firstItemBinding.remarkEdit.text.toString()
            this["cellPhone"] = binding.firstItemBinding.contactEdit.text.toString()
            this["licensePic"] = licensePic
        }
        // The whole map becomes one JSON string, which is logged and sent together with the token
        // from UserPrefs (empty string if none is stored).
        val json = GsonHelper.getGson().toJson(params)
        LogUtils.dTag("提交数据", json)
        // The request runs on the IO scheduler and is observed on the main thread, so
        // RegisterCallback can show toasts and finish the activity.
        RetrofitClient.getInstance().createService(HttpService::class.java)
            .Enterprise_register(json, UserPrefs.getPref("token", ""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RegisterCallback(fragmentActivity))
    }

    /**
     * Returns false after showing the first failing message, so the user sees only one problem at
     * a time. Length rules: full name at least 3 chars, short name at least 2, credit code exactly
     * 18, phone exactly 11 and accepted by StringUtils.isPhoneNumber, and at least one image in
     * the adapter.
     */
    fun validate(
        binding: RegisterCompanyBinding,
        adapter: PhotoGridAdapter,
    ): Boolean {
        val c1 = binding.secondItemBinding
        val c2 = binding.thirdItemBinding
        val c3 = binding.firstItemBinding
        if (c1.titleEdit.text.isNullOrBlank()) {
            ToastUtil.getInstance().showToast("请输入企业全称")
            return false
        }
        // A name like "AB" passes the blank check above but fails here because its length 2 is
        // below 3.
        if (binding.secondItemBinding.titleEdit.text.length < 3) {
            ToastUtil.getInstance().showToast("输入企业全称过短请重新输入")
            return false
        }
        if (c1.remarkEdit.text.isNullOrBlank()) {
            ToastUtil.getInstance().showToast("请输入企业简称")
            return false
        }
        if (c1.remarkEdit.text.length < 2) {
            ToastUtil.getInstance().showToast("简称内容过短请重新输入")
            return false
        }
        // Counts raw characters, spaces included; a 17-character code fails and so does an
        // 18-character one containing a space.
        if (c1.contactEdit.text.toString().length != 18) {
            ToastUtil.getInstance().showToast("请输入18位正确的统一社会信用代码")
            return false
        }

        if (c2.titleEdit.text.isNullOrBlank()) {
            ToastUtil.getInstance().showToast("请选择运营类型")
            return false
        }

        if (c2.remarkEdit.text.isNullOrBlank()) {
            ToastUtil.getInstance().showToast("请输入企业法人姓名")
            return false
        }
        if (c2.remarkEdit.text.isNullOrBlank()) {
            ToastUtil.getInstance().showToast("请输入正确格式企业法人")
            return false
        }

        if (c2.contactEdit.text.isNullOrBlank()) {
            ToastUtil.getInstance().showToast("请选择企业所在区域")
            return false
        }

        if (c3.titleEdit.text.isNullOrBlank()) {
            ToastUtil.getInstance().showToast("请输入企业详细地址")
            return false
        }

        if (c3.remarkEdit.text.isNullOrBlank()) {
            ToastUtil.getInstance().showToast("请输入联系人姓名")
            return false
        }
        val phone = c3.contactEdit.text
        // For example "1380013800" has 10 characters and fails here; an 11-character entry goes on
        // to the format check below.
        if (phone.isNullOrBlank() || phone.length != 11) {
            ToastUtil.getInstance().showToast("请输入联系人手机号")
            return false
        }

        if(!StringUtils.isPhoneNumber(phone.toString())){
            ToastUtil.getInstance().showToast("请输入正确格式手机号")
            return false
        }

        // Required images come from the adapter's File entries, so a photo must have been picked
        // or taken before submitting.
        if(adapter.getImageFiles().isEmpty()){
            ToastUtil.getInstance().showToast("请上传 通航运行合格证 或 通航许可证")
            return false
        }

        return true
    }


    /**
     * Forwards the activity and three true flags to ProgressObserver, which delivers the outcome
     * to the overrides below.
     */
    class RegisterCallback(private val activity: FragmentActivity) :
        ProgressObserver<ObjectResponse<AccountinBean>>(
            activity, true, true, true
        ) {
        override fun onSuccess(data: ObjectResponse<AccountinBean>) {
            // Only code 200 records the company status as 1, shows the pending-review toast and
            // closes the screen. Any other code does nothing here and leaves the form open.
            if (data.code == 200) {
                UserPrefs.putPref("userBelongCompanyStatus",1)
                ToastUtil.getInstance().showToast("信息提交成功请耐心等待审核！")
                activity.finish()
            }
        }

        /**
         * Shows the failure message from the wrapped throwable and leaves the form open so the
         * user can retry.
         */
        override fun onFailed(respone: ExceptionHandle.ResponeThrowable?) {
            ToastUtil.getInstance().showToast(respone?.message)
        }

        override fun onComplete() {
        }
    }

}
