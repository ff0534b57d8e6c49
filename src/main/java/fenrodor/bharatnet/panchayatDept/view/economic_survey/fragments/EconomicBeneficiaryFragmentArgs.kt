/*
 * Converts six required string navigation arguments for the economic beneficiary screen between a
 * Bundle and a typed value. toBundle writes each field under a snake_case key ("datasource" keeps
 * its name). fromBundle reads the same keys back and throws IllegalArgumentException as soon as
 * any key is absent or holds null. Both methods must spell every key the same way, or a round trip
 * through the Bundle will fail.
 */
package fenrodor.bharatnet.panchayatDept.view.economic_survey.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class EconomicBeneficiaryFragmentArgs(
    val datasource: String,
    val districtName: String,
    val blockName: String,
    val panchayatName: String,
    val panchayatCode: String,
    val villageName: String
) : NavArgs {
    /**
     * No field can be null, so the Bundle returned here always holds all six keys that fromBundle
     * requires; for example, villageName is stored under "village_name".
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
        fun fromBundle(bundle: Bundle): EconomicBeneficiaryFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any reads, so values
            // the Bundle unparcels are resolved with it.
            bundle.classLoader = EconomicBeneficiaryFragmentArgs::class.java.classLoader
            val __datasource : String?
            if (bundle.containsKey("datasource")) {
                __datasource = bundle.getString("datasource")
                if (__datasource == null) {
                    throw IllegalArgumentException("Argument \"datasource\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Checks run in field order and the first failure stops parsing; if both
                // "block_name" and "village_name" are missing, only "block_name" is reported.
                throw IllegalArgumentException("Required argument \"datasource\" is missing and does not have an android:defaultValue")
            }
            val __districtName : String?
            if (bundle.containsKey("district_name")) {
                __districtName = bundle.getString("district_name")
                if (__districtName == null) {
                    throw IllegalArgumentException("Argument \"district_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"district_name\" is missing and does not have an android:defaultValue")
            }
            val __blockName : String?
            if (bundle.containsKey("block_name")) {
                __blockName = bundle.getString("block_name")
                if (__blockName == null) {
                    throw IllegalArgumentException("Argument \"block_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"block_name\" is missing and does not have an android:defaultValue")
            }
            val __panchayatName : String?
            if (bundle.containsKey("panchayat_name")) {
                __panchayatName = bundle.getString("panchayat_name")
                if (__panchayatName == null) {
                    throw IllegalArgumentException("Argument \"panchayat_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"panchayat_name\" is missing and does not have an android:defaultValue")
            }
            val __panchayatCode : String?
            if (bundle.containsKey("panchayat_code")) {
                __panchayatCode = bundle.getString("panchayat_code")
                if (__panchayatCode == null) {
                    throw IllegalArgumentException("Argument \"panchayat_code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"panchayat_code\" is missing and does not have an android:defaultValue")
            }
            val __villageName : String?
            if (bundle.containsKey("village_name")) {
                __villageName = bundle.getString("village_name")
                if (__villageName == null) {
                    throw IllegalArgumentException("Argument \"village_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"village_name\" is missing and does not have an android:defaultValue")
            }
            // After the checks, each local is smart-cast to String, which matches the non-null
            // constructor parameters.
            return EconomicBeneficiaryFragmentArgs(__datasource, __districtName,
                    __blockName,
                    __panchayatName,
                    __panchayatCode,
                    __villageName)
        }
    }
}
