/*
 * Keeps the state of a drone scanner screen in LiveData fields: scanning flag, location, scanner
 * parameters, serial port, scanned items, combined and live results, last message and drone item.
 * Only location is exposed here. The other fields start unset or with defaults: false, a default
 * ScannerParams and an empty list.
 */
package app.constants2

import android.location.Location
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.dj.remotescanner.ScannerParams
import com.dj.remotescanner.di.opendroneid.data.DroneItem
import com.dj.remotescanner.vo.ConcatScannerResult
import com.dj.remotescanner.vo.LiveScannerItem
import com.dj.remotescanner.vo.ScannerItem
import com.vellerio.remotescanner.vo.SerialPort

class ScannerViewModel2 : ViewModel() {
    private val isScanning: MutableLiveData<Boolean> = MutableLiveData(false)
    val location: MutableLiveData<Location> = MutableLiveData()
    private val scannerParams: MutableLiveData<ScannerParams> = MutableLiveData(ScannerParams())
    private val serialPort: MutableLiveData<SerialPort> = MutableLiveData<SerialPort>()
    private val scannerItems: MutableLiveData<List<ScannerItem>> = MutableLiveData(ArrayList())
    /**
     * Built once, at construction, from the external storage root. The path ends with a slash.
     */
    private var dataDirectory: String = Environment.getExternalStorageDirectory().absolutePath + "/efb/drone/"
    private val concatResult: MutableLiveData<ConcatScannerResult> = MutableLiveData<ConcatScannerResult>()
    private val liveScannerItem: MutableLiveData<LiveScannerItem> = MutableLiveData<LiveScannerItem>()//实时检测到的无人机信息
    private val lastMessage: MutableLiveData<String> = MutableLiveData<String>()
    private val droneItem: MutableLiveData<DroneItem> = MutableLiveData<DroneItem>()
    companion object {
        @JvmStatic
        fun get(store: ViewModelStore): ScannerViewModel2 {
            // A new instance is built on every call, but ViewModelProvider uses it only when the
            // store holds no ScannerViewModel2 yet. Otherwise the stored one is returned and this
            // one is dropped.
            val viewModel = ScannerViewModel2()
            return ViewModelProvider(store,
                    viewModel.createFactory()
            ).get(ScannerViewModel2::class.java)
        }
    }
}
