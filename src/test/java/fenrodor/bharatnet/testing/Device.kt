/*
 * Test helpers for the older version's screens: what the device gives them (network, permissions, location on, GPS
 * fixes, the camera's photo in the media store), a wall-clock wait that runs the main looper, and the user's taps on
 * list rows and dialog buttons.
 */
package fenrodor.bharatnet.testing

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import fenrodor.bharatnet.panchayatDept.room_database.AmaGharaDatabase
import fenrodor.bharatnet.panchayatDept.room_database.database.AttendanceDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

object Device {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The network up (Wi-Fi with internet: the older version looks at the transport, the current one at the
     * capability) or down, as ConnectivityManager reports it.
     */
    fun online(on: Boolean) {
        // Turning the network off sets capabilities with neither the Wi-Fi transport nor internet.
        // Both are added when on, so a check on either one agrees.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Online, the app's permissions granted, location on, the media store the camera writes to. */
    fun ready() {
        online(true)
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        // Registers the provider under MediaStore's authority, so the screens' media store inserts
        // and queries reach MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    /** Runs the main looper (network answers, Rx and LiveData results arrive there) until [value] gives non-null. */
    fun <T> await(what: String, value: () -> T?): T {
        // A wall-clock limit of 20 seconds: network answers come on other threads. The 20 ms sleep
        // lets them run between looper runs.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        // The last toast usually says why the screen stopped.
        throw AssertionError("timed out waiting for $what (last toast: ${ShadowToast.getTextOfLatestToast()})")
    }

    /** Runs the main looper until [done] holds. */
    fun until(what: String = "condition", done: () -> Boolean) {
        // takeIf turns false into null, so await keeps waiting until done() is true.
        await(what) { done().takeIf { it } }
    }

    /** The next screen [from] starts, once it has started one. */
    fun next(from: Activity): Intent = await("a screen started by ${from.javaClass.simpleName}") { shadowOf(from).nextStartedActivity }

    /** Item [position] of a list once it holds [count] items (or more than [position]), scrolled into view. */
    fun row(list: RecyclerView, position: Int, count: Int? = null): View {
        // With count, waits for exactly that many items. Without it, waits for more than position
        // (position 2 needs at least 3).
        await("${count ?: (position + 1)} rows") { list.adapter?.itemCount?.takeIf { if (count == null) it > position else it == count } }
        list.scrollToPosition(position)
        return await("row $position") {
            // The list is measured and laid out again with its own size on every try, so the
            // scroll takes effect and the row gets a bound ViewHolder.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            list.findViewHolderForAdapterPosition(position)?.itemView
        }
    }

    /** Taps the positive button of the dialog on screen: the MaterialDialog library's or a plain alert's. */
    fun confirm() {
        val dialog = ShadowDialog.getLatestDialog()
        // Tries the MaterialDialog button first, then an AppCompat alert, then a framework alert.
        // The last cast throws if the dialog is none of these.
        val button = dialog.findViewById<View>(dev.shreyaspatil.MaterialDialog.R.id.button_positive)
            ?: (dialog as? androidx.appcompat.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?: (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        button.performClick()
        // Runs what the click posted, so the dialog's action has happened on return.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A fix handed to the screen's location callback, as the fused provider hands it. */
    fun fix(callback: LocationCallback, latitude: Double, longitude: Double, accuracy: Float) {
        val location = Location("fused").apply {
            this.latitude = latitude
            this.longitude = longitude
            this.accuracy = accuracy
            time = System.currentTimeMillis()
        }
        callback.onLocationResult(LocationResult.create(listOf(location)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The camera: answers the capture intent [activity] started with a JPEG written to its EXTRA_OUTPUT, RESULT_OK. */
    fun takePhoto(activity: Activity) {
        // first() throws if the screen started no capture intent. The sequence takes
        // started-for-result intents off their queue and drops any that are not captures.
        val request = cameraRequests(activity).first()
        // The typed getParcelableExtra needs API 33 or later.
        val output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // A 320×240 single-colour bitmap, saved as a JPEG at quality 90.
        val photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(150, 90, 60)) }
        app.contentResolver.openOutputStream(output)!!.use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Result data is null, as with a camera given EXTRA_OUTPUT: the screen must read the photo
        // from the file behind its own output Uri.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        // The capture intent also sits in the plain started-activity queue. Taking it off keeps a
        // later next() or nextStartedActivity from returning the camera.
        shadowOf(activity).nextStartedActivity
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The camera intents [activity] has started for a result and nobody has answered yet. */
    fun cameraRequests(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivityForResult }
        .filter { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }

    /** A private field of an object the screen keeps to itself (its location helper, its callback). */
    @Suppress("UNCHECKED_CAST")
    fun <T> field(owner: Any, name: String): T {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            // declaredFields lists only a class's own fields, so superclasses are searched in turn
            // and the most derived match wins.
            type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(owner) as T }
            type = type.superclass
        }
        throw NoSuchFieldException(name)
    }

    /**
     * Reopens the older version's Room singletons on this test's app files: they outlive a test, while the app's
     * files are new in every test (and AndroidX's shared view model factory may still hold an earlier test's app).
     */
    fun freshDatabases() {
        // Each singleton is closed before it is nulled, so the old database is released.
        // getInstance then builds a new one on this test's files.
        for ((type, name) in listOf(AmaGharaDatabase::class.java to "databaseInstance", AttendanceDatabase::class.java to "instance")) {
            val singleton = type.getDeclaredField(name).apply { isAccessible = true }
            (singleton.get(null) as? androidx.room.RoomDatabase)?.close()
            singleton.set(null, null)
        }
        AmaGharaDatabase.getInstance(app)
        AttendanceDatabase.getInstance(app)
    }

    /** The device's media store as the capture screens use it: a new image row, its DATA path, the stream that writes its file. */
    class MediaStoreProvider : ContentProvider() {
        private val files = HashMap<Uri, File>()

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Row ids and file names count inserts from 1: the first insert gives id 1 and
            // IMG_1.jpg.
            val row = ContentUris.withAppendedId(uri, files.size + 1L)
            val file = File(context!!.getExternalFilesDir(null), "IMG_${files.size + 1}.jpg")
            files[row] = file
            // What openOutputStream gives for the row (a file descriptor would need JDK internals here).
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { FileOutputStream(file) }
            return row
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { files[uri]?.let { addRow(arrayOf(it.path)) } }

        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Rows are never updated or deleted here; both report 0 rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }
}
