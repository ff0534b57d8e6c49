/*
 * Walks the AGJ module from its menu screen, AgjSubModuleActivity, through each screen a user
 * reaches from there. These are the identification form, the verification list, the online geotag
 * list with capture, and the offline download with capture and drafts. login writes the
 * preferences a sign-in leaves, including a token from the rule. next() starts whatever intent a
 * screen last fired, so each test chains screens in the order a user taps them. Outcomes are read
 * from the server's JSON through record() and from OfflineDataDao. select, card, scrollToEnd and
 * row wait on the main looper because spinners and lists fill asynchronously.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.testing.Device
import fenrodor.bharatnet.testing.Session
import fenrodor.bharatnet.testing.StandInServerRule
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.view.appCommon.activities.AgjOnlineOfflineGeotagActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The AGJ module, started as the landing screen's AGJ tile starts it (AgjSubModuleActivity, "TYPE" = AGJ, the
 * preferences of an officer's login), against the stand-in server and the app's offline store. Camera and GPS answer
 * as Android would: a JPEG in the file the camera intent names, a LocationResult to the screen's LocationCallback.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class AgjModuleTest {

    @get:Rule
    val server = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use asks AppAamagharaAplication for the database the current test runs
     * with.
     */
    private val dao get() = AppAamagharaAplication.database!!.OfflineDataDao()

    @Before
    fun setUp() {
        // FileProvider keeps the roots it resolved in a static cache, but each test has new app directories.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** The preferences LoginActivity leaves for a user, and the TYPE the landing screen's AGJ tile sets. */
    private fun login(user: String, type: String, toId: Long) {
        val pref = AmaGharaPreference(app)
        // The rule's token for this user, stored behind a "Bearer " prefix.
        pref.setPreferenceData(ConfigConstants.APP_TOKEN, "Bearer " + StandInServerRule.token(user))
        pref.setPreferenceData(ConfigConstants.IS_LOGIN, "true")
        // USER_ID is what later shows up as capturedBy, for example "201" for OFF001.
        pref.setPreferenceData(ConfigConstants.USER_ID, toId.toString())
        pref.setPreferenceData(ConfigConstants.LOGIN_USER_TYPE, type)
        pref.setPreferenceData(ConfigConstants.USERNAME, user)
        pref.setPreferenceData("TYPE", "AGJ")
        // Every login also switches the device online, undoing an earlier Device.online(false).
        Device.online(true)
    }

    private fun menu(): AgjSubModuleActivity = Robolectric.buildActivity(AgjSubModuleActivity::class.java).setup().get()

    /** Starts the screen the activity asked for, with its intent, and checks its class. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Reading the intent consumes it, so each started screen can be followed once.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Non-null view lookups; a missing id fails the test on the spot.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!
    private fun Activity.spinner(id: Int) = view<Spinner>(id)

    /** Selects the row of the spinner whose label is the text; the spinner tells its listener at the next layout. */
    private fun Activity.select(id: Int, label: String) {
        // Adapters fill after network or database answers, so this first waits for the label to
        // appear; the spinner is looked up again on every poll.
        Session.waitFor("$label in the list") { (0 until (spinner(id).adapter?.count ?: 0)).any { spinner(id).adapter.getItem(it).toString() == label } }
        val spinner = spinner(id)
        // first throws if the label vanished between the wait and the selection.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == label })
        // The spinner tells its listener at the next layout, so the looper is advanced 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Parses the server's current beneficiaries JSON and returns the one with that bnfId, or null
     * once deleted; the delete checks rely on the null.
     */
    private fun record(bnfId: Long): JsonObject? = JsonParser.parseString(StandInServerRule.data("beneficiaries")).asJsonArray
        .map { it.asJsonObject }.firstOrNull { it["bnfId"].asLong == bnfId }

    /** The card at a position of the list, scrolled into view. */
    private fun card(list: RecyclerView, position: Int): View {
        // RecyclerView binds only visible rows, and findViewHolderForAdapterPosition gives null
        // for an unbound one, so the card is scrolled in first.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Scrolls to the end of the list, as the user does, until the next page has come. */
    private fun scrollToEnd(list: RecyclerView, rows: Int) = Session.waitFor("$rows rows") {
        // Scrolls to the last row on every poll, which asks for the next page, until the count
        // matches; with ten a page, 12 means page two added two rows.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        list.adapter!!.itemCount == rows
    }

    private fun regdNo(card: View) = card.view<TextView>(R.id.tvRegdNo).text.toString()

    /**
     * Visits cards one at a time, scrolling each into view, and stops at the first with that
     * registration number; it throws if none matches.
     */
    private fun row(list: RecyclerView, regdNo: String): View =
        (0 until list.adapter!!.itemCount).asSequence().map { card(list, it) }.first { regdNo(it) == regdNo }

    @Test
    fun menuShowsIdentificationOnlyToOfficersWithSevenCharacterPrefix() {
        // The KHORDHA_DRDA officer login sees both the identification and verification tiles;
        // OFF001 and the TAG login below see neither.
        login("KHORDHA_DRDA", "OFF", 203)
        val officer = menu()
        assertEquals(View.VISIBLE, officer.view<View>(R.id.ivIdentification).visibility)
        assertEquals(View.VISIBLE, officer.view<View>(R.id.ivVerification).visibility)
        // The verification tile opens AgjIdentificationActivity, the screen tested below as the
        // verification list.
        officer.view<View>(R.id.ivVerification).performClick()
        assertEquals(AgjIdentificationActivity::class.java.name, shadowOf(officer).nextStartedActivity.component!!.className)

        for ((user, type, toId) in listOf(Triple("OFF001", "OFF", 201L), Triple("9437000001", "TAG", 101L))) {
            login(user, type, toId)
            val other = menu()
            assertEquals(View.GONE, other.view<View>(R.id.ivIdentification).visibility)
            assertEquals(View.GONE, other.view<View>(R.id.ivVerification).visibility)
            other.view<View>(R.id.ivGeoTag).performClick()
            // Compared by its full name; it is the same class as the imported
            // AgjOnlineOfflineGeotagActivity.
            assertEquals("fenrodor.bharatnet.view.appCommon.activities.AgjOnlineOfflineGeotagActivity",
                shadowOf(other).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun addCalamityBeneficiary() {
        login("KHORDHA_DRDA", "OFF", 203)
        val menu = menu()
        menu.view<View>(R.id.ivIdentification).performClick()
        val form = next(menu, AddAgjBeneficiaryActivity::class.java)

        // Spinners are chosen in screen order, and select waits for each label, since a list such
        // as villages may fill only after the one above.
        form.select(R.id.spnPanchayat, "Bainchua")
        form.select(R.id.spnVillage, "Kantia")
        form.select(R.id.spnFinYear, "2024-2025")
        form.select(R.id.spnScheme, "Biju Pucca Ghar Yojana")
        // Typed in lowercase; the record below stores it in uppercase.
        form.view<EditText>(R.id.etBenName).setText("sarita behera")
        form.view<EditText>(R.id.etFatherOrHusbandName).setText("Mohan Behera")
        form.select(R.id.spnCategory, "ST")
        form.select(R.id.spnGender, "Female")
        form.select(R.id.spnBenType, "Natural Calamity")
        // Natural Calamity reveals the damage and year row, which must show before its spinners
        // can be set.
        assertEquals(View.VISIBLE, form.view<View>(R.id.llNatureOfDamageNYearOfOcc).visibility)
        form.select(R.id.spnBenTypeCategory, "Cyclone")
        form.select(R.id.spnNatureOfDamage, "Fully Damaged")
        form.select(R.id.spnYearOfOcc, "2024")
        form.view<View>(R.id.tvSubmit).performClick()

        // peek leaves the intent in place, so the next line can still read it.
        Session.waitFor("the menu again") { shadowOf(form).peekNextStartedActivity() != null }
        assertEquals(AgjSubModuleActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
        assertEquals("Beneficiary added successfully", ShadowToast.getTextOfLatestToast())
        val added = JsonParser.parseString(StandInServerRule.data("beneficiaries")).asJsonArray.map { it.asJsonObject }
            .single { it["name"].asString == "SARITA BEHERA" }
        assertEquals("MOHAN BEHERA", added["father"].asString)
        // Ids are compared in the order of the key list, so for the choices above villageId must
        // be 2 and occYearId 4.
        assertEquals(listOf(2L, 3L, 1L, 2L, 2L, 1L, 2L, 1L, 4L), listOf("villageId", "fyId", "schemeId", "categoryId", "genderId",
            "benTypeId", "benTypeCategoryId", "damageTypeId", "occYearId").map { added[it].asLong })
    }

    @Test
    fun verificationListPagesSearchesMarksEditsAndDeletes() {
        login("KHORDHA_DRDA", "OFF", 203)
        val menu = menu()
        menu.view<View>(R.id.ivVerification).performClick()
        val screen = next(menu, AgjIdentificationActivity::class.java)
        val list = screen.view<RecyclerView>(R.id.rvBenList)

        // ALL_BEN: the twelve not yet marked, ten a page; the next page comes at the end of the list.
        Session.waitFor("first page") { list.adapter?.itemCount == 10 }
        scrollToEnd(list, 12)

        // setQuery without submitting; the looper is advanced a second so a delayed search can
        // run.
        screen.view<SearchView>(R.id.searchName).setQuery("pradhan", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Session.waitFor("search result") { list.adapter?.itemCount == 1 }

        // Marking AGJ6002 ELIGIBLE removes it from this list, which showed only it.
        row(list, "AGJ6002").view<View>(R.id.tvEligible).performClick()
        Session.waitFor("marked") { record(6002)!!["eligible"]?.asString == "ELIGIBLE" }
        Session.waitFor("list without it") { list.adapter?.itemCount == 0 }

        // Clearing the query brings back the first page of ten.
        screen.view<SearchView>(R.id.searchName).setQuery("", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Session.waitFor("all again") { list.adapter?.itemCount == 10 }
        row(list, "AGJ6001").view<View>(R.id.tvEdit).performClick()
        Session.waitFor("edit form") { shadowOf(screen).peekNextStartedActivity() != null }
        val form = next(screen, AddAgjBeneficiaryActivity::class.java)
        // The edit form restores its spinners from the record asynchronously, so each restored
        // choice is waited for.
        Session.waitFor("village restored") { form.spinner(R.id.spnVillage).selectedItem?.toString() == "Bainchua" }
        Session.waitFor("category restored") { form.spinner(R.id.spnBenTypeCategory).selectedItem?.toString() == "Cancer" }
        assertEquals("JAMUNA BEHERA", form.view<EditText>(R.id.etBenName).text.toString())
        form.view<EditText>(R.id.etBenName).setText("JAMUNA BEHERA SAHU")
        form.view<View>(R.id.tvSubmit).performClick()
        Session.waitFor("saved") { record(6001)!!["name"].asString == "JAMUNA BEHERA SAHU" }
        // The restored category, Cancer, is saved back as id 5.
        assertEquals(5L, record(6001)!!["benTypeCategoryId"].asLong)

        row(list, "AGJ6003").view<View>(R.id.tvDelete).performClick()
        // The adapter as it is before deletion; a different instance afterwards shows the screen
        // rebuilt the list.
        val shown = list.adapter
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Session.waitFor("deleted") { record(6003) == null }
        // The screen reloads the list after the answer, before the test ends.
        Session.waitFor("list reloaded") { list.adapter !== shown }
    }

    /** The AGJ geotag filter as the hub opens it (house levels cached), with a village, year and scheme chosen. */
    private fun onlineFilter(): OnlineAgjLocFilterActivity {
        // OFF001 has no identification tiles but can geotag, and its id 201 becomes capturedBy.
        login("OFF001", "OFF", 201)
        val menu = menu()
        menu.view<View>(R.id.ivGeoTag).performClick()
        val hub = next(menu, AgjOnlineOfflineGeotagActivity::class.java)
        hub.view<View>(R.id.llOnlineImgCapture).performClick()
        // The hub opens the filter only after the house levels arrive.
        Session.waitFor("house levels") { shadowOf(hub).peekNextStartedActivity() != null }
        val filter = next(hub, OnlineAgjLocFilterActivity::class.java)
        // District and block come preselected from the officer's profile.
        filter.select(R.id.spnGPList, "Bainchua")
        // The offline store's filter, further on, uses these same place, year and scheme names.
        filter.select(R.id.spnVillageList, "Bainchua")
        filter.select(R.id.spnFinYearOnline, "2024-2025")
        filter.select(R.id.spnScheme, "Biju Pucca Ghar Yojana")
        return filter
    }

    /** House level, GPS fix and photo on a capture screen. */
    private fun capture(screen: Activity, level: String) {
        // The level is picked first; the fix then goes to the callback reached through the fields
        // named capture and locationCallback.
        screen.select(R.id.spnStatus, level)
        // Fields are found by name here, so renaming them in the screen breaks this helper.
        val helper = screen.javaClass.getDeclaredField("capture").apply { isAccessible = true }.get(screen)
        val callback = helper.javaClass.getDeclaredField("locationCallback").apply { isAccessible = true }.get(helper)
        val fix = Location("fused").apply { latitude = 20.2961; longitude = 85.8245; accuracy = 6f }
        (callback as LocationCallback).onLocationResult(LocationResult.create(listOf(fix)))

        screen.view<View>(R.id.llCaptureImgBtn).performClick()
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The FileProvider root "images" is the app's external files directory (res/xml/provider_paths.xml).
        FileOutputStream(File(app.getExternalFilesDir(null), output.path!!.removePrefix("/images/"))).use {
            // A 640x480 bitmap compressed to a JPEG at quality 90; the class's NATIVE graphics
            // mode lets Robolectric produce real image bytes.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        // Confirms the fix reached the screen before any button is tapped.
        assertEquals("20.2961", screen.view<TextView>(R.id.tvLatitude).text.toString())
    }

    @Test
    fun onlineGeotagUploadsOrKeepsADraft() {
        val filter = onlineFilter()
        filter.view<View>(R.id.tvSubmit).performClick()
        val listIntent = shadowOf(filter).nextStartedActivity
        val listing = Robolectric.buildActivity(AgjGeoTagBeneficiaryListActivity::class.java, listIntent).setup()
        val list = listing.get().view<RecyclerView>(R.id.rvCommonList)

        // Twelve eligible beneficiaries in the village, ten a page.
        Session.waitFor("first page") { list.adapter?.itemCount == 10 }
        // Twelve rows in total, so page two brings two more.
        scrollToEnd(list, 12)
        // The search leaves a single row, which must be AGJ6017.
        listing.get().view<SearchView>(R.id.searchName).setQuery("rout", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Session.waitFor("search result") { list.adapter?.itemCount == 1 }

        row(list, "AGJ6017").view<View>(R.id.ivCamera).performClick()
        val screen = next(listing.get(), AgjGeoTagCaptureImageActivity::class.java)
        // Proposed Site goes up as houseLevelId 2, checked below.
        capture(screen, "Proposed Site")
        screen.view<View>(R.id.tvSubmit).performClick()
        Session.waitFor("upload") { screen.isFinishing }
        val uploaded = record(6017)!!
        assertEquals(2L, uploaded["houseLevelId"].asLong)
        assertEquals("201", uploaded["capturedBy"].asString)
        assertEquals("20.2961", uploaded["latitude"].asString)
        // Back on the list (it reloads on resume) the photographed house has left it.
        listing.pause().resume()
        Session.waitFor("list without it") { list.adapter?.itemCount == 0 }

        /** AGJ6013 photographed from the whole list, then [button] tapped. */
        fun photographAgj6013(button: Int): Activity {
            Session.waitFor("all again") { list.adapter?.itemCount == 10 }
            // Only 11 rows now, because AGJ6017 left the list after its upload.
            scrollToEnd(list, 11)
            row(list, "AGJ6013").view<View>(R.id.ivCamera).performClick()
            val screen = next(listing.get(), AgjGeoTagCaptureImageActivity::class.java)
            capture(screen, "Existing House")
            screen.view<View>(button).performClick()
            return screen
        }
        listing.get().view<SearchView>(R.id.searchName).setQuery("", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val later = photographAgj6013(R.id.tvDraft)
        assertTrue(later.isFinishing)
        val draft = dao.getAllByTypeAndPhotoCaptured("AGJ").single()
        // The draft keeps the beneficiary, application status 3 and the officer's id 201; the
        // status is compared as a Long.
        assertEquals(listOf(6013L, 3L, 201L), listOf(draft.benfId, draft.benfApplicationStatus.toLong(), draft.capturedBy))
        assertEquals("AGJ", draft.schemeName)
        // Saving a draft sends nothing, so the server record still has no photo.
        assertTrue(record(6013)!!["photo"] == null)

        // Uploaded from the online list later, the house takes its draft with it.
        listing.pause().resume()
        // The same house uploaded this time, while its draft from before is still stored.
        val upload = photographAgj6013(R.id.tvSubmit)
        Session.waitFor("upload") { upload.isFinishing }
        // The upload removed that draft.
        assertTrue(dao.getAllByTypeAndPhotoCaptured("AGJ").isEmpty())
    }

    @Test
    fun downloadForOfflineThenCaptureDraftsUploadAndDeleteThem() {
        val filter = onlineFilter()
        // Download for offline; the filter returns to the hub once the rows are stored.
        filter.view<View>(R.id.tvSubmitForOffline).performClick()
        Session.waitFor("download") { shadowOf(filter).peekNextStartedActivity() != null }
        val hub = next(filter, AgjOnlineOfflineGeotagActivity::class.java)
        val stored = dao.getAllBeneficiariesFromLocalDB(1, 1, 1, 1, 1, 3, "AGJ")
        // One page of ten is stored, tagged AGJ both as scheme and as offline type.
        assertEquals(10, stored.size)
        assertTrue(stored.all { it.schemeName == "AGJ" && it.offlineDatatype == "AGJ" })

        // Offline from here on, so the list and the captures come from the local store.
        Device.online(false)
        hub.view<View>(R.id.llOfflineImgCapture).performClick()
        val offlineFilter = next(hub, OfflineAgjLocFilterActivity::class.java)
        offlineFilter.select(R.id.spnDistrictList, "Khordha")
        offlineFilter.select(R.id.spnBlockList, "Balianta")
        offlineFilter.select(R.id.spnGPList, "Bainchua")
        offlineFilter.select(R.id.spnVillage, "Bainchua")
        offlineFilter.select(R.id.spnFinYearOffline, "2024-2025")
        offlineFilter.select(R.id.spnScheme, "AGJ")
        offlineFilter.view<View>(R.id.rlSubmitForOffline).performClick()
        val listing = next(offlineFilter, OfflineAgjBeneficiaryListActivity::class.java)
        val list = listing.view<RecyclerView>(R.id.rvCommonList)
        Session.waitFor("offline list") { list.adapter?.itemCount == 10 }
        // Two houses photographed and drafted offline, each at its own level.
        for ((regdNo, level) in listOf("AGJ6017" to "Proposed Site", "AGJ6013" to "Dilapidated House")) {
            row(list, regdNo).view<View>(R.id.ivCamera).performClick()
            val screen = next(listing, OfflineAgjCaptureImageActivity::class.java)
            capture(screen, level)
            screen.view<View>(R.id.tvDraft).performClick()
            assertTrue(screen.isFinishing)
        }
        assertEquals(2, dao.getAllByTypeAndPhotoCaptured("AGJ").size)

        // Back online so the drafts screen can upload.
        Device.online(true)
        hub.view<View>(R.id.llDraft).performClick()
        val drafts = next(hub, AgjOfflinePhotoDraftListActivity::class.java)
        val draftList = drafts.view<RecyclerView>(R.id.rvCommonList)
        Session.waitFor("drafts") { draftList.adapter?.itemCount == 2 }
        val first = row(draftList, "AGJ6013")
        // Tapping the thumbnail opens a preview dialog.
        first.view<View>(R.id.ivCapturedImg).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        first.view<View>(R.id.tvUpload).performClick()
        // An uploaded draft leaves the list.
        Session.waitFor("upload") { draftList.adapter?.itemCount == 1 }
        // Dilapidated House goes up as houseLevelId 10.
        assertEquals(10L, record(6013)!!["houseLevelId"].asLong)
        assertEquals(listOf(6017L), dao.getAllByTypeAndPhotoCaptured("AGJ").map { it.benfId })

        // Delete asks for confirmation first.
        row(draftList, "AGJ6017").view<View>(R.id.tvDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Session.waitFor("deleted") { draftList.adapter?.itemCount == 0 }
        // Deleting a draft keeps the stored beneficiary row but empties its imageData.
        assertTrue(dao.getBenefOfflineDataByBenefId(6017)!!.imageData.isEmpty())
        // Nothing was sent for the deleted draft.
        assertTrue(record(6017)!!["photo"] == null)
    }

    @Test
    fun formShowsCategoryRowsByBeneficiaryTypeAndRefusesIncompleteEntries() {
        login("KHORDHA_DRDA", "OFF", 203)
        val menu = menu()
        menu.view<View>(R.id.ivIdentification).performClick()
        val form = next(menu, AddAgjBeneficiaryActivity::class.java)
        // A snapshot of the server data; it must be unchanged at the end, showing no refused
        // submit sent anything.
        val before = StandInServerRule.data("beneficiaries")
        fun refused(message: String) {
            form.view<View>(R.id.tvSubmit).performClick()
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        // Visibility of the category row, then of the damage-and-year row.
        fun rows() = listOf(R.id.llBenTypeCategory, R.id.llNatureOfDamageNYearOfOcc).map { form.view<View>(it).visibility }
        // Labels from index 1 on, so a spinner holding only its first entry gives an empty list.
        fun categories() = form.spinner(R.id.spnBenTypeCategory).let { s -> (1 until s.adapter.count).map { s.adapter.getItem(it).toString() } }

        form.select(R.id.spnPanchayat, "Bainchua")
        // The village is the first thing still missing once the panchayat is chosen.
        refused("Please select Village.")
        form.select(R.id.spnVillage, "Bainchua")
        form.select(R.id.spnFinYear, "2024-2025")
        form.select(R.id.spnScheme, "Biju Pucca Ghar Yojana")
        refused("Please enter Beneficiary Name.")
        form.view<EditText>(R.id.etBenName).setText("Rina Das")
        form.view<EditText>(R.id.etFatherOrHusbandName).setText("Hari Das")
        form.select(R.id.spnCategory, "SC")
        form.select(R.id.spnGender, "Female")
        refused("Please select Beneficiary Type.")

        form.select(R.id.spnBenType, "Critical Illness")
        // Critical Illness shows only the category row.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows())
        Session.waitFor("illness categories") { categories() == listOf("Cancer", "Kidney Failure", "Leprosy") }
        refused("Please select Beneficiary Type Category.")

        form.select(R.id.spnBenType, "Widow / Single Woman")
        // Switching the type hides both rows and clears the category list.
        assertEquals(listOf(View.GONE, View.GONE), rows())
        assertEquals(emptyList<String>(), categories())

        form.select(R.id.spnBenType, "Natural Calamity")
        // Natural Calamity shows both rows.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), rows())
        form.select(R.id.spnBenTypeCategory, "Flood")
        refused("Please select Nature of Damage.")
        form.select(R.id.spnNatureOfDamage, "Partially Damaged")
        refused("Please select Year of Occurrence.")
        // After six refusals the server's beneficiaries are exactly as before.
        assertEquals(before, StandInServerRule.data("beneficiaries"))
    }

    @Test
    fun markedBeneficiariesMoveBetweenTheEligibilityLists() {
        login("KHORDHA_DRDA", "OFF", 203)
        val menu = menu()
        menu.view<View>(R.id.ivVerification).performClick()
        val screen = next(menu, AgjIdentificationActivity::class.java)
        val list = screen.view<RecyclerView>(R.id.rvBenList)
        // Visibility of Eligible, Not Eligible, Edit and Delete on a card, in that order.
        fun actions(card: View) = listOf(R.id.tvEligible, R.id.tvNotEligible, R.id.tvEdit, R.id.tvDelete).map { card.view<View>(it).visibility }
        Session.waitFor("all") { list.adapter?.itemCount == 10 }
        scrollToEnd(list, 12)

        // A mark reloads the first page of the list shown.
        row(list, "AGJ6001").view<View>(R.id.tvNotEligible).performClick()
        // Marking AGJ6001 reloads the first page of ten.
        Session.waitFor("list reloaded") { list.adapter?.itemCount == 10 }
        assertEquals("INELIGIBLE", record(6001)!!["eligible"].asString)
        // AGJ6001 is missing from the reloaded first page.
        assertTrue((0 until 10).none { regdNo(card(list, it)) == "AGJ6001" })
        // After the reload the next scroll asks for page 2 again, so the eleventh row shows.
        scrollToEnd(list, 11)

        screen.select(R.id.spnBenListType, app.getString(R.string.not_eligible_beneficiaries))
        // Three not-eligible records, AGJ6001 among them.
        Session.waitFor("not eligible list") { list.adapter?.itemCount == 3 }
        // A not-eligible card offers only the Eligible mark.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE), actions(row(list, "AGJ6001")))
        row(list, "AGJ6001").view<View>(R.id.tvEligible).performClick()
        // Marking it eligible takes it off this list, leaving two.
        Session.waitFor("list reloaded") { list.adapter?.itemCount == 2 }

        screen.select(R.id.spnBenListType, app.getString(R.string.eligible_beneficiaries))
        Session.waitFor("eligible list") { list.adapter?.itemCount == 10 }
        // On the eligible list only the Not Eligible mark shows.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE), actions(row(list, "AGJ6001")))
    }
}
