package fenrodor.bharatnet.panchayatDept.utilities

/**
 * Row callbacks of a beneficiary list: card tap and "edit number" tap, with the row's item.
 */
interface AdapterListener {
    /**
     * The item is typed Any so one listener can serve lists of different row types; the receiver
     * casts it.
     */
    fun onAdapterClick(currentItem: Any)
    fun onEditClick(currentItem: Any)
}
