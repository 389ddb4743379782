/*
 * Decides, 200 ms after run is called, whether to steer the user towards the VPN screen. It does
 * nothing if the activity is stopped or the VPN is already connected. Otherwise users in group A
 * see a guide dialog when their priority and referrer qualify, and users in group B are sent
 * straight to ConnectVpnActivity. Any other group gets nothing.
 */
package app.ui.qr

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fast.unlimited.easy.tool.QrApplication
import com.fast.unlimited.easy.tool.R
import com.fast.unlimited.easy.tool.ui.ConnectVpnActivity
import app.landenor.BackKeyListener
import app.landenor.ConnectVpnClickListener
import app.landenor.LandeNorLogger
import app.landenor.MultiClickListener
import app.landenor.UserPrefs
import app.landenor.VpnState
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.delay

class GuideDialogCoroutine(
    private val activity: BaseToolActivity<out ViewBinding>,
) {

    suspend fun run() {
        delay(200)
        if (!activity.isStopped) {
            // Both flags are cleared before the connection check, so they end up false even when
            // no dialog is shown.
            QrApplication.showGuide = false
            QrApplication.crashReportingEnabled = false
            if (VpnState.isConnected()) {
                return
            }

            val group = VpnState.group
            if (group == "A") {
                // Priority 1 always qualifies and priority 2 qualifies only with an ad referrer.
                // Priority 3 qualifies only when the stored referrer content starts with one of
                // two prefixes, compared ignoring case, and other priorities never do.
                var flag = VpnState.priority == 1 || (VpnState.priority == 2 && VpnState.isAdReferrer())
                if (VpnState.priority == 3) {
                    val value = UserPrefs.getReferrerContent()
                    if (value.startsWith("fb4a", true) || value.startsWith("facebook", true)) {
                        flag = true
                    }
                }
                if (flag) {
                    // Reported before the dialog is built, so it is sent even if a required view
                    // is missing below.
                    LandeNorLogger.reportEvent("fast_my_qr_showpop")
                    val root = activity.layoutInflater.inflate(R.layout.dialog_guide, null, false) as ConstraintLayout
                    val view = root.findViewById<AppCompatTextView>(R.id.skip)
                    val view2 = root.findViewById<AppCompatTextView>(R.id.tv_open)
                    if (view == null) throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.skip)}")
                    if (view2 == null) throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_open)}")
                    val create = AlertDialog.Builder(activity).setView(root).create()
                    // Touches outside do not dismiss the dialog, and key handling is left to
                    // BackKeyListener.
                    create.setCanceledOnTouchOutside(false)
                    create.setOnKeyListener(BackKeyListener.INSTANCE)
                    // A transparent window background leaves only the inflated layout's own
                    // background visible.
                    create.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    view.setOnClickListener(MultiClickListener(create))
                    view2.setOnClickListener(ConnectVpnClickListener(create, activity))
                    create.show()
                    val window = create.window
                    if (window != null) {
                        val attributes = window.attributes
                        // Applied after show() so the guide_width dimension, truncated to whole
                        // pixels, replaces the width the window got on showing.
                        attributes.width = activity.resources.getDimension(R.dimen.guide_width).toInt()
                        window.attributes = attributes
                    }

                } else {
                    return
                }
            } else if (group == "B") {
                // Group B opens the VPN screen with isAuto set, without any priority or referrer
                // check.
                activity.startActivity(Intent(activity, ConnectVpnActivity::class.java).putExtra("isAuto", true))
            }
        }
    }
}
