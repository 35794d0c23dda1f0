/*
 * Decodes a PreviewMessage from a CodedInputStream one tag at a time. Known fields are stored
 * directly on a new message, and every other field goes into an UnknownFieldSet. Parsing stops at
 * tag 0, which readTag returns at end of input, or when mergeFieldFrom reports an end-group tag.
 * The mutableBits flag ties the items branch to both exits: a list created here is made
 * unmodifiable once parsing ends, whether it ends normally or by an exception. On a parse or I/O
 * failure, the partly filled message is attached to the thrown InvalidProtocolBufferException.
 */
package app.telemetry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

/**
 * Reads a {@code PreviewMessage} from the wire. Each tag is (field number << 3) | wire type.
 */
public final class PreviewMessageParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      ClientProto.PreviewMessage message = new ClientProto.PreviewMessage();
      // Dereferences the registry so that a null one fails with NullPointerException before any
      // bytes are read.
      extensionRegistry.getClass();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      boolean done = false;
      // bit 0: the items list was created during this parse and must be made unmodifiable
      int mutableBits = 0;

      while (!done) {
         try {
            try {
               int tag = input.readTag();
               if (tag != 0) {
                  // Tag 10 is field 1 with wire type 2 (length-delimited), since 1 << 3 | 2 = 10;
                  // a later occurrence overwrites the earlier string.
                  if (tag == 10) {
                     message.requestId = input.readStringRequireUtf8();
                     continue;
                  }

                  if (tag == 18) {
                     message.payload = input.readStringRequireUtf8();
                     continue;
                  }

                  // Tag 25 is field 3 with wire type 1, the fixed 64-bit encoding; tag 33 below is
                  // field 4 with the same wire type.
                  if (tag == 25) {
                     message.scale = input.h();
                     continue;
                  }

                  if (tag == 33) {
                     message.ratio = input.h();
                     continue;
                  }

                  // Tag 42 is field 5, length-delimited. If an earlier occurrence already set
                  // settings, the new submessage is merged into a builder of the old one, so its
                  // fields override and fields it leaves unset are kept.
                  if (tag == 42) {
                     ClientProto.PreviewSettings.Builder settingsBuilder = null;
                     ClientProto.PreviewSettings settings = message.settings;
                     if (settings != null) {
                        settingsBuilder = settings.toBuilder();
                     }

                     message.settings = (ClientProto.PreviewSettings) input.readMessage(ClientProto.PreviewSettings.parser, extensionRegistry);
                     if (settingsBuilder != null) {
                        settingsBuilder.mergeFrom(message.settings);
                        message.settings = settingsBuilder.buildPartial();
                     }
                     continue;
                  }

                  // Tag 48 is field 6 with wire type 0, a varint.
                  if (tag == 48) {
                     message.enabled = input.readBool();
                     continue;
                  }

                  // Tag 82 is field 10, length-delimited, and is merged across occurrences like
                  // field 5.
                  if (tag == 82) {
                     ClientProto.PreviewInfo.Builder infoBuilder = null;
                     ClientProto.PreviewInfo info = message.info;
                     if (info != null) {
                        infoBuilder = info.toBuilder();
                     }

                     message.info = (ClientProto.PreviewInfo) input.readMessage(ClientProto.PreviewInfo.parser, extensionRegistry);
                     if (infoBuilder != null) {
                        infoBuilder.mergeFrom(message.info);
                        message.info = infoBuilder.buildPartial();
                     }
                     continue;
                  }

                  // Tag 802 is field 100, since 100 << 3 | 2 = 802; 810 and 818 below are fields
                  // 101 and 102, both length-delimited.
                  if (tag == 802) {
                     ClientProto.PreviewFrame.Builder frameBuilder = null;
                     ClientProto.PreviewFrame frame = message.frame;
                     if (frame != null) {
                        frameBuilder = frame.toBuilder();
                     }

                     message.frame = (ClientProto.PreviewFrame) input.readMessage(ClientProto.PreviewFrame.parser, extensionRegistry);
                     if (frameBuilder != null) {
                        frameBuilder.mergeFrom(message.frame);
                        message.frame = frameBuilder.buildPartial();
                     }
                     continue;
                  }

                  if (tag == 810) {
                     // The first items entry replaces the message's starting list with a fresh
                     // ArrayList and sets bit 0, so each later entry appends to that same list.
                     if ((mutableBits & 1) == 0) {
                        message.items = new ArrayList<>();
                        mutableBits |= 1;
                     }

                     ((List) message.items).add(input.readMessage(ClientProto.PreviewItem.parser, extensionRegistry));
                     continue;
                  }

                  if (tag == 818) {
                     ClientProto.PreviewStyle.Builder styleBuilder = null;
                     ClientProto.PreviewStyle style = message.style;
                     if (style != null) {
                        styleBuilder = style.toBuilder();
                     }

                     message.style = (ClientProto.PreviewStyle) input.readMessage(ClientProto.PreviewStyle.parser, extensionRegistry);
                     if (styleBuilder != null) {
                        styleBuilder.mergeFrom(message.style);
                        message.style = styleBuilder.buildPartial();
                     }
                     continue;
                  }

                  // Unrecognised fields are kept in the unknown field set; mergeFieldFrom returns
                  // false on an end-group tag, which falls through and ends the loop.
                  if (unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                     continue;
                  }
               }

               done = true;
            } catch (InvalidProtocolBufferException e) {
               // These inner catches only attach the partial message; the outer catch below still
               // runs for the exceptions they rethrow.
               throw e.setUnfinishedMessage(message);
            } catch (IOException e) {
               // Plain I/O errors are wrapped so that callers receive one exception type that
               // carries the partial message.
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(message);
            }
         } catch (Throwable t) {
            // Finishes the partial message the same way as a successful parse (unmodifiable list
            // and built unknown fields) before rethrowing any Throwable.
            if ((mutableBits & 1) != 0) {
               message.items = Collections.unmodifiableList(message.items);
            }

            message.unknownFields = unknownFieldsBuilder.build();
            throw t;
         }
      }

      // Wraps only a list built during this parse; if field 101 never appeared, items stays as the
      // message was created.
      if ((mutableBits & 1) != 0) {
         message.items = Collections.unmodifiableList(message.items);
      }

      message.unknownFields = unknownFieldsBuilder.build();
      return message;
   }
}
