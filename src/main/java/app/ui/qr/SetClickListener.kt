package app.ui.qr

import android.content.Intent
import android.net.Uri
import android.view.View
import com.fast.unlimited.easy.tool.R
import com.fast.unlimited.easy.tool.ui.SetActivity

/**
 * One listener class serves the settings screen's five buttons. The mode picks the action: 0 goes
 * back, 1 mails the contact address, 2 opens the privacy page, 3 opens the store page, and any
 * other value shares the store link.
 */
class SetClickListener(
    @JvmField val activity: SetActivity,
    @JvmField val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val storeLink = activity.storeLink.value as String
        when (mode) {
            0 -> activity.onBackPressed()

            1 -> activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.contact_email))))

            2 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_url))))

            3 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)))

            else -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, storeLink)
                activity.startActivity(Intent.createChooser(shareIntent, "Share"))
            }
        }
    }
}
