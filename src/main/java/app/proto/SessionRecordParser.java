/*
 * Decodes a TrackProto.BrowserInfo from protobuf wire data by reading tags until end of input and
 * storing each recognized field on a new message. Values are int32 varints, one boolean and UTF-8
 * strings, and a scalar field sent twice keeps its last value. Unmatched tags, including a known
 * field number with the wrong wire type, are kept in an unknown-field builder attached on both
 * exit paths.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

/**
 * Parses a TrackProto.BrowserInfo covering fields 1 to 17 with no gaps; tags are (field << 3) |
 * wire type, e.g. 24 = 3 << 3 | 0.
 */
public final class SessionRecordParser extends AbstractParser<TrackProto.BrowserInfo> {
  @Override
  public TrackProto.BrowserInfo parsePartialFrom(CodedInputStream transportInput, ExtensionRegistryLite percent)
      throws InvalidProtocolBufferException {
    TrackProto.BrowserInfo info = new TrackProto.BrowserInfo();
    // Null check on the registry.
    percent.getClass();
    UnknownFieldSet.Builder storage = UnknownFieldSet.newBuilder();
    boolean bar = false;

    while (!bar) {
      try {
        try {
          // readTag returns 0 at end of stream, and rejects a nonzero tag whose field number is 0
          // with InvalidProtocolBufferException.
          int input = transportInput.readTag();
          switch (input) {
            case 0:
              bar = true;
              break;

            case 8:
              info.id = transportInput.readInt32();
              break;

            case 18:
              info.browserName = transportInput.readStringRequireUtf8();
              break;

            case 24:
              info.versionCode = transportInput.readInt32();
              break;

            case 34:
              info.userAgent = transportInput.readStringRequireUtf8();
              break;

            case 42:
              info.locale = transportInput.readStringRequireUtf8();
              break;

            case 50:
              info.timezone = transportInput.readStringRequireUtf8();
              break;

            case 58:
              info.platform = transportInput.readStringRequireUtf8();
              break;

            case 66:
              info.vendor = transportInput.readStringRequireUtf8();
              break;

            case 72:
              info.width = transportInput.readInt32();
              break;

            // Tag 80 = 10 << 3 | 0; readBool treats any nonzero varint as true.
            case 80:
              info.trusted = transportInput.readBool();
              break;

            case 90:
              info.referrer = transportInput.readStringRequireUtf8();
              break;

            case 98:
              info.cookie = transportInput.readStringRequireUtf8();
              break;

            case 106:
              info.engine = transportInput.readStringRequireUtf8();
              break;

            case 112:
              info.height = transportInput.readInt32();
              break;

            case 122:
              info.encoding = transportInput.readStringRequireUtf8();
              break;

            // Tag 130 = 16 << 3 | 2 is the first tag needing two varint bytes.
            case 130:
              info.charset = transportInput.readStringRequireUtf8();
              break;

            case 136:
              info.pageType = transportInput.readInt32();
              break;

            default:
              // False here means an end-group tag was read; the loop stops and the message built
              // so far is returned normally.
              if (!storage.mergeFieldFrom(input, transportInput)) {
                bar = true;
              }
              break;
          }
        } catch (InvalidProtocolBufferException e) {
          // Wire errors keep their type but carry the partial message; other IOExceptions are
          // wrapped below so the method only throws InvalidProtocolBufferException.
          throw e.setUnfinishedMessage(info);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(info);
        }
      } catch (Throwable e) {
        // Finish the partial message before propagating the failure.
        info.unknownFields = storage.build();
        // Rethrown only after the unknown fields are built, so the partial message on the
        // exception includes them.
        throw e;
      }
    }

    info.unknownFields = storage.build();
    return info;
  }
}
