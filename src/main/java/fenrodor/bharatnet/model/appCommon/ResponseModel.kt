/*
 * Wraps the outcome of a call as SUCCESS or ERROR, together with an optional response code,
 * payload and message. The companion factories set the status, so a caller picks the case by
 * calling success or error rather than passing a Status.
 */
package fenrodor.bharatnet.model.appCommon

class ResponseModel<T>(
    val status: Status,
    val respCode: Int?,
    val data: T?,
    val message: String?
) {

    enum class Status {
        SUCCESS,
        ERROR
    }

    companion object {

        fun <T> success(
            data: T?,
            respCode: Int,
            msg: String
        ): ResponseModel<T> {
            return ResponseModel(
                Status.SUCCESS,
                respCode,
                data,
                msg
            )
        }

        /**
         * Data defaults to null here, and the message goes into the same message slot that success
         * fills from msg.
         */
        fun <T> error(
            message: String,
            statusCode: Int,
            data: T? = null
        ): ResponseModel<T> {
            return ResponseModel(
                Status.ERROR,
                statusCode,
                data,
                message
            )
        }
    }
}
