package com.calnovo.core.domain.exception

open class CalnovoException(message: String? = null) : Exception(message)

/**
 * The failures the app's services report: an error answer of the service, or no network.
 */
sealed class CalnovoErrorType(message: String?) : CalnovoException(message) {
    class ApiError(val errorCode: String?, val errorMessage: String?) : CalnovoErrorType(errorMessage)

    class NetworkError : CalnovoErrorType(null)
}
