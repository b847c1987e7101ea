/*
 * Lets the signed-in captain fill in and submit a boarding checklist for the aircraft model and
 * number saved in user preferences. onCreate inflates the binding, builds the view model over
 * BoardingCheckListRepo, creates the fixed-choice dialogs and the hour picker, wires the click
 * listeners, then observes the view model's LiveData for available teachers, teachers and
 * airports, whose results build the remaining selection dialogs. Each picker writes its choice
 * into a bound view and, for coded choices, into a string field of the activity. On submit the
 * fields are validated and gathered into an AddBoardingCheckListBean, which is posted as JSON; a
 * 200 reply closes the screen with RESULT_OK.
 */
package com.brilator.module.ui.boardingchecklist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.databinding2.ActivityBoardingCheckListAddBinding
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.brilator.app.BaseActivity
import com.brilator.entities.AnnexDataBean
import com.brilator.module.common.CommonUiHelper
import com.brilator.networks.ObjectResponse
import com.brilator.utils.SignatureUploader
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.brilator.views.sanhu.R
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import dialog.ListSelectDialog
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import com.bigkoo.pickerview.builder.TimePickerBuilder

class BoardingCheckListAddActivity : BaseActivity() {

    private lateinit var binding: ActivityBoardingCheckListAddBinding
    /**
     * Assigned in onCreate before anything observes it; every use goes through ?., so a null view
     * model makes those calls do nothing.
     */
    private var viewModel: BoardingCheckListViewModel? = null
    /**
     * Created on first access, which is the factory construction in onCreate.
     */
    private val repo by lazy { BoardingCheckListRepo() }
    private lateinit var studentDialog: ListSelectDialog        // 学员弹窗
    private lateinit var seatDialog: ListSelectDialog           // 座位弹窗
    private lateinit var subjectsDialog: ListSelectDialog       // 科目类型弹窗
    private lateinit var conditionsDialog: ListSelectDialog     // 飞行条件弹窗
    private lateinit var dayAndNightDialog: ListSelectDialog    // 昼夜弹窗
    private lateinit var pvEndTime: TimePickerView // 释放时间
    private lateinit var takeoffDialog: ListSelectDialog        // 起飞机场弹窗
    private lateinit var landingDialog: ListSelectDialog        // 着陆机场弹窗
    private lateinit var altDialog: ListSelectDialog           // 备降机场弹窗
    /**
     * Stays "" until the subjects dialog is used, then holds "1" for the first item or "2" for the
     * second.
     */
    private var subject = ""                      // 科目
    private var flyConditionOne = ""              // 飞行条件1 1仪表飞行 2目视飞行
    private var flyConditionTwo = ""              // 飞行条件2 1昼间 2夜间
    /**
     * Kept in step with studentDialog's item list: dialog position i is element i here, so a name
     * and its teacher must always be appended together.
     */
    var students = mutableListOf<TeacherBean>()
    /**
     * Mirrors the names in seatDialog by position, the same way students mirrors studentDialog.
     */
    var copilots = mutableListOf<TeacherBean>()
    /**
     * Required at submit only when type is "1".
     */
    var studentId = ""
    /**
     * Sent as-is at submit, so it is "" if no seat pick was made.
     */
    var copilotId = ""
    /**
     * "" until a radio button is checked; "1" for radioA, which shows the student rows, "3" for
     * radioB, which hides them.
     */
    private var type = ""
    /**
     * Holds the base value of the captain signature upload; submit refuses while it is blank.
     */
    private var captainSignatureId = ""
    private var studentSignatureId = ""

