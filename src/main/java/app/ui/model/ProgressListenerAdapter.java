package app.ui.model;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function1;

/**
 * Hands each animated value of the splash's progress animator to the given function.
 */
public final class ProgressListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final Function1 onProgress;

    public ProgressListenerAdapter(Function1 onProgress) {
        this.onProgress = onProgress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        onProgress.invoke(animation.getAnimatedValue());
    }
}
