package download

import android.os.Handler
import android.os.Looper
import api.ApiClient
import com.example.openfilelibrary.http.FileDownloadService
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.File
import java.io.FileOutputStream

/**
 * Downloads files by address into a folder, one task per address: download registers the task,
 * start runs it (through the app's Retrofit, so the app's server setting applies), resume runs it
 * again from the start, cancel stops it and removes its part file. Callbacks come on the main
 * thread.
 */
class DownloadManager private constructor() {
    private class Task(val url: String, val dir: String, val name: String, val callback: DownloadCallback) {
        @Volatile
        var call: Call<ResponseBody>? = null

        @Volatile
        var running = false
    }

    private val tasks = LinkedHashMap<String, Task>()
    private val main = Handler(Looper.getMainLooper())

    @Synchronized
    fun download(url: String, dir: String, name: String, callback: DownloadCallback) {
        tasks[url]?.let { old ->
            if (old.running) {
                old.call?.cancel()
                old.running = false
                main.post { old.callback.onPause() }
            }
        }
        tasks[url] = Task(url, dir, name, callback)
    }

    /** True when one of the addresses is downloading now. */
    @Synchronized
    fun isInProgress(urls: List<String>): Boolean = urls.any { tasks[it]?.running == true }

    fun start(urls: List<String>) {
        urls.forEach { url -> synchronized(this) { tasks[url] }?.let { run(it) } }
    }

    /** A transfer cannot continue where it stopped, so the task runs again from the start. */
    fun resume(urls: List<String>) {
        urls.forEach { url ->
            val task = synchronized(this) { tasks[url] } ?: return@forEach
            task.call?.cancel()
            task.running = false
            run(task)
        }
    }

    fun cancel(urls: List<String>) {
        urls.forEach { url ->
            val task = synchronized(this) { tasks.remove(url) } ?: return@forEach
            task.call?.cancel()
            val wasRunning = task.running
            task.running = false
            File(task.dir, PART + File.separator + task.name).delete()
            if (wasRunning) main.post { task.callback.onCancel() }
        }
    }

    /** Stops and drops every task with its callback, so no callback outlives the screen that gave it. */
    fun release() {
        val all = synchronized(this) { tasks.values.toList().also { tasks.clear() } }
        all.forEach { task ->
            task.call?.cancel()
            task.running = false
            File(task.dir, PART + File.separator + task.name).delete()
        }
        main.removeCallbacksAndMessages(null)
    }

    private fun run(task: Task) {
        if (task.running) return
        val retrofit = ApiClient.getRetrofit()
        if (retrofit == null) {
            main.post { task.callback.onFailure(IllegalStateException("no Retrofit")) }
            return
        }
        task.running = true
        val call = retrofit.create(FileDownloadService::class.java).downloadFile(task.url)
        task.call = call
        Thread {
            val target = File(task.dir, task.name)
            val part = File(task.dir, PART + File.separator + task.name)
            try {
                val response = call.execute()
                val body = response.body()
                if (!response.isSuccessful || body == null) throw java.io.IOException("HTTP ${response.code()}")
                part.parentFile?.mkdirs()
                val total = body.contentLength()
                var received = 0L
                body.byteStream().use { input ->
                    FileOutputStream(part).use { output ->
                        val buffer = ByteArray(8192)
                        var read: Int
                        while (input.read(buffer).also { read = it } != -1) {
                            if (!task.running || task.call !== call) return@Thread
                            output.write(buffer, 0, read)
                            received += read
                            if (total > 0) {
                                val progress = received.toFloat() / total
                                main.post { task.callback.onProgress(progress) }
                            }
                        }
                    }
                }
                target.delete()
                if (!part.renameTo(target)) throw java.io.IOException("cannot write ${target.path}")
                task.running = false
                synchronized(this) { if (tasks[task.url] === task) tasks.remove(task.url) }
                main.post {
                    task.callback.onProgress(1f)
                    task.callback.onSuccess()
                }
            } catch (e: Exception) {
                if (task.call !== call) return@Thread
                part.delete()
                if (task.running) {
                    task.running = false
                    main.post { task.callback.onFailure(e) }
                }
            }
        }.start()
    }

    companion object {
        /** The parts' folder inside the target folder: AesUtil's cleaner drops empty files but no folders. */
        private const val PART = ".part"
        @get:JvmName("instanceValue")
        private val instance by lazy { DownloadManager() }

        @JvmStatic
        fun getInstance(): DownloadManager = instance
    }
}
