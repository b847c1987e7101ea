/*
 * Shows airports in a RecyclerView through a multi-item quick adapter, where a header row with a
 * fixed title and the airport rows share one data list. Each airport row gets its name,
 * coordinates, a colored type label, a Glide picture, and a click that reports the item and its
 * current position to one optional listener. The picture view keeps its last bound position as a
 * tag, so a recycled row can drop a stale image request first. findPositionByLetter finds the
 * first airport under an index letter.
 */
package airportlist

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.beans.airport.ThAirport
import com.brilator.utils.setThrottleClickListener
import com.brilator.views.sanhu.R
import java.util.Locale

class AirportAdapter(
    private val mActivity: Activity,
    data: MutableList<ThAirport>
) :
    BaseMultiItemQuickAdapter<ThAirport, BaseViewHolder>(data) {


    init {

        // The type each ThAirport reports picks the layout: 0 is the header row, and 1 and 2 both
        // use the airport row layout and are bound identically.
        addItemType(0, R.layout.headerview_navigable_airport)
        addItemType(1, R.layout.recycle_item_navigable_airport)
        addItemType(2, R.layout.recycle_item_navigable_airport)

    }


    override fun convert(holder: BaseViewHolder, item: ThAirport) {

        when (holder.itemViewType) {
            0-> {
                holder.setText(R.id.tv_title_name_show,"常浏览机场")
            }
            1 -> {
               bindAirportItem(holder, item)
            }
            2 -> {

                bindAirportItem(holder, item)
            }
        }



    }


    /**
     * 查找首字母与 section 对应的第一个位置，找不到返回 -1
     */
    fun findPositionByLetter(section: Int): Int {
        // Scans the rows in order and returns the first match, so with letters A, B, B at rows 0
        // to 2, section 66 (the code of 'B') returns 1; rows with null letters are skipped.
        for (j in 0 until itemCount) {
            val aircraftCheckType = data[j]


            val letters = aircraftCheckType.letters ?: continue
            // Only the first character, uppercased in the default locale, is compared with section
            // as a character code, and entries whose letters are exactly "#" or "$" never match.
            if ((section == letters.uppercase(Locale.getDefault())[0].code) && (letters != "#") && (letters != "$")) {

                return j
            }
        }
        return -1

    }


    private var onItemClickListener: OnItemClickListener2? = null

    interface OnItemClickListener2 {
        fun onItemClick(
            thAirport: ThAirport,
            position: Int
        )
    }


    /**
     * 绑定机场item
     */
    private fun bindAirportItem(
        holder: BaseViewHolder,
        item: ThAirport
    ){

            // Null coordinates show as "-", so a row with longitude 116.4 and no latitude ends in
            // 116.4/-.
            val longitude = item.longitude ?: "-"
            val latitude = item.latitude ?: "-"
            holder.setText(
                R.id.tv_name,
                item.name
            )
            holder.setText(
                R.id.tv_latlng,
                "经纬度:${longitude}" + "/" + latitude
            )
            val tvAirportType = holder.getView<TextView>(
                R.id.tv_airport_type
            )
            // Types 1 to 4 each set a label and a text and background color pair, with 1 and 4
            // sharing the runway colors; any other value sets nothing here.
            when (item?.type) {
                1 -> {
                    holder.setText(
                        R.id.tv_airport_type,
                        "跑道型机场"
                    )
                    tvAirportType.setTextColor(mActivity.resources.getColor(R.color.colorAirport_runway))
                    tvAirportType.setBackgroundColor(mActivity.resources.getColor(R.color.colorAirport_runway_bg))
                }
                2 -> {
                    holder.setText(
                        R.id.tv_airport_type,
                        "直升机场"
                    )
                    tvAirportType.setTextColor(mActivity.resources.getColor(R.color.colorAirport_runway_2))
                    tvAirportType.setBackgroundColor(mActivity.resources.getColor(R.color.colorAirport_runway_bg_2))
                }
                3 -> {

                    holder.setText(
                        R.id.tv_airport_type,
                        "水上机场"
                    )
                    tvAirportType.setTextColor(mActivity.resources.getColor(R.color.colorTextBgSelect))
                    tvAirportType.setBackgroundColor(mActivity.resources.getColor(R.color.colorAirport_runway_bg_1))
                }
                4 -> {
                    holder.setText(
                        R.id.tv_airport_type,
                        "跑道型兼表面直升机场"
                    )
                    tvAirportType.setTextColor(mActivity.resources.getColor(R.color.colorAirport_runway))
                    tvAirportType.setBackgroundColor(mActivity.resources.getColor(R.color.colorAirport_runway_bg))
                }
            }
            // This is the position stored on the image view at its previous bind, or null if this
            // view has never been bound.
            val preTag = holder.getView<View>(
                R.id.airport_iv
            ).getTag(
                R.id.airport_iv
            )
            try {
                // 复用的视图上一次绑定的是其他位置时，先清掉旧图片
                if (preTag != null && preTag != holder.adapterPosition) {
                    Glide.with(mActivity).clear(
                        holder.getView<View>(
                            R.id.airport_iv
                        )
                    )
                }

                // Only the first scene graph entry's downUrl is loaded, with the default airport
                // drawable as placeholder and on error; with no entries the view is cleared so no
                // earlier image remains.
                if (item?.sceneGraph != null && item.sceneGraph?.isNotEmpty() == true) {
                    Glide.with(mActivity)
                        .load(item.sceneGraph?.get(0)?.downUrl)
                        .placeholder(R.drawable.default_airport)
                        .error(R.drawable.default_airport)
                        .into(
                            holder.getView<View>(
                                R.id.airport_iv
                            ) as ImageView
                        )
                } else {
                    Glide.with(mActivity).clear(
                        holder.getView<View>(
                            R.id.airport_iv
                        )
                    )
                }

            } catch (e: Exception) {
                // Image failures are only logged, so the click listener and the tag below are
                // still set.
                e.printStackTrace()
            }
            holder.getView<View>(
                R.id.card_name
            ).setThrottleClickListener {
                // adapterPosition is read when the click happens, not at bind time, so the
                // reported position follows later moves of the row.
                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClick(
                        item, holder.adapterPosition
                    )
                }
            }
            // The tag is set after the load, so the next bind of this recycled view can tell
            // whether it now shows a different position.
            holder.getView<View>(
                R.id.airport_iv
            ).setTag(
                R.id.airport_iv,
                holder.adapterPosition
            )

    }




    fun setmOnItemlickListener(mOnItemClickListener: OnItemClickListener2) {
        onItemClickListener = mOnItemClickListener
    }
}
