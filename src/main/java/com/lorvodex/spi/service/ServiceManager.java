/*
 * Resolves an implementation of one interface. getService first tries locally registered
 * ServiceStore metas whose alias matches, then falls back to a default, either set explicitly or
 * built from a default meta, and reports each outcome through SPIUtil callbacks. Built instances
 * are cached per implementation class in static maps, strongly or weakly according to the meta's
 * cache value. Alias, default and ignoreDefault belong to each instance and must be set before
 * lookup; register, unRegister and the listener map are static and shared.
 */
package com.lorvodex.spi.service;

import com.lorvodex.spi.service.base.SPICallback;
import com.lorvodex.spi.service.data.DefaultServiceMeta;
import com.lorvodex.spi.service.data.SPIErrorCode;
import com.lorvodex.spi.service.data.ServiceErrorResult;
import com.lorvodex.spi.service.data.ServiceMeta;
import com.lorvodex.spi.service.data.ServiceResult;
import com.lorvodex.spi.service.data.ServiceStore;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import spi.FailureCallback;
import spi.ResultCallback;
import spi.ServiceRegistry;

import app.log.LogLevel;
import app.log.Logger;

import com.lorvodex.service.plugin.remote.service.RemoteServiceHandler;

/**
 * 管理类，管理本地和远程服务
 *
 */
class ServiceManager<T> {
	/**
	 * Strong cache keyed by implementation class, filled for cache value 2 and by register.
	 */
	private static final Map<Class<?>, Object> singleInstance = new ConcurrentHashMap<>();
	/**
	 * Weak cache for cache value 1; once the referent is collected, the next lookup builds a new
	 * instance.
	 */
	private static final Map<Class<?>, WeakReference<Object>> weakInstance = new ConcurrentHashMap<>();

	/**
	 * Listeners keyed by interface name, then alias; a callback added twice is stored twice and
	 * needs two removals.
	 */
	public static Map<String, ConcurrentHashMap<String, CopyOnWriteArrayList<SPICallback>>> spiCallbacks = new ConcurrentHashMap<>();
	public static final String PKG_PREFIX = "com.lorvodex.xhs.";
	/**
	 * service的别名，默认是 ""
	 */
	private String alias = "";
	private T defaultService;
	/**
	 * 是否忽略默认
	 */
	private boolean ignoreDefault = false;
	/**
	 * 目标服务所在的插件名
	 */
	private String toPluginName = null;

	/**
	 * 加载服务的回调
	 */
	private ResultCallback<T> pluginListener;
	/**
	 * 服务接口类
	 */
	private final Class<T> iClass;

	/**
	 * 远程服务的代理
	 */
	private T serviceProxy;

	public ServiceManager(Class<T> classType) {
		this.iClass = classType;
	}

	/**
	 * 查找服务所在的插件名并记录到toPluginName
	 *
	 * @return 始终为false
	 */
	private boolean checkPluginIsLoaded() {
		// toPluginName is first set from the package prefix, then overwritten by the registry
		// lookup, so only the second result remains.
		String pkgName = iClass.getPackage().getName();
		String pkgPluginName = getPluginNameByPkc(pkgName);
		toPluginName = pkgPluginName;
		if (pkgPluginName != null) {
			ServiceRegistry registry = ServiceRegistry.Holder.instance;
			if (registry.pluginMap.containsKey(pkgPluginName)) {
				Objects.requireNonNull(registry.delegate);
			}
		}
		ServiceRegistry instance = ServiceRegistry.Holder.instance;
		String currentPackageName = instance.findKey(iClass.getName(), alias);
		toPluginName = currentPackageName;
		if (currentPackageName != null) {
			Objects.requireNonNull(instance.delegate);
		}

		return false;
	}

