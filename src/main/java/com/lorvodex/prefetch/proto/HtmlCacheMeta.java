package com.lorvodex.prefetch.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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

public final class HtmlCacheMeta {
    /**
     * Protobuf type {@code HtmlCacheProto}
     */
    public static final class HtmlCacheProto extends GeneratedMessageV3 implements MessageOrBuilder {
        public byte memoizedIsInitialized = -1;
        public static final HtmlCacheProto DEFAULT_INSTANCE = new HtmlCacheProto();

        public static HtmlCacheProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * <code>string e_tag = 1;</code>
         */
        public volatile Object eTag;
        /**
         * <code>string dsl_id = 2;</code>
         */
        public volatile Object dslId;
        /**
         * <code>string scene = 3;</code>
         */
        public volatile Object scene;
        /**
         * <code>string project = 4;</code>
         */
        public volatile Object project;

        public HtmlCacheProto(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        @Override
        public HtmlCacheProto getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static UnknownFieldSet extractUnknownFields(HtmlCacheProto mm) {
            return mm.unknownFields;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        public static HtmlCacheProto parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return (HtmlCacheProto) PARSER.parseFrom(data);
        }

        public static HtmlCacheProto parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HtmlCacheMeta.descriptor;
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public final Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof HtmlCacheProto)) {
                return super.equals(obj);
            }
            HtmlCacheProto other = (HtmlCacheProto) obj;
            if (!getETag().equals(other.getETag())) {
                return false;
            }
            if (!getDslId().equals(other.getDslId())) {
                return false;
            }
            if (!getScene().equals(other.getScene())) {
                return false;
            }
            if (!getProject().equals(other.getProject())) {
                return false;
            }
            return unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getETag().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getDslId().hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getScene().hashCode();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getProject().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Builder newBuilder(HtmlCacheProto prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static HtmlCacheProto parseFrom(ByteBuffer data,
                                               ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (HtmlCacheProto) PARSER.parseFrom(data, extensionRegistry);
        }

        public static HtmlCacheProto parseFrom(InputStream input,
                                               ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (!getETagBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, eTag);
            }
            if (!getDslIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, dslId);
            }
            if (!getSceneBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, scene);
            }
            if (!getProjectBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, project);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public Parser<HtmlCacheProto> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getETagBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, eTag);
            }
            if (!getDslIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, dslId);
            }
            if (!getSceneBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, scene);
            }
            if (!getProjectBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, project);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public static HtmlCacheProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (HtmlCacheProto) PARSER.parseFrom(data);
        }

        public static HtmlCacheProto parseFrom(ByteString data,
                                               ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (HtmlCacheProto) PARSER.parseFrom(data, extensionRegistry);
        }

        public static HtmlCacheProto parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return (HtmlCacheProto) PARSER.parseFrom(data);
        }

        public static HtmlCacheProto parseFrom(byte[] data,
                                               ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (HtmlCacheProto) PARSER.parseFrom(data, extensionRegistry);
        }

        public String getETag() {
            Object ref = eTag;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                eTag = s;
                return s;
            }
        }

        public ByteString getETagBytes() {
            Object ref = eTag;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                eTag = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string dsl_id = 2;</code>
         *
         * @return The dslId.
         */
        public String getDslId() {
            Object ref = dslId;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                dslId = s;
                return s;
            }
        }

        public ByteString getDslIdBytes() {
            Object ref = dslId;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                dslId = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string scene = 3;</code>
         *
         * @return The scene.
         */
        public String getScene() {
            Object ref = scene;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                scene = s;
                return s;
            }
        }

        public ByteString getSceneBytes() {
            Object ref = scene;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                scene = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string project = 4;</code>
         *
         * @return The project.
         */
        public String getProject() {
            Object ref = project;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                project = s;
                return s;
            }
        }

        public ByteString getProjectBytes() {
            Object ref = project;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                project = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return fieldAccessorTable.ensureFieldAccessorsInitialized(HtmlCacheProto.class,
                    Builder.class);
        }

        public HtmlCacheProto() {
            eTag = "";
            dslId = "";
            scene = "";
            project = "";
        }

        public static HtmlCacheProto parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static HtmlCacheProto parseFrom(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final Object newInstance(UnusedPrivateParameter unused) {
            return new HtmlCacheProto();
        }

        /**
         * Protobuf type {@code HtmlCacheProto}
         */
        public static final class Builder
                extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return HtmlCacheMeta.descriptor;
            }

            private Object eTag = "";
            private Object dslId = "";
            private Object scene = "";
            private Object project = "";

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return fieldAccessorTable.ensureFieldAccessorsInitialized(HtmlCacheProto.class,
                        HtmlCacheProto.Builder.class);
            }

            // Construct using HtmlCacheProto.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public Builder mergeFrom(HtmlCacheProto other) {
                if (other == HtmlCacheProto.getDefaultInstance()) {
                    return this;
                }
                if (!other.getETag().isEmpty()) {
                    eTag = other.eTag;
                    onChanged();
                }
                if (!other.getDslId().isEmpty()) {
                    dslId = other.dslId;
                    onChanged();
                }
                if (!other.getScene().isEmpty()) {
                    scene = other.scene;
                    onChanged();
                }
                if (!other.getProject().isEmpty()) {
                    project = other.project;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof HtmlCacheProto) {
                    return mergeFrom((HtmlCacheProto) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                HtmlCacheProto parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (HtmlCacheProto) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return HtmlCacheMeta.descriptor;
            }

            @Override
            public HtmlCacheProto getDefaultInstanceForType() {
                return HtmlCacheProto.getDefaultInstance();
            }

            @Override
            public HtmlCacheProto build() {
                HtmlCacheProto result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public HtmlCacheProto buildPartial() {
                HtmlCacheProto result = new HtmlCacheProto(this);
                result.eTag = eTag;
                result.dslId = dslId;
                result.scene = scene;
                result.project = project;
                onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                super.clear();
                eTag = "";
                dslId = "";
                scene = "";
                project = "";
                return this;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field,
                                            int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder
            mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            /**
             * <code>string e_tag = 1;</code>
             *
             * @return The eTag.
             */
            public String getETag() {
                Object ref = eTag;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    eTag = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getETagBytes() {
                Object ref = eTag;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    eTag = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string e_tag = 1;</code>
             *
             * @param value The eTag to set.
             * @return This builder for chaining.
             */
            public Builder setETag(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                eTag = value;
                onChanged();
                return this;
            }

            /**
             * <code>string e_tag = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearETag() {
                eTag = getDefaultInstance().getETag();
                onChanged();
                return this;
            }

            /**
             * <code>string e_tag = 1;</code>
             *
             * @param value The bytes for eTag to set.
             * @return This builder for chaining.
             */
            public Builder setETagBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);

                eTag = value;
                onChanged();
                return this;
            }

            /**
             * <code>string dsl_id = 2;</code>
             *
             * @return The dslId.
             */
            public String getDslId() {
                Object ref = dslId;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    dslId = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getDslIdBytes() {
                Object ref = dslId;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    dslId = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string dsl_id = 2;</code>
             *
             * @param value The dslId to set.
             * @return This builder for chaining.
             */
            public Builder setDslId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                dslId = value;
                onChanged();
                return this;
            }

            /**
             * <code>string dsl_id = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDslId() {
                dslId = getDefaultInstance().getDslId();
                onChanged();
                return this;
            }

            /**
             * <code>string dsl_id = 2;</code>
             *
             * @param value The bytes for dslId to set.
             * @return This builder for chaining.
             */
            public Builder setDslIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);

                dslId = value;
                onChanged();
                return this;
            }

            /**
             * <code>string scene = 3;</code>
             *
             * @return The scene.
             */
            public String getScene() {
                Object ref = scene;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    scene = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getSceneBytes() {
                Object ref = scene;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    scene = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string scene = 3;</code>
             *
             * @param value The scene to set.
             * @return This builder for chaining.
             */
            public Builder setScene(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                scene = value;
                onChanged();
                return this;
            }

            /**
             * <code>string scene = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearScene() {
                scene = getDefaultInstance().getScene();
                onChanged();
                return this;
            }

            /**
             * <code>string scene = 3;</code>
             *
             * @param value The bytes for scene to set.
             * @return This builder for chaining.
             */
            public Builder setSceneBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);

                scene = value;
                onChanged();
                return this;
            }

            /**
             * <code>string project = 4;</code>
             *
             * @return The project.
             */
            public String getProject() {
                Object ref = project;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    project = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getProjectBytes() {
                Object ref = project;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    project = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string project = 4;</code>
             *
             * @param value The project to set.
             * @return This builder for chaining.
             */
            public Builder setProject(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                project = value;
                onChanged();
                return this;
            }

            /**
             * <code>string project = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearProject() {
                project = getDefaultInstance().getProject();
                onChanged();
                return this;
            }

            /**
             * <code>string project = 4;</code>
             *
             * @param value The bytes for project to set.
             * @return This builder for chaining.
             */
            public Builder setProjectBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);

                project = value;
                onChanged();
                return this;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }
        }

        public static final Parser<HtmlCacheProto> PARSER = new AbstractParser<HtmlCacheProto>() {
            @Override
            public HtmlCacheProto parsePartialFrom(CodedInputStream input,
                                                   ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new HtmlCacheProto(input, extensionRegistry);
            }
        };

        public HtmlCacheProto(CodedInputStream input, ExtensionRegistryLite packet)
                throws InvalidProtocolBufferException {
            this();
            if (packet == null) {
                throw new NullPointerException();
            }
            int malloc = 0;
            UnknownFieldSet.Builder f = UnknownFieldSet.newBuilder();
            try {
                while (malloc == 0) {
                    int type;
                    type = input.readTag();
                    if (type != 0) {
                        if (type == 10) {
                            String s = input.readStringRequireUtf8();

                            eTag = s;
                            continue;
                        } else if (type == 18) {
                            String s = input.readStringRequireUtf8();

                            dslId = s;
                            continue;
                        } else if (type == 26) {
                            String s = input.readStringRequireUtf8();

                            scene = s;
                            continue;
                        } else if (type == 34) {
                            String s = input.readStringRequireUtf8();

                            project = s;
                            continue;
                        } else {
                            if (parseUnknownField(input, f, packet, type)) {
                                continue;
                            }
                        }
                    }
                    malloc = 1;
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                unknownFields = f.build();
                makeExtensionsImmutable();
            }
        }
    }

    public static final Descriptors.Descriptor descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\u0015html_cache_meta.proto\u0012\u0013com.x" +
                "ingin.prefetch\"O\n\u000eHtmlCacheProto\u0012\r\n\u0005e_ta" +
                "g\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006dsl_id\u0018\u0002 \u0001(\t\u0012\r\n" +
                "\u0005scene\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007project\u0018\u0004 \u0001(\tB*" +
                "\n\u0019com.lorvodex.prefetch.protoB\rHtmlCach" +
                "eMetab\u0006proto3"};
        Descriptors.FileDescriptor[] fileDescriptor = {};
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData, fileDescriptor).getMessageTypes()
                .get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor,
                 new String[]{"ETag", "DslId", "Scene", "Project",});
    }
}
