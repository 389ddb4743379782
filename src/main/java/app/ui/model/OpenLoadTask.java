package app.ui.model;

import app.ads.AdsLoader;
import app.landenor.LandeNorEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The splash's load task: waits until the open ad is cached (or its loading ended without one),
 * then sets the view model's flag, which the splash observes.
 */
public final class OpenLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The splash shows for at least this long before the cache is first checked.
     */
    public static final long WAIT_TIME = 1000L;

    public final FlagViewModel model;

    public OpenLoadTask(FlagViewModel model, Continuation<? super OpenLoadTask> completion) {
        super(2, (Continuation) completion);
        this.model = model;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The new instance runs to the end at once, because the body has no suspension point.
        OpenLoadTask task = (OpenLoadTask) (Object) create(scope, (Continuation) completion);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The callback runs on the main thread, so the value is set there.
        AdsLoader.INSTANCE.adCacheCheck(LandeNorEvent.FAST_QR_OPEN, WAIT_TIME, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                model.boolState.setValue(true);
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OpenLoadTask(model, (Continuation) completion);
    }
}
