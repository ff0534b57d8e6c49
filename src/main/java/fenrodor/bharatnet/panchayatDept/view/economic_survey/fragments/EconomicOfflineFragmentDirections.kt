/*
 * Builds the navigation action from the offline selection screen to the beneficiary screen and
 * carries six string arguments. Callers use the companion factory, which returns the private data
 * class as a plain NavDirections. The navigation controller then reads its actionId and arguments.
 */
package fenrodor.bharatnet.panchayatDept.view.economic_survey.fragments

import android.os.Bundle

import androidx.navigation.NavDirections

import fenrodor.bharatnet.panchayatDept.R

class EconomicOfflineFragmentDirections private constructor() {
  /**
   * As a data class, two actions are equal when all six strings match.
   */
  private data class ActionEconomicOfflineFragmentToEconomicBeneficiaryFragment(
    public val datasource: String,
    public val districtName: String,
    public val blockName: String,
    public val panchayatName: String,
    public val panchayatCode: String,
    public val villageName: String,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_economicOfflineFragment_to_economicBeneficiaryFragment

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
     * All six parameters are Strings, so swapping two of them still compiles and sends the values
     * under the wrong keys.
     */
    public fun actionEconomicOfflineFragmentToEconomicBeneficiaryFragment(
      datasource: String,
      districtName: String,
      blockName: String,
      panchayatName: String,
      panchayatCode: String,
      villageName: String,
    ): NavDirections =
        ActionEconomicOfflineFragmentToEconomicBeneficiaryFragment(datasource, districtName,
        blockName, panchayatName, panchayatCode, villageName)
  }
}
