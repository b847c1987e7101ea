/*
 * Keeps the currently active air line in LiveData and derives its line action, points and line
 * type from it. changeLineAction and updatePoints both change the current line object in place and
 * then pass it back through setActiveLine, so observers of the active line are notified again.
 * setActiveLine publishes from any thread and resets the distance LiveData to 0.0 when the new
 * action is INIT, ACTIVE or STOP. If no line has been set, the mutators do nothing and the getters
 * return null.
 */
package app.airline

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilator.beans.PointBean
import com.brilator.beans.common.LineActionBean
import com.brilator.module.ui.mivenia.MiveNiaItem
import com.brilator.module.ui.mivenia.airline.AirLineType
import com.brilator.utils.AppLog
import java.util.concurrent.CopyOnWriteArrayList

class AirLineViewModel : ViewModel() {
    private val activeLineLiveData: MutableLiveData<AirLine> = MutableLiveData<AirLine>()
    private val pointsLiveData = MutableLiveData<List<MiveNiaItem>>()
    private val distanceLiveData = MutableLiveData<Double>()
    private val pilotCardsLiveData = MutableLiveData<CopyOnWriteArrayList<MiveNiaItem>>()
    fun getLineIndex(): Int?{
        return activeLineLiveData.value?.getLineAction()
    }

    fun getActiveLineLiveData(): MutableLiveData<AirLine>{
        return activeLineLiveData
    }

    fun getPoints(): List<PointBean>?{
        return activeLineLiveData.value?.getPoints()
    }

    /**
     * When there is no active line, this falls back to NORMAL rather than returning null.
     */
    fun getLineType(): AirLineType{
        return activeLineLiveData.value?.getLineType() ?: AirLineType.NORMAL
    }

    fun getPilotCardsLiveData(): MutableLiveData<CopyOnWriteArrayList<MiveNiaItem>> = pilotCardsLiveData


    fun getDistanceLiveData(): MutableLiveData<Double> = distanceLiveData
    fun getMiveNiaListLiveData(): MutableLiveData<List<MiveNiaItem>>{
        return pointsLiveData
    }

    /**
     * The same AirLine instance is changed and then republished, so observers are notified even
     * though the reference does not change.
     */
    fun changeLineAction(lineAction: Int){
        val airLine = activeLineLiveData.value
        airLine?.let {
            airLine.changeLineAction(lineAction)
            setActiveLine(airLine)
        }
    }

    fun setActiveLine(airLine: AirLine) {
        AppLog.errorTagged("AirLineViewModel","setActiveLine airLine:${airLine}")
        // LiveData.setValue may only be called on the main thread, so other threads use postValue,
        // which delivers the value later on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activeLineLiveData.postValue(airLine)
        } else {
            activeLineLiveData.setValue(airLine)
        }
        // Any other action, such as a paused state, keeps the last distance value.
        if (airLine.getLineAction() == LineActionBean.INIT ||
            airLine.getLineAction() == LineActionBean.ACTIVE ||
            airLine.getLineAction() == LineActionBean.STOP) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                distanceLiveData.postValue(0.0)
            } else {
                distanceLiveData.setValue(0.0)
            }
        }
    }

    fun updatePoints(pointBeanList: List<PointBean>) {
        val airLine = activeLineLiveData.value
    airLine?.let {
        airLine.updatePoints(pointBeanList)
        setActiveLine(airLine)
    }
}
}
