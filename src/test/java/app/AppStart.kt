package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elviria.cutegirls.ui.screens.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app with Robolectric as its host: the launcher activity through the launcher intent,
 * then prints the toolbar title and the visible grid's size and saves a screenshot.
 * Run it with: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val activity = launchMain().get()
        waitUntil { visibleGrid(activity)?.let { grid -> grid.childCount > 0 && covers(grid).all { it.drawable != null } } == true }
        val grid = visibleGrid(activity)!!
        println("Toolbar title: ${activity.binding.toolbar.title}")
        println("Skins in the visible grid: ${grid.adapter!!.itemCount}")
        val root = activity.window.decorView
        val screenshot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screenshot))
        val file = File("target/screenshot.png").absoluteFile
        file.outputStream().use { screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
        resetSingletons()
    }

    private fun covers(grid: RecyclerView) =
        (0 until grid.childCount).map { (grid.getChildAt(it) as ViewGroup).getChildAt(0) as ImageView }
}
