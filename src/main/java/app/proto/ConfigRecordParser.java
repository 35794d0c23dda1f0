/*
 * Decodes a TrackProto.DeviceRecord from protobuf wire data, reading one tag per loop pass and
 * assigning the matching field of a new record. The cases cover fields 1 to 17 and a second block
 * from 1001 to 1009, mixing int32 varints, booleans, one int64 varint and UTF-8 strings. Any other
 * tag, or a known field number arriving with a different wire type, goes into an unknown-field
 * builder whose result is set on the record whether parsing ends normally or by an exception.
 * Parsing stops on tag 0 at end of input or when mergeFieldFrom meets an end-group tag.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

public final class ConfigRecordParser extends AbstractParser<TrackProto.DeviceRecord> {
  @Override
  public TrackProto.DeviceRecord parsePartialFrom(CodedInputStream transportInput, ExtensionRegistryLite percent)
      throws InvalidProtocolBufferException {
    TrackProto.DeviceRecord record = new TrackProto.DeviceRecord();
    // Null check on the registry.
    percent.getClass();
    UnknownFieldSet.Builder storage = UnknownFieldSet.newBuilder();
    boolean bar = false;

    while (!bar) {
      try {
        try {
          int input = transportInput.readTag();
          switch (input) {
            case 0:
              bar = true;
              break;

            // Tag 8 = 1 << 3 | 0: wire type 0 marks a varint, so field 1 sent with any other wire
            // type falls to the default case instead.
            case 8:
              record.recordType = transportInput.readInt32();
              break;

            case 18:
              record.name = transportInput.readStringRequireUtf8();
              break;

            case 26:
              record.recordName = transportInput.readStringRequireUtf8();
              break;

            case 34:
              record.recordSource = transportInput.readStringRequireUtf8();
              break;

            case 42:
              record.model = transportInput.readStringRequireUtf8();
              break;

            // Tag 48 = 6 << 3 | 0, another varint field between the string fields.
            case 48:
              record.priority = transportInput.readInt32();
              break;

            case 58:
              record.recordNote = transportInput.readStringRequireUtf8();
              break;

            case 66:
              record.recordLabel = transportInput.readStringRequireUtf8();
              break;

            case 72:
              record.status = transportInput.readInt32();
              break;

            case 82:
              record.recordDetail = transportInput.readStringRequireUtf8();
              break;

            case 90:
              record.recordOwner = transportInput.readStringRequireUtf8();
              break;

            case 96:
              record.retryCount = transportInput.readInt32();
              break;

            case 106:
              record.recordHost = transportInput.readStringRequireUtf8();
              break;

            case 112:
              record.eventCode = transportInput.readInt32();
              break;

            // Tag 120 = 15 << 3 | 0; readBool reads a varint and yields true for any nonzero
            // value.
            case 120:
              record.flag = transportInput.readBool();
              break;

            case 130:
              record.recordPath = transportInput.readStringRequireUtf8();
              break;

            // Tag 136 = 17 << 3 | 0, the last case before the 1001 block; fields 18 to 1000 have
            // no case and are kept as unknown fields.
            case 136:
              record.level = transportInput.readInt32();
              break;

            // Tag 8010 = 1001 << 3 | 2, that is 1001 × 8 + 2; it still fits in a two-byte varint
            // tag.
            case 8010:
              record.recordUrl = transportInput.readStringRequireUtf8();
              break;

            case 8018:
              record.recordAgent = transportInput.readStringRequireUtf8();
              break;

            case 8026:
              record.recordRegion = transportInput.readStringRequireUtf8();
              break;

            case 8034:
              record.recordZone = transportInput.readStringRequireUtf8();
              break;

            case 8042:
              record.recordClient = transportInput.readStringRequireUtf8();
              break;

            case 8048:
              record.category = transportInput.readInt32();
              break;

            // Tag 8056 = 1007 << 3 | 0; readInt64 keeps the full 64-bit value, unlike the
            // readInt32 cases.
            case 8056:
              record.durationMillis = transportInput.readInt64();
              break;

            case 8064:
              record.enabled = transportInput.readBool();
              break;

            case 8074:
              record.recordComment = transportInput.readStringRequireUtf8();
              break;

            default:
              // Returns false only for an end-group tag, which ends the loop and returns the
              // record built so far.
              if (!storage.mergeFieldFrom(input, transportInput)) {
                bar = true;
              }
              break;
          }
        } catch (InvalidProtocolBufferException e) {
          // The partial record is attached so a caller catching the exception can inspect what was
          // read before the failure.
          throw e.setUnfinishedMessage(record);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(record);
        }
      } catch (Throwable e) {
        // Finish the partial message before propagating the failure.
        record.unknownFields = storage.build();
        // e is rethrown unchanged; the only checked exception the try can raise is
        // InvalidProtocolBufferException, so catching Throwable does not widen the method's throws
        // clause.
        throw e;
      }
    }

    record.unknownFields = storage.build();
    return record;
  }
}
