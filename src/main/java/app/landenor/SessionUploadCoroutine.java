/*
 * Coroutine body that posts one fixed event. It takes the device-info JSON from HttpUpload, sets
 * its highball key to a constant and sends it through postJson with the two do-nothing callbacks.
 * invoke builds a fresh instance through create and runs the body at once. No state is captured,
 * so every run sends the same kind of payload.
 */
package app.landenor;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.fast.unlimited.easy.tool.means.HttpUpload$loadSession$1", f = "HttpUpload.kt", l = {}, m = "invokeSuspend")
public final class SessionUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object scope, Object completion) {
        SessionUploadCoroutine sessionUploadCoroutine = (SessionUploadCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        sessionUploadCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failed incoming result is rethrown before anything is sent.
            ResultKt.throwOnFailure(obj);
            HttpUpload httpUpload = HttpUpload.INSTANCE;
            JSONObject object = httpUpload.buildDeviceInfo();
            // This is the same key that LandeNorLogger.reportEvent fills with the event name.
            object.put("highball", "vigorous");
            Unit unitValue = Unit.INSTANCE;
            httpUpload.postJson(object, LogEventCallback.INSTANCE, LogEventFailureCallback.INSTANCE);
            return unitValue;
        } catch (JSONException e) {
            // The JSONException escapes unchecked and unwrapped. Nothing has been posted at that
            // point.
            throw sneakyThrow(e);
        }
    }

    public SessionUploadCoroutine(Continuation<? super SessionUploadCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // obj is ignored; a run needs only the new continuation.
        return (Continuation<Unit>) (Continuation) new SessionUploadCoroutine((Continuation) completion);
    }

    // Casts to the inferred type parameter so a checked exception can be thrown without a throws
    // clause. It never returns normally.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
