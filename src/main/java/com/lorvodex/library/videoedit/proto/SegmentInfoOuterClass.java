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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class SegmentInfoOuterClass {

    public static final Descriptors.Descriptor descriptor;

    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    public static Descriptors.FileDescriptor fileDescriptor;

    static {
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0012segment_info.proto\u0012\u0003rem\"6\n\u000bSegmentInfo\u0012\u0011\n\tmask_path\u0018\u0001 \u0001(\t\u0012\u0014\n\fbounding_box\u0018\u0002 \u0003(\u0002B*\n\"com.xingin.library.videoedit.proto\u00a2\u0002\u0003REMb\u0006proto3"}, new Descriptors.FileDescriptor[0], new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor descriptor) {
                SegmentInfoOuterClass.fileDescriptor = descriptor;
                return null;
            }
        });
        descriptor = fileDescriptor.getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{"MaskPath", "BoundingBox"});
    }

    public static final class SegmentInfo extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final SegmentInfo defaultInstance = new SegmentInfo();
        public static final Parser<SegmentInfo> parser = new AbstractParser<SegmentInfo>() {
            @Override
            public SegmentInfo parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new SegmentInfo(codedInputStream, extensionRegistryLite);
            }
        };
        public int boundingBoxSerializedSize;
        public Internal.FloatList boundingBox_;
        public volatile Object maskPath_;
        public byte memoizedIsInitialized;

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            private int bitField0_;
            private Internal.FloatList boundingBox_;
            private Object maskPath_;

            public static final Descriptors.Descriptor getDescriptor() {
                return SegmentInfoOuterClass.descriptor;
            }

            private void maybeForceBuilderInitialization() {
                // No nested message fields need field builders.
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SegmentInfoOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(SegmentInfo.class, Builder.class);
            }

            private Builder() {
                this.maskPath_ = "";
                this.boundingBox_ = SegmentInfo.emptyFloatList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.maskPath_ = "";
                this.boundingBox_ = SegmentInfo.emptyFloatList();
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.maskPath_ = "";
                this.boundingBox_ = SegmentInfo.emptyFloatList();
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SegmentInfoOuterClass.descriptor;
            }

            @Override
            public SegmentInfo getDefaultInstanceForType() {
                return SegmentInfo.getDefaultInstance();
            }

            @Override
            public SegmentInfo build() {
                SegmentInfo buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException((Message) buildPartial);
            }

            @Override
            public SegmentInfo buildPartial() {
                SegmentInfo segmentInfo = new SegmentInfo((GeneratedMessageV3.Builder) this);
                segmentInfo.maskPath_ = this.maskPath_;
                if ((this.bitField0_ & 2) != 0) {
                    this.boundingBox_.makeImmutable();
                    this.bitField0_ &= -3;
                }
                segmentInfo.boundingBox_ = this.boundingBox_;
                onBuilt();
                return segmentInfo;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof SegmentInfo) {
                    return mergeFrom((SegmentInfo) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(SegmentInfo segmentInfo) {
                if (segmentInfo == SegmentInfo.getDefaultInstance()) {
                    return this;
                }
                if (!segmentInfo.getMaskPath().isEmpty()) {
                    this.maskPath_ = segmentInfo.maskPath_;
                    onChanged();
                }
                if (!segmentInfo.boundingBox_.isEmpty()) {
                    if (this.boundingBox_.isEmpty()) {
                        this.boundingBox_ = segmentInfo.boundingBox_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureBoundingBoxIsMutable();
                        this.boundingBox_.addAll(segmentInfo.boundingBox_);
                    }
                    onChanged();
                }
                mergeUnknownFields(SegmentInfo.unknownFieldsOf(segmentInfo));
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                SegmentInfo segmentInfo = null;
                try {
                    try {
                        segmentInfo = SegmentInfo.parser.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        if (segmentInfo != null) {
                            mergeFrom(segmentInfo);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        segmentInfo = (SegmentInfo) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (segmentInfo != null) {
                        mergeFrom(segmentInfo);
                    }
                    throw t;
                }
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            public String getMaskPath() {
                Object obj = this.maskPath_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.maskPath_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getMaskPathBytes() {
                Object obj = this.maskPath_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.maskPath_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setMaskPath(String value) {
                if (value != null) {
                    this.maskPath_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearMaskPath() {
                this.maskPath_ = SegmentInfo.getDefaultInstance().getMaskPath();
                onChanged();
                return this;
            }

            public Builder setMaskPathBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.maskPath_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            private void ensureBoundingBoxIsMutable() {
                if ((this.bitField0_ & 2) == 0) {
                    this.boundingBox_ = SegmentInfo.mutableCopy(this.boundingBox_);
                    this.bitField0_ |= 2;
                }
            }

            public List<Float> getBoundingBoxList() {
                return (this.bitField0_ & 2) != 0 ? Collections.unmodifiableList(this.boundingBox_) : this.boundingBox_;
            }

            public int getBoundingBoxCount() {
                return this.boundingBox_.size();
            }

            public float getBoundingBox(int index) {
                return this.boundingBox_.getFloat(index);
            }

            public Builder setBoundingBox(int index, float value) {
                ensureBoundingBoxIsMutable();
                this.boundingBox_.setFloat(index, value);
                onChanged();
                return this;
            }

            public Builder addBoundingBox(float value) {
                ensureBoundingBoxIsMutable();
                this.boundingBox_.addFloat(value);
                onChanged();
                return this;
            }

            public Builder addAllBoundingBox(Iterable<? extends Float> iterable) {
                ensureBoundingBoxIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.boundingBox_);
                onChanged();
                return this;
            }

            public Builder clearBoundingBox() {
                this.boundingBox_ = SegmentInfo.emptyFloatList();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(SegmentInfo segmentInfo) {
            return defaultInstance.toBuilder().mergeFrom(segmentInfo);
        }

        @Override
        public final Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        public SegmentInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.boundingBoxSerializedSize = -1;
            this.memoizedIsInitialized = (byte) -1;
        }

        public SegmentInfo() {
            this.boundingBoxSerializedSize = -1;
            this.memoizedIsInitialized = (byte) -1;
            this.maskPath_ = "";
            this.boundingBox_ = emptyFloatList();
        }

        public static UnknownFieldSet unknownFieldsOf(SegmentInfo segmentInfo) {
            return segmentInfo.unknownFields;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public SegmentInfo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite != null) {
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                boolean boundingBoxMutable = false;
                while (!done) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                this.maskPath_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 18) {
                                int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                                if (!boundingBoxMutable && codedInputStream.getBytesUntilLimit() > 0) {
                                    this.boundingBox_ = newFloatList();
                                    boundingBoxMutable = true;
                                }
                                while (codedInputStream.getBytesUntilLimit() > 0) {
                                    this.boundingBox_.addFloat(codedInputStream.readFloat());
                                }
                                codedInputStream.popLimit(pushLimit);
                            } else if (readTag == 21) {
                                if (!boundingBoxMutable) {
                                    this.boundingBox_ = newFloatList();
                                    boundingBoxMutable = true;
                                }
                                this.boundingBox_.addFloat(codedInputStream.readFloat());
                            } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable t) {
                        if (boundingBoxMutable) {
                            this.boundingBox_.makeImmutable();
                        }
                        this.unknownFields = newBuilder.build();
                        makeExtensionsImmutable();
                        throw t;
                    }
                }
                if (boundingBoxMutable) {
                    this.boundingBox_.makeImmutable();
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SegmentInfoOuterClass.descriptor;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SegmentInfoOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(SegmentInfo.class, Builder.class);
        }

        @Override
        public Parser<SegmentInfo> getParserForType() {
            return parser;
        }

        public String getMaskPath() {
            Object obj = this.maskPath_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.maskPath_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getMaskPathBytes() {
            Object obj = this.maskPath_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.maskPath_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public List<Float> getBoundingBoxList() {
            return this.boundingBox_;
        }

        public int getBoundingBoxCount() {
            return this.boundingBox_.size();
        }

        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if (!getMaskPathBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.maskPath_);
            }
            if (getBoundingBoxList().size() > 0) {
                codedOutputStream.writeUInt32NoTag(18);
                codedOutputStream.writeUInt32NoTag(this.boundingBoxSerializedSize);
            }
            for (int i = 0; i < this.boundingBox_.size(); i++) {
                codedOutputStream.writeFloatNoTag(this.boundingBox_.getFloat(i));
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int computeStringSize = !getMaskPathBytes().isEmpty() ? 0 + GeneratedMessageV3.computeStringSize(1, this.maskPath_) : 0;
            int size = getBoundingBoxList().size() * 4;
            int totalSize = computeStringSize + size;
            if (!getBoundingBoxList().isEmpty()) {
                totalSize = totalSize + 1 + CodedOutputStream.computeInt32SizeNoTag(size);
            }
            this.boundingBoxSerializedSize = size;
            int serializedSize = totalSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SegmentInfo)) {
                return super.equals(obj);
            }
            SegmentInfo segmentInfo = (SegmentInfo) obj;
            return getMaskPath().equals(segmentInfo.getMaskPath()) && getBoundingBoxList().equals(segmentInfo.getBoundingBoxList()) && this.unknownFields.equals(segmentInfo.unknownFields);
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = ((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getMaskPath().hashCode();
            if (getBoundingBoxCount() > 0) {
                hashCode = (hashCode * 37) + 2;
                hashCode = (hashCode * 53) + getBoundingBoxList().hashCode();
            }
            int result = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public static SegmentInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteBuffer);
        }

        public static SegmentInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static SegmentInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteString);
        }

        public static SegmentInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteString, extensionRegistryLite);
        }

        public static SegmentInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static SegmentInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistryLite);
        }

        public static SegmentInfo parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, inputStream);
        }

        public static SegmentInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, inputStream, extensionRegistryLite);
        }

        public static SegmentInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, codedInputStream);
        }

        public static SegmentInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, codedInputStream, extensionRegistryLite);
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public final Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static SegmentInfo getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public SegmentInfo getDefaultInstanceForType() {
            return defaultInstance;
        }
    }
}
