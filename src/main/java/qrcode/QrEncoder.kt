/*
 * Turns a string into a square QR code bitmap with ZXing and can paint a logo over its centre. The
 * module matrix is rendered at the requested pixel size, then copied pixel by pixel into an ARGB
 * bitmap, and the logo is scaled into a centred square on top.
 */
package qrcode

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * 生成二维码位图（zxing），可在中心叠加 logo
 */
object QrEncoder {

    /**
     * @param size 边长（像素）
     * @param logo 叠加在中心的图标，占边长的 1/5；为 null 时不叠加
     */
    @JvmStatic
    fun encode(content: String, size: Int, logo: Bitmap?): Bitmap {
        // Level H error correction lets the code still scan with its centre covered by the logo.
        // Margin 1 keeps a one-module quiet zone.
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to 1
        )
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
        if (logo != null) {
            // For example, size 500 gives a 100 px logo drawn from 200 to 300 on both axes.
            val logoSize = size / 5
            val left = (size - logoSize) / 2
            Canvas(bitmap).drawBitmap(logo, null, Rect(left, left, left + logoSize, left + logoSize), null)
        }
        return bitmap
    }
}
