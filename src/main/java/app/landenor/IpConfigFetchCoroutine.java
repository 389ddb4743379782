/*
 * Coroutine body that makes one blocking GET request to a public IP lookup service and parses the
 * JSON reply. It stores the reply's ip and cc fields in UserPrefs as networkIp and networkArea.
 * invoke creates a fresh instance and runs it at once, so the network call blocks the thread that
 * calls invoke. Network, parsing and storage errors are all caught and dropped.
 */
package app.landenor;

import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;


import org.json.JSONObject;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.fast.unlimited.easy.tool.means.LinkUtils$getIpConfig$1", f = "LinkUtils.kt", l = {}, m = "invokeSuspend")
public final class IpConfigFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Set by create from its first argument. The body never reads it.
    public Object scope;

    public IpConfigFetchCoroutine(Continuation<? super IpConfigFetchCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        IpConfigFetchCoroutine coroutine = new IpConfigFetchCoroutine((Continuation) completion);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    // Stores the public IP and country code reported by the lookup service.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            Request.Builder builder = new Request.Builder();
            builder.url("https://api.myip.com/");
            // A GET carries no request body, so null is passed.
            builder.method("GET", null);
            Request request = builder.build();
            // A new client is built on every run, so no connection pool is shared between runs.
            OkHttpClient client = new OkHttpClient();
            // execute blocks until the response arrives or the call fails.
            Response response = client.newCall(request).execute();
            ResponseBody body = response.body();
            String json;
            // string() reads the whole body. A missing body leaves json empty, which fails the
            // length check below, so nothing is stored.
            if (body == null || (json = body.string()) == null) {
                json = "";
            }
            int code = response.code();
            // Only an exact 200 with a non-empty body is parsed. A 204 or any other status skips
            // storage.
            if (200 <= code && code < 300 && code == 200 && json.length() > 0) {
                try {
                    JSONObject object = new JSONObject(json);
                    // Missing keys fall back to empty strings, so a reply without ip overwrites
                    // networkIp with "".
                    String optString = object.optString("ip", "");
                    SharedPreferences.Editor editor = UserPrefs.editor;
                    editor.putString("networkIp", optString);
                    editor.commit();
                    String optString2 = object.optString("cc", "");
                    editor.putString("networkArea", optString2);
                    editor.commit();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
        } catch (Throwable th2) {
            // Any failure from the request itself, such as no network or a timeout, ends here and
            // is dropped.
            ResultKt.createFailure(th2);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        IpConfigFetchCoroutine coroutine = (IpConfigFetchCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }
}
