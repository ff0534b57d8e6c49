/*
 * Builds the navigation action from the recapture online screen to the recapture beneficiary
 * screen, carrying six location and source strings. The private constructor leaves the companion
 * factory as the only entry point, and it returns the private data class typed only as
 * NavDirections. That class holds the values and packs them into a Bundle under snake_case keys,
 * which the destination must read by the same names.
 */
package fenrodor.bharatnet.panchayatDept.view.recapture_house.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import fenrodor.bharatnet.panchayatDept.R

class RecaptureOnlineFragmentDirections private constructor() {
  companion object {
    public fun actionRecaptureOnlineFragmentToRecaptureBeneficiaryFragment(datasource: String,
        districtName: String, blockName: String, panchayatName: String, panchayatCode: String,
        villageName: String): NavDirections =
        ActionRecaptureOnlineFragmentToRecaptureBeneficiaryFragment(datasource, districtName,
        blockName, panchayatName, panchayatCode, villageName)
  }

  private data class ActionRecaptureOnlineFragmentToRecaptureBeneficiaryFragment(
    public val datasource: String,
    public val districtName: String,
    public val blockName: String,
    public val panchayatName: String,
    public val panchayatCode: String,
    public val villageName: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_recaptureOnlineFragment_to_recaptureBeneficiaryFragment

    /**
     * The getter creates a fresh Bundle on every read, so changes made to a returned Bundle never
     * affect later navigations.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("datasource", this.datasource)
      result.putString("district_name", this.districtName)
      result.putString("block_name", this.blockName)
      result.putString("panchayat_name", this.panchayatName)
      result.putString("panchayat_code", this.panchayatCode)
      result.putString("village_name", this.villageName)
      return result
    }
  }
}
