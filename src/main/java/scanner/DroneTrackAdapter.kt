/*
 * Shows DroneTrackPoint items in a RecyclerView list and refreshes changed rows partially. The
 * DiffUtil callback treats rows with the same uavNum as the same drone. When their contents
 * differ, it builds a DiffDroneIntro whose flags mark which displayed fields changed and wraps it
 * in a Bundle as the change payload. The payload bind path unpacks that Bundle and hands it to the
 * holder, which rewrites only the flagged text views. Any other payload shape falls back to a full
 * bind, and every holder shares the click listener passed to the adapter.
 */
package scanner

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.scanner.databinding.ScannerItemDroneBinding
import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint
import com.vellerio.remotescanner.ui.DiffDroneIntro
import com.vellerio.remotescanner.vo.ScannerClickEvent
import kotlin.jvm.internal.Ref

class DroneTrackAdapter(
    private val listener:((event:ScannerClickEvent, point: DroneTrackPoint?)->Unit)
):ListAdapter<DroneTrackPoint, DroneTrackAdapter.DroneTrackViewHolder>(
        object : DiffUtil.ItemCallback<DroneTrackPoint>(){
            /**
             * Creates the intro lazily on the first changed field and stores it in the ref, so a
             * diff with no relevant change never allocates one and later checks set flags on the
             * same object.
             */
            private fun Ref.ObjectRef<DiffDroneIntro>.getOrCreateIntro()=element?:DiffDroneIntro().also { element=it }
            override fun areItemsTheSame(oldItem: DroneTrackPoint, newItem: DroneTrackPoint): Boolean {
                // Identity is the uavNum alone, so a new point for the same drone updates the
                // existing row instead of adding another.
                return oldItem.uavNum==newItem.uavNum
            }

            override fun areContentsTheSame(oldItem: DroneTrackPoint, newItem: DroneTrackPoint): Boolean {
                // Checks lastSeen first as a quick test, then full equality; a false result makes
                // DiffUtil ask getChangePayload for a payload.
                return oldItem.lastSeen==newItem.lastSeen && oldItem==newItem
            }

            // Marks only the displayed fields that changed, so the holder can refresh just those views
            override fun getChangePayload(oldItem: DroneTrackPoint, newItem: DroneTrackPoint): Any? {
                val bundle= Bundle()
                val intro:Ref.ObjectRef<DiffDroneIntro> = Ref.ObjectRef()
                // Manufacturer and model share one flag, so a change to either one sets it, and so
                // does a droneModelInfo that turns null on one side only.
                if(oldItem.droneModelInfo?.manufacturer != newItem.droneModelInfo?.manufacturer || oldItem.droneModelInfo?.model != newItem.droneModelInfo?.model){
                    intro.getOrCreateIntro().manufacturerChanged=true
                }
                // Compares the output of formatListHeightSpeed, the same text the holder writes,
                // so only a change to that output sets the flag.
                if(oldItem.formatListHeightSpeed() != newItem.formatListHeightSpeed()){
                    intro.getOrCreateIntro().formatListHeightSpeedChanged=true
                }
                if(oldItem.operatorInfo?.operatorLatitude != newItem.operatorInfo?.operatorLatitude || oldItem.operatorInfo?.operatorLongitude != newItem.operatorInfo?.operatorLongitude){
                    intro.getOrCreateIntro().formatOperatorLocationChanged=true
                }
                if(oldItem.deviceInfo?.distanceWithOperatorFormat != newItem.deviceInfo?.distanceWithOperatorFormat){
                    intro.getOrCreateIntro().formatOperatorDistanceChanged=true
                }
                if(oldItem.deviceInfo?.distanceWithDroneFormat != newItem.deviceInfo?.distanceWithDroneFormat){
                    intro.getOrCreateIntro().formatDroneDistanceChanged=true
                }
                // With no flag set there is no payload, and RecyclerView rebinds the whole row;
                // for example, a point whose only change is lastSeen yields no intro and returns
                // null here.
                intro.element ?:return null
                // The class's simple name is the bundle key, and onBindViewHolder reads the intro
                // back with the same key.
                bundle.putParcelable(DiffDroneIntro::class.simpleName,intro.element)
                return bundle
            }
        }
){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DroneTrackViewHolder {
        return DroneTrackViewHolder.create(parent,this@DroneTrackAdapter.listener)
    }

    override fun onBindViewHolder(holder: DroneTrackViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: DroneTrackViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty list, or a first payload that is not a Bundle, goes to the base implementation,
        // which calls the two-argument onBindViewHolder for a full bind.
        if(payloads.isEmpty()||payloads[0] !is Bundle){
            super.onBindViewHolder(holder, position, payloads)
            return
        } else {
            val intro = (payloads[0] as Bundle).let { bundle ->
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
                    bundle.getParcelable(DiffDroneIntro::class.simpleName, DiffDroneIntro::class.java)
                }else{
                    bundle.getParcelable<DiffDroneIntro>(DiffDroneIntro::class.simpleName)
                }
            }
            holder.bindChanges(intro,getItem(position))
        }
    }

    class DroneTrackViewHolder(
        private val binding: ScannerItemDroneBinding,
        private val listener:((event:ScannerClickEvent, point: DroneTrackPoint?)->Unit)
    ):RecyclerView.ViewHolder(binding.root) {
        /**
         * Full bind: sets both binding variables, then runs pending bindings at once so the row
         * shows the new item before it is drawn.
         */
        fun bind(trackPoint: DroneTrackPoint){
            binding.setTrackPoint(trackPoint)
            binding.setClickHandler(listener)
            binding.executePendingBindings()
        }
        /**
         * Partial bind: sets the trackPoint variable first so the binding holds the new item, then
         * writes only the views whose flags are true. A null intro stops right after the variable
         * is set, and a flag compared with == true counts as unchanged when null.
         */
        fun bindChanges(intro:DiffDroneIntro?,trackPoint: DroneTrackPoint){
            binding.setTrackPoint(trackPoint)
            intro ?:return
            if(intro.manufacturerChanged==true){
                binding.manufacturerModelView.text = trackPoint.formatListManufacturerModel()
            }
            if(intro.formatListHeightSpeedChanged==true){
                binding.heightSpeedView.text = trackPoint.formatListHeightSpeed()
            }
            if(intro.formatOperatorLocationChanged==true){
                binding.operatorLocationView.text = trackPoint.formatOperatorLocation()
            }
            if(intro.formatOperatorDistanceChanged==true){
                binding.operatorDistanceView.text = trackPoint.formatOperatorDistance()
            }
            if(intro.formatDroneDistanceChanged==true){
                binding.droneDistanceView.text = trackPoint.formatDroneDistance()
            }
        }
        companion object{
            /**
             * Inflates the row without attaching it to the parent, because RecyclerView attaches
             * item views itself.
             */
            fun create(parent:ViewGroup,listener: ((event:ScannerClickEvent, point: DroneTrackPoint?)->Unit))=
                DroneTrackViewHolder(
                    ScannerItemDroneBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    listener
                )
        }
    }
}
