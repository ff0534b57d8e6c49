/*
 * Builds the navigation action from the online incentive screen to the beneficiary screen,
 * carrying six strings: a data source and location fields. Callers go through the companion
 * factory, which returns a private data class. That class's actionId names the graph action, and
 * its arguments getter packs the values into a Bundle for the destination.
 */
package fenrodor.bharatnet.panchayatDept.view.incentive.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import fenrodor.bharatnet.panchayatDept.R

class IncentiveOnlineFragmentDirections private constructor() {
  private data class ActionIncentiveOnlineFragmentToIncentiveBeneficiaryFragment(
    public val datasource: String,
    public val districtName: String,
    public val blockName: String,
    public val panchayatName: String,
    public val panchayatCode: String,
    public val villageName: String,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_incentiveOnlineFragment_to_incentiveBeneficiaryFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination reads each value by key, so these snake_case keys must match its
        // declared argument names, e.g. property districtName is stored under "district_name".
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
    public fun actionIncentiveOnlineFragmentToIncentiveBeneficiaryFragment(
      datasource: String,
      districtName: String,
      blockName: String,
      panchayatName: String,
      panchayatCode: String,
      villageName: String,
    ): NavDirections =
        ActionIncentiveOnlineFragmentToIncentiveBeneficiaryFragment(datasource, districtName,
        blockName, panchayatName, panchayatCode, villageName)
  }
}
