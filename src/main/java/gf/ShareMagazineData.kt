/*
 * Issue and publication named in a magazine share; SharingRepository puts both names in the text.
 */
package gf

data class ShareMagazineData(val issueId: Int, val issueName: String, val publicationId: Int, val publicationName: String)
