/*
 * Decodes a TelemetryProto.Log from protobuf wire data: three string fields, a raw level number
 * and a nested Error read through Error.PARSER. Unrecognised fields are collected and attached in
 * a finally block. Any failure is rethrown with the partly built Log attached, so
 * LogBuilder.mergeFrom can keep what was read.
 */
package app.telemetry;

import java.io.IOException;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

public final
class LogParser extends AbstractParser<TelemetryProto.Log> {
    @Override
    public final TelemetryProto.Log parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        TelemetryProto.Log result = new TelemetryProto.Log();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        if (!unknownFields.mergeFieldFrom(tag, input)) {
                            done = true;
                        }
                        break;
                    case 10 : {
                        String s = input.readStringRequireUtf8();
                        result.group = s;
                        break;
                    }
                    case 18 : {
                        String s = input.readStringRequireUtf8();
                        result.message = s;
                        break;
                    }
                    case 26 : {
                        String s = input.readStringRequireUtf8();
                        result.context = s;
                        break;
                    }
                    // Tag 32 is field 4 with wire type 0 (varint). The number is stored as read,
                    // so a value with no Level constant, such as 45, survives a round trip.
                    case 32 : {
                        int rawValue = input.readInt32();
                        result.level = rawValue;
                        break;
                    }
                    case 42 : {
                        // A second field 5 in the stream does not simply replace the first. The
                        // earlier Error becomes a builder, the new one is merged on top, and only
                        // the new one's non-empty strings win.
                        TelemetryProto.Error.ErrorBuilder subBuilder = null;
                        if (result.error != null) {
                            subBuilder = result.error.toBuilder();
                        }
                        result.error = (TelemetryProto.Error)
                                input.readMessage(
                                        TelemetryProto.Error.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(result.error);
                            result.error = subBuilder.buildPartial();
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(result);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(result);
        } finally {
            result.attachUnknownFields(unknownFields.build());
        }
        return result;
    }
}
