package com.lorvodex.library.videoedit.proto;

import app.hash.HashUtils;

import com.google.protobuf.AbstractMessage;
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
import java.util.Objects;

public final class PropertiesSetOuterClass {
    public static Descriptors.FileDescriptor fileDescriptor;
    public static final Descriptors.Descriptor descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    public static final Descriptors.Descriptor entryDescriptor;

    public static final class PropertiesSet extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final PropertiesSet defaultInstance = new PropertiesSet();
        public static final Parser<PropertiesSet> parser = new AbstractParser<PropertiesSet>() {
            public PropertiesSet parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new PropertiesSet(codedInputStream, extensionRegistryLite);
            }
        };
        public byte memoizedIsInitialized;
        public MapField<String, String> properties_;

        public static final class PropertiesEntryHolder {
            public static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(PropertiesSetOuterClass.entryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }

        public PropertiesSet(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public PropertiesSet() {
            this.memoizedIsInitialized = -1;
        }

        public static UnknownFieldSet unknownFieldsOf(PropertiesSet propertiesSet) {
            return propertiesSet.unknownFields;
        }

        public PropertiesSet(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistryLite);
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutableBitField0 = 0;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Field 1, length-delimited: one entry of the properties map.
                            if (readTag == 10) {
                                if ((mutableBitField0 & 1) == 0) {
                                    this.properties_ = MapField.newMapField(PropertiesEntryHolder.defaultEntry);
                                    mutableBitField0 |= 1;
                                }
                                MapEntry mapEntry = (MapEntry) codedInputStream.readMessage(PropertiesEntryHolder.defaultEntry.getParserForType(), extensionRegistryLite);
                                this.properties_.getMutableMap().put((String) mapEntry.getKey(), (String) mapEntry.getValue());
                                continue;
                            }
                            if (parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException ioException) {
                        throw new InvalidProtocolBufferException(ioException).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PropertiesSetOuterClass.descriptor;
        }

        public MapField internalGetMapField(int number) {
            if (number == 1) {
                return internalGetProperties();
            }
            throw new RuntimeException("Invalid map field number: " + number);
        }

        public final MapField<String, String> internalGetProperties() {
            MapField<String, String> mapField = this.properties_;
            return mapField == null ? MapField.emptyMapField(PropertiesEntryHolder.defaultEntry) : mapField;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PropertiesSetOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(PropertiesSet.class, Builder.class);
        }

        public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public final Message.Builder newBuilderForType() {
            return newBuilder();
        }

        public PropertiesSet getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static PropertiesSet getDefaultInstance() {
            return defaultInstance;
        }

        public Parser<PropertiesSet> getParserForType() {
            return parser;
        }

        @Override
        public final Builder toBuilder() {
            PropertiesSet propertiesSet = defaultInstance;
            return this == propertiesSet ? new Builder() : new Builder().mergeFrom(this);
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(PropertiesSet propertiesSet) {
            return defaultInstance.toBuilder().mergeFrom(propertiesSet);
        }

        public static PropertiesSet parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteString);
        }

        public static PropertiesSet parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteString, extensionRegistryLite);
        }

        public static PropertiesSet parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static PropertiesSet parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistryLite);
        }

        public static PropertiesSet parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, inputStream);
        }

        public static PropertiesSet parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, inputStream, extensionRegistryLite);
        }

        public static PropertiesSet parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, codedInputStream);
        }

        public static PropertiesSet parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parser, codedInputStream, extensionRegistryLite);
        }

        public static PropertiesSet parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteBuffer);
        }

        public static PropertiesSet parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parser.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public int getPropertiesCount() {
            return internalGetProperties().getMap().size();
        }

        @Deprecated
        public Map<String, String> getProperties() {
            return getPropertiesMap();
        }

        public Map<String, String> getPropertiesMap() {
            return internalGetProperties().getMap();
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            GeneratedMessageV3.serializeStringMapTo(codedOutputStream, internalGetProperties(), PropertiesEntryHolder.defaultEntry, 1);
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int entriesSize = 0;
            for (Map.Entry entry : internalGetProperties().getMap().entrySet()) {
                entriesSize += CodedOutputStream.computeMessageSize(1, PropertiesEntryHolder.defaultEntry.newBuilderForType().setKey((String) entry.getKey()).setValue((String) entry.getValue()).build());
            }
            int serializedSize = entriesSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof PropertiesSet)) {
                return super.equals(other);
            }
            PropertiesSet propertiesSet = (PropertiesSet) other;
            return internalGetProperties().equals(propertiesSet.internalGetProperties()) && this.unknownFields.equals(propertiesSet.unknownFields);
        }

        public int hashCode() {
            int cached = this.memoizedHashCode;
            if (cached != 0) {
                return cached;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (!internalGetProperties().getMap().isEmpty()) {
                hashCode = HashUtils.combineHash(hashCode, 37, 1, 53) + internalGetProperties().hashCode();
            }
            int result = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            private int bitField0_;
            private MapField<String, String> properties_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PropertiesSetOuterClass.descriptor;
            }

            public MapField internalGetMapField(int number) {
                if (number == 1) {
                    return internalGetProperties();
                }
                throw new RuntimeException("Invalid map field number: " + number);
            }

            public MapField internalGetMutableMapField(int number) {
                if (number == 1) {
                    return internalGetMutableProperties();
                }
                throw new RuntimeException("Invalid map field number: " + number);
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PropertiesSetOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(PropertiesSet.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // Reading the default instance makes sure the message class is initialized.
                PropertiesSet instance = PropertiesSet.defaultInstance;
            }

            public Builder clear() {
                super.clear();
                internalGetMutableProperties().clear();
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PropertiesSetOuterClass.descriptor;
            }

            public PropertiesSet getDefaultInstanceForType() {
                return PropertiesSet.getDefaultInstance();
            }

            public PropertiesSet build() {
                PropertiesSet buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            public PropertiesSet buildPartial() {
                PropertiesSet propertiesSet = new PropertiesSet((GeneratedMessageV3.Builder<?>) this);
                propertiesSet.properties_ = internalGetProperties();
                propertiesSet.properties_.makeImmutable();
                onBuilt();
                return propertiesSet;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return (Builder) super.setField(fieldDescriptor, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
                return (Builder) super.setRepeatedField(fieldDescriptor, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return (Builder) super.addRepeatedField(fieldDescriptor, value);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof PropertiesSet) {
                    return mergeFrom((PropertiesSet) message);
                }
                super.mergeFrom(message);
                return this;
            }

            private MapField<String, String> internalGetProperties() {
                MapField<String, String> mapField = this.properties_;
                return mapField == null ? MapField.emptyMapField(PropertiesEntryHolder.defaultEntry) : mapField;
            }

            private MapField<String, String> internalGetMutableProperties() {
                onChanged();
                if (this.properties_ == null) {
                    this.properties_ = MapField.newMapField(PropertiesEntryHolder.defaultEntry);
                }
                if (!this.properties_.isMutable()) {
                    this.properties_ = this.properties_.copy();
                }
                return this.properties_;
            }

            public int getPropertiesCount() {
                return internalGetProperties().getMap().size();
            }

            public boolean containsProperties(String key) {
                Objects.requireNonNull(key);
                return internalGetProperties().getMap().containsKey(key);
            }

            @Deprecated
            public Map<String, String> getProperties() {
                return getPropertiesMap();
            }

            public Map<String, String> getPropertiesMap() {
                return internalGetProperties().getMap();
            }

            public String getPropertiesOrDefault(String key, String defaultValue) {
                Objects.requireNonNull(key);
                Map<String, String> map = internalGetProperties().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            public String getPropertiesOrThrow(String key) {
                Objects.requireNonNull(key);
                Map<String, String> map = internalGetProperties().getMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }

            public Builder clearProperties() {
                internalGetMutableProperties().getMutableMap().clear();
                return this;
            }

            public Builder removeProperties(String key) {
                Objects.requireNonNull(key);
                internalGetMutableProperties().getMutableMap().remove(key);
                return this;
            }

            @Deprecated
            public Map<String, String> getMutableProperties() {
                return internalGetMutableProperties().getMutableMap();
            }

            public Builder putProperties(String key, String value) {
                Objects.requireNonNull(key);
                Objects.requireNonNull(value);
                internalGetMutableProperties().getMutableMap().put(key, value);
                return this;
            }

            public Builder putAllProperties(Map<String, String> map) {
                internalGetMutableProperties().getMutableMap().putAll(map);
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(PropertiesSet propertiesSet) {
                if (propertiesSet == PropertiesSet.getDefaultInstance()) {
                    return this;
                }
                internalGetMutableProperties().mergeFrom(propertiesSet.internalGetProperties());
                mergeUnknownFields(PropertiesSet.unknownFieldsOf(propertiesSet));
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                PropertiesSet unfinished = null;
                PropertiesSet parsed;
                try {
                    try {
                        Objects.requireNonNull(PropertiesSet.parser);
                        parsed = new PropertiesSet(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (PropertiesSet) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw t;
                }
                mergeFrom(parsed);
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    static {
        String[] descriptorData = {"\n\u0014properties_set.proto\u0012\u0003rem\"z\n\rPropertiesSet\u00126\n\nproperties\u0018\u0001 \u0003(\u000b2\".rem.PropertiesSet.PropertiesEntry\u001a1\n\u000fPropertiesEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001B*\n\"com.xingin.library.videoedit.proto¢\u0002\u0003REMb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                PropertiesSetOuterClass.fileDescriptor = fileDescriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        descriptor = fileDescriptor.getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{"Properties"});
        entryDescriptor = descriptor.getNestedTypes().get(0);
        new GeneratedMessageV3.FieldAccessorTable(entryDescriptor, new String[]{"Key", "Value"});
    }
}
