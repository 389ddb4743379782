package com.fast.unlimited.easy.tool.ui;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.ads.AdsLoader;

import binding.LayoutBinding;

import callbacks.ActivityCallback;

import com.fast.unlimited.easy.tool.QrApplication;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.landenor.SessionUploadCoroutine;
import app.landenor.UserPrefs;

import coroutines.AppScope;

import databinding.ActivityOpenBinding;

import functions.Func1;

import java.text.SimpleDateFormat;
import java.util.Date;

import lang.LazyValue;
import lang.NoValue;

import runtime.ClassRefs;

import scopes.ScopeProvider;

import app.ui.qr.BaseToolActivity;

import tasks.Launcher;

import util.Checks;

import app.ui.model.FlagViewModel;
import app.ui.model.OpenLoadTask;
import app.ui.model.ProgressListenerAdapter;

import views.ViewBinder;

/**
 * Splash screen. It ignores back, animates progress from 0 to 100, and starts session upload, ad
 * preload and the view model's load task.
 */
public final class OpenActivity extends BaseToolActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Resolved on first getValue using this activity's store and default factory, so it must not
     * be read before the activity is attached.
     */
    public final LazyValue viewModel = new ViewModelLazy<>(ClassRefs.classOf(FlagViewModel.class),
            new OpenViewModelStoreProvider(this), new OpenFactoryProvider(this));

    @Override
    public LayoutBinding inflateBinding() {
        View view = getLayoutInflater().inflate(com.fast.unlimited.easy.tool.R.layout.activity_open, null, false);
        LinearProgressIndicator linearProgress = (LinearProgressIndicator) ViewBinder.findChildViewById(view,
                com.fast.unlimited.easy.tool.R.id.linear_progress);
        if (linearProgress == null) {
            String resourceName = view.getResources().getResourceName(
                    com.fast.unlimited.easy.tool.R.id.linear_progress);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ActivityOpenBinding((ConstraintLayout) view, linearProgress);
    }

    /**
     * The empty body swallows back presses, so the splash cannot be dismissed by the user.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void initViews() {
        FlagViewModel model = (FlagViewModel) viewModel.getValue();
        Func1 onProgress = new Func1() {
            @Override
            public Object invoke(Object o) {
                int pct = ((Number) o).intValue();
                ((ActivityOpenBinding) getBinding()).linearProgress.setProgress(pct);
                return NoValue.INSTANCE;
            }
        };

        // Both flags are set before the upload and preload work starts.
        QrApplication.splashStarted = true;
        QrApplication.splashLoading = true;
        Launcher.launch(AppScope.INSTANCE, null, 0, new SessionUploadCoroutine(null), 3, null);

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        UserPrefs prefs = UserPrefs.INSTANCE;
        // A missing key reads as "", so the first ever launch always resets the counters.
        String saved = UserPrefs.preferences.getString("recordTime", "");
        // Daily counters start over on the first launch of a new day.
        if (!Checks.areEqual(saved != null ? saved : "", today)) {
            SharedPreferences.Editor editor = UserPrefs.editor;
            editor.putString("recordTime", today);
            // commit writes synchronously, so the new date is stored before the counters are
            // zeroed.
            editor.commit();
            prefs.setRecordShow(0);
            prefs.setRecordClick(0);
        }

        AdsLoader.INSTANCE.preloadAll();

        // 100 steps over 10000 ms is roughly one percent every 100 ms.
        ValueAnimator anim = ValueAnimator.ofInt(0, 100);
        anim.setDuration(10000L);
        anim.addUpdateListener(new ProgressListenerAdapter(onProgress));
        anim.start();

        Launcher.launch(ScopeProvider.scopeOf(model), null, 0, new OpenLoadTask(model, null), 3, null);
        ((FlagViewModel) viewModel.getValue()).boolState.d(this, new ActivityCallback(this));
    }
}
