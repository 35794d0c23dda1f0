package com.lorvodex.library.videoedit.proto;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class BeautyFilterOuterClass {
    public static final Descriptors.Descriptor descriptor;
    public static Descriptors.FileDescriptor fileDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    public static final Descriptors.Descriptor parametersEntryDescriptor;
    public static final Descriptors.Descriptor propertiesByIndexEntryDescriptor;

    public interface BeautyFilterOrBuilder extends MessageOrBuilder {
    }

    public static final class BeautyFilter extends GeneratedMessageV3 implements BeautyFilterOrBuilder {
        public static final BeautyFilter defaultInstance = new BeautyFilter();
        public static final Parser<BeautyFilter> parser = new AbstractParser<BeautyFilter>() {
            @Override
            public BeautyFilter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new BeautyFilter(input, extensionRegistry);
            }
        };
        public byte memoizedIsInitialized = -1;
        public int lastTime_;
        public MapField<String, ValueOuterClass.Value> parameters_;
        public MapField<Integer, PropertiesSetOuterClass.PropertiesSet> propertiesByIndex_;
        public int startTime_;
        public int zorder_;
        public volatile Object uuid_;
        public volatile Object name_;
        public volatile Object resourceDir_;

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public BeautyFilter(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public BeautyFilter() {
            this.uuid_ = "";
            this.name_ = "";
            this.resourceDir_ = "";
        }

        public static UnknownFieldSet getUnknownFieldsOf(BeautyFilter beautyFilter) {
            return beautyFilter.unknownFields;
        }

        public BeautyFilter(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            boolean done = false;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            // bits 0x20 and 0x40 mark the map fields as already created
            int mutable_bitField0_ = 0;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.uuid_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.name_ = input.readStringRequireUtf8();
                        } else if (tag == 24) {
                            this.startTime_ = input.readInt32();
                        } else if (tag == 32) {
                            this.lastTime_ = input.readInt32();
                        } else if (tag == 42) {
                            this.resourceDir_ = input.readStringRequireUtf8();
                        } else if (tag == 50) {
                            if ((mutable_bitField0_ & 32) == 0) {
                                this.propertiesByIndex_ = MapField.newMapField(PropertiesByIndexEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 32;
                            }
                            MapEntry<Integer, PropertiesSetOuterClass.PropertiesSet> propertiesByIndex = input.readMessage(PropertiesByIndexEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            this.propertiesByIndex_.getMutableMap().put(propertiesByIndex.getKey(), propertiesByIndex.getValue());
                        } else if (tag == 58) {
                            if ((mutable_bitField0_ & 64) == 0) {
                                this.parameters_ = MapField.newMapField(ParametersEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 64;
                            }
                            MapEntry<String, ValueOuterClass.Value> parameters = input.readMessage(ParametersEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            this.parameters_.getMutableMap().put(parameters.getKey(), parameters.getValue());
                        } else if (tag == 64) {
                            this.zorder_ = input.readInt32();
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return BeautyFilterOuterClass.descriptor;
        }

        public final MapField<Integer, PropertiesSetOuterClass.PropertiesSet> internalGetPropertiesByIndex() {
            MapField<Integer, PropertiesSetOuterClass.PropertiesSet> mapField = this.propertiesByIndex_;
            return mapField == null ? MapField.emptyMapField(PropertiesByIndexEntryHolder.defaultEntry) : mapField;
        }

        public final MapField<String, ValueOuterClass.Value> internalGetParameters() {
            MapField<String, ValueOuterClass.Value> mapField = this.parameters_;
            return mapField == null ? MapField.emptyMapField(ParametersEntryHolder.defaultEntry) : mapField;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return BeautyFilterOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(BeautyFilter.class, Builder.class);
        }

        public String getUuid() {
            Object ref = this.uuid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.uuid_ = s;
            return s;
        }

        public ByteString getUuidBytes() {
            Object ref = this.uuid_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString bs = ByteString.copyFromUtf8((String) ref);
            this.uuid_ = bs;
            return bs;
        }

        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.name_ = s;
            return s;
        }

        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString bs = ByteString.copyFromUtf8((String) ref);
            this.name_ = bs;
            return bs;
        }

        public int getStartTime() {
            return this.startTime_;
        }

        public int getLastTime() {
            return this.lastTime_;
        }

        public String getResourceDir() {
            Object ref = this.resourceDir_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.resourceDir_ = s;
            return s;
        }

        public ByteString getResourceDirBytes() {
            Object ref = this.resourceDir_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString bs = ByteString.copyFromUtf8((String) ref);
            this.resourceDir_ = bs;
            return bs;
        }

        public int getPropertiesByIndexCount() {
            return internalGetPropertiesByIndex().getMap().size();
        }

        @Deprecated
        public Map<Integer, PropertiesSetOuterClass.PropertiesSet> getPropertiesByIndex() {
            return getPropertiesByIndexMap();
        }

        public Map<Integer, PropertiesSetOuterClass.PropertiesSet> getPropertiesByIndexMap() {
            return internalGetPropertiesByIndex().getMap();
        }

        public int getParametersCount() {
            return internalGetParameters().getMap().size();
        }

        @Deprecated
        public Map<String, ValueOuterClass.Value> getParameters() {
            return getParametersMap();
        }

        public Map<String, ValueOuterClass.Value> getParametersMap() {
            return internalGetParameters().getMap();
        }

        public int getZorder() {
            return this.zorder_;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (!getUuidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.uuid_);
            }
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.name_);
            }
            int i = this.startTime_;
            if (i != 0) {
                output.writeInt32(3, i);
            }
            int i2 = this.lastTime_;
            if (i2 != 0) {
                output.writeInt32(4, i2);
            }
            if (!getResourceDirBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.resourceDir_);
            }
            GeneratedMessageV3.serializeIntegerMapTo(output, internalGetPropertiesByIndex(), PropertiesByIndexEntryHolder.defaultEntry, 6);
            GeneratedMessageV3.serializeStringMapTo(output, internalGetParameters(), ParametersEntryHolder.defaultEntry, 7);
            int i3 = this.zorder_;
            if (i3 != 0) {
                output.writeInt32(8, i3);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int size = getUuidBytes().isEmpty() ? 0 : 0 + GeneratedMessageV3.computeStringSize(1, this.uuid_);
            if (!getNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.name_);
            }
            int i2 = this.startTime_;
            if (i2 != 0) {
                size += CodedOutputStream.computeInt32Size(3, i2);
            }
            int i3 = this.lastTime_;
            if (i3 != 0) {
                size += CodedOutputStream.computeInt32Size(4, i3);
            }
            if (!getResourceDirBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, this.resourceDir_);
            }
            for (Map.Entry<Integer, PropertiesSetOuterClass.PropertiesSet> entry : internalGetPropertiesByIndex().getMap().entrySet()) {
                size += CodedOutputStream.computeMessageSize(6, PropertiesByIndexEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
            }
            for (Map.Entry<String, ValueOuterClass.Value> entry2 : internalGetParameters().getMap().entrySet()) {
                size += CodedOutputStream.computeMessageSize(7, ParametersEntryHolder.defaultEntry.newBuilderForType().setKey(entry2.getKey()).setValue(entry2.getValue()).build());
            }
            int i4 = this.zorder_;
            if (i4 != 0) {
                size += CodedOutputStream.computeInt32Size(8, i4);
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof BeautyFilter)) {
                return super.equals(obj);
            }
            BeautyFilter other = (BeautyFilter) obj;
            return getUuid().equals(other.getUuid()) && getName().equals(other.getName()) && getStartTime() == other.getStartTime() && getLastTime() == other.getLastTime() && getResourceDir().equals(other.getResourceDir()) && internalGetPropertiesByIndex().equals(other.internalGetPropertiesByIndex()) && internalGetParameters().equals(other.internalGetParameters()) && getZorder() == other.getZorder() && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = getDescriptor().hashCode() + 779;
            hash = (((hash * 37) + 1) * 53) + getUuid().hashCode();
            hash = (((hash * 37) + 2) * 53) + getName().hashCode();
            hash = (((hash * 37) + 3) * 53) + getStartTime();
            hash = (((hash * 37) + 4) * 53) + getLastTime();
            hash = (((hash * 37) + 5) * 53) + getResourceDir().hashCode();
            if (!internalGetPropertiesByIndex().getMap().isEmpty()) {
                hash = (((hash * 37) + 6) * 53) + internalGetPropertiesByIndex().hashCode();
            }
            if (!internalGetParameters().getMap().isEmpty()) {
                hash = (((hash * 37) + 7) * 53) + internalGetParameters().hashCode();
            }
            hash = (((hash * 37) + 8) * 53) + getZorder();
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static BeautyFilter parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static BeautyFilter parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static BeautyFilter parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static BeautyFilter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static BeautyFilter parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static BeautyFilter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static BeautyFilter parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, input);
        }

        public static BeautyFilter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
        }

        public static BeautyFilter parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, input);
        }

        public static BeautyFilter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(BeautyFilter prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static BeautyFilter getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public BeautyFilter getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<BeautyFilter> getParserForType() {
            return parser;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final class PropertiesByIndexEntryHolder {
            public static final MapEntry<Integer, PropertiesSetOuterClass.PropertiesSet> defaultEntry = MapEntry.newDefaultInstance(BeautyFilterOuterClass.propertiesByIndexEntryDescriptor, WireFormat.FieldType.INT32, 0, WireFormat.FieldType.MESSAGE, PropertiesSetOuterClass.PropertiesSet.getDefaultInstance());
        }

        public static final class ParametersEntryHolder {
            public static final MapEntry<String, ValueOuterClass.Value> defaultEntry = MapEntry.newDefaultInstance(BeautyFilterOuterClass.parametersEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, ValueOuterClass.Value.getDefaultInstance());
        }

        @Override
        public final MapField internalGetMapField(int i) {
            if (i == 6) {
                return internalGetPropertiesByIndex();
            }
            if (i == 7) {
                return internalGetParameters();
            }
            throw new RuntimeException("Invalid map field number: " + i);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements BeautyFilterOrBuilder {
            private int bitField0_;
            private int lastTime_;
            private MapField<String, ValueOuterClass.Value> parameters_;
            private MapField<Integer, PropertiesSetOuterClass.PropertiesSet> propertiesByIndex_;
            private int startTime_;
            private int zorder_;
            private Object uuid_ = "";
            private Object name_ = "";
            private Object resourceDir_ = "";

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return BeautyFilterOuterClass.descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return BeautyFilterOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(BeautyFilter.class, Builder.class);
            }

            @Override
            public MapField internalGetMapField(int number) {
                if (number == 6) {
                    return internalGetPropertiesByIndex();
                }
                if (number == 7) {
                    return internalGetParameters();
                }
                throw new RuntimeException("Invalid map field number: " + number);
            }

            @Override
            public MapField internalGetMutableMapField(int number) {
                if (number == 6) {
                    return internalGetMutablePropertiesByIndex();
                }
                if (number == 7) {
                    return internalGetMutableParameters();
                }
                throw new RuntimeException("Invalid map field number: " + number);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                BeautyFilter instance = BeautyFilter.defaultInstance;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.uuid_ = "";
                this.name_ = "";
                this.startTime_ = 0;
                this.lastTime_ = 0;
                this.resourceDir_ = "";
                internalGetMutablePropertiesByIndex().clear();
                internalGetMutableParameters().clear();
                this.zorder_ = 0;
                return this;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return BeautyFilterOuterClass.descriptor;
            }

            @Override
            public BeautyFilter getDefaultInstanceForType() {
                return BeautyFilter.getDefaultInstance();
            }

            @Override
            public BeautyFilter build() {
                BeautyFilter result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public BeautyFilter buildPartial() {
                BeautyFilter result = new BeautyFilter(this);
                result.uuid_ = this.uuid_;
                result.name_ = this.name_;
                result.startTime_ = this.startTime_;
                result.lastTime_ = this.lastTime_;
                result.resourceDir_ = this.resourceDir_;
                result.propertiesByIndex_ = internalGetPropertiesByIndex();
                result.propertiesByIndex_.makeImmutable();
                result.parameters_ = internalGetParameters();
                result.parameters_.makeImmutable();
                result.zorder_ = this.zorder_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof BeautyFilter) {
                    return mergeFrom((BeautyFilter) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(BeautyFilter other) {
                if (other == BeautyFilter.getDefaultInstance()) {
                    return this;
                }
                if (!other.getUuid().isEmpty()) {
                    this.uuid_ = other.uuid_;
                    onChanged();
                }
                if (!other.getName().isEmpty()) {
                    this.name_ = other.name_;
                    onChanged();
                }
                if (other.getStartTime() != 0) {
                    setStartTime(other.getStartTime());
                }
                if (other.getLastTime() != 0) {
                    setLastTime(other.getLastTime());
                }
                if (!other.getResourceDir().isEmpty()) {
                    this.resourceDir_ = other.resourceDir_;
                    onChanged();
                }
                internalGetMutablePropertiesByIndex().mergeFrom(other.internalGetPropertiesByIndex());
                internalGetMutableParameters().mergeFrom(other.internalGetParameters());
                if (other.getZorder() != 0) {
                    setZorder(other.getZorder());
                }
                mergeUnknownFields(BeautyFilter.getUnknownFieldsOf(other));
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                BeautyFilter parsedMessage = null;
                try {
                    parsedMessage = BeautyFilter.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (BeautyFilter) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // whatever was read before a failure is still merged
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private MapField<Integer, PropertiesSetOuterClass.PropertiesSet> internalGetPropertiesByIndex() {
                MapField<Integer, PropertiesSetOuterClass.PropertiesSet> mapField = this.propertiesByIndex_;
                return mapField == null ? MapField.emptyMapField(BeautyFilter.PropertiesByIndexEntryHolder.defaultEntry) : mapField;
            }

            private MapField<Integer, PropertiesSetOuterClass.PropertiesSet> internalGetMutablePropertiesByIndex() {
                onChanged();
                if (this.propertiesByIndex_ == null) {
                    this.propertiesByIndex_ = MapField.newMapField(BeautyFilter.PropertiesByIndexEntryHolder.defaultEntry);
                }
                if (!this.propertiesByIndex_.isMutable()) {
                    this.propertiesByIndex_ = this.propertiesByIndex_.copy();
                }
                return this.propertiesByIndex_;
            }

            public String getUuid() {
                Object ref = this.uuid_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.uuid_ = s;
                return s;
            }

            public ByteString getUuidBytes() {
                Object ref = this.uuid_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString bs = ByteString.copyFromUtf8((String) ref);
                this.uuid_ = bs;
                return bs;
            }

            public Builder setUuid(String value) {
                if (value != null) {
                    this.uuid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setUuidBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.uuid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setName(String value) {
                if (value != null) {
                    this.name_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setNameBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.name_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setStartTime(int value) {
                this.startTime_ = value;
                onChanged();
                return this;
            }

            public Builder setLastTime(int value) {
                this.lastTime_ = value;
                onChanged();
                return this;
            }

            public Builder setResourceDir(String value) {
                if (value != null) {
                    this.resourceDir_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setResourceDirBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.resourceDir_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            private MapField<String, ValueOuterClass.Value> internalGetParameters() {
                MapField<String, ValueOuterClass.Value> mapField = this.parameters_;
                return mapField == null ? MapField.emptyMapField(BeautyFilter.ParametersEntryHolder.defaultEntry) : mapField;
            }

            private MapField<String, ValueOuterClass.Value> internalGetMutableParameters() {
                onChanged();
                if (this.parameters_ == null) {
                    this.parameters_ = MapField.newMapField(BeautyFilter.ParametersEntryHolder.defaultEntry);
                }
                if (!this.parameters_.isMutable()) {
                    this.parameters_ = this.parameters_.copy();
                }
                return this.parameters_;
            }

            public String getName() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.name_ = s;
                return s;
            }

            public ByteString getNameBytes() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString bs = ByteString.copyFromUtf8((String) ref);
                this.name_ = bs;
                return bs;
            }

            public Builder clearName() {
                this.name_ = BeautyFilter.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public int getStartTime() {
                return this.startTime_;
            }

            public Builder clearStartTime() {
                this.startTime_ = 0;
                onChanged();
                return this;
            }

            public int getLastTime() {
                return this.lastTime_;
            }

            public Builder clearLastTime() {
                this.lastTime_ = 0;
                onChanged();
                return this;
            }

            public String getResourceDir() {
                Object ref = this.resourceDir_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.resourceDir_ = s;
                return s;
            }

            public ByteString getResourceDirBytes() {
                Object ref = this.resourceDir_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString bs = ByteString.copyFromUtf8((String) ref);
                this.resourceDir_ = bs;
                return bs;
            }

            public Builder clearResourceDir() {
                this.resourceDir_ = BeautyFilter.getDefaultInstance().getResourceDir();
                onChanged();
                return this;
            }

            public Builder clearUuid() {
                this.uuid_ = BeautyFilter.getDefaultInstance().getUuid();
                onChanged();
                return this;
            }

            public int getPropertiesByIndexCount() {
                return internalGetPropertiesByIndex().getMap().size();
            }

            public boolean containsPropertiesByIndex(int key) {
                return internalGetPropertiesByIndex().getMap().containsKey(Integer.valueOf(key));
            }

            @Deprecated
            public Map<Integer, PropertiesSetOuterClass.PropertiesSet> getPropertiesByIndex() {
                return getPropertiesByIndexMap();
            }

            public Map<Integer, PropertiesSetOuterClass.PropertiesSet> getPropertiesByIndexMap() {
                return internalGetPropertiesByIndex().getMap();
            }

            public PropertiesSetOuterClass.PropertiesSet getPropertiesByIndexOrDefault(int key, PropertiesSetOuterClass.PropertiesSet defaultValue) {
                Map<Integer, PropertiesSetOuterClass.PropertiesSet> map = internalGetPropertiesByIndex().getMap();
                return map.containsKey(Integer.valueOf(key)) ? map.get(Integer.valueOf(key)) : defaultValue;
            }

            public PropertiesSetOuterClass.PropertiesSet getPropertiesByIndexOrThrow(int key) {
                Map<Integer, PropertiesSetOuterClass.PropertiesSet> map = internalGetPropertiesByIndex().getMap();
                if (map.containsKey(Integer.valueOf(key))) {
                    return map.get(Integer.valueOf(key));
                }
                throw new IllegalArgumentException();
            }

            public Builder clearPropertiesByIndex() {
                internalGetMutablePropertiesByIndex().getMutableMap().clear();
                return this;
            }

            public Builder removePropertiesByIndex(int key) {
                internalGetMutablePropertiesByIndex().getMutableMap().remove(Integer.valueOf(key));
                return this;
            }

            @Deprecated
            public Map<Integer, PropertiesSetOuterClass.PropertiesSet> getMutablePropertiesByIndex() {
                return internalGetMutablePropertiesByIndex().getMutableMap();
            }

            public Builder putPropertiesByIndex(int key, PropertiesSetOuterClass.PropertiesSet value) {
                if (value != null) {
                    internalGetMutablePropertiesByIndex().getMutableMap().put(Integer.valueOf(key), value);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder putAllPropertiesByIndex(Map<Integer, PropertiesSetOuterClass.PropertiesSet> values) {
                internalGetMutablePropertiesByIndex().getMutableMap().putAll(values);
                return this;
            }

            public int getParametersCount() {
                return internalGetParameters().getMap().size();
            }

            public boolean containsParameters(String key) {
                key.getClass();
                return internalGetParameters().getMap().containsKey(key);
            }

            @Deprecated
            public Map<String, ValueOuterClass.Value> getParameters() {
                return getParametersMap();
            }

            public Map<String, ValueOuterClass.Value> getParametersMap() {
                return internalGetParameters().getMap();
            }

            public ValueOuterClass.Value getParametersOrDefault(String key, ValueOuterClass.Value defaultValue) {
                key.getClass();
                Map<String, ValueOuterClass.Value> map = internalGetParameters().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            public ValueOuterClass.Value getParametersOrThrow(String key) {
                key.getClass();
                Map<String, ValueOuterClass.Value> map = internalGetParameters().getMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }

            public Builder clearParameters() {
                internalGetMutableParameters().getMutableMap().clear();
                return this;
            }

            public Builder removeParameters(String key) {
                key.getClass();
                internalGetMutableParameters().getMutableMap().remove(key);
                return this;
            }

            @Deprecated
            public Map<String, ValueOuterClass.Value> getMutableParameters() {
                return internalGetMutableParameters().getMutableMap();
            }

            public Builder putParameters(String key, ValueOuterClass.Value value) {
                key.getClass();
                if (value != null) {
                    internalGetMutableParameters().getMutableMap().put(key, value);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder putAllParameters(Map<String, ValueOuterClass.Value> values) {
                internalGetMutableParameters().getMutableMap().putAll(values);
                return this;
            }

            public int getZorder() {
                return this.zorder_;
            }

            public Builder setZorder(int value) {
                this.zorder_ = value;
                onChanged();
                return this;
            }

            public Builder clearZorder() {
                this.zorder_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    static {
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                BeautyFilterOuterClass.fileDescriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0013beauty_filter.proto\u0012\u0003rem\u001a\u0014properties_set.proto\u001a\u000bvalue.proto\"\u0082\u0003\n\fBeautyFilter\u0012\f\n\u0004uuid\u0018\u0001 \u0001(\t\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\u0012\n\nstart_time\u0018\u0003 \u0001(\u0005\u0012\u0011\n\tlast_time\u0018\u0004 \u0001(\u0005\u0012\u0014\n\fresource_dir\u0018\u0005 \u0001(\t\u0012E\n\u0013properties_by_index\u0018\u0006 \u0003(\u000b2(.rem.BeautyFilter.PropertiesByIndexEntry\u00125\n\nparameters\u0018\u0007 \u0003(\u000b2!.rem.BeautyFilter.ParametersEntry\u0012\u000e\n\u0006zorder\u0018\b \u0001(\u0005\u001aL\n\u0016PropertiesByIndexEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\u0005\u0012!\n\u0005value\u0018\u0002 \u0001(\u000b2\u0012.rem.PropertiesSet:\u00028\u0001\u001a=\n\u000fParametersEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\u0019\n\u0005value\u0018\u0002 \u0001(\u000b2\n.rem.Value:\u00028\u0001B*\n\"com.xingin.library.videoedit.proto\u00a2\u0002\u0003REMb\u0006proto3"}, new Descriptors.FileDescriptor[]{PropertiesSetOuterClass.fileDescriptor, ValueOuterClass.fileDescriptor}, assigner);
        Descriptors.Descriptor beautyFilterType = fileDescriptor.getMessageTypes().get(0);
        descriptor = beautyFilterType;
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(beautyFilterType, new String[]{"Uuid", "Name", "StartTime", "LastTime", "ResourceDir", "PropertiesByIndex", "Parameters", "Zorder"});
        Descriptors.Descriptor propertiesByIndexEntryType = descriptor.getNestedTypes().get(0);
        propertiesByIndexEntryDescriptor = propertiesByIndexEntryType;
        new GeneratedMessageV3.FieldAccessorTable(propertiesByIndexEntryType, new String[]{"Key", "Value"});
        Descriptors.Descriptor parametersEntryType = descriptor.getNestedTypes().get(1);
        parametersEntryDescriptor = parametersEntryType;
        new GeneratedMessageV3.FieldAccessorTable(parametersEntryType, new String[]{"Key", "Value"});
    }
}
