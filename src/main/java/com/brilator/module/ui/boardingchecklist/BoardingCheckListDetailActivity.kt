/*
 * Shows one boarding checklist passed in through the launching Intent and lets the user sign it.
 * onCreate builds the view model and calls bindData, which fills the text fields, ticks checkboxes
 * parsed from bracketed code lists, and sets section visibility from the status, type and subject
 * codes. Tapping rightLayout opens a signature dialog. The returned signature is shown, and
 * loadDetail submits it through the view model. onSignResult then switches the screen to status 1
 * on a 200 response. bindData must run before any signing, because it fills the checklistId and
 * checklistType that loadDetail sends.
 */
package com.brilator.module.ui.boardingchecklist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding2.BoardingCheckListDetailBinding
import com.bumptech.glide.Glide
import com.brilator.app.BaseActivity
import com.brilator.entities.AnnexDataBean
import com.brilator.networks.ObjectResponse
import com.brilator.utils.DateUtils
import com.brilator.utils.SignatureUploader
import com.brilator.utils.ToastUtil

class BoardingCheckListDetailActivity : BaseActivity() {

    private lateinit var binding: BoardingCheckListDetailBinding
    private lateinit var viewModel: BoardingCheckListViewModel
    /**
     * Filled by bindData and read by loadDetail. While it holds "", loadDetail returns without
     * submitting, even though checklistType's -1 is non-null.
     */
    private var checklistId: String? = ""
    private var checklistType: Int? = -1
    /**
     * Set only from a signature dialog result. onSignResult loads it into iconBottom after a
     * successful submission.
     */
    private var downloadUrl: String? = ""
    /**
     * Read only by applyStatus for status 0, where it decides whether the signing area
     * (rightLayout) is shown.
     */
    private var isStudent: Boolean = false

    /**
     * Built on first access, which is the getRepo call in onCreate that feeds the view model
     * factory.
     */
    private val repository by lazy { createRepo() }

    private fun onBackClicked(activity: BoardingCheckListDetailActivity, view: View) {
        activity.finish()
    }

    private fun onAnnexClicked(activity: BoardingCheckListDetailActivity, view: View) {
        val signatureUploader = SignatureUploader()
        // A new uploader and LiveData are created on every tap, and each is observed with this
        // activity as lifecycle owner. Repeated taps therefore leave several observers active
        // until the activity is destroyed.
        val annexDataLiveData = signatureUploader.showSignatureDialog(activity)
        annexDataLiveData.observe(activity) { annexDataBean ->
            showAnnexImage(activity, annexDataBean)
        }
    }

    /**
     * Replaces the name text with the signature image in iconTop. It remembers the signature URL
     * for onSignResult, then submits the dialog's base value with the id and type that bindData
     * stored.
     */
    private fun showAnnexImage(activity: BoardingCheckListDetailActivity, annexDataBean: AnnexDataBean) {
        activity.binding.nameText.visibility = View.GONE
        activity.binding.iconTop.visibility = View.VISIBLE
        Glide.with(activity).load(annexDataBean.downUrl).into(activity.binding.iconTop)
        activity.downloadUrl = annexDataBean.downUrl
        activity.loadDetail(activity.checklistId, annexDataBean.base, activity.checklistType)
    }

    /**
     * Only ever checks boxes and never clears them, so every code in the list leaves its box
     * ticked. Codes other than "1" to "3" are ignored.
     */
    private fun checkAircrew(aircrew: String) {
        when (aircrew) {
            "1" -> binding.boxFifth.isChecked = true
            "2" -> binding.boxSixth.isChecked = true
            "3" -> binding.boxFirst.isChecked = true
        }
    }

    private fun getFlyConditionText(condition: Int?): String {
        return when (condition) {
            1 -> "仪表飞行IFR"
            2 -> "目视飞行VFR"
            else -> ""
        }
    }

