/*
 * Carries the old-house beneficiary records from a JSON reply, parsed by Gson and made Parcelable
 * so they can be written to an Android Parcel. Writing goes through the outer object, then each
 * record in a fixed field order. The Parcel constructors read the values back in that same order.
 * Each CREATOR rebuilds an instance from a Parcel.
 */
package fenrodor.bharatnet.panchayatDept.model.oldhouse_model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OldHouseBeneficiaryResponse(
    @SerializedName("DataTable")
    var dataTable: List<DataTable>,
    @SerializedName("errorMsg")
    var errorMsg: String,
    @SerializedName("status")
    var status: String
) : Parcelable {
    // The list is stored as its size followed by each entry, without per-entry null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { DataTable.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Writes the size, then each record inline, then errorMsg and status. The secondary
     * constructor reads them in this order, so adding or reordering a field means changing both
     * places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dataTable.size)
        for (table in dataTable) {
            table.writeToParcel(parcel, flags)
        }
        parcel.writeString(errorMsg)
        parcel.writeString(status)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * recId has no SerializedName, so Gson matches it by the JSON key recId. The other properties
     * map short server keys, such as father_name or stage, onto their own names.
     */
    data class DataTable(
        var recId: Int,
        @SerializedName("district")
        val districtName: String,
        @SerializedName("block")
        val blockName: String,
        @SerializedName("panchayat")
        val panchayatName: String,
        @SerializedName("village")
        val villageName: String,
        @SerializedName("name")
        val benName: String,
        @SerializedName("father_name")
        val fatherName: String,
        @SerializedName("reg_id")
        val regId: String,
        @SerializedName("sl_no")
        val serialNo: String,
        @SerializedName("financialYear")
        val financialYear: String,
        @SerializedName("scheme")
        val schemeName: String,
        @SerializedName("stage")
        val constructionLevel: String
    ): Parcelable {
        /**
         * Reads one Int and then eleven strings, in the order writeToParcel writes them. Each !!
         * throws if a string comes back null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        /**
         * This order is the layout in the Parcel: recId first, constructionLevel last. If a read
         * is shifted by one field, values land in the wrong property, for example village in
         * panchayatName.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(recId)
            parcel.writeString(districtName)
            parcel.writeString(blockName)
            parcel.writeString(panchayatName)
            parcel.writeString(villageName)
            parcel.writeString(benName)
            parcel.writeString(fatherName)
            parcel.writeString(regId)
            parcel.writeString(serialNo)
            parcel.writeString(financialYear)
            parcel.writeString(schemeName)
            parcel.writeString(constructionLevel)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Declared as a companion named CREATOR so Android finds the static CREATOR field. The
         * outer constructor also calls createFromParcel directly for each list entry.
         */
        companion object CREATOR : Parcelable.Creator<DataTable> {
            override fun createFromParcel(parcel: Parcel): DataTable {
                return DataTable(parcel)
            }

            override fun newArray(size: Int): Array<DataTable?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Rebuilds the whole response, which in turn reads its records through DataTable.CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<OldHouseBeneficiaryResponse> {
        override fun createFromParcel(parcel: Parcel): OldHouseBeneficiaryResponse {
            return OldHouseBeneficiaryResponse(parcel)
        }

        override fun newArray(size: Int): Array<OldHouseBeneficiaryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
