/*
 * Runs tasks under a cap on how many may run at once, with one shared manager per concurrency
 * value. addTaskInfo either starts a task through runTask or, once the cap is reached, puts it in
 * taskQueue and records its key in taskKeySet. runTask executes the task on the RxJava io
 * scheduler and reports to the callbacks on the Android main thread. Every finish, success or
 * failure, calls downloadNext, which pulls one queued task and runs it.
 */
package com.meltezo.bitmap_utils.task

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.meltezo.bitmap_utils.log.BitmapLog
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

class TaskManager private constructor(concurrency: Int) {

    companion object {
        private val taskManagerMap = ConcurrentHashMap<Int, TaskManager>()
        const val TAG = "TaskManager"
        /**
         * Returns the cached manager for this value. When two callers race, putIfAbsent keeps the
         * first stored instance and both callers get it. The map key is the raw argument, so
         * get(0) and get(1) are separate managers that each allow one task.
         */
        fun get(concurrency: Int): TaskManager {
            return taskManagerMap[concurrency] ?: TaskManager(concurrency).let {
                taskManagerMap.putIfAbsent(concurrency, it) ?: it
            }
        }
    }

    /**
     * 线程池并发数
     */
    private val maxConcurrency = if (concurrency < 1) 1 else concurrency

    /**
     * 当前任务数
     */
    private var runningTaskNum = AtomicInteger(0)

    /**
     * 任务队列
     */
    private val taskQueue = PriorityBlockingQueue<TaskInfo>()

    /**
     * 用来维护保存在任务队列中的任务的key
     */
    private val taskKeySet = mutableSetOf<String>()

    /**
     * 下一个task
     */
    private fun downloadNext() {
        val task = taskQueue.poll()
        if (task == null) {
            BitmapLog.d("-----------------------TaskManager.downloadNext(), taskQueue is empty -----------------------")
            return
        }
        // Only queued tasks have their key in taskKeySet. Removing the key here lets the same key
        // be added again once the task starts running.
        taskKeySet.remove(task.key)
        runTask(task)
    }

    /**
     * Runs the task asynchronously, then reports the result and starts the next queued task.
     */
    private fun runTask(taskInfo: TaskInfo) {
        runningTaskNum.incrementAndGet()
        val single = Single.fromCallable<Unit?> { taskInfo.task?.invoke() }.subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        single.`as`(AutoDispose.autoDisposable<Unit?>(ScopeProvider.UNBOUND)).subscribe(
                { _ ->
                    runningTaskNum.decrementAndGet()
                    taskInfo.successCallback?.invoke(taskInfo.key)
                    downloadNext()
                },
                { throwable ->
                    runningTaskNum.decrementAndGet()
                    taskInfo.errorCallback?.invoke(taskInfo.key, throwable)
                    downloadNext()
                }
        )
    }

    fun addTaskInfo(taskInfo: TaskInfo) {
        if (taskKeySet.contains(taskInfo.key)) {
            BitmapLog.d("TaskManager.addTaskInfo(), taskInfo已在任务队列中，key = ${taskInfo.key}")
            return
        }
        if (!taskInfo.isValid()) {
            BitmapLog.d("TaskManager.addTaskInfo(), taskInfo 无效")
            return
        }
        // With maxConcurrency 2 and two tasks running, a third task is queued. Its turn comes when
        // a running task finishes and calls downloadNext.
        if (runningTaskNum.get() >= maxConcurrency) {
            BitmapLog.d("TaskManager.addTaskInfo(), runningTaskNum = ${runningTaskNum.get()}, taskQueue.size = ${taskQueue.size}, add to taskQueue")
            taskQueue.add(taskInfo)
            taskKeySet.add(taskInfo.key)
        } else {
            BitmapLog.d("TaskManager.addTaskInfo(), runningTaskNum = ${runningTaskNum.get()}, taskQueue.size = ${taskQueue.size}, runTask()")
            runTask(taskInfo)
        }
    }
}
