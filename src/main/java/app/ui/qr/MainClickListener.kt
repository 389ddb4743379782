package app.ui.qr

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.fast.unlimited.easy.tool.ui.ConnectVpnActivity
import com.fast.unlimited.easy.tool.ui.MainActivity
import com.fast.unlimited.easy.tool.ui.SetActivity

/**
 * One listener class serves the home screen's four buttons. The mode picks the action: 0 scans, 1
 * creates, 2 opens the settings and any other value the connect screen.
 */
class MainClickListener(
    @JvmField val activity: MainActivity,
    @JvmField val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Without the camera permission it is asked for first; MainActivity's
                // onRequestPermissionsResult opens the scanner once it is granted.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    activity.launchFeature(0)
                } else {
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
                }
            }

            1 -> activity.launchFeature(1)

            2 -> activity.startActivity(Intent(activity, SetActivity::class.java))

            else -> activity.startActivity(Intent(activity, ConnectVpnActivity::class.java))
        }
    }

    companion object {
        const val REQUEST_CAMERA = 1
    }
}
