/*
 * Shows one directive record passed in through the intent and lists its attached files, opening
 * any file the user taps. initData reads the record first, and then the title bar, the data
 * binding and the file list are all filled from it. If the record is missing, a toast is shown and
 * the screen closes before any view is bound.
 */
package com.brilator.module.ui.plot.directive.recodeinfo

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.app.BaseActivity
import com.brilator.entities.AnnexDataBean
import com.brilator.module.ui.plot.fragment.bean.DirectiveRecodeListApi
import com.brilator.utils.ToastUtil
import com.brilator.utils.setInvisibleIf
import com.brilator.utils.setThrottleClickListener
import com.brilator.utils.setVisibleIf
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R
import app.databinding2.AnnexItemBinding
import app.databinding2.DirectiveRecodeInfoBinding
import files.FileOpener

class DirectiveRecodeInfoActivity : BaseActivity() {

    private val binding: DirectiveRecodeInfoBinding by lazy {
        DirectiveRecodeInfoBinding.inflate(layoutInflater)
    }

    private var data: DirectiveRecodeListApi.Data? = null
    /**
     * Inside this adapter, data is the adapter's own item list, not the activity's record, so the
     * divider test compares against the number of files shown.
     */
    var adapter: BindingQuickAdapter<AnnexDataBean, AnnexItemBinding> =
        object : BindingQuickAdapter<AnnexDataBean, AnnexItemBinding>(R.layout.item_annex) {
            override fun onBindingConvert(binding: AnnexItemBinding, item: AnnexDataBean, holder: BaseViewHolder) {
                // A binding failure for one row is printed and skipped, so the list still renders.
                try {
                    binding.setAnnexData(item)
                    // Hide the divider below the last item
                    binding.viewDivider.setInvisibleIf(holder.layoutPosition + 1 == data.size)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
    }


    fun initData() {
        // The cast is to a nullable type, so a missing "Data" extra gives null here and is handled
        // just below.
        data = intent.getParcelableExtra<Parcelable>("Data") as DirectiveRecodeListApi.Data?
        if (null == data) {
            ToastUtil.getDefault().showToast("数据错误")
            finish()
            return
        }
        // the title names the record's executor, so it is set once the record is read
        initTitleBar()

        binding.setData(data)
        binding.recyclerView.adapter = adapter
        // The adapter gets the record's files list, so the adapter positions line up with indexes
        // into data.files in onItemClick.
        adapter.setNewInstance(data?.files)

        adapter.setOnItemClickListener { adapter, v, position ->
            onItemClick(adapter, v, position)
        }
    }


    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // The position comes from the adapter, which holds this same list, so get(position) reads
        // the tapped file.
        val bean = data?.files?.get(position)
        // A missing file entry or field falls back to an empty string rather than null.
        val downUrl = bean?.downUrl ?: ""
        val fimeName = bean?.fimeName ?: ""
        FileOpener.openFile(this, downUrl, fimeName, "com.brilator.views.sanhu.fileprovider")
    }


    private fun initTitleBar() {
        val titleBar = binding.includedView
        titleBar.titleText.text = data?.realname
        titleBar.backIcon.setVisibleIf(true)
        // The throttled listener keeps a quick double tap from calling finish twice.
        titleBar.backView.setThrottleClickListener {
            onBackClick(it)
        }
    }

    private fun onBackClick(it: View) {
        this.finish()
    }


}
