package vd

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Where the app's work runs: service and disk calls on [io], results back on the main thread.
 */
class CoroutineDispatchers @Inject constructor() {
    val io: CoroutineDispatcher = Dispatchers.IO
    val main: CoroutineDispatcher = mainThread
}

private val mainThread: CoroutineDispatcher by lazy {
    val handler = Handler(Looper.getMainLooper())
    Executor { handler.post(it) }.asCoroutineDispatcher()
}

/**
 * Fire-and-forget work on the io dispatcher; nothing waits for it.
 */
fun CoroutineDispatchers.launch(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(io).launch(block = block)
