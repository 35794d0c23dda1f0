/*
 * Holds static shared state: a lock object, a list of pending no-argument tasks, and an
 * initialized flag that starts false.
 */
package app.account;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AccountGlobals {
    public static final Object lock = new Object();
    public static final ArrayList<Function0<Unit>> pendingTasks = new ArrayList();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
