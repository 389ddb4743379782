/*
 * Keeps every created activity in ActivityStack and counts started activities to tell when the app
 * has gone to the background. When that count drops to zero, a delayed coroutine closes most
 * screens and sets reopenSplash. The next onActivityStarted consumes the flag to open
 * OpenActivity. Starting any activity before the delay ends cancels the pending job.
 * QrApplication.pickingImage skips this whole sequence while it is set.
 */
package app.landenor

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.fast.unlimited.easy.tool.QrApplication
import com.fast.unlimited.easy.tool.ui.ConnectVpnActivity
import com.fast.unlimited.easy.tool.ui.MainActivity
import com.fast.unlimited.easy.tool.ui.OpenActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivityCallback : Application.ActivityLifecycleCallbacks {
    /**
     * Started-but-not-stopped activities; zero means nothing of the app is visible.
     */
    var count = 0
    var reopenSplash = false
    /**
     * Pending background job, cancelled on every start so a quick return leaves screens untouched.
     */
    var stopJob: Job? = null
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.activityStack.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.activityStack.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        count++
        stopJob?.cancel()
        // The flag is set only by the background job, so OpenActivity is launched once, on the first
        // start after a cleanup.
        if (reopenSplash) {
            reopenSplash = false
          // OpenActivity is launched only when at least one tracked activity remains.
          if(  ActivityStack.activityStack.size>0)  activity.startActivity(
                Intent(
                    activity, OpenActivity::class.java
                )
            )
        }
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

        count--
        if (count == 0) {
            if (QrApplication.pickingImage) {
                return
            }
            stopJob?.cancel()
            // after 3s in background, close every screen except the main and VPN ones
            stopJob = GlobalScope.launch {
                delay(3000)
                // Iterates over a copy because entries are removed from ActivityStack inside the
                // loop.
                val temp = ArrayList(ActivityStack.activityStack)
                temp.forEach {
                    if (it is MainActivity || it is ConnectVpnActivity) {

                    } else {
                        it.finish()
                        ActivityStack.activityStack.remove(it)
                    }
                }

                reopenSplash = true
                // After 2s more (5s in total), showGuide is set when VpnState.level is 1; a start
                // in between cancels this step.
                delay(2000)

                if (VpnState.level == 1) {
                    QrApplication.showGuide = true
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }


}
