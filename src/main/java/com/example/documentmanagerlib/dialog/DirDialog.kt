/*
 * Shows a full-screen dialog in a bottom-sheet style that lists one directory's documents.
 * onCreate inflates the binding, stretches the window to fill the screen and styles the status
 * bar. It then calls setupViews and selectAll, in that order. setupViews fills the title bar and
 * hands the binding, the activity-scoped view model and parentId to a DocumentListPresenter, which
 * then builds the list for dirType and currentDirPath. Search and the selectAll step also go
 * through that presenter.
 */
package com.example.documentmanagerlib.dialog

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SizeUtils
import com.example.commonmodul.utile.CommonUtils
import com.example.commonmodul.utile.setDebouncedClickListener
import com.example.commonmodul.utile.setInvisible
import com.example.documentmanagerlib.R
import com.example.documentmanagerlib.fragment.downloadfile.list.DocumentLIstManagerViewModel
import com.qmuiteam.qmui.R as QmuiR
import com.wx.android.common.util.StringUtils
import app.documents.ui.DirDialogListBinding
import app.filelist.DocumentListPresenter
import java.io.File

class DirDialog (
    private val activity: FragmentActivity,
    private val dirType: Int,
    private val parentId: String,
    val currentDirPath: String
) : AlertDialog(activity, QmuiR.style.QMUI_BottomSheet)  {

    private lateinit var binding: DirDialogListBinding //绑定view
    /**
     * Obtained through the activity's viewModels(), so this instance is shared with anything else
     * in the same activity that asks for this type.
     */
    private val viewModel: DocumentLIstManagerViewModel by activity.viewModels()
    private val presenter = DocumentListPresenter()  //视图展示的逻辑

    fun setupViews() {
        binding.setLoading(false)
        // Converts 25 dp to pixels for the status bar spacer; at a density of 3.0 that is 75 px.
        val h0 =SizeUtils.dp2px(25.0f)
        val layoutParams = binding.statusBar.layoutParams
        layoutParams.height =h0
        binding.statusBar.setLayoutParams(layoutParams)
        // The title is "下载 " plus the last path segment, e.g. "/sdcard/Download/Docs" gives "下载
        // Docs".
        val fileName = "下载 " + File(currentDirPath).getName()
        binding.tvTitleBarName.text = fileName
        binding.setPageCount(if(!CommonUtils.isDarkMode()) R.drawable.search else R.drawable.search_night)
        binding.imgTertiary.setDebouncedClickListener { openSearch() }  //搜索
        binding.llBack.setDebouncedClickListener {
            dismiss()
        }
        // Attaches the presenter before setupList, so it already has the views, view model and
        // parentId when the list is built.
        presenter.attachViews(activity, binding, viewModel, parentId)
        presenter.setupList(dirType, this.currentDirPath)

    }

    fun selectAll(){
        binding.checkAll.setInvisible(true)
        presenter.bindListeners()
    }

    fun openSearch(){
        presenter.showSearchDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and is assigned here, before setupViews or selectAll touch it.
        binding = DirDialogListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val isNightMode = StringUtils.getBoolean("nightMode")
        // 设置全屏弹框
        val window = window!!
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params

        // 清除输入法焦点标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        // 绘制系统栏背景并使状态栏透明
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // 设置状态栏颜色
        window.statusBarColor = activity.resources.getColor(if(isNightMode)R.color.white else R.color.bg)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        CommonUtils.applyStatusBarStyle(window)
        setupViews() //初始化
        // Runs after setupViews, so bindListeners is called on a presenter that is already
        // attached.
        selectAll()
    }

}
