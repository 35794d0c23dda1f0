package com.lorvodex.tiny.internal;

import java.security.cert.CertificateFactory;

import java.security.cert.Certificate;

/**
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
public final class CertificateHandles {

    public static Invoker<CertificateFactory> certificateFactoryHandle;

    public static Invoker<Certificate> certificateHandle;
}
