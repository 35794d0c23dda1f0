/*
 * A SynchronousQueue that passes each offered element to the shared REMOVER listener before the
 * handoff, so the listener sees it whether or not a waiting consumer takes it.
 */
package app.util.collections;

import app.threads.LightThreadPoolExecutor;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 能够并发的任务队列
 * 调用size一直为0
 * @param <T> 元素类型
 */
public final class BoundedSynchronousQueue<T> extends SynchronousQueue<T> {
    public final Function1<T, Unit> listener = (Function1<T, Unit>) LightThreadPoolExecutor.REMOVER;


    @Override
    public boolean offer(T t) {
        listener.invoke(t);
        return super.offer(t);
    }

    @Override
    public boolean offer(T e, long timeout, TimeUnit unit) throws InterruptedException {
        // The timed offer notifies the listener before waiting, even if the wait then times out
        // and returns false.
        listener.invoke(e);
        return super.offer(e, timeout, unit);
    }

    @Override
    public int size() {
        return super.size();
    }
}
