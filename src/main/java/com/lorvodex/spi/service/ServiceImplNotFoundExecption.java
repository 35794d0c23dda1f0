package com.lorvodex.spi.service;

import com.lorvodex.spi.service.data.SPIErrorCode;

public class ServiceImplNotFoundExecption extends Exception {
	private final SPIErrorCode errorCode;

	public ServiceImplNotFoundExecption(String message, SPIErrorCode errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public SPIErrorCode getErrorCode() {
		return errorCode;
	}
}
