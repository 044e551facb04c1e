package com.calnovo.services.model.exception

import java.io.IOException

/**
 * The newsstand server refused the content: the user is not entitled to it.
 */
class ForbiddenException(val code: Int, val subCode: Int) : IOException("Forbidden: $code/$subCode")
