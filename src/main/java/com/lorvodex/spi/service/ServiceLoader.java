/*
 * Static entry point for service lookup. init marks a tag, keeps the first non-null application
 * context, loads that tag's registrations into ServiceStore and tells the global listener the
 * elapsed milliseconds. with wraps a new ServiceManager whose chained setters must run before
 * getService or getAllServices. register, unRegister and deleteSpiCallback act on ServiceManager's
 * static state, which all loaders share.
 */
package com.lorvodex.spi.service;

import android.app.Application;

import com.lorvodex.spi.service.base.IService;
import com.lorvodex.spi.service.base.SPICallback;
import com.lorvodex.spi.service.base.SPIListener;
import com.lorvodex.spi.service.data.SPIErrorCode;
import com.lorvodex.spi.service.data.ServiceErrorResult;
import com.lorvodex.spi.service.data.ServiceStore;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.log.LogLevel;
import app.log.Logger;

public class ServiceLoader<T> implements IService<T> {
	public static final String HOST_APP_NAME = "host";
	public static final String TAG = "SPI";
	private static ConcurrentHashMap<String, Boolean> initedModule = new ConcurrentHashMap<>(
			5);
	/**
	 * init assigns this only while it is null, so a later init with another tag keeps the first
	 * non-null context; ServiceManager passes it to IProvider services.
	 */
	static Application context;

	// 是否开启懒加载
	public static boolean isNeedLazyLoad = true;

	private static SPIListener spiGlobalListener = null;

	private static Boolean isDebug = false;
	private ServiceManager<T> serviceManager;

	public static void deleteSpiCallback(Class<?> clz,
			SPICallback spiCallback) {
		deleteSpiCallback(clz, null, spiCallback);
	}

	public static void deleteSpiCallback(Class<?> clz, String alias,
			SPICallback spiCallback) {
		if (getIsDebug()) {
			Logger.logSpi(LogLevel.DEBUG, "用户手动删除spiCallback, 传入的callback为"
					+ spiCallback.toString(), null);
		}
		ServiceManager.deleteSpiCallback(clz.getName(), alias, spiCallback);
	}

	public static Boolean getIsDebug() {
		return isDebug;
	}

	public static SPIListener getSpiGlobalListener() {
		return spiGlobalListener;
	}

	private static boolean hasInit(String tag) {
		// A null tag counts as not initialized; init would then reach ConcurrentHashMap.put, which
		// throws NullPointerException on a null key.
		return (tag == null) ? false : (ServiceLoader.initedModule.get(tag) != null);
	}

	public static void init(Application application) {
		init(application, "host");
	}

	public static synchronized void init(Application context, String tag) {
		// Under the class lock, a repeated tag returns before ServiceStore is reloaded or the
		// listener is notified again.
		if (ServiceLoader.hasInit(tag)) {
			return;
		}
		long startTime = System.currentTimeMillis();

		if (ServiceLoader.context == null) {
			ServiceLoader.context = context;
		}
		// The tag is marked before ServiceStore.init runs, so if that call throws, the tag still
		// counts as initialized.
		ServiceLoader.initedModule.put(tag, true);

		ServiceStore.init(tag, context);

		// For example, a start of 1000 and an end of 1042 give 42 ms.
		int costTime = (int) (System.currentTimeMillis() - startTime);
		if (isDebug) {
			Logger.logSpi(LogLevel.DEBUG, "register services in plugin " + tag
					+ ", register cost: " + costTime, null);
		}
		SPIListener listener = ServiceLoader.spiGlobalListener;
		if (listener != null) {
			listener.onInitFinish(tag, costTime);
		}
	}

	public static void setIsDebug(Boolean debug) {
		isDebug = debug;
	}

	public static void setSpiGlobalListener(SPIListener listener) {
		spiGlobalListener = listener;
	}

	/**
	 * Each call builds a new loader, so alias, default and ignoreDefault never carry over to the
	 * next call; callbacks, registrations and caches are static and shared.
	 */
	public static <T> ServiceLoader<T> with(Class<T> selfInterface) {

		return new ServiceLoader<>(selfInterface);
	}

	private ServiceLoader(Class<T> selfInterface) {

		// Until init runs for host, each new loader repeats ServiceStore.init for host with a null
		// context while lazy loading is on; this path never marks the tag.
		if (!hasInit("host")) {
			if (isNeedLazyLoad) {
				ServiceStore.init("host", null);
			}
		}
		serviceManager = new ServiceManager<>(selfInterface);
	}

	public static <T> void register(Class<T> clz, T impl) {
		// Uses the default alias and cache value 0; lookups still return this exact object because
		// ServiceManager.register keeps it in its strong cache.
		register(clz, impl, "", 0);
	}

	public static <T> void register(Class<T> clz, T impl, String alias,
			int cache) {
		ServiceManager.register(clz, impl, alias, cache);
	}

	public static <T> void unRegister(Class<T> clz, T impl, String alias) {
		ServiceManager.unRegister(clz, impl, alias);
	}

	public List<T> getAllServices() {
		return serviceManager.getAllService();
	}

	public T getService() {
		long startTime = System.currentTimeMillis();
		T service = null;
		if (serviceManager != null) {
			service = serviceManager.getService();
		} else {
			SPIUtil.errorCallback(new ServiceErrorResult(null, null, null,
					new ServiceImplNotFoundExecption("serviceManager创建失败",
							SPIErrorCode.CREATE_SERVICE_MANAGER_FAILED), null,
					SPIErrorCode.CREATE_SERVICE_MANAGER_FAILED));
		}
		return service;
	}

	public ServiceLoader<T> ignoreDefault(boolean ignore) {
		serviceManager.setIgnoreDefault(ignore);
		return this;
	}

	public ServiceLoader<T> setAlias(String alias) {
		serviceManager.setAlias(alias);
		return this;
	}

	public ServiceLoader<T> setDefaultIfNull(T defaultT) {
		serviceManager.setDefaultIfNull(defaultT);
		return this;
	}

	/**
	 * The listener is filed under the alias current at this call, so chain setAlias before this.
	 */
	public ServiceLoader<T> setSpiCallback(SPICallback spiCallback) {
		serviceManager.setSpiCallback(spiCallback);
		return this;
	}
}
