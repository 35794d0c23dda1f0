package tracking

import android.content.Context
import android.os.Looper
import com.lorvodex.spi.service.IProvider
import com.lorvodex.spi.service.ServiceImplNotFoundExecption
import com.lorvodex.spi.service.ServiceLoader
import com.lorvodex.spi.service.base.SPICallback
import com.lorvodex.spi.service.data.SPIErrorCode
import com.lorvodex.spi.service.data.ServiceErrorResult
import com.lorvodex.spi.service.data.ServiceResult
import com.soltarex.dooo0t.DotApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

interface StartProbe { fun context(): Context? }
interface NeverListed

/** Listed in src/test/resources/META-INF/services, as @AutoService lists a service of the app. */
class ListedStartProbe : StartProbe, IProvider {
    private var context: Context? = null
    override fun initService(context: Context?) { this.context = context }
    override fun context() = context
}

/** The app's start (DotApplication.onCreate) runs ServiceLoader.init: services are then found and set up with the app. */
@RunWith(RobolectricTestRunner::class)
class SpiStartTest {
    private class Recorder : SPICallback {
        var error: ServiceErrorResult? = null
        override fun onSuccess(result: ServiceResult) {}
        override fun onError(result: ServiceErrorResult) { error = result }
    }

    @Test
    fun aListedServiceIsFoundAndGetsTheApplicationOfTheStart() {
        val probe = ServiceLoader.with(StartProbe::class.java).getService()
        assertTrue(probe is ListedStartProbe)
        assertTrue(probe.context() is DotApplication)
    }

    @Test
    fun aServiceNobodyListsAnswersNullThroughTheErrorCallback() {
        val cb = Recorder()
        assertNull(ServiceLoader.with(NeverListed::class.java).setSpiCallback(cb).getService())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SPIErrorCode.NOT_FOUND_SERVICE, cb.error!!.errorCode)
        assertTrue(cb.error!!.throwable is ServiceImplNotFoundExecption)
    }
}
