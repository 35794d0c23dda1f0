package com.lorvodex.spi.service.data;

import android.content.Context;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry of service metas by interface. Besides register(), an interface's implementations
 * listed in META-INF/services (what @AutoService writes) are read on its first lookup.
 */
public final class ServiceStore {
	private static final Map<Class<?>, Set<ServiceMeta>> metas = new ConcurrentHashMap<>();
	private static final Map<Class<?>, DefaultServiceMeta> defaults = new ConcurrentHashMap<>();
	private static final Set<String> initedTags = ConcurrentHashMap.newKeySet();
	private static volatile ClassLoader classLoader = ServiceStore.class.getClassLoader();

	private ServiceStore() {
	}

	public static void init(String tag, Context context) {
		if (context != null) {
			classLoader = context.getClassLoader();
		}
		if (tag != null) {
			initedTags.add(tag);
		}
	}

	public static void addMeta(Class<?> clz, ServiceMeta meta) {
		metaSet(clz).add(meta);
	}

	public static void removeMeta(Class<?> clz, String alias) {
		Set<ServiceMeta> set = metas.get(clz);
		if (set == null) {
			return;
		}
		String key = alias == null ? "" : alias;
		set.removeIf(meta -> key.equals(meta.getServiceAlias()));
	}

	public static Set<ServiceMeta> getServiceMetas(Class<?> clz) {
		return metaSet(clz);
	}

	public static DefaultServiceMeta getDefaultServiceMeta(Class<?> clz) {
		return defaults.get(clz);
	}

	private static Set<ServiceMeta> metaSet(Class<?> clz) {
		return metas.computeIfAbsent(clz, ServiceStore::loadListed);
	}

	private static Set<ServiceMeta> loadListed(Class<?> clz) {
		Set<ServiceMeta> set = ConcurrentHashMap.newKeySet();
		Iterator<?> it = java.util.ServiceLoader.load(clz, classLoader).iterator();
		while (true) {
			try {
				if (!it.hasNext()) {
					break;
				}
				set.add(new ServiceMeta(it.next().getClass(), 2, ""));
			} catch (ServiceConfigurationError e) {
				break;
			}
		}
		return set;
	}
}
