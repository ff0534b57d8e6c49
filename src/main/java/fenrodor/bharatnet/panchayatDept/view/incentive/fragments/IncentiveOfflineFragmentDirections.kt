/*
 * Builds the navigation action from the offline incentive screen to the beneficiary screen. The
 * companion factory wraps six strings in a private data class. Its arguments getter copies them
 * into a Bundle under snake_case keys and pairs it with the action ID from R.id. The private
 * constructor means callers only use the factory.
 */
package fenrodor.bharatnet.panchayatDept.view.incentive.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections

import fenrodor.bharatnet.panchayatDept.R

class IncentiveOfflineFragmentDirections private constructor() {
  private data class ActionIncentiveOfflineFragmentToIncentiveBeneficiaryFragment(
    public val datasource: String,
    public val districtName: String,
    public val blockName: String,
    public val panchayatName: String,
    public val panchayatCode: String,
    public val villageName: String,
  ) : NavDirections {
    /**
     * This ID must name an action in the navigation graph that starts from the current
     * destination. Otherwise navigate fails.
     */
    public override val actionId: Int =
        R.id.action_incentiveOfflineFragment_to_incentiveBeneficiaryFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A new Bundle is built on each read. Its keys must match the argument names the
        // destination declares, or the values will not be found there.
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
    public fun actionIncentiveOfflineFragmentToIncentiveBeneficiaryFragment(
      datasource: String,
      districtName: String,
      blockName: String,
      panchayatName: String,
      panchayatCode: String,
      villageName: String,
    ): NavDirections =
        ActionIncentiveOfflineFragmentToIncentiveBeneficiaryFragment(datasource, districtName,
        blockName, panchayatName, panchayatCode, villageName)
  }
}
