package callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.fast.unlimited.easy.tool.ui.MainActivity;
import com.fast.unlimited.easy.tool.ui.OpenActivity;
import com.fast.unlimited.easy.tool.ui.ScanActivity;

import java.io.InputStream;

import app.ads.AdmobShow;
import app.landenor.ActivityStack;
import app.landenor.LandeNorEvent;
import app.ui.model.ScannerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves two screens: the constructor fixes kind. Kind 0 observes the splash's flag:
 * the open ad shows, then on a cold start the home screen opens, and the splash finishes. Kind 1
 * takes the picture the scanner's picker returns and decodes it.
 */
public final class ActivityCallback implements Observer<Boolean>, ActivityResultCallback<Uri> {

    public final int kind;
    public final Object target;

    public ActivityCallback(OpenActivity openActivity) {
        this.kind = 0;
        this.target = openActivity;
    }

    public ActivityCallback(ScanActivity scanActivity) {
        this.kind = 1;
        this.target = scanActivity;
    }

    @Override
    public void onChanged(Boolean loaded) {
        final OpenActivity activity = (OpenActivity) this.target;
        new AdmobShow(activity, LandeNorEvent.FAST_QR_OPEN).show(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // On a return from the background the kept screens lie under the splash.
                if (ActivityStack.activityStack.size() <= 1) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                activity.finish();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * A cancelled pick gives null and does nothing; an unreadable picture counts as one without a
     * code.
     */
    @Override
    public void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        final ScanActivity activity = (ScanActivity) this.target;
        Bitmap bitmap = null;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
        }
        if (bitmap == null) {
            activity.onScanResult(null);
            return;
        }
        ScannerViewModel model = (ScannerViewModel) activity.viewModel.getValue();
        // The scanner answers on its own executor; the first code read goes to the screen on the
        // main thread.
        model.scanner.process(bitmap, values -> activity.runOnUiThread(
                () -> activity.onScanResult(values.isEmpty() ? null : values.get(0))));
    }
}
