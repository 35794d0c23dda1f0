/*
 * Defines an immutable Track message with a uuid, a name, an integer transformZ, a track type,
 * ordered clips and filters, and string-keyed transitions and attributes, plus the Builder that
 * assembles it and the parser that reads it from protobuf wire bytes. Track objects come from
 * Builder.buildPartial or from the stream constructor behind PARSER. writeTo and getSerializedSize
 * walk the fields in field-number order and skip values left at their defaults. The static block
 * at the end builds the descriptors that the map entry prototypes, reflection accessors and
 * getDescriptor depend on, so this outer class must finish initializing before any map field is
 * created or serialized.
 */
package com.lorvodex.library.videoedit.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder for the Track message, its Builder, the TrackOrBuilder interface and the
 * descriptors shared by all of them.
 */
public final class TrackOuterClass {

  /**
   * Immutable message value: every field is fixed once buildPartial or the parsing constructor
   * returns, and changes go through toBuilder. Each string field holds either a String or a
   * ByteString and is switched between the two lazily by its accessors.
   */
  public static final class Track extends GeneratedMessageV3 implements TrackOrBuilder {
    /**
     * Shared empty instance. toBuilder checks identity against it to skip a pointless merge, and
     * Builder.mergeFrom(Track) returns at once when handed it.
     */
    public static final Track defaultInstance = new Track();

    /**
     * Field 1. Holds a String or a UTF-8 ByteString with the same text; getUuid and getUuidBytes
     * overwrite it with whichever form they last produced. It is volatile so another thread
     * reading it sees a fully built object.
     */
    @SuppressWarnings("serial") public volatile java.lang.Object uuid;

    @SuppressWarnings("serial") public volatile java.lang.Object name;

    /**
     * Field 3, a signed 32-bit value; zero is the default and is never written to the wire.
     */
    public int transformZ;

    @SuppressWarnings("serial") public volatile java.lang.Object trackType;

    /**
     * Field 5. Starts as the shared immutable empty list, and the parser replaces it with an
     * unmodifiable list, so callers cannot add to it.
     */
    @SuppressWarnings("serial") public List<ClipOuterClass.Clip> clips;

    /**
     * Holds the prototype entry (empty key, default Transition) that the map fields use to create
     * entries, serialize them and size them. As a nested class it is initialized only on first
     * use, after the outer descriptors exist.
     */
    public static final class TransitionsDefaultEntry {
        public static final MapEntry<java.lang.String, TransitionOuterClass.Transition> defaultEntry = MapEntry.newDefaultInstance(TrackOuterClass.transitionsEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, TransitionOuterClass.Transition.getDefaultInstance());
    }

    /**
     * Field 6. Stays null unless parsing or buildPartial assigns it; readers must go through
     * internalGetTransitions, which maps null to an empty map field.
     */
    @SuppressWarnings("serial") public MapField<java.lang.String, TransitionOuterClass.Transition> transitions;

    /**
     * Returns a fresh empty map field when nothing was set, so equals, hashCode, writeTo and the
     * public getters never see null.
     */
    public final MapField<java.lang.String, TransitionOuterClass.Transition> internalGetTransitions() {
        if (transitions == null) {
            return MapField.emptyMapField(TransitionsDefaultEntry.defaultEntry);
        }
        return transitions;
    }

    /**
     * Counts entries through the map view, so an unset field reports 0.
     */
    public int getTransitionsCount() {
        return internalGetTransitions().getMap().size();
    }

    /**
     * Kept only as an alias that returns exactly what getTransitionsMap returns.
     */
    @Deprecated
    public java.util.Map<java.lang.String, TransitionOuterClass.Transition> getTransitions() {
        return getTransitionsMap();
    }

    /**
     * Returns the map view of the backing map field; an unset field yields an empty map.
     */
    public java.util.Map<java.lang.String, TransitionOuterClass.Transition> getTransitionsMap() {
        return internalGetTransitions().getMap();
    }

    /**
     * Field 7. Same rules as clips: the shared empty list by default, and an unmodifiable list
     * once parsed or built.
     */
    @SuppressWarnings("serial") public List<FilterItemOuterClass.FilterItem> filters;

    /**
     * Prototype entry for the attributes map, with an empty key and a default Value, used as
     * TransitionsDefaultEntry is.
     */
    public static final class AttributesDefaultEntry {
        public static final MapEntry<java.lang.String, ValueOuterClass.Value> defaultEntry = MapEntry.newDefaultInstance(TrackOuterClass.attributesEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, ValueOuterClass.Value.getDefaultInstance());
    }

    /**
     * Field 8. Null until parsing or buildPartial assigns it; read it through
     * internalGetAttributes.
     */
    @SuppressWarnings("serial") public MapField<java.lang.String, ValueOuterClass.Value> attributes;

    /**
     * Maps a null field to an empty map field so readers never need a null check.
     */
    public final MapField<java.lang.String, ValueOuterClass.Value> internalGetAttributes() {
        if (attributes == null) {
            return MapField.emptyMapField(AttributesDefaultEntry.defaultEntry);
        }
        return attributes;
    }

    /**
     * Counts attribute entries; an unset field reports 0.
     */
    public int getAttributesCount() {
        return internalGetAttributes().getMap().size();
    }

    /**
     * Alias that returns the same map as getAttributesMap.
     */
    @Deprecated
    public java.util.Map<java.lang.String, ValueOuterClass.Value> getAttributes() {
        return getAttributesMap();
    }

    /**
     * Read-only access to the attribute entries; empty when unset.
     */
    public java.util.Map<java.lang.String, ValueOuterClass.Value> getAttributesMap() {
        return internalGetAttributes().getMap();
    }

