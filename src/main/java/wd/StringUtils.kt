/*
 * Gives a non-null string, with null replaced by an empty string.
 */
package wd

object StringUtils {
    fun toSafeString(value: String?): String = value ?: ""
}
