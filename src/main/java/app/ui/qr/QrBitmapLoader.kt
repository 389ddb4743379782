/*
 * Renders the given text as a square QR code bitmap with the launcher icon in its centre. It
 * stores the result in activity.bitmap and then shows it through QrBitmapPreviewer on the main
 * thread. It is started on the IO dispatcher, so the encoding and the pixel loop run off the main
 * thread. Empty text or an encoding failure stores null, which clears the preview image.
 */
package app.ui.qr

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.text.TextUtils
import com.fast.unlimited.easy.tool.R
import com.fast.unlimited.easy.tool.ui.CreateActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QrBitmapLoader(
    private val activity: CreateActivity,
    private val text: String
) {

    suspend fun load() {
        // 129 dp in pixels; at density 2.0 the code is 258 x 258.
        val size = (activity.resources.displayMetrics.density * 129).toInt()
        val decodeResource = BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher)
        val bitmap: Bitmap? = if (TextUtils.isEmpty(text)) null else try {
            var scaleBitmap: Bitmap? = null
            if (decodeResource != null) {
                val matrix = Matrix()
                // The icon is scaled to a fifth of the code side and keeps its aspect ratio. With
                // size 258 and a 192 x 192 icon, the factor is 51.6 / 192 ≈ 0.269, giving about 52
                // px.
                val scaleSize = 1F * size / 5
                min(scaleSize / decodeResource.width, scaleSize / decodeResource.height).let {
                    matrix.postScale(it, it)
                }
                scaleBitmap = Bitmap.createBitmap(decodeResource, 0, 0, decodeResource.width, decodeResource.height, matrix, true)
            }
            val bitMatrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, Hashtable<EncodeHintType, Any?>().apply {
                put(EncodeHintType.CHARACTER_SET, "utf-8")
                // Level H lets readers recover the modules the icon hides, and a margin of 0
                // removes the quiet zone so the code fills the bitmap.
                put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H)
                put(EncodeHintType.MARGIN, 0)
            })

            // Area in the centre of the code where the launcher icon is drawn
            var left = size / 2
            var top = size / 2
            val scaleWidth: Int
            val scaleHeight: Int
            if (scaleBitmap != null) {
                scaleWidth = scaleBitmap.width
                scaleHeight = scaleBitmap.height
                // Centres the icon; a 52 px icon in 258 px gives left and top of 103. Without an
                // icon the width is 0, so the overlay range is empty.
                left = (size - scaleWidth) / 2
                top = (size - scaleHeight) / 2
            } else {
                scaleWidth = 0
                scaleHeight = 0
            }
            // Row-major ARGB buffer indexed as row * size + column, where it is the row and it2
            // the column.
            val pixels = IntArray(size * size)

            (0 until size).forEach {
                (0 until size).forEach { it2 ->
                    if ((it2 in left until left + scaleWidth) && (it in top until
                                top + scaleHeight)
                    ) {
                        // Transparent icon pixels show the code underneath
                        val pixelColor = scaleBitmap!!.getPixel(it2 - left, it - top)
                        pixels[it * size + it2] = if (pixelColor == Color.TRANSPARENT) if (bitMatrix.get(it2, it)) Color.BLACK else Color.WHITE else pixelColor
                        // Acts as continue for the inner loop, so the code colour below does not
                        // overwrite the icon pixel.
                        return@forEach
                    }
                    pixels[it * size + it2] = if (bitMatrix.get(it2, it)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, size, 0, 0, size, size)
            }
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }

        // Set on the IO thread before switching, so the preview reads the new value.
        activity.bitmap = bitmap
        withContext(Dispatchers.Main) {
            QrBitmapPreviewer(
                activity,
            ).show()
        }
    }

}
