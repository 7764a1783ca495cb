package com.belnodex.searchword

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a phone would, Robolectric being the phone (`mvn test -Dtest=PhoneRun`): the
 * manifest's launcher activity runs until the splash is done, then the screen it opens is printed
 * with the texts on it, and its window is written as a PNG (-Dpng=FILE, target/screen.png if not
 * given).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhoneRun : AppTest() {
    @Test
    fun run() {
        val screen = open<Activity>(startApp())
        val start = System.currentTimeMillis()
        loopUntil { System.currentTimeMillis() - start > 500 }
        println("Screen: ${screen.javaClass.name}")
        printTexts(screen.window.decorView)

        val window = screen.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val file = File(System.getProperty("png") ?: "target/screen.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG of the window (${window.width}x${window.height}): $file")
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) {
            val id = if (view.id == View.NO_ID) "" else " " + view.resources.getResourceEntryName(view.id)
            println("  ${view.javaClass.simpleName}$id: ${view.text}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
