/*
 * Shares one lazily created pool of four threads for background work.
 */
package app.picker

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object BackgroundExecutor {

    val executor: Executor by lazy { Executors.newFixedThreadPool(4) }
}
