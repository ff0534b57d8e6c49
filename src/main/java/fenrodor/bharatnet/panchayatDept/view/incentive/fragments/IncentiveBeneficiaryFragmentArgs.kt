/*
 * Carries six non-null string arguments (data source, district, block, panchayat name and code,
 * village) between navigation destinations. toBundle writes each property under a snake_case key,
 * and fromBundle reads the same keys back. The key strings in the two methods must stay in step,
 * or fromBundle rejects bundles written by toBundle. A round trip through toBundle and then
 * fromBundle yields an equal instance, since the data class compares all six properties.
 */
package fenrodor.bharatnet.panchayatDept.view.incentive.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Implements the androidx NavArgs marker interface, and as a data class its equals and copy cover
 * all six fields.
 */
data class IncentiveBeneficiaryFragmentArgs(
        val datasource: String,
        val districtName: String,
        val blockName: String,
        val panchayatName: String,
        val panchayatCode: String,
        val villageName: String
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call with exactly six entries. The keys differ from the
     * property names (districtName is stored as "district_name"), and each key here must match a
     * lookup in fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("datasource", this.datasource)
        result.putString("district_name", this.districtName)
        result.putString("block_name", this.blockName)
        result.putString("panchayat_name", this.panchayatName)
        result.putString("panchayat_code", this.panchayatCode)
        result.putString("village_name", this.villageName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IncentiveBeneficiaryFragmentArgs {
            // Sets the loader the bundle uses to unparcel its values before the first read below.
            bundle.setClassLoader(IncentiveBeneficiaryFragmentArgs::class.java.classLoader)
            val __datasource : String?
            if (bundle.containsKey("datasource")) {
                __datasource = bundle.getString("datasource")
                // A key that is present but mapped to null is rejected separately from an absent
                // key, so the two messages tell the caller which mistake was made. The same
                // pattern repeats for each remaining key.
                if (__datasource == null) {
                    throw IllegalArgumentException("Argument \"datasource\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Checks run in declaration order and stop at the first failure: a bundle lacking
                // both "block_name" and "village_name" reports only "block_name".
                throw IllegalArgumentException("Required argument \"datasource\" is missing and does not have an android:defaultValue")
            }
            val __district_name : String?
            if (bundle.containsKey("district_name")) {
                __district_name = bundle.getString("district_name")
                if (__district_name == null) {
                    throw IllegalArgumentException("Argument \"district_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"district_name\" is missing and does not have an android:defaultValue")
            }
            val __block_name : String?
            if (bundle.containsKey("block_name")) {
                __block_name = bundle.getString("block_name")
                if (__block_name == null) {
                    throw IllegalArgumentException("Argument \"block_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"block_name\" is missing and does not have an android:defaultValue")
            }
            val __panchayat_name : String?
            if (bundle.containsKey("panchayat_name")) {
                __panchayat_name = bundle.getString("panchayat_name")
                if (__panchayat_name == null) {
                    throw IllegalArgumentException("Argument \"panchayat_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"panchayat_name\" is missing and does not have an android:defaultValue")
            }
            val __panchayat_code : String?
            if (bundle.containsKey("panchayat_code")) {
                __panchayat_code = bundle.getString("panchayat_code")
                if (__panchayat_code == null) {
                    throw IllegalArgumentException("Argument \"panchayat_code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"panchayat_code\" is missing and does not have an android:defaultValue")
            }
            val __village_name : String?
            if (bundle.containsKey("village_name")) {
                __village_name = bundle.getString("village_name")
                if (__village_name == null) {
                    throw IllegalArgumentException("Argument \"village_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"village_name\" is missing and does not have an android:defaultValue")
            }
            // Reaching here means all six locals passed their null checks. Smart casts therefore
            // let the String? values fill the non-null constructor parameters in declaration
            // order.
            return IncentiveBeneficiaryFragmentArgs(__datasource, __district_name, __block_name, __panchayat_name, __panchayat_code, __village_name)
        }
    }
}
