/*
 * Base holder that keeps the row's view binding and requires each subclass to draw a
 * BaseScannerData item in bind.
 */
package scanner

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.vellerio.remotescanner.vo.BaseScannerData

abstract class ScannerViewHolder<T : ViewBinding>(private val binding: T) :
    RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(data: BaseScannerData)
}
