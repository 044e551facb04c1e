package com.calnovo.baseapplication.issue.domain.model

/** A story of an issue's table of contents, as a row shows it. */
data class IssueToc(val id: Int, val section: String, val title: String, val excerpt: String)

data class IssueTocInformationList(val items: List<IssueToc>)
