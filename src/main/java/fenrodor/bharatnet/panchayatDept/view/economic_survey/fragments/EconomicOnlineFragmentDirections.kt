/*
 * Builds the navigation request that moves from the economic online screen to the economic
 * beneficiary screen, carrying six location strings. Callers get a NavDirections from the
 * companion factory, and the navigation controller reads its action id and its argument bundle
 * together when navigating.
 */
package fenrodor.bharatnet.panchayatDept.view.economic_survey.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import fenrodor.bharatnet.panchayatDept.R

class EconomicOnlineFragmentDirections private constructor() {
  private data class ActionEconomicOnlineFragmentToEconomicBeneficiaryFragment(
    public val datasource: String,
    public val districtName: String,
    public val blockName: String,
    public val panchayatName: String,
    public val panchayatCode: String,
    public val villageName: String
  ) : NavDirections {
    /**
     * This id must match an action reachable from the current destination in the navigation graph,
     * or the controller cannot resolve it.
     */
    public override val actionId: Int = R.id.action_economicOnlineFragment_to_economicBeneficiaryFragment

    public override val arguments: Bundle
      get() {
        // The keys are snake_case while the properties are camelCase; the receiving screen reads
        // these exact keys, so renaming one side alone loses that value.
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
    public fun actionEconomicOnlineFragmentToEconomicBeneficiaryFragment(
      datasource: String,
      districtName: String,
      blockName: String,
      panchayatName: String,
      panchayatCode: String,
      villageName: String
    ): NavDirections =
        ActionEconomicOnlineFragmentToEconomicBeneficiaryFragment(datasource, districtName, blockName,
        panchayatName, panchayatCode, villageName)
  }
}
