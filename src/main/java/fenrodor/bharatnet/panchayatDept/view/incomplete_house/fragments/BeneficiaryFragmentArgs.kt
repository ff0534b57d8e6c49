/*
 * Carries seven required string values into a Navigation destination by way of a Bundle. toBundle
 * writes each property under a snake_case key, and fromBundle reads the same keys back, so both
 * methods must keep identical key strings. fromBundle checks the keys in declaration order and
 * throws IllegalArgumentException at the first key that is absent or holds null, so only that
 * first problem is reported.
 */
package fenrodor.bharatnet.panchayatDept.view.incomplete_house.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Implements NavArgs with every property non-null and without defaults, so the caller must supply
 * all seven values.
 */
data class BeneficiaryFragmentArgs (
    val dataSource: String,
    val districtName: String,
    val blockName: String,
    val panchayatName: String,
    val panchayatCode: String,
    val villageName: String,
    val schemeName: String
    ): NavArgs  {

    /**
     * The labelled this points at the args object rather than the Bundle that apply makes the
     * receiver, so each value comes from this instance.
     */
    fun toBundle() = Bundle().apply{
        putString("data_source",this@BeneficiaryFragmentArgs.dataSource)
        putString("district_name",this@BeneficiaryFragmentArgs.districtName)
        putString("block_name",this@BeneficiaryFragmentArgs.blockName)
        putString("panchayat_name",this@BeneficiaryFragmentArgs.panchayatName)
        putString("panchayat_code",this@BeneficiaryFragmentArgs.panchayatCode)
        putString("village_name",this@BeneficiaryFragmentArgs.villageName)
        putString("scheme_name",this@BeneficiaryFragmentArgs.schemeName)
    }

    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle): BeneficiaryFragmentArgs {
            // Sets the class loader that the bundle uses when it unparcels its contents, before
            // any value is read below.
            bundle.classLoader = BeneficiaryFragmentArgs::class.java.classLoader
            // Each argument goes through the same two checks. A missing key throws the "is
            // missing" message, and a key that is present but null throws the "non-null" message.
            // For example, a bundle whose "data_source" is mapped to null makes getString return
            // null, and the elvis operator throws.
            val dataSource : String?
            if(bundle.containsKey("data_source")){
                dataSource = bundle.getString("data_source")
                    ?: throw IllegalArgumentException("Argument \"data_source\" is marked as non-null but was passed a null value.")
            } else {
                // java.lang.IllegalArgumentException is the same class that Kotlin's
                // IllegalArgumentException aliases, so callers can catch either name.
                throw java.lang.IllegalArgumentException("Required argument \"data_source\" is missing and does not have an android:defaultValue")
            }
            val districtName : String?
            if(bundle.containsKey("district_name")){
                districtName = bundle.getString("district_name")
                    ?: throw IllegalArgumentException("Argument \"district_name\" is marked as non-null but was passed a null value.")
            } else{
                throw java.lang.IllegalArgumentException("Required argument \"district_name\" is missing and does not have an android:defaultValue")
            }

            val blockName : String?
            if(bundle.containsKey("block_name")){
                blockName = bundle.getString("block_name")
                    ?: throw IllegalArgumentException("Argument \"block_name\" is marked as non-null but was passed a null value.")
            } else{
                throw java.lang.IllegalArgumentException("Required argument \"block_name\" is missing and does not have an android:defaultValue")
            }

            val panchayatName : String?
            if(bundle.containsKey("panchayat_name")){
                panchayatName = bundle.getString("panchayat_name")
                    ?: throw IllegalArgumentException("Argument \"panchayat_name\" is marked as non-null but was passed a null value.")
            } else{
                throw java.lang.IllegalArgumentException("Required argument \"panchayat_name\" is missing and does not have an android:defaultValue")
            }

            // The panchayat code is read and stored as a String, exactly like the name fields,
            // with no numeric parsing.
            val panchayatCode : String?
            if(bundle.containsKey("panchayat_code")){
                panchayatCode = bundle.getString("panchayat_code")
                    ?: throw IllegalArgumentException("Argument \"panchayat_code\" is marked as non-null but was passed a null value.")
            } else{
                throw java.lang.IllegalArgumentException("Required argument \"panchayat_code\" is missing and does not have an android:defaultValue")
            }

            val villageName : String?
            if(bundle.containsKey("village_name")){
                villageName = bundle.getString("village_name")
                    ?: throw IllegalArgumentException("Argument \"village_name\" is marked as non-null but was passed a null value.")
            } else{
                throw java.lang.IllegalArgumentException("Required argument \"village_name\" is missing and does not have an android:defaultValue")
            }

            val schemeName : String?
            if(bundle.containsKey("scheme_name")){
                schemeName = bundle.getString("scheme_name")
                    ?: throw IllegalArgumentException("Argument \"scheme_name\" is marked as non-null but was passed a null value.")
            } else{
                throw java.lang.IllegalArgumentException("Required argument \"scheme_name\" is missing and does not have an android:defaultValue")
            }

            // The arguments are passed by position, so their order must match the constructor's
            // declaration order or values would land in the wrong properties.
            return BeneficiaryFragmentArgs(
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




}
