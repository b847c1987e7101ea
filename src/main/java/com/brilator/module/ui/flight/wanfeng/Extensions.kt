/*
 * Builds a dialog that shows a QR code for a drone operator's location, and can share that
 * location as a PNG image plus a text link to one messaging app package.
 * showOperatorLocationDialog inflates the layout and starts a background job that calls
 * generateQrCode. It wires the buttons to dismissDialog and onShareClick. The locationJob field is
 * shared across calls: each new dialog cancels the stored job, and dismissing any dialog cancels
 * it too. Sharing regenerates the code in startWechatIntent, writes it to the share directory,
 * exposes it through a FileProvider and fires an explicit send intent.
 */
package com.brilator.module.ui.flight.wanfeng

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.databinding2.ShareOperatorDialogBinding
import app.storage.AppDirs
import com.dj.remotescanner.utils.DoubleFormatter
import com.dj.remotescanner.utils.ToastHelper
import com.brilator.app.BaseApplication
import com.brilator.views.sanhu.R
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.device.DeviceUtils
import qrcode.QrEncoder

object Extensions {

    /**
     * Single job slot for every dialog this object shows; it is replaced on each
     * showOperatorLocationDialog call and cleared in onDialogDismiss.
     */
    private var locationJob: Job? = null

    /**
     * Returns the encoded bitmap, or null when encoding throws; the second element is always true,
     * so callers in effect gate only on the bitmap.
     */
    private suspend fun generateQrCode(
        context: Context,
        locationInfo: Triple<String, Double, Double>
    ): Pair<Bitmap?, Boolean> {
        val (sn, x, y) = locationInfo

        val shareTitle = "无人机SN($sn)飞手"

        // For sn "A1", x 113.5 and y 22.3 this yields
        // "marker=coord:113.5,22.3;title:无人机SN(A1)飞手;", appended unescaped as the query of the
        // marker URL.
        val qrContent = "marker=coord:$x,$y;title:$shareTitle;"

        val locationUrl = "https://3gimg.qq.com/lightmap/v1/marker/index.html?$qrContent"

        // The resource decode runs on the main dispatcher, and a failure gives null, which is
        // passed to the encoder as is.
        val defaultBitmap = withContext(Dispatchers.Main) {
            try {
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ic_launcher_efb_foreground
                )
            } catch (e: Exception) {
                null
            }
        }

