/*
 * Speaks warning texts through Android's TextToSpeech and plays a vibration pattern, each gated by
 * a preference. Each warning type is spoken once and then blocked. The block lasts until the
 * utterance fails, a configurable timeout passes after it finished, removeSpoken is called, or
 * stopSpeaking clears everything. spokenTexts holds the blocked types, and initedMarks holds the
 * finished ones waiting for the timeout. The utterance listener moves entries from speaking to
 * finished, and a main-thread CountDownTimer releases them.
 */
package app.jalrenor

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.core.content.ContextCompat
import com.brilator.app.BaseApplication
import com.brilator.module.ui.airnavigation.JalreNorType
import com.brilator.utils.ConfigManager
import com.brilator.utils.Logger
import com.brilator.utils.PreferenceUtils
import com.brilator.module.ui.AppExecutors2
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class TextToSpeechUtils {

    private val tag = "TextToSpeechUtils"
    /**
     * Keyed by JalreNorType name, which is also the utterance id. A present key blocks
     * speaking that type again.
     */
    private val spokenTexts = ConcurrentHashMap<String, String>()
    /**
     * Utterance ids whose speech has finished and whose block the next timeout will lift. A
     * copy-on-write list lets the timer remove entries while it iterates.
     */
    private val initedMarks: MutableList<String> = CopyOnWriteArrayList()
    private var tts: TextToSpeech? = null
    private var jalreNorTTSTimer: CountDownTimer? = null
    /**
     * Reset from the configuration by scheduleTimeout before each use; startTimeout reads the
     * value stored here.
     */
    private var timeout = 120000L

    /**
     * On API 31 and above it comes from VibratorManager, and otherwise from the system service; it
     * is null when neither is available.
     */
    private val vibrator by lazy {
        val v: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                BaseApplication.instance.applicationContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            vibratorManager?.defaultVibrator
        } else {
            ContextCompat.getSystemService(
                BaseApplication.instance.applicationContext,
                Vibrator::class.java
            )
        }
        v
    }

    companion object {
        /**
         * getter of instance.
         */
        @JvmStatic
        val instance by lazy { TextToSpeechUtils() }
    }

    /**
     * Initializes TTS.
     * @param context the context of the application.
     */
    fun init(context: Context) {
        // Both collections are emptied when the engine reports its status, so no block outlives a
        // re-initialization.
        tts = TextToSpeech(context) { status ->
            spokenTexts.clear()
            initedMarks.clear()
            if (status == TextToSpeech.SUCCESS) {
                tts!!.setLanguage(Locale.CHINESE)
                tts!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String) {
                    }

                    @SuppressLint("MissingPermission")
                    override fun onDone(utteranceId: String) {
                        // If speech was turned off meanwhile, everything stops. Otherwise the
                        // finished type is queued for release and the timeout restarts.
                        val isOpenTTSConfig = PreferenceUtils.getBooleanFromTransaction("tts", true)
                        if (!isOpenTTSConfig) {
                            stopSpeaking()
                        } else {
                            initedMarks.add(utteranceId)
                            scheduleTimeout()
                        }
                    }

                    // A failed utterance is unblocked at once, so the same type can be spoken
                    // again.
                    override fun onError(utteranceId: String) {
                        spokenTexts.remove(utteranceId)
                    }
                })
            }
        }
        tts!!.setPitch(1f)
        tts!!.setSpeechRate(1f)
    }

    /**
     * Removes a spoken text from the map.
     * @param type the type of the text to be removed.
     */
    fun removeSpoken(type: String) {
        // Lifts the block on a type immediately, without waiting for the timeout.
        if (spokenTexts.containsKey(type)) {
            spokenTexts.remove(type)
        }
    }

    /**
     * Cancels vibration and stops all text-to-speech operations.
     */
    @SuppressLint("MissingPermission")
    fun stopAll() {
        cancelVibrate()
        stopSpeaking()
    }

    /**
     * Speaks the given text for the specified warning type.
     * @param type the type of the warning.
     * @param text the text to be spoken.
     */
    fun speak2(type: JalreNorType, text: String) {
        // Does nothing for empty text, when the "tts" preference is off (it defaults to on), or
        // while the type is blocked. Otherwise it blocks the type and queues the text.
        if (text.isEmpty()) {
            return
        }
        val isOpenTTSConfig = PreferenceUtils.getBooleanFromTransaction("tts", true)
        if (!isOpenTTSConfig) {
            return
        }
        val k = type.name
        if (spokenTexts.containsKey(k)) {
            return
        }
        spokenTexts[k] = text
        // QUEUE_ADD appends after any speech already in progress. The type name is the utterance
        // id, which lets onDone and onError find the entry.
        tts!!.speak(text, TextToSpeech.QUEUE_ADD, null, type.name)
    }

    /**
     * Starts vibration if it is enabled in the preferences.
     */
    @SuppressLint("MissingPermission")
    fun startVibrate() {
        // Any running vibration is cancelled before the preference check, so turning vibration off
        // also silences an ongoing pattern.
        vibrator?.cancel()
        val isOpenVirtual = PreferenceUtils.getBooleanFromTransaction("vibration", false)
        if (!isOpenVirtual) return

        Logger.errorTagged(tag, "startVibrate：====================")
        // 定义振动模式：四段振动，不重复
        val timings = longArrayOf(0, 400, 800, 600, 800, 800, 800, 1000)  // 时间模式（毫秒）
        val amplitudes = intArrayOf(0, 255, 0, 255, 0, 255, 0, 255)  // 幅度模式（0-255）

        val vibrationEffect: VibrationEffect =
            VibrationEffect.createWaveform(timings, amplitudes, -1)
        if (vibrator != null) {
            vibrator!!.vibrate(vibrationEffect)
        } else {
            Logger.errorTagged(tag, "振动器不可用")
        }
    }

    @SuppressLint("MissingPermission")
    fun cancelVibrate() {
        if (vibrator != null) {
            vibrator?.cancel()
        }
    }

    /**
     * The timeout is ttsThreshold seconds; for example, 30 gives 30000 ms. Each call cancels the
     * previous timer, so the countdown runs from the most recently finished utterance and releases
     * every finished type at once.
     */
    private fun scheduleTimeout() {
        val config = ConfigManager.loadConfig()
        timeout = 1000L * config.ttsThreshold
        // A zero threshold releases the finished types immediately, without a timer.
        if (timeout == 0L) {
            // Instant expiry
            initedMarks.forEach { m ->
                initedMarks.remove(m)
                if (spokenTexts.containsKey(m))
                    spokenTexts.remove(m)
            }
            return
        }
        // A CountDownTimer runs its callbacks on the thread that created it, so the timer is
        // always created on the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // We are not on the main thread
            AppExecutors2.getInstance().mainThread.execute {
                startTimeout()
            }
        } else {
            // Single-shot: the interval equals the whole duration, so only onFinish does any work.
            jalreNorTTSTimer?.cancel()
            jalreNorTTSTimer =
                object : CountDownTimer(timeout, timeout) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        initedMarks.forEach { m ->
                            initedMarks.remove(m)
                            if (spokenTexts.containsKey(m))
                                spokenTexts.remove(m)
                        }
                        jalreNorTTSTimer = null
                    }
                }
            jalreNorTTSTimer?.start()
        }
    }

    /**
     * Same release logic as the inline timer, but created from the main-thread executor.
     */
    private fun startTimeout() {
        jalreNorTTSTimer?.cancel()
        jalreNorTTSTimer = TtsTimeoutTimer(
            timeout,
            timeout,
            this
        )
        jalreNorTTSTimer?.start()
    }

    /**
     * Stops text-to-speech operations.
     */
    fun stopSpeaking() {
        // Stops the engine and the pending timeout, and unblocks every type.
        tts!!.stop()
        jalreNorTTSTimer?.cancel()
        jalreNorTTSTimer = null
        spokenTexts.clear()
        initedMarks.clear()
    }

    /**
     * Holds the owning instance so that, on finishing, it can clear that instance's finished types
     * and its timer reference.
     */
    private class TtsTimeoutTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        val txtSpeaker: TextToSpeechUtils
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            txtSpeaker.initedMarks.forEach { m ->
                txtSpeaker.initedMarks.remove(m)
                if (txtSpeaker.spokenTexts.containsKey(m))
                    txtSpeaker.spokenTexts.remove(m)
            }
            txtSpeaker.jalreNorTTSTimer = null
        }
    }
}
