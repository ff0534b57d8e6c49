/*
 * Builds the navigation action from the offline selection screen to the beneficiary screen,
 * carrying six strings. Callers obtain it through the companion factory. The navigation controller
 * reads actionId to choose the route and arguments to get the values.
 */
package fenrodor.bharatnet.panchayatDept.view.recapture_house.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import fenrodor.bharatnet.panchayatDept.R

public class RecaptureOfflineFragmentDirections private constructor() {
  /**
   * Private, so instances come only from the factory; as a data class, two instances are equal
   * when all six values match.
   */
  private data class ActionRecaptureOfflineFragmentToRecaptureBeneficiaryFragment(
    val datasource: String,
    val districtName: String,
    val blockName: String,
    val panchayatName: String,
    val panchayatCode: String,
    val villageName: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_recaptureOfflineFragment_to_recaptureBeneficiaryFragment

    /**
     * Builds a fresh Bundle on each read; the receiving screen must look the values up under these
     * same snake_case keys.
     */
    public override val arguments: Bundle
      get() {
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

  public companion object {
    /**
     * Parameter order matters, since all six are plain strings: the offline fragment passes
     * "offline" as both the first and the fifth argument.
     */
    public fun actionRecaptureOfflineFragmentToRecaptureBeneficiaryFragment(
      datasource: String,
      districtName: String,
      blockName: String,
      panchayatName: String,
      panchayatCode: String,
      villageName: String
    ): NavDirections =
        ActionRecaptureOfflineFragmentToRecaptureBeneficiaryFragment(datasource, districtName,
        blockName, panchayatName, panchayatCode, villageName)
  }
}
