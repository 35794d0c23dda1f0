package com.lorvodex.prefetch.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CacheMetaProto {

  /**
   * Protobuf type {@code com.lorvodex.prefetch.CacheMeta}
   */
  public  static final class CacheMeta extends
      GeneratedMessageV3 implements
      MessageOrBuilder {
    // Use CacheMeta.newBuilder() to construct.
    public CacheMeta(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    public CacheMeta() {
      mimeType_ = "";
      encoding_ = "";
      extra_ = ByteString.EMPTY;
    }

    @Override
    @SuppressWarnings({"unused"})
    public final Object newInstance(
        UnusedPrivateParameter unused) {
      return new CacheMeta();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    public CacheMeta(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {

              cachedTime_ = input.readInt64();
              break;
            }
            case 16: {

              size_ = input.readInt32();
              break;
            }
            case 24: {

              reserveDay_ = input.readInt32();
              break;
            }
            case 32: {

              expireTime_ = input.readInt64();
              break;
            }
            case 42: {
              String s = input.readStringRequireUtf8();

              mimeType_ = s;
              break;
            }
            case 50: {
              String s = input.readStringRequireUtf8();

              encoding_ = s;
              break;
            }
            case 56: {

              lastTriggerTime_ = input.readInt64();
              break;
            }
            case 64: {

              weight_ = input.readInt32();
              break;
            }
            case 72: {

              lastUsedTime_ = input.readInt64();
              break;
            }
            case 82: {

              extra_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return CacheMetaProto.descriptor;
    }

    @Override
    public final FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CacheMetaProto.fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CacheMeta.class, Builder.class);
    }

    public long cachedTime_;
    /**
     * <code>int64 cached_time = 1;</code>
     * @return The cachedTime.
     */
    public long getCachedTime() {
      return cachedTime_;
    }

    public int size_;
    /**
     * <code>int32 size = 2;</code>
     * @return The size.
     */
    public int getSize() {
      return size_;
    }

    public int reserveDay_;
    /**
     * <code>int32 reserve_day = 3;</code>
     * @return The reserveDay.
     */
    public int getReserveDay() {
      return reserveDay_;
    }

    public long expireTime_;
    /**
     * <code>int64 expire_time = 4;</code>
     * @return The expireTime.
     */
    public long getExpireTime() {
      return expireTime_;
    }

    public volatile Object mimeType_;
    /**
     * <code>string mime_type = 5;</code>
     * @return The mimeType.
     */
    public String getMimeType() {
      Object ref = mimeType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        mimeType_ = s;
        return s;
      }
    }
    /**
     * <code>string mime_type = 5;</code>
     * @return The bytes for mimeType.
     */
    public ByteString
        getMimeTypeBytes() {
      Object ref = mimeType_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        mimeType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public volatile Object encoding_;
    /**
     * <code>string encoding = 6;</code>
     * @return The encoding.
     */
    public String getEncoding() {
      Object ref = encoding_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        encoding_ = s;
        return s;
      }
    }
    /**
     * <code>string encoding = 6;</code>
     * @return The bytes for encoding.
     */
    public ByteString
        getEncodingBytes() {
      Object ref = encoding_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        encoding_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public long lastTriggerTime_;
    /**
     * <code>int64 last_trigger_time = 7;</code>
     * @return The lastTriggerTime.
     */
    public long getLastTriggerTime() {
      return lastTriggerTime_;
    }

    public int weight_;
    /**
     * <code>int32 weight = 8;</code>
     * @return The weight.
     */
    public int getWeight() {
      return weight_;
    }

    public long lastUsedTime_;
    /**
     * <code>int64 last_used_time = 9;</code>
     * @return The lastUsedTime.
     */
    public long getLastUsedTime() {
      return lastUsedTime_;
    }

    public ByteString extra_;
    /**
     * <code>bytes extra = 10;</code>
     * @return The extra.
     */
    public ByteString getExtra() {
      return extra_;
    }

    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      if (cachedTime_ != 0L) {
        output.writeInt64(1, cachedTime_);
      }
      if (size_ != 0) {
        output.writeInt32(2, size_);
      }
      if (reserveDay_ != 0) {
        output.writeInt32(3, reserveDay_);
      }
      if (expireTime_ != 0L) {
        output.writeInt64(4, expireTime_);
      }
      if (!getMimeTypeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, mimeType_);
      }
      if (!getEncodingBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, encoding_);
      }
      if (lastTriggerTime_ != 0L) {
        output.writeInt64(7, lastTriggerTime_);
      }
      if (weight_ != 0) {
        output.writeInt32(8, weight_);
      }
      if (lastUsedTime_ != 0L) {
        output.writeInt64(9, lastUsedTime_);
      }
      if (!extra_.isEmpty()) {
        output.writeBytes(10, extra_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (cachedTime_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, cachedTime_);
      }
      if (this.size_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(2, size_);
      }
      if (reserveDay_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(3, reserveDay_);
      }
      if (expireTime_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(4, expireTime_);
      }
      if (!getMimeTypeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, mimeType_);
      }
      if (!getEncodingBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, encoding_);
      }
      if (lastTriggerTime_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(7, lastTriggerTime_);
      }
      if (weight_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(8, weight_);
      }
      if (lastUsedTime_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(9, lastUsedTime_);
      }
      if (!extra_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(10, extra_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof CacheMeta)) {
        return super.equals(obj);
      }
      CacheMeta other = (CacheMeta) obj;

      if (getCachedTime()
          != other.getCachedTime()) return false;
      if (getSize()
          != other.getSize()) return false;
      if (getReserveDay()
          != other.getReserveDay()) return false;
      if (getExpireTime()
          != other.getExpireTime()) return false;
      if (!getMimeType()
          .equals(other.getMimeType())) return false;
      if (!getEncoding()
          .equals(other.getEncoding())) return false;
      if (getLastTriggerTime()
          != other.getLastTriggerTime()) return false;
      if (getWeight()
          != other.getWeight()) return false;
      if (getLastUsedTime()
          != other.getLastUsedTime()) return false;
      if (!getExtra()
          .equals(other.getExtra())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + Internal.hashLong(
          getCachedTime());
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getSize();
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getReserveDay();
      hash = (37 * hash) + 4;
      hash = (53 * hash) + Internal.hashLong(
          getExpireTime());
      hash = (37 * hash) + 5;
      hash = (53 * hash) + getMimeType().hashCode();
      hash = (37 * hash) + 6;
      hash = (53 * hash) + getEncoding().hashCode();
      hash = (37 * hash) + 7;
      hash = (53 * hash) + Internal.hashLong(
          getLastTriggerTime());
      hash = (37 * hash) + 8;
      hash = (53 * hash) + getWeight();
      hash = (37 * hash) + 9;
      hash = (53 * hash) + Internal.hashLong(
          getLastUsedTime());
      hash = (37 * hash) + 10;
      hash = (53 * hash) + getExtra().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }


    public static CacheMeta parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static CacheMeta parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    public static CacheMeta parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static CacheMeta parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    public static CacheMeta parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static CacheMeta parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    public static CacheMeta parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static CacheMeta parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    public static CacheMeta parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static CacheMeta parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }


    static final class CacheMetaParser extends AbstractParser<CacheMeta> {
        @Override
        public final CacheMeta parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws
                InvalidProtocolBufferException {
            return new CacheMeta(input, extensionRegistry);
        }
    }

    public static final CacheMeta defaultInstance = new CacheMeta();

    public static CacheMeta getDefaultInstance() { return defaultInstance; }

    public static final CacheMetaParser parser
      = new CacheMetaParser();

    @Override
    public Parser<CacheMeta> getParserForType() {
      return parser;
    }

    @Override
    public CacheMeta getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static Builder newBuilder() { return defaultInstance.toBuilder(); }
    public static Builder newBuilder(CacheMeta prototype) { return defaultInstance.toBuilder().mergeFrom(prototype); }
    @Override
    public final Builder toBuilder() { return this == defaultInstance
                ? new Builder() : new Builder().mergeFrom(this); }

    @Override
    public final Message.Builder newBuilderForType() { return newBuilder(); }

    @Override
    public final Message.Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code com.lorvodex.prefetch.CacheMeta}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            MessageOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return CacheMetaProto.descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return CacheMetaProto.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CacheMeta.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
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
            cachedTime_ = 0L;

            size_ = 0;

            reserveDay_ = 0;

            expireTime_ = 0L;

            mimeType_ = "";

            encoding_ = "";

            lastTriggerTime_ = 0L;

            weight_ = 0;

            lastUsedTime_ = 0L;

            extra_ = ByteString.EMPTY;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return CacheMetaProto.descriptor;
        }

        @Override
        public CacheMeta getDefaultInstanceForType() {
            return CacheMeta.getDefaultInstance();
        }

        @Override
        public CacheMeta build() {
            CacheMeta result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CacheMeta buildPartial() {
            CacheMeta result = new CacheMeta(this);
            result.cachedTime_ = cachedTime_;
            result.size_ = size_;
            result.reserveDay_ = reserveDay_;
            result.expireTime_ = expireTime_;
            result.mimeType_ = mimeType_;
            result.encoding_ = encoding_;
            result.lastTriggerTime_ = lastTriggerTime_;
            result.weight_ = weight_;
            result.lastUsedTime_ = lastUsedTime_;
            result.extra_ = extra_;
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
        public final Builder setUnknownFields(
                UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }
        @Override
        public final Builder mergeUnknownFields(
                UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof CacheMeta) {
                return mergeFrom((CacheMeta)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(CacheMeta other) {
            if (other == CacheMeta.getDefaultInstance()) return this;
            if (other.getCachedTime() != 0L) {
                setCachedTime(other.getCachedTime());
            }
            if (other.getSize() != 0) {
                setSize(other.getSize());
            }
            if (other.getReserveDay() != 0) {
                setReserveDay(other.getReserveDay());
            }
            if (other.getExpireTime() != 0L) {
                setExpireTime(other.getExpireTime());
            }
            if (!other.getMimeType().isEmpty()) {
                mimeType_ = other.mimeType_;
                onChanged();
            }
            if (!other.getEncoding().isEmpty()) {
                encoding_ = other.encoding_;
                onChanged();
            }
            if (other.getLastTriggerTime() != 0L) {
                setLastTriggerTime(other.getLastTriggerTime());
            }
            if (other.getWeight() != 0) {
                setWeight(other.getWeight());
            }
            if (other.getLastUsedTime() != 0L) {
                setLastUsedTime(other.getLastUsedTime());
            }
            if (other.getExtra() != ByteString.EMPTY) {
                setExtra(other.getExtra());
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            CacheMeta parsedMessage = null;
            try {
                parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (CacheMeta) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private long cachedTime_ ;
        /**
         * <code>int64 cached_time = 1;</code>
         * @return The cachedTime.
         */
        public long getCachedTime() {
            return cachedTime_;
        }
        /**
         * <code>int64 cached_time = 1;</code>
         * @param value The cachedTime to set.
         * @return This builder for chaining.
         */
        public Builder setCachedTime(long value) {

            cachedTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int64 cached_time = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearCachedTime() {

            cachedTime_ = 0L;
            onChanged();
            return this;
        }

        private int size_ ;
        /**
         * <code>int32 size = 2;</code>
         * @return The size.
         */
        public int getSize() {
            return size_;
        }
        /**
         * <code>int32 size = 2;</code>
         * @param value The size to set.
         * @return This builder for chaining.
         */
        public Builder setSize(int value) {

            size_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 size = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearSize() {

            size_ = 0;
            onChanged();
            return this;
        }

        private int reserveDay_ ;
        /**
         * <code>int32 reserve_day = 3;</code>
         * @return The reserveDay.
         */
        public int getReserveDay() {
            return reserveDay_;
        }
        /**
         * <code>int32 reserve_day = 3;</code>
         * @param value The reserveDay to set.
         * @return This builder for chaining.
         */
        public Builder setReserveDay(int value) {

            reserveDay_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 reserve_day = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearReserveDay() {

            reserveDay_ = 0;
            onChanged();
            return this;
        }

        private long expireTime_ ;
        /**
         * <code>int64 expire_time = 4;</code>
         * @return The expireTime.
         */
        public long getExpireTime() {
            return expireTime_;
        }
        /**
         * <code>int64 expire_time = 4;</code>
         * @param value The expireTime to set.
         * @return This builder for chaining.
         */
        public Builder setExpireTime(long value) {

            expireTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int64 expire_time = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearExpireTime() {

            expireTime_ = 0L;
            onChanged();
            return this;
        }

        private Object mimeType_ = "";
        /**
         * <code>string mime_type = 5;</code>
         * @return The mimeType.
         */
        public String getMimeType() {
            Object ref = mimeType_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                mimeType_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string mime_type = 5;</code>
         * @return The bytes for mimeType.
         */
        public ByteString
        getMimeTypeBytes() {
            Object ref = mimeType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                mimeType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string mime_type = 5;</code>
         * @param value The mimeType to set.
         * @return This builder for chaining.
         */
        public Builder setMimeType(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            mimeType_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string mime_type = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearMimeType() {

            mimeType_ = getDefaultInstance().getMimeType();
            onChanged();
            return this;
        }
        /**
         * <code>string mime_type = 5;</code>
         * @param value The bytes for mimeType to set.
         * @return This builder for chaining.
         */
        public Builder setMimeTypeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            mimeType_ = value;
            onChanged();
            return this;
        }

        private Object encoding_ = "";
        /**
         * <code>string encoding = 6;</code>
         * @return The encoding.
         */
        public String getEncoding() {
            Object ref = encoding_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                encoding_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string encoding = 6;</code>
         * @return The bytes for encoding.
         */
        public ByteString
        getEncodingBytes() {
            Object ref = encoding_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                encoding_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string encoding = 6;</code>
         * @param value The encoding to set.
         * @return This builder for chaining.
         */
        public Builder setEncoding(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            encoding_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string encoding = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearEncoding() {

            encoding_ = getDefaultInstance().getEncoding();
            onChanged();
            return this;
        }
        /**
         * <code>string encoding = 6;</code>
         * @param value The bytes for encoding to set.
         * @return This builder for chaining.
         */
        public Builder setEncodingBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            encoding_ = value;
            onChanged();
            return this;
        }

        private long lastTriggerTime_ ;
        /**
         * <code>int64 last_trigger_time = 7;</code>
         * @return The lastTriggerTime.
         */
        public long getLastTriggerTime() {
            return lastTriggerTime_;
        }
        /**
         * <code>int64 last_trigger_time = 7;</code>
         * @param value The lastTriggerTime to set.
         * @return This builder for chaining.
         */
        public Builder setLastTriggerTime(long value) {

            lastTriggerTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int64 last_trigger_time = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearLastTriggerTime() {

            lastTriggerTime_ = 0L;
            onChanged();
            return this;
        }

        private int weight_ ;
        /**
         * <code>int32 weight = 8;</code>
         * @return The weight.
         */
        public int getWeight() {
            return weight_;
        }
        /**
         * <code>int32 weight = 8;</code>
         * @param value The weight to set.
         * @return This builder for chaining.
         */
        public Builder setWeight(int value) {

            weight_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 weight = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearWeight() {

            weight_ = 0;
            onChanged();
            return this;
        }

        private long lastUsedTime_ ;
        /**
         * <code>int64 last_used_time = 9;</code>
         * @return The lastUsedTime.
         */
        public long getLastUsedTime() {
            return lastUsedTime_;
        }
        /**
         * <code>int64 last_used_time = 9;</code>
         * @param value The lastUsedTime to set.
         * @return This builder for chaining.
         */
        public Builder setLastUsedTime(long value) {

            lastUsedTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int64 last_used_time = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearLastUsedTime() {

            lastUsedTime_ = 0L;
            onChanged();
            return this;
        }

        private ByteString extra_ = ByteString.EMPTY;
        /**
         * <code>bytes extra = 10;</code>
         * @return The extra.
         */
        public ByteString getExtra() {
            return extra_;
        }
        /**
         * <code>bytes extra = 10;</code>
         * @param value The extra to set.
         * @return This builder for chaining.
         */
        public Builder setExtra(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            extra_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>bytes extra = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearExtra() {

            extra_ = getDefaultInstance().getExtra();
            onChanged();
            return this;
        }
    }
  }

  public static final Descriptors.Descriptor descriptor;
  public static final
      GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
  static {
    String[] descriptorData = {
        "\n\u0010cache_meta.proto\u0012\u0013com.xingin.prefetch\"\u00cf\u0001\n\tCacheMeta\u0012\u0013\n\u000bcached_time\u0018\u0001 \u0001(\u0003\u0012\f\n\u0004size\u0018\u0002 \u0001(\u0005\u0012\u0013\n\u000breserve_day\u0018\u0003 \u0001(\u0005\u0012\u0013\n\u000bexpire_time\u0018\u0004 \u0001(\u0003\u0012\u0011\n\tmime_type\u0018\u0005 \u0001(\t\u0012\u0010\n\bencoding\u0018\u0006 \u0001(\t\u0012\u0019\n\u0011last_trigger_time\u0018\u0007 \u0001(\u0003\u0012\u000e\n\u0006weight\u0018\b \u0001(\u0005\u0012\u0016\n\u000elast_used_time\u0018\t \u0001(\u0003\u0012\r\n\u0005extra\u0018\n \u0001(\fB+\n\u0019com.xingin.prefetch.protoB\u000eCacheMetaProtob\u0006proto3"
    };
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }).getMessageTypes().get(0);
    fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      descriptor,
        new String[] { "CachedTime", "Size", "ReserveDay", "ExpireTime", "MimeType", "Encoding", "LastTriggerTime", "Weight", "LastUsedTime", "Extra", });
  }
}
