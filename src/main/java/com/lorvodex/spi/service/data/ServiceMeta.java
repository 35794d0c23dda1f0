package com.lorvodex.spi.service.data;

/**
 * One registered implementation of a service interface: its class, cache mode (0 new each time,
 * 1 weak, 2 singleton) and alias.
 */
public class ServiceMeta {
	/**
	 * Creates the instance instead of the implementation's no-arg constructor.
	 */
	public interface ServiceProxy {
		Object newInstance(Object params) throws IllegalAccessException, InstantiationException;
	}

	private final Class<?> impClass;
	private final int cache;
	private final String serviceAlias;
	private ServiceProxy serviceProxy;

	public ServiceMeta(Class<?> impClass, int cache, String serviceAlias) {
		this.impClass = impClass;
		this.cache = cache;
		this.serviceAlias = serviceAlias == null ? "" : serviceAlias;
	}

	public Class<?> getImpClass() {
		return impClass;
	}

	public int getCache() {
		return cache;
	}

	public String getServiceAlias() {
		return serviceAlias;
	}

	public ServiceProxy getServiceProxy() {
		return serviceProxy;
	}
}