    /**
     * Each airport emission rebuilds the three airport dialogs from scratch, replacing any earlier
     * ones; until the first non-null emission they are uninitialized, which is why their show
     * methods check isInitialized.
     */
    private fun observeAirports() {
        viewModel?.loadAirport()?.observe (this) { bean ->
            bean?.let { airport ->
                val takeoffList = ArrayList<String>()
                val landingList = ArrayList<String>()
                val altList = ArrayList<String>()

                // A null list from the bean leaves its copy empty, so that dialog opens with no
                // items.
                airport.takeOffAirportList?.let { takeoffList += it }
                airport.landingAirportList?.let { landingList += it }
                airport.alternateAirportList?.let { altList += it }

                // 起飞机场
                takeoffDialog = ListSelectDialog(this)
                    .builder()
                    .setItems(takeoffList)
                    .setOnItemClickListener(object : ListSelectDialog.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            // Submit reads inputF's text rather than a separate field, so whatever
                            // that view holds at submit time is sent as the take-off airport.
                            binding.inputF.setText(takeoffList[position])
                        }
                    })

                // 落地机场
                landingDialog = ListSelectDialog(this)
                    .builder()
                    .setItems(landingList)
                    .setOnItemClickListener(object : ListSelectDialog.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            binding.inputC.setText(landingList[position])
                        }
                    })

                // 备降机场
                altDialog = ListSelectDialog(this)
                    .builder()
                    .setItems(altList)
                    .setOnItemClickListener(object : ListSelectDialog.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            binding.inputA.setText(altList[position])
                        }
                    })
            }
        }
    }
    /**
     * Keeps only the hour: a picked time of 07:45:10 formats to "07:45:10", the text before the
     * first colon is "07", and the result is "07:00:00".
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatHour(date: Date): String {
        val sdf = java.text.SimpleDateFormat("HH:mm:ss")
        val fullTime = sdf.format(date)  // "19:32:06"
        // With the HH:mm:ss pattern the first colon is always at index 2, so this is the two-digit
        // hour.
        val hour = fullTime.substring(0, fullTime.indexOf(":")) // 获取小时部分
        return "$hour:00:00" // 返回格式化为 "hh:00:00" 的时间
    }
    /**
     * Builds the seat (copilot) dialog from the teachers LiveData; an empty or null list leaves
     * seatDialog uninitialized, so tapping layoutD does nothing.
     */
    private fun observeTeachers() {
        viewModel?.loadTeachers()?.observe(this) { teachers ->
            if (!teachers.isNullOrEmpty()) {
                val teacherNames = ArrayList<String>()  // 可变的ArrayList
                // Names are listed only for teachers with a non-null realname, and only those
                // teachers are appended to copilots. A tap resolves the copilot by the same
                // position in copilots.
                teachers.forEach { teacher ->
                    teacher.realname?.let {
                        teacherNames.add(it)  // 使用add()方法
                        copilots.add(teacher)
                    }
                }

                // 设置对话框
                seatDialog = ListSelectDialog(this)
                    .builder()
                    .setItems(teacherNames)
                    .setOnItemClickListener(object : ListSelectDialog.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            // realname cannot be null here because only teachers with a name were
                            // appended to copilots.
                            binding.textG.text = copilots[position].realname!!
                            copilotId = copilots[position].id!!
                        }
                    })
            }
        }
    }

    /**
     * Builds the student dialog from the available-teachers LiveData; with an empty or null list
     * studentDialog stays uninitialized and layoutE taps are ignored.
     */
    private fun observeAvailableTeachers() {
        viewModel?.loadAvailableTeachers()?.observe(this) { teachers ->
            if (!teachers.isNullOrEmpty()) {
                val teacherNames = ArrayList<String>()  // 使用 ArrayList 而不是 mutableListOf
                // Only teachers with a non-null realname are appended to students and go into the
                // dialog. The tap handler indexes students by the dialog position.
                teachers.forEach { teacher ->
                    teacher.realname?.let {
                        teacherNames.add(it)
                        students.add(teacher)
                    }
                }

                // 设置弹窗回调
                studentDialog = ListSelectDialog(this)
                    .builder()
                    .setItems(teacherNames)
                    .setOnItemClickListener(object : ListSelectDialog.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            binding.textH.text = students[position].realname!!
                            studentId = students[position].id!!
                        }
                    })
            }
        }
    }

    /**
     * Maps the chosen label to the code in flyConditionOne: the first item gives "1", the second
     * "2"; textB shows the label itself.
     */
    private fun setupConditionsDialog() {
        val items = listOf("仪表飞行IFR", "目视飞行VFR")
        conditionsDialog = ListSelectDialog(this)
            .builder()
            .setItems(items)
            .setOnItemClickListener(object : ListSelectDialog.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    binding.textB.text = items[position]
                    // The branch matches on the label text, so an item whose text is changed here
                    // but not in the when leaves flyConditionOne unchanged.
                    when (items[position]) {
                        "仪表飞行IFR" -> flyConditionOne = "1"
                        "目视飞行VFR" -> flyConditionOne = "2"
                    }
                }
            })
    }

    /**
     * Same pattern as the conditions dialog: the first item sets flyConditionTwo to "1", the
     * second to "2", and textC shows the label.
     */
    private fun setupDayNightDialog() {
        val items = listOf("昼间", "夜间")
        dayAndNightDialog = ListSelectDialog(this)
            .builder()
            .setItems(items)
            .setOnItemClickListener(object : ListSelectDialog.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    binding.textC.text = items[position]
                    when (items[position]) {
                        "昼间" -> flyConditionTwo = "1"
                        "夜间" -> flyConditionTwo = "2"
                    }
                }
            })
    }

    /**
     * Must run after initView, because several handlers call show on lateinit dialogs and the
     * picker without checking that they exist.
     */
    private fun setupListeners() {
        binding.includedBinding.backContainer.setOnClickListener { finishActivity(it) }
        binding.radioA.setOnCheckedChangeListener { buttonView, isChecked ->
            onTypeOneChecked(buttonView, isChecked)
        }
        binding.radioB.setOnCheckedChangeListener { buttonView, isChecked ->
            onTypeThreeChecked(buttonView, isChecked)
        }
        binding.layoutE.setOnClickListener { showStudentDialog(it) }
        binding.layoutD.setOnClickListener { showSeatDialog(it) }
        binding.relativeN.setOnClickListener { showSubjectsDialog(it) }
        binding.textK.setOnClickListener { showTakeoffDialog(it) }
        binding.textD.setOnClickListener { showLandingDialog(it) }
        binding.textA.setOnClickListener { showAltDialog(it) }
        binding.relativeC.setOnClickListener { showConditionsDialog(it) }
        binding.relativeD.setOnClickListener { showDayAndNightDialog(it) }
        binding.layoutH.setOnClickListener { showEndTimePicker(it) }
        binding.relativeO.setOnClickListener { pickCaptainSignature(it) }
        binding.relativeM.setOnClickListener { pickStudentSignature(it) }
        binding.submitButton.setOnClickListener { submitBoardingCheck(it) }
    }

    private fun finishActivity(view: View) {
        finish()
    }

    /**
     * Only a check event acts; the uncheck event of the other button is ignored, so the most
     * recently checked button decides type.
     */
    private fun onTypeOneChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            type = "1"
            binding.layoutE.visibility = View.VISIBLE
            binding.dividerView.visibility = View.VISIBLE
            binding.relativeM.visibility = View.VISIBLE
        }
    }

    private fun onTypeThreeChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            type = "3"
            binding.layoutE.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
            binding.relativeM.visibility = View.GONE
        }
    }

    /**
     * Guarded because studentDialog exists only after the available-teachers LiveData delivers a
     * non-empty list.
     */
    private fun showStudentDialog(view: View) {
        if (::studentDialog.isInitialized) studentDialog.show()
    }
    private fun showSeatDialog(view: View) {
        if (::seatDialog.isInitialized) seatDialog.show()
    }
    /**
     * No isInitialized guard: initView builds this dialog, and the conditions, day/night and time
     * picker ones, inside onCreate.
     */
    private fun showSubjectsDialog(view: View) {
        subjectsDialog.show()
    }
    private fun showConditionsDialog(view: View) {
        conditionsDialog.show()
    }
    private fun showTakeoffDialog(view: View) {
        if (::takeoffDialog.isInitialized) takeoffDialog.show()
    }
    private fun showLandingDialog(view: View) {
        if (::landingDialog.isInitialized) landingDialog.show()
    }
    private fun showAltDialog(view: View) {
        if (::altDialog.isInitialized) altDialog.show()
    }

    private fun showDayAndNightDialog(view: View) {
        dayAndNightDialog.show()
    }
    private fun showEndTimePicker(view: View) {
        pvEndTime.show()
    }

    /**
     * Each tap creates a new SignatureUploader and observes its LiveData; when a result arrives
     * the placeholder text is hidden and the uploaded image is shown in imageF.
     */
    private fun pickCaptainSignature(view: View) {
        val uploader = SignatureUploader()
        uploader.showSignatureDialog(this).observe(this) { result ->
            // 处理签名图片上传成功的回调
            binding.textM.visibility = View.GONE
            binding.imageF.visibility = View.VISIBLE
            // 加载签名图片
            Glide.with(this)
                .load(result.downUrl)
                .into(binding.imageF)
            // The base value is what is sent as captainSignatureId; downUrl is used only to
            // display the image.
            captainSignatureId = result.base
        }
    }
    /**
     * Same flow as the captain signature, but it fills imageC and studentSignatureId, which submit
     * requires only when type is "1".
     */
    private fun pickStudentSignature(view: View) {
        val uploader = SignatureUploader()
        uploader.showSignatureDialog(this).observe(this) { result ->
            // 处理签名图片上传成功的回调
            binding.textI.visibility = View.GONE
            binding.imageC.visibility = View.VISIBLE

            // 加载签名图片
            Glide.with(this)
                .load(result.downUrl)
                .into(binding.imageC)
            studentSignatureId = result.base
        }
    }

    /**
     * Choosing the first item sets subject to "1" and hides layoutA; choosing the second sets "2"
     * and shows layoutA.
     */
    private fun setupSubjectsDialog() {
        val subjects = listOf("本场", "转场")
        subjectsDialog = ListSelectDialog(this)
            .builder()
            .setItems(subjects)
            .setOnItemClickListener(object : ListSelectDialog.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    binding.textJ.text = subjects[position]
                    when (subjects[position]) {
                        "本场" -> {
                            subject = "1"
                            binding.layoutA.visibility = View.GONE
                        }
                        "转场" -> {
                            subject = "2"
                            binding.layoutA.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    /**
     * Builds a picker that shows only the hour column (the fourth flag in setType); the chosen
     * date goes through formatHour into textN, which submit sends as releaseTime.
     */
    private fun setupEndTimePicker() {
        val selectedDate = Calendar.getInstance()
        pvEndTime = TimePickerBuilder(this) { date, _ ->
            binding.textN.text = formatHour(date)
        }
            .setDate(selectedDate)
            .setTitleText("请选择时间")
            .setTitleColor(Color.BLACK)
            .setLineSpacingMultiplier(1.6f)
            .setSubmitColor(Color.BLUE)
            .setCancelColor(Color.BLUE)
            .setLabel("", "", "", "时", "分", "秒")
            .isCenterLabel(false)
            .setType(booleanArrayOf(false, false, false, true, false, false))
            .isDialog(true)
            .build()
        // Available because isDialog(true) makes the picker display inside its own dialog.
        val mDialog = pvEndTime.dialog
        // Stretches the picker's container to full width with zero side margins and centers it in
        // the dialog.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        params.leftMargin = 0
        params.rightMargin = 0
        pvEndTime.dialogContainerLayout.layoutParams = params

        // When the dialog has no window, the animation, centering and 0.1 dim are skipped and the
        // picker keeps its default dialog styling.
        val dialogWindow = mDialog.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_scale_anim) // 修改动画样式
            dialogWindow.setGravity(Gravity.CENTER) // 居中显示
            dialogWindow.setDimAmount(0.1f)
        }
    }

    /**
     * Fills the title and the read-only aircraft and captain name fields from preferences, then
     * builds every dialog that does not depend on network data.
     */
    @SuppressLint("SimpleDateFormat")
    private fun initView() {
        binding.includedBinding.titleText.text = "创建检查单"
        // Without a saved model the user is told to set it in settings and the aircraft fields are
        // blanked, so the bean later carries empty strings for them.
        if (UserPrefs.getSavedUserModel() == null) {
            ToastUtil.getDefault()
                .showToast("请在更多->设置中填选机型机号！")
            binding.textF.text = ""
            binding.textE.text = ""
        } else {
            binding.textF.text = UserPrefs.getSavedUserModel().aircraft
            binding.textE.text = UserPrefs.getSavedUserModel().num
        }
        // Defaults to "" when no realName preference is stored.
        binding.textL.text = UserPrefs.getPref("realName", "")

        setupSubjectsDialog()
        setupConditionsDialog()
        setupDayNightDialog()
        setupEndTimePicker()
    }

    /**
     * Validates in order, stopping at the first failure: type chosen, captain signature present,
     * and for type "1" also a student and the student's signature; then it assembles the bean and
     * hands it to submitBean.
     */
    private fun submitBoardingCheck(view: View) {
        if (type.isEmpty() || type.isBlank()) {
            ToastUtil.getDefault()
                .showToast("请选择类型")
            return
        } else {
            if (captainSignatureId.isEmpty() || captainSignatureId.isBlank()) {
                ToastUtil.getDefault()
                    .showToast("请教员(机长)签字")
                return
            }else{
                // Type "3" skips the student checks, matching the student rows being hidden for
                // that type.
                if (type == "1") {
                    if (studentId.isEmpty() || studentId.isBlank()) {
                        ToastUtil.getDefault()
                            .showToast("请选择学员")
                        return
                    }else if (studentSignatureId.isEmpty() || studentSignatureId.isBlank()){
                        ToastUtil.getDefault()
                            .showToast("请学员签字")
                        return
                    }
                }
            }
        }
        // Turns checked boxes into a bracketed list: with checkBoxH and checkBoxB checked, sb1
        // becomes "1,3,", then "[1,3,", then "[1,3", then "[1,3]"; with none checked it stays ""
        // and an empty string is sent.
        val sb1 = StringBuffer()
        val cbWeather = binding.checkBoxH.isChecked
        val cbFrost = binding.checkBoxG.isChecked
        val cbIcing = binding.checkBoxB.isChecked
        if (cbWeather) sb1.append("1,")
        if (cbFrost) sb1.append("2,")
        if (cbIcing) sb1.append("3,")
        if (!sb1.isBlank() && sb1.isNotEmpty()) {
            // insert runs before lastIndexOf is evaluated, so the index already accounts for the
            // added "[" and the trailing comma is the one removed.
            sb1.insert(0, "[").deleteCharAt(sb1.lastIndexOf(",")).append("]")
        }
        // checkBoxD contributes 1 and checkBoxC contributes 2, built the same way as sb1.
        val sb2 = StringBuffer()
        val cb3 = binding.checkBoxD.isChecked
        val cb3PA = binding.checkBoxC.isChecked
        if (cb3) sb2.append("1,")
        if (cb3PA) sb2.append("2,")
        if (!sb2.isBlank() && sb2.isNotEmpty()) {
            sb2.insert(0, "[").deleteCharAt(sb2.lastIndexOf(",")).append("]")
        }
        // checkBoxE, checkBoxF and checkBoxA contribute 1, 2 and 3, in that order.
        val sb3 = StringBuffer()
        val cbSign = binding.checkBoxE.isChecked
        val cbForm = binding.checkBoxF.isChecked
        val cb2 = binding.checkBoxA.isChecked
        if (cbSign) sb3.append("1,")
        if (cbForm) sb3.append("2,")
        if (cb2) sb3.append("3,")
        if (!sb3.isBlank() && sb3.isNotEmpty()) {
            sb3.insert(0, "[").deleteCharAt(sb3.lastIndexOf(",")).append("]")
        }
        val bean = AddBoardingCheckListBean().apply {
            aircraftModel = binding.textF.text.toString()
            aircraftNo = binding.textE.text.toString()
            // Taken from the stored userId preference, "" when none is saved.
            captainId = UserPrefs.getPref("userId", "")
            captainSignatureId = this@BoardingCheckListAddActivity.captainSignatureId
            this.studentId = this@BoardingCheckListAddActivity.studentId
            this.studentSignatureId = this@BoardingCheckListAddActivity.studentSignatureId
            this.copilotId = this@BoardingCheckListAddActivity.copilotId
            this.copilotSignatureId =""
            this.assessorId =""
            this.assessorSignatureId =""
            this.type = this@BoardingCheckListAddActivity.type
            subject = this@BoardingCheckListAddActivity.subject
            takeOffAirport = binding.inputF.text.toString()
            landingAirport = binding.inputC.text.toString()
            alternateAirport = binding.inputA.text.toString()
            flyConditionOne = this@BoardingCheckListAddActivity.flyConditionOne
            flyConditionTwo = this@BoardingCheckListAddActivity.flyConditionTwo
            // Whatever textN holds; if no hour was picked this is the view's current text.
            releaseTime = binding.textN.text.toString()
            usedRunway = binding.inputD.text.toString()
            windParam = binding.inputH.text.toString()
            visibility = binding.inputG.text.toString()
            queryNormalHeight = binding.inputE.text.toString()
            weatherData = sb1.toString()
            flyData = sb2.toString()
            aircrew = sb3.toString()
            aircrewHealthCondition = binding.inputB.text.toString()
            status = "1"//状态
            remark =""//备注：
        }
        submitBean(bean)
    }

    /**
     * Order matters: the binding must exist before initView and setupListeners touch views,
     * initView must build the dialogs before listeners can show them, and the view model must
     * exist before the three observe calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBoardingCheckListAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, BoardingCheckListModelFactory(repo))
            .get(BoardingCheckListViewModel::class.java)
        initView()
        setupListeners()
        observeAvailableTeachers()
        observeTeachers()
        observeAirports()
    }
    /**
     * Serializes the bean with Gson into a UTF-8 JSON request body and observes the view model's
     * submit LiveData for the reply.
     */
    private fun submitBean(bean: AddBoardingCheckListBean) {
        val s = Gson().toJson(bean)
        val params = s.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        viewModel?.submitRequest(params)?.observe(this) {
            // A null reply or any code other than 200 shows a toast with the reply's message,
            // which is null when the reply itself is null.
            if (it != null && it.code == 200) {
                CommonUiHelper.showTipDialog(this, "提交成功", "") {
                    onSubmitSuccess()
                }
            } else {
                ToastUtil.getDefault()
                    .showToast(it?.message)
            }
        }
    }
    /**
     * Returns "addFinish" under the "result" extra with RESULT_OK so the calling screen can tell a
     * checklist was added, then closes this one.
     */
    private fun onSubmitSuccess() {
        val intent = Intent()
        intent.putExtra("result", "addFinish")
        this.setResult(Activity.RESULT_OK, intent)
        this.finish()
    }
}
