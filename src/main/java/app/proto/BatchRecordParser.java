/*
 * Decodes a TrackProto.ContextMessage from protobuf wire data by reading one tag per loop pass and
 * writing each recognized field straight into a new message. Each tag is (field number << 3) |
 * wire type, so every case here is a length-delimited field from 1 to 17, and field 15 repeats
 * into a list of byte strings. Tags that match no case, including a known field number sent with
 * another wire type, go to an unknown-field builder that is attached on both the normal and the
 * failure path. Bit 0 of baz records whether the repeated list was created during this call, so it
 * is frozen only then.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

public final class BatchRecordParser extends AbstractParser<TrackProto.ContextMessage> {
  @Override
  public TrackProto.ContextMessage parsePartialFrom(CodedInputStream transportInput, ExtensionRegistryLite percent)
      throws InvalidProtocolBufferException {
    TrackProto.ContextMessage track = new TrackProto.ContextMessage();
    // Null check on the registry.
    percent.getClass();
    UnknownFieldSet.Builder storage = UnknownFieldSet.newBuilder();
    boolean bar = false;
    // Bit 0 is set the first time field 15 is seen, so later occurrences append to the same list
    // instead of replacing it.
    int baz = 0;

    while (!bar) {
      try {
        try {
          // readTag returns 0 at the end of input, and case 0 turns that into loop exit.
          int input = transportInput.readTag();
          switch (input) {
            case 0:
              bar = true;
              break;

            // Each string case overwrites, so a field sent twice keeps its last value;
            // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8.
            case 10:
              track.sourceId = transportInput.readStringRequireUtf8();
              break;

            case 18:
              track.sourceName = transportInput.readStringRequireUtf8();
              break;

            case 26:
              track.sourceType = transportInput.readStringRequireUtf8();
              break;

            case 34:
              track.sourceVersion = transportInput.readStringRequireUtf8();
              break;

            case 42:
              track.sourceUrl = transportInput.readStringRequireUtf8();
              break;

            case 50:
              track.targetId = transportInput.readStringRequireUtf8();
              break;

            case 58:
              track.targetName = transportInput.readStringRequireUtf8();
              break;

            case 66:
              track.targetType = transportInput.readStringRequireUtf8();
              break;

            case 74:
              track.targetVersion = transportInput.readStringRequireUtf8();
              break;

            case 82:
              track.targetUrl = transportInput.readStringRequireUtf8();
              break;

            case 90:
              track.routeId = transportInput.readStringRequireUtf8();
              break;

            case 98:
              track.routeName = transportInput.readStringRequireUtf8();
              break;

            case 106:
              track.routeType = transportInput.readStringRequireUtf8();
              break;

            case 114:
              track.routeVersion = transportInput.readStringRequireUtf8();
              break;

            // Tag 122 = 15 << 3 | 2. The list is allocated before readBytes, so if that read fails
            // the bit is already set and the failure path still wraps the list, possibly empty.
            case 122: {
              if ((baz & 1) == 0) {
                track.waypoints = new ArrayList<>();
                baz |= 1;
              }
              track.waypoints.add(transportInput.readBytes());
              break;
            }

            case 130:
              track.comment = transportInput.readStringRequireUtf8();
              break;

            case 138:
              track.note = transportInput.readStringRequireUtf8();
              break;

            default:
              // mergeFieldFrom stores or skips the field and returns false only for an end-group
              // tag, which stops parsing at that point without error.
              if (!storage.mergeFieldFrom(input, transportInput)) {
                bar = true;
              }
              break;
          }
        } catch (InvalidProtocolBufferException e) {
          // setUnfinishedMessage attaches this same message object, so the finishing done in the
          // outer catch is what callers see on the exception.
          throw e.setUnfinishedMessage(track);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(track);
        }
      } catch (Throwable e) {
        // Finish the partial message before propagating the failure.
        if ((baz & 1) != 0) {
          track.waypoints = Collections.unmodifiableList(track.waypoints);
        }
        track.unknownFields = storage.build();
        throw e;
      }
    }

    // Wrapping only when bit 0 is set leaves the message's own waypoints value untouched if field
    // 15 never appeared.
    if ((baz & 1) != 0) {
      track.waypoints = Collections.unmodifiableList(track.waypoints);
    }
    track.unknownFields = storage.build();
    return track;
  }
}
