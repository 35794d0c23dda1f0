package com.lorvodex.spi.service

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.lorvodex.spi.service.base.SPICallback
import com.lorvodex.spi.service.data.SPIErrorCode
import com.lorvodex.spi.service.data.ServiceErrorResult
import com.lorvodex.spi.service.data.ServiceResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

interface Greeter { fun greet(): String }
interface Missing { fun nothing() }

/** Listed in src/test/resources/META-INF/services, as @AutoService would list it. */
class ListedGreeter : Greeter { override fun greet() = "listed" }

@RunWith(RobolectricTestRunner::class)
class ServiceLoaderTest {
    private class Recorder : SPICallback {
        var ok: ServiceResult? = null
        var error: ServiceErrorResult? = null
        override fun onSuccess(result: ServiceResult) { ok = result }
        override fun onError(result: ServiceErrorResult) { error = result }
    }

    @Test
    fun registeredAndListedServicesAreFoundAfterInit() {
        ServiceLoader.init(RuntimeEnvironment.getApplication())
        assertEquals("listed", ServiceLoader.with(Greeter::class.java).getService().greet())

        val mine = object : Greeter { override fun greet() = "mine" }
        ServiceLoader.register(Greeter::class.java, mine, "a", 0)
        val cb = Recorder()
        assertSame(mine, ServiceLoader.with(Greeter::class.java).setAlias("a").setSpiCallback(cb).getService())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a", cb.ok!!.alias)
    }

    @Test
    fun missingServiceAnswersNullOrDefaultWithItsErrorCode() {
        val cb = Recorder()
        assertNull(ServiceLoader.with(Missing::class.java).setSpiCallback(cb).getService())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SPIErrorCode.NOT_FOUND_SERVICE, cb.error!!.errorCode)
        assertTrue(cb.error!!.throwable is ServiceImplNotFoundExecption)

        val fallback = object : Missing { override fun nothing() {} }
        val cb2 = Recorder()
        assertSame(fallback, ServiceLoader.with(Missing::class.java).setDefaultIfNull(fallback).setSpiCallback(cb2).getService())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SPIErrorCode.FOUND_DEFAULT_SERVICE, cb2.error!!.errorCode)
    }
}
