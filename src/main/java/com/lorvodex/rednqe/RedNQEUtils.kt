/*
 * Acts as the Kotlin side of the native rednqe library: the library loads when the object is first
 * used, and the object declares the data types passed across JNI and the external functions for
 * setup, samples, probes, results and feedback. The @Keep @JvmStatic methods keep their names and
 * static form for callers outside Kotlin: apmCallback turns an NQEApmEvent into a tracker event,
 * onQualityLevelChanged hands a result to one observer, and onNativeLog decodes a log line for the
 * installed NativeLogCallback. Observers are kept in a synchronized set here and are also
 * registered natively, so adding and removing each take two steps.
 */
package com.lorvodex.rednqe

import androidx.annotation.Keep
import com.lorvodex.android.apm_core.RilManager
import com.lorvodex.android.apm_core.TrackerEventDetail
import java.io.UnsupportedEncodingException

object RedNQEUtils {
    /**
     * The same instance must be passed to removeNQEObserver, because both the set and the native
     * registration identify observers by instance.
     */
    abstract class Observer {
        abstract fun OnNQEQualityLevelChanged(result: NQEResult)
    }

    /**
     * Type and NetworkProtocol share names but not numbers: HTTP is 1 here and 2 in
     * NetworkProtocol, and DNS is 6 here but 1 there, so convert between them by name, not by
     * value.
     */
    enum class Type(val value: Int) {
        NONE(0),
        HTTP(1),
        TCP(2),
        UDP(3),
        QUIC(4),
        ICMP(5),
        DNS(6)
    }

    enum class NetworkDirection(val value: Int) {
        NONE(0),
        UPLOAD(1),
        DOWNLOAD(2)
    }

    enum class CDNType(val value: Int) {
        NONE(0),
        Normal(1),
        PCDN(2),
    }

    enum class NetworkProtocol(val value: Int) {
        UNKNOWN(0),
        DNS(1),
        HTTP(2),
        TCP(3),
        UDP(4),
        QUIC(5),
        ICMP(6)
    }

    class EventTime {
        var startTime: Long = 0
        var endTime: Long = 0
        var reportTime: Long = 0

        override fun toString(): String {
            return "startTime: $startTime, endTime: $endTime, reportTime: $reportTime"
        }
    }

    class SampleTag {
        var source: SampleSource = SampleSource.UNKNOWN
        var protocol: NetworkProtocol = NetworkProtocol.UNKNOWN
        var direction: NetworkDirection = NetworkDirection.NONE
        var host: String = ""
        var cdnType: CDNType = CDNType.NONE
        var ip: String = ""
        var time: EventTime = EventTime()

        override fun toString(): String {
            return "source: $source, protocol: $protocol, direction: $direction, host: $host, cdnType: $cdnType, time: $time"
        }
    }

    /**
     * Defaults are all zero with an UNKNOWN error; a metric is paired with a SampleTag in
     * addSample or in a Sample returned by a NetworkProber.
     */
    class SampleMetric {
        var dnsCost: Long = 0
        var transportRtt: Long = 0
        var applicationRtt: Long = 0
        var sslCost: Long = 0
        var sendBytes: Long = 0
        var receiveBytes: Long = 0
        var totalDuration: Long = 0
        var packetLossRate: Double = 0.0
        var error: NetworkError = NetworkError()

        override fun toString(): String {
            return "dnsCost:" + dnsCost + ", transportRtt: " + transportRtt + ", sslCost: " + sslCost + ", applicationRtt: " + applicationRtt + ", sendBytes: " + sendBytes + ", receiveBytes: " + receiveBytes + ", totalDuration: " + totalDuration + ", error: " + error
        }
    }

    class NetworkError {
        var type: ErrorType = ErrorType.UNKNOWN
        var errorCode = 0
        override fun toString(): String {
            return "type: " + type + ", errorCode: " + errorCode
        }
    }

