package app.landenor;

import android.content.SharedPreferences;

import continuation.Completion;

import core.UnitValue;

import coroutine.DebugInfo;
import coroutine.SuspendBlock;

import function.TwoArgFunction;

import http.HttpBody;
import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;

import httpcall.HttpCall;

import org.json.JSONObject;

import results.ResultSupport;

import tasks.TaskScope;

@DebugInfo(c = "com.fast.unlimited.easy.tool.means.LinkUtils$getIpConfig$1", f = "LinkUtils.kt", l = {}, m = "invokeSuspend")
public final class IpConfigFetchCoroutine extends SuspendBlock implements TwoArgFunction {

    public Object scope;

    public IpConfigFetchCoroutine(Completion<? super IpConfigFetchCoroutine> completion) {
        super(2, (Completion) completion);
    }

    @Override
    public final Completion<UnitValue> create(Object value, Completion<?> completion) {
        IpConfigFetchCoroutine coroutine = new IpConfigFetchCoroutine((Completion) completion);
        coroutine.scope = value;
        return (Completion<UnitValue>) (Completion) coroutine;
    }

    // Stores the public IP and country code reported by the lookup service.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultSupport.throwIfFailure(result);
        TaskScope scope = (TaskScope) this.scope;
        try {
            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.url("https://api.myip.com/");
            builder.method("GET", null);
            HttpRequest request = builder.build();
            HttpClient client = new HttpClient();
            // This is a blocking request on whatever thread runs the block; nothing here suspends.
            HttpResponse response = new HttpCall(client, request, false).execute();
            HttpBody body = response.body;
            String json;
            // A missing body or null text becomes an empty string, which the length check below
            // rejects.
            if (body == null || (json = body.readString()) == null) {
                json = "";
            }
            int code = response.code;
            // Only an exact 200 with a non-empty body is parsed; code == 200 already implies the
            // range test.
            if (200 <= code && code < 300 && code == 200 && json.length() > 0) {
                try {
                    JSONObject object = new JSONObject(json);
                    UserPrefs userPrefs = UserPrefs.INSTANCE;
                    // optString falls back to an empty string for an absent key, so a partial
                    // reply stores blanks.
                    String optString = object.optString("ip", "");
                    SharedPreferences.Editor editor = UserPrefs.editor;
                    editor.putString("networkIp", optString);
                    // Each value commits on its own, so a throw between the two commits leaves a
                    // new IP next to the old country code.
                    editor.commit();
                    String optString2 = object.optString("cc", "");
                    editor.putString("networkArea", optString2);
                    editor.commit();
                } catch (Throwable th) {
                    // Parse and storage errors are wrapped and dropped, and the block still
                    // returns the unit value.
                    ResultSupport.failureOf(th);
                }
            }
        } catch (Throwable th2) {
            ResultSupport.failureOf(th2);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        IpConfigFetchCoroutine coroutine = (IpConfigFetchCoroutine) (Object) create((TaskScope) scope, (Completion) completion);
        UnitValue result = UnitValue.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }
}
