package app.ui.qr

import android.view.View
import com.fast.unlimited.easy.tool.QrApplication
import com.fast.unlimited.easy.tool.ui.ScanActivity
import com.uuzuche.lib_zxing.activity.CodeUtils

/**
 * One listener class serves the scan screen's three buttons. The mode picks the action: 0 goes
 * back, 1 picks a picture to scan, and any other value switches the flash.
 */
class ScanClickListener(
    @JvmField val activity: ScanActivity,
    @JvmField val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.onBackPressed()

            1 -> {
                // The background cleanup leaves the scanner alone while the picker is in front;
                // ScanActivity.onResume clears the flag.
                QrApplication.pickingImage = true
                activity.pickImageLauncher.launch(null)
            }

            else -> {
                activity.flashOn = !activity.flashOn
                CodeUtils.isLightEnable(activity.flashOn)
                activity.updateFlashIcon()
            }
        }
    }
}
