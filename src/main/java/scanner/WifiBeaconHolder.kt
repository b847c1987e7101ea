/*
 * Shows SourceWifiBeacon scanner entries as data-bound list rows. create inflates the item layout
 * and builds the holder. bind passes the item and the shared click callback to the binding, then
 * applies them at once.
 */
package scanner

import android.view.LayoutInflater
import android.view.ViewGroup

import app.scanner.databinding.ScannerItemBeaconBinding

import com.vellerio.remotescanner.vo.BaseScannerData
import com.vellerio.remotescanner.vo.ScannerClickEvent
import com.vellerio.remotescanner.vo.SourceWifiBeacon

class WifiBeaconHolder(private val itemBinding: ScannerItemBeaconBinding, private val listener: (ScannerClickEvent, BaseScannerData) -> Unit) : ScannerViewHolder<ScannerItemBeaconBinding>(itemBinding) {
    override fun bind(data: BaseScannerData) {
        // Safe cast: any item of another type leaves the binding variable null.
        itemBinding.setSourceWifiBeacon(data as? SourceWifiBeacon)
        itemBinding.setClickHandler(listener)
        // Pending bindings are applied now rather than on the next frame.
        itemBinding.executePendingBindings()
    }

    companion object Factory {
        /**
         * The row is inflated against parent for its layout params but not attached to it.
         */
        fun create(parent: ViewGroup, listener: (ScannerClickEvent, BaseScannerData) -> Unit) = WifiBeaconHolder(ScannerItemBeaconBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }
}
