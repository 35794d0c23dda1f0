/*
 * Decodes a TelemetryProto.Error from protobuf wire data by reading tags until the stream ends or
 * an end-group tag arrives. Each recognised tag stores a UTF-8-checked string into a fresh Error.
 * Every other field goes into an UnknownFieldSet, which is attached to the result however parsing
 * stops. Failures surface as InvalidProtocolBufferException carrying the partly filled Error,
 * which ErrorBuilder.mergeFrom merges before rethrowing.
 */
package app.telemetry;

import java.io.IOException;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

public final
class ErrorParser extends AbstractParser<TelemetryProto.Error> {
    @Override
    public final TelemetryProto.Error parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        TelemetryProto.Error result = new TelemetryProto.Error();
        // The registry is never consulted for these string fields, yet a null one is rejected
        // before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits, joined with the wire type;
                // readTag yields 0 at end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // mergeFieldFrom keeps the field for re-serialisation and returns false
                        // only on an end-group tag, which closes this message.
                        if (!unknownFields.mergeFieldFrom(tag, input)) {
                            done = true;
                        }
                        break;
                    // 10 is field 1 with wire type 2 (1 << 3 | 2). If a field repeats in the
                    // stream, the later string overwrites the earlier one.
                    case 10 : {
                        String s = input.readStringRequireUtf8();
                        result.message = s;
                        break;
                    }
                    case 18 : {
                        String s = input.readStringRequireUtf8();
                        result.name = s;
                        break;
                    }
                    case 26 : {
                        String s = input.readStringRequireUtf8();
                        result.filename = s;
                        break;
                    }
                    case 34 : {
                        String s = input.readStringRequireUtf8();
                        result.lineNumber = s;
                        break;
                    }
                    case 42 : {
                        String s = input.readStringRequireUtf8();
                        result.columnNumber = s;
                        break;
                    }
                    case 50 : {
                        String s = input.readStringRequireUtf8();
                        result.stack = s;
                        break;
                    }
                    // Field 100 gives tag 100 << 3 | 2 = 802, and field 101 gives 810.
                    case 802 : {
                        String s = input.readStringRequireUtf8();
                        result.code = s;
                        break;
                    }
                    case 810 : {
                        String s = input.readStringRequireUtf8();
                        result.internal = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partial Error is attached so callers can still read the fields decoded before
            // the fault.
            throw e.setUnfinishedMessage(result);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(result);
        } finally {
            // Runs in finally, so the returned message and the unfinished one both keep the
            // unknown fields read so far.
            result.attachUnknownFields(unknownFields.build());
        }
        return result;
    }
}
