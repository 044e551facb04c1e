package com.calnovo.baseapplication.user.presentation.presenter

import ia.CalnovoAnalyticsRepository
import vd.CoroutineDispatchers

/**
 * The shared part of the list screens' presenters: each time the screen starts, the screen is
 * tracked (when it has an id) and the items are loaded into the view.
 */
abstract class ItemsPresenter<T>(
    private val showItems: (List<T>) -> Unit,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : com.calnovo.core.presentation.presenter.BasePresenter() {

    protected abstract fun trackedScreenId(): Int?

    abstract suspend fun getItems(): List<T>

    fun onStart() {
        trackedScreenId()?.let { calnovoAnalyticsRepository.trackScreen(it) }
        runTask({ getItems() }, showItems, coroutineDispatchers = coroutineDispatchers)
    }
}
