/*
 * Decodes a TrackProto.SessionEvent from protobuf wire data, reading one tag per loop pass and
 * writing recognized fields into a new event. Cases cover fields 1 to 8 and a contiguous block
 * from 1000 to 1026, mostly UTF-8 strings plus int32 and int64 varints, one boolean and one fixed
 * 64-bit double. Any other tag, including a handled field number arriving with another wire type,
 * is kept in an unknown-field builder that is set on the event on normal and exceptional exit.
 * Parsing ends at tag 0 at end of input or when mergeFieldFrom meets an end-group tag.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

public final class ReportRecordParser extends AbstractParser<TrackProto.SessionEvent> {
  @Override
  public TrackProto.SessionEvent parsePartialFrom(CodedInputStream transportInput, ExtensionRegistryLite percent)
      throws InvalidProtocolBufferException {
    TrackProto.SessionEvent report = new TrackProto.SessionEvent();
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

            case 10:
              report.name = transportInput.readStringRequireUtf8();
              break;

            case 18:
              report.source = transportInput.readStringRequireUtf8();
              break;

            case 26:
              report.deviceId = transportInput.readStringRequireUtf8();
              break;

            case 34:
              report.osVersion = transportInput.readStringRequireUtf8();
              break;

            // Tag 40 = 5 << 3 | 0, the first varint field; fields 1 to 4 are length-delimited
            // strings.
            case 40:
              report.appCount = transportInput.readInt32();
              break;

            case 48:
              report.level = transportInput.readInt32();
              break;

            case 58:
              report.carrierName = transportInput.readStringRequireUtf8();
              break;

            case 64:
              report.enabled = transportInput.readBool();
              break;

            // Tag 8002 = 1000 << 3 | 2, that is 1000 × 8 + 2; fields 9 to 999 have no case and go
            // to the unknown-field builder.
            case 8002:
              report.locale = transportInput.readStringRequireUtf8();
              break;

            case 8010:
              report.host = transportInput.readStringRequireUtf8();
              break;

            case 8018:
              report.appVersion = transportInput.readStringRequireUtf8();
              break;

            case 8026:
              report.buildNumber = transportInput.readStringRequireUtf8();
              break;

            case 8034:
              report.owner = transportInput.readStringRequireUtf8();
              break;

            case 8042:
              report.brand = transportInput.readStringRequireUtf8();
              break;

            case 8050:
              report.model = transportInput.readStringRequireUtf8();
              break;

            case 8058:
              report.os = transportInput.readStringRequireUtf8();
              break;

            case 8066:
              report.locale2 = transportInput.readStringRequireUtf8();
              break;

            // Tag 8072 = 1009 << 3 | 0, read as a full 64-bit varint.
            case 8072:
              report.timestamp = transportInput.readInt64();
              break;

            case 8080:
              report.count = transportInput.readInt32();
              break;

            case 8090:
              report.appVersion2 = transportInput.readStringRequireUtf8();
              break;

            case 8098:
              report.carrier = transportInput.readStringRequireUtf8();
              break;

            case 8106:
              report.language = transportInput.readStringRequireUtf8();
              break;

            case 8114:
              report.networkOperator = transportInput.readStringRequireUtf8();
              break;

            case 8122:
              report.address = transportInput.readStringRequireUtf8();
              break;

            case 8128:
              report.batteryLevel = transportInput.readInt32();
              break;

            case 8136:
              report.height = transportInput.readInt32();
              break;

            case 8144:
              report.rotation = transportInput.readInt32();
              break;

            // Tag 8153 = 1019 << 3 | 1: wire type 1 is a fixed 8-byte little-endian value, decoded
            // as a double.
            case 8153:
              report.latitude = transportInput.readDouble();
              break;

            case 8162:
              report.extra = transportInput.readStringRequireUtf8();
              break;

            case 8170:
              report.extraPayload = transportInput.readStringRequireUtf8();
              break;

            // Fields 1022-1026: the device facts UbtTracker stamps on a session.
            case 8178:
              report.timestampText = transportInput.readStringRequireUtf8();
              break;

            // Tag 8186 = 1023 << 3 | 2; each tag in this run is 8 above the last because the field
            // number rises by one.
            case 8186:
              report.gpuRenderer = transportInput.readStringRequireUtf8();
              break;

            case 8194:
              report.encoderName = transportInput.readStringRequireUtf8();
              break;

            case 8202:
              report.gpuVendor = transportInput.readStringRequireUtf8();
              break;

            case 8210:
              report.cpuName = transportInput.readStringRequireUtf8();
              break;

            default:
              // Returns false only for an end-group tag, which ends parsing without error and
              // returns the event built so far.
              if (!storage.mergeFieldFrom(input, transportInput)) {
                bar = true;
              }
              break;
          }
        } catch (InvalidProtocolBufferException e) {
          // The partially filled event is attached so a caller catching the exception can read the
          // fields decoded before the failure.
          throw e.setUnfinishedMessage(report);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(report);
        }
      } catch (Throwable e) {
        // Finish the partial message before propagating the failure.
        report.unknownFields = storage.build();
        // Rethrown after the unknown fields are set, so the attached partial event is complete as
        // far as it got.
        throw e;
      }
    }

    report.unknownFields = storage.build();
    return report;
  }
}
