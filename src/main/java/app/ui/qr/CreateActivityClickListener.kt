/*
 * Handles clicks on the create screen, where the mode passed in chooses the action: 0 goes back, 1
 * generates a code, 2 saves it to the image gallery and any other value shares it. Generating
 * hides the keyboard and swaps the content for a loading view. It then hands the typed text to
 * QrBitmapLoader on the IO dispatcher, which later stores activity.bitmap. Saving and sharing read
 * that bitmap, so they only produce an image after a generation has finished.
 */
package app.ui.qr

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.fast.unlimited.easy.tool.ui.CreateActivity
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateActivityClickListener(
    @JvmField val activity: CreateActivity,
    @JvmField val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (mode) {
            0 -> {
                activity.onBackPressed()
                return
            }

            1 -> {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flag 0 hides the keyboard however it was shown.
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                activity.binding.loadingView.visibility = View.VISIBLE
                activity.binding.contentView.visibility = View.GONE
                // The text is read on the main thread before the coroutine starts; the loader
                // switches back to the main thread itself to show the result.
                val text = activity.binding.inputView.text.toString()
                activity.lifecycleScope.launch(Dispatchers.IO) { QrBitmapLoader(activity, text).load() }
            }

            2 -> {
                if (activity.bitmap == null) {
                    Toast.makeText(activity, "Save failed", Toast.LENGTH_SHORT).show()
                } else {
                    val contentValues = ContentValues()
                    // RELATIVE_PATH exists only from API 29, so older versions store the image in
                    // the default location of the images collection.
                    val path = Environment.DIRECTORY_PICTURES + "/QrScannerFree"
                    contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "QrScannerFree_QrCode_" + System.currentTimeMillis() + ".png")
                    contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, path)
                    // insert returns null when no gallery row could be created; the write is then
                    // skipped and the failure toast shows.
                    val insert = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)


                    var outputStream: OutputStream? = null
                    try {
                        if (insert != null) outputStream = activity.contentResolver.openOutputStream(insert)
                        if (outputStream != null) {
                            // 129 dp in pixels, the same size QrBitmapLoader uses; at density 3.0
                            // this gives 387 px. The code bitmap is drawn at the origin onto a
                            // fresh bitmap of this size, and that copy is written as PNG, for
                            // which the quality 100 has no effect.
                            val px = (activity.resources.displayMetrics.density * 129).toInt()
                            val bmp = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bmp)
                            canvas.drawBitmap(activity.bitmap!!, 0F, 0F, null)
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                            outputStream.close()
                            Toast.makeText(activity, "Save to album", Toast.LENGTH_SHORT).show()
                            // Returning here skips the failure toast below.
                            return
                        }
                    } catch (e: Exception) {
                    }
                    // Reached when no stream could be opened or the write threw. The stream is
                    // closed here because the success path already closed it.
                    Toast.makeText(activity, "Save to album failed", Toast.LENGTH_SHORT).show()
                    outputStream?.close()
                }
            }

            else -> try {
                val share = "share.png"
                // Each share overwrites the same file in the cache directory.
                val targetFile = File(activity.getCacheDir(), share)
                val absolutePath = targetFile.absolutePath
                val fileOutputStream = FileOutputStream(targetFile)
                try {
                    activity.bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                    fileOutputStream.flush()
                    fileOutputStream.close()
                } catch (unused: Exception) {
                    fileOutputStream.close()
                }

                val shareIntent = Intent(Intent.ACTION_SEND)
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(
                    activity, activity.packageName + ".provider", File(absolutePath)
                )
                else Uri.fromFile(File(absolutePath))

                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.type = "image/*"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Use this app can create qrcode")
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.packageName)
                // Lets the receiving app read the content URI without needing storage permissions
                // of its own.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(shareIntent, "Share QrCode"))
                return
            } catch (e: Exception) {
                Toast.makeText(activity, "Share qrcode failed", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
