/*
 * Lets a student fill in a boarding checklist and submit it as a JSON request. onCreate inflates
 * the binding, builds the view model from the repository, sets up the fixed pickers and subscribes
 * to three LiveData loads: captains, copilots and airports. Each load builds its own picker when
 * data arrives. Every picker writes its label into a text view and, where needed, a code or id
 * into a field. The submit click checks those fields, copies them and the screen's text into an
 * AddBoardingCheckListBean, and posts it through the view model; on code 200 it confirms and
 * finishes with a result.
 */
package com.brilator.module.ui.boardingchecklist

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.brilator.app.BaseActivity
import com.brilator.module.common.CommonUiHelper
import com.brilator.utils.PreferenceUtils
import com.brilator.utils.SignatureUploader
import com.brilator.utils.ToastUtil
import com.brilator.views.sanhu.R
import com.google.gson.Gson
import app.databinding2.StudentBoardingCheckListAddBinding
import dialog.OptionsPicker
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class StudentBoardingCheckListAddActivity : BaseActivity() {
    private lateinit var binding: StudentBoardingCheckListAddBinding
    private var viewModel: BoardingCheckListViewModel? = null

    private var flightType = "" //本场1 转场2
    private var flyConditionOne = "" //1仪表飞行（IFR）2目视飞行（VFR）
    private var flyConditionTwo = "" //1昼间 2夜间
    /**
     * Hold exactly the TeacherBeans shown in the teacher and seat pickers, in picker order, so a
     * picker index maps straight back to a bean.
     */
    private var captainList: MutableList<TeacherBean> = arrayListOf()
    private var copilotList: MutableList<TeacherBean> = arrayListOf()
    /**
     * Empty until the matching picker is used. Submit requires captainId but sends copilotId even
     * when it is still empty.
     */
    private var captainId = ""
    private var copilotId = ""
    /**
     * Only the radioButton listener writes this, and only when checked, so once set it stays "2"
     * for the life of the screen.
     */
    private var type = ""
    /**
     * Receives annex.base from the signature dialog; submit refuses to send while it is blank.
     */
    private var studentSignature = ""

    /**
     * pvEndTime, subjectsDialog, conditionsDialog and dayAndNightDialog are assigned in initView.
     * The other five are assigned only when their LiveData delivers data, which is why their click
     * listeners check isInitialized.
     */
    private lateinit var pvEndTime: TimePickerView
    private lateinit var teacherDialog: OptionsPicker
    private lateinit var seatDialog: OptionsPicker
    private lateinit var subjectsDialog: OptionsPicker
    private lateinit var conditionsDialog: OptionsPicker
    private lateinit var dayAndNightDialog: OptionsPicker
    private lateinit var takeoffDialog: OptionsPicker
    private lateinit var landingDialog: OptionsPicker
    private lateinit var altDialog: OptionsPicker

    //数据仓库
    private val repository by lazy {
        // Built on first access, when onCreate passes it to the view model factory.
        BoardingCheckListRepo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StudentBoardingCheckListAddBinding.inflate(layoutInflater);setContentView(binding.root)
        //创建viewModel
        viewModel = ViewModelProvider(this, BoardingCheckListModelFactory(repository))[BoardingCheckListViewModel::class.java]
        // initView assigns the dialogs that the click listeners show without a guard. The three
        // observe calls tie their LiveData to this activity's lifecycle.
        initView();bindClickListeners();observeCaptains();observeCopilots();observeAirports()

    }

    @SuppressLint("SimpleDateFormat")
    private fun initView() {
        binding.includedToolbar.titleText.text = "创建检查单"
        val user = PreferenceUtils.getSavedUserModel()
        // A null saved user model leaves aircraft model and number blank, and submit then sends
        // them as empty strings.
        if (user == null) {
            ToastUtil.getDefault().showToast("请在更多->设置中填选机型机号！")
            binding.textView6.text = ""
            binding.textView5.text = ""
        } else {
            binding.textView6.text = PreferenceUtils.getSavedUserModel().aircraft
            binding.textView5.text = PreferenceUtils.getSavedUserModel().num
        }
        // realName falls back to an empty string when the preference is missing.
        binding.textView9.text = PreferenceUtils.getPref("realName", "")
        setupFlightTypeDialog()
        setupFlyConditionDialog()
        setupDayNightDialog()
        setupTimePicker()

    }

    /**
     * The chosen label drives flightType, which submit sends as subject and also uses to decide
     * whether to send the alternate airport.
     */
    private fun setupFlightTypeDialog() {
//        subject = 1: 本场 2: 转场
        val timeConditions = arrayListOf("本场", "转场")
        subjectsDialog = OptionsPicker(this)
            .builder()
            .setData(timeConditions)
            .setOnSelectListener(object : OptionsPicker.OptionsSelectListener {
                override fun onSelected(v: Int) {
                    // Choosing "本场" hides the alternate airport row; its text is then not sent as
                    // alternateAirport on submit.
                    binding.textView10.text = timeConditions[v]
                    // Matches on the label text, so these branches must stay identical to the
                    // entries in timeConditions.
                    when (timeConditions[v]) {
                        "本场" -> { flightType = "1"; binding.linearLayout2.visibility = View.GONE }
                        "转场" -> { flightType = "2"; binding.linearLayout2.visibility = View.VISIBLE }
                    }
                }
            })
    }

    /**
     * Maps the chosen flight rule to flyConditionOne; the field stays empty if nothing is picked.
     */
    private fun setupFlyConditionDialog() {
//1仪表飞行（IFR）2目视飞行（VFR）
        val timeConditions = arrayListOf("仪表飞行IFR", "目视飞行VFR")
        conditionsDialog = OptionsPicker(this)
            .builder()
            .setData(timeConditions)
            .setOnSelectListener(object : OptionsPicker.OptionsSelectListener {
                override fun onSelected(v: Int) {
                    binding.textView2.text = timeConditions[v]
                    when (timeConditions[v]) {
                        "仪表飞行IFR" -> { flyConditionOne = "1" }
                        "目视飞行VFR" -> { flyConditionOne = "2" }
                    }
                }
            })
    }

    /**
     * Maps day or night to flyConditionTwo; the field stays empty if nothing is picked.
     */
    private fun setupDayNightDialog() {
//1昼间 2夜间
        val timeConditions = arrayListOf("昼间", "夜间")
        dayAndNightDialog = OptionsPicker(this)
            .builder()
            .setData(timeConditions)
            .setOnSelectListener(object : OptionsPicker.OptionsSelectListener {
                override fun onSelected(v: Int) {
                    binding.textView3.text = timeConditions[v]
                    when (timeConditions[v]) {
                        "昼间" -> { flyConditionTwo = "1" }
                        "夜间" -> { flyConditionTwo = "2" }
                    }
                }
            })
    }

    /**
     * Builds an hour-only picker: the type array enables just the hour column, and the result is
     * shown in textView13 through formatHour.
     */
    private fun setupTimePicker() {
        val selectedDate: Calendar = Calendar.getInstance()
        pvEndTime = TimePickerBuilder(this) { date, _ ->
            binding.textView13.text = formatHour(date!!)
        }
            .setDate(selectedDate)
            .setTitleText("请选择时间").setTitleColor(Color.BLACK).setLineSpacingMultiplier(1.6f)
            .setSubmitColor(Color.BLUE).setCancelColor(Color.BLUE)
            .setLabel("", "", "", "时", "分", "秒")
            .isCenterLabel(false)
            .setType(booleanArrayOf(false, false, false, true, false, false))
            .isDialog(true)
            .build()
        val mDialog = pvEndTime.dialog
        // Makes the dialog container full width with no side margins and centres it.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        params.leftMargin = 0
        params.rightMargin = 0
        pvEndTime.dialogContainerLayout.layoutParams = params
        val dialogWindow = mDialog.window
        // The window may be null, so the animation, gravity and light 0.1 dim are applied only
        // when it exists.
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_scale_anim)
            dialogWindow.setGravity(Gravity.CENTER)
            dialogWindow.setDimAmount(0.1f)
        }
    }

    /**
     * Keeps only the hour and zeroes the rest. For example, 14:37:05 is cut at the first colon
     * (index 2 in HH format) and becomes "14:00:00".
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatHour(date: Date): String {
        val dateFormat = SimpleDateFormat("HH:mm:ss")
        return dateFormat.format(date).let {
            it.substring(0, it.indexOf(":")) + ":00:00"
        }
    }

    private fun bindClickListeners() {
//关闭
        binding.includedToolbar.backContainer.setOnClickListener { finish() }
        // Sets type only on checking; unchecking does not clear it.
        binding.radioButton.setOnCheckedChangeListener { buttonView, isChecked -> if (isChecked) { type = "2" } }
        // This picker and the next four may not exist yet if their data has not loaded, so a click
        // before then does nothing.
        binding.linearLayout7.setOnClickListener { if (::teacherDialog.isInitialized) teacherDialog.show() }
        binding.linearLayout4.setOnClickListener { if (::seatDialog.isInitialized) seatDialog.show() }
        binding.relativeLayout14.setOnClickListener { subjectsDialog.show() }
        binding.linearLayout6.setOnClickListener { if (::takeoffDialog.isInitialized) takeoffDialog.show() }
        binding.linearLayout3.setOnClickListener { if (::landingDialog.isInitialized) landingDialog.show() }
        binding.linearLayout2.setOnClickListener { if (::altDialog.isInitialized) altDialog.show() }
        binding.relativeLayout3.setOnClickListener { conditionsDialog.show() }
        binding.relativeLayout4.setOnClickListener { dayAndNightDialog.show() }
        binding.linearLayout8.setOnClickListener { pvEndTime.show() }

        // Each tap opens a new signature dialog and observes its result. The downUrl image
        // replaces the placeholder text, and base becomes the value sent as studentSignatureId.
        binding.relativeLayout13.setOnClickListener {
            SignatureUploader().showSignatureDialog(this).observe(this) { annex ->
                binding.textView8.visibility = View.GONE
                binding.imageView4.visibility = View.VISIBLE

                Glide.with(this@StudentBoardingCheckListAddActivity).load(annex.downUrl).into(binding.imageView4)
                studentSignature = annex.base
            }
        }
        binding.checkAll.setOnClickListener {
            // Checks run in this order: type, captain, signature. The first failure shows its
            // toast and stops the submit. isEmpty adds nothing to isBlank here.
            if (type.isEmpty() || type.isBlank()) { ToastUtil.getDefault().showToast("请选择类型");return@setOnClickListener }
            if (captainId.isEmpty() || captainId.isBlank()) { ToastUtil.getDefault().showToast("请选择教员(机长)");return@setOnClickListener }
            if (studentSignature.isEmpty() || studentSignature.isBlank()) { ToastUtil.getDefault().showToast("请学员签字");return@setOnClickListener }

            // Turns checked boxes into a bracketed list. For example, one and three checked gives
            // "1,3,"; inserting "[" gives "[1,3,"; removing the last comma gives "[1,3"; appending
            // "]" gives "[1,3]". With no box checked, an empty string is sent.
            val detailOne = StringBuffer()
            val isOne = binding.checkOne.isChecked;val isTwo = binding.checkTwo.isChecked;val isThree = binding.checkThree.isChecked
            if (isOne) { detailOne.append("1,") };if (isTwo) { detailOne.append("2,") };if (isThree) { detailOne.append("3,") }
            if (detailOne.isNotBlank() && detailOne.isNotEmpty()) {
                // The receiver's insert runs before lastIndexOf is evaluated, so the index points
                // at the trailing comma in the already-prefixed buffer.
                detailOne.insert(0, "[").deleteCharAt(detailOne.lastIndexOf(",")).append("]")
            }
            // Same encoding for the two flight-data boxes, coded 1 and 2.
            val detailTwo = StringBuffer()
            val isFour = binding.checkFour.isChecked;val isFive = binding.checkFive.isChecked
            if (isFour) { detailTwo.append("1,") }
            if (isFive) { detailTwo.append("2,") }
            if (detailTwo.isNotBlank() && detailTwo.isNotEmpty()) {
                detailTwo.insert(0, "[").deleteCharAt(detailTwo.lastIndexOf(",")).append("]")
            }
            // Same encoding for the three crew boxes, coded 1 to 3.
            val detailThree = StringBuffer()
            val isSix = binding.checkSix.isChecked; val isSeven = binding.checkSeven.isChecked; val isEight = binding.checkEight.isChecked
            if (isSix) { detailThree.append("1,") }; if (isSeven) { detailThree.append("2,") }; if (isEight) { detailThree.append("3,") }
            if (detailThree.isNotBlank() && detailThree.isNotEmpty()) {
                detailThree.insert(0, "[").deleteCharAt(detailThree.lastIndexOf(",")).append("]")
            }

            val bean = AddBoardingCheckListBean()
            bean.aircraftModel = binding.textView6.text.toString()
            bean.aircraftNo = binding.textView5.text.toString()
            bean.captainId = captainId
            // The signature ids for captain, copilot and assessor, and the assessor id, are always
            // sent empty from this screen.
            bean.captainSignatureId = ""
            // The student id comes from preferences and falls back to an empty string.
            bean.studentId = PreferenceUtils.getPref("userId", "")
            bean.studentSignatureId = studentSignature
            bean.copilotId = copilotId
            bean.copilotSignatureId = ""
            bean.assessorId = ""
            bean.assessorSignatureId = ""
            bean.type = type
            bean.subject = flightType
            bean.takeOffAirport = binding.textView11.text.toString()
            bean.landingAirport = binding.textView4.text.toString()
            // For a local flight (subject "1") an empty alternate airport is sent. For "2", or
            // when no flight type was picked, textView1's text is sent.
            bean.alternateAirport = if (flightType == "1") "" else binding.textView1.text.toString()
            bean.flyConditionOne = flyConditionOne
            bean.flyConditionTwo = flyConditionTwo
            // Sends whatever textView13 shows, which after a pick is an hour such as "14:00:00".
            bean.releaseTime = binding.textView13.text.toString()
            bean.usedRunway = binding.editText4.text.toString()
            bean.windParam = binding.editText8.text.toString()
            bean.visibility = binding.editText7.text.toString()
            bean.queryNormalHeight = binding.editText5.text.toString()
            bean.weatherData = detailOne.toString()
            bean.flyData = detailTwo.toString()
            bean.aircrew = detailThree.toString()
            bean.aircrewHealthCondition = binding.editText2.text.toString()
            // The record is always created with status "0" and an empty remark.
            bean.status = "0"
            bean.remark = ""
            submitBoardingCheckList(bean)
        }
    }

    private fun observeCaptains() {
        // On a null or empty roster nothing is built and teacherDialog stays unassigned. Each
        // emission replaces the contents of captainList.
        viewModel?.loadTeacherRoster()?.observe(this) { teacherList ->
            if (teacherList.isNullOrEmpty()) return@observe
            val teacherArrayList = arrayListOf<String>()
            captainList.clear()
            teacherList.forEach {
                // Entries without a realname are skipped in both lists together, which keeps
                // picker index v aligned with captainList[v].
                it.realname?.let { name -> teacherArrayList.add(name); captainList.add(it) }
            }
            teacherDialog = OptionsPicker(this)
                .builder()
                .setData(teacherArrayList)
                .setOnSelectListener(object : OptionsPicker.OptionsSelectListener {
                    override fun onSelected(v: Int) {
                        binding.textView12.text = captainList[v].realname!!
                        captainId = captainList[v].id!!
                    }
                })
        }
    }

    /**
     * Mirrors observeCaptains, but uses loadTeachers and fills copilotList, seatDialog, textView7
     * and copilotId.
     */
    private fun observeCopilots() {
        viewModel?.loadTeachers()?.observe(this) { teacherList ->

            if (teacherList.isNullOrEmpty()) return@observe
            val teacherArrayList = arrayListOf<String>()
            copilotList.clear()
            teacherList.forEach {
                // Entries are added to both lists together, so a seat picker index selects the
                // matching copilotList bean.
                it.realname?.let { name -> teacherArrayList.add(name); copilotList.add(it) }
            }

            seatDialog = OptionsPicker(this)
                .builder()
                .setData(teacherArrayList)
                .setOnSelectListener(object : OptionsPicker.OptionsSelectListener {
                    override fun onSelected(v: Int) {
                        binding.textView7.text = copilotList[v].realname!!
                        copilotId = copilotList[v].id!!
                    }
                })
        }
    }

    /**
     * Each non-null emission rebuilds all three airport pickers. A null list in the bean leaves
     * that picker with no entries.
     */
    private fun observeAirports() {
        viewModel?.loadAirport()?.observe(this) { airportBean ->
            if (airportBean == null) return@observe
            val takeoffAirport = arrayListOf<String>()
            val landAirport = arrayListOf<String>()
            val altAirport = arrayListOf<String>()
            airportBean.takeOffAirportList?.let { takeoffAirport.addAll(it) }
            airportBean.landingAirportList?.let { landAirport.addAll(it) }
            airportBean.alternateAirportList?.let { altAirport.addAll(it) }
            takeoffDialog = OptionsPicker(this)
                .builder()
                .setData(takeoffAirport)
                .setOnSelectListener(object : OptionsPicker.OptionsSelectListener {
                    override fun onSelected(v: Int) {
                        // These pickers only set display text; submit reads the airports back from
                        // textView11, textView4 and textView1.
                        binding.textView11.text = takeoffAirport[v]
                    }
                })
            landingDialog = OptionsPicker(this)
                .builder()
                .setData(landAirport)
                .setOnSelectListener(object : OptionsPicker.OptionsSelectListener {
                    override fun onSelected(v: Int) {
                        binding.textView4.text = landAirport[v]
                    }
                })
            altDialog = OptionsPicker(this)
                .builder()
                .setData(altAirport)
                .setOnSelectListener(object : OptionsPicker.OptionsSelectListener {
                    override fun onSelected(v: Int) {
                        binding.textView1.text = altAirport[v]
                    }
                })
        }
    }

    /**
     * Serializes the bean with Gson and posts it as a JSON UTF-8 body. Each submit click calls
     * submitRequest again and adds a new observer.
     */
    private fun submitBoardingCheckList(bean: AddBoardingCheckListBean) {
        val jsonString = Gson().toJson(bean)
        val requestBody = jsonString.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        viewModel?.submitRequest(requestBody)
            ?.observe(this) { objectResponse ->
                if (objectResponse == null || objectResponse.code != 200) {
                    ToastUtil.getDefault().showToast(objectResponse?.message)
                    return@observe
                }
                CommonUiHelper.showTipDialog(this, "提交成功", "") {
                    val intent = Intent()
                    intent.putExtra("result", "addStudentFinish")
                    // The caller receives "addStudentFinish" under "result" only after the success
                    // dialog is confirmed.
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
    }

}
