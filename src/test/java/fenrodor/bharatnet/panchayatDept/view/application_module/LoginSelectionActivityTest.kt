/*
 * Drives LoginSelectionActivity through Robolectric. Each login card must start its own login
 * screen and finish the choice. Back must raise a confirmation dialog: its negative button keeps
 * the screen open and its positive button finishes it. Every check builds a fresh activity through
 * open(), so no started intent or finishing state carries over from one case to the next.
 */
package fenrodor.bharatnet.panchayatDept.view.application_module

import android.os.Looper
import android.widget.TextView
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.view.beneficiary_module.BeneficiaryLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import dev.shreyaspatil.MaterialDialog.R as DialogR

/** The login choice the splash opens when nobody is logged in. */
@RunWith(RobolectricTestRunner::class)
class LoginSelectionActivityTest {
    private fun open() = Robolectric.buildActivity(LoginSelectionActivity::class.java).setup().get()

    @Test
    fun eachCardOpensItsLogin() {
        // The loop needs a fresh screen for each pair, because clicking a card finishes the
        // activity. A second click on the same screen would be testing a finished activity.
        for ((card, screen) in listOf(R.id.beneficiaryLogin to BeneficiaryLoginActivity::class.java, R.id.officialLogin to OfficialLoginActivity::class.java)) {
            val choice = open()
            choice.findViewById<android.view.View>(card).performClick()
            assertEquals(screen.name, shadowOf(choice).nextStartedActivity.component!!.className)
            assertTrue(choice.isFinishing)
        }
    }

    @Test
    fun backAsksBeforeLeaving() {
        val choice = open()
        choice.onBackPressed()
        // The dialog is shown through the main looper, so the looper is idled before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals("Are you sure?", dialog.findViewById<TextView>(DialogR.id.textView_title).text.toString())
        dialog.findViewById<TextView>(DialogR.id.button_negative).performClick()
        assertFalse(choice.isFinishing)
        // After the negative button the screen is still open, so a second back press raises the
        // dialog again, and its positive button is the one that finishes the activity.
        choice.onBackPressed()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(DialogR.id.button_positive).performClick()
        assertTrue(choice.isFinishing)
    }
}
