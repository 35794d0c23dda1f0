package com.lorvodex.service.plugin.remote.service;

import com.lorvodex.spi.service.ServiceLoader;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Proxy handler for a service living in another plugin: each call looks the service up again by
 * interface name and alias and forwards to it; with no service found the call returns null.
 */
public class RemoteServiceHandler implements InvocationHandler {
	private final String interfaceName;
	private final String alias;

	public RemoteServiceHandler(String interfaceName, String alias) {
		this.interfaceName = interfaceName;
		this.alias = alias;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		Object target = ServiceLoader.with(Class.forName(interfaceName)).setAlias(alias)
				.ignoreDefault(false).getService();
		if (target == null || target == proxy) {
			return null;
		}
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
