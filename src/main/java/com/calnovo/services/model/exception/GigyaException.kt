package com.calnovo.services.model.exception

/**
 * An error of the identity provider behind the sign-in service, with the provider's own code.
 */
class GigyaException(val internalCode: String, message: String?) : Exception(message)