	public static void deleteSpiCallback(String iClass, String alias,
			SPICallback spiCallback) {
		if (!spiCallbacks.containsKey(iClass)) {
			return;
		}
		// A null alias searches every alias list and removes only the first callback that is the
		// same object.
		if (alias == null) {
			ConcurrentHashMap<String, CopyOnWriteArrayList<SPICallback>> spiCallbacksElement = spiCallbacks
					.get(iClass);
			for (Map.Entry<String, CopyOnWriteArrayList<SPICallback>> entry : spiCallbacksElement
					.entrySet()) {
				for (SPICallback spiCallback1 : entry.getValue()) {
					if (spiCallback1 == spiCallback) {
						// Removing inside the loop works because CopyOnWriteArrayList iterators
						// read a snapshot.
						entry.getValue().remove(spiCallback1);
						if (ServiceLoader.getIsDebug()) {
							Logger.logSpi(LogLevel.DEBUG, "删除spiCallback"
									+ spiCallback1.toString(), null);
						}
						return;
					}
				}
			}
		} else {
			ConcurrentHashMap<String, CopyOnWriteArrayList<SPICallback>> spiCallbacksElement = spiCallbacks
					.get(iClass);
			// With an alias, only that alias's list is searched; an alias with no list just
			// returns.
			CopyOnWriteArrayList<SPICallback> spiCallbackElement = spiCallbacksElement
					.get(alias);
			if (spiCallbackElement == null) {
				return;
			}
			for (SPICallback innerSpiCallback : spiCallbackElement) {
				if (innerSpiCallback == spiCallback) {
					spiCallbackElement.remove(innerSpiCallback);
					if (ServiceLoader.getIsDebug()) {
						Logger.logSpi(LogLevel.DEBUG, "删除spiCallback"
								+ innerSpiCallback.toString(), null);
					}
					return;
				}
			}
		}
	}

	/**
	 * 通过接口类查找对应的默认服务的实例
	 *
	 * @return
	 */
	private T getDefaultService() {
		// The result is not stored anywhere, so each call builds a fresh default unless an
		// INSTANCE singleton is used.
		DefaultServiceMeta defaultServiceMeta = ServiceStore
				.getDefaultServiceMeta(iClass);
		if (defaultServiceMeta == null) {
			return null;
		}
		return (T) getDefaultServiceInstance(defaultServiceMeta);
	}

	/**
	 * @param defaultServiceMeta
	 * @return
	 */
	private Object getDefaultServiceInstance(
			DefaultServiceMeta defaultServiceMeta) {
		Class<?> implClass = defaultServiceMeta.getImpClass();
		if (implClass == null) {
			return null;
		}
		Object instance = null;
		// This is a class-wide lock, so default instances are built one at a time across all
		// managers.
		synchronized (ServiceManager.class) {
			try {
				// 实例化对象
				if (defaultServiceMeta.getDefaultServiceProxy() == null) {
					// Class.newInstance rethrows whatever the constructor throws; anything outside
					// the two caught types escapes to getService's catch and is reported as
					// UNKNOWN_ERROR.
					instance = defaultServiceMeta.getImpClass().newInstance();
				} else {
					instance = defaultServiceMeta.getDefaultServiceProxy()
							.newInstance(null);
				}
			} catch (IllegalAccessException | InstantiationException e) {
				// 尝试拿单例对象
				Class<?> serviceClazz = defaultServiceMeta.getImpClass();
				try {
					// The fallback accepts a static INSTANCE field only if its value's exact class
					// is the implementation class; otherwise instance stays null.
					Field field = serviceClazz.getDeclaredField("INSTANCE");
					field.setAccessible(true);
					Object singleton = field.get(null);
					if (singleton != null && (singleton.getClass() == defaultServiceMeta
							.getImpClass())) {
						instance = singleton;
					}
				} catch (NoSuchFieldException | IllegalAccessException e1) {
					e1.printStackTrace();
				}
				e.printStackTrace();
			}
		}
		return instance;

	}

