/*
 * Shows Source5GA scanner entries as data-bound list rows. create inflates the layout, and bind
 * sets the item and click callback and applies them at once. The companion also holds a table from
 * numeric type codes to Chinese labels.
 */
package scanner

import android.view.LayoutInflater
import android.view.ViewGroup

import app.scanner.databinding.ScannerItem5gaBinding

import com.vellerio.remotescanner.vo.BaseScannerData
import com.vellerio.remotescanner.vo.ScannerClickEvent
import com.vellerio.remotescanner.vo.Source5GA

class Source5GHolder(private val itemBinding: ScannerItem5gaBinding, private val listener: (ScannerClickEvent, BaseScannerData) -> Unit) : ScannerViewHolder<ScannerItem5gaBinding>(itemBinding) {
    override fun bind(data: BaseScannerData) {
        // A non-Source5GA item binds as null instead of throwing.
        itemBinding.setSource5GA(data as? Source5GA)
        itemBinding.setClickHandler(listener)
        itemBinding.executePendingBindings()
    }

    companion object Factory {
        /**
         * Keys are 0 to 12, then 21, 30, 40, 50 and 255. Any other code has no entry, so get
         * returns null for it; for example, get(13) is null.
         */
        val typeNames = mapOf(
            Pair(0, "未识别，其他"),
            Pair(1, "机动车"),
            Pair(2, "非机动车"),
            Pair(3, "行人"),
            Pair(4, "路侧单元"),
            Pair(5, "道路工程"),
            Pair(6, "事故"),
            Pair(7, "轿车"),
            Pair(8, "卡车"),
            Pair(9, "公共汽车"),
            Pair(10, "三轮车"),
            Pair(11, "自行车"),
            Pair(12, "摩托车"),
            Pair(21, "飞机"),
            Pair(30, "无人机"),
            Pair(40, "鸟"),
            Pair(50, "船"),
            Pair(255, "识别中")
        )

        /**
         * Inflated with attachToRoot false, so parent only provides layout params.
         */
        fun create(parent: ViewGroup, listener: (ScannerClickEvent, BaseScannerData) -> Unit) = Source5GHolder(
            ScannerItem5gaBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener)
    }
}
