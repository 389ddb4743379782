/*
 * Builds a JSON description of the device, locale, network and install referrer and posts it to a
 * collector endpoint with OkHttp. loadInstall is the entry point: it returns early once the
 * isInstall preference is set. Otherwise it assembles the payload on a coroutine from
 * buildDeviceInfo plus referrer fields and hands it to postJson. UploadCallback then either
 * records success in UserPrefs or triggers a retry. The Android ID is cached in UserPrefs, so
 * later payloads reuse the stored value.
 */
package app.landenor

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import com.android.installreferrer.api.ReferrerDetails
import com.fast.unlimited.easy.tool.QrApplication
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object HttpUpload {


    /**
     * Computed once on first use; if WebSettings throws, the value stays an empty string.
     */
    private val userAgent: String by lazy {
        var ua = ""
        try {
            ua = WebSettings.getDefaultUserAgent(QrApplication.getApplication())
        } catch (e: Exception) {
        }
        ua;
    }

    fun getAndroidId(): String {
        val savedId = "${UserPrefs.prefs.getString("androidId", "")}"
        // A previously saved ID is returned as is, keeping the value stable across calls and
        // launches.
        if (savedId.length > 0) return savedId
        var androidId: String =
            Settings.Secure.getString(
                QrApplication.getApplication().contentResolver,
                Settings.Secure.ANDROID_ID
            )
        // An empty ID, or one equal to this fixed value, is replaced by a random UUID, which is
        // stored below so it is not generated again.
        if (androidId.isEmpty() || androidId.equals("9774d56d682e549c")) {
            androidId = UUID.randomUUID().toString()
        }
        UserPrefs.editor.putString("androidId", androidId).commit()
        return androidId;
    }

    /**
     * TelephonyManager's operator code, MCC followed by MNC, or empty when none is available.
     */
    fun getNetworkOperator() =
        (QrApplication.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperator


    /**
     * Returns one object holding three nested objects under holly, bangor and throaty.
     * getAndroidId is called twice but yields the same value because of the cache.
     */
    fun buildDeviceInfo(): JSONObject {
        val user = JSONObject();
        val device = JSONObject();
        device.put("magruder", System.currentTimeMillis())
        device.put("fettle", Build.MODEL)
        device.put("duodenum", getAndroidId())
        device.put("blizzard", Build.VERSION.RELEASE)
        device.put("redactor", Build.BRAND)
        user.put("holly", device);
        //apps
        val apps = JSONObject();
        apps.put("cobalt", "arrive")
        apps.put("quixotic", Locale.getDefault().country)
        apps.put("hand", getAndroidId())
        apps.put("tankard", "${UserPrefs.prefs.getString("tankard", "")}")
        apps.put("finish", "1.0.3")
        user.put("bangor", apps);

        val ttt = JSONObject();
        ttt.put("facto", UserPrefs.getNetworkIp())
        ttt.put("crease", getNetworkOperator())
        ttt.put("ideogram", Locale.getDefault().language + "_" + Locale.getDefault().country)
        // rawOffset is in milliseconds, and integer division by 3600000 gives whole hours
        // truncated toward zero. For example, 19800000 ms (+5:30) gives 5, and daylight saving is
        // not included.
        ttt.put("valet", TimeZone.getDefault().rawOffset / 3600000)
        // A fresh random UUID on each call, so this field differs between payloads.
        ttt.put("omelet", UUID.randomUUID())
        ttt.put("diploma", Build.VERSION.SDK_INT)
        ttt.put("hanson", Build.MANUFACTURER)
        ttt.put("threaten", "com.fast.unlimited.easy.tool")
        user.put("throaty", ttt);
        return user

    }


    /**
     * Sends the JSON as the request body and repeats operator, OS release, manufacturer and a
     * timestamp as URL-encoded query parameters. enqueue makes the call asynchronous, so this
     * returns at once and the callbacks run later on OkHttp's thread.
     */
    fun postJson(
        jsonObject: JSONObject, onSuccess: () -> Unit, onFailure: () -> Unit
    ) {
        val jsonObj = jsonObject.toString()


        val url = "https://collector.example/enigma/strain/flutter/ascii" +
                    "?crease=" + URLEncoder.encode(getNetworkOperator(), "UTF-8") +
                "&blizzard=" + URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8") +
                "&hanson=" + URLEncoder.encode(Build.MANUFACTURER, "UTF-8") +
                "&magruder=" + System.currentTimeMillis()

        UserPrefs.logLine("HttpUploadLog", url + "   \n" + jsonObj)

        val request =
            Request.Builder()
                .url(url)
                .post(jsonObj.toRequestBody(
                    "application/json".toMediaType()
                ))
                .addHeader("hanson", Build.MANUFACTURER.replace(":", "")).build()

        OkHttpClient().newCall(request).enqueue(UploadCallback(onFailure, onSuccess))
    }

    fun loadInstall(details: ReferrerDetails) {
        if (UserPrefs.prefs.getBoolean("isInstall", false)) return
        // runCatching covers only the launch call; exceptions thrown inside the coroutine are not
        // caught by it.
        runCatching {
            GlobalScope.launch {
                val packageInfo = QrApplication.getApplication().packageManager.getPackageInfo(
                    QrApplication.getApplication().packageName, 0
                )

                val obj = buildDeviceInfo();
                val decorum = JSONObject()
                decorum.put("jolla", "build/" + Build.ID)
                decorum.put("hey", details.installReferrer)

                decorum.put("manama", details.installVersion)
                decorum.put("pharmacy", userAgent)
                decorum.put("thruway", "${UserPrefs.prefs.getString("thruway", "ruffian")}")
                decorum.put("parkish", details.referrerClickTimestampSeconds)
                decorum.put("jogging", details.installBeginTimestampSeconds)
                decorum.put(
                    "become", details.referrerClickTimestampServerSeconds
                )
                decorum.put(
                    "gerhardt", details.installBeginTimestampServerSeconds
                )
                decorum.put("qualm", packageInfo.firstInstallTime)
                decorum.put("slavic", packageInfo.lastUpdateTime)
                obj.put("decorum", decorum)
                postJson(
                    obj, {
                        // Once this is stored, every later loadInstall call returns at the first
                        // check.
                        UserPrefs.editor.putBoolean("isInstall", true).commit()
                    }, {
                        // retry after 2s
                        GlobalScope.launch {
                            delay(2000)
                            // Retries with the same details and repeats for as long as
                            // IOExceptions keep occurring.
                            loadInstall(details)
                        }
                    })
            }


        }
    }

    /**
     * onSuccess runs only for HTTP 200. Any other status calls neither callback, so isInstall
     * stays unset and no retry is scheduled.
     */
    class UploadCallback( val onFailure: () -> Unit, val onSuccess: () -> Unit):
        Callback {

            override fun onResponse(call: Call, response: Response) {
                // Reading the body with string() consumes it, so the body cannot be read again
                // after this log line.
                UserPrefs.logLine("HttpUploadLog", "success:  ${response.code}  ${response.body?.string()}")
                if (response.code == 200) {
                        onSuccess.invoke()
                    }
            }

            override fun onFailure(call: Call, e: IOException) {
                UserPrefs.logLine("HttpUploadLog", "error:" + e.message)
                onFailure.invoke()
            }
        }

}