    /**
     * Besides filling text, several helpers called here change visibility as a side effect:
     * getSubjectText, getTypeText and applyStatus.
     */
    private fun bindData(data: BoardingCheckListItemBean) {
        binding.titleBar.titleText.text = "登机检查单详情"
        // Reformats a timestamp such as "2020-05-01 08:30:00" to the date part "2020-05-01", using
        // the two patterns given.
        binding.valueText.text = DateUtils.convertDateFormat(data.createTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
        binding.typeText.text = data.aircraftModel
        binding.timeText.text = data.aircraftNo
        binding.rankText.text = data.captainName
        binding.remarkText.text = data.studentName
        binding.summaryText.text = data.copilotName
        binding.noteText.text = data.assessorName
        binding.levelText.text = data.takeOffAirport
        binding.dateText.text = data.landingAirport
        binding.titleText.text = data.alternateAirport
        // Subject 1 hides topLayout and subject 2 shows it. Any other value leaves topLayout as
        // the layout set it and shows "".
        binding.priceText.text = getSubjectText(data.subject)
        binding.subtitleText.text = getFlyConditionText(data.flyConditionOne)
        binding.actionText.text = getDayNightText(data.flyConditionTwo)
        binding.areaText.text = data.releaseTime
        binding.unitText.text = data.usedRunway
        binding.tagText.text = data.windParam
        binding.routeText.text = data.visibility
        binding.countText.text = data.queryNormalHeight
        binding.codeText.text = data.aircrewHealthCondition
        binding.statusText.text = data.reason

        // These values are stored as a bracketed, comma-separated list, e.g. "[1,3]"
        data.weatherData?.let { jsonStr ->
            val start = jsonStr.indexOf("[")
            val end = jsonStr.indexOf("]").let { if (it < 0) jsonStr.length else it }
            // Each item is matched as an exact string, so "[1,3]" ticks the boxes for "1" and "3",
            // while " 3" with a space or an unknown code ticks nothing. A string with no "]" is
            // read to its end.
            jsonStr.substring(start + 1, end).split(",").forEach { value ->
                checkWeather(value)
            }
        }
        // Uses the same bracket parsing as weatherData. Only codes "1" and "2" tick a box.
        data.flyData?.let { jsonStr ->
            val start = jsonStr.indexOf("[")
            val end = jsonStr.indexOf("]").let { if (it < 0) jsonStr.length else it }
            jsonStr.substring(start + 1, end).split(",").forEach { value ->
                checkFlyData(value)
            }
        }
        data.aircrew?.let { jsonStr ->
            val start = jsonStr.indexOf("[")
            val end = jsonStr.indexOf("]").let { if (it < 0) jsonStr.length else it }
            jsonStr.substring(start + 1, end).split(",").forEach { value ->
                checkAircrew(value)
            }
        }

        // Signature images come from URLs in the bean. iconBottom is later reloaded with the new
        // signature after a successful submission.
        Glide.with(this).load(data.captainSignatureUrl).into(binding.iconBottom)
        Glide.with(this).load(data.assessorSignatureUrl).into(binding.iconLeft)

        binding.regionText.text = getTypeText(data.type)
        // Runs before checklistId and checklistType are stored, which is fine because applyStatus
        // reads neither of them.
        binding.detailText.text = applyStatus(data.status)

        checklistId = data.id
        checklistType = data.type
    }

    private fun getDayNightText(dayAndNight: Int?): String {
        return when (dayAndNight) {
            1 -> "昼间"
            2 -> "夜间"
            else -> ""
        }
    }

    private fun checkFlyData(flyData: String) {
        when (flyData) {
            "1" -> binding.boxFourth.isChecked = true
            "2" -> binding.boxThird.isChecked = true
        }
    }

    /**
     * Returns the status label and sets section visibility for that status. For example, status 0
     * with isStudent false hides everything except rightLayout, so the signing area appears.
     * Status 0 leaves extraLayout and contentLayout untouched. An unknown status changes no views
     * and returns "".
     */
    private fun applyStatus(status: Int?): String {
        return when (status) {
            0 -> {
                binding.dividerTop.visibility = View.GONE
                binding.leftLayout.visibility = View.GONE
                binding.buttonLayout.visibility = View.GONE
                binding.statusText.visibility = View.GONE
                if (isStudent) {
                    binding.rightLayout.visibility = View.GONE
                } else {
                    binding.rightLayout.visibility = View.VISIBLE
                }
                binding.footerLayout.visibility = View.GONE
                "待教员签字"
            }
            1 -> {
                binding.dividerTop.visibility = View.GONE
                binding.leftLayout.visibility = View.GONE
                binding.buttonLayout.visibility = View.GONE
                binding.statusText.visibility = View.GONE
                binding.rightLayout.visibility = View.GONE
                binding.footerLayout.visibility = View.VISIBLE
                binding.extraLayout.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
                "教员已签字，待运控员签字"
            }
            2 -> {
                binding.dividerTop.visibility = View.VISIBLE
                binding.leftLayout.visibility = View.VISIBLE
                binding.buttonLayout.visibility = View.GONE
                binding.statusText.visibility = View.GONE
                binding.rightLayout.visibility = View.GONE
                binding.footerLayout.visibility = View.VISIBLE
                binding.extraLayout.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.VISIBLE
                "运控员已签字"
            }
            3 -> {
                binding.dividerTop.visibility = View.VISIBLE
                binding.leftLayout.visibility = View.VISIBLE
                binding.buttonLayout.visibility = View.VISIBLE
                binding.statusText.visibility = View.VISIBLE
                binding.rightLayout.visibility = View.GONE
                binding.footerLayout.visibility = View.VISIBLE
                binding.extraLayout.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
                "运控员拒绝"
            }
            else -> ""
        }
    }

    /**
     * Returns the subject label and, for 1 or 2, sets topLayout's visibility as a side effect.
     */
    private fun getSubjectText(subject: Int?): String {
        return when (subject) {
            1 -> {
                binding.topLayout.visibility = View.GONE
                "本场"
            }
            2 -> {
                binding.topLayout.visibility = View.VISIBLE
                "转场"
            }
            else -> ""
        }
    }

    private fun getTypeText(type: Int?): String {
        return when (type) {
            1 -> "带飞"
            2 -> "单飞"
            // Type 3 hides centerLayout and dividerBottom. Types 1 and 2 leave them as they were.
            3 -> {
                binding.centerLayout.visibility = View.GONE
                binding.dividerBottom.visibility = View.GONE
                "机长"
            }
            else -> ""
        }
    }

    private fun checkWeather(weather: String) {
        when (weather) {
            "1" -> binding.boxEighth.isChecked = true
            "2" -> binding.boxSeventh.isChecked = true
            "3" -> binding.boxSecond.isChecked = true
        }
    }

    private fun createRepo(): BoardingCheckListRepo {
        return BoardingCheckListRepo()
    }

    /**
     * Requires a non-empty id and a non-null type, so a call before bindData has filled them does
     * nothing.
     */
    private fun loadDetail(checklistId: String?, base: String, type: Int?) {
        if (checklistId.isNullOrEmpty() || type == null) {
            return
        }
        val liveData = viewModel.signBoardingCheckList(checklistId, base, type)
        // The view model may return null, in which case nothing is observed and no toast appears.
        liveData?.observe(this) { response ->
            onSignResult(this, response)
        }
    }

    /**
     * On code 200 the screen is redrawn as status 1 locally, without reloading the checklist, and
     * the stored signature URL replaces the iconBottom image.
     */
    private fun onSignResult(activity: BoardingCheckListDetailActivity, response: ObjectResponse<String>) {
        if (response.code == 200) {
            activity.binding.detailText.text = activity.applyStatus(1)
            Glide.with(activity).load(activity.downloadUrl).into(activity.binding.iconBottom)
        }
        // The server message is toasted for both success and failure responses.
        ToastUtil.getDefault().showToast(response.message)
    }

    private fun getRepo(): BoardingCheckListRepo {
        return repository
    }

    private fun setupListeners() {
        binding.titleBar.backContainer.setOnClickListener { view -> onBackClicked(this, view) }
        // rightLayout is the tap target for signing. applyStatus makes it visible only for status
        // 0 when the user is not a student.
        binding.rightLayout.setOnClickListener { view -> onAnnexClicked(this, view) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BoardingCheckListDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The factory wraps the lazily created repository. viewModel must be set here before any
        // tap can reach loadDetail.
        val factory = BoardingCheckListModelFactory(getRepo())
        viewModel = ViewModelProvider(this, factory).get(BoardingCheckListViewModel::class.java)

        // The Intent must carry a BoardingCheckListItemBean under this key. The cast has no
        // fallback.
        val boardingCheckListItemBean = intent.getSerializableExtra("boardingCheckListBean") as BoardingCheckListItemBean
        // Read before bindData, because applyStatus consults isStudent when the status is 0.
        isStudent = intent.getBooleanExtra("isStudent", false)

        bindData(boardingCheckListItemBean)
        setupListeners()
    }
}
