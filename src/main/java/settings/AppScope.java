package settings;

import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import util.StringUtils;

import coroutines.BundleWriter;
import kotlinx.coroutines.Dispatchers;
import coroutines.WorkerJob;

import context.ScopeContext;

import dispatch.ContextScope;
import dispatch.MainDispatcherContext;

import scheduling.CoroutineDispatcher;

/**
 * Holds one coroutine scope for the whole process.
 */
public final class AppScope {
    public static final ContextScope scope;

    static {
        new Gson();
        new ConcurrentHashMap();
        new ConcurrentHashMap();
        new ConcurrentHashMap();
        new ConcurrentHashMap();
        WorkerJob job = StringUtils.createJob();
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        // Built once, when the class loads, from a new job plus the main dispatcher context. Every
        // caller shares this scope.
        scope = BundleWriter.createScope(ScopeContext.Defaults.plus(job, MainDispatcherContext.dispatcher));
    }
}
