/*
 * Shows the user's profile from saved preferences and routes taps to avatar change, company
 * registration or joining, and account cancellation. An avatar change runs from gallery pick to
 * startCropImage, then through the crop result in onActivityResult and a file upload to
 * uploadAvatar, which saves the new URL and rebroadcasts it. Company state comes from the
 * "userBelongCompanyStatus" preference at creation and from UserInfoViewModel.loadUserInfo on each
 * tap and each onResume. That status (0, 1 or 2), together with the returned bean's status string,
 * decides which screen opens or which tab is shown.
 */
package com.brilator.views.fragment.more.userinfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.brilator.app.BaseActivity
import com.brilator.app.BaseApplication
import com.brilator.entities.AnnexDataBean
import com.brilator.utils.AvatarLoader
import com.brilator.utils.GalleryPicker
import com.brilator.utils.PreferenceUtils
import com.brilator.utils.setThrottleClickListener
import com.brilator.utils.uploadFilesAsync
import com.brilator.views.diapopu.Img_MessageDialog
import com.brilator.views.fragment.more.userinfo.joincompany.JoinCompanyActivity
import com.brilator.views.fragment.more.userinfo.registercompany.RegisterCompanyActivity
import com.brilator.views.fragment.more.userinfo.registercompany.RegisterFailActivity
import com.brilator.views.fragment.more.userinfo.registercompany.RegisterProgressActivity
import com.brilator.views.sanhu.R
import com.theartofdev.edmodo.cropper.CropImage
import app.databinding2.UserInfoActivityBinding
import org.greenrobot.eventbus.EventBus

class UserInfoActivity : BaseActivity() {

    private lateinit var binding: UserInfoActivityBinding
    /**
     * Cached company status, read when the join button is tapped: 2 selects the change-company
     * label and any other value selects the join label.
     */
    private var belongCompanyStatus: Int? = 0
    private lateinit var photoutil: GalleryPicker

    private val viewModel: UserInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UserInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initListener()
        belongCompanyStatus = PreferenceUtils.getPref("userBelongCompanyStatus", 0)
        // The initial tab comes from the stored status, or -1 if it is null; onResume may replace
        // it once the view model reports status 1.
        binding.setCurrentTab(belongCompanyStatus ?: -1)
    }

    fun initData() {
        photoutil = GalleryPicker()
        // The gallery callback passes the chosen image straight into cropping, so the crop result
        // arrives later in onActivityResult.
        photoutil.registerGalleryLauncher(this) { uri -> startCropImage(uri) }
        binding.toolbar.run {
            titleText.text = "个人信息"
            backView.setThrottleClickListener { onBackPressed() }
        }
        AvatarLoader.bindAvatar(binding.avatarImage, binding.birthdayText)
        binding.genderText.text = PreferenceUtils.getPref("realName", "--")
        binding.nameText.text = PreferenceUtils.getPref("mobile", "--")
        binding.remarkText.text = PreferenceUtils.getPref("CompanyName", "--")
    }

    fun initListener() {
        binding.infoContainer.setThrottleClickListener { photoutil.requestGalleryPermission(this@UserInfoActivity) }
        binding.addressText.setThrottleClickListener {
            requestCompanyStatus()
        }
        binding.emailText.setThrottleClickListener {
            // Example: status 2 sends "更换公司" (change company) to JoinCompanyActivity, while 0 or 1
            // send "加入公司" (join company).
            val data = if (belongCompanyStatus == 2) "更换公司" else "加入公司"
            startActivity(Intent(this, JoinCompanyActivity::class.java).putExtra("data", data))
        }
        // 注销账号
        binding.idText.setThrottleClickListener {
            startActivity(Intent(this, CancelAccountActivity::class.java))
        }
    }

    private fun requestCompanyStatus() {
        // Fetches a fresh status on each tap instead of using the cached field. 0 opens
        // registration, 2 shows a success dialog whose click logs the user out, 1 opens the
        // progress or failure screen depending on the bean's status string, and any other value
        // does nothing.
        viewModel.loadUserInfo(this) { userBelongCompanyStatus, dataBean ->
            when (userBelongCompanyStatus) {
                0 -> startActivity(Intent(this, RegisterCompanyActivity::class.java))
                2 -> {
                    Img_MessageDialog().withImageResId(R.drawable.ic_duigou).withMessage("加入成功")
                            .withClickListener { logout() }.show(supportFragmentManager, "")
                }
                1 -> {
                    // With status 1, a null bean or a bean status that is neither pending ("待审核")
                    // nor rejected ("被拒") opens nothing.
                    if (dataBean?.status == "待审核") {
                        startActivity(Intent(this, RegisterProgressActivity::class.java).apply {
                            val b = Bundle()
                            b.putSerializable("data", dataBean)
                            putExtras(b)
                        })
                    } else if (dataBean?.status == "被拒") {
                        startActivity(Intent(this, RegisterFailActivity::class.java).apply {
                            val b = Bundle()
                            b.putSerializable("data", dataBean)
                            putExtras(b)
                        })
                    }
                }
                else -> {

                }
            }
        }
    }

    private fun logout(){
        //加入成功后退出登录
        BaseApplication.logout(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        LogUtils.dTag("userinfoResult", requestCode.toString())
        // Only request code 203 is handled. On RESULT_OK the cropped image's URI is converted to a
        // file path and uploaded; result code 204 shows the crop error or a default message.
        if (requestCode == 203) {
            val rst = CropImage.getActivityResult(intent)
            when (resultCode) {
                RESULT_OK -> {
                    uploadFilesAsync(this, listOf(UriUtils.uri2File(rst.uri).path)) {
                        uploadAvatar(it)
                    }
                }
                204 -> Toast.makeText(this, rst?.error?.message ?: "图片裁剪失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun startCropImage(uri : Uri?) {
        CropImage.activity(uri).start(this@UserInfoActivity)
    }

    private fun uploadAvatar(list: List<AnnexDataBean>) {
        // Only the first uploaded file is used, and an empty result list skips the update
        // entirely.
        list.firstOrNull()?.apply {
            viewModel.updateHeadPic(this@UserInfoActivity,base) {
                PreferenceUtils.putPref("avatar", downUrl)
                AvatarLoader.bindAvatar(binding.avatarImage, binding.birthdayText)
                // A sticky post keeps this bean available to EventBus subscribers that register
                // after the event, not just to current ones.
                EventBus.getDefault().postSticky(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume lets the tab reflect changes made in the screens opened from
        // here: pending restores the stored tab, rejected forces tab 0, and other statuses leave
        // it unchanged.
        viewModel.loadUserInfo(this){ userBelongCompanyStatus, dataBean ->
            when (userBelongCompanyStatus) {
                1 -> {
                    if (dataBean?.status == "待审核") {
                        binding.setCurrentTab(PreferenceUtils.getPref("userBelongCompanyStatus",0))
                        binding.executePendingBindings()
                    } else if (dataBean?.status == "被拒") {
                        binding.setCurrentTab(0)
                        binding.executePendingBindings()
                    }
                }
                else -> {

                }
            }
        }
    }
}
