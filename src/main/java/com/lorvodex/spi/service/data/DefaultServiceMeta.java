package com.lorvodex.spi.service.data;

/**
 * The implementation used when no service is registered for an interface.
 */
public class DefaultServiceMeta {
	private final Class<?> impClass;
	private ServiceMeta.ServiceProxy defaultServiceProxy;

	public DefaultServiceMeta(Class<?> impClass) {
		this.impClass = impClass;
	}

	public Class<?> getImpClass() {
		return impClass;
	}

	public ServiceMeta.ServiceProxy getDefaultServiceProxy() {
		return defaultServiceProxy;
	}
}
