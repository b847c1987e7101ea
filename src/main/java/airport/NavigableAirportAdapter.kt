/*
 * Shows NaipAdHp airports as a header row plus airport rows, with init linking each view type to a
 * layout for BaseMultiItemQuickAdapter. convert branches on the holder's view type. Airport rows
 * get locked-state styling, a name with code, coordinates, type, a picture requested from the
 * network on every bind, and a throttled click. Clicks go to the single OnItemClickListener2 set
 * through setmOnItemlickListener. getPositionForSection maps a section character code to the first
 * row whose letters start with it.
 */
package airport

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.app.BaseApplication
import com.brilator.entities.NaipAdHp
import com.brilator.networks.CachedAdsbCnClient
import com.brilator.networks.ExceptionHandle
import com.brilator.networks.HttpService
import com.brilator.networks.ObjectResponse
import com.brilator.networks.ProgressObserver
import com.brilator.utils.StringUtils
import com.brilator.utils.setThrottleClickListener
import com.brilator.views.sanhu.R
import java.util.Locale
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/*
*经常浏览Adapter
* 类型：数据适配器
* 布局文件：recycle_item_navigable_airport.xml
* */
class NavigableAirportAdapter(mActivity: Activity,data: MutableList<NaipAdHp>?)
        : BaseMultiItemQuickAdapter<NaipAdHp, BaseViewHolder>(data) {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_GRID_ITEM = 2
    }

    private val mActivity: Activity = mActivity
    private var mOnItemClickListener //声明自定义的接口
            : OnItemClickListener2? = null

    init {
        // The item and grid types share one layout, and convert binds both through bindItem, so
        // they differ only in their type number.
        addItemType(VIEW_TYPE_HEADER, R.layout.headerview_navigable_airport)
        addItemType(VIEW_TYPE_ITEM, R.layout.recycle_item_navigable_airport)
        addItemType(VIEW_TYPE_GRID_ITEM, R.layout.recycle_item_navigable_airport)
    }

    /**
     * Locked rows get the no_vip background and a visible watermark, while unlocked rows get a
     * transparent background and the watermark hidden. Because every bind sets both, recycled rows
     * never keep the other state.
     */
    private fun bindItem(holder: BaseViewHolder, item: NaipAdHp) {
        // 处理VIP锁定状态
        val isLocked = item.isLockedForNonVip

        // 1. 背景处理
        holder.getView<View>(R.id.card_name)
            .setBackgroundResource(
                if (isLocked) R.color.no_vip else R.color.transparent
            )

        // 2. 水印显示
        holder.setGone(R.id.iv_no_vip, !isLocked)

        // 3. 文本内容
        val locCode = item.code_id?.takeIf { it.isNotBlank() }
        // With txt_name "X" and code_id "ABCD" the text is "X(ABCD)". A null or blank code_id
        // shows txt_name alone.
        val nameText = if (locCode != null) {
            "${item.txt_name}(${locCode})"
        } else {
            item.txt_name
        }
        holder.setText(R.id.tv_name, nameText)
        holder.setText(R.id.tv_latlng, item.formattedLatLng)
        holder.setText(R.id.tv_airport_type, item.code_type_mil_ops)

        // 4. 图片加载
        holder.getView<ImageView>(R.id.airport_iv).setTag(R.id.airport_iv, item.ad_hp_id)
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // Glide writes into the view. The tag set just above is what AirportPicCallback checks
        // before loading.
        CachedAdsbCnClient.getInstance()
            .createService(HttpService::class.java)
            .getNaipPic(item.ad_hp_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .apply {
                // Every bind starts one picture request, and its result is loaded into this
                // holder's airport_iv only while the holder still shows the same airport.
                subscribe(
                    AirportPicCallback(holder, mActivity, item.ad_hp_id)
                )
            }

        // 5. 点击事件
        holder.getView<View>(R.id.card_name).setThrottleClickListener {
            this@NavigableAirportAdapter.notifyItemClick(item, holder)
        }
    }

    /**
     * Keeps the holder and the airport id it was created for, so a result can be matched against
     * what the holder shows when the result arrives.
     */
    private class AirportPicCallback(
        private val holder: BaseViewHolder,
        activity: Activity,
        private val picId: Any?
    ) : ProgressObserver<ObjectResponse<String>>(activity) {

        /**
         * The tag and picId are compared with equals. Both were set from the same ad_hp_id, so a
         * null id also matches while the holder is unchanged.
         */
        private fun isCurrent(): Boolean =
            holder.getView<ImageView>(R.id.airport_iv).getTag(R.id.airport_iv) == picId

        /**
         * On failure, a current holder shows the default airport drawable.
         */
        override fun onFailed(responeThrowable: ExceptionHandle.ResponeThrowable?) {
            if (!isCurrent()) return
            Glide.with(BaseApplication.getAppContext())
                .load(R.drawable.default_airport)
                .placeholder(R.drawable.default_airport).error(R.drawable.default_airport)
                .into(holder.getView<ImageView>(R.id.airport_iv))
        }

        override fun onSuccess(postPageListResponse: ObjectResponse<String>) {
            if (!isCurrent()) return
            try {
                // When the returned data is null or empty nothing is loaded, and the view keeps
                // whatever it shows at that moment.
                if (StringUtils.isNotEmpty(postPageListResponse?.data)){
                    Glide.with(BaseApplication.getAppContext())
                        .load(postPageListResponse?.data)
                        .placeholder(R.drawable.default_airport)
                        .error(R.drawable.default_airport)
                        .into(holder.getView<ImageView>(R.id.airport_iv))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onComplete() {

        }

    }

    // 接口定义：点击事件回调
    interface OnItemClickListener2 {
        fun onItemClick(item: NaipAdHp, position: Int)
    }

    // 设置点击事件的公共方法
    fun setmOnItemlickListener(onItemClickListener: OnItemClickListener2) {
        // Only one listener is kept; a later call replaces the earlier one.
        mOnItemClickListener = onItemClickListener
    }

    /**
     * 统一处理点击事件
     */
    private fun notifyItemClick(item: NaipAdHp, holder: BaseViewHolder) {
        // The position is read at click time, not bind time. Until a listener is set, clicks are
        // ignored.
        mOnItemClickListener?.onItemClick(item, holder.adapterPosition)
    }

    override fun convert(helper: BaseViewHolder, entity: NaipAdHp) {
        // 根据视图类型绑定
        when (helper.itemViewType) {
            // The header row always shows the same fixed title.
            VIEW_TYPE_HEADER -> {
                helper.setText(R.id.tv_title_name_show, "常浏览机场")
            }
            VIEW_TYPE_ITEM, VIEW_TYPE_GRID_ITEM -> {
                bindItem(helper, entity)
            }
        }
    }
    /**
     * Scans rows in order and uppercases the first character of letters using the default locale.
     * It returns the first index whose character code equals section, skipping rows whose letters
     * are exactly "#" or "$" and rows with null letters. For example, section 66 ('B') matches
     * letters "beijing". If no row matches, it returns -1.
     */
    fun getPositionForSection(section: Int): Int {
        for (i in 0 until itemCount) {
            val sortStr = data[i].letters
            if (sortStr != null) {
                val firstChar = sortStr.uppercase(Locale.getDefault())[0]
                if (firstChar.code == section && sortStr != "#" && sortStr != "$") {
                    return i
                }
            }
        }
        return -1
    }
}