	/**
	 *
	 * @return result or null
	 */
	private T getLocalService() {
		Set<ServiceMeta> serviceMetas = ServiceStore.getServiceMetas(iClass);

		if (serviceMetas == null || serviceMetas.isEmpty()) {
			return null;
		}
		// The first alias-matching meta in the set's iteration order that yields an instance wins;
		// metas that yield none are skipped.
		for (ServiceMeta meta : serviceMetas) {
			if (alias.equals(meta.getServiceAlias())) {
				Object instance = getServiceInstance(meta);
				if (instance != null) {
					return (T) instance;
				}
			}
		}
		return null;
	}

	/**
	 * 获取包名前缀
	 * 
	 * @param pkgName
	 * @return
	 */
	private String getPluginNameByPkc(String pkgName) {
		// Returns null when the prefix is missing or no dot follows it.
		String head = PKG_PREFIX;
		// For com.lorvodex.xhs.alpha.api, start becomes 0 plus the 17-character prefix, the next
		// dot is at 22, and the result is alpha; the prefix may also match mid-string.
		int start = pkgName.indexOf(head);
		if (start < 0) {
			return null;
		}
		start += head.length();
		int end = pkgName.indexOf(".", start);
		if (end < 0) {
			return null;
		}
		return pkgName.substring(start, end);
	}

	/**
	 * 获取远程服务的代理
	 * 
	 * @return
	 */
	private T getRemoteService() {
		// The proxy is built once per manager with the alias current at that moment; later
		// setAlias calls do not change it.
		if (serviceProxy == null) {
			RemoteServiceHandler handler = new RemoteServiceHandler(
					iClass.getName(), alias);
			serviceProxy = (T) Proxy.newProxyInstance(iClass.getClassLoader(),
					new Class[] { iClass }, handler);
		}
		return serviceProxy;
	}

	/**
	 * 通过注册信息获取实例
	 *
	 * @param meta
	 * @return
	 */
	private Object getServiceInstance(ServiceMeta meta) {
		Class<?> implClass = meta.getImpClass();
		if (implClass == null) {// 如果没有这个类
			return null;
		}
		// 单例直接返回即可
		Object instance = singleInstance.get(implClass);
		// The lock-free pass reads the weak cache only for cache value 1, and a strong entry from
		// register wins for any cache value.
		if (instance == null) {
			if (meta.getCache() == 1) {// 弱引用
				if (weakInstance.containsKey(implClass)) {
					instance = weakInstance.get(implClass).get();
				}
			}
		}
		if (instance != null) {
			return instance;
		}
		// Locking on the meta serializes creation per registration; the recheck picks up an
		// instance another thread stored in the meantime.
		synchronized (meta) {
			// 双检查
			instance = singleInstance.get(implClass);
			if (instance == null) {
				if (weakInstance.containsKey(implClass)) {
					instance = weakInstance.get(implClass).get();
				}
			}
			if (instance != null) {
				return instance;
			}
			try {
				// 实例化对象
				if (meta.getServiceProxy() == null) {
					instance = meta.getImpClass().newInstance();
				} else {
					instance = meta.getServiceProxy().newInstance(null);
				}
			} catch (IllegalAccessException | InstantiationException e) {
				if (ServiceLoader.getIsDebug()) {
					Logger.logSpi(LogLevel.ERROR,
							"reflect get instance failed ", e);
				}
				// 尝试拿单例对象
				Class<?> serviceClazz = meta.getImpClass();
				try {
					Field field = serviceClazz.getDeclaredField("INSTANCE");
					field.setAccessible(true);
					Object singleton = field.get(null);
					if (singleton != null && (singleton.getClass() == meta.getImpClass())) {
						instance = singleton;
					}
				} catch (NoSuchFieldException | IllegalAccessException e1) {
					if (ServiceLoader.getIsDebug()) {
						Logger.logSpi(LogLevel.ERROR,
								"get kotlin object instance ", e1);
					}
					e1.printStackTrace();
				}
			}
			// Cache value 2 keeps the instance strongly and 1 keeps it weakly; any other value
			// caches nothing, so each lookup constructs a new object.
			if (instance != null) {
				if (meta.getCache() == 2) {// 单例缓存
					singleInstance.put(implClass, instance);
				} else if (meta.getCache() == 1) { // 使用弱引用的方式
					weakInstance.put(implClass,
							new WeakReference<Object>(instance));
				}
				// initService receives ServiceLoader's stored context and runs only for instances
				// obtained in this pass, never for cached hits.
				if (instance instanceof IProvider) {
					((IProvider) instance).initService(ServiceLoader.context);
				}
			}
			return instance;
		}
	}

