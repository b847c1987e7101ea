/*
 * Shows SourceADSB scanner entries as list rows using data binding. The Factory's create inflates
 * the row layout and wraps it in a holder. bind then sets the item and the shared click callback
 * on the binding and applies them at once.
 */
package scanner

import android.view.LayoutInflater
import android.view.ViewGroup

import app.scanner.databinding.ScannerItemAdsbBinding

import com.vellerio.remotescanner.vo.BaseScannerData
import com.vellerio.remotescanner.vo.ScannerClickEvent
import com.vellerio.remotescanner.vo.SourceADSB

class AdsbHolder(private val itemBinding: ScannerItemAdsbBinding, private val listener: (ScannerClickEvent, BaseScannerData) -> Unit) : ScannerViewHolder<ScannerItemAdsbBinding>(itemBinding) {
    override fun bind(data: BaseScannerData) {
        // Safe cast: an item that is not a SourceADSB sets the binding variable to null instead of
        // throwing.
        itemBinding.setSourceADSB(data as? SourceADSB)
        itemBinding.setClickHandler(listener)
        // Applies the new variables right away, so the row shows this item before it is laid out,
        // not a frame later.
        itemBinding.executePendingBindings()
    }

    companion object Factory {
        /**
         * attachToRoot is false: parent only supplies layout params, and the row is not added to
         * it here.
         */
        fun create(parent: ViewGroup, listener: (ScannerClickEvent, BaseScannerData) -> Unit) = AdsbHolder(
            ScannerItemAdsbBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener)
    }
}
