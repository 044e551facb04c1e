/*
 * Exposes the sharing repository through an injectable holder.
 */
package com.calnovo.baseapplication.issue.domain

import ff.SharingRepository
import javax.inject.Inject

class SharingRepositoryInteractor @Inject constructor(val sharingRepository: SharingRepository)