    /**
     * Values rise with quality, from OFFLINE at 1 to EXCELENT at 5, with UNKNOWN at 0 for no
     * verdict.
     */
    enum class NQELevel(val value: Int) {
        UNKNOWN(0),
        OFFLINE(1),
        WEAK(2),
        ACCEPTABLE(3),
        GOOD(4),
        EXCELENT(5)
    }

    class NQEResult {
        var level: NQELevel = NQELevel.UNKNOWN
        var score = 0
        var networkType = ""
        var sampleCount = 0
        var timeWindow = 0
    }

    fun forTestChanges() {
        System.out.printf("")
    }

    /**
     * A flat record whose fields apmCallback copies one by one into a tracker event; every field
     * the callback reads has a zero or empty default.
     */
    class NQEApmEvent {
        var nqeScore = 0
        var nqeLevel: String = ""

        var lossRate = 0f
        var bandwidth = 0
        var applicationRtt = 0
        var transportRtt = 0
        var jitter = 0
        var sampleCount: Int = 0

        var error: String = ""
        var extraInfo: String = ""
        var feedback: String = ""
        var timestamp:Long = 0L
        var networkType: String = ""
        var networkMeasurementType: String = ""
        var traffic: String = ""
        var signalStrength: String = ""
        var probeCount = 0

    }
    @Keep
    @JvmStatic
    fun apmCallback(event: NQEApmEvent) {
        // The reporter is read again on each call rather than cached.
        var reporter = RilManager.reporter
        //create event builder
        val eventDetailBuilder = TrackerEventDetail.Builder()
        //set event name and sample rate
        eventDetailBuilder.eventName = "red_nqe_metric"
        eventDetailBuilder.setSampleRate(0.25)
        //add event data
        eventDetailBuilder.addNumber(event.applicationRtt, "application_rtt")
            .addNumber(event.bandwidth, "bandwidth")
            .addString("error", event.error)
            .addString("extra_info", event.extraInfo)
            .addString("feedback", event.feedback)
            .addNumber(event.jitter, "jitter")
        // lossRate is a Float and goes straight into stringFields as text, so 0.05f is stored as
        // "0.05" rather than through addNumber.
        eventDetailBuilder.stringFields.put("loss_rate", event.lossRate.toString())
        // In this chain addNumber and addLong take the value before the key, while addString takes
        // the key first; keep that order when adding fields.
        eventDetailBuilder.addString("network_type", event.networkType)
        .addString("network_measurement_type", event.networkMeasurementType)
            .addString("nqe_level", event.nqeLevel)
            .addNumber(event.nqeScore, "nqe_score")
            .addNumber(event.probeCount, "probe_count")
            .addNumber(event.sampleCount, "sample_count")
            .addString("signal_strength", event.signalStrength)
            .addLong(event.timestamp, "timestamp")
            .addString("traffic", event.traffic)
            .addNumber(event.transportRtt, "transport_rtt")
        // The builder itself is handed to report; no separate build step happens here.
        reporter.report(eventDetailBuilder)
    }

    enum class ErrorType(val value: Int) {
        UNKNOWN(0),
        DNS(1),
        CONNECT_FAIL(2),
        CONENCTION_TIMEOUT(3),
        READ_TIMEOUT(4),
        SSL(5),
        WRITE_TIMEOUT(6),
        HTTP_ERROR(7)
    }

    /**
     * Guarded by its own monitor; set semantics make a repeated add of the same observer a no-op
     * on this side.
     */
    private val mObservers: HashSet<Observer> = HashSet<Observer>()

    @Keep
    @JvmStatic
    fun onQualityLevelChanged(nqeResult: NQEResult, observer: Observer?) {
        // With a null observer the result is dropped without notice.
        if (observer != null) {
            observer.OnNQEQualityLevelChanged(nqeResult)
        }
    }

    /**
     * Native registration runs outside the lock and is repeated even when the observer was already
     * in the set.
     */
    fun addNEQObserver(nqeRule: NQERule, observer: Observer) {
        synchronized(mObservers) {
            if (!mObservers.contains(observer)) {
                mObservers.add(observer)
            }
        }
        registerNQEObserver(nqeRule, observer)
    }

