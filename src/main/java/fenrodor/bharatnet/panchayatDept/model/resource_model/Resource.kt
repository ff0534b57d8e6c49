/*
 * Wraps a result: Success carries a body and a null message, while Error carries a message and a
 * null body.
 */
package fenrodor.bharatnet.panchayatDept.model.resource_model

sealed class Resource<T>(
    val responseBody: T? = null,
    val message: String? = null
) {
    class Success<T>(responseBody: T) : Resource<T>(responseBody)
    class Error<T>(message: String) : Resource<T>(message = message)
}
