package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.testing.StandInServerRule
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.ConfigConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The AGJ menu, the identification form (add / edit) and the verification list, started as the landing screen's
 * AGJ tile starts them ("TYPE" = AGJ, the preferences of an officer's login), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class AgjBeneficiaryTest {

    @get:Rule
    val server = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()

    /** The preferences LoginActivity leaves for a user, and the TYPE the landing screen's AGJ tile sets. */
    private fun login(user: String, type: String, toId: Long) {
        val pref = AmaGharaPreference(app)
        pref.setPreferenceData(ConfigConstants.APP_TOKEN, "Bearer " + StandInServerRule.token(user))
        pref.setPreferenceData(ConfigConstants.IS_LOGIN, "true")
        pref.setPreferenceData(ConfigConstants.USER_ID, toId.toString())
        pref.setPreferenceData(ConfigConstants.LOGIN_USER_TYPE, type)
        pref.setPreferenceData(ConfigConstants.USERNAME, user)
        pref.setPreferenceData("TYPE", "AGJ")
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val internet = NetworkCapabilities()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    private fun menu(): AgjSubModuleActivity = Robolectric.buildActivity(AgjSubModuleActivity::class.java).setup().get()

    /** Idles the main looper (where the stand-in's answers arrive) until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            // Frames (layout, scrolling) run as time passes on the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            assertTrue("waited for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(30)
        }
    }

    /** Starts the screen the activity asked for, with its intent, and checks its class. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!
    private fun Activity.spinner(id: Int) = view<Spinner>(id)

    /** Selects the row of the spinner whose label is the text. */
    private fun Activity.select(id: Int, label: String) {
        waitFor("$label in the list") { (0 until (spinner(id).adapter?.count ?: 0)).any { spinner(id).adapter.getItem(it).toString() == label } }
        val spinner = spinner(id)
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == label })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun record(bnfId: Long): JsonObject? = JsonParser.parseString(StandInServerRule.data("beneficiaries")).asJsonArray
        .map { it.asJsonObject }.firstOrNull { it["bnfId"].asLong == bnfId }

    /** The card of the list showing the registration number, scrolled into view. */
    private fun row(list: RecyclerView, regdNo: String): View {
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val card = list.findViewHolderForAdapterPosition(i)!!.itemView
            if (card.view<TextView>(R.id.tvRegdNo).text.toString() == regdNo) return card
        }
        throw AssertionError("no row $regdNo")
    }

    @Test
    fun menuShowsIdentificationOnlyToOfficersWithSevenCharacterPrefix() {
        login("KHORDHA_DRDA", "OFF", 203)
        val officer = menu()
        assertEquals(View.VISIBLE, officer.view<View>(R.id.ivIdentification).visibility)
        assertEquals(View.VISIBLE, officer.view<View>(R.id.ivVerification).visibility)
        officer.view<View>(R.id.ivVerification).performClick()
        assertEquals(AgjIdentificationActivity::class.java.name, shadowOf(officer).nextStartedActivity.component!!.className)

        for ((user, type) in listOf("OFF001" to "OFF", "9437000001" to "TAG")) {
            login(user, type, 0)
            val other = menu()
            assertEquals(View.GONE, other.view<View>(R.id.ivIdentification).visibility)
            assertEquals(View.GONE, other.view<View>(R.id.ivVerification).visibility)
            other.view<View>(R.id.ivGeoTag).performClick()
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

        form.select(R.id.spnPanchayat, "Bainchua")
        form.select(R.id.spnVillage, "Kantia")
        form.select(R.id.spnFinYear, "2024-2025")
        form.select(R.id.spnScheme, "Biju Pucca Ghar Yojana")
        form.view<EditText>(R.id.etBenName).setText("sarita behera")
        form.view<EditText>(R.id.etFatherOrHusbandName).setText("Mohan Behera")
        form.select(R.id.spnCategory, "ST")
        form.select(R.id.spnGender, "Female")
        form.select(R.id.spnBenType, "Natural Calamity")
        assertEquals(View.VISIBLE, form.view<View>(R.id.llNatureOfDamageNYearOfOcc).visibility)
        form.select(R.id.spnBenTypeCategory, "Cyclone")
        form.select(R.id.spnNatureOfDamage, "Fully Damaged")
        form.select(R.id.spnYearOfOcc, "2024")
        form.view<View>(R.id.tvSubmit).performClick()

        waitFor("the menu again") { shadowOf(form).peekNextStartedActivity() != null }
        assertEquals(AgjSubModuleActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
        assertEquals("Beneficiary added successfully", ShadowToast.getTextOfLatestToast())
        val added = JsonParser.parseString(StandInServerRule.data("beneficiaries")).asJsonArray.map { it.asJsonObject }
            .single { it["name"].asString == "SARITA BEHERA" }
        assertEquals("MOHAN BEHERA", added["father"].asString)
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
        waitFor("first page") { list.adapter?.itemCount == 10 }
        list.scrollToPosition(9)
        waitFor("second page") { list.adapter?.itemCount == 12 }

        screen.view<SearchView>(R.id.searchName).setQuery("pradhan", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("search result") { list.adapter?.itemCount == 1 }

        row(list, "AGJ6002").view<View>(R.id.tvEligible).performClick()
        waitFor("marked") { record(6002)!!["eligible"]?.asString == "ELIGIBLE" }
        waitFor("list without it") { list.adapter?.itemCount == 0 }

        screen.view<SearchView>(R.id.searchName).setQuery("", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("all again") { list.adapter?.itemCount == 10 }
        row(list, "AGJ6001").view<View>(R.id.tvEdit).performClick()
        waitFor("edit form") { shadowOf(screen).peekNextStartedActivity() != null }
        val form = next(screen, AddAgjBeneficiaryActivity::class.java)
        waitFor("village restored") { form.spinner(R.id.spnVillage).selectedItem?.toString() == "Bainchua" }
        waitFor("category restored") { form.spinner(R.id.spnBenTypeCategory).selectedItem?.toString() == "Cancer" }
        assertEquals("JAMUNA BEHERA", form.view<EditText>(R.id.etBenName).text.toString())
        form.view<EditText>(R.id.etBenName).setText("JAMUNA BEHERA SAHU")
        form.view<View>(R.id.tvSubmit).performClick()
        waitFor("saved") { record(6001)!!["name"].asString == "JAMUNA BEHERA SAHU" }
        assertEquals(5L, record(6001)!!["benTypeCategoryId"].asLong)

        row(list, "AGJ6003").view<View>(R.id.tvDelete).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("deleted") { record(6003) == null }
    }
}
