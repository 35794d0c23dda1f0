package com.lorvodex.prefetch.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StaticCacheMeta {
    // Descriptor of the single message type in the serialized static_cache_meta.proto file
    public static final Descriptors.Descriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0017static_cache_meta.proto\u0012\u0013com.xingin.prefetch\"#\n\u0010StaticCacheProto\u0012\u000f\n\u0007project\u0018\u0001 \u0001(\tB,\n\u0019com.xingin.prefetch.protoB\u000fStaticCacheMetab\u0006proto3"},
            new Descriptors.FileDescriptor[0]).getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    public static final class StaticCacheProto extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final StaticCacheProto defaultInstance = new StaticCacheProto();
        public static final ProtoParser parser = new ProtoParser();
        public byte memoizedIsInitialized = (byte) -1;
        public volatile Object project;

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            private Object project_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return StaticCacheMeta.descriptor;
            }

            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return StaticCacheMeta.fieldAccessorTable.ensureFieldAccessorsInitialized(StaticCacheProto.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                StaticCacheProto instance = StaticCacheProto.defaultInstance;
            }

            public final Builder clear() {
                super.clear();
                this.project_ = "";
                return this;
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return StaticCacheMeta.descriptor;
            }

            public final StaticCacheProto getDefaultInstanceForType() {
                return StaticCacheProto.getDefaultInstance();
            }

            public final StaticCacheProto build() {
                StaticCacheProto result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public final StaticCacheProto buildPartial() {
                StaticCacheProto result = new StaticCacheProto(this);
                result.project = this.project_;
                onBuilt();
                return result;
            }

            public final Builder clone() {
                return (Builder) super.clone();
            }

            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public final Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public final Builder mergeFrom(Message other) {
                if (other instanceof StaticCacheProto) {
                    return mergeFrom((StaticCacheProto) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public final Builder mergeFrom(StaticCacheProto other) {
                if (other == StaticCacheProto.getDefaultInstance()) {
                    return this;
                }
                if (!other.getProject().isEmpty()) {
                    this.project_ = other.project;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                StaticCacheProto parsedMessage = null;
                try {
                    parsedMessage = StaticCacheProto.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StaticCacheProto) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // Whatever was parsed, even partially, is merged in
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public final String getProject() {
                Object ref = this.project_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.project_ = s;
                return s;
            }

            public final ByteString getProjectBytes() {
                Object ref = this.project_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.project_ = b;
                return b;
            }

            public final Builder setProject(String value) {
                value.getClass();
                this.project_ = value;
                onChanged();
                return this;
            }

            public final Builder clearProject() {
                this.project_ = StaticCacheProto.getDefaultInstance().getProject();
                onChanged();
                return this;
            }

            public final Builder setProjectBytes(ByteString value) {
                ByteString obj = value;
                obj.getClass();
                StaticCacheProto.checkByteStringIsUtf8(obj);
                this.project_ = obj;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        static class ProtoParser extends AbstractParser<StaticCacheProto> {
            ProtoParser() {
            }

            public final StaticCacheProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new StaticCacheProto(input, extensionRegistry);
            }
        }

        public StaticCacheProto(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public StaticCacheProto() {
            this.project = "";
        }

        public StaticCacheProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.project = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return StaticCacheMeta.descriptor;
        }

        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return StaticCacheMeta.fieldAccessorTable.ensureFieldAccessorsInitialized(StaticCacheProto.class, Builder.class);
        }

        public static StaticCacheProto getDefaultInstance() {
            return defaultInstance;
        }

        public final StaticCacheProto getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(StaticCacheProto prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public final Message.Builder newBuilderForType() {
            return newBuilder();
        }

        public final Message.Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public final Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        public Parser<StaticCacheProto> getParserForType() {
            return parser;
        }

        public static StaticCacheProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (StaticCacheProto) parser.parseFrom(data);
        }

        public static StaticCacheProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (StaticCacheProto) parser.parseFrom(data, extensionRegistry);
        }

        public static StaticCacheProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (StaticCacheProto) parser.parseFrom(data);
        }

        public static StaticCacheProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (StaticCacheProto) parser.parseFrom(data, extensionRegistry);
        }

        public static StaticCacheProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (StaticCacheProto) parser.parseFrom(data);
        }

        public static StaticCacheProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (StaticCacheProto) parser.parseFrom(data, extensionRegistry);
        }

        public static StaticCacheProto parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, input);
        }

        public static StaticCacheProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
        }

        public static StaticCacheProto parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, input);
        }

        public static StaticCacheProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
        }

        public final String getProject() {
            Object ref = this.project;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.project = s;
            return s;
        }

        public final ByteString getProjectBytes() {
            Object ref = this.project;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.project = b;
            return b;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StaticCacheProto)) {
                return super.equals(obj);
            }
            StaticCacheProto other = (StaticCacheProto) obj;
            if (!getProject().equals(other.getProject())) {
                return false;
            }
            if (!this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = ((getDescriptor().hashCode() + 779) * 37 + 1) * 53;
            hash = (getProject().hashCode() + hash) * 29;
            hash = this.unknownFields.hashCode() + hash;
            this.memoizedHashCode = hash;
            return hash;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public final void writeTo(CodedOutputStream output) throws IOException {
            if (!getProjectBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.project);
            }
            this.unknownFields.writeTo(output);
        }

        public final int getSerializedSize() {
            int projectSize = 0;
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            if (!getProjectBytes().isEmpty()) {
                projectSize = GeneratedMessageV3.computeStringSize(1, this.project) + 0;
            }
            size = this.unknownFields.getSerializedSize() + projectSize;
            this.memoizedSize = size;
            return size;
        }

        public final Object newInstance(UnusedPrivateParameter unused) {
            return new StaticCacheProto();
        }
    }

    static {
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{"Project"});
    }
}
