/*
 * Holds a list of survey beneficiary rows plus error and status strings, mapped from JSON by Gson
 * names, and lets the whole response travel between Android components as a Parcelable.
 * writeToParcel writes the row count, then each row, then errorMsg and status. CREATOR reads that
 * same sequence back, passing each row to DataTable.CREATOR. Reads and writes must stay in the
 * same order.
 */
package fenrodor.bharatnet.panchayatDept.model.economic_survey_model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EconomicSurveyBeneficiary(
    @SerializedName("DataTable")
    val dataTable: List<DataTable>,
    @SerializedName("errorMsg")
    val errorMsg: String,
    @SerializedName("status")
    val status: String


): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EconomicSurveyBeneficiary> =
            object : Parcelable.Creator<EconomicSurveyBeneficiary> {
                override fun createFromParcel(parcel: Parcel): EconomicSurveyBeneficiary {
                    // Reads in the order writeToParcel wrote: a count of 2 reads two DataTable
                    // rows, then errorMsg, then status. The !! calls throw if a null string was
                    // written.
                    return EconomicSurveyBeneficiary(
                        parcel.readInt().let { size ->
                            MutableList(size) {
                                // Read and construct each DataTable object
                                DataTable.CREATOR.createFromParcel(parcel)
                            }
                        },
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<EconomicSurveyBeneficiary?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This count is the only length marker, because the rows that follow are written back to
        // back with nothing between them.
        parcel.writeInt(dataTable.size)
        dataTable.forEach { table ->
            // Write each DataTable object to the Parcel
            table.writeToParcel(parcel, flags)
        }
        parcel.writeString(errorMsg)
        parcel.writeString(status)
    }


    data class DataTable(
        var recId: Int,
        @SerializedName("benId")
        val benId: String,
        @SerializedName("benName")
        val benName: String,
        @SerializedName("blockCode")
        val blockCode: Int,
        @SerializedName("blockName")
        val blockName: String,
        @SerializedName("districtCode")
        val districtCode: String,
        @SerializedName("districtName")
        val districtName: String,
        @SerializedName("fatherName")
        val fatherName: String,
        @SerializedName("panchayatCode")
        val panchayatCode: String,
        @SerializedName("panchayatName")
        val panchayatName: String,
        @SerializedName("regdNo")
        val regdNo: String,
        @SerializedName("villageCode")
        val villageCode: String,
        @SerializedName("villageName")
        val villageName: String
    ):Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataTable> =
                object : Parcelable.Creator<DataTable> {
                    // The outer reader also calls this once per row, so it must consume exactly
                    // the values writeToParcel below produces and no more.
                    override fun createFromParcel(parcel: Parcel): DataTable {
                        // Argument order must match writeToParcel: recId and blockCode as ints,
                        // the other eleven as strings.
                        return DataTable(
                            recId = parcel.readInt(),
                            benId = parcel.readString()!!,
                            benName = parcel.readString()!!,
                            blockCode = parcel.readInt(),
                            blockName = parcel.readString()!!,
                            districtCode = parcel.readString()!!,
                            districtName = parcel.readString()!!,
                            fatherName = parcel.readString()!!,
                            panchayatCode = parcel.readString()!!,
                            panchayatName = parcel.readString()!!,
                            regdNo = parcel.readString()!!,
                            villageCode = parcel.readString()!!,
                            villageName = parcel.readString()!!
                        )
                    }

                    // Returns an all-null array of the requested length for the framework to fill.
                    override fun newArray(size: Int): Array<DataTable?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Changing this order without changing createFromParcel shifts every later read, including
         * the outer object's errorMsg and status.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(recId)
            parcel.writeString(benId)
            parcel.writeString(benName)
            parcel.writeInt(blockCode)
            parcel.writeString(blockName)
            parcel.writeString(districtCode)
            parcel.writeString(districtName)
            parcel.writeString(fatherName)
            parcel.writeString(panchayatCode)
            parcel.writeString(panchayatName)
            parcel.writeString(regdNo)
            parcel.writeString(villageCode)
            parcel.writeString(villageName)
        }

    }
}
