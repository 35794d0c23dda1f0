/*
 * Decodes a TrackProto.Record from protobuf wire data, one tag per loop pass, writing recognized
 * fields into a new record. Besides strings, varints and booleans it reads two fixed 64-bit
 * doubles (fields 3 and 4), a byte-string payload, and a repeated string field 5 gathered into a
 * LazyStringArrayList. Bit 0 of baz marks that the list was created in this call, and both exit
 * paths then swap it for an unmodifiable view. Unmatched tags are stored in an unknown-field
 * builder attached to the record on every exit.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.UnknownFieldSet;

public final class EventRecordParser extends AbstractParser<TrackProto.Record> {
  @Override
  public TrackProto.Record parsePartialFrom(CodedInputStream transportInput, ExtensionRegistryLite percent)
      throws InvalidProtocolBufferException {
    TrackProto.Record event = new TrackProto.Record();
    // Null check on the registry.
    percent.getClass();
    UnknownFieldSet.Builder storage = UnknownFieldSet.newBuilder();
    boolean bar = false;
    int baz = 0;

    while (!bar) {
      try {
        try {
          int input = transportInput.readTag();
          switch (input) {
            case 0:
              bar = true;
              break;

            case 10:
              event.name = transportInput.readStringRequireUtf8();
              break;

            case 18:
              event.category = transportInput.readStringRequireUtf8();
              break;

            // Tag 25 = 3 << 3 | 1: wire type 1 is a fixed 8-byte value, decoded as a double.
            case 25:
              event.latitude = transportInput.readDouble();
              break;

            case 33:
              event.longitude = transportInput.readDouble();
              break;

            // Tag 42 = 5 << 3 | 2. The string is read before the list is created, so a failed read
            // leaves bit 0 clear and the list untouched.
            case 42: {
              String element = transportInput.readStringRequireUtf8();
              if ((baz & 1) == 0) {
                event.tags = new LazyStringArrayList();
                baz |= 1;
              }
              // Each occurrence appends, so three tag-42 entries give a three-element list in wire
              // order.
              event.tags.add(element);
              break;
            }

            case 50:
              event.label = transportInput.readStringRequireUtf8();
              break;

            case 58:
              event.source = transportInput.readStringRequireUtf8();
              break;

            // Tag 66 = 8 << 3 | 2, kept as raw bytes with no UTF-8 check.
            case 66:
              event.payload = transportInput.readBytes();
              break;

            case 74:
              event.note = transportInput.readStringRequireUtf8();
              break;

            case 88:
              event.kind = transportInput.readInt32();
              break;

            case 96:
              event.enabled = transportInput.readBool();
              break;

            case 104:
              event.level = transportInput.readInt32();
              break;

            case 112:
              event.active = transportInput.readBool();
              break;

            case 120:
              event.visible = transportInput.readBool();
              break;

            // Tag 128 = 16 << 3 | 0, the first tag in this message that needs two bytes.
            case 128:
              event.locked = transportInput.readBool();
              break;

            case 138:
              event.title = transportInput.readStringRequireUtf8();
              break;

            // Tag 154 = 19 << 3 | 2; field 18 has no case and is kept as an unknown field.
            case 154:
              event.description = transportInput.readStringRequireUtf8();
              break;

            case 160:
              event.timestamp = transportInput.readInt64();
              break;

            case 168:
              event.flagged = transportInput.readBool();
              break;

            case 176:
              event.count = transportInput.readInt32();
              break;

            default:
              // Returns false only for an end-group tag, which stops the loop and returns the
              // record read so far.
              if (!storage.mergeFieldFrom(input, transportInput)) {
                bar = true;
              }
              break;
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(event);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(event);
        }
      } catch (Throwable e) {
        // Finish the partial message before propagating the failure.
        if ((baz & 1) != 0) {
          event.tags = event.tags.getUnmodifiableView();
        }
        event.unknownFields = storage.build();
        throw e;
      }
    }

    // Converted only when bit 0 is set, so a record without field 5 keeps the tags value it was
    // constructed with.
    if ((baz & 1) != 0) {
      event.tags = event.tags.getUnmodifiableView();
    }
    event.unknownFields = storage.build();
    return event;
  }
}
