/*
 * Runs the scenarios inherited from InstallmentHouseTest against the completed-house screens. It
 * passes in CompletedHomeActivity, CompletedImageUpload, the beneficiary and draft table names,
 * and eleven registration numbers built from 3001..3011 (ODCO3001 to ODCO3011). The three
 * overrides give the base class the module's database, read the beneficiary name from a started
 * intent, and insert a draft row straight through the DAO.
 */
package fenrodor.bharatnet.panchayatDept.view.completed_house

import android.content.Intent
import fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedDraftResponse
import fenrodor.bharatnet.panchayatDept.room_database.database.CompletedDatabase
import fenrodor.bharatnet.panchayatDept.view.InstallmentHouseTest
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.app
import fenrodor.bharatnet.panchayatDept.view.completed_house.activities.CompletedHomeActivity
import fenrodor.bharatnet.panchayatDept.view.completed_house.activities.CompletedImageUpload
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older version's completed-house module, from its home screen. */
@RunWith(RobolectricTestRunner::class)
class CompletedHouseTest : InstallmentHouseTest(
    CompletedHomeActivity::class.java, CompletedImageUpload::class.java, "beneficiary_completed", "draft_table_completed",
    (3001..3011).map { "ODCO$it" }
) {
    override fun database() = CompletedDatabase.getInstance(app)

    // The cast fails with an exception if the beneficiary_details extra is missing or is not a
    // CompletedBeneficiaryResponse.DataTable, and that exception fails the calling test.
    override fun beneficiaryName(intent: Intent) =
        (intent.getSerializableExtra("beneficiary_details") as CompletedBeneficiaryResponse.DataTable).benName

    // runBlocking waits for the suspending insert to finish, so the draft is stored before the
    // override returns.
    override fun storeDraft(name: String, regdNo: String, serialNo: String, image: String) = runBlocking {
        database().completedDao().insertDraft(CompletedDraftResponse(0, "20.2961", "85.8245", name, regdNo, "Khordha", "Balianta", image, serialNo, "2024-06-01"))
        // The trailing Unit makes the block, and so the override, return Unit instead of whatever
        // insertDraft returns.
        Unit
    }
}
