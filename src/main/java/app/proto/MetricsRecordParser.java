/*
 * Decodes a TrackProto.TrackEvent from protobuf wire data by reading tags until end of input and
 * assigning the matching field on a new event. It covers fields 1 to 10 as UTF-8 strings, booleans
 * and int32 varints, and a later duplicate overwrites an earlier one. Other tags go to an
 * unknown-field builder whose result is set on the event on both the normal and the exceptional
 * exit.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

public final class MetricsRecordParser extends AbstractParser<TrackProto.TrackEvent> {
  @Override
  public TrackProto.TrackEvent parsePartialFrom(CodedInputStream transportInput, ExtensionRegistryLite percent)
      throws InvalidProtocolBufferException {
    TrackProto.TrackEvent event = new TrackProto.TrackEvent();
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
              event.url = transportInput.readStringRequireUtf8();
              break;

            case 18:
              event.title = transportInput.readStringRequireUtf8();
              break;

            // Tag 24 = 3 << 3 | 0; readBool reads a varint and treats any nonzero value as true.
            case 24:
              event.secure = transportInput.readBool();
              break;

            case 32:
              event.visible = transportInput.readBool();
              break;

            case 40:
              event.cached = transportInput.readBool();
              break;

            case 50:
              event.referrer = transportInput.readStringRequireUtf8();
              break;

            case 56:
              event.priority = transportInput.readInt32();
              break;

            case 64:
              event.retries = transportInput.readInt32();
              break;

            case 72:
              event.timeout = transportInput.readInt32();
              break;

            case 80:
              event.maxSize = transportInput.readInt32();
              break;

            default:
              // Returns false only for an end-group tag; that stops the loop and the event is
              // returned with what was read so far.
              if (!storage.mergeFieldFrom(input, transportInput)) {
                bar = true;
              }
              break;
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(event);
        } catch (IOException e) {
          // Wrapping a plain IOException keeps the method's only checked exception
          // InvalidProtocolBufferException while still attaching the partial event.
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(event);
        }
      } catch (Throwable e) {
        // Finish the partial message before propagating the failure.
        event.unknownFields = storage.build();
        throw e;
      }
    }

    event.unknownFields = storage.build();
    return event;
  }
}
