package com.lorvodex.library.videoedit.proto;

import app.hash.HashUtils;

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
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.lorvodex.library.videoedit.proto.ValueOuterClass.Value;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

public final class FilterOuterClass {
   public static Descriptors.FileDescriptor fileDescriptor;
   public static final Descriptors.Descriptor filterDescriptor;
   public static final Descriptors.Descriptor propertiesEntryDescriptor;
   public static final GeneratedMessageV3.FieldAccessorTable filterFieldAccessorTable;

   static {
      // Serialized form of filter.proto, built against the value.proto descriptor.
      String[] descriptorData = {"\n\ffilter.proto\u0012\u0003rem\u001a\u000bvalue.proto\"\u00da\u0001\n\u0006Filter\u0012\f\n\u0004uuid\u0018\u0001 \u0001(\t\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\r\n\u0005fx_id\u0018\u0003 \u0001(\t\u0012\u0011\n\teffect_in\u0018\u0004 \u0001(\u0003\u0012\u0012\n\neffect_out\u0018\u0005 \u0001(\u0003\u0012/\n\nproperties\u0018\u0006 \u0003(\u000b2\u001b.rem.Filter.PropertiesEntry\u0012\u000e\n\u0006zorder\u0018\u0007 \u0001(\u0005\u001a=\n\u000fPropertiesEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\u0019\n\u0005value\u0018\u0002 \u0001(\u000b2\n.rem.Value:\u00028\u0001B*\n\"com.xingin.library.videoedit.proto\u00a2\u0002\u0003REMb\u0006proto3"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         @Override
         public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            FilterOuterClass.fileDescriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{ValueOuterClass.fileDescriptor}, assigner);
      filterDescriptor = fileDescriptor.getMessageTypes().get(0);
      propertiesEntryDescriptor = filterDescriptor.getNestedTypes().get(0);
      filterFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(filterDescriptor, new String[]{"Uuid", "Name", "FxId", "EffectIn", "EffectOut", "Properties", "Zorder"});
      new GeneratedMessageV3.FieldAccessorTable(propertiesEntryDescriptor, new String[]{"Key", "Value"});
   }

   public static final class Filter extends GeneratedMessageV3 implements FilterOrBuilder {
      public volatile Object uuid;
      public volatile Object name;
      public volatile Object fxId;
      public long effectIn;
      public long effectOut;
      public MapField<String, Value> properties;
      public int zorder;
      public byte memoizedIsInitialized;
      public static final Filter DEFAULT_INSTANCE = new Filter();
      public static final Parser<Filter> PARSER = new AbstractParser<Filter>() {
         @Override
         public Filter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Filter(input, extensionRegistry);
         }
      };

      public Filter(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      public Filter() {
         this.memoizedIsInitialized = -1;
         this.uuid = "";
         this.name = "";
         this.fxId = "";
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public Filter(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     this.uuid = input.readStringRequireUtf8();
                     break;
                  case 18:
                     this.name = input.readStringRequireUtf8();
                     break;
                  case 26:
                     this.fxId = input.readStringRequireUtf8();
                     break;
                  case 32:
                     this.effectIn = input.readInt64();
                     break;
                  case 40:
                     this.effectOut = input.readInt64();
                     break;
                  case 50:
                     if ((mutable_bitField0_ & 32) != 32) {
                        this.properties = MapField.newMapField(FilterOuterClass.Filter.PropertiesEntryHolder.propertiesDefaultEntry);
                        mutable_bitField0_ |= 32;
                     }

                     MapEntry<String, Value> properties = (MapEntry)input.readMessage(FilterOuterClass.Filter.PropertiesEntryHolder.propertiesDefaultEntry.getParserForType(), extensionRegistry);
                     this.properties.getMutableMap().put(properties.getKey(), properties.getValue());
                     break;
                  case 56:
                     this.zorder = input.readInt32();
                     break;
                  default:
                     if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
               this.unknownFields = unknownFields.build();
               this.makeExtensionsImmutable();
            }
         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return filterDescriptor;
      }

      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return filterFieldAccessorTable.ensureFieldAccessorsInitialized(FilterOuterClass.Filter.class, FilterOuterClass.Filter.Builder.class);
      }

