/*
 * Dialog button handler that dismisses the dialog and then finishes the activity it was built
 * with.
 */
package app.landenor;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {

    public final Activity mContext;

    public FinishActivityClickListener(Activity activity) {
        this.mContext = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.mContext;
        // Dismissing first keeps the dialog from outliving the activity that is finishing.
        dialogInterface.dismiss();
        activity.finish();
    }
}
