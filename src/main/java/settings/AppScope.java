package settings;

import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * Holds one coroutine scope for the whole process.
 */
public final class AppScope {
    public static final CoroutineScope scope;

    static {
        new Gson();
        new ConcurrentHashMap();
        new ConcurrentHashMap();
        new ConcurrentHashMap();
        new ConcurrentHashMap();
        CompletableJob job = JobKt.Job(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Built once, when the class loads, from a new job plus the default dispatcher context. Every
        // caller shares this scope.
        scope = CoroutineScopeKt.CoroutineScope(job.plus(defaultDispatcher));
    }
}
