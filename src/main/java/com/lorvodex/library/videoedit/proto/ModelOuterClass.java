package com.lorvodex.library.videoedit.proto;

import app.hash.HashUtils;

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
import java.util.Map;

public final class ModelOuterClass {
   public static Descriptors.FileDescriptor fileDescriptor;
   public static final Descriptors.Descriptor modelDescriptor;
   public static final GeneratedMessageV3.FieldAccessorTable modelFieldAccessorTable;
   public static final Descriptors.Descriptor attributesEntryDescriptor;
   public static final Descriptors.Descriptor mainPartProtectsEntryDescriptor;

   static {
      String[] descriptorData = new String[]{"\n\u000bmodel.proto\u0012\u0003rem\u001a\u000btrack.proto\u001a\u0011filter_item.proto\u001a\u000bvalue.proto\u001a\u0011string_list.proto\"\u00f7\u0002\n\u0005Model\u0012\f\n\u0004uuid\u0018\u0001 \u0001(\t\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\r\n\u0005width\u0018\u0003 \u0001(\r\u0012\u000e\n\u0006height\u0018\u0004 \u0001(\r\u0012\u001a\n\u0006tracks\u0018\u0006 \u0003(\u000b2\n.rem.Track\u0012 \n\u0007filters\u0018\b \u0003(\u000b2\u000f.rem.FilterItem\u0012.\n\nattributes\u0018\t \u0003(\u000b2\u001a.rem.Model.AttributesEntry\u0012<\n\u0012main_part_protects\u0018\n \u0003(\u000b2 .rem.Model.MainPartProtectsEntry\u001a=\n\u000fAttributesEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\u0019\n\u0005value\u0018\u0002 \u0001(\u000b2\n.rem.Value:\u00028\u0001\u001aH\n\u0015MainPartProtectsEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\u001e\n\u0005value\u0018\u0002 \u0001(\u000b2\u000f.rem.StringList:\u00028\u0001B*\n\"com.xingin.library.videoedit.proto\u00a2\u0002\u0003REMb\u0006proto3"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            ModelOuterClass.fileDescriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[]{TrackOuterClass.fileDescriptor, FilterItemOuterClass.fileDescriptor, ValueOuterClass.fileDescriptor, StringListOuterClass.fileDescriptor};
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies, assigner);
      modelDescriptor = (Descriptors.Descriptor)fileDescriptor.getMessageTypes().get(0);
      String[] modelFieldNames = new String[]{"Uuid", "Name", "Width", "Height", "Tracks", "Filters", "Attributes", "MainPartProtects"};
      modelFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(modelDescriptor, modelFieldNames);
      attributesEntryDescriptor = (Descriptors.Descriptor)modelDescriptor.getNestedTypes().get(0);
      String[] attributesEntryFieldNames = new String[]{"Key", "Value"};
      new GeneratedMessageV3.FieldAccessorTable(attributesEntryDescriptor, attributesEntryFieldNames);
      mainPartProtectsEntryDescriptor = (Descriptors.Descriptor)modelDescriptor.getNestedTypes().get(1);
      String[] mainPartProtectsEntryFieldNames = new String[]{"Key", "Value"};
      new GeneratedMessageV3.FieldAccessorTable(mainPartProtectsEntryDescriptor, mainPartProtectsEntryFieldNames);
   }

   public static final class Model extends GeneratedMessageV3 implements MessageOrBuilder {
      public volatile Object uuid_;
      public volatile Object name_;
      public int width_;
      public int height_;
      public List<TrackOuterClass.Track> tracks_;
      public List<FilterItemOuterClass.FilterItem> filters_;
      public MapField<String, ValueOuterClass.Value> attributes_;
      public MapField<String, StringListOuterClass.StringList> mainPartProtects_;
      public byte memoizedIsInitialized;
      public static final ModelOuterClass.Model DEFAULT_INSTANCE = new ModelOuterClass.Model();
      public static final Parser<ModelOuterClass.Model> PARSER = new AbstractParser<ModelOuterClass.Model>() {
         public ModelOuterClass.Model parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ModelOuterClass.Model(input, extensionRegistry);
         }
      };

