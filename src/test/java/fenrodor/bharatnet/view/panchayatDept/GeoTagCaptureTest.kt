package fenrodor.bharatnet.view.panchayatDept

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineHouseLevel
import fenrodor.bharatnet.testing.Session
import fenrodor.bharatnet.testing.StandInServerRule
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import javax.imageio.ImageIO

/** The capture screens: GPS fix, camera photo and house level, then an upload to the stand-in or a draft. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class GeoTagCaptureTest {

    @get:Rule
    val server = StandInServerRule()

    private val filter = Base64.encodeToString(
        """{"districtId":1,"blockId":1,"gpId":1,"villageId":1,"finName":"2023-2024","fyId":2,"schemeId":1,"schemeCode":"Biju Pucca Ghar Yojana","page":1}"""
            .toByteArray(), Base64.NO_WRAP
    )

    /** The fused location provider's answer, delivered to the callback the screen registered with it. */
    private fun deliverFix(screen: Activity, latitude: Double, longitude: Double) {
        val capture = screen.javaClass.declaredFields.first { it.type == GeoTagCapture::class.java }
            .apply { isAccessible = true }.get(screen)
        val callback = capture.javaClass.declaredFields.first { LocationCallback::class.java.isAssignableFrom(it.type) }
            .apply { isAccessible = true }.get(capture) as LocationCallback
        val fix = Location("fused").apply { this.latitude = latitude; this.longitude = longitude; accuracy = 6.5f }
        callback.onLocationResult(LocationResult.create(listOf(fix)))
    }

    /**
     * The camera app: writes a JPEG to the file the intent's content URI names (provider_paths: "images" = the app's
     * external files) and returns RESULT_OK.
     */
    private fun takePhoto(screen: Activity, button: Int) {
        screen.findViewById<View>(button)!!.findViewById<View>(R.id.llCaptureImgBtn)!!.performClick()
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        ImageIO.write(BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", File(screen.getExternalFilesDir(null), output.path!!.removePrefix("/images/")))
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
    }

    private fun pickStatus(screen: Activity, name: String) {
        val spinner = screen.findViewById<Spinner>(R.id.spnStatus)!!
        val position = Session.waitFor("the house levels") {
            (0 until (spinner.adapter?.count ?: 0)).firstOrNull { spinner.adapter.getItem(it).toString() == name }
        }
        spinner.setSelection(position)
    }

    private fun beneficiary(bnfId: Long): JSONObject = JSONArray(StandInServerRule.data("beneficiaries")).let { all ->
        (0 until all.length()).map { all.getJSONObject(it) }.first { it.getLong("bnfId") == bnfId }
    }

    /** The house levels the hub cached for the module. */
    private fun cacheLevels(vararg levels: Pair<Long, String>) =
        AppAamagharaAplication.database!!.OfflineHouseLevelDao().insertAll(levels.map { (id, name) ->
            OfflineHouseLevel().apply { houseLevelId = id; houseLevelName = name }
        })

    private fun today(pattern: String) = SimpleDateFormat(pattern).format(Date())

    @Test
    fun incompleteHouseUploadShowsCaptureInList() {
        Session.signIn("9437000001", "TAG", 101, "IN_COMPLETE")
        cacheLevels(1L to "Not Started", 4L to "Foundation Laying", 5L to "Plinth")
        val listScreen = Robolectric.buildActivity(IncentiveBeneficiaryListActivity::class.java, Intent().putExtra("filterData", filter)).setup()
        val rv = listScreen.get().binding.rvCommonList
        Session.waitFor("the list") { rv.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.ivCamera)!!.performClick()
        val captureIntent = shadowOf(listScreen.get()).nextStartedActivity
        listScreen.pause().stop()

        val screen = Robolectric.buildActivity(IncompleteCaptureImageActivity::class.java, captureIntent).setup().get()
        deliverFix(screen, 20.2961, 85.8245)
        assertEquals("20.2961", screen.findViewById<TextView>(R.id.tvLatitude)!!.text.toString())
        takePhoto(screen, R.id.incompleteCaptureLayout)
        pickStatus(screen, "Plinth")
        screen.findViewById<View>(R.id.tvSubmit)!!.performClick()
        Session.waitFor("the upload") { screen.isFinishing }

        val record = beneficiary(2001)
        assertEquals(5, record.getInt("houseLevelId"))
        assertEquals("20.2961", record.getString("latitude"))
        assertEquals("101", record.getString("capturedBy"))
        assertTrue(record.getString("photo").startsWith("/9j/"))
        listScreen.restart().resume()
        Session.waitFor("the captured row") {
            rv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvHouseStatus)?.text?.toString() == "Plinth"
        }
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("BASANTI SETHI", row.findViewById<TextView>(R.id.tvName)!!.text.toString())
        assertEquals(today("dd-MM-yyyy"), row.findViewById<TextView>(R.id.tvCapturedate)!!.text.toString())
    }
}