        val qrBitmap = try {
            QrEncoder.encode(locationUrl, 300, defaultBitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        return Pair(qrBitmap, true)
    }


    /**
     * Regenerates the QR code rather than reusing the one shown in the dialog. Exceptions outside
     * the startActivity block are only printed, so the user sees nothing for those failures.
     */
    private suspend fun startWechatIntent(
        context: Context,
        locationInfo: Triple<String, Double, Double>
    ) {
        try {
            val (sn, x, y) = locationInfo
            val shareTitle = "无人机SN($sn)飞手"
            val qrResult = withContext(Dispatchers.IO) {
                generateQrCode(context, locationInfo)
            }

            // This isDevMode is the flag from generateQrCode, not the dialog's local variable of
            // the same name.
            val (qrBitmap, isDevMode) = qrResult

            if (qrBitmap != null && isDevMode) {
                // The timestamp is to the second, so two shares in the same second write the same
                // name and the later one overwrites the file.
                val fileName =
                    "share_${
                        SimpleDateFormat(
                            "yyyyMMdd_HHmmss",
                            Locale.getDefault()
                        ).format(Date())
                    }.png"
                val file = File(AppDirs.getShareDir(), fileName)

                // Compression is file I/O, so it runs on IO; use closes the stream even if
                // compress throws.
                withContext(Dispatchers.IO) {
                    FileOutputStream(file).use { out ->
                        qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                }

                // getUriForFile throws if this authority has no matching provider, and the outer
                // catch then swallows the error.
                val authority = "com.brilator.views.sanhu.fileprovider"
                val imageUri = FileProvider.getUriForFile(context, authority, file)

                val qrContent = "marker=coord:$x,$y;title:$shareTitle;"
                val locationUrl = "https://3gimg.qq.com/lightmap/v1/marker/index.html?$qrContent"

                Log.e("startWechatIntent", "locationUrl:$locationUrl")
                Log.e("startWechatIntent", "imageUri:$imageUri")

                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_TEXT, locationUrl)
                    putExtra(Intent.EXTRA_STREAM, imageUri)
                    // The explicit component targets one activity of the package checked in
                    // showOperatorLocationDialog; if that activity is absent, startActivity throws
                    // and onFailure shows the toast.
                    component = ComponentName(
                        "com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareImgUI"
                    )
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // Read access on the content URI is granted to the package directly, in addition
                // to the flag on the intent.
                context.grantUriPermission(
                    "com.tencent.mm",
                    imageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                runCatching {
                    withContext(Dispatchers.Main) {
                        context.startActivity(shareIntent)
                    }
                }.onFailure {
                    it.printStackTrace()
                    ToastHelper.getInstance().show4(context, "未检测到微信或分享失败")
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showOperatorLocationDialog(
        context: Context,
        scope: CoroutineScope,
        locationInfo: Triple<String, Double, Double>
    ) {
        val sn = locationInfo.first
        val viewBinding = ShareOperatorDialogBinding.inflate(LayoutInflater.from(context))
        val root: View = viewBinding.root

        val alertDialog = AlertDialogBuilder(context)
            .setView(root)
            .setCancelable(false)
            .create()

        // Becomes true only when the package is installed. It picks the share styling and is
        // passed to onShareClick as isOverseas, where false makes the button only close the
        // dialog.
        var isDevMode = false
        var shareText = "通过微信扫码可查看无人机飞手位置"

        val isWechat = DeviceUtils.isAppInstalled(BaseApplication.getInstance(), "com.tencent.mm")

        if (isWechat) {
            shareText = "分享至微信查看无人机飞手位置"
            isDevMode = true
        }
        viewBinding.progressBar.visibility = View.VISIBLE
        viewBinding.closeIcon.setImageBitmap(null)
        viewBinding.messageText.text = "飞手位置(SN:$sn)"
        viewBinding.titleText.text = shareText
        if (isDevMode) {
            viewBinding.icon.visibility = View.VISIBLE
            viewBinding.confirmButton.text = "分享"
            val themeColor = ContextCompat.getColor(context, R.color.theme_color)
            viewBinding.confirmButton.setTextColor(themeColor)
            viewBinding.confirmButton.strokeColor = ColorStateList.valueOf(themeColor)
        } else {
            viewBinding.icon.visibility = View.GONE
            viewBinding.confirmButton.text = "关闭"
            val redColor = Color.parseColor("#676767")
            viewBinding.confirmButton.setTextColor(redColor)
            viewBinding.confirmButton.strokeColor = ColorStateList.valueOf(redColor)
        }

        viewBinding.icon.setOnClickListener { dismissDialog(alertDialog, it) }

        viewBinding.confirmButton.setOnClickListener {
            onShareClick(alertDialog, isDevMode, scope, context, locationInfo,  it)
        }

        alertDialog.setOnDismissListener {
            onDialogDismiss(viewBinding, it)
        }

        alertDialog.window?.apply {
            setBackgroundDrawableResource(R.drawable.shape_bg_white_corner_10)
            setLayout(DoubleFormatter.dpToPx(350F).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
// 取消上一次的加载任务
        locationJob?.let { it.cancel() }
        locationJob = null
        // The QR code is built on IO and the result is applied on Main, where the view properties
        // must be set.
        locationJob = scope.launch(Dispatchers.IO) {
            try {
                val pair = generateQrCode(context, locationInfo)

                val (qrCodeBitmap, isOverseas) = pair

                withContext (Dispatchers.Main) {
                    // Only the bitmap decides the outcome here, because the flag is always true; a
                    // null bitmap shows the failure text.
                    if (isOverseas && qrCodeBitmap != null) {
                        viewBinding.progressBar.visibility = View.GONE
                        viewBinding.closeIcon.setImageBitmap(qrCodeBitmap)
                        viewBinding.titleText.text = shareText
                    } else {
                        viewBinding.progressBar.visibility = View.GONE
                        viewBinding.titleText.text = "加载失败，暂无法获取飞手位置信息"
                    }
                }
            } catch (e: Exception) {
                // Cancellation from a newer dialog or a dismiss is ignored, so stale views are
                // left alone. Other failures hide the spinner, clear the image and show the
                // failure text.
                if (e !is CancellationException) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        viewBinding.progressBar.visibility = View.GONE
                        viewBinding.closeIcon.setImageBitmap(null)
                        viewBinding.titleText.text = "加载失败，暂无法获取飞手位置信息"
                    }
                }
            }
        }

        // The views exist from inflation, so the job's updates can land before or after the dialog
        // appears.
        alertDialog.show()
    }

    // region 辅助功能函数
    /** 关闭弹窗 */
    private fun dismissDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /** 分享按钮点击逻辑 */
    private fun onShareClick(
        dialog: AlertDialog, isOverseas: Boolean,
        scope: CoroutineScope,
        context: Context,
        locationInfo: Triple<String, Double, Double>,
        view: View
    ) {
        // Dismissing first fires onDialogDismiss, which cancels locationJob. The share coroutine
        // is a separate launch on scope, so that cancellation does not stop it.
        dialog.dismiss()
        if (isOverseas) {
            // Launched on the scope's own dispatcher; startWechatIntent switches to IO and Main
            // where it needs them.
            scope.launch {
                startWechatIntent(context, locationInfo)
            }
        }
    }

    /** 弹窗销毁时清理资源 */
    private fun onDialogDismiss(viewBinding: ShareOperatorDialogBinding, dialog: DialogInterface) {
        // Cancels any pending load and drops the bitmap from the image view, so the dialog stops
        // holding it.
        locationJob?.let { it.cancel() }
        locationJob = null
        viewBinding.closeIcon.setImageBitmap(null)
    }

    // endregion

}