    /**
     * Cache for isInitialized: -1 means not yet checked and 1 means initialized.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Track has no required fields, so the first call stores 1 and every later call returns true
     * from the cache.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields 1 to 8 in ascending order and then the unknown fields. Empty strings and a
     * zero transformZ are left out, so a default Track writes only its unknown fields. Each
     * emptiness test calls a get*Bytes accessor, which leaves the string field holding its
     * ByteString form.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws java.io.IOException {
        if (!getUuidBytes().isEmpty()) {
            // writeString accepts either stored form, String or ByteString, so no conversion is
            // forced here.
            GeneratedMessageV3.writeString(output, 1, uuid);
        }
        if (!getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, name);
        }
        if (transformZ != 0) {
            output.writeInt32(3, transformZ);
        }
        if (!getTrackTypeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, trackType);
        }
        // Each clip goes out as its own length-delimited record tagged with field 5, in list
        // order; parsing appends them back in that same order.
        for (int i = 0; i < clips.size(); ++i) {
            output.writeMessage(5, clips.get(i));
        }
        // Every map entry is written as a separate key/value entry message tagged with field 6; an
        // empty or unset map writes nothing.
        GeneratedMessageV3.serializeStringMapTo(output, internalGetTransitions(), TransitionsDefaultEntry.defaultEntry, 6);
        for (int i = 0; i < filters.size(); ++i) {
            output.writeMessage(7, filters.get(i));
        }
        // Attributes follow the same entry encoding under field 8.
        GeneratedMessageV3.serializeStringMapTo(output, internalGetAttributes(), AttributesDefaultEntry.defaultEntry, 8);
        // Unknown fields come last, so fields this schema does not know survive a parse-and-write
        // round trip.
        unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSize, where -1 means not computed. Each term must mirror a
     * write in writeTo, including the skip rules for defaults; otherwise the length prefixes an
     * enclosing message writes would be wrong.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!getUuidBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, uuid);
        }
        if (!getNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, name);
        }
        if (transformZ != 0) {
            size += CodedOutputStream.computeInt32Size(3, transformZ);
        }
        if (!getTrackTypeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, trackType);
        }
        for (int i = 0; i < clips.size(); i++) {
            size += CodedOutputStream.computeMessageSize(5, clips.get(i));
        }
        // Map entries have no stored size, so each one is rebuilt as a temporary entry message
        // purely to measure it; the memoized total keeps this from repeating.
        for (java.util.Map.Entry<java.lang.String, TransitionOuterClass.Transition> entry : internalGetTransitions().getMap().entrySet()) {
            size += CodedOutputStream.computeMessageSize(6, TransitionsDefaultEntry.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
        }
        for (int i = 0; i < filters.size(); i++) {
            size += CodedOutputStream.computeMessageSize(7, filters.get(i));
        }
        for (java.util.Map.Entry<java.lang.String, ValueOuterClass.Value> entry : internalGetAttributes().getMap().entrySet()) {
            size += CodedOutputStream.computeMessageSize(8, AttributesDefaultEntry.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
        }
        // Includes the unknown fields, since writeTo emits them too.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares through the getters, so a field stored as a String equals the same text stored as a
     * ByteString. Objects that are not a Track fall back to the superclass comparison.
     */
    @Override
    public final boolean equals(final java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Track)) {
            return super.equals(obj);
        }
        Track other = (Track) obj;
        // Each string getter decodes a ByteString to a String and caches it, so equals can change
        // the stored representation of both messages.
        if (!getUuid().equals(other.getUuid())) return false;
        if (!getName().equals(other.getName())) return false;
        if (getTransformZ() != other.getTransformZ()) return false;
        if (!getTrackType().equals(other.getTrackType())) return false;
        if (!getClipsList().equals(other.getClipsList())) return false;
        // Compares the map fields as wholes, so entry order does not matter, only keys and values.
        if (!internalGetTransitions().equals(other.internalGetTransitions())) return false;
        if (!getFiltersList().equals(other.getFiltersList())) return false;
        if (!internalGetAttributes().equals(other.internalGetAttributes())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    /**
     * Cached in memoizedHashCode, where 0 means not yet computed; a hash that really comes out as
     * 0 is recomputed on each call. Every field mixes in its number with 37 and then its value
     * with 53, for example field 3 with transformZ 5 turns h into 53*(37*h+3)+5, with int overflow
     * wrapping.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Starting from 41, the first step is 19*41 = 779 plus the descriptor's hash, so Track
        // values never collide with other message types just by having equal field values.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getUuid().hashCode();
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getName().hashCode();
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getTransformZ();
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getTrackType().hashCode();
        // Empty lists and maps add nothing, while strings and transformZ always contribute; equal
        // messages still hash equally, because equals treats an empty collection the same way in
        // every instance.
        if (getClipsCount() > 0) {
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getClipsList().hashCode();
        }
        if (!internalGetTransitions().getMap().isEmpty()) {
            hash = (37 * hash) + 6;
            hash = (53 * hash) + internalGetTransitions().hashCode();
        }
        if (getFiltersCount() > 0) {
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getFiltersList().hashCode();
        }
        if (!internalGetAttributes().getMap().isEmpty()) {
            hash = (37 * hash) + 8;
            hash = (53 * hash) + internalGetAttributes().hashCode();
        }
        // Unknown fields are mixed in last, since equals also compares them.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All the buffer and byte-array overloads go through PARSER, which rejects malformed input
     * with InvalidProtocolBufferException.
     */
    public static Track parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Track parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Track parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Track parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Track parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Track parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads go through parseWithIOException, so a failure while reading the stream
     * surfaces as an IOException rather than a protocol exception.
     */
    public static Track parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static Track parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from an already wrapped stream; the optional registry variant below passes the
     * registry through to nested message parsing.
     */
    public static Track parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static Track parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Returns a blank Builder of this message type for code that works through the generic Message
     * interface.
     */
    @Override
    public final Message.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * The default instance's toBuilder gives a Builder with every field at its default.
     */
    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    /**
     * Starts from a blank Builder and merges the prototype in, so every non-default field of the
     * prototype is copied over.
     */
    public static Builder newBuilder(Track prototype) {
        return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public final Builder toBuilder() {
        // For the default instance there is nothing to copy, so the merge is skipped; any other
        // instance is merged into a fresh Builder field by field.
        return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used only by buildPartial, which fills in every field right after this call.
     */
    public Track(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Sets the defaults used by defaultInstance and the parsing constructor. The map fields stay
     * null and are read as empty through internalGetTransitions and internalGetAttributes.
     */
    public Track() {
      uuid = "";
      name = "";
      trackType = "";
      clips = Collections.emptyList();
      filters = Collections.emptyList();
    }

    @Override
    public Track getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Creates a Builder tied to a parent builder, so edits made through a nested builder are
     * reported up to the enclosing message's builder.
     */
    @Override
    public final Message.Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Returns the shared PARSER, which every parseFrom overload also uses.
     */
    @Override
    public Parser<Track> getParserForType() {
      return PARSER;
    }

    public static Track getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Reads the static descriptor, which the outer class's static block assigns during class
     * initialization.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
      return trackDescriptor;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    /**
     * A parsed field already holds a String, because the parser reads it with
     * readStringRequireUtf8. A ByteString, left by getUuidBytes or by a Builder set with bytes, is
     * decoded once and the String is cached in its place.
     */
    public java.lang.String getUuid() {
      java.lang.Object ref = uuid;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      java.lang.String s = ((ByteString) ref).toStringUtf8();
      uuid = s;
      return s;
    }

    /**
     * Encodes a String as UTF-8 once and caches the ByteString; writeTo and getSerializedSize call
     * this, so after serialization the field holds bytes until getUuid swaps it back.
     */
    public ByteString getUuidBytes() {
      java.lang.Object ref = uuid;
      if (ref instanceof java.lang.String) {
        ByteString b = ByteString.copyFromUtf8((java.lang.String) ref);
        uuid = b;
        return b;
      }
      return (ByteString) ref;
    }

    /**
     * Same lazy String/ByteString swap as getUuid, applied to field 2.
     */
    public java.lang.String getName() {
      java.lang.Object ref = name;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      java.lang.String s = ((ByteString) ref).toStringUtf8();
      name = s;
      return s;
    }

    /**
     * Caches the UTF-8 bytes of name; used for the emptiness check in writeTo and
     * getSerializedSize.
     */
    public ByteString getNameBytes() {
      java.lang.Object ref = name;
      if (ref instanceof java.lang.String) {
        ByteString b = ByteString.copyFromUtf8((java.lang.String) ref);
        name = b;
        return b;
      }
      return (ByteString) ref;
    }

    public int getTransformZ() {
      return transformZ;
    }

    /**
     * Same lazy decoding as getUuid, applied to field 4.
     */
    public java.lang.String getTrackType() {
      java.lang.Object ref = trackType;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      java.lang.String s = ((ByteString) ref).toStringUtf8();
      trackType = s;
      return s;
    }

    /**
     * Caches the UTF-8 bytes of trackType, so repeated serialization does not encode it again.
     */
    public ByteString getTrackTypeBytes() {
      java.lang.Object ref = trackType;
      if (ref instanceof java.lang.String) {
        ByteString b = ByteString.copyFromUtf8((java.lang.String) ref);
        trackType = b;
        return b;
      }
      return (ByteString) ref;
    }

    /**
     * Size of the stored list; 0 for a Track that has no clips.
     */
    public int getClipsCount() {
      return clips.size();
    }

    /**
     * Returns the stored list itself; it is unmodifiable or the shared empty list, so callers
     * cannot alter the message through it.
     */
    public List<ClipOuterClass.Clip> getClipsList() {
      return clips;
    }

    /**
     * The same list viewed as the read-only interface type.
     */
    public List<? extends ClipOuterClass.ClipOrBuilder> getClipsOrBuilderList() {
      return clips;
    }

    public int getFiltersCount() {
      return filters.size();
    }

    /**
     * Returns the stored filters list directly, in parse or build order.
     */
    public List<FilterItemOuterClass.FilterItem> getFiltersList() {
      return filters;
    }

    public List<? extends FilterItemOuterClass.FilterItemOrBuilder> getFiltersOrBuilderList() {
      return filters;
    }

    /**
     * Reads the runtime flag; when it is true, Builder creates its repeated-field builders eagerly
     * instead of on first need.
     */
    public static boolean useFieldBuildersForFilters() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    public static boolean useFieldBuildersForClips() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    /**
     * Static access to another Track's unknown fields, used by Builder.mergeFrom(Track).
     */
    public static UnknownFieldSet unknownFieldsOf(Track track) {
      return track.unknownFields;
    }

    /**
     * When the runtime flag is set, maybeForceBuilderInitialization switches both repeated fields
     * to field-builder mode at construction.
     */
    public static boolean shouldForceBuilderInitialization() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    /**
     * Reflection hook that maps a field number to its map field: 8 is attributes and 6 is
     * transitions. Any other number is not a map field here and throws RuntimeException.
     */
    @Override
    public final MapField internalGetMapField(int i) {
        switch (i) {
            case 8:
                return internalGetAttributes();
            case 6:
                return internalGetTransitions();
            default:
                throw new RuntimeException("Invalid map field number: " + i);
        }
    }

    /**
     * Binds the shared accessor table to the Track and Builder classes on first use, so reflective
     * get and set can find the methods by name.
     */
    @Override
    public final GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
      return fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Track.class, Builder.class);
    }

    /**
     * Mutable counterpart of Track. Each repeated field lives either in a plain list (clips_,
     * filters_) or in a RepeatedFieldBuilderV3, and once the field builder exists the plain list
     * is set to null and never used again. bitField0_ bit 0x10 marks clips_ as a private ArrayList
     * this Builder may change, and bit 0x40 does the same for filters_.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
      implements TrackOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return trackDescriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Track.class, Builder.class);
      }

      /**
       * Read-side reflection hook: 8 gives attributes and 6 gives transitions, possibly an empty
       * placeholder that must not be changed.
       */
      @Override
      public MapField internalGetMapField(int i) {
        switch (i) {
            case 8:
                return internalGetAttributes();
            case 6:
                return internalGetTransitions();
            default:
                throw new RuntimeException("Invalid map field number: " + i);
        }
      }

      /**
       * Write-side reflection hook; the internalGetMutable* calls first make sure the map field is
       * owned by this Builder and mutable.
       */
      @Override
      public MapField internalGetMutableMapField(int i) {
        switch (i) {
            case 8:
                return internalGetMutableAttributes();
            case 6:
                return internalGetMutableTransitions();
            default:
                throw new RuntimeException("Invalid map field number: " + i);
        }
      }

      // Construct using TrackOuterClass.Track.newBuilder()
      private Builder() {
        // Plain builder with no parent; newBuilder and toBuilder reach it through Track.
        maybeForceBuilderInitialization();
      }

      /**
       * Builder nested under a parent builder, which is notified when this one changes.
       */
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Only when the global flag is on does it create both field builders right away; otherwise
       * they appear when something first asks for a nested builder.
       */
      private void maybeForceBuilderInitialization() {
        if (Track.shouldForceBuilderInitialization()) {
          getClipsFieldBuilder();
          getFiltersFieldBuilder();
        }
      }

      /**
       * Resets each field to its default. A list in plain mode is replaced by the shared empty
       * list with its ownership bit cleared, so the next add copies it first; in field-builder
       * mode the field builder is emptied instead.
       */
      @Override
      public Builder clear() {
        super.clear();
        uuid_ = "";

        name_ = "";

        transformZ_ = 0;

        trackType_ = "";

        if (clipsBuilder_ == null) {
          clips_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
        } else {
          clipsBuilder_.clear();
        }
        // Goes through the mutable accessor, so a map shared with a built Track is copied before
        // clearing and that Track keeps its entries.
        internalGetMutableTransitions().clear();
        if (filtersBuilder_ == null) {
          filters_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000040);
        } else {
          filtersBuilder_.clear();
        }
        internalGetMutableAttributes().clear();
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return trackDescriptor;
      }

      @Override
      public Track getDefaultInstanceForType() {
        return Track.getDefaultInstance();
      }

      /**
       * Track.isInitialized returns true in every case here, so build gives the same result as
       * buildPartial.
       */
      @Override
      public Track build() {
          Track result = buildPartial();
          if (!result.isInitialized()) {
              throw newUninitializedMessageException(result);
          }
        return result;
      }

      /**
       * Hands the Builder's current values to a new Track without deep copies, then freezes what
       * was handed over, so later Builder changes copy first and never reach the built message.
       */
      @Override
      public Track buildPartial() {
        Track result = new Track(this);
        result.uuid = uuid_;
        result.name = name_;
        result.transformZ = transformZ_;
        result.trackType = trackType_;
        if (clipsBuilder_ == null) {
          // If this Builder owns a mutable clips_, it is wrapped as unmodifiable and the bit is
          // cleared; the next mutation then calls ensureClipsIsMutable, which copies, and the
          // built Track's list stays unchanged.
          if (((bitField0_ & 0x00000010) != 0)) {
            clips_ = Collections.unmodifiableList(clips_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.clips = clips_;
        } else {
          // In field-builder mode the field builder produces the list of built clips.
          result.clips = clipsBuilder_.build();
        }
        // The same map field object is shared with the result and made immutable;
        // internalGetMutableTransitions copies it on the Builder's next change.
        result.transitions = internalGetTransitions();
        result.transitions.makeImmutable();
        // Filters get the same freeze-then-copy treatment as clips, using bit 0x40.
        if (filtersBuilder_ == null) {
          if (((bitField0_ & 0x00000040) != 0)) {
            filters_ = Collections.unmodifiableList(filters_);
            bitField0_ = (bitField0_ & ~0x00000040);
          }
          result.filters = filters_;
        } else {
          result.filters = filtersBuilder_.build();
        }
        // Attributes are shared and frozen like transitions.
        result.attributes = internalGetAttributes();
        result.attributes.makeImmutable();
        // Tells the base builder the message has been built, so the next change notifies the
        // parent again.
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
          java.lang.Object value) {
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
          int index, java.lang.Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * A Track goes to the typed merge below; any other message type uses the generic reflection
       * merge in the superclass.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Track) {
          return mergeFrom((Track)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Non-empty strings and a non-zero transformZ overwrite this Builder's values; lists are
       * appended; map entries are added, with other's value winning on equal keys. For example,
       * clips [a] merged with [b, c] become [a, b, c], and a uuid of "x" in this Builder survives
       * if other's uuid is empty.
       */
      public Builder mergeFrom(Track other) {
        if (other == Track.getDefaultInstance()) return this;
        if (!other.getUuid().isEmpty()) {
          // Copies the raw field object, String or ByteString, so no UTF-8 conversion happens
          // during the merge.
          uuid_ = other.uuid;
          onChanged();
        }
        if (!other.getName().isEmpty()) {
          name_ = other.name;
          onChanged();
        }
        // Goes through the setter, which also calls onChanged.
        if (other.getTransformZ() != 0) {
          setTransformZ(other.getTransformZ());
        }
        if (!other.getTrackType().isEmpty()) {
          trackType_ = other.trackType;
          onChanged();
        }
        if (clipsBuilder_ == null) {
          if (!other.clips.isEmpty()) {
            // When this list is empty it simply shares other's unmodifiable list and clears the
            // ownership bit; a later addition copies it instead of changing other's list.
            if (clips_.isEmpty()) {
              clips_ = other.clips;
              bitField0_ = (bitField0_ & ~0x00000010);
            } else {
              ensureClipsIsMutable();
              clips_.addAll(other.clips);
            }
            onChanged();
          }
        } else {
          if (!other.clips.isEmpty()) {
            // An empty field builder is dropped and the list is shared as in plain mode. If the
            // runtime flag demands field builders, a new one is created over the shared, unowned
            // list.
            if (clipsBuilder_.isEmpty()) {
              clipsBuilder_.dispose();
              clipsBuilder_ = null;
              clips_ = other.clips;
              bitField0_ = (bitField0_ & ~0x00000010);
              clipsBuilder_ =
                Track.useFieldBuildersForClips() ? getClipsFieldBuilder() : null;
            } else {
              clipsBuilder_.addAllMessages(other.clips);
            }
          }
        }
        // Goes through the mutable accessor, so a map frozen by an earlier buildPartial is copied
        // before other's entries are added.
        internalGetMutableTransitions().mergeFrom(other.internalGetTransitions());
        // Filters merge exactly as clips do, using ownership bit 0x40.
        if (filtersBuilder_ == null) {
          if (!other.filters.isEmpty()) {
            if (filters_.isEmpty()) {
              filters_ = other.filters;
              bitField0_ = (bitField0_ & ~0x00000040);
            } else {
              ensureFiltersIsMutable();
              filters_.addAll(other.filters);
            }
            onChanged();
          }
        } else {
          if (!other.filters.isEmpty()) {
            if (filtersBuilder_.isEmpty()) {
              filtersBuilder_.dispose();
              filtersBuilder_ = null;
              filters_ = other.filters;
              bitField0_ = (bitField0_ & ~0x00000040);
              filtersBuilder_ =
                Track.useFieldBuildersForFilters() ? getFiltersFieldBuilder() : null;
            } else {
              filtersBuilder_.addAllMessages(other.filters);
            }
          }
        }
        // Attribute entries from other are added, and other's value replaces this Builder's value
        // on equal keys.
        internalGetMutableAttributes().mergeFrom(other.internalGetAttributes());
        // Unknown fields from other are merged in as well, so they survive the merge.
        this.mergeUnknownFields(Track.unknownFieldsOf(other));
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole Track and then merges it. If parsing fails, the catch keeps the partially
       * parsed message and the finally block still merges it before the exception propagates, so
       * this Builder holds every field read before the error.
       */
      @Override
      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
          Track parsedMessage = null;
          try {
              parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
              parsedMessage = (Track) e.getUnfinishedMessage();
              // Rethrows the underlying IOException when the protocol exception only wrapped one,
              // so callers see the original I/O failure.
              throw e.unwrapIOException();
          } finally {
              if (parsedMessage != null) {
                  mergeFrom(parsedMessage);
              }
          }
          return this;
        }
        /**
         * Ownership bits for the plain lists: 0x10 for clips_ and 0x40 for filters_. A set bit
         * means the list is a private ArrayList this Builder may change in place.
         */
        private int bitField0_;

        /**
         * Holds either a String or a UTF-8 ByteString, as the Track field does.
         */
        private java.lang.Object uuid_ = "";
        /**
         * <code>string uuid = 1;</code>
         * @return The uuid.
         */
        public java.lang.String getUuid() {
          // Decodes a ByteString set through setUuidBytes or a merge once and caches the String
          // form.
          java.lang.Object ref = uuid_;
          if (!(ref instanceof java.lang.String)) {
            ByteString bs = (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            uuid_ = s;
            return s;
          } else {
            return (java.lang.String) ref;
          }
        }
        /**
         * <code>string uuid = 1;</code>
         * @return The bytes for uuid.
         */
        public ByteString getUuidBytes() {
          // Encodes once and caches the bytes, so buildPartial may hand a ByteString to Track.
          java.lang.Object ref = uuid_;
          if (ref instanceof java.lang.String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            uuid_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <code>string uuid = 1;</code>
         * @param value The uuid to set.
         * @return This builder for chaining.
         */
        public Builder setUuid(
            java.lang.String value) {
          // Null is rejected because the field has no null state; use clearUuid to reset it.
          if (value == null) {
    throw new NullPointerException();
  }
          uuid_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>string uuid = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearUuid() {
          
          // Resets to the default instance's value instead of null.
          uuid_ = getDefaultInstance().getUuid();
          onChanged();
          return this;
        }
        /**
         * <code>string uuid = 1;</code>
         * @param value The bytes for uuid to set.
         * @return This builder for chaining.
         */
        public Builder setUuidBytes(
            ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 before storing them, so getUuid can always decode the
  // value later.
  checkByteStringIsUtf8(value);
          
          uuid_ = value;
          onChanged();
          return this;
        }

        /**
         * Holds name as a String or as UTF-8 bytes, switched by the accessors below.
         */
        private java.lang.Object name_ = "";
        /**
         * <code>string name = 2;</code>
         * @return The name.
         */
        public java.lang.String getName() {
          // Same lazy decoding as getUuid, applied to name_.
          java.lang.Object ref = name_;
          if (!(ref instanceof java.lang.String)) {
            ByteString bs = (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            name_ = s;
            return s;
          } else {
            return (java.lang.String) ref;
          }
        }
        /**
         * <code>string name = 2;</code>
         * @return The bytes for name.
         */
        public ByteString getNameBytes() {
          java.lang.Object ref = name_;
          if (ref instanceof java.lang.String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            name_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <code>string name = 2;</code>
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
            java.lang.String value) {
          // Null is rejected here too; clearName restores the default.
          if (value == null) {
    throw new NullPointerException();
  }
          name_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>string name = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearName() {
          
          name_ = getDefaultInstance().getName();
          onChanged();
          return this;
        }
        /**
         * <code>string name = 2;</code>
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public Builder setNameBytes(
            ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before it is stored.
  checkByteStringIsUtf8(value);
          
          name_ = value;
          onChanged();
          return this;
        }

        /**
         * Zero means unset, and Track.writeTo skips it.
         */
        private int transformZ_ ;
        /**
         * <code>int32 transform_z = 3;</code>
         * @return The transformZ.
         */
        public int getTransformZ() {
          return transformZ_;
        }
        /**
         * <code>int32 transform_z = 3;</code>
         * @param value The transformZ to set.
         * @return This builder for chaining.
         */
        public Builder setTransformZ(int value) {
          
          // Any int is accepted, negatives included; a value set to 0 is left off the wire.
          transformZ_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>int32 transform_z = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearTransformZ() {
          
          transformZ_ = 0;
          onChanged();
          return this;
        }

        /**
         * Holds trackType as a String or as UTF-8 bytes.
         */
        private java.lang.Object trackType_ = "";
        /**
         * <code>string track_type = 4;</code>
         * @return The trackType.
         */
        public java.lang.String getTrackType() {
          // Caches the decoded String, as getUuid does.
          java.lang.Object ref = trackType_;
          if (!(ref instanceof java.lang.String)) {
            ByteString bs = (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            trackType_ = s;
            return s;
          } else {
            return (java.lang.String) ref;
          }
        }
        /**
         * <code>string track_type = 4;</code>
         * @return The bytes for trackType.
         */
        public ByteString getTrackTypeBytes() {
          java.lang.Object ref = trackType_;
          if (ref instanceof java.lang.String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            trackType_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <code>string track_type = 4;</code>
         * @param value The trackType to set.
         * @return This builder for chaining.
         */
        public Builder setTrackType(
            java.lang.String value) {
          // Rejects null; an empty string is allowed and is treated as unset during serialization.
          if (value == null) {
    throw new NullPointerException();
  }
          trackType_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>string track_type = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearTrackType() {
          
          trackType_ = getDefaultInstance().getTrackType();
          onChanged();
          return this;
        }
        /**
         * <code>string track_type = 4;</code>
         * @param value The bytes for trackType to set.
         * @return This builder for chaining.
         */
        public Builder setTrackTypeBytes(
            ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  // Only valid UTF-8 bytes are stored.
  checkByteStringIsUtf8(value);
          
          trackType_ = value;
          onChanged();
          return this;
        }

        /**
         * Starts as the shared immutable empty list; ensureClipsIsMutable copies it before the
         * first change.
         */
        private List<ClipOuterClass.Clip> clips_ = Collections.emptyList();
        /**
         * Copies the current list into a private ArrayList exactly once and sets bit 0x10. For
         * example, after buildPartial clears the bit, the next addClips copies the list the built
         * Track holds, and that Track is left unchanged.
         */
        private void ensureClipsIsMutable() {
          if (!((bitField0_ & 0x00000010) != 0)) {
            clips_ = new ArrayList<ClipOuterClass.Clip>(clips_);
            bitField0_ |= 0x00000010;
           }
        }

        /**
         * Null while in plain list mode; once getClipsFieldBuilder creates it, it owns the clips
         * and clips_ is null.
         */
        private RepeatedFieldBuilderV3<
            ClipOuterClass.Clip, ClipOuterClass.Clip.Builder, ClipOuterClass.ClipOrBuilder> clipsBuilder_;

        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public List<ClipOuterClass.Clip> getClipsList() {
          // Plain mode returns an unmodifiable view, so callers cannot bypass
          // ensureClipsIsMutable.
          if (clipsBuilder_ == null) {
            return Collections.unmodifiableList(clips_);
          } else {
            return clipsBuilder_.getMessageList();
          }
        }
        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public int getClipsCount() {
          // Each read checks which of the two storage modes is active, because exactly one of
          // clips_ and clipsBuilder_ holds the data.
          if (clipsBuilder_ == null) {
            return clips_.size();
          } else {
            return clipsBuilder_.getCount();
          }
        }
        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public ClipOuterClass.Clip getClips(int index) {
          if (clipsBuilder_ == null) {
            return clips_.get(index);
          } else {
            return clipsBuilder_.getMessage(index);
          }
        }
        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public Builder setClips(
            int index, ClipOuterClass.Clip value) {
          // The null check exists only in plain mode; in field-builder mode the value goes
          // straight to the field builder.
          if (clipsBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureClipsIsMutable();
            clips_.set(index, value);
            onChanged();
          } else {
            clipsBuilder_.setMessage(index, value);
          }
          return this;
        }
        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public Builder setClips(
            int index, ClipOuterClass.Clip.Builder builderForValue) {
          // Stores a built snapshot, so later changes to builderForValue are not reflected in this
          // list.
          if (clipsBuilder_ == null) {
            ensureClipsIsMutable();
            clips_.set(index, builderForValue.build());
            onChanged();
          } else {
            clipsBuilder_.setMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public Builder addClips(ClipOuterClass.Clip value) {
          // Appends at the end; plain mode copies an unowned list first.
          if (clipsBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureClipsIsMutable();
            clips_.add(value);
            onChanged();
          } else {
            clipsBuilder_.addMessage(value);
          }
          return this;
        }
        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public Builder addClips(
            int index, ClipOuterClass.Clip value) {
          // Inserts at the index and shifts later clips right; an index past the size throws from
          // the list.
          if (clipsBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureClipsIsMutable();
            clips_.add(index, value);
            onChanged();
          } else {
            clipsBuilder_.addMessage(index, value);
          }
          return this;
        }
        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public Builder addClips(
            ClipOuterClass.Clip.Builder builderForValue) {
          if (clipsBuilder_ == null) {
            ensureClipsIsMutable();
            clips_.add(builderForValue.build());
            onChanged();
          } else {
            clipsBuilder_.addMessage(builderForValue.build());
          }
          return this;
        }
        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public Builder addClips(
            int index, ClipOuterClass.Clip.Builder builderForValue) {
          if (clipsBuilder_ == null) {
            ensureClipsIsMutable();
            clips_.add(index, builderForValue.build());
            onChanged();
          } else {
            clipsBuilder_.addMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public Builder addAllClips(
            Iterable<? extends ClipOuterClass.Clip> values) {
          // Copies each element of values into the list in iteration order.
          if (clipsBuilder_ == null) {
            ensureClipsIsMutable();
            AbstractMessageLite.Builder.addAll(
                values, clips_);
            onChanged();
          } else {
            clipsBuilder_.addAllMessages(values);
          }
          return this;
        }
        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public Builder clearClips() {
          // Plain mode drops the list for the shared empty one and clears the ownership bit
          // instead of emptying it in place, which could alter a list a built Track still holds.
          if (clipsBuilder_ == null) {
            clips_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
          } else {
            clipsBuilder_.clear();
          }
          return this;
        }
        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public Builder removeClips(int index) {
          // Removes one clip and shifts the later ones left; a list not yet owned is copied first.
          if (clipsBuilder_ == null) {
            ensureClipsIsMutable();
            clips_.remove(index);
            onChanged();
          } else {
            clipsBuilder_.remove(index);
          }
          return this;
        }
        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public ClipOuterClass.Clip.Builder getClipsBuilder(
            int index) {
          // Switches to field-builder mode for good and returns a live builder; its edits show up
          // in the next build.
          return getClipsFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public ClipOuterClass.ClipOrBuilder getClipsOrBuilder(
            int index) {
          // Returns the stored message, or in field-builder mode whichever of builder and message
          // currently holds that element.
          if (clipsBuilder_ == null) {
            return clips_.get(index);  } else {
            return clipsBuilder_.getMessageOrBuilder(index);
          }
        }
        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public List<? extends ClipOuterClass.ClipOrBuilder>
             getClipsOrBuilderList() {
          if (clipsBuilder_ != null) {
            return clipsBuilder_.getMessageOrBuilderList();
          } else {
            return Collections.unmodifiableList(clips_);
          }
        }
        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public ClipOuterClass.Clip.Builder addClipsBuilder() {
          // Appends a default Clip and returns its live builder, so the caller fills it in place.
          return getClipsFieldBuilder().addBuilder(
              ClipOuterClass.Clip.getDefaultInstance());
        }
        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public ClipOuterClass.Clip.Builder addClipsBuilder(
            int index) {
          // Inserts a default Clip at the index and returns its builder.
          return getClipsFieldBuilder().addBuilder(
              index, ClipOuterClass.Clip.getDefaultInstance());
        }
        /**
         * <code>repeated .rem.Clip clips = 5;</code>
         */
        public List<ClipOuterClass.Clip.Builder>
             getClipsBuilderList() {
          return getClipsFieldBuilder().getBuilderList();
        }
        /**
         * Hands clips_ and its ownership bit to a new field builder, which copies the list before
         * changing it if the bit is clear. Setting clips_ to null afterwards marks field-builder
         * mode for every other clips method.
         */
        private RepeatedFieldBuilderV3<
            ClipOuterClass.Clip, ClipOuterClass.Clip.Builder, ClipOuterClass.ClipOrBuilder>
            getClipsFieldBuilder() {
          if (clipsBuilder_ == null) {
            clipsBuilder_ = new RepeatedFieldBuilderV3<
                ClipOuterClass.Clip, ClipOuterClass.Clip.Builder, ClipOuterClass.ClipOrBuilder>(
                    clips_,
                    ((bitField0_ & 0x00000010) != 0),
                    getParentForChildren(),
                    isClean());
            clips_ = null;
          }
          return clipsBuilder_;
        }

        /**
         * Null until the first change; readers use internalGetTransitions, which substitutes an
         * empty map field.
         */
        private MapField<java.lang.String, TransitionOuterClass.Transition> transitions_;
        /**
         * Read path only: may return an empty placeholder that must never be changed.
         */
        private MapField<java.lang.String, TransitionOuterClass.Transition> internalGetTransitions() {
            if (transitions_ == null) {
                return MapField.emptyMapField(TransitionsDefaultEntry.defaultEntry);
            }
            return transitions_;
        }

        /**
         * Calls onChanged first, creates the map field on first use, and copies it when it is
         * frozen. For example, after buildPartial makes it immutable, the next put works on a copy
         * and the built Track keeps its entries.
         */
        private MapField<java.lang.String, TransitionOuterClass.Transition> internalGetMutableTransitions() {
            onChanged();
            if (transitions_ == null) {
                transitions_ = MapField.newMapField(TransitionsDefaultEntry.defaultEntry);
            }
            if (!transitions_.isMutable()) {
                transitions_ = transitions_.copy();
            }
            return transitions_;
        }

        public int getTransitionsCount() {
            return internalGetTransitions().getMap().size();
        }

        /**
         * <code>map&lt;string, .rem.Transition&gt; transitions = 6;</code>
         */
        public boolean containsTransitions(java.lang.String key) {
            // Null keys are rejected because map keys cannot be null.
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetTransitions().getMap().containsKey(key);
        }
        /**
         * Use {@link #getTransitionsMap()} instead.
         */
        @Deprecated
        public java.util.Map<java.lang.String, TransitionOuterClass.Transition> getTransitions() {
            return getTransitionsMap();
        }
        /**
         * <code>map&lt;string, .rem.Transition&gt; transitions = 6;</code>
         */
        public java.util.Map<java.lang.String, TransitionOuterClass.Transition> getTransitionsMap() {
            // Read-only view; use the put and remove methods to change entries.
            return internalGetTransitions().getMap();
        }
        /**
         * <code>map&lt;string, .rem.Transition&gt; transitions = 6;</code>
         */
        /* nullable */
        public TransitionOuterClass.Transition getTransitionsOrDefault(java.lang.String key, /* nullable */ TransitionOuterClass.Transition defaultValue) {
            // Returns defaultValue, which may be null, only when the key is absent; a present key
            // returns its stored value.
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, TransitionOuterClass.Transition> map = internalGetTransitions().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, .rem.Transition&gt; transitions = 6;</code>
         */
        public TransitionOuterClass.Transition getTransitionsOrThrow(java.lang.String key) {
            // A missing key throws IllegalArgumentException instead of returning null.
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, TransitionOuterClass.Transition> map = internalGetTransitions().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }
        /**
         * Clears through the mutable accessor, which copies a frozen map first.
         */
        public Builder clearTransitions() {
            internalGetMutableTransitions().getMutableMap().clear();
            return this;
        }
        /**
         * <code>map&lt;string, .rem.Transition&gt; transitions = 6;</code>
         */
        public Builder removeTransitions(java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            // Removing a key that is not present leaves the map unchanged.
            internalGetMutableTransitions().getMutableMap().remove(key);
            return this;
        }
        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public java.util.Map<java.lang.String, TransitionOuterClass.Transition> getMutableTransitions() {
            // Gives the caller direct write access to the Builder's own copy of the map.
            return internalGetMutableTransitions().getMutableMap();
        }
        /**
         * <code>map&lt;string, .rem.Transition&gt; transitions = 6;</code>
         */
        public Builder putTransitions(java.lang.String key, TransitionOuterClass.Transition value) {
            // Key and value are both checked for null, and an existing key has its value replaced.
            if (key == null) {
                throw new NullPointerException();
            }
            if (value == null) {
                throw new NullPointerException();
            }
            internalGetMutableTransitions().getMutableMap().put(key, value);
            return this;
        }
        /**
         * <code>map&lt;string, .rem.Transition&gt; transitions = 6;</code>
         */
        public Builder putAllTransitions(java.util.Map<java.lang.String, TransitionOuterClass.Transition> values) {
            // Adds every entry of values, replacing existing keys, through the mutable accessor.
            internalGetMutableTransitions().getMutableMap().putAll(values);
            return this;
        }

        /**
         * Shared immutable empty list until ensureFiltersIsMutable copies it.
         */
        private List<FilterItemOuterClass.FilterItem> filters_ = Collections.emptyList();
        /**
         * Copies filters_ into a private ArrayList once and sets bit 0x40, so a list shared with a
         * built Track is never changed in place.
         */
        private void ensureFiltersIsMutable() {
          if (!((bitField0_ & 0x00000040) != 0)) {
            filters_ = new ArrayList<FilterItemOuterClass.FilterItem>(filters_);
            bitField0_ |= 0x00000040;
           }
        }

        /**
         * Field builder for filters; once created, filters_ is null and every filters method goes
         * through it.
         */
        private RepeatedFieldBuilderV3<
            FilterItemOuterClass.FilterItem, FilterItemOuterClass.FilterItem.Builder, FilterItemOuterClass.FilterItemOrBuilder> filtersBuilder_;

        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public List<FilterItemOuterClass.FilterItem> getFiltersList() {
          // Returns an unmodifiable view in plain mode, so changes must go through the Builder
          // methods.
          if (filtersBuilder_ == null) {
            return Collections.unmodifiableList(filters_);
          } else {
            return filtersBuilder_.getMessageList();
          }
        }
        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public int getFiltersCount() {
          if (filtersBuilder_ == null) {
            return filters_.size();
          } else {
            return filtersBuilder_.getCount();
          }
        }
        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public FilterItemOuterClass.FilterItem getFilters(int index) {
          if (filtersBuilder_ == null) {
            return filters_.get(index);
          } else {
            return filtersBuilder_.getMessage(index);
          }
        }
        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public Builder setFilters(
            int index, FilterItemOuterClass.FilterItem value) {
          // In plain mode null is rejected and the list is made private before the element is
          // replaced.
          if (filtersBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureFiltersIsMutable();
            filters_.set(index, value);
            onChanged();
          } else {
            filtersBuilder_.setMessage(index, value);
          }
          return this;
        }
        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public Builder setFilters(
            int index, FilterItemOuterClass.FilterItem.Builder builderForValue) {
          if (filtersBuilder_ == null) {
            ensureFiltersIsMutable();
            filters_.set(index, builderForValue.build());
            onChanged();
          } else {
            filtersBuilder_.setMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public Builder addFilters(FilterItemOuterClass.FilterItem value) {
          // Appends at the end, after copying an unowned list.
          if (filtersBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureFiltersIsMutable();
            filters_.add(value);
            onChanged();
          } else {
            filtersBuilder_.addMessage(value);
          }
          return this;
        }
        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public Builder addFilters(
            int index, FilterItemOuterClass.FilterItem value) {
          // Inserts at the index; indices past the size throw from the list.
          if (filtersBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureFiltersIsMutable();
            filters_.add(index, value);
            onChanged();
          } else {
            filtersBuilder_.addMessage(index, value);
          }
          return this;
        }
        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public Builder addFilters(
            FilterItemOuterClass.FilterItem.Builder builderForValue) {
          if (filtersBuilder_ == null) {
            ensureFiltersIsMutable();
            filters_.add(builderForValue.build());
            onChanged();
          } else {
            filtersBuilder_.addMessage(builderForValue.build());
          }
          return this;
        }
        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public Builder addFilters(
            int index, FilterItemOuterClass.FilterItem.Builder builderForValue) {
          if (filtersBuilder_ == null) {
            ensureFiltersIsMutable();
            filters_.add(index, builderForValue.build());
            onChanged();
          } else {
            filtersBuilder_.addMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public Builder addAllFilters(
            Iterable<? extends FilterItemOuterClass.FilterItem> values) {
          // Appends every element of values in order.
          if (filtersBuilder_ == null) {
            ensureFiltersIsMutable();
            AbstractMessageLite.Builder.addAll(
                values, filters_);
            onChanged();
          } else {
            filtersBuilder_.addAllMessages(values);
          }
          return this;
        }
        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public Builder clearFilters() {
          // Swaps in the shared empty list and clears bit 0x40 instead of emptying a list that may
          // be shared.
          if (filtersBuilder_ == null) {
            filters_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000040);
            onChanged();
          } else {
            filtersBuilder_.clear();
          }
          return this;
        }
        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public Builder removeFilters(int index) {
          // Removes one filter, making the list private first.
          if (filtersBuilder_ == null) {
            ensureFiltersIsMutable();
            filters_.remove(index);
            onChanged();
          } else {
            filtersBuilder_.remove(index);
          }
          return this;
        }
        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public FilterItemOuterClass.FilterItem.Builder getFiltersBuilder(
            int index) {
          // Switches filters to field-builder mode for good and returns a live nested builder.
          return getFiltersFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public FilterItemOuterClass.FilterItemOrBuilder getFiltersOrBuilder(
            int index) {
          if (filtersBuilder_ == null) {
            return filters_.get(index);  } else {
            return filtersBuilder_.getMessageOrBuilder(index);
          }
        }
        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public List<? extends FilterItemOuterClass.FilterItemOrBuilder>
             getFiltersOrBuilderList() {
          if (filtersBuilder_ != null) {
            return filtersBuilder_.getMessageOrBuilderList();
          } else {
            return Collections.unmodifiableList(filters_);
          }
        }
        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public FilterItemOuterClass.FilterItem.Builder addFiltersBuilder() {
          // Appends a default FilterItem and returns its builder for in-place editing.
          return getFiltersFieldBuilder().addBuilder(
              FilterItemOuterClass.FilterItem.getDefaultInstance());
        }
        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public FilterItemOuterClass.FilterItem.Builder addFiltersBuilder(
            int index) {
          return getFiltersFieldBuilder().addBuilder(
              index, FilterItemOuterClass.FilterItem.getDefaultInstance());
        }
        /**
         * <code>repeated .rem.FilterItem filters = 7;</code>
         */
        public List<FilterItemOuterClass.FilterItem.Builder>
             getFiltersBuilderList() {
          return getFiltersFieldBuilder().getBuilderList();
        }
        /**
         * Moves filters_ and its ownership bit into a new field builder and nulls filters_ to mark
         * field-builder mode.
         */
        private RepeatedFieldBuilderV3<
            FilterItemOuterClass.FilterItem, FilterItemOuterClass.FilterItem.Builder, FilterItemOuterClass.FilterItemOrBuilder>
            getFiltersFieldBuilder() {
          if (filtersBuilder_ == null) {
            filtersBuilder_ = new RepeatedFieldBuilderV3<
                FilterItemOuterClass.FilterItem, FilterItemOuterClass.FilterItem.Builder, FilterItemOuterClass.FilterItemOrBuilder>(
                    filters_,
                    ((bitField0_ & 0x00000040) != 0),
                    getParentForChildren(),
                    isClean());
            filters_ = null;
          }
          return filtersBuilder_;
        }

        /**
         * Null until the first change; reads substitute an empty map field.
         */
        private MapField<java.lang.String, ValueOuterClass.Value> attributes_;
        private MapField<java.lang.String, ValueOuterClass.Value> internalGetAttributes() {
            if (attributes_ == null) {
                return MapField.emptyMapField(AttributesDefaultEntry.defaultEntry);
            }
            return attributes_;
        }

        /**
         * Calls onChanged, creates the map field on first use, and copies it when it is frozen, as
         * internalGetMutableTransitions does.
         */
        private MapField<java.lang.String, ValueOuterClass.Value> internalGetMutableAttributes() {
            onChanged();
            if (attributes_ == null) {
                attributes_ = MapField.newMapField(AttributesDefaultEntry.defaultEntry);
            }
            if (!attributes_.isMutable()) {
                attributes_ = attributes_.copy();
            }
            return attributes_;
        }

        public int getAttributesCount() {
            return internalGetAttributes().getMap().size();
        }

        /**
         * <code>map&lt;string, .rem.Value&gt; attributes = 8;</code>
         */
        public boolean containsAttributes(java.lang.String key) {
            // Null keys are rejected; the lookup never creates the map.
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetAttributes().getMap().containsKey(key);
        }
        /**
         * Use {@link #getAttributesMap()} instead.
         */
        @Deprecated
        public java.util.Map<java.lang.String, ValueOuterClass.Value> getAttributes() {
            return getAttributesMap();
        }
        /**
         * <code>map&lt;string, .rem.Value&gt; attributes = 8;</code>
         */
        public java.util.Map<java.lang.String, ValueOuterClass.Value> getAttributesMap() {
            return internalGetAttributes().getMap();
        }
        /**
         * <code>map&lt;string, .rem.Value&gt; attributes = 8;</code>
         */
        /* nullable */
        public ValueOuterClass.Value getAttributesOrDefault(java.lang.String key, /* nullable */ ValueOuterClass.Value defaultValue) {
            // defaultValue, which may be null, is returned only for an absent key.
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, ValueOuterClass.Value> map = internalGetAttributes().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, .rem.Value&gt; attributes = 8;</code>
         */
        public ValueOuterClass.Value getAttributesOrThrow(java.lang.String key) {
            // Throws IllegalArgumentException when the key is missing.
            if (key == null) {
                throw new NullPointerException();
            }
            java.util.Map<java.lang.String, ValueOuterClass.Value> map = internalGetAttributes().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }
        public Builder clearAttributes() {
            internalGetMutableAttributes().getMutableMap().clear();
            return this;
        }
        /**
         * <code>map&lt;string, .rem.Value&gt; attributes = 8;</code>
         */
        public Builder removeAttributes(java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            // Removing an absent key leaves the map unchanged.
            internalGetMutableAttributes().getMutableMap().remove(key);
            return this;
        }
        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public java.util.Map<java.lang.String, ValueOuterClass.Value> getMutableAttributes() {
            return internalGetMutableAttributes().getMutableMap();
        }
        /**
         * <code>map&lt;string, .rem.Value&gt; attributes = 8;</code>
         */
        public Builder putAttributes(java.lang.String key, ValueOuterClass.Value value) {
            // Rejects a null key or value; an existing key is overwritten.
            if (key == null) {
                throw new NullPointerException();
            }
            if (value == null) {
                throw new NullPointerException();
            }
            internalGetMutableAttributes().getMutableMap().put(key, value);
            return this;
        }
        /**
         * <code>map&lt;string, .rem.Value&gt; attributes = 8;</code>
         */
        public Builder putAllAttributes(java.util.Map<java.lang.String, ValueOuterClass.Value> values) {
            // Adds all entries through the mutable accessor, so a frozen map is copied first.
            internalGetMutableAttributes().getMutableMap().putAll(values);
            return this;
        }

        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
          return super.setUnknownFields(unknownFields);
        }
        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
          return super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * Every parse creates a fresh Track through the stream constructor; the parseFrom helpers of
     * AbstractParser call parsePartialFrom.
     */
    public static final Parser<Track>
        PARSER = new AbstractParser<Track>() {
      @Override
      public Track parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return new Track(input, extensionRegistry);
      }
    };

    /**
     * Reads tags until end of input. Fields not yet seen keep the defaults set by this(), and a
     * repeated scalar field keeps its last value.
     */
    public Track(CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected up front, before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Records which collections this parse has created: 0x10 clips, 0x20 transitions, 0x40
      // filters and 0x80 attributes. The collections are created only when their first element
      // arrives.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is (1 << 3) | 2: field 1 as length-delimited bytes, read as text that must be
            // valid UTF-8.
            case 10: {
              java.lang.String s = input.readStringRequireUtf8();

              uuid = s;
              break;
            }
            // Tag 18 is (2 << 3) | 2: field 2, name.
            case 18: {
              java.lang.String s = input.readStringRequireUtf8();

              name = s;
              break;
            }
            // Tag 24 is (3 << 3) | 0: field 3 as a varint.
            case 24: {

              transformZ = input.readInt32();
              break;
            }
            // Tag 34 is (4 << 3) | 2: field 4, trackType.
            case 34: {
              java.lang.String s = input.readStringRequireUtf8();

              trackType = s;
              break;
            }
            // Tag 42 is (5 << 3) | 2. The first occurrence replaces the shared empty list with a
            // new ArrayList, and each occurrence appends one clip.
            case 42: {
              if (!((mutable_bitField0_ & 0x00000010) != 0)) {
                clips = new ArrayList<ClipOuterClass.Clip>();
                mutable_bitField0_ |= 0x00000010;
              }
              clips.add(
                  input.readMessage(ClipOuterClass.Clip.PARSER, extensionRegistry));
              break;
            }
            // Tag 50 is (6 << 3) | 2, one transitions entry. Entries are put one by one, so when a
            // key repeats the later entry wins.
            case 50: {
              if (!((mutable_bitField0_ & 0x00000020) != 0)) {
                transitions = MapField.newMapField(
                    TransitionsDefaultEntry.defaultEntry);
                mutable_bitField0_ |= 0x00000020;
              }
              MapEntry<java.lang.String, TransitionOuterClass.Transition>
              transitions__ = input.readMessage(
                  TransitionsDefaultEntry.defaultEntry.getParserForType(), extensionRegistry);
              transitions.getMutableMap().put(
                  transitions__.getKey(), transitions__.getValue());
              break;
            }
            // Tag 58 is (7 << 3) | 2; each occurrence appends one FilterItem.
            case 58: {
              if (!((mutable_bitField0_ & 0x00000040) != 0)) {
                filters = new ArrayList<FilterItemOuterClass.FilterItem>();
                mutable_bitField0_ |= 0x00000040;
              }
              filters.add(
                  input.readMessage(FilterItemOuterClass.FilterItem.PARSER, extensionRegistry));
              break;
            }
            // Tag 66 is (8 << 3) | 2, one attributes entry; a repeated key keeps the last value
            // read.
            case 66: {
              if (!((mutable_bitField0_ & 0x00000080) != 0)) {
                attributes = MapField.newMapField(
                    AttributesDefaultEntry.defaultEntry);
                mutable_bitField0_ |= 0x00000080;
              }
              MapEntry<java.lang.String, ValueOuterClass.Value>
              attributes__ = input.readMessage(
                  AttributesDefaultEntry.defaultEntry.getParserForType(), extensionRegistry);
              attributes.getMutableMap().put(
                  attributes__.getKey(), attributes__.getValue());
              break;
            }

            // Tags not matched above are kept as unknown fields; parseUnknownField returns false
            // on an end-group tag, which stops the loop.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so Builder.mergeFrom can still merge what was read.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped as protocol exceptions that carry the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on failure too, so a partially parsed Track still exposes unmodifiable lists.
        if (((mutable_bitField0_ & 0x00000010) != 0)) {
          clips = Collections.unmodifiableList(clips);
        }
        if (((mutable_bitField0_ & 0x00000040) != 0)) {
          filters = Collections.unmodifiableList(filters);
        }
        // Unknown fields are stored even when parsing fails part way.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

  }

  /**
   * Common read interface for Track and Track.Builder; it adds nothing beyond MessageOrBuilder.
   */
  public interface TrackOrBuilder extends MessageOrBuilder {}

  /**
   * File descriptor, assigned by the assigner callback while the static block runs.
   */
  public static Descriptors.FileDescriptor
      descriptor;
  /**
   * Descriptor of the Track message, read by getDescriptor, getDescriptorForType and hashCode.
   */
  public static final Descriptors.Descriptor trackDescriptor;
  /**
   * Reflection accessor table for Track, bound to its classes lazily by
   * internalGetFieldAccessorTable.
   */
  public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
  /**
   * Descriptor of the transitions map entry, needed by TransitionsDefaultEntry.
   */
  public static final Descriptors.Descriptor transitionsEntryDescriptor;
  /**
   * Descriptor of the attributes map entry, needed by AttributesDefaultEntry.
   */
  public static final Descriptors.Descriptor attributesEntryDescriptor;

  static {
    // Serialized schema that the runtime turns into the descriptors below; its bytes must stay
    // exactly as they are.
    java.lang.String[] descriptorData = {
      "\n\013track.proto\022\003rem\032\013value.proto\032\021filter_i" +
      "tem.proto\032\nclip.proto\032\020transition.proto\"" +
      "\356\002\n\005Track\022\014\n\004uuid\030\001 \001(\t\022\014\n\004name\030\002 \001(\t\022\023\n" +
      "\013transform_z\030\003 \001(\005\022\022\n\ntrack_type\030\004 \001(\t\022" +
      "\030\n\005clips\030\005 \003(\0132\t.rem.Clip\0220\n\013transitions" +
      "\030\006 \003(\0132\033.rem.Track.TransitionsEntry\022 \n\007f" +
      "ilters\030\007 \003(\0132\017.rem.FilterItem\022.\n\nattribu" +
      "tes\030\010 \003(\0132\032.rem.Track.AttributesEntry\032C\n" +
      "\020TransitionsEntry\022\013\n\003key\030\001 \001(\t\022\036\n\005value\030" +
      "\002 \001(\0132\017.rem.Transition:\0028\001\032=\n\017Attributes" +
      "Entry\022\013\n\003key\030\001 \001(\t\022\031\n\005value\030\002 \001(\0132\n.rem." +
      "Value:\0028\001B*\n\"com.lorvodex.library.videoedi" +
      "t.proto\242\002\003REMb\006proto3"
    };
    // Callback that stores the finished root descriptor in the static field; it returns null, so
    // no extension registry is supplied.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public final ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the file descriptor against its four dependency descriptors. Reading those fields
    // initializes the dependency classes first, so their descriptors exist before this one is
    // linked.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          ValueOuterClass.descriptor,
          FilterItemOuterClass.descriptor,
          ClipOuterClass.descriptor,
          TransitionOuterClass.descriptor,
        }, assigner);
    // Track is the first message type in the file, index 0.
    trackDescriptor = descriptor.getMessageTypes().get(0);
    // The names must list the fields in descriptor order, 1 through 8. Reflection pairs each name
    // with its camel-case get and set methods on Track and Builder.
    fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(trackDescriptor,
        new java.lang.String[] {"Uuid", "Name", "TransformZ", "TrackType", "Clips", "Transitions", "Filters", "Attributes"});
    // Accessor tables for the map entry types are built but not kept
    transitionsEntryDescriptor = trackDescriptor.getNestedTypes().get(0);
    new GeneratedMessageV3.FieldAccessorTable(transitionsEntryDescriptor,
        new java.lang.String[] {"Key", "Value"});
    // The attributes entry is the second nested type, index 1, after the transitions entry at
    // index 0.
    attributesEntryDescriptor = trackDescriptor.getNestedTypes().get(1);
    new GeneratedMessageV3.FieldAccessorTable(attributesEntryDescriptor,
        new java.lang.String[] {"Key", "Value"});
  }

}
