package com.lorvodex.spi.service.base;

import com.lorvodex.spi.service.data.ServiceErrorResult;
import com.lorvodex.spi.service.data.ServiceResult;

/**
 * One-shot result of a service lookup, delivered on the main thread.
 */
public interface SPICallback {
	void onSuccess(ServiceResult result);

	void onError(ServiceErrorResult result);
}
