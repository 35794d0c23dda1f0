/*
 * Serves several unrelated roles, with primary and secondary holding different objects for each.
 * It acts as an InstanceFactory that builds a BackendRegistry, as an EventStore database function
 * that loads a context's events with their metadata, as a resolver from Java class elements to
 * class symbols, and in mode 0 as a two-value pair. mode steers only equals, hashCode, toString
 * and the single-argument constructor's setup.
 */
package lottie.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;

import app.event2.Encoding;

import callback.ValueCallback;

import components.JavaComponents;

import descriptor.ClassSymbol;
import descriptor.Symbol;

import event.EventContext;
import event.PersistedEvent;

import factory.InstanceFactory;

import lookup.LookupSource;

import model.JavaClassElement;
import model.OriginKind;

import naming.QualifiedName;

import packages.JavaPackageScope;
import packages.PackageFragment;

import reader.RowCollector;

import resolve.EmptyResolverCache;
import resolve.ResolverCache;

import runtime.RuntimeJavaClass;

import scopes.Scope;

import source.InstanceSource;

import store.EventStore;
import store.StoredEvent;
import store.StoredEventValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import transport.backend.BackendRegistry;
import transport.backend.TransportDependencies;

import kotlin.collections.CollectionsKt;

public final class ProviderAdapter implements InstanceFactory, EventStore.DbFunction {
    public final int mode;
    public Object primary;
    public Object secondary;

    public ProviderAdapter(int mode) {
        this.mode = mode;
        // Modes 2 and 3 start with empty containers; any other mode leaves both fields null until
        // they are assigned.
        switch (mode) {
            case 2:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                return;
            case 3:
                this.primary = new AtomicReference();
                this.secondary = new ArrayMap();
                return;
            default:
                return;
        }
    }

    public ProviderAdapter(int mode, Object primary, Object secondary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    public ProviderAdapter(JavaComponents deserializationComponentsForJava) {
        ResolverCache emptyCache = ResolverCache.EMPTY;
        // Mode 6 pairs the components with the shared empty resolver cache.
        this.mode = 6;
        this.primary = deserializationComponentsForJava;
        this.secondary = emptyCache;
    }

    @Override
    public final BackendRegistry get() {
        // Each call fetches a Context and TransportDependencies from the two sources and builds a
        // new registry, so both fields must hold InstanceSources here.
        Context context = (Context) ((InstanceSource) this.primary).get();
        return new BackendRegistry(context, (TransportDependencies) ((InstanceSource) this.secondary).get());
    }

    @Override
    public final Object apply(Object obj) {
        // Here primary must be the EventStore, secondary the EventContext, and the argument the
        // open database.
        EventStore store = (EventStore) this.primary;
        EventContext eventContext = (EventContext) this.secondary;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Encoding encoding = EventStore.encoding;
        store.getClass();
        ArrayList events = new ArrayList();
        // Without a stored id for the context, the events query is skipped and the list stays
        // empty.
        Long contextId = EventStore.getContextId(database, eventContext);
        if (contextId != null) {
            // Rows for the context id are read through a ValueCallback given the store, the list
            // and the context, capped at the store's configured load limit.
            EventStore.withCursor(database.query("events", new String[]{"", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(store.config.loadLimit())), new ValueCallback(store, events, eventContext));
        }
        HashMap metadataById = new HashMap();
        // Builds an IN clause with a comma after every id but the last: ids 4, 7 and 9 give
        // event_id IN (4,7,9), and no events give event_id IN ().
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((StoredEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // metadataById is afterwards read as a map from event id to a set of metadata entries.
        EventStore.withCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new RowCollector(metadataById, 2));
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            // Events with metadata are rebuilt with every entry added and are replaced in place
            // through the iterator, which keeps list order; events without metadata stay as
            // loaded.
            if (metadataById.containsKey(storedEvent.getId())) {
                PersistedEvent.Builder builder = storedEvent.getEvent().toBuilder();
                for (EventStore.MetadataEntry entry : (Set<EventStore.MetadataEntry>) metadataById.get(storedEvent.getId())) {
                    builder.addMetadata(entry.key, entry.value);
                }
                listIterator.set(new StoredEventValue(storedEvent.getId(), storedEvent.getContext(), builder.build()));
            }
        }
        return events;
    }

    /**
     * Nested classes resolve recursively through their outer class, and top-level ones through the
     * first package fragment of their parent package name; the result is null when no fragment
     * exists or the element has no qualified name.
     */
    public final ClassSymbol resolveClass(JavaClassElement javaClass) {
        QualifiedName fqName = javaClass.getFqName();
        ClassSymbol result = null;
        if (fqName != null) {
            javaClass.getOriginKind();
            if (OriginKind.SOURCE == null) {
                ((EmptyResolverCache) (ResolverCache) this.secondary).getClass();
                return null;
            }
        }
        RuntimeJavaClass outerClass = javaClass.getOuterClass();
        if (outerClass != null) {
            // Look the class up inside the scope of its resolved outer class.
            ClassSymbol outerSymbol = resolveClass(outerClass);
            Scope scope;
            if (outerSymbol != null) {
                scope = outerSymbol.getInnerScope();
            } else {
                scope = null;
            }
            Symbol symbol;
            if (scope != null) {
                symbol = scope.findClassifier(javaClass.getName(), LookupSource.FROM_JAVA_LOADER);
            } else {
                symbol = null;
            }
            // A missing outer symbol, a missing scope, or a classifier that is not a ClassSymbol
            // all give null here, because result is still null.
            return symbol instanceof ClassSymbol ? (ClassSymbol) symbol : result;
        }
        if (fqName == null) {
            return null;
        }
        PackageFragment fragment = CollectionsKt.firstOrNull(((JavaComponents) this.primary).getPackageFragments(fqName.parent()));
        if (fragment != null) {
            JavaPackageScope javaScope = fragment.packageScope.javaScope;
            javaScope.getClass();
            result = javaScope.findClass(javaClass.getName(), javaClass);
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        // Mode 0 compares against an androidx Pair: each component matches when it is the same
        // reference, or non-null and equal, so null matches only null. Other modes keep identity
        // equality.
        switch (this.mode) {
            case 0:
                if (!(obj instanceof Pair)) {
                    return false;
                }
                Pair pair = (Pair) obj;
                Object first = pair.first;
                Object obj2 = this.primary;
                if (first != obj2) {
                    if (first == null || !first.equals(obj2)) {
                        return false;
                    }
                }
                Object second = pair.second;
                Object obj3 = this.secondary;
                if (second != obj3) {
                    return second != null && second.equals(obj3);
                }
                return true;
            default:
                return super.equals(obj);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.mode) {
            case 0:
                int secondHash = 0;
                int firstHash = this.primary == null ? 0 : this.primary.hashCode();
                if (this.secondary != null) {
                    secondHash = this.secondary.hashCode();
                }
                // XOR of the component hashes, with null counted as 0; for example, primary null
                // and secondary x give x.hashCode().
                return firstHash ^ secondHash;
            default:
                return super.hashCode();
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                // Prints both values separated by a space, for example Pair{a b}.
                return "Pair{" + this.primary + " " + this.secondary + "}";
            default:
                return super.toString();
        }
    }
}
