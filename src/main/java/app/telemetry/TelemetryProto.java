/*
 * Defines three protobuf message types, Report, Log and Error, each with a builder, plus the Level
 * enum whose numbers Log carries in a raw int. A Report holds up to twelve nested messages, one of
 * them a Log; a Log holds strings, a level number and an optional Error. Each message parses
 * through its PARSER into a fresh instance. Each builder's mergeFrom(CodedInputStream) merges that
 * instance into itself, or merges the partial one when parsing fails, and buildPartial hands the
 * builder's fields to a new message. The static block builds the file descriptor first, then looks
 * up the message descriptors and reflection tables by index.
 */
package app.telemetry;

import java.io.IOException;

import app.hash.HashUtils;
import app.proto.TrackProto;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

/**
 * Message classes for a telemetry report, its log entry and the logged error.
 */
public final class TelemetryProto {

    /**
     * Every field is a nested message, so presence is simply non-null. writeTo, getSerializedSize,
     * equals and hashCode test the fields themselves, while the getters substitute each type's
     * default instance for null.
     */
    public static final class Report extends
            GeneratedMessageV3 implements
            MessageOrBuilder {
        /**
         * Shared empty Report. toBuilder and ReportBuilder.mergeFrom compare against it by
         * identity to skip work, and the builder constructor reads it so this class is initialised
         * first.
         */
        public static final Report DEFAULT_INSTANCE = new Report();

        /**
         * Same tag loop as ErrorParser, but every known tag carries a nested message, so the
         * registry is handed to each nested parse.
         */
        public static final AbstractParser<Report> PARSER = new AbstractParser<Report>() {
            @Override
            public final Report parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Report result = new Report();
                // Rejected up front because each readMessage below passes the registry on.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        // Fields 1 to 8 are length-delimited messages, giving tags 10, 18, 26 and
                        // so on up to 66, in steps of 8 (field << 3 | 2).
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                TrackProto.DeviceRecord.Builder appBuilder = null;
                                // When field 1 repeats in the stream, the earlier value is kept as
                                // a builder and the new occurrence is merged onto it. Fields set
                                // in the later occurrence win and unset ones keep their earlier
                                // values. Every case below follows this pattern.
                                if (result.app != null) {
                                    appBuilder = result.app.toBuilder();
                                }
                                // readMessage reads a length prefix and parses exactly that many
                                // bytes with the given parser before control returns here.
                                result.app = (TrackProto.DeviceRecord)
                                        input.readMessage(
                                                TrackProto.DeviceRecord.PARSER,
                                                extensionRegistry);
                                if (appBuilder != null) {
                                    appBuilder.mergeFrom(result.app);
                                    result.app = appBuilder.buildPartial();
                                }
                                break;
                            }
                            case 18: {
                                TrackProto.SessionEvent.Builder userBuilder = null;
                                if (result.user != null) {
                                    userBuilder = result.user.toBuilder();
                                }
                                result.user = (TrackProto.SessionEvent)
                                        input.readMessage(
                                                TrackProto.SessionEvent.PARSER,
                                                extensionRegistry);
                                if (userBuilder != null) {
                                    userBuilder.mergeFrom(result.user);
                                    result.user = userBuilder.buildPartial();
                                }
                                break;
                            }
                            case 26: {
                                TrackProto.ContextMessage.Builder networkBuilder = null;
                                if (result.network != null) {
                                    networkBuilder = result.network.toBuilder();
                                }
                                result.network = (TrackProto.ContextMessage)
                                        input.readMessage(
                                                TrackProto.ContextMessage.PARSER,
                                                extensionRegistry);
                                if (networkBuilder != null) {
                                    networkBuilder.mergeFrom(result.network);
                                    result.network = networkBuilder.buildPartial();
                                }
                                break;
                            }
                            case 34: {
                                TrackProto.Record.Builder pageBuilder = null;
                                if (result.page != null) {
                                    pageBuilder = result.page.toBuilder();
                                }
                                result.page = (TrackProto.Record)
                                        input.readMessage(
                                                TrackProto.Record.PARSER,
                                                extensionRegistry);
                                if (pageBuilder != null) {
                                    pageBuilder.mergeFrom(result.page);
                                    result.page = pageBuilder.buildPartial();
                                }
                                break;
                            }
                            case 42: {
                                TrackProto.Label.Builder eventBuilder = null;
                                if (result.event != null) {
                                    eventBuilder = result.event.toBuilder();
                                }
                                result.event = (TrackProto.Label)
                                        input.readMessage(
                                                TrackProto.Label.PARSER,
                                                extensionRegistry);
                                if (eventBuilder != null) {
                                    eventBuilder.mergeFrom(result.event);
                                    result.event = eventBuilder.buildPartial();
                                }
                                break;
                            }
                            case 50: {
                                TrackProto.BrowserInfo.Builder browserBuilder = null;
                                if (result.browser != null) {
                                    browserBuilder = result.browser.toBuilder();
                                }
                                result.browser = (TrackProto.BrowserInfo)
                                        input.readMessage(
                                                TrackProto.BrowserInfo.PARSER,
                                                extensionRegistry);
                                if (browserBuilder != null) {
                                    browserBuilder.mergeFrom(result.browser);
                                    result.browser = browserBuilder.buildPartial();
                                }
                                break;
                            }
                            case 58: {
                                TrackProto.EventRecord.Builder browserApmTrackerBuilder = null;
                                if (result.browserApmTracker != null) {
                                    browserApmTrackerBuilder = result.browserApmTracker.toBuilder();
                                }
                                result.browserApmTracker = (TrackProto.EventRecord)
                                        input.readMessage(
                                                TrackProto.EventRecord.PARSER,
                                                extensionRegistry);
                                if (browserApmTrackerBuilder != null) {
                                    browserApmTrackerBuilder.mergeFrom(result.browserApmTracker);
                                    result.browserApmTracker = browserApmTrackerBuilder.buildPartial();
                                }
                                break;
                            }
                            case 66: {
                                TrackProto.TrackRecord3.Builder apmClientTrackerBuilder = null;
                                if (result.apmClientTracker != null) {
                                    apmClientTrackerBuilder = result.apmClientTracker.toBuilder();
                                }
                                result.apmClientTracker = (TrackProto.TrackRecord3)
                                        input.readMessage(
                                                TrackProto.TrackRecord3.PARSER,
                                                extensionRegistry);
                                if (apmClientTrackerBuilder != null) {
                                    apmClientTrackerBuilder.mergeFrom(result.apmClientTracker);
                                    result.apmClientTracker = apmClientTrackerBuilder.buildPartial();
                                }
                                break;
                            }
                            // 802 = 100 << 3 | 2, so the Log sits in field 100.
                            case 802: {
                                Log.LogBuilder logBuilder = null;
                                if (result.log != null) {
                                    logBuilder = result.log.toBuilder();
                                }
                                result.log = (Log) input.readMessage(Log.PARSER, extensionRegistry);
                                if (logBuilder != null) {
                                    logBuilder.mergeFrom(result.log);
                                    result.log = logBuilder.buildPartial();
                                }
                                break;
                            }
                            // 24002 = 3000 << 3 | 2. Because it exceeds 16383, the tag takes three
                            // bytes on the wire.
                            case 24002: {
                                CustomProto.CustomData.Builder payloadBuilder = null;
                                if (result.payload != null) {
                                    payloadBuilder = result.payload.toBuilder();
                                }
                                result.payload = (CustomProto.CustomData)
                                        input.readMessage(CustomProto.CustomData.PARSER, extensionRegistry);
                                if (payloadBuilder != null) {
                                    payloadBuilder.mergeFrom(result.payload);
                                    result.payload = payloadBuilder.buildPartial();
                                }
                                break;
                            }
                            // 32002 is field 4000 and 40002 is field 5000, both length-delimited.
                            case 32002: {
                                ClientProto.ClientInfo.Builder clientInfoBuilder = null;
                                if (result.clientInfo != null) {
                                    clientInfoBuilder = result.clientInfo.toBuilder();
                                }
                                result.clientInfo = (ClientProto.ClientInfo)
                                        input.readMessage(
                                                ClientProto.ClientInfo.PARSER,
                                                extensionRegistry);
                                if (clientInfoBuilder != null) {
                                    clientInfoBuilder.mergeFrom(result.clientInfo);
                                    result.clientInfo = clientInfoBuilder.buildPartial();
                                }
                                break;
                            }
                            case 40002: {
                                DeviceProto.DeviceInfo.Builder deviceBuilder = null;
                                if (result.device != null) {
                                    deviceBuilder = result.device.toBuilder();
                                }
                                result.device = (DeviceProto.DeviceInfo)
                                        input.readMessage(
                                                DeviceProto.DeviceInfo.PARSER,
                                                extensionRegistry);
                                if (deviceBuilder != null) {
                                    deviceBuilder.mergeFrom(result.device);
                                    result.device = deviceBuilder.buildPartial();
                                }
                                break;
                            }
                            default:
                                // Anything not matched above is kept as unknown, including a known
                                // field number sent with another wire type (field 1 as a varint
                                // arrives as tag 8). A false result means an end-group tag closed
                                // the message.
                                if (!unknownFields.mergeFieldFrom(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partial Report is attached so ReportBuilder.mergeFrom can merge whatever
                    // was decoded.
                    throw e.setUnfinishedMessage(result);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(result);
                } finally {
                    // Assigns the inherited unknownFields directly. Because this runs in finally,
                    // the unfinished message carries them as well.
                    result.unknownFields = unknownFields.build();
                }
                return result;
            }
        };

