package nb

/** The table of contents the magazine profile reads: the same data the TOC list shows. */
typealias IssueTocList = com.calnovo.baseapplication.issue.domain.model.IssueTocInformationList
