package com.lorvodex.spi.service.base;

import com.lorvodex.spi.service.data.ServiceErrorResult;
import com.lorvodex.spi.service.data.ServiceResult;

/**
 * Global listener that hears every init and lookup.
 */
public interface SPIListener {
	void onInitFinish(String tag, int costTime);

	void beforeCall(String iClazzName, String alias);

	void afterCall(String iClazzName, String alias);

	void onSuccess(ServiceResult result);

	void onError(ServiceErrorResult result);
}
