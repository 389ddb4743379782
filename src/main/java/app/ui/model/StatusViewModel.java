/*
 * Holds connection state for the UI. onLinkStateChanged stores each status and publishes it
 * through linkState. On success it resets speedText to "00:00:00" and restarts a LinkTimer
 * coroutine; on failure it cancels that timer and resets the text. Other statuses only update the
 * stored and published value. formatSizeSpan turns a byte count into per-second rate text with the
 * number drawn larger.
 */
package app.ui.model;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.Formatter;
import android.text.style.AbsoluteSizeSpan;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.fast.unlimited.easy.tool.R;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import app.landenor.LinkStatus;
import app.landenor.VpnState;
import app.model.LinkServerBean;

public final class StatusViewModel extends ViewModel {
    public final MutableLiveData<LinkStatus> linkState = new MutableLiveData<>();
    public MutableLiveData<String> speedText = new MutableLiveData<>();
    public LinkStatus linkStatus;
    public Job linkJob;
    /**
     * Starts from VpnState.currentServer(), read once when the ViewModel is constructed.
     */
    public MutableLiveData<LinkServerBean> storageInfo = new MutableLiveData<>(VpnState.currentServer());

    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public StatusViewModel() {
        linkStatus = LinkStatus.LINK_FAILED;
        // With GMT, a millisecond count formats as elapsed time free of the device's offset, so
        // 3661000 becomes 01:01:01.
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }
    public final void onLinkStateChanged(LinkStatus linkStatus) {
        this.linkStatus = linkStatus;
        linkState.setValue(linkStatus);
        if (linkStatus == LinkStatus.LINK_SUCCESS) {
            // Cancelling the previous job before launching keeps a single timer running. Because
            // it is launched in viewModelScope, the new job is also cancelled when the ViewModel
            // is cleared.
            if (linkJob != null) {
                linkJob.cancel(null);
            }
            this.speedText.setValue("00:00:00");
            this.linkJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LinkTimer(this, null));
        } else if (linkStatus == LinkStatus.LINK_FAILED) {
            if (linkJob != null) {
                linkJob.cancel(null);
            }
            this.speedText.setValue("00:00:00");
        }
    }

    public final SpannableString formatSizeSpan(Context context, long bytes) {
        String sizeString = Formatter.formatFileSize(context, bytes);
        // "1.5 MB" splits into "1.5" and "MB", giving "1.5 MB/s". Text without a space keeps an
        // empty suffix, so "12B" becomes "12B /s".
        List parts = StringsKt.split(sizeString, new String[]{" "}, false, 0);
        Object obj = parts.get(0);
        Object sizeSuffix = parts.size() > 1 ? parts.get(1) : "";
        SpannableString spannableString = new SpannableString((String) obj + ' ' + ((String) sizeSuffix) + "/s");
        // Only the number gets the larger size.
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.size_size)), 0, ((String) obj).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
