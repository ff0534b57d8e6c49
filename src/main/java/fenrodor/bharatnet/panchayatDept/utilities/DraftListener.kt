package fenrodor.bharatnet.panchayatDept.utilities

/**
 * Row callbacks of the draft lists, by adapter position.
 */
interface DraftListener {
    /**
     * Positions index the adapter's current list; a delete shifts each later position down by one.
     */
    fun onImageViewClick(position: Int)
    fun onDeleteClick(position: Int)
    fun onUploadClick(position: Int)
}
