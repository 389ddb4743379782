package app.ui.qr

import android.app.SearchManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.fast.unlimited.easy.tool.ui.ResultActivity
import databinding.ActivityResultBinding

/**
 * One listener class serves the result screen's four buttons. The mode picks the action: 0 goes
 * back, 1 copies the text, 2 shares it, and any other value searches the web for it.
 */
class ResultClickListener(
    @JvmField val activity: ResultActivity,
    @JvmField val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val text = (activity.binding as ActivityResultBinding).tvContent.text.toString()
        when (mode) {
            0 -> activity.onBackPressed()

            1 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("content", text))
                Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show()
            }

            2 -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                activity.startActivity(Intent.createChooser(shareIntent, "Share"))
            }

            else -> activity.startActivity(Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, text))
        }
    }
}