      @Override
      public final MapField internalGetMapField(int number) {
         switch(number) {
         case 6:
            return this.internalGetProperties();
         default:
            throw new RuntimeException(HashUtils.concat("Invalid map field number: ", number));
         }
      }

      public String getUuid() {
         Object ref = this.uuid;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.uuid = s;
            return s;
         }
      }

      public ByteString getUuidBytes() {
         Object ref = this.uuid;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.uuid = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getName() {
         Object ref = this.name;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.name = s;
            return s;
         }
      }

      public ByteString getNameBytes() {
         Object ref = this.name;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.name = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getFxId() {
         Object ref = this.fxId;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.fxId = s;
            return s;
         }
      }

      public ByteString getFxIdBytes() {
         Object ref = this.fxId;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.fxId = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public long getEffectIn() {
         return this.effectIn;
      }

      public long getEffectOut() {
         return this.effectOut;
      }

      public final MapField<String, Value> internalGetProperties() {
         return this.properties == null ? MapField.emptyMapField(FilterOuterClass.Filter.PropertiesEntryHolder.propertiesDefaultEntry) : this.properties;
      }

      public int getPropertiesCount() {
         return this.internalGetProperties().getMap().size();
      }

      @Deprecated
      public Map<String, Value> getProperties() {
         return this.getPropertiesMap();
      }

      public Map<String, Value> getPropertiesMap() {
         return this.internalGetProperties().getMap();
      }

      public int getZorder() {
         return this.zorder;
      }

      @Override
      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
         if (!this.getUuidBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.uuid);
         }

         if (!this.getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.name);
         }

         if (!this.getFxIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.fxId);
         }

         if (this.effectIn != 0L) {
            output.writeInt64(4, this.effectIn);
         }

         if (this.effectOut != 0L) {
            output.writeInt64(5, this.effectOut);
         }

         GeneratedMessageV3.serializeStringMapTo(output, this.internalGetProperties(), FilterOuterClass.Filter.PropertiesEntryHolder.propertiesDefaultEntry, 6);
         if (this.zorder != 0) {
            output.writeInt32(7, this.zorder);
         }

         this.unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (!this.getUuidBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(1, this.uuid);
            }

            if (!this.getNameBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(2, this.name);
            }

            if (!this.getFxIdBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(3, this.fxId);
            }

            if (this.effectIn != 0L) {
               size += CodedOutputStream.computeInt64Size(4, this.effectIn);
            }

            if (this.effectOut != 0L) {
               size += CodedOutputStream.computeInt64Size(5, this.effectOut);
            }

            Iterator iterator = this.internalGetProperties().getMap().entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry<String, Value> entry = (Map.Entry)iterator.next();
               MapEntry<String, Value> properties__ = FilterOuterClass.Filter.PropertiesEntryHolder.propertiesDefaultEntry.newBuilderForType().setKey((String)entry.getKey()).setValue((Value)entry.getValue()).build();
               size += CodedOutputStream.computeMessageSize(6, properties__);
            }

            if (this.zorder != 0) {
               size += CodedOutputStream.computeInt32Size(7, this.zorder);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      @Override
      public final boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof FilterOuterClass.Filter)) {
            return super.equals(obj);
         } else {
            FilterOuterClass.Filter other = (FilterOuterClass.Filter)obj;
            if (!this.getUuid().equals(other.getUuid())) {
               return false;
            } else if (!this.getName().equals(other.getName())) {
               return false;
            } else if (!this.getFxId().equals(other.getFxId())) {
               return false;
            } else if (this.getEffectIn() != other.getEffectIn()) {
               return false;
            } else if (this.getEffectOut() != other.getEffectOut()) {
               return false;
            } else if (!this.internalGetProperties().equals(other.internalGetProperties())) {
               return false;
            } else if (this.getZorder() != other.getZorder()) {
               return false;
            } else if (!this.unknownFields.equals(other.unknownFields)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getUuid().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getName().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getFxId().hashCode();
            hash = 37 * hash + 4;
            hash = 53 * hash + Internal.hashLong(this.getEffectIn());
            hash = 37 * hash + 5;
            hash = 53 * hash + Internal.hashLong(this.getEffectOut());
            if (!this.internalGetProperties().getMap().isEmpty()) {
               hash = HashUtils.mixHash(hash, 37, 6, 53) + this.internalGetProperties().hashCode();
            }

            hash = HashUtils.mixHash(hash, 37, 7, 53) + this.getZorder();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static FilterOuterClass.Filter parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (FilterOuterClass.Filter)PARSER.parseFrom(data);
      }

      public static FilterOuterClass.Filter parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (FilterOuterClass.Filter)PARSER.parseFrom(data, extensionRegistry);
      }

      public static FilterOuterClass.Filter parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (FilterOuterClass.Filter)PARSER.parseFrom(data);
      }

      public static FilterOuterClass.Filter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (FilterOuterClass.Filter)PARSER.parseFrom(data, extensionRegistry);
      }

      public static FilterOuterClass.Filter parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (FilterOuterClass.Filter)PARSER.parseFrom(data);
      }

      public static FilterOuterClass.Filter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (FilterOuterClass.Filter)PARSER.parseFrom(data, extensionRegistry);
      }

      public static FilterOuterClass.Filter parseFrom(InputStream input) throws IOException {
         return (FilterOuterClass.Filter)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static FilterOuterClass.Filter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (FilterOuterClass.Filter)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static FilterOuterClass.Filter parseFrom(CodedInputStream input) throws IOException {
         return (FilterOuterClass.Filter)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static FilterOuterClass.Filter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (FilterOuterClass.Filter)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public final FilterOuterClass.Filter.Builder newBuilderForType() {
         return newBuilder();
      }

      public static FilterOuterClass.Filter.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static FilterOuterClass.Filter.Builder newBuilder(FilterOuterClass.Filter prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      @Override
      public final FilterOuterClass.Filter.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new FilterOuterClass.Filter.Builder() : (new FilterOuterClass.Filter.Builder()).mergeFrom(this);
      }

      @Override
      public final FilterOuterClass.Filter.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         FilterOuterClass.Filter.Builder builder = new FilterOuterClass.Filter.Builder(parent);
         return builder;
      }

      public static FilterOuterClass.Filter getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public Parser<FilterOuterClass.Filter> getParserForType() {
         return PARSER;
      }

      @Override
      public FilterOuterClass.Filter getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<FilterOuterClass.Filter.Builder> implements FilterOuterClass.FilterOrBuilder {
         private int bitField0_;
         private Object uuid_;
         private Object name_;
         private Object fxId_;
         private long effectIn_;
         private long effectOut_;
         private MapField<String, Value> properties_;
         private int zorder_;

         public static final Descriptors.Descriptor getDescriptor() {
            return FilterOuterClass.filterDescriptor;
         }

         @Override
         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return FilterOuterClass.filterFieldAccessorTable.ensureFieldAccessorsInitialized(FilterOuterClass.Filter.class, FilterOuterClass.Filter.Builder.class);
         }

         @Override
         public MapField internalGetMapField(int number) {
            switch(number) {
            case 6:
               return this.internalGetProperties();
            default:
               throw new RuntimeException(HashUtils.concat("Invalid map field number: ", number));
            }
         }

         @Override
         public MapField internalGetMutableMapField(int number) {
            switch(number) {
            case 6:
               return this.internalGetMutableProperties();
            default:
               throw new RuntimeException(HashUtils.concat("Invalid map field number: ", number));
            }
         }

         private Builder() {
            this.uuid_ = "";
            this.name_ = "";
            this.fxId_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.uuid_ = "";
            this.name_ = "";
            this.fxId_ = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            // No nested field builders to create for this message.
         }

         @Override
         public FilterOuterClass.Filter.Builder clear() {
            super.clear();
            this.uuid_ = "";
            this.name_ = "";
            this.fxId_ = "";
            this.effectIn_ = 0L;
            this.effectOut_ = 0L;
            this.internalGetMutableProperties().clear();
            this.zorder_ = 0;
            return this;
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return FilterOuterClass.filterDescriptor;
         }

         @Override
         public FilterOuterClass.Filter getDefaultInstanceForType() {
            return FilterOuterClass.Filter.getDefaultInstance();
         }

         @Override
         public FilterOuterClass.Filter build() {
            FilterOuterClass.Filter result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         @Override
         public FilterOuterClass.Filter buildPartial() {
            FilterOuterClass.Filter result = new FilterOuterClass.Filter(this);
            result.uuid = this.uuid_;
            result.name = this.name_;
            result.fxId = this.fxId_;
            result.effectIn = this.effectIn_;
            result.effectOut = this.effectOut_;
            result.properties = this.internalGetProperties();
            result.properties.makeImmutable();
            result.zorder = this.zorder_;
            this.onBuilt();
            return result;
         }

         @Override
         public FilterOuterClass.Filter.Builder clone() {
            return (FilterOuterClass.Filter.Builder)super.clone();
         }

         @Override
         public FilterOuterClass.Filter.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (FilterOuterClass.Filter.Builder)super.setField(field, value);
         }

         @Override
         public FilterOuterClass.Filter.Builder clearField(Descriptors.FieldDescriptor field) {
            return (FilterOuterClass.Filter.Builder)super.clearField(field);
         }

         @Override
         public FilterOuterClass.Filter.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (FilterOuterClass.Filter.Builder)super.clearOneof(oneof);
         }

         @Override
         public FilterOuterClass.Filter.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (FilterOuterClass.Filter.Builder)super.setRepeatedField(field, index, value);
         }

         @Override
         public FilterOuterClass.Filter.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (FilterOuterClass.Filter.Builder)super.addRepeatedField(field, value);
         }

         @Override
         public FilterOuterClass.Filter.Builder mergeFrom(Message other) {
            if (other instanceof FilterOuterClass.Filter) {
               return this.mergeFrom((FilterOuterClass.Filter)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public FilterOuterClass.Filter.Builder mergeFrom(FilterOuterClass.Filter other) {
            if (other == FilterOuterClass.Filter.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getUuid().isEmpty()) {
                  this.uuid_ = other.uuid;
                  this.onChanged();
               }

               if (!other.getName().isEmpty()) {
                  this.name_ = other.name;
                  this.onChanged();
               }

               if (!other.getFxId().isEmpty()) {
                  this.fxId_ = other.fxId;
                  this.onChanged();
               }

               if (other.getEffectIn() != 0L) {
                  this.setEffectIn(other.getEffectIn());
               }

               if (other.getEffectOut() != 0L) {
                  this.setEffectOut(other.getEffectOut());
               }

               this.internalGetMutableProperties().mergeFrom(other.internalGetProperties());
               if (other.getZorder() != 0) {
                  this.setZorder(other.getZorder());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public FilterOuterClass.Filter.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            FilterOuterClass.Filter parsedMessage = null;

            try {
               parsedMessage = (FilterOuterClass.Filter)FilterOuterClass.Filter.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (FilterOuterClass.Filter)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public String getUuid() {
            Object ref = this.uuid_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.uuid_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getUuidBytes() {
            Object ref = this.uuid_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.uuid_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public FilterOuterClass.Filter.Builder setUuid(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.uuid_ = value;
               this.onChanged();
               return this;
            }
         }

         public FilterOuterClass.Filter.Builder clearUuid() {
            this.uuid_ = FilterOuterClass.Filter.getDefaultInstance().getUuid();
            this.onChanged();
            return this;
         }

         public FilterOuterClass.Filter.Builder setUuidBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               FilterOuterClass.Filter.checkByteStringIsUtf8(value);
               this.uuid_ = value;
               this.onChanged();
               return this;
            }
         }

         public String getName() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.name_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.name_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public FilterOuterClass.Filter.Builder setName(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.name_ = value;
               this.onChanged();
               return this;
            }
         }

         public FilterOuterClass.Filter.Builder clearName() {
            this.name_ = FilterOuterClass.Filter.getDefaultInstance().getName();
            this.onChanged();
            return this;
         }

         public FilterOuterClass.Filter.Builder setNameBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               FilterOuterClass.Filter.checkByteStringIsUtf8(value);
               this.name_ = value;
               this.onChanged();
               return this;
            }
         }

         public String getFxId() {
            Object ref = this.fxId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.fxId_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getFxIdBytes() {
            Object ref = this.fxId_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.fxId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public FilterOuterClass.Filter.Builder setFxId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.fxId_ = value;
               this.onChanged();
               return this;
            }
         }

         public FilterOuterClass.Filter.Builder clearFxId() {
            this.fxId_ = FilterOuterClass.Filter.getDefaultInstance().getFxId();
            this.onChanged();
            return this;
         }

         public FilterOuterClass.Filter.Builder setFxIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               FilterOuterClass.Filter.checkByteStringIsUtf8(value);
               this.fxId_ = value;
               this.onChanged();
               return this;
            }
         }

         public long getEffectIn() {
            return this.effectIn_;
         }

         public FilterOuterClass.Filter.Builder setEffectIn(long value) {
            this.effectIn_ = value;
            this.onChanged();
            return this;
         }

         public FilterOuterClass.Filter.Builder clearEffectIn() {
            this.effectIn_ = 0L;
            this.onChanged();
            return this;
         }

         public long getEffectOut() {
            return this.effectOut_;
         }

         public FilterOuterClass.Filter.Builder setEffectOut(long value) {
            this.effectOut_ = value;
            this.onChanged();
            return this;
         }

         public FilterOuterClass.Filter.Builder clearEffectOut() {
            this.effectOut_ = 0L;
            this.onChanged();
            return this;
         }

         private MapField<String, Value> internalGetProperties() {
            return this.properties_ == null ? MapField.emptyMapField(FilterOuterClass.Filter.PropertiesEntryHolder.propertiesDefaultEntry) : this.properties_;
         }

         private MapField<String, Value> internalGetMutableProperties() {
            this.onChanged();
            if (this.properties_ == null) {
               this.properties_ = MapField.newMapField(FilterOuterClass.Filter.PropertiesEntryHolder.propertiesDefaultEntry);
            }

            if (!this.properties_.isMutable()) {
               this.properties_ = this.properties_.copy();
            }

            return this.properties_;
         }

         public int getPropertiesCount() {
            return this.internalGetProperties().getMap().size();
         }

         public boolean containsProperties(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               return this.internalGetProperties().getMap().containsKey(key);
            }
         }

         @Deprecated
         public Map<String, Value> getProperties() {
            return this.getPropertiesMap();
         }

         public Map<String, Value> getPropertiesMap() {
            return this.internalGetProperties().getMap();
         }

         public Value getPropertiesOrDefault(String key, Value defaultValue) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               Map<String, Value> map = this.internalGetProperties().getMap();
               return map.containsKey(key) ? (Value)map.get(key) : defaultValue;
            }
         }

         public Value getPropertiesOrThrow(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               Map<String, Value> map = this.internalGetProperties().getMap();
               if (!map.containsKey(key)) {
                  throw new IllegalArgumentException();
               } else {
                  return (Value)map.get(key);
               }
            }
         }

         public FilterOuterClass.Filter.Builder clearProperties() {
            this.internalGetMutableProperties().getMutableMap().clear();
            return this;
         }

         public FilterOuterClass.Filter.Builder removeProperties(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               this.internalGetMutableProperties().getMutableMap().remove(key);
               return this;
            }
         }

         @Deprecated
         public Map<String, Value> getMutableProperties() {
            return this.internalGetMutableProperties().getMutableMap();
         }

         public FilterOuterClass.Filter.Builder putProperties(String key, Value value) {
            if (key == null) {
               throw new NullPointerException();
            } else if (value == null) {
               throw new NullPointerException();
            } else {
               this.internalGetMutableProperties().getMutableMap().put(key, value);
               return this;
            }
         }

         public FilterOuterClass.Filter.Builder putAllProperties(Map<String, Value> values) {
            this.internalGetMutableProperties().getMutableMap().putAll(values);
            return this;
         }

         public int getZorder() {
            return this.zorder_;
         }

         public FilterOuterClass.Filter.Builder setZorder(int value) {
            this.zorder_ = value;
            this.onChanged();
            return this;
         }

         public FilterOuterClass.Filter.Builder clearZorder() {
            this.zorder_ = 0;
            this.onChanged();
            return this;
         }

         @Override
         public final FilterOuterClass.Filter.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (FilterOuterClass.Filter.Builder)super.setUnknownFields(unknownFields);
         }

         @Override
         public final FilterOuterClass.Filter.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (FilterOuterClass.Filter.Builder)super.mergeUnknownFields(unknownFields);
         }
      }

      public static final class PropertiesEntryHolder {
         public static final MapEntry<String, Value> propertiesDefaultEntry = MapEntry.newDefaultInstance(FilterOuterClass.propertiesEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Value.getDefaultInstance());
      }
   }

   public interface FilterOrBuilder extends MessageOrBuilder {
   }
}
