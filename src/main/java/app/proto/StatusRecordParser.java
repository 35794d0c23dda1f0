/*
 * Decodes a TrackProto.SessionInfo from protobuf wire data, matching each tag with an if/else
 * chain instead of a switch but otherwise following the same loop: recognized fields 1 to 6 are
 * assigned and every other tag goes to an unknown-field builder. The built unknown fields are set
 * on the session whether the loop ends at tag 0, at an end-group tag, or by an exception.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

public final class StatusRecordParser extends AbstractParser<TrackProto.SessionInfo> {
  @Override
  public TrackProto.SessionInfo parsePartialFrom(CodedInputStream transportInput, ExtensionRegistryLite percent)
      throws InvalidProtocolBufferException {
    TrackProto.SessionInfo session = new TrackProto.SessionInfo();
    // Null check on the registry.
    percent.getClass();
    UnknownFieldSet.Builder storage = UnknownFieldSet.newBuilder();
    boolean bar = false;

    while (!bar) {
      try {
        try {
          int input = transportInput.readTag();
          if (input == 0) {
            bar = true;
          } else if (input == 10) {
            session.appId = transportInput.readStringRequireUtf8();
          } else if (input == 18) {
            session.deviceId = transportInput.readStringRequireUtf8();
          } else if (input == 24) {
            // Tag 24 = 3 << 3 | 0, a varint read into an int.
            session.priority = transportInput.readInt32();
          } else if (input == 32) {
            session.retries = transportInput.readInt32();
          } else if (input == 40) {
            session.timeoutSeconds = transportInput.readInt32();
          } else if (input == 50) {
            session.sessionKey = transportInput.readStringRequireUtf8();
          } else if (!storage.mergeFieldFrom(input, transportInput)) {
            bar = true;
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(session);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(session);
        }
      } catch (Throwable e) {
        // Finish the partial message before propagating the failure.
        session.unknownFields = storage.build();
        throw e;
      }
    }

    session.unknownFields = storage.build();
    return session;
  }
}
