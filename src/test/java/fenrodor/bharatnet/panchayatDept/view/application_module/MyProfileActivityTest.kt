/*
 * Checks MyProfileActivity against the officer preferences that Officer.loggedIn writes. The text
 * views must show the saved name, designation, phone, registration id and area, along with a
 * version label and the connection state set through Device.online. Back must return to
 * HomePageActivity. The district, block and panchayat rows are visible only where the saved area
 * is not "0". The preferences and the online flag are both set before open(), because the
 * assertions read the screen right after setup().
 */
package fenrodor.bharatnet.panchayatDept.view.application_module

import fenrodor.bharatnet.testing.Device
import android.view.View
import android.widget.TextView
import fenrodor.bharatnet.panchayatDept.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The officer's profile from the home menu: what the login saved, area rows by the officer's level. */
@RunWith(RobolectricTestRunner::class)
class MyProfileActivityTest {
    private fun open() = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()

    private fun MyProfileActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Maps each id to whether its view is VISIBLE, so GONE and INVISIBLE both count as false.
     */
    private fun MyProfileActivity.shown(vararg ids: Int) = ids.map { findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun showsTheSavedOfficer() {
        Device.online(true)
        Officer.loggedIn()
        val profile = open()
        assertEquals(listOf("Sanjay Kumar Das", "Junior Engineer", "9437000001", "TO101", "Khordha", "Balianta", "Bainchua", "9.6", "Connected"),
            listOf(R.id.name, R.id.designation, R.id.mobno, R.id.regidt, R.id.disttxt, R.id.blocktxt, R.id.gptxt, R.id.versiontv, R.id.internet_status).map { profile.text(it) })
        assertEquals(listOf(true, true, true), profile.shown(R.id.dist, R.id.block, R.id.gp))
        profile.onBackPressed()
        assertEquals(HomePageActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        assertTrue(profile.isFinishing)
    }

    // ---- rules

    @Test
    fun areaRowsFollowTheOfficersLevel() {
        Device.online(false)
        // a state, a district and a block officer: the login saves "0" for the levels below theirs
        for ((area, shown) in listOf(
            Triple("0", "0", "0") to listOf(false, false, false),
            Triple("Khordha", "0", "0") to listOf(true, false, false),
            Triple("Khordha", "Balianta", "0") to listOf(true, true, false)
        )) {
            // Each row rewrites the preferences before its screen opens, so nothing from the
            // previous row's officer remains. With all three areas "0", no area row shows and the
            // list is three falses.
            Officer.loggedIn(area.first, area.second, area.third)
            val profile = open()
            assertEquals(shown, profile.shown(R.id.dist, R.id.block, R.id.gp))
            assertEquals("Disconnected", profile.text(R.id.internet_status))
        }
    }
}
