package com.lorvodex.library.videoedit.proto;

import com.google.protobuf.AbstractMessage;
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class EffectFilterOuterClass {
  public static final Descriptors.Descriptor descriptor;
  public static final Descriptors.Descriptor parametersDescriptor;
  public static final Descriptors.Descriptor propertiesByIndexDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
  public static Descriptors.FileDescriptor fileDescriptor;

  static {
    String[] descriptorData = {"\n\u0013effect_filter.proto\u0012\u0003rem\u001a\u0014properties_set.proto\u001a\u000bvalue.proto\"\u0097\u0003\n\fEffectFilter\u0012\f\n\u0004uuid\u0018\u0001 \u0001(\t\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\u0012\n\nstart_time\u0018\u0003 \u0001(\u0003\u0012\u0011\n\tlast_time\u0018\u0004 \u0001(\u0003\u0012\u0014\n\fresource_dir\u0018\u0005 \u0001(\t\u0012\u0013\n\u000bresource_id\u0018\u0006 \u0001(\t\u0012E\n\u0013properties_by_index\u0018\u0007 \u0003(\u000b2(.rem.EffectFilter.PropertiesByIndexEntry\u00125\n\nparameters\u0018\b \u0003(\u000b2!.rem.EffectFilter.ParametersEntry\u0012\u000e\n\u0006zorder\u0018\t \u0001(\u0005\u001aL\n\u0016PropertiesByIndexEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\u0005\u0012!\n\u0005value\u0018\u0002 \u0001(\u000b2\u0012.rem.PropertiesSet:\u00028\u0001\u001a=\n\u000fParametersEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\u0019\n\u0005value\u0018\u0002 \u0001(\u000b2\n.rem.Value:\u00028\u0001B*\n\"com.xingin.library.videoedit.proto¢\u0002\u0003REMb\u0006proto3"};
    Descriptors.FileDescriptor.InternalDescriptorAssigner
      assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
      @Override
      public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        fileDescriptor = root;
        return null;
      }
    }
    ;
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new Descriptors.FileDescriptor[]{PropertiesSetOuterClass.fileDescriptor, ValueOuterClass.fileDescriptor, }, assigner);
    descriptor = fileDescriptor.getMessageTypes().get(0);
    String[] fieldNames = {"Uuid", "Name", "StartTime", "LastTime", "ResourceDir", "ResourceId", "PropertiesByIndex", "Parameters", "Zorder", };
    fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor,fieldNames);
    propertiesByIndexDescriptor = descriptor.getNestedTypes().get(0);
    String[] propertiesByIndexFieldNames = {"Key", "Value", };
    new GeneratedMessageV3.FieldAccessorTable(propertiesByIndexDescriptor,propertiesByIndexFieldNames);
    parametersDescriptor = descriptor.getNestedTypes().get(1);
    String[] parametersFieldNames = {"Key", "Value", };
    new GeneratedMessageV3.FieldAccessorTable(parametersDescriptor,parametersFieldNames);
  }

  public interface EffectFilterOrBuilder extends MessageOrBuilder {
  }

  public static final class EffectFilter extends GeneratedMessageV3 implements EffectFilterOrBuilder {
    public static final Parser<EffectFilter> PARSER = new AbstractParser<EffectFilter>() {
      @Override
      public EffectFilter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extRegistry) throws  InvalidProtocolBufferException {
        return new EffectFilter(input, extRegistry);
      }
    };

    public static final EffectFilter DEFAULT_INSTANCE = new EffectFilter();

    public static EffectFilter getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return EffectFilterOuterClass.descriptor;
    }

    public static UnknownFieldSet unknownFieldsOf(EffectFilter instance) {
      return instance.unknownFields;
    }

    public static EffectFilter parseFrom(ByteString data) throws  InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static EffectFilter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws  InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EffectFilter parseFrom(byte[] data) throws  InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static EffectFilter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws  InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EffectFilter parseFrom(CodedInputStream input) throws  IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static EffectFilter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws  IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static EffectFilter parseFrom(InputStream input) throws  IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static EffectFilter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws  IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static EffectFilter parseFrom(ByteBuffer data) throws  InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static EffectFilter parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws  InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(EffectFilter prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public long lastTime;

    public byte memoizedIsInitialized = -1;

    public volatile Object name;

    public MapField<String, ValueOuterClass.Value> parameters;

    public MapField<Integer, PropertiesSetOuterClass.PropertiesSet> propertiesByIndex;

    public volatile Object resourceDir;

    public volatile Object resourceId;

    public long startTime;

    public volatile Object uuid;

    public int zorder;

    public EffectFilter() {
      uuid = "";
      name = "";
      resourceDir = "";
      resourceId = "";
    }

    public EffectFilter(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public EffectFilter(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws  InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              uuid = input.readStringRequireUtf8();
              break;
            }
            case 18: {
              name = input.readStringRequireUtf8();
              break;
            }
            case 24: {
              startTime = input.readInt64();
              break;
            }
            case 32: {
              lastTime = input.readInt64();
              break;
            }
            case 42: {
              resourceDir = input.readStringRequireUtf8();
              break;
            }
            case 50: {
              resourceId = input.readStringRequireUtf8();
              break;
            }
            case 58: {
              if ((mutable_bitField0_ & 0x00000040) == 0) {
                propertiesByIndex = MapField.newMapField(PropertiesByIndexDefaultEntryHolder.PROPERTIES_BY_INDEX_DEFAULT_ENTRY);
                mutable_bitField0_ |= 0x00000040;
              }
              MapEntry<Integer, PropertiesSetOuterClass.PropertiesSet> propertiesByIndex__ = input.readMessage(PropertiesByIndexDefaultEntryHolder.PROPERTIES_BY_INDEX_DEFAULT_ENTRY.getParserForType(), extensionRegistry);
              propertiesByIndex.getMutableMap().put(propertiesByIndex__.getKey(), propertiesByIndex__.getValue());
              break;
            }
            case 66: {
              if ((mutable_bitField0_ & 0x00000080) == 0) {
                parameters = MapField.newMapField(ParametersDefaultEntryHolder.PARAMETERS_DEFAULT_ENTRY);
                mutable_bitField0_ |= 0x00000080;
              }
              MapEntry<String, ValueOuterClass.Value> parameters__ = input.readMessage(ParametersDefaultEntryHolder.PARAMETERS_DEFAULT_ENTRY.getParserForType(), extensionRegistry);
              parameters.getMutableMap().put(parameters__.getKey(), parameters__.getValue());
              break;
            }
            case 72: {
              zorder = input.readInt32();
              break;
            }
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public final MapField<String, ValueOuterClass.Value> internalGetParameters() {
      if (parameters == null) {
        return MapField.emptyMapField(ParametersDefaultEntryHolder.PARAMETERS_DEFAULT_ENTRY);
      }
      return parameters;
    }

    public final MapField<Integer, PropertiesSetOuterClass.PropertiesSet> internalGetPropertiesByIndex() {
      if (propertiesByIndex == null) {
        return MapField.emptyMapField(PropertiesByIndexDefaultEntryHolder.PROPERTIES_BY_INDEX_DEFAULT_ENTRY);
      }
      return propertiesByIndex;
    }

    @Override
    public final boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof EffectFilter)) {
        return super.equals(obj);
      }
      EffectFilter other = (EffectFilter) obj;
      if (!getUuid().equals(other.getUuid())) {
        return false;
      }
      if (!getName().equals(other.getName())) {
        return false;
      }
      if (getStartTime() != other.getStartTime()) {
        return false;
      }
      if (getLastTime() != other.getLastTime()) {
        return false;
      }
      if (!getResourceDir().equals(other.getResourceDir())) {
        return false;
      }
      if (!getResourceId().equals(other.getResourceId())) {
        return false;
      }
      if (!internalGetPropertiesByIndex().equals(other.internalGetPropertiesByIndex())) {
        return false;
      }
      if (!internalGetParameters().equals(other.internalGetParameters())) {
        return false;
      }
      if (getZorder() != other.getZorder()) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public EffectFilter getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public long getLastTime() {
      return lastTime;
    }

    public String getName() {
      Object ref = name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        name = s;
        return s;
      }
    }

    public ByteString getNameBytes() {
      Object ref = name;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        name = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Deprecated
    public Map<String, ValueOuterClass.Value> getParameters() {
      return getParametersMap();
    }

    public int getParametersCount() {
      return internalGetParameters().getMap().size();
    }

    public Map<String, ValueOuterClass.Value> getParametersMap() {
      return internalGetParameters().getMap();
    }

    @Override
    public Parser<EffectFilter> getParserForType() {
      return PARSER;
    }

    @Deprecated
    public Map<Integer, PropertiesSetOuterClass.PropertiesSet> getPropertiesByIndex() {
      return getPropertiesByIndexMap();
    }

    public int getPropertiesByIndexCount() {
      return internalGetPropertiesByIndex().getMap().size();
    }

    public Map<Integer, PropertiesSetOuterClass.PropertiesSet> getPropertiesByIndexMap() {
      return internalGetPropertiesByIndex().getMap();
    }

    public String getResourceDir() {
      Object ref = resourceDir;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        resourceDir = s;
        return s;
      }
    }

    public ByteString getResourceDirBytes() {
      Object ref = resourceDir;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        resourceDir = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public String getResourceId() {
      Object ref = resourceId;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        resourceId = s;
        return s;
      }
    }

    public ByteString getResourceIdBytes() {
      Object ref = resourceId;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        resourceId = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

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
      if (startTime != 0L) {
        size += CodedOutputStream.computeInt64Size(3, startTime);
      }
      if (lastTime != 0L) {
        size += CodedOutputStream.computeInt64Size(4, lastTime);
      }
      if (!getResourceDirBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, resourceDir);
      }
      if (!getResourceIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, resourceId);
      }
      for (Map.Entry<Integer, PropertiesSetOuterClass.PropertiesSet> entry : internalGetPropertiesByIndex().getMap().entrySet()) {
        MapEntry<Integer, PropertiesSetOuterClass.PropertiesSet> propertiesByIndex__ = PropertiesByIndexDefaultEntryHolder.PROPERTIES_BY_INDEX_DEFAULT_ENTRY.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
        size += CodedOutputStream.computeMessageSize(7, propertiesByIndex__);
      }
      for (Map.Entry<String, ValueOuterClass.Value> entry : internalGetParameters().getMap().entrySet()) {
        MapEntry<String, ValueOuterClass.Value> parameters__ = ParametersDefaultEntryHolder.PARAMETERS_DEFAULT_ENTRY.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
        size += CodedOutputStream.computeMessageSize(8, parameters__);
      }
      if (zorder != 0) {
        size += CodedOutputStream.computeInt32Size(9, zorder);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    public long getStartTime() {
      return startTime;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    public String getUuid() {
      Object ref = uuid;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        uuid = s;
        return s;
      }
    }

    public ByteString getUuidBytes() {
      Object ref = uuid;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        uuid = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public int getZorder() {
      return zorder;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash + getUuid().hashCode();
      hash = 37 * hash + 2;
      hash = 53 * hash + getName().hashCode();
      hash = 37 * hash + 3;
      hash = 53 * hash + Internal.hashLong(getStartTime());
      hash = 37 * hash + 4;
      hash = 53 * hash + Internal.hashLong(getLastTime());
      hash = 37 * hash + 5;
      hash = 53 * hash + getResourceDir().hashCode();
      hash = 37 * hash + 6;
      hash = 53 * hash + getResourceId().hashCode();
      if (!internalGetPropertiesByIndex().getMap().isEmpty()) {
        hash = 37 * hash + 7;
        hash = 53 * hash + internalGetPropertiesByIndex().hashCode();
      }
      if (!internalGetParameters().getMap().isEmpty()) {
        hash = 37 * hash + 8;
        hash = 53 * hash + internalGetParameters().hashCode();
      }
      hash = 37 * hash + 9;
      hash = 53 * hash + getZorder();
      hash = 29 * hash + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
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

    @Override
    public final MapField internalGetMapField(int number) {
      switch (number) {
        case 7:
          return internalGetPropertiesByIndex();
        case 8:
          return internalGetParameters();
        default:
          throw new RuntimeException("Invalid map field number: " + number);
      }
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return EffectFilterOuterClass.fieldAccessorTable
          .ensureFieldAccessorsInitialized(EffectFilter.class, Builder.class);
    }

    @Override
    public final Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    public final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    @Override
    public final Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws  IOException {
      if (!getUuidBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, uuid);
      }
      if (!getNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, name);
      }
      if (startTime != 0L) {
        output.writeInt64(3, startTime);
      }
      if (lastTime != 0L) {
        output.writeInt64(4, lastTime);
      }
      if (!getResourceDirBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, resourceDir);
      }
      if (!getResourceIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, resourceId);
      }
      GeneratedMessageV3
        .serializeIntegerMapTo(output, internalGetPropertiesByIndex(), PropertiesByIndexDefaultEntryHolder.PROPERTIES_BY_INDEX_DEFAULT_ENTRY, 7);
      GeneratedMessageV3.serializeStringMapTo(output, internalGetParameters(), ParametersDefaultEntryHolder.PARAMETERS_DEFAULT_ENTRY, 8);
      if (zorder != 0) {
        output.writeInt32(9, zorder);
      }
      unknownFields.writeTo(output);
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements EffectFilterOuterClass.EffectFilterOrBuilder {
      private int bitField0_;
      
      private long lastTime_;
      
      private MapField<String, ValueOuterClass.Value> parameters_;
      
      private MapField<Integer, PropertiesSetOuterClass.PropertiesSet> propertiesByIndex_;
      
      private Object resourceDir_ = "";
      
      private Object resourceId_ = "";
      
      private long startTime_;
      
      private Object name_ = "";
      
      private Object uuid_ = "";
      
      private int zorder_;
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      
      public static final Descriptors.Descriptor getDescriptor() {
        return EffectFilterOuterClass.descriptor;
      }
      
      private MapField<String, ValueOuterClass.Value> internalGetMutableParameters() {
        onChanged();;
        if (parameters_ == null) {
          parameters_ = MapField.newMapField(ParametersDefaultEntryHolder.PARAMETERS_DEFAULT_ENTRY);
        }
        if (!parameters_.isMutable()) {
          parameters_ = parameters_.copy();
        }
        return parameters_;
      }
      
      private MapField<Integer, PropertiesSetOuterClass.PropertiesSet> internalGetMutablePropertiesByIndex() {
        onChanged();;
        if (propertiesByIndex_ == null) {
          propertiesByIndex_ = MapField.newMapField(PropertiesByIndexDefaultEntryHolder.PROPERTIES_BY_INDEX_DEFAULT_ENTRY);
        }
        if (!propertiesByIndex_.isMutable()) {
          propertiesByIndex_ = propertiesByIndex_.copy();
        }
        return propertiesByIndex_;
      }
      
      private MapField<String, ValueOuterClass.Value> internalGetParameters() {
        if (parameters_ == null) {
          return MapField.emptyMapField(ParametersDefaultEntryHolder.PARAMETERS_DEFAULT_ENTRY);
        }
        return parameters_;
      }
      
      private MapField<Integer, PropertiesSetOuterClass.PropertiesSet> internalGetPropertiesByIndex() {
        if (propertiesByIndex_ == null) {
          return MapField.emptyMapField(PropertiesByIndexDefaultEntryHolder.PROPERTIES_BY_INDEX_DEFAULT_ENTRY);
        }
        return propertiesByIndex_;
      }
      
      private void maybeForceBuilderInitialization() {
        if (EffectFilter.alwaysUseFieldBuilders) {
        }
      }
      
      @Override
      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }
      
      @Override
      public EffectFilter build() {
        EffectFilter result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      @Override
      public EffectFilter buildPartial() {
        EffectFilter result = new EffectFilter(this);
        result.uuid = uuid_;
        result.name = name_;
        result.startTime = startTime_;
        result.lastTime = lastTime_;
        result.resourceDir = resourceDir_;
        result.resourceId = resourceId_;
        result.propertiesByIndex = internalGetPropertiesByIndex();
        result.propertiesByIndex.makeImmutable();
        result.parameters = internalGetParameters();
        result.parameters.makeImmutable();
        result.zorder = zorder_;
        onBuilt();
        return result;
      }
      
      @Override
      public Builder clear() {
        super.clear();
        uuid_ = "";
        name_ = "";
        startTime_ = 0L;
        lastTime_ = 0L;
        resourceDir_ = "";
        resourceId_ = "";
        internalGetMutablePropertiesByIndex().clear();
        internalGetMutableParameters().clear();
        zorder_ = 0;
        return this;
      }
      
      @Override
      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      
      public Builder clearLastTime() {
        lastTime_ = 0L;
        onChanged();
        return this;
      }
      
      public Builder clearName() {
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      
      @Override
      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      
      public Builder clearParameters() {
        internalGetMutableParameters().getMutableMap().clear();
        return this;
      }
      
      public Builder clearPropertiesByIndex() {
        internalGetMutablePropertiesByIndex().getMutableMap().clear();
        return this;
      }
      
      public Builder clearResourceDir() {
        resourceDir_ = getDefaultInstance().getResourceDir();
        onChanged();
        return this;
      }
      
      public Builder clearResourceId() {
        resourceId_ = getDefaultInstance().getResourceId();
        onChanged();
        return this;
      }
      
      public Builder clearStartTime() {
        startTime_ = 0L;
        onChanged();
        return this;
      }
      
      public Builder clearUuid() {
        uuid_ = getDefaultInstance().getUuid();
        onChanged();
        return this;
      }
      
      public Builder clearZorder() {
        zorder_ = 0;
        onChanged();
        return this;
      }
      
      @Override
      public Builder clone() {
        return super.clone();
      }
      
      public boolean containsParameters(String key) {
        key.getClass();
        return internalGetParameters().getMap().containsKey(key);
      }
      
      public boolean containsPropertiesByIndex(int key) {
        return internalGetPropertiesByIndex().getMap().containsKey(key);
      }
      
      @Override
      public EffectFilter getDefaultInstanceForType() {
        return EffectFilter.getDefaultInstance();
      }
      
      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return EffectFilterOuterClass.descriptor;
      }
      
      public long getLastTime() {
        return lastTime_;
      }
      
      @Deprecated
      public Map<String, ValueOuterClass.Value> getMutableParameters() {
        return internalGetMutableParameters().getMutableMap();
      }
      
      @Deprecated
      public Map<Integer, PropertiesSetOuterClass.PropertiesSet> getMutablePropertiesByIndex() {
        return internalGetMutablePropertiesByIndex().getMutableMap();
      }
      
      public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          name_ = s;
          return s;
        }
        else {
          return (String) ref;
        }
      }
      
      public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          name_ = b;
          return b;
        }
        else {
          return (ByteString) ref;
        }
      }
      
      @Deprecated
      public Map<String, ValueOuterClass.Value> getParameters() {
        return getParametersMap();
      }
      
      public int getParametersCount() {
        return internalGetParameters().getMap().size();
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
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }
      
      @Deprecated
      public Map<Integer, PropertiesSetOuterClass.PropertiesSet> getPropertiesByIndex() {
        return getPropertiesByIndexMap();
      }
      
      public int getPropertiesByIndexCount() {
        return internalGetPropertiesByIndex().getMap().size();
      }
      
      public Map<Integer, PropertiesSetOuterClass.PropertiesSet> getPropertiesByIndexMap() {
        return internalGetPropertiesByIndex().getMap();
      }
      
      public PropertiesSetOuterClass.PropertiesSet getPropertiesByIndexOrDefault(int key, PropertiesSetOuterClass.PropertiesSet defaultValue) {
        Map<Integer, PropertiesSetOuterClass.PropertiesSet> map = internalGetPropertiesByIndex().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      
      public PropertiesSetOuterClass.PropertiesSet getPropertiesByIndexOrThrow(int key) {
        Map<Integer, PropertiesSetOuterClass.PropertiesSet> map = internalGetPropertiesByIndex().getMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }
      
      public String getResourceDir() {
        Object ref = resourceDir_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          resourceDir_ = s;
          return s;
        }
        else {
          return (String) ref;
        }
      }
      
      public ByteString getResourceDirBytes() {
        Object ref = resourceDir_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          resourceDir_ = b;
          return b;
        }
        else {
          return (ByteString) ref;
        }
      }
      
      public String getResourceId() {
        Object ref = resourceId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          resourceId_ = s;
          return s;
        }
        else {
          return (String) ref;
        }
      }
      
      public ByteString getResourceIdBytes() {
        Object ref = resourceId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          resourceId_ = b;
          return b;
        }
        else {
          return (ByteString) ref;
        }
      }
      
      public long getStartTime() {
        return startTime_;
      }
      
      public String getUuid() {
        Object ref = uuid_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          uuid_ = s;
          return s;
        }
        else {
          return (String) ref;
        }
      }
      
      public ByteString getUuidBytes() {
        Object ref = uuid_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          uuid_ = b;
          return b;
        }
        else {
          return (ByteString) ref;
        }
      }
      
      public int getZorder() {
        return zorder_;
      }
      
      @Override
      public MapField internalGetMapField(int number) {
        switch (number) {
          case 7:
            return internalGetPropertiesByIndex();
          case 8:
            return internalGetParameters();
          default:
            throw new RuntimeException("Invalid map field number: " + number);
        }
      }
      
      @Override
      public MapField internalGetMutableMapField(int number) {
        switch (number) {
          case 7:
            return internalGetMutablePropertiesByIndex();
          case 8:
            return internalGetMutableParameters();
          default:
            throw new RuntimeException("Invalid map field number: " + number);
        }
      }
      
      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return EffectFilterOuterClass.fieldAccessorTable
            .ensureFieldAccessorsInitialized(EffectFilter.class, Builder.class);
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof EffectFilter) {
          return mergeFrom((EffectFilter) other);
        }
        else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(EffectFilter other) {
        if (other == EffectFilter.getDefaultInstance())
          return this;
        if (!other.getUuid().isEmpty()) {
          uuid_ = other.uuid;
          onChanged();
        }
        if (!other.getName().isEmpty()) {
          name_ = other.name;
          onChanged();
        }
        if (other.getStartTime() != 0L) {
          setStartTime(other.getStartTime());
        }
        if (other.getLastTime() != 0L) {
          setLastTime(other.getLastTime());
        }
        if (!other.getResourceDir().isEmpty()) {
          resourceDir_ = other.resourceDir;
          onChanged();
        }
        if (!other.getResourceId().isEmpty()) {
          resourceId_ = other.resourceId;
          onChanged();
        }
        internalGetMutablePropertiesByIndex().mergeFrom(other.internalGetPropertiesByIndex());
        internalGetMutableParameters().mergeFrom(other.internalGetParameters());
        if (other.getZorder() != 0) {
          setZorder(other.getZorder());
        }
        mergeUnknownFields(EffectFilter.unknownFieldsOf(other));
        onChanged();
        return this;
      }
      
      @Override
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        EffectFilter parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (EffectFilter) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
      
      public Builder putAllParameters(Map<String, ValueOuterClass.Value> values) {
        internalGetMutableParameters().getMutableMap().putAll(values);
        return this;
      }
      
      public Builder putAllPropertiesByIndex(Map<Integer, PropertiesSetOuterClass.PropertiesSet> values) {
        internalGetMutablePropertiesByIndex().getMutableMap().putAll(values);
        return this;
      }
      
      public Builder putParameters(String key, ValueOuterClass.Value value) {
        key.getClass();
        value.getClass();
        internalGetMutableParameters().getMutableMap().put(key, value);
        return this;
      }
      
      public Builder putPropertiesByIndex(int key, PropertiesSetOuterClass.PropertiesSet value) {
        value.getClass();
        internalGetMutablePropertiesByIndex().getMutableMap().put(key, value);
        return this;
      }
      
      public Builder removeParameters(String key) {
        key.getClass();
        internalGetMutableParameters().getMutableMap().remove(key);
        return this;
      }
      
      public Builder removePropertiesByIndex(int key) {
        internalGetMutablePropertiesByIndex().getMutableMap().remove(key);
        return this;
      }
      
      @Override
      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }
      
      public Builder setLastTime(long value) {
        lastTime_ = value;
        onChanged();
        return this;
      }
      
      public Builder setName(String value) {
        value.getClass();
        name_ = value;
        onChanged();
        return this;
      }
      
      public Builder setNameBytes(ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);
        name_ = value;
        onChanged();
        return this;
      }
      
      @Override
      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      
      public Builder setResourceDir(String value) {
        value.getClass();
        resourceDir_ = value;
        onChanged();
        return this;
      }
      
      public Builder setResourceDirBytes(ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);
        resourceDir_ = value;
        onChanged();
        return this;
      }
      
      public Builder setResourceId(String value) {
        value.getClass();
        resourceId_ = value;
        onChanged();
        return this;
      }
      
      public Builder setResourceIdBytes(ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);
        resourceId_ = value;
        onChanged();
        return this;
      }
      
      public Builder setStartTime(long value) {
        startTime_ = value;
        onChanged();
        return this;
      }
      
      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }
      
      public Builder setUuid(String value) {
        value.getClass();
        uuid_ = value;
        onChanged();
        return this;
      }
      
      public Builder setUuidBytes(ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);
        uuid_ = value;
        onChanged();
        return this;
      }
      
      public Builder setZorder(int value) {
        zorder_ = value;
        onChanged();
        return this;
      }
    }
    
    public static final class ParametersDefaultEntryHolder {
      public static final MapEntry<String, ValueOuterClass.Value> PARAMETERS_DEFAULT_ENTRY = MapEntry
          .newDefaultInstance(EffectFilterOuterClass.parametersDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, ValueOuterClass
          .Value.getDefaultInstance());
    }
    
    public static final class PropertiesByIndexDefaultEntryHolder {
      public static final MapEntry<Integer, PropertiesSetOuterClass.PropertiesSet> PROPERTIES_BY_INDEX_DEFAULT_ENTRY = MapEntry
          .newDefaultInstance(EffectFilterOuterClass.propertiesByIndexDescriptor, WireFormat.FieldType.INT32, 0, WireFormat.FieldType.MESSAGE,
          PropertiesSetOuterClass.PropertiesSet.getDefaultInstance());
    }
  }
}