    /**
     * Native unregistration runs whether or not the observer was in the set.
     */
    fun removeNQEObserver(observer: Observer) {
        synchronized(mObservers) {
            if (mObservers.contains(observer)) {
                mObservers.remove(observer)
            }
        }
        unregisterNQEObserver(observer)
    }

    /** A native method that is implemented by the 'rednqe' native library,
     * which is packaged with this application.
     */
    external fun initNQE(): Int
    external fun registerNQEObserver(nqeRule: NQERule, observer: Observer)

    external fun unregisterNQEObserver(observer: Observer)
    external fun testNetworkProber()
    external fun testNQEPrint()
    external fun setNetworkProber(networkProber: NetworkProber)


    /**
     * Each probe turns one ProbeConfig into zero or more Samples; a Sample's tag and metric are
     * nullable, so either may be missing.
     */
    open abstract class NetworkProber {
        abstract fun HttpProbe(probeConfig: ProbeConfig) : List<Sample>
        abstract fun PingProbe(probeConfig: ProbeConfig) : List<Sample>
        abstract fun DnsProbe(probeConfig: ProbeConfig) : List<Sample>
    }

    class Sample {
        var sampleTag: SampleTag? = null
        var metric: SampleMetric? = null
    }

    /**
     * Defaults are an empty address, zero counts and timeouts, and no HTTP DNS; this code fixes no
     * units.
     */
    class ProbeConfig {
       var address:String = ""
       var count = 0
       var connectTimeout = 0
       var readTimeout = 0
       var httpDownloadSize= 0
       var useHttpdns = false
    }
    external fun addSample(key: SampleTag, sample: SampleMetric)
    external fun getNetworkReport():String

    enum class SampleSource(val value: Int) {
        UNKNOWN(0),
        API(1),
        PIC(2),
        VIDEO(3),
        OTHER(4),
        PROBE(5),
        ALL(6)
    }

    /**
     * The score range given with an observer at registration; both ends default to 0.
     */
    class NQERule {
        var minScore: Int = 0
        var maxScore: Int = 0
    }

    class NQEDimension {
        var source: SampleSource = SampleSource.UNKNOWN
        var host: String = ""
    }

        /**
         * These getters read state kept by the native library; nothing is cached on this side.
         */
        external fun getNQEResult(): NQEResult
    external fun getRTT(dimension: NQEDimension): Int
    external fun getBandwidth(dimension: NQEDimension): Int
    external fun getRequestSuccessRate(dimension: NQEDimension): Double

    @Keep
    @JvmStatic
    fun onNativeLog(level: Int, tag: String?, msg: ByteArray) {
        // The message arrives as raw bytes and is decoded as UTF-8; when no callback is set, the
        // decoded text is dropped.
        var message: String
        try {
            message = String(msg, Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            message = ""
        }
        mNativeLogListener?.onLogOutput(level, tag, message)
    }

    interface NativeLogCallback {
        fun onLogOutput(level: Int, tag: String?, message: String?)
    }

    /**
     * Not synchronized; a new callback replaces the old one, and null turns forwarding off.
     */
    private var mNativeLogListener: NativeLogCallback? = null
    fun setNativeLogCallback(callback: NativeLogCallback?) {
        mNativeLogListener = callback
    }

    enum class FeedBackType(val value: Int) {
        UNKNOWN(0),
        REQUEST_QUEUING(1),
        PLAYER_BUFFERING(2),
        PICTURE_LOADDELAY(3)
    }

    /**
     * Reported through negativeFeedBack; opaque is carried as is, with its time in an EventTime.
     */
    class FeedBack {
        var type: FeedBackType = FeedBackType.UNKNOWN
        var time: EventTime = EventTime()
        var opaque: String = ""
    }

    external fun negativeFeedBack(feedback: FeedBack)

    /**
     * The library loads the first time RedNQEUtils is touched, before any external function can
     * run; if loading fails, initialising the object fails with an error.
     */
    init {
        System.loadLibrary("rednqe")
    }
}