      public Model(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      public Model() {
         this.memoizedIsInitialized = -1;
         this.uuid_ = "";
         this.name_ = "";
         this.tracks_ = Collections.emptyList();
         this.filters_ = Collections.emptyList();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public Model(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            int mutableBits = 0;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     this.uuid_ = input.readStringRequireUtf8();
                     break;
                  case 18:
                     this.name_ = input.readStringRequireUtf8();
                     break;
                  case 24:
                     this.width_ = input.readUInt32();
                     break;
                  case 32:
                     this.height_ = input.readUInt32();
                     break;
                  case 50:
                     if ((mutableBits & 16) == 0) {
                        this.tracks_ = new ArrayList();
                        mutableBits |= 16;
                     }

                     this.tracks_.add(input.readMessage(TrackOuterClass.Track.PARSER, extensionRegistry));
                     break;
                  case 66:
                     if ((mutableBits & 32) == 0) {
                        this.filters_ = new ArrayList();
                        mutableBits |= 32;
                     }

                     this.filters_.add(input.readMessage(FilterItemOuterClass.FilterItem.PARSER, extensionRegistry));
                     break;
                  case 74:
                     MapEntry attributesEntry;
                     if ((mutableBits & 64) == 0) {
                        this.attributes_ = MapField.newMapField(ModelOuterClass.Model.AttributesEntryHolder.ATTRIBUTES_DEFAULT_ENTRY);
                        mutableBits |= 64;
                     }

                     attributesEntry = (MapEntry)input.readMessage(ModelOuterClass.Model.AttributesEntryHolder.ATTRIBUTES_DEFAULT_ENTRY.getParserForType(), extensionRegistry);
                     this.attributes_.getMutableMap().put((String)attributesEntry.getKey(), (ValueOuterClass.Value)attributesEntry.getValue());
                     break;
                  case 82:
                     if ((mutableBits & 128) == 0) {
                        this.mainPartProtects_ = MapField.newMapField(ModelOuterClass.Model.MainPartProtectsEntryHolder.MAIN_PART_PROTECTS_DEFAULT_ENTRY);
                        mutableBits |= 128;
                     }

                     MapEntry mainPartProtectsEntry = (MapEntry)input.readMessage(ModelOuterClass.Model.MainPartProtectsEntryHolder.MAIN_PART_PROTECTS_DEFAULT_ENTRY.getParserForType(), extensionRegistry);
                     this.mainPartProtects_.getMutableMap().put((String)mainPartProtectsEntry.getKey(), (StringListOuterClass.StringList)mainPartProtectsEntry.getValue());
                     break;
                  default:
                     if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
               if ((mutableBits & 16) != 0) {
                  this.tracks_ = Collections.unmodifiableList(this.tracks_);
               }

               if ((mutableBits & 32) != 0) {
                  this.filters_ = Collections.unmodifiableList(this.filters_);
               }

               this.unknownFields = unknownFieldsBuilder.build();
               this.makeExtensionsImmutable();
            }

         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ModelOuterClass.modelDescriptor;
      }

      public final MapField internalGetMapField(int fieldNumber) {
         switch(fieldNumber) {
         case 9:
            return this.internalGetAttributes();
         case 10:
            return this.internalGetMainPartProtects();
         default:
            throw new RuntimeException(HashUtils.concat("Invalid map field number: ", fieldNumber));
         }
      }

      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return ModelOuterClass.modelFieldAccessorTable.ensureFieldAccessorsInitialized(ModelOuterClass.Model.class, ModelOuterClass.Model.Builder.class);
      }

