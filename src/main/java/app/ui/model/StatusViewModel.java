package app.ui.model;

import android.content.Context;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.text.style.AbsoluteSizeSpan;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.t_2;

import com.fast.unlimited.easy.tool.R;

import dc.n_2;

import ec.g1_2;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import app.landenor.LinkStatus;
import app.landenor.VpnState;
import app.model.LinkServerBean;

public final class StatusViewModel extends c0_2 {
    public final t_2<LinkStatus> linkState = new t_2<>();
    public t_2<String> speedText = new t_2<>();
    public LinkStatus linkStatus;
    public g1_2 linkJob;
    public t_2<LinkServerBean> storageInfo = new t_2<>(VpnState.currentServer());

    /**
     * GMT keeps a local offset out when a millisecond count is formatted, e.g. 3,661,000 gives
     * 01:01:01. HH wraps after 23.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public StatusViewModel() {
        linkStatus = LinkStatus.LINK_FAILED;
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }
    public final void onLinkStateChanged(LinkStatus linkStatus) {
        this.linkStatus = linkStatus;
        linkState.i(linkStatus);
        // Cancels any earlier job first so only one timer runs. Other statuses only update the
        // state.
        if (linkStatus == LinkStatus.LINK_SUCCESS) {
            if (linkJob != null) {
                linkJob.b(null);
            }
            this.speedText.i("00:00:00");
            this.linkJob = v.c_2.e(e.g_2.e(this), null, 0, new LinkTimer(this, null), 3, null);
        } else if (linkStatus == LinkStatus.LINK_FAILED) {
            if (linkJob != null) {
                linkJob.b(null);
            }
            this.speedText.i("00:00:00");
        }
    }

    public final SpannableString formatSizeSpan(Context context, long bytes) {
        String sizeString = Formatter.formatFileSize(context, bytes);
        // Example: "1.5 MB" splits into "1.5" and "MB" and gives "1.5 MB/s". With no space the
        // suffix is "".
        List parts = n_2.a0(sizeString, new String[]{" "}, false, 0, 6);
        Object obj = parts.get(0);
        Object sizeSuffix = parts.size() > 1 ? parts.get(1) : "";
        SpannableString spannableString = new SpannableString((String) obj + ' ' + ((String) sizeSuffix) + "/s");
        // Only the number gets the larger size. 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.size_size)), 0, ((String) obj).length(), 33);
        return spannableString;
    }

}
