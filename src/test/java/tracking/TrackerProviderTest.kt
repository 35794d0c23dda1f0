package tracking

import android.net.Uri
import android.os.IBinder
import android.os.Parcel
import app.proto.TrackProto
import app.tracking.TrackEnvironment
import app.tracking.TrackEvent
import app.tracking.TrackType
import app.tracking.TrackerCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The tracker's provider, declared in the manifest, hands out the TrackIpcStub binder; an event sent
 * through it, as another process of the app would, is built into a record and queued.
 */
@RunWith(RobolectricTestRunner::class)
class TrackerProviderTest {

    private val authority = Uri.parse("content://com.soltarex.dooo0t.smarttracking.tracker")

    private fun stub(): IBinder {
        val bundle = RuntimeEnvironment.getApplication().contentResolver.call(authority, "getTrackerStub", null, null)
        return bundle!!.getBinder("tracker_stub")!!
    }

    /** A caller's side of a transaction: the interface token, then the arguments in order. */
    private fun send(binder: IBinder, code: Int, write: Parcel.() -> Unit) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        data.writeInterfaceToken("com.lorvodex.smarttracking.ITrackIpc")
        data.write()
        assertTrue(binder.transact(code, data, reply, 0))
        reply.setDataPosition(0)
        reply.readException()
        data.recycle()
        reply.recycle()
    }

    private fun record(name: String, pid: Int): TrackProto.TrackRecord {
        val network = TrackProto.EventRecord.DEFAULT_INSTANCE.toBuilder()
        network.name = name
        network.actionType = TrackProto.ActionType.click.number
        network.pid = pid
        val page = TrackProto.BrowserInfo.DEFAULT_INSTANCE.toBuilder()
        page.browserName = "home"
        val builder = TrackProto.TrackRecord.DEFAULT_INSTANCE.toBuilder()
        builder.network = network.build()
        builder.query = page.build()
        return builder.build()
    }

    /** What the binder handed to the tracker's worker thread has run once this returns. */
    private fun queued(): TrackEvent? {
        app.tracking.UbtTracker.executor.submit {}.get(5, TimeUnit.SECONDS)
        return TrackerCenter.eventQueue.poll()
    }

    @Before
    fun emptyQueue() {
        TrackerCenter.eventQueue.clear()
        TrackerCenter.ready.set(true)
    }

    @Test
    fun trackEventThroughTheProviderBinderIsBuiltAndQueued() {
        val before = System.currentTimeMillis()
        send(stub(), IBinder.FIRST_CALL_TRANSACTION) {
            writeByteArray(record("tap_card", 0).toByteArray())
            writeInt(3)
            writeString("session-key")
            writeLong(before)
            writeInt(0)
        }

        val event = queued()!!
        assertEquals(TrackType.TRACK, event.trackType)
        assertEquals(TrackEnvironment.PROD, event.sink)
        assertEquals("session-key", event.sessionId)
        val built = event.baseBuilder.build()
        assertEquals("tap_card", built.network.name)
        assertEquals("home", built.query.browserName)
        // the worker stamps the time of sending into the record's event part
        assertTrue(built.network.timestamp >= before)
        assertEquals("0^1^0^0^0", TrackEvent.buildEventKey(event))
    }

    @Test
    fun otherProviderCallsAndUnreadableBytesGiveNothing() {
        assertNull(RuntimeEnvironment.getApplication().contentResolver.call(authority, "getStub", null, null))

        send(stub(), IBinder.FIRST_CALL_TRANSACTION + 2) {
            writeByteArray(byteArrayOf(0x0a, 0x7f))
            writeInt(1)
            writeString("k")
            writeLong(0)
            writeInt(0)
        }
        assertNull(queued())
    }

    @Test
    fun hybridPayloadIsReadAfterItsFourByteHeader() {
        val body = record("web_share", 4321).toByteArray()
        val payload = byteArrayOf(0, 0, 0, 1) + body
        send(stub(), IBinder.FIRST_CALL_TRANSACTION + 3) {
            writeByteArray(payload)
            writeString("h5")
        }

        val event = queued()!!
        assertEquals(TrackType.HYBRID_TRACK, event.trackType)
        assertEquals(4321, event.pid)
        assertEquals("web_share", event.networkBuilder.name)
        assertEquals("home", event.queryBuilder.browserName)
    }

    @Test
    fun aTrackerNotReadyBuildsTheRecordAndPublishesItInstead() {
        TrackerCenter.ready.set(false)
        try {
            send(stub(), IBinder.FIRST_CALL_TRANSACTION) {
                writeByteArray(record("export_done", 0).toByteArray())
                writeInt(7)
                writeString("k2")
                writeLong(0)
                writeInt(0)
            }
            assertNull(queued())
            val published = TrackerHolder.getTracker().state.value
            assertNotNull(published)
            assertEquals("export_done", published!!.network.name)
            // the heart beat and session parts are filled in before the record is delivered
            assertEquals(TrackerHolder.getTracker().sessionId, published.deviceRecord.flag)
            assertTrue(published.account.timestampText.matches(Regex("\\d{8}-\\d{6}")))
        } finally {
            TrackerCenter.ready.set(true)
        }
    }

    @Test
    fun eachLifecycleNotificationReachesItsOwnCallback() {
        val calls = mutableListOf<String>()
        val listener = object : app.callbacks.LifecycleListener {
            override fun onForeground() { calls += "foreground" }
            override fun onBackground() { calls += "background" }
            override fun onLaunch() { calls += "launch" }
            override fun onExit() { calls += "exit" }
        }
        app.callbacks.LifecycleDispatcher.listeners.add(listener)
        try {
            app.callbacks.LifecycleDispatcher.instance.notifyForeground()
            app.callbacks.LifecycleDispatcher.instance.notifyBackground()
            app.callbacks.LifecycleDispatcher.instance.notifyExit()
        } finally {
            app.callbacks.LifecycleDispatcher.listeners.remove(listener)
        }
        assertEquals(listOf("foreground", "background", "exit"), calls)
    }
}
