package app.feeder

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.pm.PackageInfoCompat
import app.assets.AssetLoader
import app.data.puzzle.PreferenceDelegate
import app.sound.SfxLoader
import app.sound.SoundManager
import app.user.UserManager
import com.belnodex.searchword.data.local.Database
import com.belnodex.searchword.data.model.Puzzle
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Feeder(
    private val appContext: Context,
    private val sharedPreferences: SharedPreferences,
    private val db: Database,
    private val assetLoader: AssetLoader,
    private val userManager: UserManager,
    private val soundManager: SoundManager
){

    /**
     * Milliseconds to wait after loading finishes, before onFinish is called.
     */
    val delayTime: Long = 2000

    fun startFeeding(onFinish: () -> Unit) {
        GlobalScope.launch {
            try {
                checkVersionAndFillLocalDataBase()
                SfxLoader(soundManager).load()
                userManager.initialize()
                // onFinish runs after every step above succeeds and the delay passes. If any step
                // throws, the exception is printed and onFinish is called at once.
                delay(delayTime)
            } catch (e: Exception){
                e.printStackTrace()
            }
            onFinish()
        }
    }

    // Refills the local database from the bundled puzzles only when the installed app version is newer than the stored one.
    private suspend fun checkVersionAndFillLocalDataBase() {
        withContext(Dispatchers.IO) {
            var prefAppVersion by PreferenceDelegate(sharedPreferences, "_appVersion", 0L)

            val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            val packageVersion = PackageInfoCompat.getLongVersionCode(packageInfo)

            // The stored version defaults to 0, so a fresh install refills. A reinstall or
            // downgrade to an equal or lower version code skips the refill.
            if (prefAppVersion >= packageVersion) return@withContext

            val json = assetLoader.openPuzzlesFile()
            val puzzles = Gson().fromJson(json, Array<Puzzle>::class.java)

            db.puzzleStore().insertPuzzles(*puzzles)

            // Written only after the insert returns, so a failed parse or insert leaves the old
            // version and the refill is retried on the next launch.
            prefAppVersion = packageVersion
        }
    }
}
