package app.consent.request

object TaskRunner {

	/** Runs the task on the calling thread, after its delay. */
	fun run(task: BaseTask) {
		if (task.delayMillis > 0) {
			Thread.sleep(task.delayMillis.toLong())
		}
		task.run()
	}
}
