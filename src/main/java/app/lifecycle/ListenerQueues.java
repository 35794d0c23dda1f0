/*
 * Holds two static thread-safe queues of DeviceUtils objects, primaryQueue and secondaryQueue,
 * created once when the class is first initialized.
 */
package app.lifecycle;

import app.device.DeviceUtils;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ListenerQueues {
    public static final ConcurrentLinkedQueue<DeviceUtils> primaryQueue;
    public static final ConcurrentLinkedQueue<DeviceUtils> secondaryQueue;
    
    static {
        new ConcurrentLinkedQueue();
        primaryQueue = new ConcurrentLinkedQueue<>();
        new ConcurrentLinkedQueue();
        secondaryQueue = new ConcurrentLinkedQueue<>();
        new ConcurrentLinkedQueue();
    }
}
