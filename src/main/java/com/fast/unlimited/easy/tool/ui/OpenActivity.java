/*
 * Launch screen that starts the app's startup work and shows a progress bar. initViews marks the
 * splash as started and loading in QrApplication, fires SessionUploadCoroutine on GlobalScope,
 * resets the daily counters in UserPrefs when the stored day differs, and asks AdsLoader to cache
 * ads. A 10-second animator drives the bar while OpenLoadTask runs in the FlagViewModel scope, and
 * ActivityCallback observes the model's boolState.
 */
package com.fast.unlimited.easy.tool.ui;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.ads.AdsLoader;

import androidx.viewbinding.ViewBinding;

import callbacks.ActivityCallback;

import com.fast.unlimited.easy.tool.QrApplication;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.landenor.SessionUploadCoroutine;
import app.landenor.UserPrefs;

import kotlinx.coroutines.GlobalScope;

import databinding.ActivityOpenBinding;

import kotlin.jvm.functions.Function1;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelKt;

import app.ui.qr.BaseToolActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import app.ui.model.FlagViewModel;
import app.ui.model.OpenLoadTask;
import app.ui.model.ProgressListenerAdapter;

import androidx.viewbinding.ViewBindings;

public final class OpenActivity extends BaseToolActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created on the first getValue; the store comes from this activity, so the same FlagViewModel
     * survives configuration changes, and the factory is the activity default.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FlagViewModel.class),
            new OpenViewModelStoreProvider(this), new OpenFactoryProvider(this));

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(com.fast.unlimited.easy.tool.R.layout.activity_open, null, false);
        LinearProgressIndicator linearProgress = (LinearProgressIndicator) ViewBindings.findChildViewById(view,
                com.fast.unlimited.easy.tool.R.id.linear_progress);
        if (linearProgress == null) {
            String resourceName = view.getResources().getResourceName(
                    com.fast.unlimited.easy.tool.R.id.linear_progress);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ActivityOpenBinding((ConstraintLayout) view, linearProgress);
    }

    /**
     * Empty and without a call to super, so the back key does nothing while this screen is shown.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void initViews() {
        FlagViewModel model = (FlagViewModel) viewModel.getValue();
        Function1 onProgress = new Function1() {
            @Override
            public Object invoke(Object o) {
                // The animator delivers an Integer from 0 to 100, used directly as the bar's
                // progress.
                int pct = ((Number) o).intValue();
                ((ActivityOpenBinding) getBinding()).linearProgress.setProgress(pct);
                return Unit.INSTANCE;
            }
        };

        QrApplication.splashStarted = true;
        QrApplication.splashLoading = true;
        // GlobalScope ties the upload to no lifecycle, so it keeps running after this activity
        // finishes.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionUploadCoroutine(null));

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        UserPrefs prefs = UserPrefs.INSTANCE;
        // A missing key yields the empty default, and a null result is treated as empty too, so
        // the first ever launch never matches today and always resets the counters.
        String saved = UserPrefs.prefs.getString("recordTime", "");
        // Daily counters start over on the first launch of a new day.
        if (!Intrinsics.areEqual(saved != null ? saved : "", today)) {
            SharedPreferences.Editor editor = UserPrefs.editor;
            editor.putString("recordTime", today);
            // commit writes synchronously, so the new day is stored before the counters are
            // zeroed.
            editor.commit();
            prefs.setRecordShow(0);
            prefs.setRecordClick(0);
        }

        AdsLoader.INSTANCE.cacheAds();

        ValueAnimator anim = ValueAnimator.ofInt(0, 100);
        // 0 to 100 over 10000 ms is about one percent every 100 ms; the bar follows the animator's
        // clock, not the progress of OpenLoadTask.
        anim.setDuration(10000L);
        anim.addUpdateListener(new ProgressListenerAdapter(onProgress));
        anim.start();

        // Launched in the view model's scope, so it is cancelled only when FlagViewModel is
        // cleared; observing with this activity as owner delivers boolState changes only while it
        // is at least started.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenLoadTask(model, null));
        ((FlagViewModel) viewModel.getValue()).boolState.observe(this, new ActivityCallback(this));
    }
}
