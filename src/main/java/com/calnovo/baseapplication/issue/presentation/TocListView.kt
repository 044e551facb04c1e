/*
 * Screen contract that TocListPresenter drives: loading indicators, the table of contents and
 * three kinds of error.
 */
package com.calnovo.baseapplication.issue.presentation

import com.calnovo.baseapplication.issue.domain.model.IssueTocInformationList

interface TocListView {
    fun showLoading(isLoading: Boolean)
    fun hideLoading()
    fun showProgressLoading()
    fun hideProgressLoading()
    fun showTocList(issueTocInformationList: IssueTocInformationList)
    fun onNetworkError()
    fun onUnexpectedError()
    fun showForbiddenDownloadError(code: Int, subCode: Int)
}
