package app.landenor;

import android.content.SharedPreferences;

import adid.AdIdClient;

import com.fast.unlimited.easy.tool.QrApplication;

import continuation.Completion;

import core.UnitValue;

import coroutine.DebugInfo;
import coroutine.SuspendBlock;

import function.TwoArgFunction;

import results.ResultSupport;

import tasks.TaskScope;

@DebugInfo(c = "com.fast.unlimited.easy.tool.means.LinkUtils$initAdvertisingIdClient$1", f = "LinkUtils.kt", l = {}, m = "invokeSuspend")
public final class AdvertisingIdCoroutine extends SuspendBlock implements TwoArgFunction {

    public Object scope;

    public AdvertisingIdCoroutine(Completion<? super AdvertisingIdCoroutine> completion) {
        super(2, (Completion) completion);
    }

    @Override
    public final Completion<UnitValue> create(Object value, Completion<?> completion) {
        AdvertisingIdCoroutine coroutine = new AdvertisingIdCoroutine((Completion) completion);
        coroutine.scope = value;
        return (Completion<UnitValue>) (Completion) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultSupport.throwIfFailure(result);
        TaskScope scope = (TaskScope) this.scope;
        try {
            AdIdClient.Info info = AdIdClient.getInfo(QrApplication.getApplication());
            UserPrefs userPrefs = UserPrefs.INSTANCE;
            String id = info.id;
            // A null ID is stored as an empty string, which overwrites any earlier ID.
            if (id == null) {
                id = "";
            }
            SharedPreferences.Editor editor = UserPrefs.editor;
            editor.putString("tankard", id);
            editor.commit();
            // The limit-tracking flag maps to one of two fixed strings under its own key.
            String state = info.limitTracking ? "weston" : "ruffian";
            editor.putString("thruway", state);
            editor.commit();
        } catch (Throwable th) {
            // Any error, including from the ID lookup, is dropped. Both keys may keep earlier
            // values, or only the first may be updated.
            ResultSupport.failureOf(th);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        AdvertisingIdCoroutine coroutine = (AdvertisingIdCoroutine) (Object) create((TaskScope) scope, (Completion) completion);
        UnitValue result = UnitValue.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }
}
