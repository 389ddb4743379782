package app.landenor;

import continuation.Completion;

import core.UnitValue;

import coroutine.DebugInfo;
import coroutine.SuspendBlock;

import function.TwoArgFunction;

import org.json.JSONException;
import org.json.JSONObject;

import results.ResultSupport;

import tasks.TaskScope;

@DebugInfo(c = "com.fast.unlimited.easy.tool.means.HttpUpload$loadSession$1", f = "HttpUpload.kt", l = {}, m = "invokeSuspend")
public final class SessionUploadCoroutine extends SuspendBlock implements TwoArgFunction {
    @Override
    public Object invoke(Object scope, Object completion) {
        // The new instance runs to the end at once, because the body has no suspension point.
        SessionUploadCoroutine sessionUploadCoroutine = (SessionUploadCoroutine) (Object) create((TaskScope) scope, (Completion) completion);
        UnitValue unitValue = UnitValue.INSTANCE;
        sessionUploadCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultSupport.throwIfFailure(obj);
            HttpUpload httpUpload = HttpUpload.INSTANCE;
            JSONObject object = httpUpload.buildDeviceInfo();
            // This is the same key that LandeNorLogger.reportEvent fills with the event name.
            object.put("highball", "vigorous");
            UnitValue unitValue = UnitValue.INSTANCE;
            httpUpload.postJson(object, LogEventCallback.INSTANCE, LogEventFailureCallback.INSTANCE);
            return unitValue;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public SessionUploadCoroutine(Completion<? super SessionUploadCoroutine> completion) {
        super(2, (Completion) completion);
    }

    @Override
    public final Completion<UnitValue> create(Object obj, Completion<?> completion) {
        return (Completion<UnitValue>) (Completion) new SessionUploadCoroutine((Completion) completion);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
