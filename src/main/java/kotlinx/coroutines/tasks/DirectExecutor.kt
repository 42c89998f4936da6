package kotlinx.coroutines.tasks

import java.util.concurrent.Executor

// Runs completion listeners directly on the thread that completes the task.
internal object DirectExecutor : Executor {
    /**
     * Execution is inline, with no queueing and no thread switch.
     */
    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
