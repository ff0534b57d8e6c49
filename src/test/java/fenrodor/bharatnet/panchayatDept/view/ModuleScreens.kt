package fenrodor.bharatnet.panchayatDept.view

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.repository.LocationRepository
import fenrodor.bharatnet.panchayatDept.room_database.database.CompletedDatabase
import fenrodor.bharatnet.panchayatDept.room_database.database.IncompleteDatabase
import fenrodor.bharatnet.panchayatDept.room_database.database.RecaptureDatabase
import fenrodor.bharatnet.panchayatDept.viewmodel.LocationViewModel
import fenrodor.bharatnet.testing.Device.until
import fenrodor.bharatnet.testing.StandInServerRule
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.FakeMediaProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlin.concurrent.thread

/**
 * What the older version's module screens find around them in these tests: the officer's preferences as
 * OfficialLoginActivity leaves them, the network, the GPS fix, the camera and MediaStore, and their dialogs.
 */
object ModuleScreens {
    val app get() = RuntimeEnvironment.getApplication()

    /** The Room singletons outlive a test while its files are wiped: empty their tables through the databases. */
    fun emptyDatabases() {
        // Room's clearAllTables refuses the main thread; join waits until all three databases are
        // empty.
        thread {
            IncompleteDatabase.getInstance(app).clearAllTables()
            CompletedDatabase.getInstance(app).clearAllTables()
            RecaptureDatabase.getInstance(app).clearAllTables()
        }.join()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun click(view: View) {
        view.performClick()
        idle()
    }

    fun select(spinner: Spinner, text: String) {
        val adapter = spinner.adapter
        // Throws when the text is not among the entries.
        val position = (0 until adapter.count).first { adapter.getItem(it).toString() == text }
        // Idled so the selection listener runs and the level below can fill.
        spinner.setSelection(position)
        idle()
    }

    /**
     * Picks a cascade of spinners top-down (each list appears once the level above is chosen). A picker whose lists
     * are Room LiveData may get a list again when an earlier write reaches its observers, which resets that level:
     * levels are picked again until all hold their values for a moment.
     */
    fun pick(activity: Activity, vararg levels: Pair<Int, String>) {
        // 0 while some level is off; otherwise the time when all levels first held their values.
        var stableSince = 0L
        until("picked ${levels.map { it.second }}") {
            val open = levels.firstOrNull { (id, text) -> activity.findViewById<Spinner>(id).selectedItem?.toString() != text }
            if (open == null) {
                if (stableSince == 0L) stableSince = System.currentTimeMillis()
                // Done once every level has held its value for more than 300 ms.
                return@until System.currentTimeMillis() - stableSince > 300
            }
            // A level was off, so the stable time starts again.
            stableSince = 0L
            val spinner = activity.findViewById<Spinner>(open.first)
            // Selects only when the list already offers the text; otherwise the next round looks
            // again.
            if ((0 until (spinner.adapter?.count ?: 0)).any { spinner.adapter.getItem(it).toString() == open.second }) select(spinner, open.second)
            false
        }
    }

    fun <T : View> RecyclerView.row(position: Int, id: Int): T {
        // Lays the list out at 1080 × 20000 px so rows get view holders; a row that was not laid
        // out gives null.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** The fused location provider's answer: a fix delivered to the screen's LocationCallback. */
    fun fix(activity: AppCompatActivity, latitude: Double, longitude: Double, accuracy: Float) {
        // The repository behind the screen's LocationViewModel; its private locationCallback is
        // called as the fused provider would call it.
        val repository: LocationRepository = ViewModelProvider(activity)[LocationViewModel::class.java].startLocationData()
        val field = LocationRepository::class.java.getDeclaredField("locationCallback").apply { isAccessible = true }
        val location = Location("fused").apply { this.latitude = latitude; this.longitude = longitude; this.accuracy = accuracy }
        (field.get(repository) as LocationCallback).onLocationResult(LocationResult.create(listOf(location)))
        idle()
    }

    /** The camera: writes a JPEG to the MediaStore item the capture intent's EXTRA_OUTPUT names and returns RESULT_OK. */
    fun takePhoto(activity: Activity) {
        // Skips requests that are not for the camera; fails when none are left.
        val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }
        val uri = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writes through the app's resolver, which reaches the media store registered for the
        // test.
        app.contentResolver.openOutputStream(uri)!!.use { it.write(jpeg()) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
    }

    /**
     * Robolectric's media store, but taking an image inserted as "image/jpg" with a ".jpg" name as a device's does (as
     * the name's type, image/jpeg); Robolectric's own refuses a type MimeTypeMap does not know. Registered for one test.
     */
    class DeviceMediaStore : ContentProvider() {
        private val media by lazy { Robolectric.buildContentProvider(FakeMediaProvider::class.java).create().get() }
        override fun onCreate() = true
        /**
         * Copies the values, so the caller's ContentValues is left as it was.
         */
        override fun insert(uri: Uri, values: ContentValues?) = media.insert(uri, ContentValues(values).apply {
            // Only this exact type is rewritten; any other type passes on unchanged.
            if (getAsString(MediaStore.MediaColumns.MIME_TYPE) == "image/jpg") put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        })
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            media.query(uri, projection, selection, args, order)
        override fun getType(uri: Uri) = media.getType(uri)
        override fun openFile(uri: Uri, mode: String) = media.openFile(uri, mode)
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = media.update(uri, values, selection, args)
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = media.delete(uri, selection, args)
    }

    /** Whether the screen asked for the camera since the last look. */
    fun cameraOpened(activity: Activity) =
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.any { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }

    fun jpeg(): ByteArray {
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        // Each pixel has red x·4, green y·5 (both under 256) and blue 0x40, so pixel (10, 2) is
        // 0x280A40.
        for (x in 0 until 64) for (y in 0 until 48) image.setRGB(x, y, (x * 4 shl 16) or (y * 5 shl 8) or 0x40)
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    /** Clicks a button (by id) in the dialog shown last. */
    fun dialogButton(id: Int) {
        // Fails if no dialog has been shown yet.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        click(dialog.findViewById(id))
    }

    /**
     * Takes the next started activity off the queue; null when none remain.
     */
    fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Types into the SearchView of the screen's search menu item. */
    fun search(activity: Activity, text: String) {
        // Clicking the menu item expands the SearchView, so the window's views now contain it.
        click(activity.findViewById(R.id.action_search))
        (activity.window.decorView as ViewGroup).all().filterIsInstance<SearchView>().first().setQuery(text, false)
        idle()
    }

    /** Rows of a query on a module's Room database, each column as text. */
    fun query(database: RoomDatabase, sql: String): List<List<String?>> =
        database.openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
        }

    /** The stand-in's record of a beneficiary as the calls left it. */
    fun record(regdNo: String): JSONObject {
        val all = JSONArray(StandInServerRule.data("beneficiaries"))
        return (0 until all.length()).map { all.getJSONObject(it) }.first { it.getString("regdNo") == regdNo }
    }

    /**
     * Depth-first, with each ViewGroup listed before its children.
     */
    fun ViewGroup.all(): Sequence<View> = sequenceOf<View>(this) + (0 until childCount).asSequence().flatMap {
        val child = getChildAt(it)
        if (child is ViewGroup) child.all() else sequenceOf(child)
    }
}
