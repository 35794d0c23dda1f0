/*
 * Decodes a TrackProto.EventRecord from protobuf wire data by looping over tags and assigning each
 * recognized field on a new record. The cases span field numbers 1 to 46 with gaps (2, 3, 10, 18
 * to 20, 22, 23 and 25 have no case), mixing int32 and int64 varints, booleans and UTF-8 strings.
 * Unmatched tags, including a handled field number sent with a different wire type, are kept in an
 * unknown-field builder attached on both the normal and the exceptional exit. No field is
 * repeated, so every case overwrites and a duplicated field keeps its last value.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

public final class DeviceRecordParser extends AbstractParser<TrackProto.EventRecord> {
  @Override
  public TrackProto.EventRecord parsePartialFrom(CodedInputStream transportInput, ExtensionRegistryLite percent)
      throws InvalidProtocolBufferException {
    TrackProto.EventRecord track = new TrackProto.EventRecord();
    // Null check on the registry.
    percent.getClass();
    UnknownFieldSet.Builder storage = UnknownFieldSet.newBuilder();
    boolean bar = false;

    while (!bar) {
      try {
        try {
          // readTag yields 0 once the input is exhausted, which case 0 turns into loop exit.
          int input = transportInput.readTag();
          switch (input) {
            case 0:
              bar = true;
              break;

            case 10:
              track.name = transportInput.readStringRequireUtf8();
              break;

            // Tag 32 = 4 << 3 | 0; fields 2 and 3 have no case and land in the unknown-field
            // builder.
            case 32:
              track.typeId = transportInput.readInt32();
              break;

            case 40:
              track.unit = transportInput.readInt32();
              break;

            case 48:
              track.format = transportInput.readInt32();
              break;

            case 58:
              track.description = transportInput.readStringRequireUtf8();
              break;

            case 64:
              track.channel = transportInput.readInt32();
              break;

            case 74:
              track.alias = transportInput.readStringRequireUtf8();
              break;

            // Tag 88 = 11 << 3 | 0, read with readInt64 so the full 64-bit varint is kept.
            case 88:
              track.startTime = transportInput.readInt64();
              break;

            case 96:
              track.count = transportInput.readInt32();
              break;

            case 104:
              track.total = transportInput.readInt32();
              break;

            case 112:
              track.status = transportInput.readInt32();
              break;

            case 120:
              track.score = transportInput.readInt32();
              break;

            // Tag 130 = 16 << 3 | 2, the first tag here that needs two bytes on the wire.
            case 130:
              track.note = transportInput.readStringRequireUtf8();
              break;

            case 138:
              track.category = transportInput.readStringRequireUtf8();
              break;

            // Tag 168 = 21 << 3 | 0; fields 18 to 20 fall through to the default case.
            case 168:
              track.group = transportInput.readInt32();
              break;

            case 194:
              track.name2 = transportInput.readStringRequireUtf8();
              break;

            case 210:
              track.suffix = transportInput.readStringRequireUtf8();
              break;

            case 216:
              track.bucket = transportInput.readInt32();
              break;

            case 226:
              track.origin = transportInput.readStringRequireUtf8();
              break;

            case 232:
              track.slot = transportInput.readInt32();
              break;

            case 242:
              track.device = transportInput.readStringRequireUtf8();
              break;

            // Tag 248 = 31 << 3 | 0; readBool yields true for any nonzero varint.
            case 248:
              track.enabled = transportInput.readBool();
              break;

            // Tag 256 = 32 << 3 | 0.
            case 256:
              track.weight = transportInput.readInt32();
              break;

            // Tag 264 = 33 << 3 | 0, the second int64 varint after field 11.
            case 264:
              track.timestamp = transportInput.readInt64();
              break;

            case 274:
              track.key = transportInput.readStringRequireUtf8();
              break;

            case 282:
              track.value = transportInput.readStringRequireUtf8();
              break;

            case 288:
              track.verified = transportInput.readBool();
              break;

            case 296:
              track.rank = transportInput.readInt32();
              break;

            case 306:
              track.attribute = transportInput.readStringRequireUtf8();
              break;

            case 314:
              track.detail = transportInput.readStringRequireUtf8();
              break;

            case 322:
              track.extra = transportInput.readStringRequireUtf8();
              break;

            // Tag 330 = 41 << 3 | 2.
            case 330:
              track.context = transportInput.readStringRequireUtf8();
              break;

            case 336:
              track.actionType = transportInput.readInt32();
              break;

            case 344:
              track.targetType = transportInput.readInt32();
              break;

            case 352:
              track.builderType = transportInput.readInt32();
              break;

            // Tag 360 = 45 << 3 | 0.
            case 360:
              track.sourceType = transportInput.readInt32();
              break;

            // Tag 368 = 46 << 3 | 0: the pid UbtTracker reads from a hybrid record.
            case 368:
              track.pid = transportInput.readInt32();
              break;

            default:
              // mergeFieldFrom returns false only for an end-group tag, which ends parsing without
              // error; otherwise the field is stored as unknown.
              if (!storage.mergeFieldFrom(input, transportInput)) {
                bar = true;
              }
              break;
          }
        } catch (InvalidProtocolBufferException e) {
          // The half-filled record rides on the exception, and the outer catch still sets its
          // unknown fields before the exception leaves.
          throw e.setUnfinishedMessage(track);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(track);
        }
      } catch (Throwable e) {
        // Finish the partial message before propagating the failure.
        track.unknownFields = storage.build();
        // The rethrow keeps the original exception type, so a RuntimeException from a read also
        // leaves with the unknown fields already set.
        throw e;
      }
    }

    track.unknownFields = storage.build();
    return track;
  }
}
