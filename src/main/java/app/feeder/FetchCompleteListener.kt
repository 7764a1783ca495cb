/*
 * Logs under the FIREBASE_LOG tag whether a Boolean task succeeded, including its result on
 * success; the companion object exposes one shared listener instance.
 */
package app.feeder

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class FetchCompleteListener : OnCompleteListener<Boolean>{

    companion object {
        val instance = FetchCompleteListener()
    }

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            val updated = task.result
            Log.d("FIREBASE_LOG", "Config params updated: $updated")
        } else {
            Log.d("FIREBASE_LOG", "Fetch failed")
        }
    }
}