	public static <T> void register(Class<T> clz, T impl, String alias,
			int cache) {
		// A null impl is ignored. Otherwise impl goes into the strong cache under its runtime
		// class, so lookups return this object whatever cache value is given, and a second object
		// of the same class replaces it.
		if (impl == null)
			return;
		ServiceStore.addMeta(clz,
				new ServiceMeta(impl.getClass(), cache, alias));
		singleInstance.put(impl.getClass(), impl);
	}

	/**
	 * Drops the first strong-cache entry holding this exact object, then the meta for clz and
	 * alias; weak-cache entries stay.
	 */
	public static <T> void unRegister(Class<T> clz, T impl, String alias) {
		Set<Map.Entry<Class<?>, Object>> entries = singleInstance.entrySet();
		Iterator<Map.Entry<Class<?>, Object>> iterator = entries.iterator();
		Map.Entry<Class<?>, Object> next = null;
		while (iterator.hasNext()) {// 移除在单例实例的对象
			next = iterator.next();
			if (next.getValue() == impl) {
				iterator.remove();
				break;
			}
		}
		ServiceStore.removeMeta(clz, alias);
	}

	@Deprecated
	public void asyncService(final ResultCallback<T> callBack) {
		// A found service that is not the configured default, compared by identity, reports
		// success immediately.
		T tempService = getService();
		if (tempService != null && tempService != defaultService) {
			callBack.onSuccess();
			return;
		}
		// checkPluginIsLoaded has just set toPluginName; a host result gets the remote proxy and a
		// success callback.
		if (checkPluginIsLoaded() || "host".equals(toPluginName)) {
			T service = getRemoteService();
			callBack.onSuccess();
			return;
		}

		if (toPluginName == null) {
			callBack.onStart();
			return;
		}
		ServiceRegistry registry = ServiceRegistry.Holder.instance.delegate;
		FailureCallback failureCallback = new FailureCallback() {
			@Override
			public void onFail(String pluginName, String reason) {
				T serviceProxy = defaultService;
				String message = "获取服务失败：" + reason;
				// 此处始终抛出NullPointerException
				throw null;
			}

			public void onSuccess(String pluginName, boolean success) {
				getRemoteService();
				// 此处始终抛出NullPointerException
				throw null;
			}
		};
		Objects.requireNonNull(registry);
		failureCallback.onFail(toPluginName, "this is default!");
	}

	public String getAlias() {
		return alias;
	}

	public List<T> getAllService() {
		// Never returns null; it collects every alias-matching instance through the same caches,
		// without defaults or SPIUtil callbacks.
		List<T> services = new ArrayList<>();
		if (iClass == null) {
			return services;
		}
		Set<ServiceMeta> serviceMetas = ServiceStore.getServiceMetas(iClass);
		if (serviceMetas == null) {
			return services;
		}
		for (ServiceMeta meta : serviceMetas) {
			if (alias.equals(meta.getServiceAlias())) {
				Object instance = getServiceInstance(meta);
				if (instance != null) {
					services.add((T) instance);
				}
			}
		}
		return services;
	}

