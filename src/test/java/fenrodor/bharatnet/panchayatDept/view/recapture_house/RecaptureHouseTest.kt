/*
 * Runs the InstallmentHouseTest scenarios against the recapture screens. It passes the home and
 * photo activities, the tables "beneficiary_recapture" and "draft_table_recapture", and the
 * registrations ODRC5001 to ODRC5011 (eleven). The overrides supply RecaptureDatabase, read the
 * beneficiary's name from the parcelable extra and insert drafts straight through the DAO.
 */
package fenrodor.bharatnet.panchayatDept.view.recapture_house

import android.content.Intent
import fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureDraftResponse
import fenrodor.bharatnet.panchayatDept.room_database.database.RecaptureDatabase
import fenrodor.bharatnet.panchayatDept.view.InstallmentHouseTest
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.app
import fenrodor.bharatnet.panchayatDept.view.recapture_house.activities.RecaptureHomeActivity
import fenrodor.bharatnet.panchayatDept.view.recapture_house.activities.RecaptureImageUpload
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older version's recapture module, from its home screen. */
@RunWith(RobolectricTestRunner::class)
class RecaptureHouseTest : InstallmentHouseTest(
    RecaptureHomeActivity::class.java, RecaptureImageUpload::class.java, "beneficiary_recapture", "draft_table_recapture",
    (5001..5011).map { "ODRC$it" }
) {
    override fun database() = RecaptureDatabase.getInstance(app)

    override fun beneficiaryName(intent: Intent) =
        intent.getParcelableExtra<RecaptureBeneficiaryResponse.DataTable>("beneficiary_details")!!.benName

    // runBlocking holds the caller until the DAO insert has finished. The trailing Unit makes Unit
    // the override's result rather than whatever the insert returns. The coordinates, district,
    // block and date are fixed; name, numbers and image come from the caller.
    override fun storeDraft(name: String, regdNo: String, serialNo: String, image: String) = runBlocking {
        database().recaptureDao().insertDraft(RecaptureDraftResponse(0, "20.2961", "85.8245", name, regdNo, "Khordha", "Balianta", image, serialNo, "2024-06-01"))
        Unit
    }
}
