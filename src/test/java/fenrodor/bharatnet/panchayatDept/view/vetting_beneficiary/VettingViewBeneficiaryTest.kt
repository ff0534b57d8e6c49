/*
 * Covers the officer's vetting screen against StandInServerRule, with the device online and an
 * officer logged in before each test. The screen is built directly, and rows are found by
 * registration number in the VettingAdapter's current list and scrolled into view. Each approve or
 * reject tap is judged by the toast it produces and by the "vetting" value the server then holds
 * for that beneficiary.
 */
package fenrodor.bharatnet.panchayatDept.view.vetting_beneficiary

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.view.application_module.HomePageActivity
import fenrodor.bharatnet.panchayatDept.view.application_module.Officer
import fenrodor.bharatnet.testing.Device
import fenrodor.bharatnet.testing.StandInServerRule
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The officer vets the photos beneficiaries took of their houses (home card, online only). */
@RunWith(RobolectricTestRunner::class)
class VettingViewBeneficiaryTest {
    @get:Rule
    val server = StandInServerRule()

    /**
     * open() sets this field, and list() and row() always act on the latest screen it built.
     */
    private lateinit var screen: VettingViewBeneficiary

    @Before
    fun loggedIn() {
        Device.online(true)
        Officer.loggedIn()
    }

    private fun open() {
        screen = Robolectric.buildActivity(VettingViewBeneficiary::class.java).setup().get()
    }

    private fun list() = screen.findViewById<RecyclerView>(R.id.recyclerViewList)

    /** The row of a registration number, scrolled into view once the list shows it. */
    private fun row(regdNo: String): android.view.View {
        var found: RecyclerView.ViewHolder? = null
        // The loop retries until the row is bound. indexOfFirst yields -1 while the row is
        // missing, and findViewHolderForAdapterPosition then returns null, so the wait goes on.
        Device.until {
            val at = (list().adapter as VettingAdapter).currentList.indexOfFirst { it.regId == regdNo }
            // Scrolling first makes sure the view holder for a row beyond the visible ones is
            // bound before it is looked up.
            if (at >= 0) list().scrollToPosition(at)
            found = list().findViewHolderForAdapterPosition(at)
            found != null
        }
        return found!!.itemView
    }

    private fun ben(regdNo: String): JSONObject {
        val bens = JSONArray(StandInServerRule.data("beneficiaries"))
        // first throws if the server holds no beneficiary with that regdNo.
        return (0 until bens.length()).map { bens.getJSONObject(it) }.first { it.getString("regdNo") == regdNo }
    }

    /** The toast the screen shows after [action]. */
    private fun answer(action: () -> Unit): String {
        // Toasts are counted before the action, so a toast already on screen cannot end the wait;
        // the action must show at least one new one.
        val count = ShadowToast.shownToastCount()
        action()
        Device.until { ShadowToast.shownToastCount() > count }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun officerViewsApprovesAndRejectsPhotos() {
        open()
        val first = row("ODIC2002")
        assertEquals("TRILOCHAN MOHANTY", first.findViewById<TextView>(R.id.ben_name).text.toString())
        assertEquals("Bainchua", first.findViewById<TextView>(R.id.panchayat_name).text.toString())
        first.findViewById<ImageView>(R.id.imageView).performClick()
        val image = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.img)
        // A positive bitmap width shows that a real image was decoded into the preview.
        assertTrue((image.drawable as BitmapDrawable).bitmap.width > 0)
        ShadowDialog.getLatestDialog().dismiss()

        assertEquals("Photo approved", answer { first.findViewById<TextView>(R.id.approve_record).performClick() })
        // Approval stores vetting "1", while the rejection below stores "2". approvedDate is today
        // in yyyy-MM-dd, e.g. "2024-06-01".
        assertEquals("1", ben("ODIC2002").getString("vetting"))
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), ben("ODIC2002").getString("approvedDate"))
        assertEquals("Photo rejected", answer { row("ODIC2003").findViewById<TextView>(R.id.reject_record).performClick() })
        assertEquals("2", ben("ODIC2003").getString("vetting"))
    }

    // ---- error paths

    @Test
    fun aPhotoIsVettedOnceAndAnEmptyListIsSaid() {
        open()
        val first = row("ODIC2002")
        assertEquals("Photo approved", answer { first.findViewById<TextView>(R.id.approve_record).performClick() })
        // the list is not reloaded: a second tap on the same row gets the server's refusal
        assertEquals("No photo awaits verification for ODIC2002", answer { first.findViewById<TextView>(R.id.reject_record).performClick() })
        // The refused second tap leaves the earlier approval in place.
        assertEquals("1", ben("ODIC2002").getString("vetting"))
        answer { row("ODIC2003").findViewById<TextView>(R.id.approve_record).performClick() }
        // nothing is left to vet when the screen opens again
        assertEquals("No record found", answer { open() })
        // The adapter is empty as well as the toast being shown.
        assertEquals(0, list().adapter!!.itemCount)
        screen.onBackPressed()
        // Going back from the vetting screen starts HomePageActivity.
        assertEquals(HomePageActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