      public String getUuid() {
         Object ref = this.uuid_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            this.uuid_ = value;
            return value;
         }
      }

      public ByteString getUuidBytes() {
         Object ref = this.uuid_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.uuid_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public String getName() {
         Object ref = this.name_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            this.name_ = value;
            return value;
         }
      }

      public ByteString getNameBytes() {
         Object ref = this.name_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.name_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public int getWidth() {
         return this.width_;
      }

      public int getHeight() {
         return this.height_;
      }

      public List<TrackOuterClass.Track> getTracksList() {
         return this.tracks_;
      }

      public List<? extends TrackOuterClass.TrackOrBuilder> getTracksOrBuilderList() {
         return this.tracks_;
      }

      public int getTracksCount() {
         return this.tracks_.size();
      }

      public List<FilterItemOuterClass.FilterItem> getFiltersList() {
         return this.filters_;
      }

      public List<? extends FilterItemOuterClass.FilterItemOrBuilder> getFiltersOrBuilderList() {
         return this.filters_;
      }

      public int getFiltersCount() {
         return this.filters_.size();
      }

      public final MapField<String, ValueOuterClass.Value> internalGetAttributes() {
         return this.attributes_ == null ? MapField.emptyMapField(ModelOuterClass.Model.AttributesEntryHolder.ATTRIBUTES_DEFAULT_ENTRY) : this.attributes_;
      }

      public int getAttributesCount() {
         return this.internalGetAttributes().getMap().size();
      }

      @Deprecated
      public Map<String, ValueOuterClass.Value> getAttributes() {
         return this.getAttributesMap();
      }

      public Map<String, ValueOuterClass.Value> getAttributesMap() {
         return this.internalGetAttributes().getMap();
      }

      public final MapField<String, StringListOuterClass.StringList> internalGetMainPartProtects() {
         return this.mainPartProtects_ == null ? MapField.emptyMapField(ModelOuterClass.Model.MainPartProtectsEntryHolder.MAIN_PART_PROTECTS_DEFAULT_ENTRY) : this.mainPartProtects_;
      }

      public int getMainPartProtectsCount() {
         return this.internalGetMainPartProtects().getMap().size();
      }

      @Deprecated
      public Map<String, StringListOuterClass.StringList> getMainPartProtects() {
         return this.getMainPartProtectsMap();
      }

      public Map<String, StringListOuterClass.StringList> getMainPartProtectsMap() {
         return this.internalGetMainPartProtects().getMap();
      }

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

      public final void writeTo(CodedOutputStream output) throws IOException {
         if (!this.getUuidBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.uuid_);
         }

         if (!this.getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.name_);
         }

         if (this.width_ != 0) {
            output.writeUInt32(3, this.width_);
         }

         if (this.height_ != 0) {
            output.writeUInt32(4, this.height_);
         }

         int i;
         for(i = 0; i < this.tracks_.size(); ++i) {
            output.writeMessage(6, this.tracks_.get(i));
         }

         for(i = 0; i < this.filters_.size(); ++i) {
            output.writeMessage(8, this.filters_.get(i));
         }

         GeneratedMessageV3.serializeStringMapTo(output, this.internalGetAttributes(), ModelOuterClass.Model.AttributesEntryHolder.ATTRIBUTES_DEFAULT_ENTRY, 9);
         GeneratedMessageV3.serializeStringMapTo(output, this.internalGetMainPartProtects(), ModelOuterClass.Model.MainPartProtectsEntryHolder.MAIN_PART_PROTECTS_DEFAULT_ENTRY, 10);
         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (!this.getUuidBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(1, this.uuid_);
            }

            if (!this.getNameBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(2, this.name_);
            }

            if (this.width_ != 0) {
               size += CodedOutputStream.computeUInt32Size(3, this.width_);
            }

            if (this.height_ != 0) {
               size += CodedOutputStream.computeUInt32Size(4, this.height_);
            }

            int i;
            for(i = 0; i < this.tracks_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(6, this.tracks_.get(i));
            }

            for(i = 0; i < this.filters_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(8, this.filters_.get(i));
            }

            for (Map.Entry<String, ValueOuterClass.Value> entry : this.internalGetAttributes().getMap().entrySet()) {
               MapEntry<String, ValueOuterClass.Value> attributesEntry = ModelOuterClass.Model.AttributesEntryHolder.ATTRIBUTES_DEFAULT_ENTRY.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
               size += CodedOutputStream.computeMessageSize(9, attributesEntry);
            }

            for (Map.Entry<String, StringListOuterClass.StringList> entry : this.internalGetMainPartProtects().getMap().entrySet()) {
               MapEntry<String, StringListOuterClass.StringList> mainPartProtectsEntry = ModelOuterClass.Model.MainPartProtectsEntryHolder.MAIN_PART_PROTECTS_DEFAULT_ENTRY.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
               size += CodedOutputStream.computeMessageSize(10, mainPartProtectsEntry);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public final boolean equals(final Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof ModelOuterClass.Model)) {
            return super.equals(obj);
         } else {
            ModelOuterClass.Model other = (ModelOuterClass.Model)obj;
            if (!this.getUuid().equals(other.getUuid())) {
               return false;
            } else if (!this.getName().equals(other.getName())) {
               return false;
            } else if (this.getWidth() != other.getWidth()) {
               return false;
            } else if (this.getHeight() != other.getHeight()) {
               return false;
            } else if (!this.getTracksList().equals(other.getTracksList())) {
               return false;
            } else if (!this.getFiltersList().equals(other.getFiltersList())) {
               return false;
            } else if (!this.internalGetAttributes().equals(other.internalGetAttributes())) {
               return false;
            } else if (!this.internalGetMainPartProtects().equals(other.internalGetMainPartProtects())) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getUuid().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getName().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getWidth();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getHeight();
            if (this.getTracksCount() > 0) {
               hash = HashUtils.hashField(hash, 37, 6, 53) + this.getTracksList().hashCode();
            }

            if (this.getFiltersCount() > 0) {
               hash = HashUtils.hashField(hash, 37, 8, 53) + this.getFiltersList().hashCode();
            }

            if (!this.internalGetAttributes().getMap().isEmpty()) {
               hash = HashUtils.hashField(hash, 37, 9, 53) + this.internalGetAttributes().hashCode();
            }

            if (!this.internalGetMainPartProtects().getMap().isEmpty()) {
               hash = HashUtils.hashField(hash, 37, 10, 53) + this.internalGetMainPartProtects().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static ModelOuterClass.Model parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (ModelOuterClass.Model)PARSER.parseFrom(data);
      }

      public static ModelOuterClass.Model parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ModelOuterClass.Model)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ModelOuterClass.Model parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (ModelOuterClass.Model)PARSER.parseFrom(data);
      }

      public static ModelOuterClass.Model parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ModelOuterClass.Model)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ModelOuterClass.Model parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (ModelOuterClass.Model)PARSER.parseFrom(data);
      }

      public static ModelOuterClass.Model parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ModelOuterClass.Model)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ModelOuterClass.Model parseFrom(InputStream input) throws IOException {
         return (ModelOuterClass.Model)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ModelOuterClass.Model parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ModelOuterClass.Model)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ModelOuterClass.Model parseFrom(CodedInputStream input) throws IOException {
         return (ModelOuterClass.Model)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ModelOuterClass.Model parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ModelOuterClass.Model)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public final Message.Builder newBuilderForType() {
         return newBuilder();
      }

      public static ModelOuterClass.Model.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static ModelOuterClass.Model.Builder newBuilder(ModelOuterClass.Model prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public final ModelOuterClass.Model.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new ModelOuterClass.Model.Builder() : (new ModelOuterClass.Model.Builder()).mergeFrom(this);
      }

      public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         ModelOuterClass.Model.Builder builder = new ModelOuterClass.Model.Builder(parent);
         return builder;
      }

      public static ModelOuterClass.Model getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public Parser<ModelOuterClass.Model> getParserForType() {
         return PARSER;
      }

      public ModelOuterClass.Model getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<ModelOuterClass.Model.Builder> implements MessageOrBuilder {
         private int bitField0_;
         private Object uuid_ = "";
         private Object name_ = "";
         private int width_;
         private int height_;
         private List<TrackOuterClass.Track> tracks_ = Collections.emptyList();
         private RepeatedFieldBuilderV3<TrackOuterClass.Track, TrackOuterClass.Track.Builder, TrackOuterClass.TrackOrBuilder> tracksBuilder_;
         private List<FilterItemOuterClass.FilterItem> filters_ = Collections.emptyList();
         private RepeatedFieldBuilderV3<FilterItemOuterClass.FilterItem, FilterItemOuterClass.FilterItem.Builder, FilterItemOuterClass.FilterItemOrBuilder> filtersBuilder_;
         private MapField<String, ValueOuterClass.Value> attributes_;
         private MapField<String, StringListOuterClass.StringList> mainPartProtects_;

         public static final Descriptors.Descriptor getDescriptor() {
            return ModelOuterClass.modelDescriptor;
         }

         public MapField internalGetMapField(int fieldNumber) {
            switch(fieldNumber) {
            case 9:
               return this.internalGetAttributes();
            case 10:
               return this.internalGetMainPartProtects();
            default:
               throw new RuntimeException(HashUtils.concat("Invalid map field number: ", fieldNumber));
            }
         }

         public MapField internalGetMutableMapField(int fieldNumber) {
            switch(fieldNumber) {
            case 9:
               return this.internalGetMutableAttributes();
            case 10:
               return this.internalGetMutableMainPartProtects();
            default:
               throw new RuntimeException(HashUtils.concat("Invalid map field number: ", fieldNumber));
            }
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ModelOuterClass.modelFieldAccessorTable.ensureFieldAccessorsInitialized(ModelOuterClass.Model.class, ModelOuterClass.Model.Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (ModelOuterClass.Model.alwaysUseFieldBuilders) {
               this.getTracksFieldBuilder();
               this.getFiltersFieldBuilder();
            }

         }

         public ModelOuterClass.Model.Builder clear() {
            super.clear();
            this.uuid_ = "";
            this.name_ = "";
            this.width_ = 0;
            this.height_ = 0;
            if (this.tracksBuilder_ == null) {
               this.tracks_ = Collections.emptyList();
               this.bitField0_ &= -17;
            } else {
               this.tracksBuilder_.clear();
            }

            if (this.filtersBuilder_ == null) {
               this.filters_ = Collections.emptyList();
               this.bitField0_ &= -33;
            } else {
               this.filtersBuilder_.clear();
            }

            this.internalGetMutableAttributes().clear();
            this.internalGetMutableMainPartProtects().clear();
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return ModelOuterClass.modelDescriptor;
         }

         public ModelOuterClass.Model getDefaultInstanceForType() {
            return ModelOuterClass.Model.getDefaultInstance();
         }

         public ModelOuterClass.Model build() {
            ModelOuterClass.Model result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public ModelOuterClass.Model buildPartial() {
            ModelOuterClass.Model result = new ModelOuterClass.Model(this);
            result.uuid_ = this.uuid_;
            result.name_ = this.name_;
            result.width_ = this.width_;
            result.height_ = this.height_;
            if (this.tracksBuilder_ == null) {
               if ((this.bitField0_ & 16) != 0) {
                  this.tracks_ = Collections.unmodifiableList(this.tracks_);
                  this.bitField0_ &= -17;
               }

               result.tracks_ = this.tracks_;
            } else {
               result.tracks_ = this.tracksBuilder_.build();
            }

            if (this.filtersBuilder_ == null) {
               if ((this.bitField0_ & 32) != 0) {
                  this.filters_ = Collections.unmodifiableList(this.filters_);
                  this.bitField0_ &= -33;
               }

               result.filters_ = this.filters_;
            } else {
               result.filters_ = this.filtersBuilder_.build();
            }

            result.attributes_ = this.internalGetAttributes();
            result.attributes_.makeImmutable();
            result.mainPartProtects_ = this.internalGetMainPartProtects();
            result.mainPartProtects_.makeImmutable();
            this.onBuilt();
            return result;
         }

         public ModelOuterClass.Model.Builder clone() {
            return (ModelOuterClass.Model.Builder)super.clone();
         }

         public ModelOuterClass.Model.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (ModelOuterClass.Model.Builder)super.setField(field, value);
         }

         public ModelOuterClass.Model.Builder clearField(Descriptors.FieldDescriptor field) {
            return (ModelOuterClass.Model.Builder)super.clearField(field);
         }

         public ModelOuterClass.Model.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (ModelOuterClass.Model.Builder)super.clearOneof(oneof);
         }

         public ModelOuterClass.Model.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (ModelOuterClass.Model.Builder)super.setRepeatedField(field, index, value);
         }

         public ModelOuterClass.Model.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (ModelOuterClass.Model.Builder)super.addRepeatedField(field, value);
         }

         public ModelOuterClass.Model.Builder mergeFrom(Message other) {
            if (other instanceof ModelOuterClass.Model) {
               return this.mergeFrom((ModelOuterClass.Model)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public ModelOuterClass.Model.Builder mergeFrom(ModelOuterClass.Model other) {
            if (other == ModelOuterClass.Model.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getUuid().isEmpty()) {
                  this.uuid_ = other.uuid_;
                  this.onChanged();
               }

               if (!other.getName().isEmpty()) {
                  this.name_ = other.name_;
                  this.onChanged();
               }

               if (other.getWidth() != 0) {
                  this.setWidth(other.getWidth());
               }

               if (other.getHeight() != 0) {
                  this.setHeight(other.getHeight());
               }

               if (this.tracksBuilder_ == null) {
                  if (!other.tracks_.isEmpty()) {
                     if (this.tracks_.isEmpty()) {
                        this.tracks_ = other.tracks_;
                        this.bitField0_ &= -17;
                     } else {
                        this.ensureTracksIsMutable();
                        this.tracks_.addAll(other.tracks_);
                     }

                     this.onChanged();
                  }
               } else if (!other.tracks_.isEmpty()) {
                  if (this.tracksBuilder_.isEmpty()) {
                     this.tracksBuilder_.dispose();
                     this.tracksBuilder_ = null;
                     this.tracks_ = other.tracks_;
                     this.bitField0_ &= -17;
                     this.tracksBuilder_ = ModelOuterClass.Model.alwaysUseFieldBuilders ? this.getTracksFieldBuilder() : null;
                  } else {
                     this.tracksBuilder_.addAllMessages(other.tracks_);
                  }
               }

               if (this.filtersBuilder_ == null) {
                  if (!other.filters_.isEmpty()) {
                     if (this.filters_.isEmpty()) {
                        this.filters_ = other.filters_;
                        this.bitField0_ &= -33;
                     } else {
                        this.ensureFiltersIsMutable();
                        this.filters_.addAll(other.filters_);
                     }

                     this.onChanged();
                  }
               } else if (!other.filters_.isEmpty()) {
                  if (this.filtersBuilder_.isEmpty()) {
                     this.filtersBuilder_.dispose();
                     this.filtersBuilder_ = null;
                     this.filters_ = other.filters_;
                     this.bitField0_ &= -33;
                     this.filtersBuilder_ = ModelOuterClass.Model.alwaysUseFieldBuilders ? this.getFiltersFieldBuilder() : null;
                  } else {
                     this.filtersBuilder_.addAllMessages(other.filters_);
                  }
               }

               this.internalGetMutableAttributes().mergeFrom(other.internalGetAttributes());
               this.internalGetMutableMainPartProtects().mergeFrom(other.internalGetMainPartProtects());
               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public ModelOuterClass.Model.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ModelOuterClass.Model parsedMessage = null;

            try {
               parsedMessage = (ModelOuterClass.Model)ModelOuterClass.Model.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (ModelOuterClass.Model)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         private void ensureTracksIsMutable() {
            if ((this.bitField0_ & 16) == 0) {
               this.tracks_ = new ArrayList(this.tracks_);
               this.bitField0_ |= 16;
            }

         }

         public String getUuid() {
            Object ref = this.uuid_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String value = bytes.toStringUtf8();
               this.uuid_ = value;
               return value;
            } else {
               return (String)ref;
            }
         }

         public ByteString getUuidBytes() {
            Object ref = this.uuid_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.uuid_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public ModelOuterClass.Model.Builder setUuid(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.uuid_ = value;
               this.onChanged();
               return this;
            }
         }

         public ModelOuterClass.Model.Builder clearUuid() {
            this.uuid_ = ModelOuterClass.Model.getDefaultInstance().getUuid();
            this.onChanged();
            return this;
         }

         public ModelOuterClass.Model.Builder setUuidBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               ModelOuterClass.Model.checkByteStringIsUtf8(value);
               this.uuid_ = value;
               this.onChanged();
               return this;
            }
         }

         public String getName() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String value = bytes.toStringUtf8();
               this.name_ = value;
               return value;
            } else {
               return (String)ref;
            }
         }

         public ByteString getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.name_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public ModelOuterClass.Model.Builder setName(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.name_ = value;
               this.onChanged();
               return this;
            }
         }

         public ModelOuterClass.Model.Builder clearName() {
            this.name_ = ModelOuterClass.Model.getDefaultInstance().getName();
            this.onChanged();
            return this;
         }

         public ModelOuterClass.Model.Builder setNameBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               ModelOuterClass.Model.checkByteStringIsUtf8(value);
               this.name_ = value;
               this.onChanged();
               return this;
            }
         }

         public int getWidth() {
            return this.width_;
         }

         public ModelOuterClass.Model.Builder setWidth(int value) {
            this.width_ = value;
            this.onChanged();
            return this;
         }

         public ModelOuterClass.Model.Builder clearWidth() {
            this.width_ = 0;
            this.onChanged();
            return this;
         }

         public int getHeight() {
            return this.height_;
         }

         public ModelOuterClass.Model.Builder setHeight(int value) {
            this.height_ = value;
            this.onChanged();
            return this;
         }

         public ModelOuterClass.Model.Builder clearHeight() {
            this.height_ = 0;
            this.onChanged();
            return this;
         }

         public List<TrackOuterClass.Track> getTracksList() {
            return this.tracksBuilder_ == null ? Collections.unmodifiableList(this.tracks_) : this.tracksBuilder_.getMessageList();
         }

         public int getTracksCount() {
            return this.tracksBuilder_ == null ? this.tracks_.size() : this.tracksBuilder_.getCount();
         }

         public TrackOuterClass.Track getTracks(int index) {
            return this.tracksBuilder_ == null ? (TrackOuterClass.Track)this.tracks_.get(index) : (TrackOuterClass.Track)this.tracksBuilder_.getMessage(index);
         }

         public ModelOuterClass.Model.Builder setTracks(int index, TrackOuterClass.Track value) {
            if (this.tracksBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureTracksIsMutable();
               this.tracks_.set(index, value);
               this.onChanged();
            } else {
               this.tracksBuilder_.setMessage(index, value);
            }

            return this;
         }

         public ModelOuterClass.Model.Builder setTracks(int index, TrackOuterClass.Track.Builder builderForValue) {
            if (this.tracksBuilder_ == null) {
               this.ensureTracksIsMutable();
               this.tracks_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               this.tracksBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public ModelOuterClass.Model.Builder addTracks(TrackOuterClass.Track value) {
            if (this.tracksBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureTracksIsMutable();
               this.tracks_.add(value);
               this.onChanged();
            } else {
               this.tracksBuilder_.addMessage(value);
            }

            return this;
         }

         public ModelOuterClass.Model.Builder addTracks(int index, TrackOuterClass.Track value) {
            if (this.tracksBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureTracksIsMutable();
               this.tracks_.add(index, value);
               this.onChanged();
            } else {
               this.tracksBuilder_.addMessage(index, value);
            }

            return this;
         }

         public ModelOuterClass.Model.Builder addTracks(TrackOuterClass.Track.Builder builderForValue) {
            if (this.tracksBuilder_ == null) {
               this.ensureTracksIsMutable();
               this.tracks_.add(builderForValue.build());
               this.onChanged();
            } else {
               this.tracksBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public ModelOuterClass.Model.Builder addTracks(int index, TrackOuterClass.Track.Builder builderForValue) {
            if (this.tracksBuilder_ == null) {
               this.ensureTracksIsMutable();
               this.tracks_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               this.tracksBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public ModelOuterClass.Model.Builder addAllTracks(Iterable<? extends TrackOuterClass.Track> values) {
            if (this.tracksBuilder_ == null) {
               this.ensureTracksIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.tracks_);
               this.onChanged();
            } else {
               this.tracksBuilder_.addAllMessages(values);
            }

            return this;
         }

         public ModelOuterClass.Model.Builder clearTracks() {
            if (this.tracksBuilder_ == null) {
               this.tracks_ = Collections.emptyList();
               this.bitField0_ &= -17;
               this.onChanged();
            } else {
               this.tracksBuilder_.clear();
            }

            return this;
         }

         public ModelOuterClass.Model.Builder removeTracks(int index) {
            if (this.tracksBuilder_ == null) {
               this.ensureTracksIsMutable();
               this.tracks_.remove(index);
               this.onChanged();
            } else {
               this.tracksBuilder_.remove(index);
            }

            return this;
         }

         public TrackOuterClass.Track.Builder getTracksBuilder(int index) {
            return (TrackOuterClass.Track.Builder)this.getTracksFieldBuilder().getBuilder(index);
         }

         public TrackOuterClass.TrackOrBuilder getTracksOrBuilder(int index) {
            return this.tracksBuilder_ == null ? (TrackOuterClass.TrackOrBuilder)this.tracks_.get(index) : (TrackOuterClass.TrackOrBuilder)this.tracksBuilder_.getMessageOrBuilder(index);
         }

         public List<? extends TrackOuterClass.TrackOrBuilder> getTracksOrBuilderList() {
            return this.tracksBuilder_ != null ? this.tracksBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.tracks_);
         }

         public TrackOuterClass.Track.Builder addTracksBuilder() {
            return (TrackOuterClass.Track.Builder)this.getTracksFieldBuilder().addBuilder(TrackOuterClass.Track.getDefaultInstance());
         }

         public TrackOuterClass.Track.Builder addTracksBuilder(int index) {
            return (TrackOuterClass.Track.Builder)this.getTracksFieldBuilder().addBuilder(index, TrackOuterClass.Track.getDefaultInstance());
         }

         public List<TrackOuterClass.Track.Builder> getTracksBuilderList() {
            return this.getTracksFieldBuilder().getBuilderList();
         }

         private RepeatedFieldBuilderV3<TrackOuterClass.Track, TrackOuterClass.Track.Builder, TrackOuterClass.TrackOrBuilder> getTracksFieldBuilder() {
            if (this.tracksBuilder_ == null) {
               this.tracksBuilder_ = new RepeatedFieldBuilderV3(this.tracks_, (this.bitField0_ & 16) != 0, this.getParentForChildren(), this.isClean());
               this.tracks_ = null;
            }

            return this.tracksBuilder_;
         }

         private void ensureFiltersIsMutable() {
            if ((this.bitField0_ & 32) == 0) {
               this.filters_ = new ArrayList(this.filters_);
               this.bitField0_ |= 32;
            }

         }

         public List<FilterItemOuterClass.FilterItem> getFiltersList() {
            return this.filtersBuilder_ == null ? Collections.unmodifiableList(this.filters_) : this.filtersBuilder_.getMessageList();
         }

         public int getFiltersCount() {
            return this.filtersBuilder_ == null ? this.filters_.size() : this.filtersBuilder_.getCount();
         }

         public FilterItemOuterClass.FilterItem getFilters(int index) {
            return this.filtersBuilder_ == null ? (FilterItemOuterClass.FilterItem)this.filters_.get(index) : (FilterItemOuterClass.FilterItem)this.filtersBuilder_.getMessage(index);
         }

         public ModelOuterClass.Model.Builder setFilters(int index, FilterItemOuterClass.FilterItem value) {
            if (this.filtersBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureFiltersIsMutable();
               this.filters_.set(index, value);
               this.onChanged();
            } else {
               this.filtersBuilder_.setMessage(index, value);
            }

            return this;
         }

         public ModelOuterClass.Model.Builder setFilters(int index, FilterItemOuterClass.FilterItem.Builder builderForValue) {
            if (this.filtersBuilder_ == null) {
               this.ensureFiltersIsMutable();
               this.filters_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               this.filtersBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public ModelOuterClass.Model.Builder addFilters(FilterItemOuterClass.FilterItem value) {
            if (this.filtersBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureFiltersIsMutable();
               this.filters_.add(value);
               this.onChanged();
            } else {
               this.filtersBuilder_.addMessage(value);
            }

            return this;
         }

         public ModelOuterClass.Model.Builder addFilters(int index, FilterItemOuterClass.FilterItem value) {
            if (this.filtersBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureFiltersIsMutable();
               this.filters_.add(index, value);
               this.onChanged();
            } else {
               this.filtersBuilder_.addMessage(index, value);
            }

            return this;
         }

         public ModelOuterClass.Model.Builder addFilters(FilterItemOuterClass.FilterItem.Builder builderForValue) {
            if (this.filtersBuilder_ == null) {
               this.ensureFiltersIsMutable();
               this.filters_.add(builderForValue.build());
               this.onChanged();
            } else {
               this.filtersBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public ModelOuterClass.Model.Builder addFilters(int index, FilterItemOuterClass.FilterItem.Builder builderForValue) {
            if (this.filtersBuilder_ == null) {
               this.ensureFiltersIsMutable();
               this.filters_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               this.filtersBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public ModelOuterClass.Model.Builder addAllFilters(Iterable<? extends FilterItemOuterClass.FilterItem> values) {
            if (this.filtersBuilder_ == null) {
               this.ensureFiltersIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.filters_);
               this.onChanged();
            } else {
               this.filtersBuilder_.addAllMessages(values);
            }

            return this;
         }

         public ModelOuterClass.Model.Builder clearFilters() {
            if (this.filtersBuilder_ == null) {
               this.filters_ = Collections.emptyList();
               this.bitField0_ &= -33;
               this.onChanged();
            } else {
               this.filtersBuilder_.clear();
            }

            return this;
         }

         public ModelOuterClass.Model.Builder removeFilters(int index) {
            if (this.filtersBuilder_ == null) {
               this.ensureFiltersIsMutable();
               this.filters_.remove(index);
               this.onChanged();
            } else {
               this.filtersBuilder_.remove(index);
            }

            return this;
         }

         public FilterItemOuterClass.FilterItem.Builder getFiltersBuilder(int index) {
            return (FilterItemOuterClass.FilterItem.Builder)this.getFiltersFieldBuilder().getBuilder(index);
         }

         public FilterItemOuterClass.FilterItemOrBuilder getFiltersOrBuilder(int index) {
            return this.filtersBuilder_ == null ? (FilterItemOuterClass.FilterItemOrBuilder)this.filters_.get(index) : (FilterItemOuterClass.FilterItemOrBuilder)this.filtersBuilder_.getMessageOrBuilder(index);
         }

         public List<? extends FilterItemOuterClass.FilterItemOrBuilder> getFiltersOrBuilderList() {
            return this.filtersBuilder_ != null ? this.filtersBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.filters_);
         }

         public FilterItemOuterClass.FilterItem.Builder addFiltersBuilder() {
            return (FilterItemOuterClass.FilterItem.Builder)this.getFiltersFieldBuilder().addBuilder(FilterItemOuterClass.FilterItem.getDefaultInstance());
         }

         public FilterItemOuterClass.FilterItem.Builder addFiltersBuilder(int index) {
            return (FilterItemOuterClass.FilterItem.Builder)this.getFiltersFieldBuilder().addBuilder(index, FilterItemOuterClass.FilterItem.getDefaultInstance());
         }

         public List<FilterItemOuterClass.FilterItem.Builder> getFiltersBuilderList() {
            return this.getFiltersFieldBuilder().getBuilderList();
         }

         private RepeatedFieldBuilderV3<FilterItemOuterClass.FilterItem, FilterItemOuterClass.FilterItem.Builder, FilterItemOuterClass.FilterItemOrBuilder> getFiltersFieldBuilder() {
            if (this.filtersBuilder_ == null) {
               this.filtersBuilder_ = new RepeatedFieldBuilderV3(this.filters_, (this.bitField0_ & 32) != 0, this.getParentForChildren(), this.isClean());
               this.filters_ = null;
            }

            return this.filtersBuilder_;
         }

         private MapField<String, ValueOuterClass.Value> internalGetAttributes() {
            return this.attributes_ == null ? MapField.emptyMapField(ModelOuterClass.Model.AttributesEntryHolder.ATTRIBUTES_DEFAULT_ENTRY) : this.attributes_;
         }

         private MapField<String, ValueOuterClass.Value> internalGetMutableAttributes() {
            this.onChanged();
            if (this.attributes_ == null) {
               this.attributes_ = MapField.newMapField(ModelOuterClass.Model.AttributesEntryHolder.ATTRIBUTES_DEFAULT_ENTRY);
            }

            if (!this.attributes_.isMutable()) {
               this.attributes_ = this.attributes_.copy();
            }

            return this.attributes_;
         }

         public int getAttributesCount() {
            return this.internalGetAttributes().getMap().size();
         }

         public boolean containsAttributes(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               return this.internalGetAttributes().getMap().containsKey(key);
            }
         }

         @Deprecated
         public Map<String, ValueOuterClass.Value> getAttributes() {
            return this.getAttributesMap();
         }

         public Map<String, ValueOuterClass.Value> getAttributesMap() {
            return this.internalGetAttributes().getMap();
         }

         public ValueOuterClass.Value getAttributesOrDefault(String key, ValueOuterClass.Value defaultValue) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               Map<String, ValueOuterClass.Value> map = this.internalGetAttributes().getMap();
               return map.containsKey(key) ? (ValueOuterClass.Value)map.get(key) : defaultValue;
            }
         }

         public ValueOuterClass.Value getAttributesOrThrow(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               Map<String, ValueOuterClass.Value> map = this.internalGetAttributes().getMap();
               if (!map.containsKey(key)) {
                  throw new IllegalArgumentException();
               } else {
                  return (ValueOuterClass.Value)map.get(key);
               }
            }
         }

         public ModelOuterClass.Model.Builder clearAttributes() {
            this.internalGetMutableAttributes().getMutableMap().clear();
            return this;
         }

         public ModelOuterClass.Model.Builder removeAttributes(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               this.internalGetMutableAttributes().getMutableMap().remove(key);
               return this;
            }
         }

         @Deprecated
         public Map<String, ValueOuterClass.Value> getMutableAttributes() {
            return this.internalGetMutableAttributes().getMutableMap();
         }

         public ModelOuterClass.Model.Builder putAttributes(String key, ValueOuterClass.Value value) {
            if (key == null) {
               throw new NullPointerException();
            } else if (value == null) {
               throw new NullPointerException();
            } else {
               this.internalGetMutableAttributes().getMutableMap().put(key, value);
               return this;
            }
         }

         public ModelOuterClass.Model.Builder putAllAttributes(Map<String, ValueOuterClass.Value> values) {
            this.internalGetMutableAttributes().getMutableMap().putAll(values);
            return this;
         }

         private MapField<String, StringListOuterClass.StringList> internalGetMainPartProtects() {
            return this.mainPartProtects_ == null ? MapField.emptyMapField(ModelOuterClass.Model.MainPartProtectsEntryHolder.MAIN_PART_PROTECTS_DEFAULT_ENTRY) : this.mainPartProtects_;
         }

         private MapField<String, StringListOuterClass.StringList> internalGetMutableMainPartProtects() {
            this.onChanged();
            if (this.mainPartProtects_ == null) {
               this.mainPartProtects_ = MapField.newMapField(ModelOuterClass.Model.MainPartProtectsEntryHolder.MAIN_PART_PROTECTS_DEFAULT_ENTRY);
            }

            if (!this.mainPartProtects_.isMutable()) {
               this.mainPartProtects_ = this.mainPartProtects_.copy();
            }

            return this.mainPartProtects_;
         }

         public int getMainPartProtectsCount() {
            return this.internalGetMainPartProtects().getMap().size();
         }

         public boolean containsMainPartProtects(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               return this.internalGetMainPartProtects().getMap().containsKey(key);
            }
         }

         @Deprecated
         public Map<String, StringListOuterClass.StringList> getMainPartProtects() {
            return this.getMainPartProtectsMap();
         }

         public Map<String, StringListOuterClass.StringList> getMainPartProtectsMap() {
            return this.internalGetMainPartProtects().getMap();
         }

         public StringListOuterClass.StringList getMainPartProtectsOrDefault(String key, StringListOuterClass.StringList defaultValue) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               Map<String, StringListOuterClass.StringList> map = this.internalGetMainPartProtects().getMap();
               return map.containsKey(key) ? (StringListOuterClass.StringList)map.get(key) : defaultValue;
            }
         }

         public StringListOuterClass.StringList getMainPartProtectsOrThrow(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               Map<String, StringListOuterClass.StringList> map = this.internalGetMainPartProtects().getMap();
               if (!map.containsKey(key)) {
                  throw new IllegalArgumentException();
               } else {
                  return (StringListOuterClass.StringList)map.get(key);
               }
            }
         }

         public ModelOuterClass.Model.Builder clearMainPartProtects() {
            this.internalGetMutableMainPartProtects().getMutableMap().clear();
            return this;
         }

         public ModelOuterClass.Model.Builder removeMainPartProtects(String key) {
            if (key == null) {
               throw new NullPointerException();
            } else {
               this.internalGetMutableMainPartProtects().getMutableMap().remove(key);
               return this;
            }
         }

         @Deprecated
         public Map<String, StringListOuterClass.StringList> getMutableMainPartProtects() {
            return this.internalGetMutableMainPartProtects().getMutableMap();
         }

         public ModelOuterClass.Model.Builder putMainPartProtects(String key, StringListOuterClass.StringList value) {
            if (key == null) {
               throw new NullPointerException();
            } else if (value == null) {
               throw new NullPointerException();
            } else {
               this.internalGetMutableMainPartProtects().getMutableMap().put(key, value);
               return this;
            }
         }

         public ModelOuterClass.Model.Builder putAllMainPartProtects(Map<String, StringListOuterClass.StringList> values) {
            this.internalGetMutableMainPartProtects().getMutableMap().putAll(values);
            return this;
         }

         public final ModelOuterClass.Model.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (ModelOuterClass.Model.Builder)super.setUnknownFields(unknownFields);
         }

         public final ModelOuterClass.Model.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (ModelOuterClass.Model.Builder)super.mergeUnknownFields(unknownFields);
         }
      }

      public static final class MainPartProtectsEntryHolder {
         public static final MapEntry<String, StringListOuterClass.StringList> MAIN_PART_PROTECTS_DEFAULT_ENTRY = MapEntry.newDefaultInstance(ModelOuterClass.mainPartProtectsEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, StringListOuterClass.StringList.getDefaultInstance());
      }

      public static final class AttributesEntryHolder {
         public static final MapEntry<String, ValueOuterClass.Value> ATTRIBUTES_DEFAULT_ENTRY = MapEntry.newDefaultInstance(ModelOuterClass.attributesEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, ValueOuterClass.Value.getDefaultInstance());
      }
   }
}
