/*
 * Exercises AttendanceHomeActivity with fresh databases and the officer's phone saved in
 * "MyPrefs". open() feeds a geocoder result and a location fix, and punch() picks an on-duty
 * option, taps check-in or check-out and confirms the dialog. dao() reads the rows back from
 * AttendanceDatabase. The rows are keyed by phone and by today's date in the app's own format, so
 * the button labels shown on reopening come from what Room kept.
 */
package fenrodor.bharatnet.panchayatDept.view.attendance_module

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import fenrodor.bharatnet.bn2o.R
import fenrodor.bharatnet.panchayatDept.model.attendance.AttendanceResponse
import fenrodor.bharatnet.panchayatDept.room_database.database.AttendanceDatabase
import fenrodor.bharatnet.panchayatDept.viewmodel.LocationViewModel
import fenrodor.bharatnet.testing.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Date
import java.util.Locale

/** Attendance of the logged-in officer: location and address, on-duty choice, check-in and check-out kept in Room. */
@RunWith(RobolectricTestRunner::class)
class AttendanceHomeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Uses the DataTable's own date format, so today's key matches the one the screen stores. A
     * different format would miss the row.
     */
    private val today = AttendanceResponse.DataTable.sdfDate.format(Date())

    @Before
    fun officer() {
        // Fresh databases come first, so no earlier test's check-in can lock today's button.
        Device.freshDatabases()
        Device.ready()
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("phone_no", "9437000001").commit()
    }

    /** Opens the screen and gives it a fix, which the device's geocoder turns into an address. */
    private fun open(): AttendanceHomeActivity {
        val screen = Robolectric.buildActivity(AttendanceHomeActivity::class.java).setup().get()
        val address = Address(Locale.ENGLISH).apply { setAddressLine(0, "Kharavela Nagar, Bhubaneswar, Odisha 751001 ") }
        // The geocoder is taken from the screen's "geoLocation" field and given one address before
        // any fix arrives, so the fix below resolves to that address.
        shadowOf(Device.field<Geocoder>(screen, "geoLocation")).setFromLocation(listOf(address))
        // ViewModelProvider returns the same LocationViewModel the screen uses. Its
        // "locationCallback" then receives a fix of 20.27, 85.84 with 5 m accuracy.
        val locations = ViewModelProvider(screen)[LocationViewModel::class.java].startLocationData()
        Device.fix(Device.field(locations, "locationCallback"), 20.2700, 85.8400, 5f)
        return screen
    }

    private fun punch(screen: AttendanceHomeActivity, button: Int, choice: Int) {
        screen.findViewById<RadioButton>(choice).performClick()
        screen.findViewById<Button>(button).performClick()
        Device.confirm()
    }

    private fun dao() = AttendanceDatabase.getInstance(app).attendanceDao()

    @Test
    fun checkInAndCheckOutAreKeptAndShownOnReopening() {
        val screen = open()
        // The shown text is the address line as given, trailing space included, followed by the
        // accuracy. The stored address checked below has that space trimmed.
        assertEquals("Kharavela Nagar, Bhubaneswar, Odisha 751001 (accuracy 5.0 mtrs)", screen.findViewById<TextView>(R.id.locationAddress).text.toString())
        punch(screen, R.id.checkin, R.id.rbOffice)
        assertTrue(screen.findViewById<Button>(R.id.checkin).text.startsWith("IN time"))
        // getInTime returns the row for this phone and date, and the !! fails the test if check-in
        // saved nothing.
        val checkIn = dao().getInTime("9437000001", today)!!
        assertEquals(
            listOf("IN", "In Office", "20.27", "85.84", "5.0", "Kharavela Nagar, Bhubaneswar, Odisha 751001"),
            listOf(checkIn.inout, checkIn.onDutyType, checkIn.latitute, checkIn.longitude, checkIn.accuracy, checkIn.address)
        )

        val again = open()
        // The reopened screen builds its label from the stored logTime. Line breaks are normalised
        // to "\n", so the comparison does not depend on the platform's separator.
        assertEquals("IN Time \n${checkIn.logTime}", again.findViewById<Button>(R.id.checkin).text.toString().replace(System.lineSeparator(), "\n"))
        assertTrue(again.findViewById<Button>(R.id.checkout).isClickable)
        // Choosing the other-location option brings in the free-text field, whose text is saved as
        // otherComments on the check-out row.
        again.findViewById<RadioButton>(R.id.rbother).performClick()
        again.findViewById<EditText>(R.id.tvOtherLocation).setText("Janla GP office")
        again.findViewById<Button>(R.id.checkout).performClick()
        Device.confirm()
        val checkOut = dao().getOutTime("9437000001", today)!!
        assertEquals(listOf("At Other Location", "Janla GP office"), listOf(checkOut.onDutyType, checkOut.otherComments))
        assertTrue(open().findViewById<Button>(R.id.checkout).text.startsWith("OUT Time"))
    }

    // ---- rules

    @Test
    fun oneCheckInPerDayAndAnOnDutyChoiceIsNeeded() {
        val screen = open()
        // No on-duty option is chosen, so the toast appears and no dialog other than a progress
        // dialog is open.
        screen.findViewById<Button>(R.id.checkin).performClick()
        assertEquals("Please select one of the options under \"On Duty\" section!", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it !is android.app.ProgressDialog })

        // Yesterday's check-in does not lock today's; today's does, for this officer only.
        dao().saveAttendance(AttendanceResponse.DataTable().apply {
            // The date 2000-01-01 differs from today, so this IN row must leave check-in enabled.
            userPhone = "9437000001"; inout = "IN"; logDate = "2000-01-01"; logTime = "09:00:00 AM"; onDutyType = "In Office"
        })
        assertTrue(open().findViewById<Button>(R.id.checkin).isClickable)
        // Each open() builds a new screen, and a punch on one screen is seen by the next only
        // through Room.
        punch(open(), R.id.checkin, R.id.rbWFH)
        assertFalse(open().findViewById<Button>(R.id.checkin).isClickable)
        // The saved phone is switched to another officer, whose fresh screen has check-in open
        // again because today's row belongs to the first phone.
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("phone_no", "9437000002").commit()
        assertTrue(open().findViewById<Button>(R.id.checkin).isClickable)
    }
}
