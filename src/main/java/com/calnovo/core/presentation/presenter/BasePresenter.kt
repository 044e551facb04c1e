package com.calnovo.core.presentation.presenter

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vd.CoroutineDispatchers

/**
 * Runs a presenter's tasks off the main thread and hands their result or error back on it.
 */
open class BasePresenter {

    private val job = SupervisorJob()

    fun <T> runTask(
        task: suspend () -> T,
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        coroutineDispatchers: CoroutineDispatchers
    ) {
        CoroutineScope(coroutineDispatchers.main + job).launch(start = CoroutineStart.UNDISPATCHED) {
            val result = try {
                withContext(coroutineDispatchers.io) { task() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError(e)
                return@launch
            }
            onSuccess(result)
        }
    }

    /**
     * Cancels the pending tasks; their callbacks no longer run.
     */
    open fun onDestroy() {
        job.cancelChildren()
    }
}
