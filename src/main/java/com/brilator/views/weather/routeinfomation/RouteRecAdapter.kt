/*
 * Binds the first route record into one row. The airline text is split on dashes and shown in the
 * right list through an IncludeBinder. The record's picInfo entries are turned into annex beans
 * and shown in the left list through an AnnexAdapter. Tapping an annex opens that entry's file.
 */
package com.brilator.views.weather.routeinfomation

import adapter.IncludeBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brilator.entities.AnnexDataBean
import com.brilator.views.sanhu.R
import app.databinding2.LayoutEmptyBinding
import app.databinding2.RouteInfoBinding
import files.FileOpener

class RouteRecAdapter :
    BaseQuickAdapter<ListDTO, BaseDataBindingHolder<RouteInfoBinding>>(R.layout.item_routerec) {
    override fun convert(hold: BaseDataBindingHolder<RouteInfoBinding>, listDTO: ListDTO) {
        hold.dataBinding?.apply {
            setList(listDTO)
            listDTO.airlineInfo.apply {
                // This check is on airlineInfo, the receiver of the enclosing apply, not on the
                // binding.
                if (isNotEmpty()) {
                    Log.i("RouteRecAdapter", "convert: ${listDTO.airlineInfo}")
                    // Split the route on "-" and drop trailing empty parts
                    listDTO.airlineInfo.split("-").dropLastWhile { it.isEmpty() }
                        .toTypedArray().toMutableList().let { l ->
                            IncludeBinder().apply {
                                // The binder is attached first and then filled. Example: "A-B-C-"
                                // splits into [A, B, C, ""], and the trailing empty part is
                                // dropped, leaving three items.
                                rightRecycler.adapter = this
                                setItems(l)
                            }
                        }
                } else {
                    // With no route text, the right list is left alone and the container view is
                    // shown instead.
                    container.visibility = View.VISIBLE
                }
            }
            hold.setText(R.id.remark, listDTO.remark)
            leftRecycler.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // A new layout manager and annex adapter are built on each bind, because each record
            // carries its own attachment list.
            val layoutManager = LinearLayoutManager(context)
            leftRecycler.layoutManager = layoutManager
            val annexAdapter = AnnexAdapter()
            // The click position is used directly as an index into picInfo. This holds because the
            // data below is built from picInfo one bean per entry, in the same order.
            annexAdapter.setOnItemClickListener { adapter, view, position ->
                FileOpener.openFile(
                    (context as FragmentActivity), listDTO.picInfo[position].url,
                    listDTO.picInfo[position].name,
                    "com.brilator.views.sanhu.fileprovider"
                )
            }
            // The annex list shows this inflated empty layout when picInfo has no entries.
            annexAdapter.setEmptyView(LayoutEmptyBinding.inflate(LayoutInflater.from(context)).root)
            val data = ArrayList<AnnexDataBean>()
            // For each picInfo entry, id goes to base, url to downUrl and name to fimeName.
            listDTO.picInfo.forEach { p ->
                AnnexDataBean().apply {
                    base = p.id
                    downUrl = p.url
                    fimeName = p.name
                }.apply {
                    data.add(this)
                }
            }
            // The data is set before the adapter is attached to leftRecycler.
            annexAdapter.setNewInstance(data)
            leftRecycler.adapter = annexAdapter
        }
    }

    /**
     * At most one row is shown, so only the first element of the data list is bound.
     */
    override fun getItemCount(): Int = if (data.isEmpty()) super.getItemCount() else 1
}
