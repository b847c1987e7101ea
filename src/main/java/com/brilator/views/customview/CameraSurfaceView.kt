/*
 * Shows a live camera preview on a SurfaceView and saves still photos with a snapshot of another
 * view drawn in the bottom-left corner. The surface callbacks drive the camera: surfaceCreated
 * opens it and binds the preview, and surfaceChanged picks the rotation and sizes and then starts
 * the preview. captureViewPicture copies a view into mBitmap and calls takePicture;
 * pictureCallback then rotates the JPEG, adds the overlay, writes a file and reports its path
 * through PhotoFinishCallback. The camera, displayOrientation and the screen size are shared
 * state, so the surface must be created and changed before any capture.
 */
package com.brilator.views.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.hardware.Camera
import android.os.Environment
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager

import com.brilator.utils.LogUtil2
import com.brilator.utils.MediaFileNames
import com.brilator.utils.ToastUtil
import com.brilator.views.activity.more.media.LatLngCameraActivity

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Document: CameraSurfaceView
 * Desc: 拍照相机预览界面
 */
class CameraSurfaceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attributeSet, defStyleAttr), SurfaceHolder.Callback,
    Camera.AutoFocusCallback {

    private var surfaceHolder: SurfaceHolder? = null
    private var camera: Camera? = null
    /**
     * Full display size in pixels, read once at construction; every parameter setup uses these
     * values rather than the surface size.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var windowManager: WindowManager? = null
    /**
     * Rotation in degrees set by surfaceChanged; it is applied both to the preview and to the
     * saved JPEG.
     */
    private var displayOrientation: Int = 0
    /**
     * Snapshot taken by captureViewPicture and drawn over each saved photo.
     */
    var mBitmap: Bitmap? = null
    private lateinit var finishCallback: PhotoFinishCallback

    /**
     * Rotates the JPEG by displayOrientation, then saves it with the overlay. If mBitmap is null,
     * overlaidBitmap stays null, nothing is compressed and onFinish is not called.
     */
    private val pictureCallback = Camera.PictureCallback { data, camera ->
        var overlaidBitmap: Bitmap? = null
        //旋转照片
        var bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        // With displayOrientation 90 a 4000x3000 JPEG comes out as 3000x4000, so the saved file
        // matches the upright preview.
        val matrix = Matrix()
        matrix.postRotate(displayOrientation.toFloat())
        bitmap = Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
        )
        if (this.mBitmap != null) {
            overlaidBitmap = overlayBitmap(bitmap, this.mBitmap!!)
        }
        var bufferedOutputStream: BufferedOutputStream? = null
        try {
            // The efb/photo directory must already exist, because createNewFile does not create
            // parent directories. Any failure here is shown to the user by the catch below.
            val fullFilePath: String =
                Environment.getExternalStorageDirectory().absolutePath + "/efb/photo/"
            val fileName: String = MediaFileNames.generatePhotoName()
            val picturefile = File(fullFilePath + fileName + ".jpg")
            if (!picturefile.exists()) {
                picturefile.createNewFile()
            }
            bufferedOutputStream = BufferedOutputStream(FileOutputStream(picturefile))
            if (overlaidBitmap != null) {
                overlaidBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream)
                finishCallback.onFinish(fullFilePath + fileName + ".jpg")
            }
        } catch (e: Exception) {
            // 保存失败时提示用户，仍在 finally 中恢复预览
            ToastUtil.getDefault().showToast("保存失败")
        } finally {
            try {
                bufferedOutputStream?.flush()
                bufferedOutputStream?.close()
                overlaidBitmap!!.recycle()
                // Preview is stopped once a picture is taken, so it is restarted here whether
                // saving worked or not.
                this.camera!!.stopPreview()
                this.camera!!.startPreview()
            } catch (e: Exception) {

            }
        }
    }

    init {
        initWindowManager(context)
        initSurfaceHolder()
    }

    /**
     * Returns the first size whose width/height exactly equals screenRatio, else the first exactly
     * 4:3 size (e.g. 1440x1080), else null. Float equality means near matches such as 1.7776
     * against 1.7778 are not accepted.
     */
    private fun findSizeByRatio(
        supportedPictureSizes: List<Camera.Size>, screenRatio: Float
    ): Camera.Size? {
        val aspectRatio43 = 4.0f / 3.0f
        var size = supportedPictureSizes.firstOrNull {
            (it.width.toFloat() / it.height - screenRatio) == 0f
        }
        if (size == null) {
            size = supportedPictureSizes.firstOrNull {
                (it.width.toFloat() / it.height == aspectRatio43)
            }
        }
        return size
    }


    private fun configureCameraParameters(camera: Camera?, width: Int, height: Int) {
        val parameters = this.camera!!.parameters
        val supportedPictureSizes = parameters.supportedPictureSizes

        // Height over width because camera sizes are landscape: a portrait 1080x1920 screen gives
        // 1.7778, which matches a 1920x1080 size.
        val screenRatio = height.toFloat() / width.toFloat()

        // 优先匹配屏幕比例，否则 4:3
        var pictureSize = findSizeByRatio(supportedPictureSizes, screenRatio)
        // With no ratio match, the picture size the camera already had is kept.
        if (pictureSize == null) {
            pictureSize = parameters.pictureSize
        }
        parameters.setPictureSize(pictureSize!!.width, pictureSize.height)

        val supportedPreviewSizes = parameters.supportedPreviewSizes
        var previewSize = findSizeByRatio(supportedPreviewSizes, screenRatio)

        // Preview size is left unchanged when no size matches.
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height)
        }

        parameters.jpegQuality = 100

        val supportedFocusModes = parameters.supportedFocusModes
        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        }
        this.camera!!.cancelAutoFocus()
        this.camera!!.setDisplayOrientation(displayOrientation)
        // Parameters take effect only when assigned back, after the focus and orientation calls.
        this.camera!!.parameters = parameters
    }


    /**
     * Returns null only when background is null. Otherwise it returns a new ARGB_8888 bitmap the
     * size of background, with the enlarged foreground placed at x 0 and at y = heightBg -
     * heightFg; e.g. 3000 - 400 puts a 400-pixel-tall overlay at y 2600.
     */
    fun overlayBitmap(background: Bitmap?, foreground: Bitmap): Bitmap? {
        if (background == null) {
            return null
        }

        val widthBg = background.width
        val heightBg = background.height

        val newOverlayBitmap: Bitmap = scaleBitmap(foreground, 200, 200)
        val widthFg = newOverlayBitmap.width
        val heightFg = newOverlayBitmap.height

        val newBitmap = Bitmap.createBitmap(widthBg, heightBg, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)


        canvas.drawBitmap(background, 0f, 0f, null)
        // 在左下角添加前景Bitmap
        canvas.drawBitmap(
            newOverlayBitmap,
            0f,
            (heightBg - heightFg) / 1.0f, // 底部位置计算
            null
        )
        canvas.save()
        canvas.restore()

        return newBitmap
    }

    fun initWindowManager(context: Context) {
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        windowManager!!.defaultDisplay.getMetrics(outMetrics)
        screenWidth = outMetrics.widthPixels
        screenHeight = outMetrics.heightPixels
    }

    fun initSurfaceHolder() {
        this.surfaceHolder = holder
        surfaceHolder!!.addCallback(this)
        surfaceHolder!!.setType(3)
    }


    fun releaseCamera() {
        surfaceHolder?.removeCallback(this);
        if (camera != null) {
            camera!!.setPreviewCallback(null);
            camera!!.stopPreview();
            camera!!.release()
        }
    }


    /**
     * The copy is made before destroyDrawingCache so mBitmap stays valid; the photo is then
     * handled asynchronously by pictureCallback. The camera must already be open.
     */
    fun captureViewPicture(view: View) {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val drawingCache = view.drawingCache
        this.mBitmap = Bitmap.createBitmap(drawingCache, 0, 0, view.width, view.height)
        view.destroyDrawingCache()
        configureCameraParameters(camera, screenWidth, screenHeight);
        camera!!.takePicture(null, null, pictureCallback)
    }

    /**
     * Doubles both dimensions, so a 300x100 bitmap becomes 600x200.
     */
    fun scaleBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val bmpwidth = bm.width
        val bmpheight = bm.height
        LogUtil2.error("mingming,我原先的宽度=" + bmpwidth + "高度=" + bmpheight)
        val matrix = Matrix()
        matrix.postScale(2.0f, 2.0f)
        return Bitmap.createBitmap(bm, 0, 0, bmpwidth, bmpheight, matrix, true)
    }

    override fun onAutoFocus(success: Boolean, camera: Camera?) {
    }

    /**
     * Must be set before a capture completes, because finishCallback is lateinit and is read in
     * pictureCallback.
     */
    fun setOnFinishCallBack(callBack: LatLngCameraActivity) {
        finishCallback = callBack
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Maps display rotation to preview rotation: the natural rotation gives 90, and
        // ROTATION_90 gives 0.
        when (windowManager!!.defaultDisplay.rotation) {
            Surface.ROTATION_0 -> displayOrientation = 90
            Surface.ROTATION_90 -> displayOrientation = 0
            Surface.ROTATION_180 -> displayOrientation = 270
            Surface.ROTATION_270 -> displayOrientation = 180
            else -> displayOrientation = 0
        }
        configureCameraParameters(camera, screenWidth, screenHeight);
        camera!!.startPreview()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Opens the default camera only once; later surfaces reuse the open camera and only rebind
        // the preview display.
        if (camera == null) {
            camera = Camera.open()
            camera!!.setPreviewDisplay(holder)
        } else {
            camera!!.setPreviewDisplay(holder)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
         LogUtil2.error("mingming surfaceDestroyed")
    }

    interface PhotoFinishCallback {
        fun onFinish(url: String)
    }

}
