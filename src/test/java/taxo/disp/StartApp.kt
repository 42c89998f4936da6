/*
 * StartApp starts StatFunctionsServer and sets the string it returns as the stat.functions.url
 * system property before any activity is built. It then finds the launcher activity's class by
 * reflection from the launch intent and runs it through setup with that intent. After idling the
 * main looper, it walks the decor view for texts and draws the same view into a bitmap that it
 * writes as a PNG. The server is stopped last.
 */
package taxo.disp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import statfunctions.StatFunctionsServer
import java.io.File

/**
 * The start command of the README (not a test: `mvn test -Dtest=StartApp ...`). Starts the app in its host,
 * Robolectric, through the manifest's launcher activity, prints the texts of the first screen and saves a
 * picture of it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        System.setProperty("stat.functions.url", StatFunctionsServer.start(0))
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<android.app.Activity>
        val activity = Robolectric.buildActivity(activityClass, Intent(launch)).setup().get()
        // Runs the posted main-thread work first, so the texts and the picture show the settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        println("Started ${activityClass.name} in ${context.javaClass.name}. The screen shows:")
        screenTexts(root).forEach { println("  $it") }

        // The bitmap takes the size the decor view got from setup. Native graphics mode lets the
        // draw produce real pixels.
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File("target/start-screen.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
        StatFunctionsServer.stop()
    }

    /** The texts of the visible views, Compose texts included, in layout order. */
    private fun screenTexts(view: View): List<String> {
        // Anything not VISIBLE, invisible or gone, drops its whole subtree.
        if (view.visibility != View.VISIBLE) return emptyList()
        // A Compose host yields the texts of its semantics tree, unmerged, instead of its child
        // views.
        if (view is ViewRootForTest) return composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        // Blank texts are dropped, so an empty TextView adds nothing.
        if (view is TextView) return listOf(view.text.toString()).filter { it.isNotBlank() }
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
    }

    /**
     * A node's own Text values come before those of its children, in depth-first order.
     */
    private fun composeTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { composeTexts(it) }
}
