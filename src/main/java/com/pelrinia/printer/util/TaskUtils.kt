package com.pelrinia.printer.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs work off the main thread, one task after another.
 */
object TaskUtils {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun runOnBackground(task: Runnable) {
        executor.execute(task)
    }
}
