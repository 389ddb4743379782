/*
 * Coroutine body that uploads one ad record. It writes twelve values, captured at construction,
 * into the device-info JSON from HttpUpload, split across two nested objects, and posts it. create
 * copies the captured values into a fresh instance bound to the new continuation. invoke runs that
 * copy's invokeSuspend at once with Unit, and the body has no suspension points, so the work runs
 * on whatever thread calls invoke. The upload itself goes to HttpUpload.postJson with callbacks
 * that do nothing.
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

@DebugMetadata(c = "com.fast.unlimited.easy.tool.means.HttpUpload$loadAd$1", f = "HttpUpload.kt", l = {}, m = "invokeSuspend")
public final class AdUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured arguments, assigned once in the constructor. Ten of them go under "wire" and the
    // two IP strings go under "immodest".
    public final String $clickIp;
    public final long $clickShow;
    public final String $finish;
    public final String $guest;
    public final String $home;
    public final String $hub;
    public final String $invite;
    public final String $mike;
    public final String $open;
    public final String $paris;
    public final String $showIp;
    public final String $tail;

    // Builds a fresh instance through create and runs its body straight away. The value handed
    // back is always Unit, whatever the body produced.
    @Override
    public Object invoke(Object scope, Object completion) {
        AdUploadCoroutine coroutine = (AdUploadCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failed incoming result is rethrown here, before any JSON is built.
            ResultKt.throwOnFailure(result);
            HttpUpload httpUpload = HttpUpload.INSTANCE;
            JSONObject object = httpUpload.buildDeviceInfo();
            long clickShow = this.$clickShow;
            String open = this.$open;
            String invite = this.$invite;
            String guest = this.$guest;
            String finish = this.$finish;
            String mike = this.$mike;
            String paris = this.$paris;
            String home = this.$home;
            String hub = this.$hub;
            String tail = this.$tail;
            String showIp = this.$showIp;
            String clickIp = this.$clickIp;
            // Holds the ten ad fields. clickShow goes in as a long and the rest as strings. With
            // org.json, putting a null value leaves that key absent instead of storing null.
            JSONObject object2 = new JSONObject();
            object2.put("chomsky", clickShow);
            object2.put("accost", open);
            object2.put("oboist", invite);
            object2.put("quadric", guest);
            object2.put("lateran", finish);
            object2.put("erasmus", mike);
            object2.put("brew", paris);
            object2.put("huston", home);
            object2.put("danube", hub);
            object2.put("bell", tail);
            Unit unitValue = Unit.INSTANCE;
            object.put("wire", object2);
            JSONObject object3 = new JSONObject();
            // The two IP strings get their own nested object, kept apart from the ten ad fields.
            object3.put("landenor_req_ip", showIp);
            object3.put("landenor_imp_ip", clickIp);
            object.put("immodest", object3);
            // Passes the finished payload with callbacks that ignore both outcomes, so nothing
            // here learns whether the post succeeded.
            httpUpload.postJson(object, LogEventCallback.INSTANCE, LogEventFailureCallback.INSTANCE);
            return unitValue;
        } catch (JSONException e) {
            // The JSONException escapes unchecked and unwrapped. Nothing has been posted by then,
            // because every put comes before postJson.
            throw sneakyThrow(e);
        }
    }

    // Parameter order matters: j becomes clickShow, and str to str11 become open, invite, guest,
    // finish, mike, paris, home, hub, tail, showIp and clickIp. Arity 2 matches Function2.
    public AdUploadCoroutine(long j, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, Continuation<? super AdUploadCoroutine> completion) {
        super(2, (Continuation) completion);
        this.$clickShow = j;
        this.$open = str;
        this.$invite = str2;
        this.$guest = str3;
        this.$finish = str4;
        this.$mike = str5;
        this.$paris = str6;
        this.$home = str7;
        this.$hub = str8;
        this.$tail = str9;
        this.$showIp = str10;
        this.$clickIp = str11;
    }

    // Ignores obj and passes the captured values in the constructor's order. Any reordering of the
    // constructor must be mirrored here.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AdUploadCoroutine(this.$clickShow, this.$open, this.$invite, this.$guest, this.$finish, this.$mike, this.$paris, this.$home, this.$hub, this.$tail, this.$showIp, this.$clickIp, (Continuation) completion);
    }

    // Casts to the inferred type parameter so a checked exception can be thrown without a throws
    // clause. It never returns normally.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
