/*
 * Shows SourceBeiDou scanner entries as data-bound list rows. create inflates the item layout and
 * wraps it in a holder. bind gives the item and the click callback to the binding and then applies
 * them at once.
 */
package scanner

import android.view.LayoutInflater
import android.view.ViewGroup

import app.scanner.databinding.ScannerItemBeidouBinding

import com.vellerio.remotescanner.vo.BaseScannerData
import com.vellerio.remotescanner.vo.ScannerClickEvent
import com.vellerio.remotescanner.vo.SourceBeiDou

class BeiDouHolder(private val itemBinding: ScannerItemBeidouBinding, private val listener: (ScannerClickEvent, BaseScannerData) -> Unit) : ScannerViewHolder<ScannerItemBeidouBinding>(itemBinding) {
    override fun bind(data: BaseScannerData) {
        // This layout's variable is named data; any item that is not a SourceBeiDou is bound as
        // null.
        itemBinding.setData(data as? SourceBeiDou)
        itemBinding.setClickHandler(listener)
        // Forces the bindings to apply now, so the row shows the item it was just given.
        itemBinding.executePendingBindings()
    }

    companion object Factory {
        fun create(parent: ViewGroup, listener: (ScannerClickEvent, BaseScannerData) -> Unit) = BeiDouHolder(ScannerItemBeidouBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }
}