	/**
	 * 获取服务，不存在则返回默认服务
	 *
	 * @return
	 */
	public T getService() {
		T service = null;
		try {
			// A null interface still returns the default unless ignoreDefault is set, and the
			// catch reports NOT_FOUND_SERVICE.
			if (iClass == null) {
				service = ignoreDefault ? null : defaultService;
				throw new ServiceImplNotFoundExecption("interface class is null",
						SPIErrorCode.NOT_FOUND_SERVICE);
			} else {
				// spiBeforeCall runs on every lookup; spiAfterCall and successCallback run only
				// when a local service is found.
				SPIUtil.spiBeforeCall(iClass.getName(), alias);
				service = getLocalService(); // 获取已注册的服务
				if (service != null) {
					SPIUtil.spiAfterCall(iClass.getName(), alias);
					SPIUtil.successCallback(new ServiceResult(iClass.getName(),
							alias, service));
					return service;
				}
				// 不忽略默认服务时使用默认服务
				if (!ignoreDefault) {
					// The explicit default wins over one built from ServiceStore's default meta.
					service = defaultService != null ? defaultService
							: getDefaultService();
				}
				// Every path from here throws, so the catch reports FOUND_IN_NOT_LOADED_PLUGIN
				// when a plugin owns the interface, FOUND_DEFAULT_SERVICE when only a default
				// exists, or else NOT_FOUND_SERVICE; the default or null is still returned.
				ServiceRegistry instance = ServiceRegistry.Holder.instance;
				String pluginName = instance.findKey(iClass.getName(), alias);
				if (pluginName != null) {
					toPluginName = pluginName;
					throw new ServiceImplNotFoundExecption(
							"found service in plugin " + pluginName
									+ " but not install",
							SPIErrorCode.FOUND_IN_NOT_LOADED_PLUGIN);
				} else {
					// 有默认服务
					if (service != null) {
						throw new ServiceImplNotFoundExecption(
								"only get the default serviceImpl",
								SPIErrorCode.FOUND_DEFAULT_SERVICE);
					} else {
						throw new ServiceImplNotFoundExecption(
								"only get the serviceImpl you have set ",
								SPIErrorCode.NOT_FOUND_SERVICE);
					}
				}

			}
		} catch (Throwable e) {
			String className = iClass == null ? null : iClass.getName();
			// Only ServiceImplNotFoundExecption keeps its own code; any other throwable becomes
			// UNKNOWN_ERROR.
			if (e instanceof ServiceImplNotFoundExecption) {
				SPIUtil.errorCallback(new ServiceErrorResult(className,
						alias, service, e, toPluginName,
						((ServiceImplNotFoundExecption) e).getErrorCode()));
			} else {
				SPIUtil.errorCallback(new ServiceErrorResult(className,
						alias, service, e, toPluginName,
						SPIErrorCode.UNKNOWN_ERROR));
			}
		}
		return service;
	}

	public Class<T> getiClass() {
		return iClass;
	}

	public void setAlias(String alias) {
		// Null becomes the default alias, so equals checks against meta aliases never see null.
		this.alias = alias == null ? "" : alias;
	}

	/**
	 * 当没有远程或则本地服务是 返回该默认服务
	 * 
	 * @param defaultService
	 */
	public void setDefaultIfNull(T defaultService) {
		this.defaultService = defaultService;
	}

	public void setIgnoreDefault(boolean ignore) {
		this.ignoreDefault = ignore;
	}

	public void setSpiCallback(SPICallback spiCallback) {
		// The keys use the alias current at this call, so call setAlias first for an aliased
		// listener.
		ConcurrentHashMap<String, CopyOnWriteArrayList<SPICallback>> spiCallbackElement = spiCallbacks
				.computeIfAbsent(iClass.getName(), k -> new ConcurrentHashMap<>());
		CopyOnWriteArrayList<SPICallback> spiCallbackList = spiCallbackElement
				.computeIfAbsent(alias, k -> new CopyOnWriteArrayList<>());
		spiCallbackList.add(spiCallback);
	}
}
