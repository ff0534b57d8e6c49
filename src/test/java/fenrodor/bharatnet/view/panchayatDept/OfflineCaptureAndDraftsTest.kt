/*
 * Exercises offline work on beneficiaries kept in the Room database through OfflineDataDao. Tests
 * seed rows with stored() or draft() and sign in through loggedIn(). They then drive the offline
 * list, the offline capture screen and the drafts screen, with native graphics so that real JPEG
 * bytes are encoded and decoded. The capture test supplies the camera result and a GPS fix by
 * hand: takePhoto writes a file at the intent's output URI, and deliverFix calls the screen's
 * LocationCallback through reflection. Draft tests upload or delete and read the server side back
 * with beneficiaryOnServer, while Device.until polls until asynchronous work has landed.
 */
package fenrodor.bharatnet.view.panchayatDept

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.gson.JsonParser
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineData
import fenrodor.bharatnet.roomDatabase.entity.OfflineHouseLevel
import fenrodor.bharatnet.testing.Device
import fenrodor.bharatnet.testing.Session
import fenrodor.bharatnet.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Offline work on downloaded beneficiaries: the offline list, the offline capture that makes a draft, and the photo
 * drafts screen that views, uploads and deletes drafts. Real JPEGs need the native graphics.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfflineCaptureAndDraftsTest {

    /**
     * As a JUnit rule it is set up before and torn down after every test.
     */
    @get:Rule
    val server = StandInServerRule()

    /**
     * The Robolectric application supplies the context used for strings, file directories and
     * intents.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value, so every use asks AppAamagharaAplication.database for the DAO;
     * the !! fails a test at once if no database is open.
     */
    private val dao get() = AppAamagharaAplication.database!!.OfflineDataDao()
    /**
     * Drafts point geotagFilePath at this directory, while takePhoto writes under
     * getExternalFilesDir(null).
     */
    private val pictures get() = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!

    /**
     * Preferences as the login and the landing tile of [type] leave them: a TAG officer (9437000001, user id 101), or
     * for BEN_IN_COMPLETE the beneficiary [ben] (registration number, id).
     */
    private fun loggedIn(type: String, online: Boolean = true, ben: Pair<String, Long>? = null) {
        // Without ben this signs in as officer role TAG with user id 101. With ben it signs in as
        // role BEN using the pair's registration number and id. For example, "ODIC2005" to 2005
        // signs in as BEN with id 2005.
        Session.signIn(ben?.first ?: "9437000001", if (ben == null) "TAG" else "BEN", ben?.second ?: 101, type)
        // The refused-upload test passes false here to reach the screen's no-network branch.
        Device.online(online)
    }

    /**
     * A 64×48 bitmap filled with one colour and compressed at quality 90. The drafts test checks
     * that the full-image view's drawable is 64 wide, matching this width.
     */
    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(180, 120, 60)) }
            .compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /** A downloaded row (seed place: Khordha / Balianta / Bainchua / Bainchua, 2023-2024, BPGY). */
    private fun stored(benfId: Long, type: String, name: String, regdNo: String, villageId: Long = 1) = OfflineData(
        districtId = 1, districtName = "Khordha", blockId = 1, blockName = "Balianta", gpId = 1, gpName = "Bainchua",
        villageId = villageId, villageName = "Bainchua", fyYearId = 2, fyYearName = "2023-2024", schemeId = 1,
        schemeName = "BPGY", benfId = benfId, benfName = name, fatherHusbandName = "FATHER", benfRegdNo = regdNo,
        benfMobiledNo = "9861000000", offlineDatatype = type, id = benfId, status = "RECAPTURE_REQUIRED"
    )

    /** A downloaded row with a photo captured offline, as the capture screen leaves it. */
    private fun draft(benfId: Long, type: String, status: String = "") = stored(benfId, type, "BENEFICIARY $benfId", "OD$benfId").apply {
        // The photo is held in the row itself as Base64 text. Rows with non-empty imageData are
        // what the drafts screen lists and what getAllByTypeAndPhotoCaptured returns.
        imageData = Base64.encodeToString(jpeg(), Base64.DEFAULT)
        geotagFileName = "IMG_$benfId.jpg"
        // The draft's file name and path point into the app's pictures directory.
        geotagFilePath = pictures.path
        geotagLatitude = "20.2961"
        geotagLongitude = "85.8245"
        geotagAccuracy = "6.5"
        // The status is a house level id held as text: "9" for most drafts here, and "" for old
        // houses and re-captures in the per-type test.
        benfApplicationStatus = status
        capturedDate = "2024-06-01"
        // 101 matches the user id the officer sign-in uses.
        capturedBy = 101
    }

    /**
     * Parses the rule's "beneficiaries" data afresh on each call, so changes made by an upload can
     * be read back. first{} throws if no record has that bnfId.
     */
    private fun beneficiaryOnServer(bnfId: Long) = JsonParser.parseString(StandInServerRule.data("beneficiaries")).asJsonArray
        .map { it.asJsonObject }.first { it["bnfId"].asLong == bnfId }

    /**
     * Waits until a holder is bound at the position before returning its view; after a search or a
     * rebuild the row may not be laid out yet.
     */
    private fun RecyclerView.row(position: Int): View {
        Device.until("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The cast fails the test if the newest dialog is not an androidx AlertDialog.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun offlineListSearchesLocallyChangesTheMobileAndOpensTheCapture() {
        loggedIn("INCENTIVE")
        // Row 1012 is in village 2, so the village-1 filter below lists only the other three.
        dao.insertAll(listOf(
            stored(1001, "INCENTIVE", "SUKANTI BEHERA", "ODIN1001"), stored(1002, "INCENTIVE", "RABINDRA PRADHAN", "ODIN1002"),
            stored(1003, "INCENTIVE", "PRAMILA SETHI", "ODIN1003"), stored(1012, "INCENTIVE", "DHIRENDRA JENA", "ODIN1012", 2)
        ))
        // The offline list takes plain JSON under "filter", not the Base64 "filterData" of the
        // online list, and passes it to the capture screen unchanged.
        val filter = """{"selectedDistrictId":1,"selectedBlockId":1,"selectedGPId":1,"selectedVillageId":1,"selectedSchemeId":1,"selectedFinYrId":2}"""
        val list = Robolectric.buildActivity(OfflineIncentiveBeneficiaryListActivity::class.java,
            Intent(app, OfflineIncentiveBeneficiaryListActivity::class.java).putExtra("filter", filter)).setup().get()
        val rv = list.binding.rvCommonList
        assertEquals(app.getString(R.string.incentive_beneficiary_list), list.binding.tvTitle.text.toString())
        assertEquals(3, rv.adapter!!.itemCount)

        // Search by the start of a name or of a registration number.
        val search = list.findViewById<SearchView>(R.id.searchName)!!
        // A lower-case start of a name matches the upper-case stored name.
        search.setQuery("pram", false)
        Device.until("the name search") { rv.adapter!!.itemCount == 1 }
        assertEquals("PRAMILA SETHI", rv.row(0).findViewById<TextView>(R.id.tvName)!!.text.toString())
        search.setQuery("ODIN1002", false)
        Device.until("the number search") { rv.adapter!!.itemCount == 1 && rv.row(0).findViewById<TextView>(R.id.tvName)!!.text == "RABINDRA PRADHAN" }

        // A new mobile number needs 10 digits and is kept in the row only.
        rv.row(0).findViewById<View>(R.id.ivEditMob)!!.performClick()
        // Five digits are refused with the same toast the online screen uses.
        latestAlert().findViewById<EditText>(R.id.etMobNo)!!.setText("94370")
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please Enter a Valid Mobile No!", ShadowToast.getTextOfLatestToast())
        rv.row(0).findViewById<View>(R.id.ivEditMob)!!.performClick()
        latestAlert().findViewById<EditText>(R.id.etMobNo)!!.setText("9437012345")
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The new number is written to local row 1002 only; the server still holds that
        // beneficiary's original number.
        assertEquals(app.getString(R.string.mobile_no_changed_msg), ShadowToast.getTextOfLatestToast())
        assertEquals("9437012345", dao.getBenefOfflineDataByBenefId(1002)!!.benfMobiledNo)
        assertEquals("9861001002", beneficiaryOnServer(1002)["mobileNo"].asString)

        // After the change the list shows all three stored rows again, so row 0 is beneficiary
        // 1001.
        val rebuilt = list.binding.rvCommonList
        Device.until("the rebuilt list") { rebuilt.adapter!!.itemCount == 3 }
        rebuilt.row(0).findViewById<View>(R.id.ivCamera)!!.performClick()
        val capture = shadowOf(list).nextStartedActivity
        assertEquals(OfflineIncompleteCaptureImageActivity::class.java.name, capture.component!!.className)
        assertEquals(1001L, capture.getLongExtra("bnfId", 0))
        assertEquals(filter, capture.getStringExtra("filter"))
    }

    /** Gives the screen a GPS fix the way the fused location provider does: through its LocationCallback. */
    private fun deliverFix(screen: Activity, latitude: Double, longitude: Double, accuracy: Float) {
        // Reflection takes the first field of type GeoTagCapture on the activity, then the first
        // LocationCallback-typed field inside it. If either class held a second such field, the
        // first match would be the one used.
        val capture = screen.javaClass.declaredFields.first { it.type == GeoTagCapture::class.java }
            .apply { isAccessible = true }.get(screen)
        val callback = GeoTagCapture::class.java.declaredFields.first { LocationCallback::class.java.isAssignableFrom(it.type) }
            .apply { isAccessible = true }.get(capture) as LocationCallback
        // The accuracy 6.5f appears later in the saved draft as the text "6.5".
        val fix = Location("fused").apply { this.latitude = latitude; this.longitude = longitude; this.accuracy = accuracy }
        // onLocationResult is called directly, so no location provider or permission is involved.
        callback.onLocationResult(LocationResult.create(listOf(fix)))
    }

    /** Answers the camera intent as a camera app does: a JPEG into the EXTRA_OUTPUT file, then RESULT_OK. */
    private fun takePhoto(screen: Activity) {
        // Fails unless the last activity started for a result is an ACTION_IMAGE_CAPTURE intent
        // carrying EXTRA_OUTPUT.
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The FileProvider root "images" is the app's external files directory (res/xml/provider_paths.xml).
        File(app.getExternalFilesDir(null), output.path!!.removePrefix("/images/")).writeBytes(jpeg())
        // The result carries no data intent, so the screen must read the photo from the output
        // file.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // Idling lets the screen handle the result and show the image before the next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun offlineCaptureKeepsPhotoFixAndStatusAsADraft() {
        loggedIn("IN_COMPLETE")
        // House levels get ids 1 to 5 in list order, so "Plinth" has id 5.
        AppAamagharaAplication.database!!.OfflineHouseLevelDao().insertAll(
            listOf("Not Started", "Proposed Site", "Existing House", "Foundation Laying", "Plinth")
                .mapIndexed { i, name -> OfflineHouseLevel(i + 1L, name) })
        dao.insertAll(listOf(stored(2001, "IN_COMPLETE", "BASANTI SETHI", "ODIC2001")))
        // "{}" stands for an empty filter object in the "filter" extra.
        val screen = Robolectric.buildActivity(OfflineIncompleteCaptureImageActivity::class.java,
            Intent(app, OfflineIncompleteCaptureImageActivity::class.java).putExtra("bnfId", 2001L).putExtra("filter", "{}"))
            .setup().get()
        assertEquals(app.getString(R.string.incomplete_offline_capture_image), screen.findViewById<TextView>(R.id.tvTitle)!!.text)
        val draftBtn = screen.findViewById<View>(R.id.tvDraft)!!

        // Incomplete input is refused, one missing part at a time.
        draftBtn.performClick()
        assertEquals("Please select Status.", ShadowToast.getTextOfLatestToast())
        val status = screen.findViewById<Spinner>(R.id.spnStatus)!!
        // Picks the entry by its label, so the test does not depend on its position in the
        // spinner.
        status.setSelection((0 until status.count).first { status.adapter.getItem(it).toString() == "Plinth" })
        draftBtn.performClick()
        assertEquals("Please capture the house image.", ShadowToast.getTextOfLatestToast())
        screen.findViewById<View>(R.id.llCaptureImgBtn)!!.performClick()
        takePhoto(screen)
        assertNotNull(screen.findViewById<ImageView>(R.id.ivCaptureImg)!!.drawable)
        draftBtn.performClick()
        assertEquals("Please wait for the GPS location.", ShadowToast.getTextOfLatestToast())
        // The refused attempts left the stored row's imageData empty.
        assertEquals("", dao.getBenefOfflineDataByBenefId(2001)!!.imageData)

        deliverFix(screen, 20.2961, 85.8245, 6.5f)
        assertEquals("20.2961", screen.findViewById<TextView>(R.id.tvLatitude)!!.text.toString())
        draftBtn.performClick()

        assertEquals(app.getString(R.string.image_details_saved_draft_msg), ShadowToast.getTextOfLatestToast())
        // A successful save finishes the screen.
        assertTrue(screen.isFinishing)
        val row = dao.getBenefOfflineDataByBenefId(2001)!!
        // Worked example: "Plinth" was inserted fifth, so status is "5". capturedBy is the
        // signed-in 101, and capturedDate is today's date, formatted here with the same yyyy-MM-dd
        // pattern.
        assertEquals(listOf("20.2961", "85.8245", "6.5", "5", "101", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())),
            listOf(row.geotagLatitude, row.geotagLongitude, row.geotagAccuracy, row.benfApplicationStatus, row.capturedBy.toString(), row.capturedDate))
        // The byte is masked with 0xff because Kotlin's Byte is signed, so the comparison is with
        // the unsigned value of the second decoded byte.
        assertEquals(0xd8, Base64.decode(row.imageData, Base64.DEFAULT)[1].toInt() and 0xff)
        // The saved row now counts as photo-captured for its type.
        assertEquals(listOf(2001L), dao.getAllByTypeAndPhotoCaptured("IN_COMPLETE").map { it.benfId })
    }

    /**
     * No intent extras are passed, so which drafts are listed depends only on the session set by
     * loggedIn.
     */
    private fun draftsScreen() = Robolectric.buildActivity(OfflinePhotoDraftListActivity::class.java).setup().get()

    @Test
    fun draftsOfTheTypeAreViewedUploadedAndDeleted() {
        loggedIn("INCENTIVE")
        // Two incentive drafts, one incentive row without a photo, and one draft of another type;
        // only the first two appear.
        dao.insertAll(listOf(
            draft(1001, "INCENTIVE", "9"), draft(1003, "INCENTIVE", "9"),
            stored(1002, "INCENTIVE", "RABINDRA PRADHAN", "ODIN1002"), draft(3001, "COMPLETED", "9")
        ))
        val screen = draftsScreen()
        val rv = screen.findViewById<RecyclerView>(R.id.rvCommonList)!!
        // Only the incentive rows with a photo are drafts.
        assertEquals(2, rv.adapter!!.itemCount)
        assertEquals("OD1001", rv.row(0).findViewById<TextView>(R.id.tvRegdNo)!!.text.toString())

        // Tapping the thumbnail opens a dialog; a drawable width of 64 shows that the stored
        // Base64 decoded back into the jpeg() bitmap.
        rv.row(0).findViewById<View>(R.id.ivCapturedImg)!!.performClick()
        val image = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.ivFullImage)!!
        assertEquals(64, image.drawable.intrinsicWidth)
        ShadowDialog.getLatestDialog().dismiss()

        // A successful upload removes the row from the DAO, which is what the wait checks.
        rv.row(0).findViewById<View>(R.id.tvUpload)!!.performClick()
        Device.until("the upload") { dao.getBenefOfflineDataByBenefId(1001) == null }
        assertEquals("Photo uploaded successfully", ShadowToast.getTextOfLatestToast())
        val record = beneficiaryOnServer(1001)
        // The server record takes the draft's coordinates, and its houseStatus reads "Completed"
        // for the draft's status "9".
        assertEquals(listOf("20.2961", "85.8245", "Completed"),
            listOf(record["latitude"].asString, record["longitude"].asString, record["houseStatus"].asString))
        Device.until("the list without it") { rv.adapter!!.itemCount == 1 }

        // The delete confirmation message is shown in the dialog's title view.
        rv.row(0).findViewById<View>(R.id.tvDelete)!!.performClick()
        assertEquals(app.getString(R.string.delete_conformation_msg),
            latestAlert().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.draft_deleted_msg), ShadowToast.getTextOfLatestToast())
        val kept = dao.getBenefOfflineDataByBenefId(1003)!!
        // Deleting a draft clears the photo, coordinates and capturer but keeps the downloaded
        // row, so it is no longer a draft.
        assertEquals(listOf("", "", 0L), listOf(kept.imageData, kept.geotagLatitude, kept.capturedBy))
        assertEquals(0, rv.adapter!!.itemCount)
        // Nothing for 1003 reached the server.
        assertTrue(beneficiaryOnServer(1003)["photo"] == null)
    }

    @Test
    fun eachTypeUploadsItsDraftToItsOwnService() {
        // TYPE, a beneficiary of that type's service, the house level chosen (none for old houses and re-captures);
        // INCENTIVE is the drafts job above.
        val cases = listOf(
            Triple("IN_COMPLETE", 2004L, "6"), Triple("BEN_IN_COMPLETE", 2005L, "7"),
            Triple("COMPLETED", 3002L, "9"), Triple("OLD_HOUSE", 4002L, ""), Triple("RE_CAPTURE", 5002L, "")
        )
        // Each case signs in afresh, seeds one draft and opens a new drafts screen. Each earlier
        // case's upload deletes its own row, so row 0 is always the current case's draft.
        for ((type, bnfId, level) in cases) {
            // Only BEN_IN_COMPLETE signs in as the beneficiary, for example "ODIC2005" with id
            // 2005.
            loggedIn(type, ben = if (type == "BEN_IN_COMPLETE") "ODIC$bnfId" to bnfId else null)
            dao.insertOrUpdateOfflineData(draft(bnfId, type, level))
            val rv = draftsScreen().findViewById<RecyclerView>(R.id.rvCommonList)!!
            rv.row(0).findViewById<View>(R.id.tvUpload)!!.performClick()
            Device.until("the $type upload") { dao.getBenefOfflineDataByBenefId(bnfId) == null }
            val record = beneficiaryOnServer(bnfId)
            // The type is passed as the assertion message, so a failure names the case.
            assertEquals(type, listOf("20.2961", "85.8245"), listOf(record["latitude"].asString, record["longitude"].asString))
            assertTrue(type, record["photo"].asString.isNotEmpty())
            // Old houses and re-captures carry no level, so houseLevelId is checked only for the
            // others.
            if (level.isNotEmpty()) assertEquals(type, level, record["houseLevelId"].asString)
        }
        // After its upload, re-capture record 5002 is marked RECAPTURED and credited to user 101.
        assertEquals("RECAPTURED", beneficiaryOnServer(5002)["status"].asString)
        assertEquals("101", beneficiaryOnServer(5002)["capturedBy"].asString)
    }

    @Test
    fun aRefusedOrImpossibleUploadKeepsTheDraft() {
        // The server knows 3003 as a completed house, not as an incentive beneficiary.
        loggedIn("INCENTIVE")
        // 3003 is seeded as an incentive draft, which the server refuses.
        dao.insertAll(listOf(draft(3003, "INCENTIVE", "9")))
        val rv = draftsScreen().findViewById<RecyclerView>(R.id.rvCommonList)!!
        rv.row(0).findViewById<View>(R.id.tvUpload)!!.performClick()
        // The server's refusal arrives as this toast.
        Device.until("the answer") { ShadowToast.getTextOfLatestToast() == "Beneficiary not found" }
        // A refused upload leaves the row and its photo in place.
        assertEquals(1, rv.adapter!!.itemCount)
        assertTrue(dao.getBenefOfflineDataByBenefId(3003)!!.imageData.isNotEmpty())

        // The same session, now offline.
        loggedIn("INCENTIVE", online = false)
        rv.row(0).findViewById<View>(R.id.tvUpload)!!.performClick()
        // Asserted without waiting, so the no-network toast is shown synchronously on the click.
        assertEquals(app.getString(R.string.no_network_access), ShadowToast.getTextOfLatestToast())
        // The draft survives both failures.
        assertEquals(1, dao.getAllByTypeAndPhotoCaptured("INCENTIVE").size)
    }
}
