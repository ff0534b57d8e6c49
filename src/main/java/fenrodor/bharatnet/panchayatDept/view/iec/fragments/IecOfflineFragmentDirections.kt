/*
 * Builds the navigation action from the offline selection screen to the beneficiary screen. The
 * companion factory wraps six strings in a private data class; its actionId names the destination
 * route, and its arguments getter packs the strings into a Bundle.
 */
package fenrodor.bharatnet.panchayatDept.view.iec.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import fenrodor.bharatnet.panchayatDept.R

public class IecOfflineFragmentDirections private constructor() {
  private data class ActionIecOfflineFragmentToIecBeneficiaryFragment(
    public val datasource: String,
    public val districtName: String,
    public val blockName: String,
    public val panchayatName: String,
    public val panchayatCode: String,
    public val villageName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_iecOfflineFragment_to_iecBeneficiaryFragment

    /**
     * Builds a new Bundle on each read, storing every field as a string under a snake_case key
     * such as district_name.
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
    public
        /**
         * Returns the private class typed as NavDirections, so callers only see actionId and
         * arguments; the parameters are positional and all non-null.
         */
        fun actionIecOfflineFragmentToIecBeneficiaryFragment(
      datasource: String,
      districtName: String,
      blockName: String,
      panchayatName: String,
      panchayatCode: String,
      villageName: String
    ): NavDirections = ActionIecOfflineFragmentToIecBeneficiaryFragment(
      datasource,
      districtName,
      blockName,
      panchayatName,
      panchayatCode,
      villageName
    )
  }
}
