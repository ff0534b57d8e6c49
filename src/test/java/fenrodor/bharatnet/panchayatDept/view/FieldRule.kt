package fenrodor.bharatnet.panchayatDept.view

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.room.RoomDatabase
import fenrodor.bharatnet.panchayatDept.room_database.database.EconomicSurveyDatabase
import fenrodor.bharatnet.panchayatDept.room_database.database.IncentiveDatabase
import fenrodor.bharatnet.panchayatDept.room_database.database.OldHouseDatabase
import fenrodor.bharatnet.panchayatDept.view.application_module.Officer
import fenrodor.bharatnet.testing.Device
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.imageio.ImageIO

/**
 * What the older version's house-photo modules find on a field officer's phone: the seed officer 9437000001 logged
 * in ("MyPrefs" as OfficialLoginActivity leaves them: a panchayat-level TO), the network up, MediaStore's image table
 * for the camera, and module databases opened afresh (their static instances outlive a test, its files do not).
 */
class FieldRule : ExternalResource() {
    private val app = RuntimeEnvironment.getApplication()

    override fun before() {
        // Closed before as well as after: a static instance left by an earlier test would still
        // point at deleted files.
        closeDatabases()
        Officer.loggedIn()
        Device.online(true)
        // Inserts into MediaStore's image table reach MediaStoreImages through this authority.
        Robolectric.buildContentProvider(MediaStoreImages::class.java).create(MediaStore.AUTHORITY)
    }

    override fun after() = closeDatabases()

    private fun closeDatabases() {
        for (type in listOf(IncentiveDatabase::class.java, EconomicSurveyDatabase::class.java, OldHouseDatabase::class.java)) {
            // The static field each database class keeps its instance in; read and set with a null
            // receiver.
            val field = type.getDeclaredField("instance").apply { isAccessible = true }
            (field.get(null) as RoomDatabase?)?.close()
            // Nulled so the next getInstance builds a database over this test's files.
            field.set(null, null)
        }
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // Runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** A fix at the given place, then [button] opens the camera and the photo is taken. */
    fun photo(activity: AppCompatActivity, button: Int, latitude: Double = 20.2961, longitude: Double = 85.8245) {
        // The fix comes first, so the screen has a location, 6.5 m accurate, when the camera
        // button is pressed.
        ModuleScreens.fix(activity, latitude, longitude, 6.5f)
        click(activity, button)
        takePhoto(activity)
    }

    /** Picks the first real entry of each spinner in turn, once the previous pick has filled it. */
    fun pickFirst(activity: Activity, vararg spinners: Int) {
        for (id in spinners) {
            val spinner = activity.findViewById<Spinner>(id)
            // Entry 0 is not a real choice, so a spinner is ready only with more than one entry.
            Device.until("choices of ${activity.resources.getResourceEntryName(id)}") { (spinner.adapter?.count ?: 0) > 1 }
            spinner.setSelection(1, false) // as a touch does: the listener hears of it after layout
        }
        // Runs the listener of the last pick.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The camera app: writes a photo to the EXTRA_OUTPUT of the capture intent the screen started, and returns RESULT_OK. */
    fun takePhoto(activity: Activity) {
        // Takes the started request off the queue; a screen that started nothing fails here.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        // A filled rectangle on black, so the photo is not a blank frame.
        val photo = BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB).apply { createGraphics().fillRect(40, 30, 200, 150) }
        activity.contentResolver.openOutputStream(started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { ImageIO.write(photo, "jpg", it) }
        // The result carries no data: the screen has to read the photo from the EXTRA_OUTPUT it
        // chose.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** MediaStore's image table as the camera and the app see it: each inserted row is a file, its path in `_data`. */
    class MediaStoreImages : ContentProvider() {
        private fun file(uri: Uri) = File(context!!.cacheDir, "IMG_${uri.lastPathSegment}.jpg")

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Rows are numbered by the IMG_ files already in the cache directory: the first insert
            // gives …/1 and IMG_1.jpg, the next …/2.
            val row = Uri.withAppendedPath(uri, (context!!.cacheDir.list()!!.count { it.startsWith("IMG_") } + 1).toString())
            file(row).createNewFile()
            // With these registered, openOutputStream and openInputStream on the row's uri write
            // and read its file.
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { FileOutputStream(file(row)) }
            shadowOf(context!!.contentResolver).registerInputStreamSupplier(row) { FileInputStream(file(row)) }
            return row
        }

        /**
         * Any uri, projection or selection gives one row holding that uri's file path in _data.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(file(uri).path)) }

        override fun getType(uri: Uri): String = "image/jpeg"
        /**
         * Nothing is ever updated or deleted; both report zero rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }
}
