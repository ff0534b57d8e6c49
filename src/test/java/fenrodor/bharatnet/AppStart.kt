package fenrodor.bharatnet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import fenrodor.bharatnet.testing.Device
import fenrodor.bharatnet.testing.StandInServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): starts the stand-in back end, launches the launcher activity of the merged manifest
 * (or the activity named by -Dstart.activity) under Robolectric with the permissions granted and the network up, and
 * follows the screens it opens, writing a PNG of each to target/screens/. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        Device.online(true)

        // Limiting the query to this package keeps other apps' launchers out.
        var intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
            ?: app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name
        intent.setClassName(app.packageName, name)
        val dir = File(System.getProperty("screens.dir") ?: "target/screens").apply { mkdirs() }
        // Follows at most four screens, the first included.
        for (step in 1..4) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Let the screen's calls to the stand-in answer through the main looper.
            val deadline = System.currentTimeMillis() + 5_000
            var next: Intent? = null
            while (next == null && System.currentTimeMillis() < deadline) {
                // idle() runs the main-looper tasks already queued. The sleep gives background
                // calls time to post their answers.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
                next = shadowOf(activity).nextStartedActivity
            }
            val decor = activity.window.decorView
            // setup() has laid out the decor view. The qualifiers give 360 x 640 dp at xhdpi (2x),
            // that is 720 x 1280 px.
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val png = File(dir, "$step-${cls.simpleName}.png")
            FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen: $png")
            // Stops when nothing was started in time, or when the started intent names no
            // component, such as an implicit camera intent.
            intent = next?.takeIf { it.component != null } ?: break
        }
    }
}
