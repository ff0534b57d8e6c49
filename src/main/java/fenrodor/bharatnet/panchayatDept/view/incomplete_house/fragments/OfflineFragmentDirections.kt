/*
 * Builds the navigation request that takes the user from the offline screen to a beneficiary
 * screen, carrying seven text values about the chosen location and scheme. A caller hands the
 * values to the companion factory, which wraps them in a private value object; the navigation
 * library reads its action id and asks it for a Bundle holding the values under fixed keys.
 */
package fenrodor.bharatnet.panchayatDept.view.incomplete_house.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import fenrodor.bharatnet.panchayatDept.R

/**
 * The private constructor leaves the companion factory as the only way to get directions from this
 * class.
 */
class OfflineFragmentDirections private constructor() {
    private data class ActionOfflineFragmentToBeneficiaryFragment2(
        val dataSource: String,
        val districtName: String,
        val blockName: String,
        val panchayatName: String,
        val panchayatCode: String,
        val villageName: String,
        val schemeName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_offlineFragment_to_beneficiaryFragment2

        /**
         * The Bundle is rebuilt on every read, so it always matches the stored fields. Each key
         * string must match the argument name the receiving screen reads, or that argument is
         * missing there.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("data_source", this@ActionOfflineFragmentToBeneficiaryFragment2.dataSource)
                putString("district_name", this@ActionOfflineFragmentToBeneficiaryFragment2.districtName)
                putString("block_name", this@ActionOfflineFragmentToBeneficiaryFragment2.blockName)
                putString("panchayat_name", this@ActionOfflineFragmentToBeneficiaryFragment2.panchayatName)
                putString("panchayat_code", this@ActionOfflineFragmentToBeneficiaryFragment2.panchayatCode)
                putString("village_name", this@ActionOfflineFragmentToBeneficiaryFragment2.villageName)
                putString("scheme_name", this@ActionOfflineFragmentToBeneficiaryFragment2.schemeName)
            }
        }
    }

    companion object {
        fun actionOfflineFragmentToBeneficiaryFragment2(
            dataSource: String,
            districtName: String,
            blockName: String,
            panchayatName: String,
            panchayatCode: String,
            villageName: String,
            schemeName: String
        ): NavDirections = ActionOfflineFragmentToBeneficiaryFragment2(
            dataSource,
      districtName,
      blockName,
      panchayatName,
      panchayatCode,
      villageName,
            schemeName
        )
    }
}
