/*
 * A hand-built Kotlin suspend lambda. invoke makes a fresh instance through create and runs its
 * invokeSuspend, a loop whose label field records where it resumes after each delay. start is read
 * when an instance is built, so each run from invoke counts from its own create.
 */
package app.ui.model;

import android.os.SystemClock;

import app.landenor.VpnState;

import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * The connection timer StatusViewModel starts on LINK_SUCCESS: while connected, it shows the time
 * since its start in speedText once a second, formatted by timeFormat. onLinkStateChanged cancels
 * it.
 */
public final class LinkTimer extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StatusViewModel model;
    /**
     * SystemClock.elapsedRealtime counts milliseconds since boot, including deep sleep, and does
     * not move when the wall clock is changed.
     */
    public long start = SystemClock.elapsedRealtime();
    public int label;

    public LinkTimer(StatusViewModel model, Continuation<? super LinkTimer> completion) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, (Continuation) completion);
        this.model = model;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LinkTimer) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LinkTimer(model, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // When delay really suspends it returns this marker, and returning it hands control back
        // until the delay resumes invokeSuspend with label 1.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        while (true) {
            // label 1: resumed after a one-second delay.
            if (label == 1) {
                // The elapsed span is passed as a Date, so 65000 ms becomes the instant 65 seconds
                // after the epoch; what is shown depends on timeFormat.
                model.speedText.setValue(model.timeFormat.format(new Date(SystemClock.elapsedRealtime() - start)));
            }
            // The first pass, label 0, only checks and waits, so the text first changes after one
            // second; the check also ends the loop once disconnected.
            if (!VpnState.isConnected()) {
                return Unit.INSTANCE;
            }
            label = 1;
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
        }
    }
}
