package async;

/**
 * 任务执行器接口。
 */
public interface TaskRunner {

    /**
     * 任务函数接口。
     */
    interface Task<T> {
        /**
         * A task that produces a value; T is also the return type of runTask.
         */
        T execute();
    }

    /**
     * 执行一个任务。
     *
     * @param task 要执行的任务
     * @param <T>  任务结果类型
     * @return 任务执行结果
     */
    <T> T runTask(Task<T> task);

}
