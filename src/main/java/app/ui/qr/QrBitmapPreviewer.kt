/*
 * Shows whatever bitmap activity.bitmap holds in the create screen's image view, clearing the view
 * when it is null.
 */
package app.ui.qr

import com.fast.unlimited.easy.tool.ui.CreateActivity

class QrBitmapPreviewer(
    private val activity: CreateActivity,
) {

    fun show() {
        activity.binding.imageView.setImageBitmap(activity.bitmap)
    }
}
