package com.meltezo.bitmap_utils.task

import java.lang.ref.WeakReference

/**
 * @Description: 任务的封装
 */
class TaskInfo(
    var key: String,
    task: () -> Unit,
    successCallback: (key: String) -> Unit = {},
    errorCallback: (key: String, throwable: Throwable?) -> Unit = { _, _ -> }
) :
    Comparable<TaskInfo> {
    // Callbacks are held weakly; once the caller drops them, the getters return null and
    // the manager skips that step without notice. The task is also held strongly until it runs.
    private val taskHolder: () -> Unit = task
    val taskRef: WeakReference<() -> Unit> = WeakReference(task)
    val successCallbackRef: WeakReference<(key: String) -> Unit> = WeakReference(successCallback)
    val errorCallbackRef: WeakReference<(key: String, throwable: Throwable?) -> Unit> =
        WeakReference(errorCallback)

    val task: (() -> Unit)?
        get() = taskRef.get()

    val successCallback: ((key: String) -> Unit)?
        get() = successCallbackRef.get()

    val errorCallback: ((key: String, throwable: Throwable?) -> Unit)?
        get() = errorCallbackRef.get()

    fun isValid(): Boolean {
        return !key.isNullOrEmpty()
    }

    // Every task compares equal, so the priority queue applies no ranking among them.
    override fun compareTo(other: TaskInfo): Int {
        return 0
    }
}
