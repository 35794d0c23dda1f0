package com.lorvodex.spi.service;

import android.content.Context;

/**
 * A service that wants the application context once it is created.
 */
public interface IProvider {
	void initService(Context context);
}
