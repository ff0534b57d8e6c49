/*
 * Drives the online beneficiary list screen under Robolectric. Each test signs in through Session
 * with a landing type and starts IncentiveBeneficiaryListActivity with a Base64 "filterData"
 * extra. It waits for the first page of ten rows, then scrolls to load more, searches by name,
 * changes a mobile number through a row's dialog, or taps the camera icon and checks the intent
 * built for the capture screen. Session.waitFor polls until the list reaches the expected state,
 * so each assertion runs only after the asynchronous replies have been applied.
 */
package fenrodor.bharatnet.view.panchayatDept

import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.testing.Session
import fenrodor.bharatnet.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The online beneficiary list: the filter's page from the stand-in, paging, search, mobile change, camera. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class IncentiveBeneficiaryListActivityTest {

    /**
     * As a JUnit rule it is set up before and torn down after every test in this class.
     */
    @get:Rule
    val server = StandInServerRule()

    /** The filter OnlineIncentiveLocFilterActivity hands on for Khordha / Balianta / Bainchua / Bainchua, 2023-2024, BPGY. */
    private val filter = Base64.encodeToString(
        """{"districtId":1,"blockId":1,"gpId":1,"villageId":1,"finName":"2023-2024","fyId":2,"schemeId":1,"schemeCode":"Biju Pucca Ghar Yojana","page":1}"""
            .toByteArray(), Base64.NO_WRAP
    )

    /**
     * Signs in before building the activity, so the session's type is in place when setup() runs
     * onCreate, onStart and onResume. It returns only once the adapter holds exactly ten rows,
     * which gives every test the same starting page. Passing another encoded filter, as the
     * re-capture test does, opens the screen in that mode.
     */
    private fun open(type: String, filterData: String = filter): IncentiveBeneficiaryListActivity {
        Session.signIn("9437000001", "TAG", 101, type)
        val intent = Intent().putExtra("filterData", filterData)
        val list = Robolectric.buildActivity(IncentiveBeneficiaryListActivity::class.java, intent).setup().get()
        Session.waitFor("the first page") { list.binding.rvCommonList.adapter?.itemCount == 10 }
        return list
    }

    /**
     * The !! fails the test when no holder is bound at that position, for example when the row is
     * not laid out; this is why the search step scrolls back to 0 and idles before reading.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun RecyclerView.text(position: Int, id: Int) = row(position).findViewById<TextView>(id)!!.text.toString()

    @Test
    fun listPagesSearchesAndOpensCapture() {
        val list = open("INCENTIVE")
        val rv = list.binding.rvCommonList
        assertEquals("SUKANTI BEHERA", rv.text(0, R.id.tvName))
        assertEquals(list.getString(R.string.incentive_beneficiary_list), list.binding.tvTitle.text.toString())

        // Scrolling to the last of the first ten rows loads the next page, which adds exactly one
        // row (10 becomes 11).
        rv.scrollToPosition(9)
        Session.waitFor("the second page") { rv.adapter!!.itemCount == 11 }

        // The server searches within the name (the adapter's own filter only matches its start).
        list.binding.searchName.setQuery("MOHANTY", false)
        // idleFor also moves the main looper's clock forward by one second, so work posted with a
        // delay after the query change runs; a plain idle() would leave such tasks waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Session.waitFor("the search result") { rv.adapter!!.itemCount == 1 }
        // Scrolling back and idling lets row 0 be laid out again after the list shrank, so row()
        // finds its holder.
        rv.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("BIJAY MOHANTY", rv.text(0, R.id.tvName))

        // The intent's extras must carry the searched row's id 1004 and its model, plus the
        // unchanged filterData string that opened this list.
        rv.row(0).findViewById<View>(R.id.ivCamera)!!.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(IncompleteCaptureImageActivity::class.java.name, next.component!!.className)
        assertEquals(1004L, next.getLongExtra("bnfId", 0))
        assertEquals("ODIN1004", (next.getSerializableExtra("currentBenefData") as BeneficiaryDetailsModel).regdNo)
        assertEquals(filter, next.getStringExtra("filterData"))
    }

    /**
     * Opens the row's edit-mobile dialog, types the number and confirms. The idle only runs work
     * already posted on the main thread, so callers still wait for any server answer afterwards.
     */
    private fun changeMobile(rv: RecyclerView, position: Int, number: String) {
        rv.row(position).findViewById<View>(R.id.ivEditMob)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.etMobNo)!!.setText(number)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun mobileNumberChangeReachesServerAndList() {
        val list = open("INCENTIVE")
        val rv = list.binding.rvCommonList
        changeMobile(rv, 1, "9437012345")

        // The let yields null while row 1 has no bound holder, so the wait keeps polling instead
        // of failing on the !! inside row().
        Session.waitFor("the new number in the list") { rv.findViewHolderForAdapterPosition(1)?.let { rv.text(1, R.id.tvMobileNo) } == "9437012345" }
        // Row 1 is beneficiary 1002; the new number must be on the server's record as well as in
        // the list.
        assertEquals("9437012345", Session.beneficiary(1002).getString("mobileNo"))
    }

    @Test
    fun refusedMobileNumbersAreNotStored() {
        val rv = open("INCENTIVE").binding.rvCommonList
        // Nine digits are refused by the screen's own check, which shows the local toast asserted
        // next.
        changeMobile(rv, 0, "943701234")
        assertEquals("Please Enter a Valid Mobile No!", ShadowToast.getTextOfLatestToast())

        // Ten digits the server does not take: its answer (outcome false) is shown.
        changeMobile(rv, 0, "1234567890")
        // This wording differs from the local toast above, so waiting for it shows the server's
        // answer has arrived.
        Session.waitFor("the server's refusal") { ShadowToast.getTextOfLatestToast() == "Enter a valid 10 digit mobile number" }
        // After both refused attempts, beneficiary 1001 (row 0) still has the number it started
        // with.
        assertEquals("9861001001", Session.beneficiary(1001).getString("mobileNo"))
    }

    @Test
    fun reCaptureSearchFiltersTheLoadedPage() {
        // The re-capture filter carries only the place ids and the page: no year or scheme.
        val recapture = Base64.encodeToString("""{"districtId":1,"blockId":1,"gpId":1,"villageId":1,"page":1}""".toByteArray(), Base64.NO_WRAP)
        val list = open("RE_CAPTURE", recapture)
        // The lower-case query still finds the upper-case name, so matching here does not depend
        // on case.
        list.binding.searchName.setQuery("sukanti", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val rv = list.binding.rvCommonList
        Session.waitFor("the filtered row") { rv.adapter!!.itemCount == 1 }
        assertEquals("ODRC5009", rv.text(0, R.id.tvRegdNo))
    }
}