        /**
         * Null means absent. These are assigned by PARSER and by ReportBuilder.buildPartial.
         */
        public TrackProto.DeviceRecord app;
        public TrackProto.SessionEvent user;
        public TrackProto.ContextMessage network;
        public TrackProto.Record page;
        public TrackProto.Label event;
        public TrackProto.BrowserInfo browser;
        public TrackProto.EventRecord browserApmTracker;
        public TrackProto.TrackRecord3 apmClientTracker;
        public Log log;
        public CustomProto.CustomData payload;
        public ClientProto.ClientInfo clientInfo;
        public DeviceProto.DeviceInfo device;
        /**
         * -1 means not yet checked, 1 initialised, 0 not initialised; only isInitialized reads or
         * sets it.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * Used by buildPartial; the superclass constructor takes the builder's unknown fields.
         */
        public Report(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Leaves every message field null, the absent state for all twelve.
         */
        public Report() {
        }

        /**
         * Never returns null. An absent payload and an empty one both read as CustomData's default
         * instance here, so test the field itself to tell them apart.
         */
        public final CustomProto.CustomData getPayload() {
            return payload == null ? CustomProto.CustomData.DEFAULT_INSTANCE : payload;
        }

        public final TrackProto.ContextMessage getNetwork() {
            return network == null ? TrackProto.ContextMessage.DEFAULT_INSTANCE : network;
        }

        public final TrackProto.EventRecord getBrowserApmTracker() {
            return browserApmTracker == null
                    ? TrackProto.EventRecord.DEFAULT_INSTANCE : browserApmTracker;
        }

        public final TrackProto.SessionEvent getUser() {
            return user == null ? TrackProto.SessionEvent.DEFAULT_INSTANCE : user;
        }

        public final TrackProto.Label getEvent() {
            return event == null ? TrackProto.Label.DEFAULT_INSTANCE : event;
        }

        public final TrackProto.BrowserInfo getBrowser() {
            return browser == null ? TrackProto.BrowserInfo.DEFAULT_INSTANCE : browser;
        }

        public final ClientProto.ClientInfo getClientInfo() {
            return clientInfo == null
                    ? ClientProto.ClientInfo.DEFAULT_INSTANCE : clientInfo;
        }

        public final TrackProto.Record getPage() {
            return page == null ? TrackProto.Record.DEFAULT_INSTANCE : page;
        }

        @Override
        public final ReportBuilder toBuilder() {
            ReportBuilder builder;
            // The default instance has nothing set, so a bare builder suffices. Any other Report
            // is merged in field by field.
            if (this == DEFAULT_INSTANCE) {
                builder = new ReportBuilder();
            } else {
                builder = new ReportBuilder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final void writeTo(
                CodedOutputStream output)
                throws IOException {
            // Fields go out in ascending field-number order, followed by the unknown fields.
            // getSerializedSize must count exactly the same set.
            if (app != null) {
                // A present but empty app still writes tag 10 and a zero length, two bytes in all.
                output.writeMessage(1, getApp());
            }
            if (user != null) {
                output.writeMessage(2, getUser());
            }
            if (network != null) {
                output.writeMessage(3, getNetwork());
            }
            if (page != null) {
                output.writeMessage(4, getPage());
            }
            if (event != null) {
                output.writeMessage(5, getEvent());
            }
            if (browser != null) {
                output.writeMessage(6, getBrowser());
            }
            if (browserApmTracker != null) {
                output.writeMessage(7, getBrowserApmTracker());
            }
            if (apmClientTracker != null) {
                output.writeMessage(8, getApmClientTracker());
            }
            if (log != null) {
                output.writeMessage(100, getLog());
            }
            if (payload != null) {
                output.writeMessage(3000, getPayload());
            }
            if (clientInfo != null) {
                output.writeMessage(4000, getClientInfo());
            }
            if (device != null) {
                output.writeMessage(5000, getDevice());
            }
            // Unknown fields are written back, so data this class does not model survives a
            // parse-and-write round trip.
            unknownFields.writeTo(output);
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Report)) {
                // An argument that is not a Report goes to the superclass comparison instead of
                // returning false at once.
                return super.equals(obj);
            }
            Report other = (Report) obj;

            boolean result = true;
            // Presence is compared before content. A Report whose app is null and one whose app is
            // empty are unequal, although getApp returns equal values for both.
            result = result && ((app != null) == (other.app != null));
            if (app != null) {
                result = result && getApp()
                        .equals(other.getApp());
            }
            result = result && ((user != null) == (other.user != null));
            if (user != null) {
                result = result && getUser()
                        .equals(other.getUser());
            }
            result = result && ((network != null) == (other.network != null));
            if (network != null) {
                result = result && getNetwork()
                        .equals(other.getNetwork());
            }
            result = result && ((page != null) == (other.page != null));
            if (page != null) {
                result = result && getPage()
                        .equals(other.getPage());
            }
            result = result && ((event != null) == (other.event != null));
            if (event != null) {
                result = result && getEvent()
                        .equals(other.getEvent());
            }
            result = result && ((browser != null) == (other.browser != null));
            if (browser != null) {
                result = result && getBrowser()
                        .equals(other.getBrowser());
            }
            result = result && ((browserApmTracker != null) == (other.browserApmTracker != null));
            if (browserApmTracker != null) {
                result = result && getBrowserApmTracker()
                        .equals(other.getBrowserApmTracker());
            }
            result = result && ((apmClientTracker != null) == (other.apmClientTracker != null));
            if (apmClientTracker != null) {
                result = result && getApmClientTracker()
                        .equals(other.getApmClientTracker());
            }
            result = result && ((log != null) == (other.log != null));
            if (log != null) {
                result = result && getLog()
                        .equals(other.getLog());
            }
            result = result && ((payload != null) == (other.payload != null));
            if (payload != null) {
                result = result && getPayload()
                        .equals(other.getPayload());
            }
            result = result && ((clientInfo != null) == (other.clientInfo != null));
            if (clientInfo != null) {
                result = result && getClientInfo()
                        .equals(other.getClientInfo());
            }
            result = result && ((device != null) == (other.device != null));
            if (device != null) {
                result = result && getDevice()
                        .equals(other.getDevice());
            }
            // Unknown fields count as well, so two Reports that differ only in unrecognised data
            // are unequal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Parser<Report> getParserForType() {
            return PARSER;
        }

        @Override
        public final int getSerializedSize() {
            // memoizedSize is -1 until the first call; after that the cached total is returned.
            // The fields must therefore not change once the size has been taken.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Each test here must match the one in writeTo. For example, an empty app adds
            // computeMessageSize(1, empty) = 1 tag byte + 1 length byte = 2.
            if (app != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getApp());
            }
            if (user != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getUser());
            }
            if (network != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getNetwork());
            }
            if (page != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, getPage());
            }
            if (event != null) {
                size += CodedOutputStream
                        .computeMessageSize(5, getEvent());
            }
            if (browser != null) {
                size += CodedOutputStream
                        .computeMessageSize(6, getBrowser());
            }
            if (browserApmTracker != null) {
                size += CodedOutputStream
                        .computeMessageSize(7, getBrowserApmTracker());
            }
            if (apmClientTracker != null) {
                size += CodedOutputStream
                        .computeMessageSize(8, getApmClientTracker());
            }
            if (log != null) {
                // Field 100's tag needs two bytes, so a log whose body is n bytes, with n under
                // 128, adds n + 3.
                size += CodedOutputStream
                        .computeMessageSize(100, getLog());
            }
            if (payload != null) {
                // Fields 3000, 4000 and 5000 each have a three-byte tag, so each adds three bytes
                // before its length prefix.
                size += CodedOutputStream
                        .computeMessageSize(3000, getPayload());
            }
            if (clientInfo != null) {
                size += CodedOutputStream
                        .computeMessageSize(4000, getClientInfo());
            }
            if (device != null) {
                size += CodedOutputStream
                        .computeMessageSize(5000, getDevice());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public final int hashCode() {
            // 0 stands for not computed, so a hash that really is 0 is recomputed on every call.
            // Like the size, the cached hash assumes the fields no longer change.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts from the descriptor's hash plus 779. Each present field passes its field
            // number to HashUtils.mixField before its value's hash is added; absent fields leave
            // the hash untouched.
            int hash = appDescriptor.hashCode() + 779;
            if (app != null) {
                hash = HashUtils.mixField(hash, 37, 1, 53) + getApp().hashCode();
            }
            if (user != null) {
                hash = HashUtils.mixField(hash, 37, 2, 53) + getUser().hashCode();
            }
            if (network != null) {
                hash = HashUtils.mixField(hash, 37, 3, 53) + getNetwork().hashCode();
            }
            if (page != null) {
                hash = HashUtils.mixField(hash, 37, 4, 53) + getPage().hashCode();
            }
            if (event != null) {
                hash = HashUtils.mixField(hash, 37, 5, 53) + getEvent().hashCode();
            }
            if (browser != null) {
                hash = HashUtils.mixField(hash, 37, 6, 53) + getBrowser().hashCode();
            }
            if (browserApmTracker != null) {
                hash = HashUtils.mixField(hash, 37, 7, 53) + getBrowserApmTracker().hashCode();
            }
            if (apmClientTracker != null) {
                hash = HashUtils.mixField(hash, 37, 8, 53) + getApmClientTracker().hashCode();
            }
            if (log != null) {
                hash = HashUtils.mixField(hash, 37, 100, 53) + getLog().hashCode();
            }
            if (payload != null) {
                hash = HashUtils.mixField(hash, 37, 3000, 53) + getPayload().hashCode();
            }
            if (clientInfo != null) {
                hash = HashUtils.mixField(hash, 37, 4000, 53) + getClientInfo().hashCode();
            }
            if (device != null) {
                hash = HashUtils.mixField(hash, 37, 5000, 53) + getDevice().hashCode();
            }
            // Unknown fields are folded in last, after a factor of 29.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final boolean isInitialized() {
            // No field is checked here, so the first call stores 1 and every call returns true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            // Returns a fresh empty builder each time, because toBuilder on the default instance
            // merges nothing.
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Message.Builder newBuilderForType(BuilderParent parent) {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // The shared static table binds its reflective accessors on first use; later calls
            // find it already initialised.
            GeneratedMessageV3.FieldAccessorTable table = appFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(Report.class, ReportBuilder.class);
            return table;
        }

        /**
         * Like the other getters, this substitutes a default instance for null, so callers can
         * chain calls such as getLog().getError().getMessage() without null checks.
         */
        public final DeviceProto.DeviceInfo getDevice() {
            return device == null
                    ? DeviceProto.DeviceInfo.DEFAULT_INSTANCE : device;
        }

        public final Log getLog() {
            return log == null ? Log.DEFAULT_INSTANCE : log;
        }

        public final TrackProto.DeviceRecord getApp() {
            return app == null ? TrackProto.DeviceRecord.DEFAULT_INSTANCE : app;
        }

        public final TrackProto.TrackRecord3 getApmClientTracker() {
            return apmClientTracker == null
                    ? TrackProto.TrackRecord3.DEFAULT_INSTANCE : apmClientTracker;
        }

        /**
         * Mutable counterpart of Report with the same twelve fields. buildPartial hands the field
         * references to a new Report, so nested messages are shared between builder and message.
         */
        public static final class ReportBuilder extends
                GeneratedMessageV3.Builder<ReportBuilder> implements
                MessageOrBuilder {
            public TrackProto.DeviceRecord app;
            public TrackProto.SessionEvent user;
            public TrackProto.ContextMessage network;
            public TrackProto.Record page;
            public TrackProto.Label event;
            public TrackProto.BrowserInfo browser;
            public TrackProto.EventRecord browserApmTracker;
            public TrackProto.TrackRecord3 apmClientTracker;
            public Log log;
            public CustomProto.CustomData payload;
            public ClientProto.ClientInfo clientInfo;
            public DeviceProto.DeviceInfo device;

            @Override
            public final Message build() {
                Report result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(
                            result);
                }
                return result;
            }

            public ReportBuilder() {
                // touching the default instance makes sure the message class is initialized
                Report defaultInstance = Report.DEFAULT_INSTANCE;
            }

            @Override
            public final ReportBuilder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // A reflective set through the accessor table; the override only narrows the
                // return type so calls can be chained.
                super.setField(field, value);
                return this;
            }

            @Override
            public final ReportBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                super.setUnknownFields(unknownFields);
                return this;
            }

            @Override
            public final Report buildPartial() {
                // The Report constructor copies the builder's unknown fields. The message fields
                // are then assigned as references, and onBuilt notifies the superclass that a
                // message was produced.
                Report result = new Report(this);
                result.app = app;
                result.user = user;
                result.network = network;
                result.page = page;
                result.event = event;
                result.browser = browser;
                result.browserApmTracker = browserApmTracker;
                result.apmClientTracker = apmClientTracker;
                result.log = log;
                result.payload = payload;
                result.clientInfo = clientInfo;
                result.device = device;
                onBuilt();
                return result;
            }

            public final void mergeFrom(Report other) {
                // Identity check: merging the shared empty Report changes nothing and fires no
                // onChanged.
                if (other == Report.DEFAULT_INSTANCE) {
                    return;
                }
                // For each field set in other, a builder that lacks the field takes other's
                // reference as it is. If both have the field, the two are merged into a new
                // instance, ours first, so values set in other win wherever both are set. The same
                // steps repeat for all twelve fields.
                if (other.app != null) {
                    TrackProto.DeviceRecord value = other.getApp();
                    if (app != null) {
                        // Merging both values into a builder started from the default instance
                        // leaves the existing app object unchanged, which matters because a built
                        // Report may share it.
                        TrackProto.DeviceRecord.Builder builder = TrackProto.DeviceRecord.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeFrom(app);
                        builder.mergeFrom(value);
                        app = builder.buildPartial();
                    } else {
                        app = value;
                    }
                    // Fires once for each field that other has set.
                    onChanged();
                }
                if (other.user != null) {
                    TrackProto.SessionEvent value = other.getUser();
                    if (user != null) {
                        TrackProto.SessionEvent.Builder builder = TrackProto.SessionEvent.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeFrom(user);
                        builder.mergeFrom(value);
                        user = builder.buildPartial();
                    } else {
                        user = value;
                    }
                    onChanged();
                }
                if (other.network != null) {
                    TrackProto.ContextMessage value = other.getNetwork();
                    if (network != null) {
                        TrackProto.ContextMessage.Builder builder = TrackProto.ContextMessage.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeFrom(network);
                        builder.mergeFrom(value);
                        network = builder.buildPartial();
                    } else {
                        network = value;
                    }
                    onChanged();
                }
                if (other.page != null) {
                    TrackProto.Record value = other.getPage();
                    if (page != null) {
                        TrackProto.Record.Builder builder = TrackProto.Record.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeFrom(page);
                        builder.mergeFrom(value);
                        page = builder.buildPartial();
                    } else {
                        page = value;
                    }
                    onChanged();
                }
                if (other.event != null) {
                    TrackProto.Label value = other.getEvent();
                    if (event != null) {
                        TrackProto.Label.Builder builder = TrackProto.Label.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeFrom(event);
                        builder.mergeFrom(value);
                        event = builder.buildPartial();
                    } else {
                        event = value;
                    }
                    onChanged();
                }
                if (other.browser != null) {
                    TrackProto.BrowserInfo value = other.getBrowser();
                    if (browser != null) {
                        TrackProto.BrowserInfo.Builder builder = TrackProto.BrowserInfo.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeFrom(browser);
                        builder.mergeFrom(value);
                        browser = builder.buildPartial();
                    } else {
                        browser = value;
                    }
                    onChanged();
                }
                if (other.browserApmTracker != null) {
                    TrackProto.EventRecord value = other.getBrowserApmTracker();
                    if (browserApmTracker != null) {
                        TrackProto.EventRecord.Builder builder = TrackProto.EventRecord.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeFrom(browserApmTracker);
                        builder.mergeFrom(value);
                        browserApmTracker = builder.buildPartial();
                    } else {
                        browserApmTracker = value;
                    }
                    onChanged();
                }
                if (other.apmClientTracker != null) {
                    TrackProto.TrackRecord3 value = other.getApmClientTracker();
                    if (apmClientTracker != null) {
                        TrackProto.TrackRecord3.Builder builder = TrackProto.TrackRecord3.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeFrom(apmClientTracker);
                        builder.mergeFrom(value);
                        apmClientTracker = builder.buildPartial();
                    } else {
                        apmClientTracker = value;
                    }
                    onChanged();
                }
                if (other.log != null) {
                    Log value = other.getLog();
                    if (log != null) {
                        Log.LogBuilder builder = Log.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeFrom(log);
                        builder.mergeFrom(value);
                        log = builder.buildPartial();
                    } else {
                        log = value;
                    }
                    onChanged();
                }
                if (other.payload != null) {
                    CustomProto.CustomData value = other.getPayload();
                    if (payload != null) {
                        CustomProto.CustomData.Builder builder = CustomProto.CustomData.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeFrom(payload);
                        builder.mergeFrom(value);
                        payload = builder.buildPartial();
                    } else {
                        payload = value;
                    }
                    onChanged();
                }
                if (other.clientInfo != null) {
                    ClientProto.ClientInfo value = other.getClientInfo();
                    if (clientInfo != null) {
                        ClientProto.ClientInfo.Builder builder = ClientProto.ClientInfo.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeFrom(clientInfo);
                        builder.mergeFrom(value);
                        clientInfo = builder.buildPartial();
                    } else {
                        clientInfo = value;
                    }
                    onChanged();
                }
                if (other.device != null) {
                    DeviceProto.DeviceInfo value = other.getDevice();
                    if (device != null) {
                        DeviceProto.DeviceInfo.Builder builder = DeviceProto.DeviceInfo.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeFrom(device);
                        builder.mergeFrom(value);
                        device = builder.buildPartial();
                    } else {
                        device = value;
                    }
                    onChanged();
                }
                // Unknown fields from other are merged after the known ones. The closing onChanged
                // fires even when other had no field set.
                super.mergeUnknownFields(other.unknownFields);
                onChanged();
            }

            @Override
            public final ReportBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Report parsedMessage = null;
                try {
                    // The registry must be non-null, because PARSER throws NullPointerException
                    // otherwise.
                    parsedMessage = (Report) Report.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse fault the partial Report is kept. The finally block merges it
                    // before the exception leaves, so the builder holds everything read up to the
                    // fault.
                    parsedMessage = (Report) e.getUnfinishedMessage();
                    // unwrapIOException returns the underlying IOException when the fault began as
                    // one, and otherwise the exception itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final ReportBuilder clone() {
                return (ReportBuilder) super.clone();
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Report.DEFAULT_INSTANCE;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                // Report's descriptor, which is message type 0 of the file descriptor.
                return appDescriptor;
            }

            @Override
            public final ReportBuilder mergeFrom(Message other) {
                // An argument of the same class takes the direct field merge above; any other
                // Message goes through the superclass's reflective merge.
                if (other instanceof Report) {
                    mergeFrom((Report) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            @Override
            public final ReportBuilder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            @Override
            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = appFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(Report.class, ReportBuilder.class);
                return table;
            }

            @Override
            public final ReportBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (ReportBuilder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * The numbers are spaced by 10 and are not in declaration order. Log keeps them as a raw int,
     * and this enum only maps between numbers, constants and descriptors.
     */
    public enum Level implements Internal.EnumLite {
        /**
         * <code>DEFAULT_LEVEL = 0;</code>
         */
        DEFAULT_LEVEL(0),
        /**
         * <code>FATAL = 60;</code>
         */
        FATAL(60),
        /**
         * <code>ERROR = 50;</code>
         */
        ERROR(50),
        /**
         * <code>WARN = 40;</code>
         */
        WARN(40),
        /**
         * <code>INFO = 30;</code>
         */
        INFO(30),
        /**
         * <code>DEBUG = 20;</code>
         */
        DEBUG(20),
        /**
         * <code>TRACE = 10;</code>
         */
        TRACE(10),
        /**
         * Sentinel for numbers with no constant; it has no number of its own to write.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>DEFAULT_LEVEL = 0;</code>
         */
        public static final int DEFAULT_LEVEL_VALUE = 0;
        /**
         * <code>FATAL = 60;</code>
         */
        public static final int FATAL_VALUE = 60;
        /**
         * <code>ERROR = 50;</code>
         */
        public static final int ERROR_VALUE = 50;
        /**
         * <code>WARN = 40;</code>
         */
        public static final int WARN_VALUE = 40;
        /**
         * <code>INFO = 30;</code>
         */
        public static final int INFO_VALUE = 30;
        /**
         * <code>DEBUG = 20;</code>
         */
        public static final int DEBUG_VALUE = 20;
        /**
         * <code>TRACE = 10;</code>
         */
        public static final int TRACE_VALUE = 10;


        @Override
        public final int getNumber() {
            // UNRECOGNIZED holds -1 only as a marker, so asking for its number is an error rather
            // than a way to write -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Level valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Level forNumber(int value) {
            // Maps a wire number to its constant, e.g. 40 to WARN. A number with no constant, such
            // as 45, gives null, not UNRECOGNIZED.
            switch (value) {
                case 0:
                    return DEFAULT_LEVEL;
                case 60:
                    return FATAL;
                case 50:
                    return ERROR;
                case 40:
                    return WARN;
                case 30:
                    return INFO;
                case 20:
                    return DEBUG;
                case 10:
                    return TRACE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Level>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Lets generic protobuf code resolve numbers through forNumber.
         */
        private static final Internal.EnumLiteMap<Level>
                internalValueMap =
                new Internal.EnumLiteMap<Level>() {
                    @Override
                    public Level findValueByNumber(int number) {
                        return Level.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // Uses the constant's declaration position as the index into the descriptor's values,
            // so the order of the constants above must match the descriptor.
            return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // Level is the first enum type declared in the file descriptor.
            return (Descriptors.EnumDescriptor) fileDescriptor.getEnumTypes().get(0);
        }

        /**
         * values() builds a new array on each call, so it is cached once for valueOf.
         */
        private static final Level[] VALUES = values();

        /**
         * @param desc The descriptor of the enum value.
         * @return The enum associated with the given descriptor.
         */
        public static Level valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Only value descriptors of this enum type are accepted.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 marks a value with no declared counterpart and maps to UNRECOGNIZED.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private Level(int value) {
            this.value = value;
        }
    }

    /**
     * Three lazily decoded strings, a raw level number and an optional nested Error. Empty strings
     * and level 0 count as unset.
     */
    public static final class Log extends
            GeneratedMessageV3 implements
            MessageOrBuilder {
        public static final Log DEFAULT_INSTANCE = new Log();
        /**
         * Parsing lives in the separate LogParser class, which fills the fields below directly.
         */
        public static final LogParser PARSER = new LogParser();
        /**
         * Null means absent; getError returns Error.DEFAULT_INSTANCE instead.
         */
        public Error error;
        public byte memoizedIsInitialized = -1;
        /**
         * Each string field holds a String or a ByteString. The getters decode a ByteString once
         * and store the String back, and volatile makes that stored value visible to other
         * threads.
         */
        public volatile Object group;
        public volatile Object message;
        public volatile Object context;
        /**
         * Kept as an int rather than a Level, so numbers with no constant, such as 45, are
         * preserved through parse, merge and write.
         */
        public int level;

        public Log(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * These are the proto3 defaults that writeTo and getSerializedSize skip.
         */
        public Log() {
            group = "";
            message = "";
            context = "";
            level = 0;
        }

        @Override
        public final LogBuilder toBuilder() {
            LogBuilder builder;
            if (this == DEFAULT_INSTANCE) {
                builder = new LogBuilder();
            } else {
                builder = new LogBuilder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final void writeTo(
                CodedOutputStream output)
                throws IOException {
            // isStringEmpty accepts either a String or a ByteString, so no decoding happens here.
            if (!GeneratedMessageV3.isStringEmpty(group)) {
                writeString(output, 1, group);
            }
            if (!GeneratedMessageV3.isStringEmpty(message)) {
                writeString(output, 2, message);
            }
            if (!GeneratedMessageV3.isStringEmpty(context)) {
                writeString(output, 3, context);
            }
            // Level 0 is not written; WARN writes tag 32 followed by varint 40.
            if (level != Level.DEFAULT_LEVEL.getNumber()) {
                output.writeEnum(4, level);
            }
            if (error != null) {
                output.writeMessage(5, getError());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Log)) {
                return super.equals(obj);
            }
            Log other = (Log) obj;

            boolean result = true;
            // Compared through the getters, so a ByteString and a String holding the same text
            // match.
            result = result && getGroup()
                    .equals(other.getGroup());
            result = result && getMessage()
                    .equals(other.getMessage());
            result = result && getContext()
                    .equals(other.getContext());
            // Raw numbers are compared, so two unrecognised levels such as 45 and 46 make the Logs
            // unequal.
            result = result && level == other.level;
            result = result && ((error != null) == (other.error != null));
            if (error != null) {
                result = result && getError()
                        .equals(other.getError());
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Parser<Log> getParserForType() {
            return PARSER;
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!GeneratedMessageV3.isStringEmpty(group)) {
                size += computeStringSize(1, group);
            }
            if (!GeneratedMessageV3.isStringEmpty(message)) {
                size += computeStringSize(2, message);
            }
            if (!GeneratedMessageV3.isStringEmpty(context)) {
                size += computeStringSize(3, context);
            }
            // For example, level 40 costs computeEnumSize(4, 40) = 1 tag byte + 1 value byte = 2.
            if (level != Level.DEFAULT_LEVEL.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(4, level);
            }
            if (error != null) {
                size += CodedOutputStream
                        .computeMessageSize(5, getError());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /** Sets the unknown fields read by the parser. */
        final void attachUnknownFields(UnknownFieldSet fields) {
            // Called from LogParser's finally block, so even a partial Log carries the unknown
            // fields read before a fault.
            unknownFields = fields;
        }

        @Override
        public final int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Unlike Report, the three strings and the level always contribute, including empty
            // strings and level 0; only error is conditional.
            int hash = HashUtils.mixField(logDescriptor.hashCode() + 779, 37, 1, 53);
            // Each step adds the previous string's hash and then multiplies in the next field
            // number. With running hash h and group hash g, the result is ((g + h) * 37 + 2) * 53.
            hash = ((getGroup().hashCode() + hash) * 37 + 2) * 53;
            hash = ((getMessage().hashCode() + hash) * 37 + 3) * 53;
            // The level is added as its raw number after the context step.
            hash = ((getContext().hashCode() + hash) * 37 + 4) * 53 + level;
            if (error != null) {
                hash = HashUtils.mixField(hash, 37, 5, 53) + getError().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Message.Builder newBuilderForType(BuilderParent parent) {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = logFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(Log.class, LogBuilder.class);
            return table;
        }

        /**
         * Decodes at most once. A ByteString is turned into UTF-8 text and written back, so later
         * calls take the String branch.
         */
        public final String getContext() {
            Object ref = context;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            context = s;
            return s;
        }

        /**
         * Never null, so callers can read error fields without testing presence. Use the field
         * itself to tell absent from empty.
         */
        public final Error getError() {
            return error == null ? Error.DEFAULT_INSTANCE : error;
        }

        public final String getGroup() {
            Object ref = group;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            group = s;
            return s;
        }

        public final String getMessage() {
            Object ref = message;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            message = s;
            return s;
        }

        /**
         * Mutable Log with the same defaults. buildPartial passes its references, including error,
         * to the new Log.
         */
        public static final class LogBuilder extends
                GeneratedMessageV3.Builder<LogBuilder> implements
                MessageOrBuilder {
            public Error error;
            public Object group = "";
            public Object message = "";
            public Object context = "";
            public int level = 0;

            @Override
            public final Message build() {
                Log result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(
                            result);
                }
                return result;
            }

            public LogBuilder() {
                // touching the default instance makes sure the message class is initialized
                Log defaultInstance = Log.DEFAULT_INSTANCE;
            }

            @Override
            public final LogBuilder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                super.setField(field, value);
                return this;
            }

            @Override
            public final LogBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                super.setUnknownFields(unknownFields);
                return this;
            }

            @Override
            public final Log buildPartial() {
                Log result = new Log(this);
                result.group = group;
                result.message = message;
                result.context = context;
                result.level = level;
                result.error = error;
                onBuilt();
                return result;
            }

            public final void mergeFrom(Log other) {
                if (other == Log.DEFAULT_INSTANCE) {
                    return;
                }
                // Calling getGroup first decodes and caches any ByteString, so the reference
                // copied next is a String. Empty strings in other never clear ours.
                if (!other.getGroup().isEmpty()) {
                    group = other.group;
                    onChanged();
                }
                if (!other.getMessage().isEmpty()) {
                    message = other.message;
                    onChanged();
                }
                if (!other.getContext().isEmpty()) {
                    context = other.context;
                    onChanged();
                }
                int otherLevel = other.level;
                // Only a non-zero level overrides. Merging level 0 onto 50 keeps 50, and merging
                // 30 gives 30.
                if (otherLevel != 0) {
                    level = otherLevel;
                    onChanged();
                }
                if (other.error != null) {
                    Error value = other.getError();
                    // Both Errors are merged into a new one, ours first, so other's non-empty
                    // strings win and ours fill the rest.
                    if (error != null) {
                        Error.ErrorBuilder builder = Error.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeFrom(error);
                        builder.mergeFrom(value);
                        error = builder.buildPartial();
                    } else {
                        error = value;
                    }
                    onChanged();
                }
                super.mergeUnknownFields(other.unknownFields);
                onChanged();
            }

            @Override
            public final LogBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Log parsedMessage = null;
                try {
                    // Same partial-merge handling as ReportBuilder: whatever parsed before a fault
                    // is merged before the exception leaves.
                    parsedMessage = (Log) Log.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Log) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final LogBuilder clone() {
                return (LogBuilder) super.clone();
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Log.DEFAULT_INSTANCE;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                // Log's descriptor, which is message type 1 of the file descriptor.
                return logDescriptor;
            }

            @Override
            public final LogBuilder mergeFrom(Message other) {
                if (other instanceof Log) {
                    mergeFrom((Log) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            @Override
            public final LogBuilder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            @Override
            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = logFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(Log.class, LogBuilder.class);
                return table;
            }

            @Override
            public final LogBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (LogBuilder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Eight string fields, all lazily decoded and all unset when empty. Fields 100 and 101 follow
     * the six low-numbered ones.
     */
    public static final class Error extends
            GeneratedMessageV3 implements
            MessageOrBuilder {
        public static final Error DEFAULT_INSTANCE = new Error();
        /**
         * Parsing lives in ErrorParser, which assigns the string fields below directly.
         */
        public static final ErrorParser PARSER = new ErrorParser();
        public byte memoizedIsInitialized = -1;
        /**
         * Each holds a String or a ByteString; the getters decode and cache as in Log.
         */
        public volatile Object message;
        public volatile Object name;
        public volatile Object filename;
        public volatile Object lineNumber;
        public volatile Object columnNumber;
        public volatile Object stack;
        public volatile Object code;
        public volatile Object internal;

        public Error(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * All fields start empty, the proto3 default that writeTo skips.
         */
        public Error() {
            message = "";
            name = "";
            filename = "";
            lineNumber = "";
            columnNumber = "";
            stack = "";
            code = "";
            internal = "";
        }

        /**
         * The line number is kept as text and never parsed, so "42" stays a string.
         */
        public final String getLineNumber() {
            Object ref = lineNumber;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            lineNumber = s;
            return s;
        }

        public final String getMessage() {
            Object ref = message;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            message = s;
            return s;
        }

        public final String getName() {
            Object ref = name;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            name = s;
            return s;
        }

        public final String getStack() {
            Object ref = stack;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            stack = s;
            return s;
        }

        @Override
        public final ErrorBuilder toBuilder() {
            ErrorBuilder builder;
            if (this == DEFAULT_INSTANCE) {
                builder = new ErrorBuilder();
            } else {
                builder = new ErrorBuilder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final void writeTo(
                CodedOutputStream output)
                throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(message)) {
                writeString(output, 1, message);
            }
            if (!GeneratedMessageV3.isStringEmpty(name)) {
                writeString(output, 2, name);
            }
            if (!GeneratedMessageV3.isStringEmpty(filename)) {
                writeString(output, 3, filename);
            }
            if (!GeneratedMessageV3.isStringEmpty(lineNumber)) {
                writeString(output, 4, lineNumber);
            }
            if (!GeneratedMessageV3.isStringEmpty(columnNumber)) {
                writeString(output, 5, columnNumber);
            }
            if (!GeneratedMessageV3.isStringEmpty(stack)) {
                writeString(output, 6, stack);
            }
            if (!GeneratedMessageV3.isStringEmpty(code)) {
                // Field 100 has the two-byte tag 802, so a code of n bytes, with n under 128,
                // costs n + 3.
                writeString(output, 100, code);
            }
            if (!GeneratedMessageV3.isStringEmpty(internal)) {
                writeString(output, 101, internal);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return super.equals(obj);
            }
            Error other = (Error) obj;

            boolean result = true;
            // Strings are compared through the getters, so ByteString and String forms of the same
            // text match. No presence test is needed, since no field is a message.
            result = result && getMessage()
                    .equals(other.getMessage());
            result = result && getName()
                    .equals(other.getName());
            result = result && getFilename()
                    .equals(other.getFilename());
            result = result && getLineNumber()
                    .equals(other.getLineNumber());
            result = result && getColumnNumber()
                    .equals(other.getColumnNumber());
            result = result && getStack()
                    .equals(other.getStack());
            result = result && getCode()
                    .equals(other.getCode());
            result = result && getInternal()
                    .equals(other.getInternal());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Parser<Error> getParserForType() {
            return PARSER;
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // For example, message "abc" adds computeStringSize(1, "abc") = 1 tag + 1 length + 3 =
            // 5 bytes.
            if (!GeneratedMessageV3.isStringEmpty(message)) {
                size += computeStringSize(1, message);
            }
            if (!GeneratedMessageV3.isStringEmpty(name)) {
                size += computeStringSize(2, name);
            }
            if (!GeneratedMessageV3.isStringEmpty(filename)) {
                size += computeStringSize(3, filename);
            }
            if (!GeneratedMessageV3.isStringEmpty(lineNumber)) {
                size += computeStringSize(4, lineNumber);
            }
            if (!GeneratedMessageV3.isStringEmpty(columnNumber)) {
                size += computeStringSize(5, columnNumber);
            }
            if (!GeneratedMessageV3.isStringEmpty(stack)) {
                size += computeStringSize(6, stack);
            }
            if (!GeneratedMessageV3.isStringEmpty(code)) {
                size += computeStringSize(100, code);
            }
            if (!GeneratedMessageV3.isStringEmpty(internal)) {
                size += computeStringSize(101, internal);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /** Sets the unknown fields read by the parser. */
        final void attachUnknownFields(UnknownFieldSet fields) {
            // Called from ErrorParser's finally block, so a partial Error keeps its unknown
            // fields.
            unknownFields = fields;
        }

        @Override
        public final int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // All eight strings contribute, empty ones included. Each step adds a string's hash
            // and then mixes in a field number, and the unknown fields are added after a final
            // factor of 29.
            int hash = HashUtils.mixField(errorDescriptor.hashCode() + 779, 37, 1, 53);
            hash = ((getMessage().hashCode() + hash) * 37 + 2) * 53;
            hash = ((getName().hashCode() + hash) * 37 + 3) * 53;
            hash = ((getFilename().hashCode() + hash) * 37 + 4) * 53;
            hash = ((getLineNumber().hashCode() + hash) * 37 + 5) * 53;
            hash = ((getColumnNumber().hashCode() + hash) * 37 + 6) * 53;
            hash = ((getStack().hashCode() + hash) * 37 + 100) * 53;
            hash = ((getCode().hashCode() + hash) * 37 + 101) * 53;
            hash = (getInternal().hashCode() + hash) * 29;
            hash = unknownFields.hashCode() + hash;
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final Message.Builder newBuilderForType(BuilderParent parent) {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = errorFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(Error.class, ErrorBuilder.class);
            return table;
        }

        public final String getCode() {
            Object ref = code;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            code = s;
            return s;
        }

        public final String getColumnNumber() {
            Object ref = columnNumber;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            columnNumber = s;
            return s;
        }

        public final String getFilename() {
            Object ref = filename;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            filename = s;
            return s;
        }

        public final String getInternal() {
            Object ref = internal;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            internal = s;
            return s;
        }

        /**
         * Mutable Error whose buildPartial passes the eight string references to a new Error.
         */
        public static final class ErrorBuilder extends
                GeneratedMessageV3.Builder<ErrorBuilder> implements
                MessageOrBuilder {
            public Object message = "";
            public Object name = "";
            public Object filename = "";
            public Object lineNumber = "";
            public Object columnNumber = "";
            public Object stack = "";
            public Object code = "";
            public Object internal = "";

            @Override
            public final Message build() {
                Error result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(
                            result);
                }
                return result;
            }

            public ErrorBuilder() {
                // touching the default instance makes sure the message class is initialized
                Error defaultInstance = Error.DEFAULT_INSTANCE;
            }

            @Override
            public final ErrorBuilder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                super.setField(field, value);
                return this;
            }

            @Override
            public final ErrorBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                super.setUnknownFields(unknownFields);
                return this;
            }

            @Override
            public final Error buildPartial() {
                Error result = new Error(this);
                result.message = message;
                result.name = name;
                result.filename = filename;
                result.lineNumber = lineNumber;
                result.columnNumber = columnNumber;
                result.stack = stack;
                result.code = code;
                result.internal = internal;
                onBuilt();
                return result;
            }

            public final void mergeFrom(Error other) {
                if (other == Error.DEFAULT_INSTANCE) {
                    return;
                }
                // Non-empty strings in other overwrite ours, and empty ones never clear a value.
                // getMessage caches a decoded String before the reference is copied.
                if (!other.getMessage().isEmpty()) {
                    message = other.message;
                    onChanged();
                }
                if (!other.getName().isEmpty()) {
                    name = other.name;
                    onChanged();
                }
                if (!other.getFilename().isEmpty()) {
                    filename = other.filename;
                    onChanged();
                }
                if (!other.getLineNumber().isEmpty()) {
                    lineNumber = other.lineNumber;
                    onChanged();
                }
                if (!other.getColumnNumber().isEmpty()) {
                    columnNumber = other.columnNumber;
                    onChanged();
                }
                if (!other.getStack().isEmpty()) {
                    stack = other.stack;
                    onChanged();
                }
                if (!other.getCode().isEmpty()) {
                    code = other.code;
                    onChanged();
                }
                if (!other.getInternal().isEmpty()) {
                    internal = other.internal;
                    onChanged();
                }
                super.mergeUnknownFields(other.unknownFields);
                onChanged();
            }

            @Override
            public final ErrorBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Error parsedMessage = null;
                try {
                    // Same partial-merge pattern as ReportBuilder: on a fault the unfinished Error
                    // is merged before the exception is rethrown.
                    parsedMessage = (Error) Error.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Error) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final ErrorBuilder clone() {
                return (ErrorBuilder) super.clone();
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Error.DEFAULT_INSTANCE;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                // Error's descriptor, which is message type 2 of the file descriptor.
                return errorDescriptor;
            }

            @Override
            public final ErrorBuilder mergeFrom(Message other) {
                if (other instanceof Error) {
                    mergeFrom((Error) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            @Override
            public final ErrorBuilder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            @Override
            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = errorFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(Error.class, ErrorBuilder.class);
                return table;
            }

            @Override
            public final ErrorBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (ErrorBuilder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Not final, because the assigner callback below sets it while internalBuildGeneratedFileFrom
     * runs, and an anonymous class cannot assign a static final field.
     */
    public static Descriptors.FileDescriptor
            fileDescriptor;
    /**
     * The descriptors and accessor tables for Report, Log and Error are each set once in the
     * static block below.
     */
    public static final Descriptors.Descriptor
            appDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable
            appFieldAccessorTable;
    public static final Descriptors.Descriptor
            logDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable
            logFieldAccessorTable;
    public static final Descriptors.Descriptor
            errorDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable
            errorFieldAccessorTable;

    static {
        String[] descriptorData = {""};
        // The callback receives the built file descriptor. Returning null supplies no extension
        // registry back to the builder.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        return null;
                    }
                };
        // The four dependency descriptors must exist first. Reading their descriptor fields
        // initialises those classes before this file is built.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(
                        descriptorData, new Descriptors.FileDescriptor[]{
                                TrackProto.descriptor,
                                CustomProto.descriptor,
                                ClientProto.descriptor,
                                DeviceProto.descriptor,
                        }, assigner);
        // Must follow the build call, which set fileDescriptor through the assigner. Index 0 is
        // Report, matching ReportBuilder.getDescriptorForType.
        appDescriptor =
                (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
        // The names are resolved to accessor methods only when ensureFieldAccessorsInitialized
        // first runs.
        appFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                appDescriptor,
                new String[]{"App", "", "", "User", "Network", "Page", "Event", "Browser", "",
                        "BrowserApmTracker", "", "ApmClientTracker",});
        logDescriptor =
                (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(1);
        // The names follow Log's fields group through error, numbered 1 to 5 in writeTo.
        logFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                logDescriptor,
                new String[]{"Group", "Message", "Context", "Level", "Error",});
        errorDescriptor =
                (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(2);
        // The names follow Error's field order, and the last two are fields 100 and 101.
        errorFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                errorDescriptor,
                new String[]{"Message", "Name", "Filename", "LineNumber", "ColumnNumber", "Stack", "Code", "Internal",});
    }

}
