/*
 * A recommendation, identified only by the id of its publication.
 */
package qb

data class Recommendation(val publicationId: Int)
