package app.landenor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.fast.unlimited.easy.tool.ui.MainActivity;

import androidx.activity.result.contract.ActivityResultContract;

public final class PickImageContract extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object obj) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PICK");
        intent.setType("image/*");
        // Falls back to GET_CONTENT when no app handles PICK. If neither resolves, it shows a
        // toast and returns an intent for MainActivity, so the launch still has a target.
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            intent.setAction("android.intent.action.GET_CONTENT");
            if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                Toast.makeText(context, "Cannot select picture", Toast.LENGTH_SHORT).show();
                intent = new Intent(context, MainActivity.class);
            }
        }
        return intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // A cancel or a missing intent yields null.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        // getData may still be null if the result intent carries no URI.
        return intent.getData();
    }
}
