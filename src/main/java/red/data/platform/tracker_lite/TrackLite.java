/*
 * Defines the message classes and one enum for a tracking record. An Event holds an optional
 * Context and an optional EventInfo, and EventInfo carries an Action number and a string-to-string
 * attributes map. Bytes come in through each class's static parseFrom overloads, which hand a
 * CodedInputStream to PARSER and so to a parsing constructor; that constructor reads tags in a
 * loop and passes nested records to the Context and EventInfo parsers. Output goes through writeTo
 * and getSerializedSize, which skip default values. Builders collect values, and buildPartial
 * copies them into a fresh message. Every class reads the descriptors and accessor tables set up
 * by the static block at the end of TrackLite, which runs when one of those fields is first
 * touched.
 */
package red.data.platform.tracker_lite;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Serves as the container for the nested message and enum types and for the file-wide descriptor
 * fields they all read from; it holds no per-instance data of its own.
 */
public final class TrackLite {

  /**
   * <pre>
   * 事件
   * </pre>
   *
   * Protobuf type {@code red.data.platform.tracker_lite.Event}
   */
  public static final class Event extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:red.data.platform.tracker_lite.Event)
      MessageOrBuilder {
    // Use Event.newBuilder() to construct.
    public Event(GeneratedMessageV3.Builder<?> builder) {
      // Used by Builder.buildPartial. The superclass takes over the builder's unknown fields, and
      // buildPartial then assigns context and eventInfo directly on the new object.
      super(builder);
    }
    /**
     * Leaves context and eventInfo null, which hasContext and hasEventInfo report as unset;
     * DEFAULT_INSTANCE and the parsing constructor both start from this empty state.
     */
    public Event() {
    }

    /**
     * Lets the library create an empty Event reflectively; the parameter only gives the method a
     * distinct signature and is not read.
     */
    @Override
    @SuppressWarnings({"unused"})
    public final Object newInstance(
        UnusedPrivateParameter unused) {
      return new Event();
    }

    /**
     * Returns the fields this class did not recognise, as gathered by the parsing constructor or
     * carried over from a builder; writeTo, equals and hashCode include them, so unrecognised data
     * survives a parse-and-write round trip.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor behind PARSER. It reads tags until end of input or an end-group tag,
     * fills context and eventInfo, and sends every other tag to the unknown-field set. A null
     * registry is refused up front, even when the input is empty.
     */
    public Event(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Starts from the empty state, so any field absent from the input keeps its unset value.
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Unknown tags are gathered here and frozen into this.unknownFields in the finally block, so
      // even a failed parse leaves a partial message with what was read.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, which case 0 turns into loop exit. Each tag packs
          // the field number and wire type as number * 8 + type.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with wire type 2 (1 * 8 + 2 = 10), the length-delimited Context
            // record.
            case 10: {
              Context.Builder subBuilder = null;
              // If a context was already read, the new occurrence is merged into it instead of
              // replacing it, so two context records on the wire combine field by field, with
              // later non-default values winning.
              if (context != null) {
                subBuilder = context.toBuilder();
              }
              // readMessage honours the length prefix, so the outer loop resumes right after the
              // nested record even if Context.PARSER stops early.
              context = input.readMessage(Context.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(context);
                // buildPartial is enough here because Context has no required fields to check; the
                // merged copy replaces the field.
                context = subBuilder.buildPartial();
              }

              break;
            }
            // Tag 18 is field 2 with wire type 2 (2 * 8 + 2 = 18), the EventInfo record, merged
            // into any earlier one the same way as context.
            case 18: {
              EventInfo.Builder subBuilder = null;
              if (eventInfo != null) {
                subBuilder = eventInfo.toBuilder();
              }
              eventInfo = input.readMessage(EventInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(eventInfo);
                eventInfo = subBuilder.buildPartial();
              }

              break;
            }
            default: {
              // parseUnknownField keeps the field in unknownFields and returns false only on an
              // end-group tag, which ends this message.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message, so callers such as Builder.mergeFrom can still
        // recover what was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are wrapped so callers see one exception type, with the same partial
        // message attached.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike; without it the unknown fields read so far would be
        // lost.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor taken from the file descriptor in TrackLite's static block;
     * reflection, text output and hashCode all key off it.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return TrackLite.eventDescriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the names Context and EventInfo to the accessor
     * methods here and on Builder on first use, so renaming those methods breaks reflective
     * access.
     */
    @Override
    public final FieldAccessorTable
        internalGetFieldAccessorTable() {
      return TrackLite.eventFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Event.class, Builder.class);
    }

    /**
     * Field number 1 on the wire; hashCode also mixes this constant in when context is present.
     */
    public static final int CONTEXT_FIELD_NUMBER = 1;
    /**
     * Null means unset. hasContext tests for null, while getContext substitutes the shared default
     * instance so readers never receive null.
     */
    public Context context;
    /**
     * .red.data.platform.tracker_lite.Context context = 1;
     * @return Whether the context field is set.
     */
    public boolean hasContext() {
      return context != null;
    }
    /**
     * .red.data.platform.tracker_lite.Context context = 1;
     * @return The context.
     */
    public Context getContext() {
      // Falling back to the default instance means getContext().getAppId() gives 0 rather than a
      // NullPointerException; use hasContext to tell an unset field from an all-default Context.
      return context == null ? Context.getDefaultInstance() : context;
    }
    /**
     * .red.data.platform.tracker_lite.Context context = 1;
     */
    public ContextOrBuilder getContextOrBuilder() {
      // A built message is its own read view, so this returns the same object as getContext.
      return getContext();
    }

    public static final int EVENT_INFO_FIELD_NUMBER = 2;
    /**
     * Same presence rule as context: null is unset, and getEventInfo falls back to
     * EventInfo.getDefaultInstance().
     */
    public EventInfo eventInfo;
    /**
     * <pre>
     * 事件上报详情
     * </pre>
     *
     * .red.data.platform.tracker_lite.EventInfo event_info = 2;
     * @return Whether the eventInfo field is set.
     */
    public boolean hasEventInfo() {
      return eventInfo != null;
    }
    /**
     * <pre>
     * 事件上报详情
     * </pre>
     *
     * .red.data.platform.tracker_lite.EventInfo event_info = 2;
     * @return The eventInfo.
     */
    public EventInfo getEventInfo() {
      return eventInfo == null ? EventInfo.getDefaultInstance() : eventInfo;
    }
    /**
     * <pre>
     * 事件上报详情
     * </pre>
     *
     * .red.data.platform.tracker_lite.EventInfo event_info = 2;
     */
    public EventInfoOrBuilder getEventInfoOrBuilder() {
      return getEventInfo();
    }

    /**
     * Cache for isInitialized: -1 means not computed yet, 1 means true, 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // Event has no required fields, so the first call stores 1 and returns true; no code shown
      // here stores 0.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes field 1 and then field 2, each only when present, then the unknown fields. A present
     * but all-default sub-message is still written as an empty record of two bytes (tag and zero
     * length), which keeps presence across a round trip.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      if (context != null) {
        output.writeMessage(1, getContext());
      }
      if (eventInfo != null) {
        output.writeMessage(2, getEventInfo());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is inherited and starts at -1; once computed, the size is returned without
      // walking the fields again.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (context != null) {
        // computeMessageSize counts the tag, the length prefix and the nested size. Example: an
        // empty Context costs 2 bytes, one for tag 10 and one for the zero length.
        size += CodedOutputStream
          .computeMessageSize(1, getContext());
      }
      if (eventInfo != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getEventInfo());
      }
      // Unknown fields are counted too, so the result matches exactly what writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public final boolean equals(final Object obj) {
      // Identity short-cut; any non-Event argument falls back to the superclass comparison.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Event)) {
        return super.equals(obj);
      }
      Event other = (Event) obj;

      // Presence is compared before content, so an Event with an explicitly set but empty Context
      // is not equal to one without a Context.
      if (hasContext() != other.hasContext()) return false;
      if (hasContext()) {
        if (!getContext()
            .equals(other.getContext())) return false;
      }
      if (hasEventInfo() != other.hasEventInfo()) return false;
      if (hasEventInfo()) {
        if (!getEventInfo()
            .equals(other.getEventInfo())) return false;
      }
      // Two Events parsed from inputs that differ only in unrecognised fields compare unequal
      // here.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // memoizedHashCode uses 0 for not computed, so a hash that really is 0 is recomputed on each
      // call but stays correct.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts at 41 and mixes in the descriptor with 19. Each present field adds 37 * hash +
      // field number and then 53 * hash + value hash, and the unknown fields end it with 29 *
      // hash; absent fields contribute nothing, in line with equals.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasContext()) {
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getContext().hashCode();
      }
      if (hasEventInfo()) {
        hash = (37 * hash) + EVENT_INFO_FIELD_NUMBER;
        hash = (53 * hash) + getEventInfo().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Event parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Each byte-based overload ends in PARSER.parseFrom, which also runs the isInitialized check
      // and reports malformed data as InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static Event parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Event parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // A ByteString input is parsed through the same PARSER path as the ByteBuffer and byte[]
      // forms.
      return PARSER.parseFrom(data);
    }
    public static Event parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Event parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      // The whole array must be one Event; trailing bytes are read as further fields of it, not as
      // a second message.
      return PARSER.parseFrom(data);
    }
    public static Event parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Event parseFrom(InputStream input)
        throws IOException {
      // The stream forms go through parseWithIOException, so a real read failure comes out as
      // IOException rather than wrapped. The stream is read to its end as one message, not up to a
      // length prefix.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Event parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Event parseFrom(
        CodedInputStream input)
        throws IOException {
      // Reads from the stream's current position until end of input or an end-group tag.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Event parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public final Message.Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // toBuilder on the default instance returns a plain new Builder, so no state is copied.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Event prototype) {
      // Starts empty and merges the prototype; since mergeFrom copies only present sub-messages,
      // the builder ends up with the prototype's values.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public final Builder toBuilder() {
      // The identity check against DEFAULT_INSTANCE skips a merge that could add nothing; any
      // other instance is merged into a fresh builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public final Message.Builder newBuilderForType(
        BuilderParent parent) {
      // A builder tied to a parent reports its first change after each build up to that parent
      // through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * 事件
     * </pre>
     *
     * Protobuf type {@code red.data.platform.tracker_lite.Event}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:red.data.platform.tracker_lite.Event)
        MessageOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor as Event.getDescriptor, reachable without a message instance.
        return TrackLite.eventDescriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Shares the accessor table with the message class; both pass Event.class and
        // Builder.class, so the table binds the same names on each.
        return TrackLite.eventFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Event.class, Builder.class);
      }

      // Construct using red.data.platform.tracker_lite.TrackLite.Event.newBuilder()
      private Builder() {
        // Both constructors are private, so builders come only from newBuilder, toBuilder and
        // newBuilderForType.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // super(parent) stores the parent so that onChanged can mark it dirty.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // super.clear() also empties the unknown fields collected so far.
        super.clear();
        // Clearing drops any field builder as well, so a Context.Builder handed out earlier by
        // getContextBuilder no longer feeds into this builder.
        if (contextBuilder_ == null) {
          context = null;
        } else {
          context = null;
          contextBuilder_ = null;
        }
        // The eventInfo field and its field builder are reset the same way as context.
        if (eventInfoBuilder_ == null) {
          eventInfo = null;
        } else {
          eventInfo = null;
          eventInfoBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return TrackLite.eventDescriptor;
      }

      @Override
      public Event getDefaultInstanceForType() {
        return Event.getDefaultInstance();
      }

      @Override
      public Event build() {
        // With no required fields the isInitialized check always passes, so build and buildPartial
        // give the same result for Event.
        Event result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Event buildPartial() {
        // Copies the current values into a new Event: a plain field is shared by reference, while
        // an active field builder is built into a new sub-message.
        Event result = new Event(this);
        if (contextBuilder_ == null) {
          result.context = context;
        } else {
          result.context = contextBuilder_.build();
        }
        if (eventInfoBuilder_ == null) {
          result.eventInfo = eventInfo;
        } else {
          result.eventInfo = eventInfoBuilder_.build();
        }
        // onBuilt marks the builder clean, so the next change is reported to a parent again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // This override and its neighbours only narrow the return type to Builder so reflective
        // calls chain; the work is done by the superclass through the accessor table.
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // Takes the typed path for Event; any other message goes through the reflective superclass
        // merge, which only accepts a message of the same type.
        if (other instanceof Event) {
          return mergeFrom((Event)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Event other) {
        // Identity check against the default instance returns early, since it has nothing to
        // merge.
        if (other == Event.getDefaultInstance()) return this;
        if (other.hasContext()) {
          // Present sub-messages are merged, not replaced, so values already set here survive
          // unless other carries a non-default value for them.
          mergeContext(other.getContext());
        }
        if (other.hasEventInfo()) {
          mergeEventInfo(other.getEventInfo());
        }
        // Unknown fields from both sides are kept.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Event declares no required fields, so a builder is always ready to build.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Event parsedMessage = null;
        try {
          // Parses a whole Event from input and merges it in. On a parse error the partial message
          // attached to the exception is still merged by the finally block before the error
          // propagates, so the builder may keep part of the input after a failure.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Event) e.getUnfinishedMessage();
          // unwrapIOException gives back the underlying IOException when the failure came from the
          // stream rather than from malformed bytes.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * At most one of context and contextBuilder_ holds the value: once getContextFieldBuilder
       * creates the field builder it takes over, and context is set to null.
       */
      private Context context;
      private SingleFieldBuilderV3<
          Context, Context.Builder, ContextOrBuilder> contextBuilder_;
      /**
       * .red.data.platform.tracker_lite.Context context = 1;
       * @return Whether the context field is set.
       */
      public boolean hasContext() {
        // A field builder counts as presence even if nothing was set on it, so calling
        // getContextBuilder alone makes hasContext true and leads to an empty Context being built.
        return contextBuilder_ != null || context != null;
      }
      /**
       * .red.data.platform.tracker_lite.Context context = 1;
       * @return The context.
       */
      public Context getContext() {
        // Reads from whichever holder is active, with the default instance standing in for an
        // unset plain field.
        if (contextBuilder_ == null) {
          return context == null ? Context.getDefaultInstance() : context;
        } else {
          return contextBuilder_.getMessage();
        }
      }
      /**
       * .red.data.platform.tracker_lite.Context context = 1;
       */
      public Builder setContext(Context value) {
        // Replaces rather than merges. Null is refused when no field builder is active; with a
        // field builder the value is handed straight to setMessage.
        if (contextBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          context = value;
          onChanged();
        } else {
          contextBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * .red.data.platform.tracker_lite.Context context = 1;
       */
      public Builder setContext(
          Context.Builder builderForValue) {
        if (contextBuilder_ == null) {
          // The given builder is built now, so later changes to builderForValue do not reach this
          // builder.
          context = builderForValue.build();
          onChanged();
        } else {
          contextBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * .red.data.platform.tracker_lite.Context context = 1;
       */
      public Builder mergeContext(Context value) {
        // Merges value into the current Context, and with nothing set takes value as it is.
        // Example: current appId 5 merged with a value whose appId is 0 and appVersion is "2"
        // gives appId 5 and appVersion "2", because Context merging skips default values.
        if (contextBuilder_ == null) {
          if (context != null) {
            context =
              Context.newBuilder(context).mergeFrom(value).buildPartial();
          } else {
            context = value;
          }
          onChanged();
        } else {
          contextBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * .red.data.platform.tracker_lite.Context context = 1;
       */
      public Builder clearContext() {
        // Returns the field to unset. In field-builder mode the field builder is discarded, so any
        // Context.Builder obtained earlier is detached.
        if (contextBuilder_ == null) {
          context = null;
          onChanged();
        } else {
          context = null;
          contextBuilder_ = null;
        }

        return this;
      }
      /**
       * .red.data.platform.tracker_lite.Context context = 1;
       */
      public Context.Builder getContextBuilder() {
        
        // onChanged is called up front because edits made through the returned builder go to the
        // field builder; the field builder itself is created on demand, seeded with the current
        // value.
        onChanged();
        return getContextFieldBuilder().getBuilder();
      }
      /**
       * .red.data.platform.tracker_lite.Context context = 1;
       */
      public ContextOrBuilder getContextOrBuilder() {
        // Gives a read view without creating a field builder, unlike getContextBuilder, so it does
        // not affect hasContext.
        if (contextBuilder_ != null) {
          return contextBuilder_.getMessageOrBuilder();
        } else {
          return context == null ?
              Context.getDefaultInstance() : context;
        }
      }
      /**
       * .red.data.platform.tracker_lite.Context context = 1;
       */
      private SingleFieldBuilderV3<
          Context, Context.Builder, ContextOrBuilder>
          getContextFieldBuilder() {
        // Creates the field builder lazily, seeded with the current Context (or the default
        // instance when unset), linked to this builder as parent, and told via isClean whether
        // change tracking starts clean.
        if (contextBuilder_ == null) {
          contextBuilder_ = new SingleFieldBuilderV3<
              Context, Context.Builder, ContextOrBuilder>(
                  getContext(),
                  getParentForChildren(),
                  isClean());
          // Cleared so that the field builder is the only holder of the value; getContext and
          // buildPartial check contextBuilder_ first and rely on this.
          context = null;
        }
        return contextBuilder_;
      }

      /**
       * Same two-holder scheme as context: the plain field is used until getEventInfoBuilder
       * creates eventInfoBuilder_, after which the plain field stays null.
       */
      private EventInfo eventInfo;
      private SingleFieldBuilderV3<
          EventInfo, EventInfo.Builder, EventInfoOrBuilder> eventInfoBuilder_;
      /**
       * <pre>
       * 事件上报详情
       * </pre>
       *
       * .red.data.platform.tracker_lite.EventInfo event_info = 2;
       * @return Whether the eventInfo field is set.
       */
      public boolean hasEventInfo() {
        // True once a field builder exists, even an unchanged one, which makes buildPartial emit
        // an empty EventInfo.
        return eventInfoBuilder_ != null || eventInfo != null;
      }
      /**
       * <pre>
       * 事件上报详情
       * </pre>
       *
       * .red.data.platform.tracker_lite.EventInfo event_info = 2;
       * @return The eventInfo.
       */
      public EventInfo getEventInfo() {
        // Falls back to the shared default instance when neither holder has a value.
        if (eventInfoBuilder_ == null) {
          return eventInfo == null ? EventInfo.getDefaultInstance() : eventInfo;
        } else {
          return eventInfoBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       * 事件上报详情
       * </pre>
       *
       * .red.data.platform.tracker_lite.EventInfo event_info = 2;
       */
      public Builder setEventInfo(EventInfo value) {
        // Replaces the whole EventInfo, dropping its attributes as well; use mergeEventInfo to
        // combine.
        if (eventInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          eventInfo = value;
          onChanged();
        } else {
          eventInfoBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <pre>
       * 事件上报详情
       * </pre>
       *
       * .red.data.platform.tracker_lite.EventInfo event_info = 2;
       */
      public Builder setEventInfo(
          EventInfo.Builder builderForValue) {
        if (eventInfoBuilder_ == null) {
          // Builds builderForValue immediately, so its later edits are not seen here.
          eventInfo = builderForValue.build();
          onChanged();
        } else {
          eventInfoBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <pre>
       * 事件上报详情
       * </pre>
       *
       * .red.data.platform.tracker_lite.EventInfo event_info = 2;
       */
      public Builder mergeEventInfo(EventInfo value) {
        // Example: current eventSeq 3 merged with a value whose eventSeq is 0 and eventKey is "k"
        // leaves eventSeq 3 and sets eventKey to "k"; attributes from both sides are combined,
        // with value's entries winning on equal keys.
        if (eventInfoBuilder_ == null) {
          if (eventInfo != null) {
            eventInfo =
              EventInfo.newBuilder(eventInfo).mergeFrom(value).buildPartial();
          } else {
            eventInfo = value;
          }
          onChanged();
        } else {
          eventInfoBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <pre>
       * 事件上报详情
       * </pre>
       *
       * .red.data.platform.tracker_lite.EventInfo event_info = 2;
       */
      public Builder clearEventInfo() {
        // Unsets the field; in field-builder mode the field builder is dropped and any
        // EventInfo.Builder handed out earlier is detached.
        if (eventInfoBuilder_ == null) {
          eventInfo = null;
          onChanged();
        } else {
          eventInfo = null;
          eventInfoBuilder_ = null;
        }

        return this;
      }
      /**
       * <pre>
       * 事件上报详情
       * </pre>
       *
       * .red.data.platform.tracker_lite.EventInfo event_info = 2;
       */
      public EventInfo.Builder getEventInfoBuilder() {
        
        // Marks a change before handing out the nested builder, since the caller is expected to
        // edit through it.
        onChanged();
        return getEventInfoFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * 事件上报详情
       * </pre>
       *
       * .red.data.platform.tracker_lite.EventInfo event_info = 2;
       */
      public EventInfoOrBuilder getEventInfoOrBuilder() {
        // Read view that never forces creation of a field builder.
        if (eventInfoBuilder_ != null) {
          return eventInfoBuilder_.getMessageOrBuilder();
        } else {
          return eventInfo == null ?
              EventInfo.getDefaultInstance() : eventInfo;
        }
      }
      /**
       * <pre>
       * 事件上报详情
       * </pre>
       *
       * .red.data.platform.tracker_lite.EventInfo event_info = 2;
       */
      private SingleFieldBuilderV3<
          EventInfo, EventInfo.Builder, EventInfoOrBuilder>
          getEventInfoFieldBuilder() {
        // Seeded with the current EventInfo or the default instance, and tied to this builder so
        // nested edits are reported upward.
        if (eventInfoBuilder_ == null) {
          eventInfoBuilder_ = new SingleFieldBuilderV3<
              EventInfo, EventInfo.Builder, EventInfoOrBuilder>(
                  getEventInfo(),
                  getParentForChildren(),
                  isClean());
          // Nulled so the field builder stays the single holder of the value.
          eventInfo = null;
        }
        return eventInfoBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Narrows the return type only; the superclass stores the set that buildPartial passes to
        // the new message.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Merges into the builder's current unknown fields rather than replacing them.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:red.data.platform.tracker_lite.Event)
    }

    // @@protoc_insertion_point(class_scope:red.data.platform.tracker_lite.Event)
    public static final Event DEFAULT_INSTANCE;
    static {
      // Created once when Event is initialised; toBuilder and Builder.mergeFrom compare against
      // this exact object by identity.
      DEFAULT_INSTANCE = new Event();
    }

    public static Event getDefaultInstance() {
      // The shared empty Event that getContext and getEventInfo on Event's container fall back to
      // for unset fields in the same way.
      return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom runs the parsing constructor; the inherited parseFrom methods add the
     * isInitialized check and exception handling on top.
     */
    public static final Parser<Event>
        PARSER = new AbstractParser<Event>() {
      @Override
      public Event parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Event(input, extensionRegistry);
      }
    };

    @Override
    public Parser<Event> getParserForType() {
      // Lets code holding only a Message reach the same parser the static parseFrom methods use.
      return PARSER;
    }

    @Override
    public Event getDefaultInstanceForType() {
      // Same object as getDefaultInstance, reached through an instance.
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Protobuf type {@code red.data.platform.tracker_lite.Context}
   */
  public static final class Context extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:red.data.platform.tracker_lite.Context)
      ContextOrBuilder {
    // Use Context.newBuilder() to construct.
    public Context(GeneratedMessageV3.Builder<?> builder) {
      // Used by Context.Builder.buildPartial, which then assigns each of the 25 fields directly on
      // the result.
      super(builder);
    }
    /**
     * Every string field starts as the empty string. No code shown here stores null into them, and
     * the getters depend on that, since a null holder would fail the cast to ByteString.
     */
    public Context() {
      appVersion_ = "";
      buildVersion_ = "";
      appChannel_ = "";
      appAbi_ = "";
      artifactName_ = "";
      artifactVersion_ = "";
      appType_ = "";
      deviceId_ = "";
      platform_ = "";
      osVersion_ = "";
      osVersionCode_ = "";
      deviceAbi_ = "";
      deviceBrand_ = "";
      deviceModel_ = "";
      userAgent_ = "";
      userId_ = "";
      userGroupId_ = "";
      networkType_ = "";
      ispName_ = "";
      startId_ = "";
      sessionId_ = "";
      launchId_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    public final Object newInstance(
        UnusedPrivateParameter unused) {
      // Lets the library create an empty Context reflectively.
      return new Context();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Fields with tags not handled below end up here and are written back by writeTo.
      return this.unknownFields;
    }
    /**
     * Reads each field by its tag: int32 fields are varints, and string fields are
     * length-delimited UTF-8 that readStringRequireUtf8 rejects when malformed. A field repeated
     * on the wire keeps its last value.
     */
    public Context(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Collected unknown fields are frozen into this.unknownFields in the finally block, on
      // success or failure.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is field number * 8 + wire type; 0 means end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 with wire type 0 (1 * 8 + 0), the varint app_id.
            case 8: {
              appId_ = input.readInt32();
              break;
            }
            // Tag 18 is field 2 with wire type 2 (2 * 8 + 2), the length-delimited app_version.
            case 18: {
              String s = input.readStringRequireUtf8();

              appVersion_ = s;
              break;
            }
            // Tag 26 is field 3 (3 * 8 + 2), build_version.
            case 26: {
              String s = input.readStringRequireUtf8();

              buildVersion_ = s;
              break;
            }
            // Tag 34 is field 4 (4 * 8 + 2), app_channel.
            case 34: {
              String s = input.readStringRequireUtf8();

              appChannel_ = s;
              break;
            }
            // Tag 42 is field 5 (5 * 8 + 2), app_abi.
            case 42: {
              String s = input.readStringRequireUtf8();

              appAbi_ = s;
              break;
            }
            // Tag 50 is field 6 (6 * 8 + 2), artifact_name.
            case 50: {
              String s = input.readStringRequireUtf8();

              artifactName_ = s;
              break;
            }
            // Tag 58 is field 7 (7 * 8 + 2), artifact_version.
            case 58: {
              String s = input.readStringRequireUtf8();

              artifactVersion_ = s;
              break;
            }
            // Tag 66 is field 8 (8 * 8 + 2), app_type.
            case 66: {
              String s = input.readStringRequireUtf8();

              appType_ = s;
              break;
            }
            // Tag 74 is field 9 (9 * 8 + 2), device_id.
            case 74: {
              String s = input.readStringRequireUtf8();

              deviceId_ = s;
              break;
            }
            // Tag 82 is field 10 (10 * 8 + 2), platform.
            case 82: {
              String s = input.readStringRequireUtf8();

              platform_ = s;
              break;
            }
            // Tag 90 is field 11 (11 * 8 + 2), os_version.
            case 90: {
              String s = input.readStringRequireUtf8();

              osVersion_ = s;
              break;
            }
            // Tag 98 is field 12 (12 * 8 + 2), os_version_code.
            case 98: {
              String s = input.readStringRequireUtf8();

              osVersionCode_ = s;
              break;
            }
            // Tag 106 is field 13 (13 * 8 + 2), device_abi.
            case 106: {
              String s = input.readStringRequireUtf8();

              deviceAbi_ = s;
              break;
            }
            // Tag 112 is field 14 with wire type 0 (14 * 8 + 0), the varint device_level.
            case 112: {
              deviceLevel_ = input.readInt32();
              break;
            }
            // Tag 122 is field 15 (15 * 8 + 2), device_brand, the last field whose tag fits in one
            // byte.
            case 122: {
              String s = input.readStringRequireUtf8();

              deviceBrand_ = s;
              break;
            }
            // Tag 130 is field 16 (16 * 8 + 2); from here on tags are at least 128 and take two
            // varint bytes on the wire.
            case 130: {
              String s = input.readStringRequireUtf8();

              deviceModel_ = s;
              break;
            }
            // Tag 138 is field 17 (17 * 8 + 2), user_agent.
            case 138: {
              String s = input.readStringRequireUtf8();

              userAgent_ = s;
              break;
            }
            // Tag 146 is field 18 (18 * 8 + 2), user_id.
            case 146: {
              String s = input.readStringRequireUtf8();

              userId_ = s;
              break;
            }
            // Tag 154 is field 19 (19 * 8 + 2), user_group_id.
            case 154: {
              String s = input.readStringRequireUtf8();

              userGroupId_ = s;
              break;
            }
            // Tag 162 is field 20 (20 * 8 + 2), network_type.
            case 162: {
              String s = input.readStringRequireUtf8();

              networkType_ = s;
              break;
            }
            // Tag 170 is field 21 (21 * 8 + 2), isp_name.
            case 170: {
              String s = input.readStringRequireUtf8();

              ispName_ = s;
              break;
            }
            // Tag 178 is field 22 (22 * 8 + 2), start_id.
            case 178: {
              String s = input.readStringRequireUtf8();

              startId_ = s;
              break;
            }
            // Tag 186 is field 23 (23 * 8 + 2), session_id.
            case 186: {
              String s = input.readStringRequireUtf8();

              sessionId_ = s;
              break;
            }
            // Tag 194 is field 24 (24 * 8 + 2), launch_id.
            case 194: {
              String s = input.readStringRequireUtf8();

              launchId_ = s;
              break;
            }
            // Tag 200 is field 25 with wire type 0 (25 * 8 + 0), the varint app_mode.
            case 200: {
              appMode_ = input.readInt32();
              break;
            }
            default: {
              // Any other tag, including a known field sent with an unexpected wire type, is kept
              // as an unknown field instead of failing the parse.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial Context is attached so a builder merge can still keep what was read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        // Runs on failure too, so a partial Context carries whatever unknown fields were seen.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Descriptor for Context, the second message type listed in the file descriptor.
      return TrackLite.contextDescriptor;
    }

    @Override
    public final FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The 25 names in TrackLite's static block must match the accessors here and the setters on
      // Builder, or reflective access fails when the table is first bound.
      return TrackLite.contextFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Context.class, Builder.class);
    }

    public static final int APP_ID_FIELD_NUMBER = 1;
    /**
     * Zero doubles as unset: writeTo skips it and Builder.mergeFrom ignores it.
     */
    public int appId_;
    /**
     * <pre>
     * 应用 id
     * </pre>
     *
     * int32 app_id = 1;
     * @return The appId.
     */
    public int getAppId() {
      return appId_;
    }

    public static final int APP_VERSION_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. Each getter converts to the form it returns and
     * stores that back; volatile makes the cached form visible to other threads, and a race only
     * repeats the conversion.
     */
    public volatile Object appVersion_;
    /**
     * <pre>
     * 应用版本
     * </pre>
     *
     * string app_version = 2;
     * @return The appVersion.
     */
    public String getAppVersion() {
      // Parsed values arrive as Strings; the ByteString form appears after getAppVersionBytes or
      // writeTo has run, or from a builder's setAppVersionBytes. This converts back and caches, so
      // alternating calls convert each time.
      Object ref = appVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        appVersion_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 应用版本
     * </pre>
     *
     * string app_version = 2;
     * @return The bytes for appVersion.
     */
    public ByteString
        getAppVersionBytes() {
      // writeTo and getSerializedSize call this to test for emptiness, so after serialization the
      // field holds the encoded bytes and writeString reuses them without encoding again.
      Object ref = appVersion_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int BUILD_VERSION_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString caching as appVersion_; when non-empty it goes out under tag 26.
     */
    public volatile Object buildVersion_;
    /**
     * <pre>
     * 构建版本
     * </pre>
     *
     * string build_version = 3;
     * @return The buildVersion.
     */
    public String getBuildVersion() {
      // The cast assumes the holder is a String or a ByteString, which every assignment in this
      // class keeps true.
      Object ref = buildVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        buildVersion_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 构建版本
     * </pre>
     *
     * string build_version = 3;
     * @return The bytes for buildVersion.
     */
    public ByteString
        getBuildVersionBytes() {
      Object ref = buildVersion_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        buildVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int APP_CHANNEL_FIELD_NUMBER = 4;
    /**
     * Written under tag 34 when non-empty; empty means unset.
     */
    public volatile Object appChannel_;
    /**
     * <pre>
     * 安装渠道
     * </pre>
     *
     * string app_channel = 4;
     * @return The appChannel.
     */
    public String getAppChannel() {
      // Decodes once and keeps the String until the bytes form is requested again.
      Object ref = appChannel_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        appChannel_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 安装渠道
     * </pre>
     *
     * string app_channel = 4;
     * @return The bytes for appChannel.
     */
    public ByteString
        getAppChannelBytes() {
      Object ref = appChannel_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appChannel_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int APP_ABI_FIELD_NUMBER = 5;
    /**
     * Same two-form caching; the empty string is the unset value and is not written.
     */
    public volatile Object appAbi_;
    /**
     * <pre>
     * App abi
     * </pre>
     *
     * string app_abi = 5;
     * @return The appAbi.
     */
    public String getAppAbi() {
      // A ByteString holder here was already checked as UTF-8 when parsed or set, so decoding
      // cannot fail.
      Object ref = appAbi_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        appAbi_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * App abi
     * </pre>
     *
     * string app_abi = 5;
     * @return The bytes for appAbi.
     */
    public ByteString
        getAppAbiBytes() {
      Object ref = appAbi_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appAbi_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ARTIFACT_NAME_FIELD_NUMBER = 6;
    /**
     * Tag 50 on the wire; empty is treated as unset by writeTo, equals and Builder.mergeFrom
     * alike.
     */
    public volatile Object artifactName_;
    /**
     * <pre>
     * artifact name
     * </pre>
     *
     * string artifact_name = 6;
     * @return The artifactName.
     */
    public String getArtifactName() {
      Object ref = artifactName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        artifactName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * artifact name
     * </pre>
     *
     * string artifact_name = 6;
     * @return The bytes for artifactName.
     */
    public ByteString
        getArtifactNameBytes() {
      Object ref = artifactName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        artifactName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ARTIFACT_VERSION_FIELD_NUMBER = 7;
    /**
     * Tag 58 on the wire; a non-empty value costs 1 tag byte + length prefix + UTF-8 length.
     */
    public volatile Object artifactVersion_;
    /**
     * <pre>
     * artifact version
     * </pre>
     *
     * string artifact_version = 7;
     * @return The artifactVersion.
     */
    public String getArtifactVersion() {
      Object ref = artifactVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        artifactVersion_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * artifact version
     * </pre>
     *
     * string artifact_version = 7;
     * @return The bytes for artifactVersion.
     */
    public ByteString
        getArtifactVersionBytes() {
      Object ref = artifactVersion_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        artifactVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int APP_TYPE_FIELD_NUMBER = 8;
    /**
     * Tag 66 on the wire; shares the same lazy String and ByteString conversion as every string
     * field here.
     */
    public volatile Object appType_;
    /**
     * string app_type = 8;
     * @return The appType.
     */
    public String getAppType() {
      Object ref = appType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        appType_ = s;
        return s;
      }
    }
    /**
     * string app_type = 8;
     * @return The bytes for appType.
     */
    public ByteString
        getAppTypeBytes() {
      Object ref = appType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DEVICE_ID_FIELD_NUMBER = 9;
    /**
     * Tag 74 on the wire. Example: "abc" costs 1 + 1 + 3 = 5 bytes.
     */
    public volatile Object deviceId_;
    /**
     * string device_id = 9;
     * @return The deviceId.
     */
    public String getDeviceId() {
      Object ref = deviceId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        deviceId_ = s;
        return s;
      }
    }
    /**
     * string device_id = 9;
     * @return The bytes for deviceId.
     */
    public ByteString
        getDeviceIdBytes() {
      Object ref = deviceId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        deviceId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PLATFORM_FIELD_NUMBER = 10;
    /**
     * Tag 82 on the wire; field 10.
     */
    public volatile Object platform_;
    /**
     * <pre>
     * Platform
     * </pre>
     *
     * string platform = 10;
     * @return The platform.
     */
    public String getPlatform() {
      Object ref = platform_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        platform_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * Platform
     * </pre>
     *
     * string platform = 10;
     * @return The bytes for platform.
     */
    public ByteString
        getPlatformBytes() {
      Object ref = platform_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        platform_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int OS_VERSION_FIELD_NUMBER = 11;
    /**
     * Tag 90 on the wire; field 11.
     */
    public volatile Object osVersion_;
    /**
     * <pre>
     * 操作系统版本
     * </pre>
     *
     * string os_version = 11;
     * @return The osVersion.
     */
    public String getOsVersion() {
      Object ref = osVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        osVersion_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 操作系统版本
     * </pre>
     *
     * string os_version = 11;
     * @return The bytes for osVersion.
     */
    public ByteString
        getOsVersionBytes() {
      Object ref = osVersion_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        osVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int OS_VERSION_CODE_FIELD_NUMBER = 12;
    /**
     * Tag 98 on the wire; field 12.
     */
    public volatile Object osVersionCode_;
    /**
     * <pre>
     * 操作系统版本 code
     * </pre>
     *
     * string os_version_code = 12;
     * @return The osVersionCode.
     */
    public String getOsVersionCode() {
      Object ref = osVersionCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        osVersionCode_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 操作系统版本 code
     * </pre>
     *
     * string os_version_code = 12;
     * @return The bytes for osVersionCode.
     */
    public ByteString
        getOsVersionCodeBytes() {
      Object ref = osVersionCode_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        osVersionCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DEVICE_ABI_FIELD_NUMBER = 13;
    /**
     * Tag 106 on the wire; field 13.
     */
    public volatile Object deviceAbi_;
    /**
     * <pre>
     * 设备 abi
     * </pre>
     *
     * string device_abi = 13;
     * @return The deviceAbi.
     */
    public String getDeviceAbi() {
      Object ref = deviceAbi_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        deviceAbi_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 设备 abi
     * </pre>
     *
     * string device_abi = 13;
     * @return The bytes for deviceAbi.
     */
    public ByteString
        getDeviceAbiBytes() {
      Object ref = deviceAbi_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        deviceAbi_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DEVICE_LEVEL_FIELD_NUMBER = 14;
    /**
     * int32 on the wire, where a negative value is encoded as a ten-byte varint and 0 is not
     * written at all.
     */
    public int deviceLevel_;
    /**
     * int32 device_level = 14;
     * @return The deviceLevel.
     */
    public int getDeviceLevel() {
      return deviceLevel_;
    }

    public static final int DEVICE_BRAND_FIELD_NUMBER = 15;
    /**
     * Tag 122, the last one-byte tag in this message.
     */
    public volatile Object deviceBrand_;
    /**
     * <pre>
     * Device Brand
     * </pre>
     *
     * string device_brand = 15;
     * @return The deviceBrand.
     */
    public String getDeviceBrand() {
      Object ref = deviceBrand_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        deviceBrand_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * Device Brand
     * </pre>
     *
     * string device_brand = 15;
     * @return The bytes for deviceBrand.
     */
    public ByteString
        getDeviceBrandBytes() {
      Object ref = deviceBrand_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        deviceBrand_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DEVICE_MODEL_FIELD_NUMBER = 16;
    /**
     * Field 16 with tag 130, which needs two bytes, so every string from here on costs one more
     * byte than a low-numbered field of the same length.
     */
    public volatile Object deviceModel_;
    /**
     * <pre>
     * Device Model
     * </pre>
     *
     * string device_model = 16;
     * @return The deviceModel.
     */
    public String getDeviceModel() {
      Object ref = deviceModel_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        deviceModel_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * Device Model
     * </pre>
     *
     * string device_model = 16;
     * @return The bytes for deviceModel.
     */
    public ByteString
        getDeviceModelBytes() {
      Object ref = deviceModel_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        deviceModel_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int USER_AGENT_FIELD_NUMBER = 17;
    /**
     * Field 17, two-byte tag 138; the whole value is length-prefixed, so long values grow the
     * prefix by a byte every 7 bits of length.
     */
    public volatile Object userAgent_;
    /**
     * <pre>
     * UA
     * </pre>
     *
     * string user_agent = 17;
     * @return The userAgent.
     */
    public String getUserAgent() {
      Object ref = userAgent_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        userAgent_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * UA
     * </pre>
     *
     * string user_agent = 17;
     * @return The bytes for userAgent.
     */
    public ByteString
        getUserAgentBytes() {
      Object ref = userAgent_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        userAgent_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int USER_ID_FIELD_NUMBER = 18;
    /**
     * Field 18, tag 146; empty means unset.
     */
    public volatile Object userId_;
    /**
     * <pre>
     * 用户 ID
     * </pre>
     *
     * string user_id = 18;
     * @return The userId.
     */
    public String getUserId() {
      Object ref = userId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        userId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 用户 ID
     * </pre>
     *
     * string user_id = 18;
     * @return The bytes for userId.
     */
    public ByteString
        getUserIdBytes() {
      Object ref = userId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        userId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int USER_GROUP_ID_FIELD_NUMBER = 19;
    /**
     * Field 19, tag 154.
     */
    public volatile Object userGroupId_;
    /**
     * <pre>
     * 用户组 ID
     * </pre>
     *
     * string user_group_id = 19;
     * @return The userGroupId.
     */
    public String getUserGroupId() {
      Object ref = userGroupId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        userGroupId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 用户组 ID
     * </pre>
     *
     * string user_group_id = 19;
     * @return The bytes for userGroupId.
     */
    public ByteString
        getUserGroupIdBytes() {
      Object ref = userGroupId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        userGroupId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int NETWORK_TYPE_FIELD_NUMBER = 20;
    /**
     * Field 20, tag 162.
     */
    public volatile Object networkType_;
    /**
     * <pre>
     * 网络类型
     * </pre>
     *
     * string network_type = 20;
     * @return The networkType.
     */
    public String getNetworkType() {
      Object ref = networkType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        networkType_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 网络类型
     * </pre>
     *
     * string network_type = 20;
     * @return The bytes for networkType.
     */
    public ByteString
        getNetworkTypeBytes() {
      Object ref = networkType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        networkType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ISP_NAME_FIELD_NUMBER = 21;
    /**
     * Field 21, tag 170.
     */
    public volatile Object ispName_;
    /**
     * <pre>
     * 运营商名称
     * </pre>
     *
     * string isp_name = 21;
     * @return The ispName.
     */
    public String getIspName() {
      Object ref = ispName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        ispName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 运营商名称
     * </pre>
     *
     * string isp_name = 21;
     * @return The bytes for ispName.
     */
    public ByteString
        getIspNameBytes() {
      Object ref = ispName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        ispName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int START_ID_FIELD_NUMBER = 22;
    /**
     * Field 22, tag 178.
     */
    public volatile Object startId_;
    /**
     * string start_id = 22;
     * @return The startId.
     */
    public String getStartId() {
      Object ref = startId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        startId_ = s;
        return s;
      }
    }
    /**
     * string start_id = 22;
     * @return The bytes for startId.
     */
    public ByteString
        getStartIdBytes() {
      Object ref = startId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        startId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SESSION_ID_FIELD_NUMBER = 23;
    /**
     * Field 23, tag 186.
     */
    public volatile Object sessionId_;
    /**
     * <pre>
     * 会话 ID
     * </pre>
     *
     * string session_id = 23;
     * @return The sessionId.
     */
    public String getSessionId() {
      Object ref = sessionId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        sessionId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 会话 ID
     * </pre>
     *
     * string session_id = 23;
     * @return The bytes for sessionId.
     */
    public ByteString
        getSessionIdBytes() {
      Object ref = sessionId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        sessionId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int LAUNCH_ID_FIELD_NUMBER = 24;
    /**
     * Field 24, tag 194.
     */
    public volatile Object launchId_;
    /**
     * <pre>
     * 启动 ID
     * </pre>
     *
     * string launch_id = 24;
     * @return The launchId.
     */
    public String getLaunchId() {
      Object ref = launchId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        launchId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 启动 ID
     * </pre>
     *
     * string launch_id = 24;
     * @return The bytes for launchId.
     */
    public ByteString
        getLaunchIdBytes() {
      Object ref = launchId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        launchId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int APP_MODE_FIELD_NUMBER = 25;
    /**
     * Field 25 with varint tag 200, which takes two bytes, so a small nonzero appMode costs 3
     * bytes in all; 0 is not written.
     */
    public int appMode_;
    /**
     * int32 app_mode = 25;
     * @return The appMode.
     */
    public int getAppMode() {
      return appMode_;
    }

    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // Context has no required fields, so the first call stores 1 and returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Writes fields in ascending number order, skipping zeros and empty strings, then the
      // unknown fields. Example: a Context with only appId 7 writes two bytes, tag 8 then varint
      // 7.
      if (appId_ != 0) {
        output.writeInt32(1, appId_);
      }
      // getAppVersionBytes both tests for emptiness and leaves appVersion_ as a ByteString, which
      // writeString then writes without encoding again.
      if (!getAppVersionBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, appVersion_);
      }
      if (!getBuildVersionBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, buildVersion_);
      }
      if (!getAppChannelBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, appChannel_);
      }
      if (!getAppAbiBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, appAbi_);
      }
      if (!getArtifactNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, artifactName_);
      }
      if (!getArtifactVersionBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 7, artifactVersion_);
      }
      if (!getAppTypeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 8, appType_);
      }
      if (!getDeviceIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 9, deviceId_);
      }
      if (!getPlatformBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 10, platform_);
      }
      if (!getOsVersionBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 11, osVersion_);
      }
      if (!getOsVersionCodeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 12, osVersionCode_);
      }
      if (!getDeviceAbiBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 13, deviceAbi_);
      }
      // The int fields are tested against 0 directly; there is no separate presence flag.
      if (deviceLevel_ != 0) {
        output.writeInt32(14, deviceLevel_);
      }
      if (!getDeviceBrandBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 15, deviceBrand_);
      }
      if (!getDeviceModelBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 16, deviceModel_);
      }
      if (!getUserAgentBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 17, userAgent_);
      }
      if (!getUserIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 18, userId_);
      }
      if (!getUserGroupIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 19, userGroupId_);
      }
      if (!getNetworkTypeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 20, networkType_);
      }
      if (!getIspNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 21, ispName_);
      }
      if (!getStartIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 22, startId_);
      }
      if (!getSessionIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 23, sessionId_);
      }
      if (!getLaunchIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 24, launchId_);
      }
      // Last field; unknown fields follow, after all known ones.
      if (appMode_ != 0) {
        output.writeInt32(25, appMode_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Caches in the inherited memoizedSize, where -1 means not computed yet.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Mirrors writeTo condition for condition; a field added to one must be added to the other
      // or the size and the output disagree.
      if (appId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(1, appId_);
      }
      // computeStringSize counts tag, length prefix and UTF-8 bytes. Example: "1.0" as field 2
      // costs 1 + 1 + 3 = 5 bytes.
      if (!getAppVersionBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, appVersion_);
      }
      if (!getBuildVersionBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, buildVersion_);
      }
      if (!getAppChannelBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, appChannel_);
      }
      if (!getAppAbiBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, appAbi_);
      }
      if (!getArtifactNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, artifactName_);
      }
      if (!getArtifactVersionBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(7, artifactVersion_);
      }
      if (!getAppTypeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(8, appType_);
      }
      if (!getDeviceIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(9, deviceId_);
      }
      if (!getPlatformBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(10, platform_);
      }
      if (!getOsVersionBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(11, osVersion_);
      }
      if (!getOsVersionCodeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(12, osVersionCode_);
      }
      if (!getDeviceAbiBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(13, deviceAbi_);
      }
      if (deviceLevel_ != 0) {
        // Example: deviceLevel -1 costs 1 tag byte + 10 varint bytes = 11 bytes.
        size += CodedOutputStream
          .computeInt32Size(14, deviceLevel_);
      }
      if (!getDeviceBrandBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(15, deviceBrand_);
      }
      if (!getDeviceModelBytes().isEmpty()) {
        // From field 16 on, each tag counts two bytes in this sum.
        size += GeneratedMessageV3.computeStringSize(16, deviceModel_);
      }
      if (!getUserAgentBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(17, userAgent_);
      }
      if (!getUserIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(18, userId_);
      }
      if (!getUserGroupIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(19, userGroupId_);
      }
      if (!getNetworkTypeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(20, networkType_);
      }
      if (!getIspNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(21, ispName_);
      }
      if (!getStartIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(22, startId_);
      }
      if (!getSessionIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(23, sessionId_);
      }
      if (!getLaunchIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(24, launchId_);
      }
      if (appMode_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(25, appMode_);
      }
      // Unknown fields are sized last, matching their position in writeTo.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Non-Context arguments go to the superclass comparison.
      if (!(obj instanceof Context)) {
        return super.equals(obj);
      }
      Context other = (Context) obj;

      // Compares every field by value through the getters, so an unset field equals an explicit
      // empty or zero one; there is no presence to tell them apart.
      if (getAppId()
          != other.getAppId()) return false;
      // The string getters may convert a cached ByteString back to String on either side as a side
      // effect of comparing.
      if (!getAppVersion()
          .equals(other.getAppVersion())) return false;
      if (!getBuildVersion()
          .equals(other.getBuildVersion())) return false;
      if (!getAppChannel()
          .equals(other.getAppChannel())) return false;
      if (!getAppAbi()
          .equals(other.getAppAbi())) return false;
      if (!getArtifactName()
          .equals(other.getArtifactName())) return false;
      if (!getArtifactVersion()
          .equals(other.getArtifactVersion())) return false;
      if (!getAppType()
          .equals(other.getAppType())) return false;
      if (!getDeviceId()
          .equals(other.getDeviceId())) return false;
      if (!getPlatform()
          .equals(other.getPlatform())) return false;
      if (!getOsVersion()
          .equals(other.getOsVersion())) return false;
      if (!getOsVersionCode()
          .equals(other.getOsVersionCode())) return false;
      if (!getDeviceAbi()
          .equals(other.getDeviceAbi())) return false;
      if (getDeviceLevel()
          != other.getDeviceLevel()) return false;
      if (!getDeviceBrand()
          .equals(other.getDeviceBrand())) return false;
      if (!getDeviceModel()
          .equals(other.getDeviceModel())) return false;
      if (!getUserAgent()
          .equals(other.getUserAgent())) return false;
      if (!getUserId()
          .equals(other.getUserId())) return false;
      if (!getUserGroupId()
          .equals(other.getUserGroupId())) return false;
      if (!getNetworkType()
          .equals(other.getNetworkType())) return false;
      if (!getIspName()
          .equals(other.getIspName())) return false;
      if (!getStartId()
          .equals(other.getStartId())) return false;
      if (!getSessionId()
          .equals(other.getSessionId())) return false;
      if (!getLaunchId()
          .equals(other.getLaunchId())) return false;
      if (getAppMode()
          != other.getAppMode()) return false;
      // Unknown fields must match too, so unrecognised data makes otherwise identical Contexts
      // unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Uses memoizedHashCode, where 0 means not computed.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Every field is mixed in, set or not. Example: after the descriptor step gives h, appId 1
      // turns it into 53 * (37 * h + 1) + 1; equal Contexts therefore hash equally because they
      // compare the same values.
      hash = (37 * hash) + APP_ID_FIELD_NUMBER;
      hash = (53 * hash) + getAppId();
      hash = (37 * hash) + APP_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getAppVersion().hashCode();
      hash = (37 * hash) + BUILD_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getBuildVersion().hashCode();
      hash = (37 * hash) + APP_CHANNEL_FIELD_NUMBER;
      hash = (53 * hash) + getAppChannel().hashCode();
      hash = (37 * hash) + APP_ABI_FIELD_NUMBER;
      hash = (53 * hash) + getAppAbi().hashCode();
      hash = (37 * hash) + ARTIFACT_NAME_FIELD_NUMBER;
      hash = (53 * hash) + getArtifactName().hashCode();
      hash = (37 * hash) + ARTIFACT_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getArtifactVersion().hashCode();
      hash = (37 * hash) + APP_TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getAppType().hashCode();
      hash = (37 * hash) + DEVICE_ID_FIELD_NUMBER;
      hash = (53 * hash) + getDeviceId().hashCode();
      hash = (37 * hash) + PLATFORM_FIELD_NUMBER;
      hash = (53 * hash) + getPlatform().hashCode();
      hash = (37 * hash) + OS_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getOsVersion().hashCode();
      hash = (37 * hash) + OS_VERSION_CODE_FIELD_NUMBER;
      hash = (53 * hash) + getOsVersionCode().hashCode();
      hash = (37 * hash) + DEVICE_ABI_FIELD_NUMBER;
      hash = (53 * hash) + getDeviceAbi().hashCode();
      hash = (37 * hash) + DEVICE_LEVEL_FIELD_NUMBER;
      // Int fields are added directly, without calling hashCode on a boxed value.
      hash = (53 * hash) + getDeviceLevel();
      hash = (37 * hash) + DEVICE_BRAND_FIELD_NUMBER;
      hash = (53 * hash) + getDeviceBrand().hashCode();
      hash = (37 * hash) + DEVICE_MODEL_FIELD_NUMBER;
      hash = (53 * hash) + getDeviceModel().hashCode();
      hash = (37 * hash) + USER_AGENT_FIELD_NUMBER;
      hash = (53 * hash) + getUserAgent().hashCode();
      hash = (37 * hash) + USER_ID_FIELD_NUMBER;
      hash = (53 * hash) + getUserId().hashCode();
      hash = (37 * hash) + USER_GROUP_ID_FIELD_NUMBER;
      hash = (53 * hash) + getUserGroupId().hashCode();
      hash = (37 * hash) + NETWORK_TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getNetworkType().hashCode();
      hash = (37 * hash) + ISP_NAME_FIELD_NUMBER;
      hash = (53 * hash) + getIspName().hashCode();
      hash = (37 * hash) + START_ID_FIELD_NUMBER;
      hash = (53 * hash) + getStartId().hashCode();
      hash = (37 * hash) + SESSION_ID_FIELD_NUMBER;
      hash = (53 * hash) + getSessionId().hashCode();
      hash = (37 * hash) + LAUNCH_ID_FIELD_NUMBER;
      hash = (53 * hash) + getLaunchId().hashCode();
      hash = (37 * hash) + APP_MODE_FIELD_NUMBER;
      hash = (53 * hash) + getAppMode();
      // Unknown fields close the hash with the 29 multiplier, as in Event.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Context parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Byte-based overloads go through PARSER and report malformed data as
      // InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static Context parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Context parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Context parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Context parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Context parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Context parseFrom(InputStream input)
        throws IOException {
      // Stream overloads read the whole stream as one Context and let real I/O failures out as
      // IOException.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Context parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Context parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Context parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public final Message.Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance's toBuilder yields an empty builder without a merge.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Context prototype) {
      // Starts empty and merges the prototype; fields left at 0 or "" in prototype stay at the
      // builder's defaults, which are the same.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public final Builder toBuilder() {
      // Any instance other than the default is copied field by field through mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public final Message.Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is notified through onChanged when this builder is edited.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code red.data.platform.tracker_lite.Context}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:red.data.platform.tracker_lite.Context)
        ContextOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor as Context.getDescriptor.
        return TrackLite.contextDescriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Binds the same 25 names as the message class, here to the builder's setters and getters.
        return TrackLite.contextFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Context.class, Builder.class);
      }

      // Construct using red.data.platform.tracker_lite.TrackLite.Context.newBuilder()
      private Builder() {
        // Reached only through newBuilder, toBuilder and newBuilderForType.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // Keeps the parent for change notification.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Resets all 25 fields to the values the message constructor uses, and the unknown fields
        // through super.clear().
        super.clear();
        appId_ = 0;

        appVersion_ = "";

        buildVersion_ = "";

        appChannel_ = "";

        appAbi_ = "";

        artifactName_ = "";

        artifactVersion_ = "";

        appType_ = "";

        deviceId_ = "";

        platform_ = "";

        osVersion_ = "";

        osVersionCode_ = "";

        deviceAbi_ = "";

        deviceLevel_ = 0;

        deviceBrand_ = "";

        deviceModel_ = "";

        userAgent_ = "";

        userId_ = "";

        userGroupId_ = "";

        networkType_ = "";

        ispName_ = "";

        startId_ = "";

        sessionId_ = "";

        launchId_ = "";

        appMode_ = 0;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return TrackLite.contextDescriptor;
      }

      @Override
      public Context getDefaultInstanceForType() {
        return Context.getDefaultInstance();
      }

      @Override
      public Context build() {
        // Context has no required fields, so this check never throws.
        Context result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Context buildPartial() {
        // Copies each field into a new Context. String fields are shared by reference in whichever
        // String or ByteString form they hold, both of which are immutable.
        Context result = new Context(this);
        result.appId_ = appId_;
        result.appVersion_ = appVersion_;
        result.buildVersion_ = buildVersion_;
        result.appChannel_ = appChannel_;
        result.appAbi_ = appAbi_;
        result.artifactName_ = artifactName_;
        result.artifactVersion_ = artifactVersion_;
        result.appType_ = appType_;
        result.deviceId_ = deviceId_;
        result.platform_ = platform_;
        result.osVersion_ = osVersion_;
        result.osVersionCode_ = osVersionCode_;
        result.deviceAbi_ = deviceAbi_;
        result.deviceLevel_ = deviceLevel_;
        result.deviceBrand_ = deviceBrand_;
        result.deviceModel_ = deviceModel_;
        result.userAgent_ = userAgent_;
        result.userId_ = userId_;
        result.userGroupId_ = userGroupId_;
        result.networkType_ = networkType_;
        result.ispName_ = ispName_;
        result.startId_ = startId_;
        result.sessionId_ = sessionId_;
        result.launchId_ = launchId_;
        result.appMode_ = appMode_;
        // Marks the builder clean so its next change is reported to a parent again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // Reflective setters here only narrow the return type; the accessor table does the work.
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // The typed path is used for Context; anything else takes the reflective superclass merge.
        if (other instanceof Context) {
          return mergeFrom((Context)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies only values that differ from the default: nonzero ints and non-empty strings.
       * Merging therefore never clears a field; call the field's clear method for that.
       */
      public Builder mergeFrom(Context other) {
        if (other == Context.getDefaultInstance()) return this;
        if (other.getAppId() != 0) {
          // Goes through setAppId, which also records the change.
          setAppId(other.getAppId());
        }
        // Example: this appVersion "1.0" merged with other appVersion "" keeps "1.0"; with other
        // "2.0" it becomes "2.0".
        if (!other.getAppVersion().isEmpty()) {
          // The raw holder is copied, so a cached ByteString in other is reused without
          // conversion.
          appVersion_ = other.appVersion_;
          onChanged();
        }
        if (!other.getBuildVersion().isEmpty()) {
          buildVersion_ = other.buildVersion_;
          onChanged();
        }
        if (!other.getAppChannel().isEmpty()) {
          appChannel_ = other.appChannel_;
          onChanged();
        }
        if (!other.getAppAbi().isEmpty()) {
          appAbi_ = other.appAbi_;
          onChanged();
        }
        if (!other.getArtifactName().isEmpty()) {
          artifactName_ = other.artifactName_;
          onChanged();
        }
        if (!other.getArtifactVersion().isEmpty()) {
          artifactVersion_ = other.artifactVersion_;
          onChanged();
        }
        if (!other.getAppType().isEmpty()) {
          appType_ = other.appType_;
          onChanged();
        }
        if (!other.getDeviceId().isEmpty()) {
          deviceId_ = other.deviceId_;
          onChanged();
        }
        if (!other.getPlatform().isEmpty()) {
          platform_ = other.platform_;
          onChanged();
        }
        if (!other.getOsVersion().isEmpty()) {
          osVersion_ = other.osVersion_;
          onChanged();
        }
        if (!other.getOsVersionCode().isEmpty()) {
          osVersionCode_ = other.osVersionCode_;
          onChanged();
        }
        if (!other.getDeviceAbi().isEmpty()) {
          deviceAbi_ = other.deviceAbi_;
          onChanged();
        }
        // Int fields follow the same rule as strings: 0 in other leaves this builder's value
        // alone.
        if (other.getDeviceLevel() != 0) {
          setDeviceLevel(other.getDeviceLevel());
        }
        if (!other.getDeviceBrand().isEmpty()) {
          deviceBrand_ = other.deviceBrand_;
          onChanged();
        }
        if (!other.getDeviceModel().isEmpty()) {
          deviceModel_ = other.deviceModel_;
          onChanged();
        }
        if (!other.getUserAgent().isEmpty()) {
          userAgent_ = other.userAgent_;
          onChanged();
        }
        if (!other.getUserId().isEmpty()) {
          userId_ = other.userId_;
          onChanged();
        }
        if (!other.getUserGroupId().isEmpty()) {
          userGroupId_ = other.userGroupId_;
          onChanged();
        }
        if (!other.getNetworkType().isEmpty()) {
          networkType_ = other.networkType_;
          onChanged();
        }
        if (!other.getIspName().isEmpty()) {
          ispName_ = other.ispName_;
          onChanged();
        }
        if (!other.getStartId().isEmpty()) {
          startId_ = other.startId_;
          onChanged();
        }
        if (!other.getSessionId().isEmpty()) {
          sessionId_ = other.sessionId_;
          onChanged();
        }
        if (!other.getLaunchId().isEmpty()) {
          launchId_ = other.launchId_;
          onChanged();
        }
        if (other.getAppMode() != 0) {
          setAppMode(other.getAppMode());
        }
        // Unknown fields from other are added to this builder's set.
        this.mergeUnknownFields(other.unknownFields);
        // Called whenever other is not the default instance, even if every copied value was
        // default, so a parent is marked dirty on such a merge.
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No required fields, so the builder always reports itself ready.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Context parsedMessage = null;
        try {
          // Parses a whole Context and merges it; on failure the partial result is still merged by
          // the finally block before the error is rethrown.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Context) e.getUnfinishedMessage();
          // Turns the wrapper back into the stream's IOException when the failure came from
          // reading rather than from malformed bytes.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Builder copy of app_id with default 0; buildPartial passes it to the message unchanged.
       */
      private int appId_ ;
      /**
       * <pre>
       * 应用 id
       * </pre>
       *
       * int32 app_id = 1;
       * @return The appId.
       */
      public int getAppId() {
        return appId_;
      }
      /**
       * <pre>
       * 应用 id
       * </pre>
       *
       * int32 app_id = 1;
       * @param value The appId to set.
       * @return This builder for chaining.
       */
      public Builder setAppId(int value) {
        
        // Any int is accepted, including 0, which writeTo then treats as unset.
        appId_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 应用 id
       * </pre>
       *
       * int32 app_id = 1;
       * @return This builder for chaining.
       */
      public Builder clearAppId() {
        
        // Equivalent to setAppId(0) in effect.
        appId_ = 0;
        onChanged();
        return this;
      }

      /**
       * Starts as ""; may later hold a ByteString after setAppVersionBytes or getAppVersionBytes,
       * and buildPartial passes on whichever form it holds.
       */
      private Object appVersion_ = "";
      /**
       * <pre>
       * 应用版本
       * </pre>
       *
       * string app_version = 2;
       * @return The appVersion.
       */
      public String getAppVersion() {
        Object ref = appVersion_;
        // Checks for the ByteString case first and caches the decoded text for later reads.
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          appVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 应用版本
       * </pre>
       *
       * string app_version = 2;
       * @return The bytes for appVersion.
       */
      public ByteString
          getAppVersionBytes() {
        // Caches the encoded form, so a later buildPartial hands the message bytes that writeTo
        // can use directly.
        Object ref = appVersion_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          appVersion_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 应用版本
       * </pre>
       *
       * string app_version = 2;
       * @param value The appVersion to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setAppVersion(
          String value) {
        // Passing null therefore acts like clearAppVersion. No UTF-8 check is needed, because any
        // Java String can be encoded.
        appVersion_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 应用版本
       * </pre>
       *
       * string app_version = 2;
       * @return This builder for chaining.
       */
      public Builder clearAppVersion() {
        
        // Takes the value from the default instance, the empty string its constructor sets.
        appVersion_ = getDefaultInstance().getAppVersion();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 应用版本
       * </pre>
       *
       * string app_version = 2;
       * @param value The bytes for appVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAppVersionBytes(
          ByteString value) {
        // Unlike the String setter, null is refused here, and checkByteStringIsUtf8 throws for
        // bytes that are not valid UTF-8, so the field always decodes cleanly later.
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        appVersion_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for build_version, starting as "" and following the same two-form caching.
       */
      private Object buildVersion_ = "";
      /**
       * <pre>
       * 构建版本
       * </pre>
       *
       * string build_version = 3;
       * @return The buildVersion.
       */
      public String getBuildVersion() {
        Object ref = buildVersion_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          buildVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 构建版本
       * </pre>
       *
       * string build_version = 3;
       * @return The bytes for buildVersion.
       */
      public ByteString
          getBuildVersionBytes() {
        Object ref = buildVersion_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          buildVersion_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 构建版本
       * </pre>
       *
       * string build_version = 3;
       * @param value The buildVersion to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setBuildVersion(
          String value) {
        // A null argument stores the empty string, which writeTo then skips.
        buildVersion_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 构建版本
       * </pre>
       *
       * string build_version = 3;
       * @return This builder for chaining.
       */
      public Builder clearBuildVersion() {
        
        buildVersion_ = getDefaultInstance().getBuildVersion();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 构建版本
       * </pre>
       *
       * string build_version = 3;
       * @param value The bytes for buildVersion to set.
       * @return This builder for chaining.
       */
      public Builder setBuildVersionBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before the field is touched, so a failed call leaves the old value.
  checkByteStringIsUtf8(value);
        
        buildVersion_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for app_channel; "" means unset.
       */
      private Object appChannel_ = "";
      /**
       * <pre>
       * 安装渠道
       * </pre>
       *
       * string app_channel = 4;
       * @return The appChannel.
       */
      public String getAppChannel() {
        Object ref = appChannel_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          appChannel_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 安装渠道
       * </pre>
       *
       * string app_channel = 4;
       * @return The bytes for appChannel.
       */
      public ByteString
          getAppChannelBytes() {
        Object ref = appChannel_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          appChannel_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 安装渠道
       * </pre>
       *
       * string app_channel = 4;
       * @param value The appChannel to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setAppChannel(
          String value) {
        // Overwrites any earlier String or ByteString form.
        appChannel_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 安装渠道
       * </pre>
       *
       * string app_channel = 4;
       * @return This builder for chaining.
       */
      public Builder clearAppChannel() {
        
        appChannel_ = getDefaultInstance().getAppChannel();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 安装渠道
       * </pre>
       *
       * string app_channel = 4;
       * @param value The bytes for appChannel to set.
       * @return This builder for chaining.
       */
      public Builder setAppChannelBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // The check runs over the whole byte sequence before it is stored.
  checkByteStringIsUtf8(value);
        
        appChannel_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for app_abi; "" means unset.
       */
      private Object appAbi_ = "";
      /**
       * <pre>
       * App abi
       * </pre>
       *
       * string app_abi = 5;
       * @return The appAbi.
       */
      public String getAppAbi() {
        Object ref = appAbi_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          appAbi_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * App abi
       * </pre>
       *
       * string app_abi = 5;
       * @return The bytes for appAbi.
       */
      public ByteString
          getAppAbiBytes() {
        Object ref = appAbi_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          appAbi_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * App abi
       * </pre>
       *
       * string app_abi = 5;
       * @param value The appAbi to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setAppAbi(
          String value) {
        // Null is turned into "", never stored as null.
        appAbi_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * App abi
       * </pre>
       *
       * string app_abi = 5;
       * @return This builder for chaining.
       */
      public Builder clearAppAbi() {
        
        // Resets to the default instance's empty value and records the change.
        appAbi_ = getDefaultInstance().getAppAbi();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * App abi
       * </pre>
       *
       * string app_abi = 5;
       * @param value The bytes for appAbi to set.
       * @return This builder for chaining.
       */
      public Builder setAppAbiBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        appAbi_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for artifact_name.
       */
      private Object artifactName_ = "";
      /**
       * <pre>
       * artifact name
       * </pre>
       *
       * string artifact_name = 6;
       * @return The artifactName.
       */
      public String getArtifactName() {
        Object ref = artifactName_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          artifactName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * artifact name
       * </pre>
       *
       * string artifact_name = 6;
       * @return The bytes for artifactName.
       */
      public ByteString
          getArtifactNameBytes() {
        Object ref = artifactName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          artifactName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * artifact name
       * </pre>
       *
       * string artifact_name = 6;
       * @param value The artifactName to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setArtifactName(
          String value) {
        // An empty argument is stored as given and later treated as unset.
        artifactName_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * artifact name
       * </pre>
       *
       * string artifact_name = 6;
       * @return This builder for chaining.
       */
      public Builder clearArtifactName() {
        
        artifactName_ = getDefaultInstance().getArtifactName();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * artifact name
       * </pre>
       *
       * string artifact_name = 6;
       * @param value The bytes for artifactName to set.
       * @return This builder for chaining.
       */
      public Builder setArtifactNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same null and UTF-8 checks as every other bytes setter in this builder.
  checkByteStringIsUtf8(value);
        
        artifactName_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for artifact_version.
       */
      private Object artifactVersion_ = "";
      /**
       * <pre>
       * artifact version
       * </pre>
       *
       * string artifact_version = 7;
       * @return The artifactVersion.
       */
      public String getArtifactVersion() {
        Object ref = artifactVersion_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          artifactVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * artifact version
       * </pre>
       *
       * string artifact_version = 7;
       * @return The bytes for artifactVersion.
       */
      public ByteString
          getArtifactVersionBytes() {
        Object ref = artifactVersion_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          artifactVersion_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * artifact version
       * </pre>
       *
       * string artifact_version = 7;
       * @param value The artifactVersion to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setArtifactVersion(
          String value) {
        artifactVersion_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * artifact version
       * </pre>
       *
       * string artifact_version = 7;
       * @return This builder for chaining.
       */
      public Builder clearArtifactVersion() {
        
        // Same result as setArtifactVersion("").
        artifactVersion_ = getDefaultInstance().getArtifactVersion();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * artifact version
       * </pre>
       *
       * string artifact_version = 7;
       * @param value The bytes for artifactVersion to set.
       * @return This builder for chaining.
       */
      public Builder setArtifactVersionBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        artifactVersion_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for app_type.
       */
      private Object appType_ = "";
      /**
       * string app_type = 8;
       * @return The appType.
       */
      public String getAppType() {
        Object ref = appType_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          appType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * string app_type = 8;
       * @return The bytes for appType.
       */
      public ByteString
          getAppTypeBytes() {
        Object ref = appType_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          appType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * string app_type = 8;
       * @param value The appType to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setAppType(
          String value) {
        // Stored as given; conversion to bytes waits until a bytes getter or the built message's
        // writeTo asks for it.
        appType_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * string app_type = 8;
       * @return This builder for chaining.
       */
      public Builder clearAppType() {
        
        appType_ = getDefaultInstance().getAppType();
        onChanged();
        return this;
      }
      /**
       * string app_type = 8;
       * @param value The bytes for appType to set.
       * @return This builder for chaining.
       */
      public Builder setAppTypeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        appType_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for device_id.
       */
      private Object deviceId_ = "";
      /**
       * string device_id = 9;
       * @return The deviceId.
       */
      public String getDeviceId() {
        Object ref = deviceId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          deviceId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * string device_id = 9;
       * @return The bytes for deviceId.
       */
      public ByteString
          getDeviceIdBytes() {
        Object ref = deviceId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          deviceId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * string device_id = 9;
       * @param value The deviceId to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setDeviceId(
          String value) {
        // Null becomes the empty string, which the built message reads as unset.
        deviceId_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * string device_id = 9;
       * @return This builder for chaining.
       */
      public Builder clearDeviceId() {
        
        deviceId_ = getDefaultInstance().getDeviceId();
        onChanged();
        return this;
      }
      /**
       * string device_id = 9;
       * @param value The bytes for deviceId to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Throws for invalid UTF-8, keeping the getter's decode free of errors.
  checkByteStringIsUtf8(value);
        
        deviceId_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for platform.
       */
      private Object platform_ = "";
      /**
       * <pre>
       * Platform
       * </pre>
       *
       * string platform = 10;
       * @return The platform.
       */
      public String getPlatform() {
        Object ref = platform_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          platform_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * Platform
       * </pre>
       *
       * string platform = 10;
       * @return The bytes for platform.
       */
      public ByteString
          getPlatformBytes() {
        Object ref = platform_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          platform_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * Platform
       * </pre>
       *
       * string platform = 10;
       * @param value The platform to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setPlatform(
          String value) {
        platform_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Platform
       * </pre>
       *
       * string platform = 10;
       * @return This builder for chaining.
       */
      public Builder clearPlatform() {
        
        // Empty string from the default instance.
        platform_ = getDefaultInstance().getPlatform();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Platform
       * </pre>
       *
       * string platform = 10;
       * @param value The bytes for platform to set.
       * @return This builder for chaining.
       */
      public Builder setPlatformBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        platform_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for os_version.
       */
      private Object osVersion_ = "";
      /**
       * <pre>
       * 操作系统版本
       * </pre>
       *
       * string os_version = 11;
       * @return The osVersion.
       */
      public String getOsVersion() {
        Object ref = osVersion_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          osVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 操作系统版本
       * </pre>
       *
       * string os_version = 11;
       * @return The bytes for osVersion.
       */
      public ByteString
          getOsVersionBytes() {
        Object ref = osVersion_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          osVersion_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 操作系统版本
       * </pre>
       *
       * string os_version = 11;
       * @param value The osVersion to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setOsVersion(
          String value) {
        // Null is stored as the empty string rather than refused.
        osVersion_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 操作系统版本
       * </pre>
       *
       * string os_version = 11;
       * @return This builder for chaining.
       */
      public Builder clearOsVersion() {
        
        osVersion_ = getDefaultInstance().getOsVersion();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 操作系统版本
       * </pre>
       *
       * string os_version = 11;
       * @param value The bytes for osVersion to set.
       * @return This builder for chaining.
       */
      public Builder setOsVersionBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        osVersion_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for os_version_code, kept as a string field on the wire.
       */
      private Object osVersionCode_ = "";
      /**
       * <pre>
       * 操作系统版本 code
       * </pre>
       *
       * string os_version_code = 12;
       * @return The osVersionCode.
       */
      public String getOsVersionCode() {
        Object ref = osVersionCode_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          osVersionCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 操作系统版本 code
       * </pre>
       *
       * string os_version_code = 12;
       * @return The bytes for osVersionCode.
       */
      public ByteString
          getOsVersionCodeBytes() {
        Object ref = osVersionCode_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          osVersionCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 操作系统版本 code
       * </pre>
       *
       * string os_version_code = 12;
       * @param value The osVersionCode to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setOsVersionCode(
          String value) {
        osVersionCode_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 操作系统版本 code
       * </pre>
       *
       * string os_version_code = 12;
       * @return This builder for chaining.
       */
      public Builder clearOsVersionCode() {
        
        osVersionCode_ = getDefaultInstance().getOsVersionCode();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 操作系统版本 code
       * </pre>
       *
       * string os_version_code = 12;
       * @param value The bytes for osVersionCode to set.
       * @return This builder for chaining.
       */
      public Builder setOsVersionCodeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Invalid bytes are refused before assignment.
  checkByteStringIsUtf8(value);
        
        osVersionCode_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for device_abi.
       */
      private Object deviceAbi_ = "";
      /**
       * <pre>
       * 设备 abi
       * </pre>
       *
       * string device_abi = 13;
       * @return The deviceAbi.
       */
      public String getDeviceAbi() {
        Object ref = deviceAbi_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          deviceAbi_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 设备 abi
       * </pre>
       *
       * string device_abi = 13;
       * @return The bytes for deviceAbi.
       */
      public ByteString
          getDeviceAbiBytes() {
        Object ref = deviceAbi_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          deviceAbi_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 设备 abi
       * </pre>
       *
       * string device_abi = 13;
       * @param value The deviceAbi to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setDeviceAbi(
          String value) {
        deviceAbi_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 设备 abi
       * </pre>
       *
       * string device_abi = 13;
       * @return This builder for chaining.
       */
      public Builder clearDeviceAbi() {
        
        // Resets to "" via the default instance.
        deviceAbi_ = getDefaultInstance().getDeviceAbi();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 设备 abi
       * </pre>
       *
       * string device_abi = 13;
       * @param value The bytes for deviceAbi to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceAbiBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        deviceAbi_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of device_level with default 0.
       */
      private int deviceLevel_ ;
      /**
       * int32 device_level = 14;
       * @return The deviceLevel.
       */
      public int getDeviceLevel() {
        return deviceLevel_;
      }
      /**
       * int32 device_level = 14;
       * @param value The deviceLevel to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceLevel(int value) {
        
        // Negative values are accepted and cost ten varint bytes when written.
        deviceLevel_ = value;
        onChanged();
        return this;
      }
      /**
       * int32 device_level = 14;
       * @return This builder for chaining.
       */
      public Builder clearDeviceLevel() {
        
        // Same as setting 0, which the built message does not write.
        deviceLevel_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder holder for device_brand.
       */
      private Object deviceBrand_ = "";
      /**
       * <pre>
       * Device Brand
       * </pre>
       *
       * string device_brand = 15;
       * @return The deviceBrand.
       */
      public String getDeviceBrand() {
        Object ref = deviceBrand_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          deviceBrand_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * Device Brand
       * </pre>
       *
       * string device_brand = 15;
       * @return The bytes for deviceBrand.
       */
      public ByteString
          getDeviceBrandBytes() {
        Object ref = deviceBrand_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          deviceBrand_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * Device Brand
       * </pre>
       *
       * string device_brand = 15;
       * @param value The deviceBrand to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setDeviceBrand(
          String value) {
        // Null becomes "".
        deviceBrand_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Device Brand
       * </pre>
       *
       * string device_brand = 15;
       * @return This builder for chaining.
       */
      public Builder clearDeviceBrand() {
        
        deviceBrand_ = getDefaultInstance().getDeviceBrand();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Device Brand
       * </pre>
       *
       * string device_brand = 15;
       * @param value The bytes for deviceBrand to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceBrandBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        deviceBrand_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for device_model, field 16 with a two-byte tag.
       */
      private Object deviceModel_ = "";
      /**
       * <pre>
       * Device Model
       * </pre>
       *
       * string device_model = 16;
       * @return The deviceModel.
       */
      public String getDeviceModel() {
        Object ref = deviceModel_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          deviceModel_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * Device Model
       * </pre>
       *
       * string device_model = 16;
       * @return The bytes for deviceModel.
       */
      public ByteString
          getDeviceModelBytes() {
        Object ref = deviceModel_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          deviceModel_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * Device Model
       * </pre>
       *
       * string device_model = 16;
       * @param value The deviceModel to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setDeviceModel(
          String value) {
        // Overwrites the current value in whichever form it was held.
        deviceModel_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Device Model
       * </pre>
       *
       * string device_model = 16;
       * @return This builder for chaining.
       */
      public Builder clearDeviceModel() {
        
        deviceModel_ = getDefaultInstance().getDeviceModel();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Device Model
       * </pre>
       *
       * string device_model = 16;
       * @param value The bytes for deviceModel to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceModelBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        deviceModel_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for user_agent.
       */
      private Object userAgent_ = "";
      /**
       * <pre>
       * UA
       * </pre>
       *
       * string user_agent = 17;
       * @return The userAgent.
       */
      public String getUserAgent() {
        Object ref = userAgent_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          userAgent_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * UA
       * </pre>
       *
       * string user_agent = 17;
       * @return The bytes for userAgent.
       */
      public ByteString
          getUserAgentBytes() {
        Object ref = userAgent_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          userAgent_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * UA
       * </pre>
       *
       * string user_agent = 17;
       * @param value The userAgent to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setUserAgent(
          String value) {
        userAgent_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * UA
       * </pre>
       *
       * string user_agent = 17;
       * @return This builder for chaining.
       */
      public Builder clearUserAgent() {
        
        userAgent_ = getDefaultInstance().getUserAgent();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * UA
       * </pre>
       *
       * string user_agent = 17;
       * @param value The bytes for userAgent to set.
       * @return This builder for chaining.
       */
      public Builder setUserAgentBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // UTF-8 is checked before the value replaces the old one.
  checkByteStringIsUtf8(value);
        
        userAgent_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for user_id.
       */
      private Object userId_ = "";
      /**
       * <pre>
       * 用户 ID
       * </pre>
       *
       * string user_id = 18;
       * @return The userId.
       */
      public String getUserId() {
        Object ref = userId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          userId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 用户 ID
       * </pre>
       *
       * string user_id = 18;
       * @return The bytes for userId.
       */
      public ByteString
          getUserIdBytes() {
        Object ref = userId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          userId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 用户 ID
       * </pre>
       *
       * string user_id = 18;
       * @param value The userId to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setUserId(
          String value) {
        // Null is stored as the empty string, which writeTo and mergeFrom treat as unset.
        userId_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 用户 ID
       * </pre>
       *
       * string user_id = 18;
       * @return This builder for chaining.
       */
      public Builder clearUserId() {
        
        userId_ = getDefaultInstance().getUserId();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 用户 ID
       * </pre>
       *
       * string user_id = 18;
       * @param value The bytes for userId to set.
       * @return This builder for chaining.
       */
      public Builder setUserIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        userId_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for user_group_id.
       */
      private Object userGroupId_ = "";
      /**
       * <pre>
       * 用户组 ID
       * </pre>
       *
       * string user_group_id = 19;
       * @return The userGroupId.
       */
      public String getUserGroupId() {
        Object ref = userGroupId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          userGroupId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 用户组 ID
       * </pre>
       *
       * string user_group_id = 19;
       * @return The bytes for userGroupId.
       */
      public ByteString
          getUserGroupIdBytes() {
        Object ref = userGroupId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          userGroupId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 用户组 ID
       * </pre>
       *
       * string user_group_id = 19;
       * @param value The userGroupId to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setUserGroupId(
          String value) {
        userGroupId_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 用户组 ID
       * </pre>
       *
       * string user_group_id = 19;
       * @return This builder for chaining.
       */
      public Builder clearUserGroupId() {
        
        // Resets to the default instance's empty string.
        userGroupId_ = getDefaultInstance().getUserGroupId();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 用户组 ID
       * </pre>
       *
       * string user_group_id = 19;
       * @param value The bytes for userGroupId to set.
       * @return This builder for chaining.
       */
      public Builder setUserGroupIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        userGroupId_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for network_type.
       */
      private Object networkType_ = "";
      /**
       * <pre>
       * 网络类型
       * </pre>
       *
       * string network_type = 20;
       * @return The networkType.
       */
      public String getNetworkType() {
        Object ref = networkType_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          networkType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 网络类型
       * </pre>
       *
       * string network_type = 20;
       * @return The bytes for networkType.
       */
      public ByteString
          getNetworkTypeBytes() {
        Object ref = networkType_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          networkType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 网络类型
       * </pre>
       *
       * string network_type = 20;
       * @param value The networkType to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setNetworkType(
          String value) {
        // Null is turned into "".
        networkType_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 网络类型
       * </pre>
       *
       * string network_type = 20;
       * @return This builder for chaining.
       */
      public Builder clearNetworkType() {
        
        networkType_ = getDefaultInstance().getNetworkType();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 网络类型
       * </pre>
       *
       * string network_type = 20;
       * @param value The bytes for networkType to set.
       * @return This builder for chaining.
       */
      public Builder setNetworkTypeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        networkType_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for isp_name.
       */
      private Object ispName_ = "";
      /**
       * <pre>
       * 运营商名称
       * </pre>
       *
       * string isp_name = 21;
       * @return The ispName.
       */
      public String getIspName() {
        Object ref = ispName_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          ispName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 运营商名称
       * </pre>
       *
       * string isp_name = 21;
       * @return The bytes for ispName.
       */
      public ByteString
          getIspNameBytes() {
        Object ref = ispName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          ispName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 运营商名称
       * </pre>
       *
       * string isp_name = 21;
       * @param value The ispName to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setIspName(
          String value) {
        ispName_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 运营商名称
       * </pre>
       *
       * string isp_name = 21;
       * @return This builder for chaining.
       */
      public Builder clearIspName() {
        
        ispName_ = getDefaultInstance().getIspName();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 运营商名称
       * </pre>
       *
       * string isp_name = 21;
       * @param value The bytes for ispName to set.
       * @return This builder for chaining.
       */
      public Builder setIspNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Refuses null and invalid UTF-8 before storing.
  checkByteStringIsUtf8(value);
        
        ispName_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for start_id.
       */
      private Object startId_ = "";
      /**
       * string start_id = 22;
       * @return The startId.
       */
      public String getStartId() {
        Object ref = startId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          startId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * string start_id = 22;
       * @return The bytes for startId.
       */
      public ByteString
          getStartIdBytes() {
        Object ref = startId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          startId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * string start_id = 22;
       * @param value The startId to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setStartId(
          String value) {
        // Null is stored as the empty string.
        startId_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * string start_id = 22;
       * @return This builder for chaining.
       */
      public Builder clearStartId() {
        
        startId_ = getDefaultInstance().getStartId();
        onChanged();
        return this;
      }
      /**
       * string start_id = 22;
       * @param value The bytes for startId to set.
       * @return This builder for chaining.
       */
      public Builder setStartIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        startId_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for session_id.
       */
      private Object sessionId_ = "";
      /**
       * <pre>
       * 会话 ID
       * </pre>
       *
       * string session_id = 23;
       * @return The sessionId.
       */
      public String getSessionId() {
        Object ref = sessionId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          sessionId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 会话 ID
       * </pre>
       *
       * string session_id = 23;
       * @return The bytes for sessionId.
       */
      public ByteString
          getSessionIdBytes() {
        Object ref = sessionId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          sessionId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 会话 ID
       * </pre>
       *
       * string session_id = 23;
       * @param value The sessionId to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setSessionId(
          String value) {
        sessionId_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 会话 ID
       * </pre>
       *
       * string session_id = 23;
       * @return This builder for chaining.
       */
      public Builder clearSessionId() {
        
        // Resets to "" from the default instance.
        sessionId_ = getDefaultInstance().getSessionId();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 会话 ID
       * </pre>
       *
       * string session_id = 23;
       * @param value The bytes for sessionId to set.
       * @return This builder for chaining.
       */
      public Builder setSessionIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        sessionId_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for launch_id, field 24.
       */
      private Object launchId_ = "";
      /**
       * <pre>
       * 启动 ID
       * </pre>
       *
       * string launch_id = 24;
       * @return The launchId.
       */
      public String getLaunchId() {
        Object ref = launchId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          launchId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 启动 ID
       * </pre>
       *
       * string launch_id = 24;
       * @return The bytes for launchId.
       */
      public ByteString
          getLaunchIdBytes() {
        Object ref = launchId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          launchId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 启动 ID
       * </pre>
       *
       * string launch_id = 24;
       * @param value The launchId to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setLaunchId(
          String value) {
        // Null becomes "".
        launchId_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 启动 ID
       * </pre>
       *
       * string launch_id = 24;
       * @return This builder for chaining.
       */
      public Builder clearLaunchId() {
        
        launchId_ = getDefaultInstance().getLaunchId();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 启动 ID
       * </pre>
       *
       * string launch_id = 24;
       * @param value The bytes for launchId to set.
       * @return This builder for chaining.
       */
      public Builder setLaunchIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        launchId_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of app_mode with default 0.
       */
      private int appMode_ ;
      /**
       * int32 app_mode = 25;
       * @return The appMode.
       */
      public int getAppMode() {
        return appMode_;
      }
      /**
       * int32 app_mode = 25;
       * @param value The appMode to set.
       * @return This builder for chaining.
       */
      public Builder setAppMode(int value) {
        
        // Any int is kept; 0 is later left out of the output.
        appMode_ = value;
        onChanged();
        return this;
      }
      /**
       * int32 app_mode = 25;
       * @return This builder for chaining.
       */
      public Builder clearAppMode() {
        
        // Same as setAppMode(0).
        appMode_ = 0;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Narrows the return type; the superclass replaces the unknown-field set.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Adds to the existing unknown-field set rather than replacing it.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:red.data.platform.tracker_lite.Context)
    }

    // @@protoc_insertion_point(class_scope:red.data.platform.tracker_lite.Context)
    public static final Context DEFAULT_INSTANCE;
    static {
      // Created when Context is initialised; newBuilder, toBuilder and Builder.mergeFrom compare
      // against this object by identity.
      DEFAULT_INSTANCE = new Context();
    }

    public static Context getDefaultInstance() {
      // The shared empty Context that Event falls back to when its context field is unset.
      return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom runs the parsing constructor; the inherited parseFrom methods wrap it with
     * the initialization check.
     */
    public static final Parser<Context>
        PARSER = new AbstractParser<Context>() {
      @Override
      public Context parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Context(input, extensionRegistry);
      }
    };

    @Override
    public Parser<Context> getParserForType() {
      // Same parser the static parseFrom methods use.
      return PARSER;
    }

    @Override
    public Context getDefaultInstanceForType() {
      // Same object as getDefaultInstance, reached through an instance.
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view implemented by Context and its Builder; it declares nothing beyond
   * MessageOrBuilder.
   */
  public interface ContextOrBuilder extends
      // @@protoc_insertion_point(interface_extends:red.data.platform.tracker_lite.Context)
      MessageOrBuilder {
  }

  /**
   * Protobuf type {@code red.data.platform.tracker_lite.EventInfo}
   */
  public static final class EventInfo extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:red.data.platform.tracker_lite.EventInfo)
      EventInfoOrBuilder {
    // Use EventInfo.newBuilder() to construct.
    public EventInfo(GeneratedMessageV3.Builder<?> builder) {
      // Used by EventInfo.Builder.buildPartial, which then assigns every field, including the map,
      // on the result.
      super(builder);
    }
    /**
     * pointId_, eventSeq_ and eventTime_ keep Java's 0 defaults. attributes_ stays null until an
     * entry is parsed or a builder supplies a map, and internalGetAttributes treats null as empty.
     */
    public EventInfo() {
      eventKey_ = "";
      pageKey_ = "";
      moduleKey_ = "";
      action_ = 0;
      eventId_ = "";
      url_ = "";
      routeMatchedPath_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    public final Object newInstance(
        UnusedPrivateParameter unused) {
      // Lets the library create an empty EventInfo reflectively.
      return new EventInfo();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Holds fields with tags this class does not handle; writeTo emits them after the map.
      return this.unknownFields;
    }
    /**
     * Parsing constructor behind PARSER: reads tags until end of input or an end-group tag.
     * Scalars keep their last occurrence, and map entries accumulate into attributes_.
     */
    public EventInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0 records whether attributes_ has been allocated in this parse, so the map is created
      // once, at the first entry.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Each tag is field number * 8 + wire type; 0 means end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 with wire type 0, the varint point_id.
            case 8: {
              pointId_ = input.readInt32();
              break;
            }
            // Tag 18 is field 2 (2 * 8 + 2), event_key.
            case 18: {
              String s = input.readStringRequireUtf8();

              eventKey_ = s;
              break;
            }
            // Tag 26 is field 3 (3 * 8 + 2), page_key.
            case 26: {
              String s = input.readStringRequireUtf8();

              pageKey_ = s;
              break;
            }
            // Tag 34 is field 4 (4 * 8 + 2), module_key.
            case 34: {
              String s = input.readStringRequireUtf8();

              moduleKey_ = s;
              break;
            }
            // Tag 40 is field 5 with wire type 0 (5 * 8 + 0). The raw number is kept even when
            // Action has no constant for it, so unknown actions survive a round trip.
            case 40: {
              int rawValue = input.readEnum();

              action_ = rawValue;
              break;
            }
            // Tag 50 is field 6 (6 * 8 + 2), event_id.
            case 50: {
              String s = input.readStringRequireUtf8();

              eventId_ = s;
              break;
            }
            // Tag 56 is field 7 (7 * 8 + 0), the int32 event_seq.
            case 56: {
              eventSeq_ = input.readInt32();
              break;
            }
            // Tag 64 is field 8 (8 * 8 + 0), read as a 64-bit varint.
            case 64: {
              eventTime_ = input.readInt64();
              break;
            }
            // Tag 74 is field 9 (9 * 8 + 2), url.
            case 74: {
              String s = input.readStringRequireUtf8();

              url_ = s;
              break;
            }
            // Tag 82 is field 10 (10 * 8 + 2), route_matched_path.
            case 82: {
              String s = input.readStringRequireUtf8();

              routeMatchedPath_ = s;
              break;
            }
            // Tag 90 is field 11 (11 * 8 + 2): each map entry arrives as its own length-delimited
            // key and value record.
            case 90: {
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                attributes_ = MapField.newMapField(
                    AttributesDefaultEntryHolder.defaultEntry);
                mutable_bitField0_ |= 0x00000001;
              }
              // Entries are parsed with the default entry's parser, so a missing key or value
              // reads as "".
              MapEntry<String, String>
              attributes__ = input.readMessage(
                  AttributesDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
              // put means a key repeated on the wire keeps its last value.
              attributes_.getMutableMap().put(
                  attributes__.getKey(), attributes__.getValue());
              break;
            }
            default: {
              // Unhandled tags go to the unknown-field set; only an end-group tag stops the loop.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial EventInfo, including any map entries read so far, travels with the
        // exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        // Runs on failure too, so unknown fields read before the error are kept.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Descriptor for EventInfo, the third message type in the file descriptor.
      return TrackLite.eventInfoDescriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    public final MapField internalGetMapField(
        int number) {
      // Lets reflection reach the map by field number; 11 is the only map field, and any other
      // number throws.
      switch (number) {
        case 11:
          return internalGetAttributes();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    public final FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The names listed in TrackLite's static block, ending with Attributes, are bound to
      // accessors here and on Builder on first use.
      return TrackLite.eventInfoFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              EventInfo.class, Builder.class);
    }

    public static final int POINT_ID_FIELD_NUMBER = 1;
    /**
     * Zero means unset and is neither written nor merged.
     */
    public int pointId_;
    /**
     * <pre>
     * 点位 ID
     * </pre>
     *
     * int32 point_id = 1;
     * @return The pointId.
     */
    public int getPointId() {
      return pointId_;
    }

    public static final int EVENT_KEY_FIELD_NUMBER = 2;
    /**
     * String or ByteString holder with the same lazy conversion as Context's string fields;
     * written under tag 18 when non-empty.
     */
    public volatile Object eventKey_;
    /**
     * <pre>
     * 事件 Key
     * </pre>
     *
     * string event_key = 2;
     * @return The eventKey.
     */
    public String getEventKey() {
      // Parsed values are Strings already; a ByteString only appears after the bytes getter or
      // writeTo, or from the builder's bytes setter.
      Object ref = eventKey_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        eventKey_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 事件 Key
     * </pre>
     *
     * string event_key = 2;
     * @return The bytes for eventKey.
     */
    public ByteString
        getEventKeyBytes() {
      // Caches the encoded form for writeTo, which calls this before writing.
      Object ref = eventKey_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        eventKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PAGE_KEY_FIELD_NUMBER = 3;
    /**
     * Tag 26 on the wire; empty means unset.
     */
    public volatile Object pageKey_;
    /**
     * <pre>
     * 页面 Key
     * </pre>
     *
     * string page_key = 3;
     * @return The pageKey.
     */
    public String getPageKey() {
      Object ref = pageKey_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        pageKey_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 页面 Key
     * </pre>
     *
     * string page_key = 3;
     * @return The bytes for pageKey.
     */
    public ByteString
        getPageKeyBytes() {
      Object ref = pageKey_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        pageKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MODULE_KEY_FIELD_NUMBER = 4;
    /**
     * Tag 34 on the wire; empty means unset.
     */
    public volatile Object moduleKey_;
    /**
     * <pre>
     * 模块 Key
     * </pre>
     *
     * string module_key = 4;
     * @return The moduleKey.
     */
    public String getModuleKey() {
      Object ref = moduleKey_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        moduleKey_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 模块 Key
     * </pre>
     *
     * string module_key = 4;
     * @return The bytes for moduleKey.
     */
    public ByteString
        getModuleKeyBytes() {
      Object ref = moduleKey_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        moduleKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ACTION_FIELD_NUMBER = 5;
    /**
     * Stored as the raw wire number rather than the enum, so numbers with no Action constant are
     * preserved.
     */
    public int action_;
    /**
     * <pre>
     * 事件行为
     * </pre>
     *
     * .red.data.platform.tracker_lite.Action action = 5;
     * @return The enum numeric value on the wire for action.
     */
    public int getActionValue() {
      // Returns the stored number unchanged, including numbers with no Action constant.
      return action_;
    }
    /**
     * <pre>
     * 事件行为
     * </pre>
     *
     * .red.data.platform.tracker_lite.Action action = 5;
     * @return The action.
     */
    public Action getAction() {
      // Maps the number through Action.valueOf. Example: wire value 9 yields UNRECOGNIZED, while
      // getActionValue still returns 9.
      @SuppressWarnings("deprecation")
      Action result = Action.valueOf(action_);
      return result == null ? Action.UNRECOGNIZED : result;
    }

    public static final int EVENT_ID_FIELD_NUMBER = 6;
    /**
     * Tag 50 on the wire; empty means unset.
     */
    public volatile Object eventId_;
    /**
     * <pre>
     * 事件 ID
     * </pre>
     *
     * string event_id = 6;
     * @return The eventId.
     */
    public String getEventId() {
      Object ref = eventId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        eventId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 事件 ID
     * </pre>
     *
     * string event_id = 6;
     * @return The bytes for eventId.
     */
    public ByteString
        getEventIdBytes() {
      Object ref = eventId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        eventId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int EVENT_SEQ_FIELD_NUMBER = 7;
    /**
     * int32 with default 0, written under tag 56 when nonzero.
     */
    public int eventSeq_;
    /**
     * <pre>
     * 事件 序列
     * </pre>
     *
     * int32 event_seq = 7;
     * @return The eventSeq.
     */
    public int getEventSeq() {
      return eventSeq_;
    }

    public static final int EVENT_TIME_FIELD_NUMBER = 8;
    /**
     * int64 with 0 meaning unset; hashCode folds it to an int with Internal.hashLong.
     */
    public long eventTime_;
    /**
     * int64 event_time = 8;
     * @return The eventTime.
     */
    public long getEventTime() {
      return eventTime_;
    }

    public static final int URL_FIELD_NUMBER = 9;
    /**
     * Tag 74 on the wire; the value is any UTF-8 text, with no format check in this class.
     */
    public volatile Object url_;
    /**
     * string url = 9;
     * @return The url.
     */
    public String getUrl() {
      Object ref = url_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        url_ = s;
        return s;
      }
    }
    /**
     * string url = 9;
     * @return The bytes for url.
     */
    public ByteString
        getUrlBytes() {
      Object ref = url_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        url_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ROUTE_MATCHED_PATH_FIELD_NUMBER = 10;
    /**
     * Tag 82 on the wire; empty means unset.
     */
    public volatile Object routeMatchedPath_;
    /**
     * string route_matched_path = 10;
     * @return The routeMatchedPath.
     */
    public String getRouteMatchedPath() {
      Object ref = routeMatchedPath_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        routeMatchedPath_ = s;
        return s;
      }
    }
    /**
     * string route_matched_path = 10;
     * @return The bytes for routeMatchedPath.
     */
    public ByteString
        getRouteMatchedPathBytes() {
      Object ref = routeMatchedPath_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        routeMatchedPath_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ATTRIBUTES_FIELD_NUMBER = 11;
    /**
     * Holds the template entry for the attributes map: string key and string value, both
     * defaulting to "", bound to attributesDescriptor. Parsing, sizing and writing all build
     * entries from it.
     */
    public static final class AttributesDefaultEntryHolder {
      public static final MapEntry<
          String, String> defaultEntry =
              MapEntry
              .<String, String>newDefaultInstance(
                  TrackLite.attributesDescriptor, 
                  WireFormat.FieldType.STRING,
                  "",
                  WireFormat.FieldType.STRING,
                  "");
    }
    /**
     * Null until entries exist; internalGetAttributes substitutes an empty map field so callers
     * never see null.
     */
    public MapField<
        String, String> attributes_;
    public final MapField<String, String>
    internalGetAttributes() {
      // A fresh empty map field stands in for null, so reads work on messages that never received
      // entries.
      if (attributes_ == null) {
        return MapField.emptyMapField(
            AttributesDefaultEntryHolder.defaultEntry);
      }
      return attributes_;
    }

    public int getAttributesCount() {
      // Counts entries through the same null-safe accessor.
      return internalGetAttributes().getMap().size();
    }
    /**
     * Use {@link #getAttributesMap()} instead.
     */
    @Deprecated
    public Map<String, String> getAttributes() {
      // Kept alongside getAttributesMap and returns the same map view.
      return getAttributesMap();
    }
    /**
     * <pre>
     * 其他参数
     * </pre>
     *
     * map&lt;string, string&gt; attributes = 11;
     */
    public Map<String, String> getAttributesMap() {
      // Reads through internalGetAttributes, so an EventInfo without entries yields an empty map
      // rather than null.
      return internalGetAttributes().getMap();
    }

    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // EventInfo has no required fields, so the first call stores 1 and returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Writes known fields in number order, skipping defaults, then the map entries, then unknown
      // fields.
      if (pointId_ != 0) {
        output.writeInt32(1, pointId_);
      }
      if (!getEventKeyBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, eventKey_);
      }
      if (!getPageKeyBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, pageKey_);
      }
      if (!getModuleKeyBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, moduleKey_);
      }
      // Action 0 is the default and is skipped, so DEFAULT_ACTION and an unset action read back
      // the same.
      if (action_ != Action.DEFAULT_ACTION.getNumber()) {
        output.writeEnum(5, action_);
      }
      if (!getEventIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, eventId_);
      }
      if (eventSeq_ != 0) {
        output.writeInt32(7, eventSeq_);
      }
      // Compared against 0L; any nonzero time, negative included, is written as a varint.
      if (eventTime_ != 0L) {
        output.writeInt64(8, eventTime_);
      }
      if (!getUrlBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 9, url_);
      }
      if (!getRouteMatchedPathBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 10, routeMatchedPath_);
      }
      // Writes each map entry as its own field 11 record holding a key and a value.
      GeneratedMessageV3
        .serializeStringMapTo(
          output,
          internalGetAttributes(),
          AttributesDefaultEntryHolder.defaultEntry,
          11);
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      // Uses the inherited memoizedSize, where -1 means not computed yet.
      if (size != -1) return size;

      size = 0;
      if (pointId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(1, pointId_);
      }
      if (!getEventKeyBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, eventKey_);
      }
      if (!getPageKeyBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, pageKey_);
      }
      if (!getModuleKeyBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, moduleKey_);
      }
      // computeEnumSize sizes the raw number, so an unknown action is counted as well.
      if (action_ != Action.DEFAULT_ACTION.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(5, action_);
      }
      if (!getEventIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, eventId_);
      }
      if (eventSeq_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(7, eventSeq_);
      }
      if (eventTime_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(8, eventTime_);
      }
      if (!getUrlBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(9, url_);
      }
      if (!getRouteMatchedPathBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(10, routeMatchedPath_);
      }
      // Builds a throwaway entry for each pair just to size it. Example: key "a" and value "b"
      // make a 6-byte entry (two 3-byte string fields), costing 1 tag + 1 length + 6 = 8 bytes.
      for (Map.Entry<String, String> entry
           : internalGetAttributes().getMap().entrySet()) {
        MapEntry<String, String>
        attributes__ = AttributesDefaultEntryHolder.defaultEntry.newBuilderForType()
            .setKey(entry.getKey())
            .setValue(entry.getValue())
            .build();
        size += CodedOutputStream.computeMessageSize(11, attributes__);
      }
      // Unknown fields are counted last, as writeTo emits them last.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Non-EventInfo arguments go to the superclass comparison.
      if (!(obj instanceof EventInfo)) {
        return super.equals(obj);
      }
      EventInfo other = (EventInfo) obj;

      if (getPointId()
          != other.getPointId()) return false;
      if (!getEventKey()
          .equals(other.getEventKey())) return false;
      if (!getPageKey()
          .equals(other.getPageKey())) return false;
      if (!getModuleKey()
          .equals(other.getModuleKey())) return false;
      // Compares raw numbers, so two different unknown actions are unequal even though both read
      // as UNRECOGNIZED.
      if (action_ != other.action_) return false;
      if (!getEventId()
          .equals(other.getEventId())) return false;
      if (getEventSeq()
          != other.getEventSeq()) return false;
      // Scalars are compared by value with no presence, so unset equals explicit 0.
      if (getEventTime()
          != other.getEventTime()) return false;
      if (!getUrl()
          .equals(other.getUrl())) return false;
      if (!getRouteMatchedPath()
          .equals(other.getRouteMatchedPath())) return false;
      // Compares the map contents, so entry order does not matter and a null map field equals an
      // empty one.
      if (!internalGetAttributes().equals(
          other.internalGetAttributes())) return false;
      // Unknown fields must match as well.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 in memoizedHashCode means not computed.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + POINT_ID_FIELD_NUMBER;
      hash = (53 * hash) + getPointId();
      hash = (37 * hash) + EVENT_KEY_FIELD_NUMBER;
      hash = (53 * hash) + getEventKey().hashCode();
      hash = (37 * hash) + PAGE_KEY_FIELD_NUMBER;
      hash = (53 * hash) + getPageKey().hashCode();
      hash = (37 * hash) + MODULE_KEY_FIELD_NUMBER;
      hash = (53 * hash) + getModuleKey().hashCode();
      hash = (37 * hash) + ACTION_FIELD_NUMBER;
      // The raw action number is hashed, matching the raw comparison in equals.
      hash = (53 * hash) + action_;
      hash = (37 * hash) + EVENT_ID_FIELD_NUMBER;
      hash = (53 * hash) + getEventId().hashCode();
      hash = (37 * hash) + EVENT_SEQ_FIELD_NUMBER;
      hash = (53 * hash) + getEventSeq();
      hash = (37 * hash) + EVENT_TIME_FIELD_NUMBER;
      // hashLong folds the 64-bit time into an int.
      hash = (53 * hash) + Internal.hashLong(
          getEventTime());
      hash = (37 * hash) + URL_FIELD_NUMBER;
      hash = (53 * hash) + getUrl().hashCode();
      hash = (37 * hash) + ROUTE_MATCHED_PATH_FIELD_NUMBER;
      hash = (53 * hash) + getRouteMatchedPath().hashCode();
      // The map only enters the hash when non-empty, so a null attributes_ and an empty map hash
      // the same, just as equals treats them alike.
      if (!internalGetAttributes().getMap().isEmpty()) {
        hash = (37 * hash) + ATTRIBUTES_FIELD_NUMBER;
        hash = (53 * hash) + internalGetAttributes().hashCode();
      }
      // Unknown fields close the hash with the 29 multiplier.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static EventInfo parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Byte-based overloads go through PARSER and report malformed data as
      // InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static EventInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EventInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EventInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EventInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EventInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EventInfo parseFrom(InputStream input)
        throws IOException {
      // Stream overloads read the stream to its end as one EventInfo and let read failures out as
      // IOException.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static EventInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static EventInfo parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static EventInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public final Message.Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance yields an empty builder without a merge.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(EventInfo prototype) {
      // Starts empty and merges the prototype, map entries included.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public final Builder toBuilder() {
      // Any non-default instance is copied through mergeFrom, which also copies its map entries.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public final Message.Builder newBuilderForType(
        BuilderParent parent) {
      // The parent builder is marked dirty through onChanged when this builder changes.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code red.data.platform.tracker_lite.EventInfo}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:red.data.platform.tracker_lite.EventInfo)
        EventInfoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor as EventInfo.getDescriptor.
        return TrackLite.eventInfoDescriptor;
      }

      @SuppressWarnings({"rawtypes"})
      @Override
      public MapField internalGetMapField(
          int number) {
        // Read access to the map for reflection; any number other than 11 throws.
        switch (number) {
          case 11:
            return internalGetAttributes();
          default:
            throw new RuntimeException(
                "Invalid map field number: " + number);
        }
      }
      @SuppressWarnings({"rawtypes"})
      @Override
      public MapField internalGetMutableMapField(
          int number) {
        // Write access for reflection, going through the copy-on-write accessor.
        switch (number) {
          case 11:
            return internalGetMutableAttributes();
          default:
            throw new RuntimeException(
                "Invalid map field number: " + number);
        }
      }
      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Binds the same names as the message class, here to the builder's setters as well.
        return TrackLite.eventInfoFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                EventInfo.class, Builder.class);
      }

      // Construct using red.data.platform.tracker_lite.TrackLite.EventInfo.newBuilder()
      private Builder() {
        // Reached only through newBuilder, toBuilder and newBuilderForType.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // Keeps the parent for change notification.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        // Resets every scalar to its default and the unknown fields through super.clear().
        pointId_ = 0;

        eventKey_ = "";

        pageKey_ = "";

        moduleKey_ = "";

        action_ = 0;

        eventId_ = "";

        eventSeq_ = 0;

        eventTime_ = 0L;

        url_ = "";

        routeMatchedPath_ = "";

        // Goes through internalGetMutableAttributes, so a map shared with an earlier built message
        // is copied before being cleared and that message keeps its entries.
        internalGetMutableAttributes().clear();
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return TrackLite.eventInfoDescriptor;
      }

      @Override
      public EventInfo getDefaultInstanceForType() {
        return EventInfo.getDefaultInstance();
      }

      @Override
      public EventInfo build() {
        // No required fields, so this check never throws.
        EventInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public EventInfo buildPartial() {
        // Copies each scalar and string holder into a new EventInfo.
        EventInfo result = new EventInfo(this);
        result.pointId_ = pointId_;
        result.eventKey_ = eventKey_;
        result.pageKey_ = pageKey_;
        result.moduleKey_ = moduleKey_;
        result.action_ = action_;
        result.eventId_ = eventId_;
        result.eventSeq_ = eventSeq_;
        result.eventTime_ = eventTime_;
        result.url_ = url_;
        result.routeMatchedPath_ = routeMatchedPath_;
        // The built message shares the builder's map field, which is frozen here; the next change
        // through the builder copies it first, so the built message is unaffected.
        result.attributes_ = internalGetAttributes();
        result.attributes_.makeImmutable();
        // Marks the builder clean so its next change notifies a parent again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // Reflective setters here only narrow the return type.
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // Typed path for EventInfo; any other message uses the reflective superclass merge.
        if (other instanceof EventInfo) {
          return mergeFrom((EventInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(EventInfo other) {
        // Returns early for the default instance, which has nothing to merge.
        if (other == EventInfo.getDefaultInstance()) return this;
        // Only non-default scalars and non-empty strings overwrite values here, so merging never
        // resets a field.
        if (other.getPointId() != 0) {
          setPointId(other.getPointId());
        }
        if (!other.getEventKey().isEmpty()) {
          eventKey_ = other.eventKey_;
          onChanged();
        }
        if (!other.getPageKey().isEmpty()) {
          pageKey_ = other.pageKey_;
          onChanged();
        }
        if (!other.getModuleKey().isEmpty()) {
          moduleKey_ = other.moduleKey_;
          onChanged();
        }
        // Reads the raw field, so an unknown action number still transfers; 0 is skipped like
        // other defaults.
        if (other.action_ != 0) {
          setActionValue(other.getActionValue());
        }
        if (!other.getEventId().isEmpty()) {
          eventId_ = other.eventId_;
          onChanged();
        }
        if (other.getEventSeq() != 0) {
          setEventSeq(other.getEventSeq());
        }
        // Example: other eventTime 0 leaves this builder's time alone, while any nonzero value
        // replaces it.
        if (other.getEventTime() != 0L) {
          setEventTime(other.getEventTime());
        }
        if (!other.getUrl().isEmpty()) {
          url_ = other.url_;
          onChanged();
        }
        if (!other.getRouteMatchedPath().isEmpty()) {
          routeMatchedPath_ = other.routeMatchedPath_;
          onChanged();
        }
        // Entries from other are added, replacing equal keys; entries only in this builder stay.
        internalGetMutableAttributes().mergeFrom(
            other.internalGetAttributes());
        this.mergeUnknownFields(other.unknownFields);
        // Reports a change whenever other is not the default instance, even if nothing differed.
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No required fields, so the builder is always ready.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        EventInfo parsedMessage = null;
        try {
          // Parses a whole EventInfo and merges it; on failure the partial result, including map
          // entries read so far, is merged before the error is rethrown.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (EventInfo) e.getUnfinishedMessage();
          // Returns the stream's IOException itself when reading failed, rather than the parse
          // wrapper.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      /**
       * Builder copy of point_id with default 0.
       */
      private int pointId_ ;
      /**
       * <pre>
       * 点位 ID
       * </pre>
       *
       * int32 point_id = 1;
       * @return The pointId.
       */
      public int getPointId() {
        return pointId_;
      }
      /**
       * <pre>
       * 点位 ID
       * </pre>
       *
       * int32 point_id = 1;
       * @param value The pointId to set.
       * @return This builder for chaining.
       */
      public Builder setPointId(int value) {
        
        // Any int is kept; 0 will not be written.
        pointId_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 点位 ID
       * </pre>
       *
       * int32 point_id = 1;
       * @return This builder for chaining.
       */
      public Builder clearPointId() {
        
        // Same as setPointId(0).
        pointId_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder holder for event_key, "" until set.
       */
      private Object eventKey_ = "";
      /**
       * <pre>
       * 事件 Key
       * </pre>
       *
       * string event_key = 2;
       * @return The eventKey.
       */
      public String getEventKey() {
        Object ref = eventKey_;
        // Decodes a ByteString holder once and keeps the String.
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          eventKey_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 事件 Key
       * </pre>
       *
       * string event_key = 2;
       * @return The bytes for eventKey.
       */
      public ByteString
          getEventKeyBytes() {
        Object ref = eventKey_;
        // Caches the encoded form, which buildPartial then hands to the message.
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          eventKey_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 事件 Key
       * </pre>
       *
       * string event_key = 2;
       * @param value The eventKey to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setEventKey(
          String value) {
        // Passing null therefore acts like clearEventKey.
        eventKey_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 事件 Key
       * </pre>
       *
       * string event_key = 2;
       * @return This builder for chaining.
       */
      public Builder clearEventKey() {
        
        // Resets to the default instance's empty string.
        eventKey_ = getDefaultInstance().getEventKey();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 事件 Key
       * </pre>
       *
       * string event_key = 2;
       * @param value The bytes for eventKey to set.
       * @return This builder for chaining.
       */
      public Builder setEventKeyBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Refuses invalid UTF-8, so the String getter never fails to decode.
  checkByteStringIsUtf8(value);
        
        eventKey_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for page_key.
       */
      private Object pageKey_ = "";
      /**
       * <pre>
       * 页面 Key
       * </pre>
       *
       * string page_key = 3;
       * @return The pageKey.
       */
      public String getPageKey() {
        Object ref = pageKey_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          pageKey_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 页面 Key
       * </pre>
       *
       * string page_key = 3;
       * @return The bytes for pageKey.
       */
      public ByteString
          getPageKeyBytes() {
        Object ref = pageKey_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          pageKey_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 页面 Key
       * </pre>
       *
       * string page_key = 3;
       * @param value The pageKey to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setPageKey(
          String value) {
        // Null becomes "", which the built message treats as unset.
        pageKey_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 页面 Key
       * </pre>
       *
       * string page_key = 3;
       * @return This builder for chaining.
       */
      public Builder clearPageKey() {
        
        pageKey_ = getDefaultInstance().getPageKey();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 页面 Key
       * </pre>
       *
       * string page_key = 3;
       * @param value The bytes for pageKey to set.
       * @return This builder for chaining.
       */
      public Builder setPageKeyBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        pageKey_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for module_key.
       */
      private Object moduleKey_ = "";
      /**
       * <pre>
       * 模块 Key
       * </pre>
       *
       * string module_key = 4;
       * @return The moduleKey.
       */
      public String getModuleKey() {
        Object ref = moduleKey_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          moduleKey_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 模块 Key
       * </pre>
       *
       * string module_key = 4;
       * @return The bytes for moduleKey.
       */
      public ByteString
          getModuleKeyBytes() {
        Object ref = moduleKey_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          moduleKey_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 模块 Key
       * </pre>
       *
       * string module_key = 4;
       * @param value The moduleKey to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setModuleKey(
          String value) {
        // Overwrites any earlier String or ByteString form.
        moduleKey_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 模块 Key
       * </pre>
       *
       * string module_key = 4;
       * @return This builder for chaining.
       */
      public Builder clearModuleKey() {
        
        moduleKey_ = getDefaultInstance().getModuleKey();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 模块 Key
       * </pre>
       *
       * string module_key = 4;
       * @param value The bytes for moduleKey to set.
       * @return This builder for chaining.
       */
      public Builder setModuleKeyBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Null and invalid UTF-8 are rejected before the value is stored.
  checkByteStringIsUtf8(value);
        
        moduleKey_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of the raw action number, starting at 0.
       */
      private int action_ = 0;
      /**
       * <pre>
       * 事件行为
       * </pre>
       *
       * .red.data.platform.tracker_lite.Action action = 5;
       * @return The enum numeric value on the wire for action.
       */
      public int getActionValue() {
        return action_;
      }
      /**
       * <pre>
       * 事件行为
       * </pre>
       *
       * .red.data.platform.tracker_lite.Action action = 5;
       * @param value The enum numeric value on the wire for action to set.
       * @return This builder for chaining.
       */
      public Builder setActionValue(int value) {
        // Accepts any number without checking it against Action, which is how unknown actions are
        // kept.
        action_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 事件行为
       * </pre>
       *
       * .red.data.platform.tracker_lite.Action action = 5;
       * @return The action.
       */
      public Action getAction() {
        // Numbers with no constant come back as UNRECOGNIZED.
        @SuppressWarnings("deprecation")
        Action result = Action.valueOf(action_);
        return result == null ? Action.UNRECOGNIZED : result;
      }
      /**
       * <pre>
       * 事件行为
       * </pre>
       *
       * .red.data.platform.tracker_lite.Action action = 5;
       * @param value The action to set.
       * @return This builder for chaining.
       */
      public Builder setAction(Action value) {
        // Stores value.getNumber(); passing UNRECOGNIZED throws IllegalArgumentException from
        // getNumber, since that constant has no number.
        if (value == null) {
          throw new NullPointerException();
        }
        
        action_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 事件行为
       * </pre>
       *
       * .red.data.platform.tracker_lite.Action action = 5;
       * @return This builder for chaining.
       */
      public Builder clearAction() {
        
        // Returns to 0, the DEFAULT_ACTION number that writeTo skips.
        action_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder holder for event_id.
       */
      private Object eventId_ = "";
      /**
       * <pre>
       * 事件 ID
       * </pre>
       *
       * string event_id = 6;
       * @return The eventId.
       */
      public String getEventId() {
        Object ref = eventId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          eventId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 事件 ID
       * </pre>
       *
       * string event_id = 6;
       * @return The bytes for eventId.
       */
      public ByteString
          getEventIdBytes() {
        Object ref = eventId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          eventId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 事件 ID
       * </pre>
       *
       * string event_id = 6;
       * @param value The eventId to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setEventId(
          String value) {
        // Null is stored as the empty string.
        eventId_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 事件 ID
       * </pre>
       *
       * string event_id = 6;
       * @return This builder for chaining.
       */
      public Builder clearEventId() {
        
        eventId_ = getDefaultInstance().getEventId();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 事件 ID
       * </pre>
       *
       * string event_id = 6;
       * @param value The bytes for eventId to set.
       * @return This builder for chaining.
       */
      public Builder setEventIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        eventId_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of event_seq with default 0.
       */
      private int eventSeq_ ;
      /**
       * <pre>
       * 事件 序列
       * </pre>
       *
       * int32 event_seq = 7;
       * @return The eventSeq.
       */
      public int getEventSeq() {
        return eventSeq_;
      }
      /**
       * <pre>
       * 事件 序列
       * </pre>
       *
       * int32 event_seq = 7;
       * @param value The eventSeq to set.
       * @return This builder for chaining.
       */
      public Builder setEventSeq(int value) {
        
        // Stored as given; no ordering or range is enforced here.
        eventSeq_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 事件 序列
       * </pre>
       *
       * int32 event_seq = 7;
       * @return This builder for chaining.
       */
      public Builder clearEventSeq() {
        
        eventSeq_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder copy of event_time with default 0L.
       */
      private long eventTime_ ;
      /**
       * int64 event_time = 8;
       * @return The eventTime.
       */
      public long getEventTime() {
        return eventTime_;
      }
      /**
       * int64 event_time = 8;
       * @param value The eventTime to set.
       * @return This builder for chaining.
       */
      public Builder setEventTime(long value) {
        
        // Any long is kept; only 0 is left out of the output.
        eventTime_ = value;
        onChanged();
        return this;
      }
      /**
       * int64 event_time = 8;
       * @return This builder for chaining.
       */
      public Builder clearEventTime() {
        
        eventTime_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Builder holder for url, "" until set.
       */
      private Object url_ = "";
      /**
       * string url = 9;
       * @return The url.
       */
      public String getUrl() {
        Object ref = url_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          url_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * string url = 9;
       * @return The bytes for url.
       */
      public ByteString
          getUrlBytes() {
        Object ref = url_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          url_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * string url = 9;
       * @param value The url to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setUrl(
          String value) {
        // Null becomes "".
        url_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * string url = 9;
       * @return This builder for chaining.
       */
      public Builder clearUrl() {
        
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }
      /**
       * string url = 9;
       * @param value The bytes for url to set.
       * @return This builder for chaining.
       */
      public Builder setUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        url_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder holder for route_matched_path.
       */
      private Object routeMatchedPath_ = "";
      /**
       * string route_matched_path = 10;
       * @return The routeMatchedPath.
       */
      public String getRouteMatchedPath() {
        Object ref = routeMatchedPath_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          routeMatchedPath_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * string route_matched_path = 10;
       * @return The bytes for routeMatchedPath.
       */
      public ByteString
          getRouteMatchedPathBytes() {
        Object ref = routeMatchedPath_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          routeMatchedPath_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * string route_matched_path = 10;
       * @param value The routeMatchedPath to set; null is stored as "".
       * @return This builder for chaining.
       */
      public Builder setRouteMatchedPath(
          String value) {
        // Null is stored as the empty string.
        routeMatchedPath_ = value == null ? "" : value;
        onChanged();
        return this;
      }
      /**
       * string route_matched_path = 10;
       * @return This builder for chaining.
       */
      public Builder clearRouteMatchedPath() {
        
        routeMatchedPath_ = getDefaultInstance().getRouteMatchedPath();
        onChanged();
        return this;
      }
      /**
       * string route_matched_path = 10;
       * @param value The bytes for routeMatchedPath to set.
       * @return This builder for chaining.
       */
      public Builder setRouteMatchedPathBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is refused before assignment.
  checkByteStringIsUtf8(value);
        
        routeMatchedPath_ = value;
        onChanged();
        return this;
      }

      /**
       * Null until first mutated; the accessors below create it on demand.
       */
      private MapField<
          String, String> attributes_;
      private MapField<String, String>
      internalGetAttributes() {
        // Read accessors use a fresh empty map field in place of null, so reading never allocates
        // builder state.
        if (attributes_ == null) {
          return MapField.emptyMapField(
              AttributesDefaultEntryHolder.defaultEntry);
        }
        return attributes_;
      }
      private MapField<String, String>
      internalGetMutableAttributes() {
        // Every mutator goes through here: it reports the change first, creates the map field on
        // first use, and copies it if buildPartial froze it, giving copy-on-write between builder
        // and built messages.
        onChanged();
        if (attributes_ == null) {
          attributes_ = MapField.newMapField(
              AttributesDefaultEntryHolder.defaultEntry);
        }
        if (!attributes_.isMutable()) {
          // The copy leaves the earlier built message holding the frozen original.
          attributes_ = attributes_.copy();
        }
        return attributes_;
      }

      public int getAttributesCount() {
        // Counts entries without creating the map field.
        return internalGetAttributes().getMap().size();
      }
      /**
       * <pre>
       * 其他参数
       * </pre>
       *
       * map&lt;string, string&gt; attributes = 11;
       */
      public boolean containsAttributes(
          String key) {
        // Null keys are rejected, since keys in this map are never null.
        if (key == null) { throw new NullPointerException(); }
        return internalGetAttributes().getMap().containsKey(key);
      }
      /**
       * Use {@link #getAttributesMap()} instead.
       */
      @Deprecated
      public Map<String, String> getAttributes() {
        // Returns the same view as getAttributesMap.
        return getAttributesMap();
      }
      /**
       * <pre>
       * 其他参数
       * </pre>
       *
       * map&lt;string, string&gt; attributes = 11;
       */
      public Map<String, String> getAttributesMap() {
        // Reads through the null-safe accessor, so a builder with no entries gives an empty map.
        return internalGetAttributes().getMap();
      }
      /**
       * <pre>
       * 其他参数
       * </pre>
       *
       * map&lt;string, string&gt; attributes = 11;
       */
      public String getAttributesOrDefault(
          String key,
          String defaultValue) {
        // Example: with {"a": "1"}, key "a" returns "1" and key "b" returns defaultValue.
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            internalGetAttributes().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      /**
       * <pre>
       * 其他参数
       * </pre>
       *
       * map&lt;string, string&gt; attributes = 11;
       */
      public String getAttributesOrThrow(
          String key) {
        // Throws IllegalArgumentException when the key is absent, instead of returning null.
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            internalGetAttributes().getMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      public Builder clearAttributes() {
        // Clears through the copy-on-write accessor, so earlier built messages keep their entries.
        internalGetMutableAttributes().getMutableMap()
            .clear();
        return this;
      }
      /**
       * <pre>
       * 其他参数
       * </pre>
       *
       * map&lt;string, string&gt; attributes = 11;
       */
      public Builder removeAttributes(
          String key) {
        // Removing an absent key changes nothing in the map but still marks the builder changed.
        if (key == null) { throw new NullPointerException(); }
        internalGetMutableAttributes().getMutableMap()
            .remove(key);
        return this;
      }
      /**
       * Use alternate mutation accessors instead.
       */
      @Deprecated
      public Map<String, String>
      getMutableAttributes() {
        // Hands out the live map of the builder; edits through it go straight into the next build.
        return internalGetMutableAttributes().getMutableMap();
      }
      /**
       * <pre>
       * 其他参数
       * </pre>
       *
       * map&lt;string, string&gt; attributes = 11;
       */
      public Builder putAttributes(
          String key,
          String value) {
        // Key and value must both be non-null; an existing key is overwritten.
        if (key == null) { throw new NullPointerException(); }
        if (value == null) { throw new NullPointerException(); }
        internalGetMutableAttributes().getMutableMap()
            .put(key, value);
        return this;
      }
      /**
       * <pre>
       * 其他参数
       * </pre>
       *
       * map&lt;string, string&gt; attributes = 11;
       */
      public Builder putAllAttributes(
          Map<String, String> values) {
        // Copies every entry from values, replacing equal keys.
        internalGetMutableAttributes().getMutableMap()
            .putAll(values);
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Narrows the return type; the superclass replaces the unknown-field set.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Adds to the existing unknown-field set.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:red.data.platform.tracker_lite.EventInfo)
    }

    // @@protoc_insertion_point(class_scope:red.data.platform.tracker_lite.EventInfo)
    public static final EventInfo DEFAULT_INSTANCE;
    static {
      // Created when EventInfo is initialised; compared by identity in newBuilder, toBuilder and
      // Builder.mergeFrom.
      DEFAULT_INSTANCE = new EventInfo();
    }

    public static EventInfo getDefaultInstance() {
      // The shared empty EventInfo that Event falls back to when event_info is unset.
      return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom runs the parsing constructor; the inherited parseFrom methods add the
     * initialization check.
     */
    public static final Parser<EventInfo>
        PARSER = new AbstractParser<EventInfo>() {
      @Override
      public EventInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new EventInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<EventInfo> getParserForType() {
      // Same parser the static parseFrom methods use.
      return PARSER;
    }

    @Override
    public EventInfo getDefaultInstanceForType() {
      // Same object as getDefaultInstance.
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view implemented by EventInfo and its Builder; it declares nothing beyond
   * MessageOrBuilder.
   */
  public interface EventInfoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:red.data.platform.tracker_lite.EventInfo)
      MessageOrBuilder {
  }

  /**
   * Protobuf enum {@code red.data.platform.tracker_lite.Action}
   */
  public enum Action
      implements ProtocolMessageEnum {
    /**
     * DEFAULT_ACTION = 0;
     */
    DEFAULT_ACTION(0),
    /**
     * <pre>
     * 曝光
     * </pre>
     *
     * IMPRESSION = 1;
     */
    IMPRESSION(1),
    /**
     * <pre>
     * 点击
     * </pre>
     *
     * CLICK = 2;
     */
    CLICK(2),
    /**
     * <pre>
     * 页面访问
     * </pre>
     *
     * PAGE_VIEW = 3;
     */
    PAGE_VIEW(3),
    /**
     * <pre>
     * 离开页面
     * </pre>
     *
     * PAGE_END = 4;
     */
    PAGE_END(4),
    /**
     * Stands for any wire number without a constant; it has no number of its own, so getNumber
     * refuses it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * DEFAULT_ACTION = 0;
     */
    public static final int DEFAULT_ACTION_VALUE = 0;
    /**
     * <pre>
     * 曝光
     * </pre>
     *
     * IMPRESSION = 1;
     */
    public static final int IMPRESSION_VALUE = 1;
    /**
     * <pre>
     * 点击
     * </pre>
     *
     * CLICK = 2;
     */
    public static final int CLICK_VALUE = 2;
    /**
     * <pre>
     * 页面访问
     * </pre>
     *
     * PAGE_VIEW = 3;
     */
    public static final int PAGE_VIEW_VALUE = 3;
    /**
     * <pre>
     * 离开页面
     * </pre>
     *
     * PAGE_END = 4;
     */
    public static final int PAGE_END_VALUE = 4;


    public final int getNumber() {
      // Callers that may hold UNRECOGNIZED should read the raw number, such as getActionValue,
      // instead of calling this.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Action valueOf(int value) {
      // Same result as forNumber, including null for unknown numbers.
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Action forNumber(int value) {
      // Returns null, not UNRECOGNIZED, for numbers outside 0 to 4; getAction turns that null into
      // UNRECOGNIZED.
      switch (value) {
        case 0: return DEFAULT_ACTION;
        case 1: return IMPRESSION;
        case 2: return CLICK;
        case 3: return PAGE_VIEW;
        case 4: return PAGE_END;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Action>
        internalGetValueMap() {
      // Gives the library a number-to-constant lookup that, like forNumber, returns null for
      // unknown numbers.
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        Action> internalValueMap =
          new Internal.EnumLiteMap<Action>() {
            // Delegates to forNumber, so both lookups always agree.
            public Action findValueByNumber(int number) {
              return Action.forNumber(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Uses the ordinal as an index into the descriptor's value list, so the constants'
      // declaration order must match the value order in the file descriptor.
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Action is the first enum type in the file descriptor, hence index 0.
      return TrackLite.descriptor.getEnumTypes().get(0);
    }

    /**
     * Cached once because values() returns a new array on every call.
     */
    private static final Action[] VALUES = values();

    public static Action valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Rejects descriptors that belong to another enum type.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // An index of -1 maps to UNRECOGNIZED; any other index picks the constant at that position
      // in declaration order.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    /**
     * Wire number given to each constant; UNRECOGNIZED holds -1, which getNumber never returns.
     */
    private final int value;

    private Action(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:red.data.platform.tracker_lite.Action)
  }

  /**
   * Assigned once by the static block below; the message classes read it through getDescriptor and
   * their accessor tables.
   */
  public static final Descriptors.Descriptor
    eventDescriptor;
  /**
   * Built in the static block; Event binds it to its accessors on first use.
   */
  public static final 
    GeneratedMessageV3.FieldAccessorTable
      eventFieldAccessorTable;
  public static final Descriptors.Descriptor
    contextDescriptor;
  public static final 
    GeneratedMessageV3.FieldAccessorTable
      contextFieldAccessorTable;
  public static final Descriptors.Descriptor
    eventInfoDescriptor;
  public static final 
    GeneratedMessageV3.FieldAccessorTable
      eventInfoFieldAccessorTable;
  /**
   * Descriptor of the key and value entry type behind the attributes map, needed by
   * AttributesDefaultEntryHolder.
   */
  public static final Descriptors.Descriptor
    attributesDescriptor;

  /**
   * The file descriptor from which every message and enum descriptor here is taken.
   */
  public static final Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split across string literals. It is data for the library, and the
    // field numbers, names and types the classes above use must agree with it.
    String[] descriptorData = {
      "\n\020track_lite.proto\022\036red.data.platform.tr" +
      "acker_lite\"\200\001\n\005Event\0228\n\007context\030\001 \001(\0132\'." +
      "red.data.platform.tracker_lite.Context\022=" +
      "\n\nevent_info\030\002 \001(\0132).red.data.platform.t" +
      "racker_lite.EventInfo\"\205\004\n\007Context\022\016\n\006app_" +
      "id\030\001 \001(\005\022\023\n\013app_version\030\002 \001(\t\022\025\n\rbuild_v" +
      "ersion\030\003 \001(\t\022\023\n\013app_channel\030\004 \001(\t\022\017\n\007app_" +
      "abi\030\005 \001(\t\022\025\n\rartifact_name\030\006 \001(\t\022\030\n\020arti" +
      "fact_version\030\007 \001(\t\022\020\n\010app_type\030\010 \001(\t\022\021\n\t" +
      "device_id\030\t \001(\t\022\020\n\010platform\030\n \001(\t\022\022\n\nos_v" +
      "ersion\030\013 \001(\t\022\027\n\017os_version_code\030\014 \001(\t\022\022\n" +
      "\ndevice_abi\030\r \001(\t\022\024\n\014device_level\030\016 \001(\005\022" +
      "\024\n\014device_brand\030\017 \001(\t\022\024\n\014device_model\030\020 " +
      "\001(\t\022\022\n\nuser_agent\030\021 \001(\t\022\017\n\007user_id\030\022 \001(\t\022" +
      "\025\n\ruser_group_id\030\023 \001(\t\022\024\n\014network_type\030\024" +
      " \001(\t\022\020\n\010isp_name\030\025 \001(\t\022\020\n\010start_id\030\026 \001(\t\022" +
      "\022\n\nsession_id\030\027 \001(\t\022\021\n\tlaunch_id\030\030 \001(\t\022\020" +
      "\n\010app_mode\030\031 \001(\005\"\362\002\n\tEventInfo\022\020\n\010point_" +
      "id\030\001 \001(\005\022\021\n\tevent_key\030\002 \001(\t\022\020\n\010page_key\030" +
      "\003 \001(\t\022\022\n\nmodule_key\030\004 \001(\t\0226\n\006action\030\005 \001(" +
      "\0162&.red.data.platform.tracker_lite.Actio" +
      "n\022\020\n\010event_id\030\006 \001(\t\022\021\n\tevent_seq\030\007 \001(\005\022\022" +
      "\n\nevent_time\030\010 \001(\003\022\013\n\003url\030\t \001(\t\022\032\n\022route" +
      "_matched_path\030\n \001(\t\022M\n\nattributes\030\013 \003(\0132" +
      "9.red.data.platform.tracker_lite.EventIn" +
      "fo.AttributesEntry\0321\n\017AttributesEntry\022\013\n" +
      "\003key\030\001 \001(\t\022\r\n\005value\030\002 \001(\t:\0028\001*T\n\006Action\022" +
      "\022\n\016DEFAULT_ACTION\020\000\022\016\n\nIMPRESSION\020\001\022\t\n\005C" +
      "LICK\020\002\022\r\n\tPAGE_VIEW\020\003\022\014\n\010PAGE_END\020\004B \n\036re" +
      "d.data.platform.tracker_liteb\006proto3"
    };
    // Builds the FileDescriptor from the embedded data with no dependencies on other files; an
    // exception here surfaces as a failure to initialise TrackLite.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Message types are looked up by position: index 0 feeds eventDescriptor, 1 contextDescriptor
    // and 2 eventInfoDescriptor, and these indexes must follow the order of types in the embedded
    // data.
    eventDescriptor =
      descriptor.getMessageTypes().get(0);
    // The names are accessor suffixes; the table resolves getContext, hasContext, setContext and
    // the like when ensureFieldAccessorsInitialized first runs.
    eventFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        eventDescriptor,
        new String[] { "Context", "EventInfo", });
    contextDescriptor =
      descriptor.getMessageTypes().get(1);
    // Twenty-five names, one for each Context field, in field-number order.
    contextFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        contextDescriptor,
        new String[] { "AppId", "AppVersion", "BuildVersion", "AppChannel", "AppAbi", "ArtifactName", "ArtifactVersion", "AppType", "DeviceId", "Platform", "OsVersion", "OsVersionCode", "DeviceAbi", "DeviceLevel", "DeviceBrand", "DeviceModel", "UserAgent", "UserId", "UserGroupId", "NetworkType", "IspName", "StartId", "SessionId", "LaunchId", "AppMode", });
    eventInfoDescriptor =
      descriptor.getMessageTypes().get(2);
    // Attributes names the map field, which the table reaches through internalGetMapField and
    // internalGetMutableMapField with number 11.
    eventInfoFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        eventInfoDescriptor,
        new String[] { "PointId", "EventKey", "PageKey", "ModuleKey", "Action", "EventId", "EventSeq", "EventTime", "Url", "RouteMatchedPath", "Attributes", });
    // The entry type is the first type nested in EventInfo, hence index 0.
    attributesDescriptor =
      eventInfoDescriptor.getNestedTypes().get(0);
    new GeneratedMessageV3.FieldAccessorTable(
        attributesDescriptor,
        new String[] { "Key", "Value", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
