/*
 * Builds a dynamic proxy for one interface and routes each of its method calls to native code,
 * along with a long handle held by the Handler. When the Handler is finalized, that same handle
 * goes to nativeFinalize.
 */
package com.dalvario.utils;

import android.util.Log;

import androidx.annotation.Keep;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

@Keep
public class PredyProxy {
    @Keep
    public static Object createProxy(Class<?> interfaceClass,Handler nativeContext){
        // The proxy is defined in the interface's own class loader and implements only that single
        // interface.
        return Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class[]{interfaceClass},nativeContext);
    }
    @Keep
    public static class Handler implements InvocationHandler{

        /**
         * The handle is fixed at construction and passed to both native methods.
         */
        public final long nativeContext;
        public Handler(long nativeContext){
            this.nativeContext = nativeContext;
        }
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            return nativeInvoke(nativeContext,proxy, method, args);
        }

        @Override
        public void finalize() throws Throwable{
            Log.e("PredyNative","PredyProxy finalize InvocationHandler: " + this);
            super.finalize();
            // The native side receives the handle only after the superclass finalizer has run.
            nativeFinalize(nativeContext);
        }

        private native Object nativeInvoke(long nativePtr,Object proxy, Method method, Object[] args);
        private native void nativeFinalize(long nativePtr);
    }
}
