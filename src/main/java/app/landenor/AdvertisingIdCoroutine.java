/*
 * Coroutine body that reads the device's advertising ID and limit-tracking flag through AdIdClient
 * and stores both with the shared UserPrefs editor. invoke builds a fresh instance through create
 * and runs it at once. Errors from the lookup or the writes are swallowed, and the body still
 * returns Unit.
 */
package app.landenor;

import android.content.SharedPreferences;

import adid.AdIdClient;

import com.fast.unlimited.easy.tool.QrApplication;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.fast.unlimited.easy.tool.means.LinkUtils$initAdvertisingIdClient$1", f = "LinkUtils.kt", l = {}, m = "invokeSuspend")
public final class AdvertisingIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Set by create from its first argument. The body never reads it.
    public Object scope;

    public AdvertisingIdCoroutine(Continuation<? super AdvertisingIdCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        AdvertisingIdCoroutine coroutine = new AdvertisingIdCoroutine((Continuation) completion);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // Uses the application context from QrApplication for the lookup.
            AdIdClient.Info info = AdIdClient.getInfo(QrApplication.getApplication());
            String id = info.id;
            // A null ID is stored as an empty string, so the saved value is never null.
            if (id == null) {
                id = "";
            }
            SharedPreferences.Editor editor = UserPrefs.editor;
            editor.putString("tankard", id);
            // Each value is committed on its own, so if the flag write fails the ID is still
            // persisted.
            editor.commit();
            // The flag is saved as one of two fixed strings, not as a boolean. true maps to
            // "weston".
            String state = info.limitTracking ? "weston" : "ruffian";
            editor.putString("thruway", state);
            editor.commit();
        } catch (Throwable th) {
            // Errors end here without being rethrown. Whatever was committed before the failure
            // stays.
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        AdvertisingIdCoroutine coroutine = (AdvertisingIdCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }
}
