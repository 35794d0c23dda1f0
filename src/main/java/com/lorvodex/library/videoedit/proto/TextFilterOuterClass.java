package com.lorvodex.library.videoedit.proto;

import app.hash.HashUtils;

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

public final class TextFilterOuterClass {
	public static Descriptors.FileDescriptor fileDescriptor;
	public static final Descriptors.Descriptor descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
	public static final Descriptors.Descriptor propertiesByIndexEntryDescriptor;
	public static final Descriptors.Descriptor parametersEntryDescriptor;
	public static final Descriptors.Descriptor extraInfoByTypeEntryDescriptor;

	/**
	 * Protobuf类型 {@code rem.TextFilter}
	 */
	public static final class TextFilter extends GeneratedMessageV3 implements TextFilterOrBuilder {
		public static final TextFilter defaultInstance;

		public static final Parser<TextFilter> parser;

		public byte memoizedIsInitialized = -1;

		public volatile Object uuid;
		public volatile Object name;
		public int startTime;
		public int lastTime;
		public volatile Object resourceDir;
		public volatile Object fontFilePath;
		public volatile Object resourceId;
		public MapField<Integer, PropertiesSetOuterClass.PropertiesSet> propertiesByIndex;
		public MapField<String, ValueOuterClass.Value> parameters;
		public MapField<Integer, String> extraInfoByType;
		public int zorder;

		static {
			defaultInstance = new TextFilter();
			parser = new AbstractParser<TextFilter>() {
				@Override
				public TextFilter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
					return new TextFilter(input, extensionRegistry);
				}
			};
		}

		public TextFilter(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		public TextFilter() {
			uuid = "";
			name = "";
			resourceDir = "";
			fontFilePath = "";
			resourceId = "";
		}

		public TextFilter(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
			int mutableBitField = 0;
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						case 10:
							this.uuid = input.readStringRequireUtf8();
							break;
						case 18:
							this.name = input.readStringRequireUtf8();
							break;
						case 24:
							this.startTime = input.readInt32();
							break;
						case 32:
							this.lastTime = input.readInt32();
							break;
						case 42:
							this.resourceDir = input.readStringRequireUtf8();
							break;
						case 50:
							this.fontFilePath = input.readStringRequireUtf8();
							break;
						case 58:
							this.resourceId = input.readStringRequireUtf8();
							break;
						case 66: {
							if ((mutableBitField & 128) == 0) {
								this.propertiesByIndex = MapField.newMapField(PropertiesByIndexEntryHolder.defaultEntry);
								mutableBitField |= 128;
							}
							MapEntry<Integer, PropertiesSetOuterClass.PropertiesSet> entry = input.readMessage(PropertiesByIndexEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
							this.propertiesByIndex.getMutableMap().put(entry.getKey(), entry.getValue());
							break;
						}
						case 74: {
							if ((mutableBitField & 256) == 0) {
								this.parameters = MapField.newMapField(ParametersEntryHolder.defaultEntry);
								mutableBitField |= 256;
							}
							MapEntry<String, ValueOuterClass.Value> entry = input.readMessage(ParametersEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
							this.parameters.getMutableMap().put(entry.getKey(), entry.getValue());
							break;
						}
						case 98: {
							if ((mutableBitField & 512) == 0) {
								this.extraInfoByType = MapField.newMapField(DefaultEntryHolder.defaultEntry);
								mutableBitField |= 512;
							}
							MapEntry<Integer, String> entry = input.readMessage(DefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
							this.extraInfoByType.getMutableMap().put(entry.getKey(), entry.getValue());
							break;
						}
						case 104:
							this.zorder = input.readInt32();
							break;
						default:
							if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFieldsBuilder.build();
				this.makeExtensionsImmutable();
			}
		}

		public static TextFilter.Builder newBuilder() {
			return defaultInstance.toBuilder();
		}

		public static TextFilter.Builder newBuilder(TextFilter prototype) {
			return defaultInstance.toBuilder().mergeFrom(prototype);
		}

		@Override
		public final Message.Builder newBuilderForType() {
			return newBuilder();
		}

		@Override
		public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return new TextFilter.Builder(parent);
		}

		@Override
		public final TextFilter.Builder toBuilder() {
			return this == defaultInstance ? new TextFilter.Builder() : new TextFilter.Builder().mergeFrom(this);
		}

		public static TextFilter parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return (TextFilter)parser.parseFrom(data);
		}

		public static TextFilter parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (TextFilter)parser.parseFrom(data, extensionRegistry);
		}

		public static TextFilter parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return (TextFilter)parser.parseFrom(data);
		}

		public static TextFilter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (TextFilter)parser.parseFrom(data, extensionRegistry);
		}

		public static TextFilter parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (TextFilter)parser.parseFrom(data);
		}

		public static TextFilter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (TextFilter)parser.parseFrom(data, extensionRegistry);
		}

		public static TextFilter parseFrom(InputStream input) throws IOException {
			return (TextFilter)GeneratedMessageV3.parseWithIOException(parser, input);
		}

		public static TextFilter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (TextFilter)GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
		}

		public static TextFilter parseFrom(CodedInputStream input) throws IOException {
			return (TextFilter)GeneratedMessageV3.parseWithIOException(parser, input);
		}

		public static TextFilter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (TextFilter)GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
		}

		public static TextFilter getDefaultInstance() {
			return defaultInstance;
		}

		@Override
		public TextFilter getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return TextFilterOuterClass.descriptor;
		}

		public final MapField<Integer, String> getExtraInfoByTypeField() {
			MapField<Integer, String> field = this.extraInfoByType;
			return field == null ? MapField.emptyMapField(DefaultEntryHolder.defaultEntry) : field;
		}

		public final MapField<String, ValueOuterClass.Value> getParametersField() {
			MapField<String, ValueOuterClass.Value> field = this.parameters;
			return field == null ? MapField.emptyMapField(ParametersEntryHolder.defaultEntry) : field;
		}

		public final MapField<Integer, PropertiesSetOuterClass.PropertiesSet> getPropertiesByIndexField() {
			MapField<Integer, PropertiesSetOuterClass.PropertiesSet> field = this.propertiesByIndex;
			return field == null ? MapField.emptyMapField(PropertiesByIndexEntryHolder.defaultEntry) : field;
		}

		@Override
		public final boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof TextFilter)) {
				return super.equals(obj);
			}
			TextFilter other = (TextFilter) obj;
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
			if (!getFontFilePath().equals(other.getFontFilePath())) {
				return false;
			}
			if (!getResourceId().equals(other.getResourceId())) {
				return false;
			}
			if (!getPropertiesByIndexField().equals(other.getPropertiesByIndexField())) {
				return false;
			}
			if (!getParametersField().equals(other.getParametersField())) {
				return false;
			}
			if (!getExtraInfoByTypeField().equals(other.getExtraInfoByTypeField())) {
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

		@Deprecated
		public Map<Integer, String> getExtraInfoByType() {
			return getExtraInfoByTypeMap();
		}

		public int getExtraInfoByTypeCount() {
			return getExtraInfoByTypeField().getMap().size();
		}

		public Map<Integer, String> getExtraInfoByTypeMap() {
			return getExtraInfoByTypeField().getMap();
		}

		public String getFontFilePath() {
			Object ref = this.fontFilePath;
			if (ref instanceof String) {
				return (String) ref;
			}
			String s = ((ByteString) ref).toStringUtf8();
			this.fontFilePath = s;
			return s;
		}

		public ByteString getFontFilePathBytes() {
			Object ref = this.fontFilePath;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.fontFilePath = b;
				return b;
			}
			return (ByteString) ref;
		}

		public int getLastTime() {
			return lastTime;
		}

		public String getName() {
			Object ref = this.name;
			if (ref instanceof String) {
				return (String) ref;
			}
			String s = ((ByteString) ref).toStringUtf8();
			this.name = s;
			return s;
		}

		public ByteString getNameBytes() {
			Object ref = this.name;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.name = b;
				return b;
			}
			return (ByteString) ref;
		}

		@Deprecated
		public Map<String, ValueOuterClass.Value> getParameters() {
			return getParametersMap();
		}

		public int getParametersCount() {
			return getParametersField().getMap().size();
		}

		public Map<String, ValueOuterClass.Value> getParametersMap() {
			return getParametersField().getMap();
		}

		@Override
		public Parser<TextFilter> getParserForType() {
			return parser;
		}

		@Deprecated
		public Map<Integer, PropertiesSetOuterClass.PropertiesSet> getPropertiesByIndex() {
			return getPropertiesByIndexMap();
		}

		public int getPropertiesByIndexCount() {
			return getPropertiesByIndexField().getMap().size();
		}

		public Map<Integer, PropertiesSetOuterClass.PropertiesSet> getPropertiesByIndexMap() {
			return getPropertiesByIndexField().getMap();
		}

		public String getResourceDir() {
			Object ref = this.resourceDir;
			if (ref instanceof String) {
				return (String) ref;
			}
			String s = ((ByteString) ref).toStringUtf8();
			this.resourceDir = s;
			return s;
		}

		public ByteString getResourceDirBytes() {
			Object ref = this.resourceDir;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.resourceDir = b;
				return b;
			}
			return (ByteString) ref;
		}

		public String getResourceId() {
			Object ref = this.resourceId;
			if (ref instanceof String) {
				return (String) ref;
			}
			String s = ((ByteString) ref).toStringUtf8();
			this.resourceId = s;
			return s;
		}

		public ByteString getResourceIdBytes() {
			Object ref = this.resourceId;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.resourceId = b;
				return b;
			}
			return (ByteString) ref;
		}

		@Override
		public int getSerializedSize() {
			int size = this.memoizedSize;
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
			int start = this.startTime;
			if (start != 0) {
				size += CodedOutputStream.computeInt32Size(3, start);
			}
			int last = this.lastTime;
			if (last != 0) {
				size += CodedOutputStream.computeInt32Size(4, last);
			}
			if (!getResourceDirBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(5, resourceDir);
			}
			if (!getFontFilePathBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(6, fontFilePath);
			}
			if (!getResourceIdBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(7, resourceId);
			}
			for (Map.Entry<Integer, PropertiesSetOuterClass.PropertiesSet> entry : getPropertiesByIndexField().getMap().entrySet()) {
				size += CodedOutputStream.computeMessageSize(8,
						PropertiesByIndexEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
			}
			for (Map.Entry<String, ValueOuterClass.Value> entry : getParametersField().getMap().entrySet()) {
				size += CodedOutputStream.computeMessageSize(9,
						ParametersEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
			}
			for (Map.Entry<Integer, String> entry : getExtraInfoByTypeField().getMap().entrySet()) {
				size += CodedOutputStream.computeMessageSize(12,
						DefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
			}
			int z = this.zorder;
			if (z != 0) {
				size += CodedOutputStream.computeInt32Size(13, z);
			}
			size += unknownFields.getSerializedSize();
			this.memoizedSize = size;
			return size;
		}

		public int getStartTime() {
			return startTime;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		public String getUuid() {
			Object ref = this.uuid;
			if (ref instanceof String) {
				return (String) ref;
			}
			String s = ((ByteString) ref).toStringUtf8();
			this.uuid = s;
			return s;
		}

		public ByteString getUuidBytes() {
			Object ref = this.uuid;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.uuid = b;
				return b;
			}
			return (ByteString) ref;
		}

		public int getZorder() {
			return zorder;
		}

		@Override
		public int hashCode() {
			int cached = this.memoizedHashCode;
			if (cached != 0) {
				return cached;
			}
			int hash = ((getDescriptor().hashCode() + 779) * 37 + 1) * 53;
			hash = ((getUuid().hashCode() + hash) * 37 + 2) * 53;
			hash = ((getName().hashCode() + hash) * 37 + 3) * 53;
			hash = ((getStartTime() + hash) * 37 + 4) * 53;
			hash = ((getLastTime() + hash) * 37 + 5) * 53;
			hash = ((getResourceDir().hashCode() + hash) * 37 + 6) * 53;
			hash = ((getFontFilePath().hashCode() + hash) * 37 + 7) * 53;
			hash = getResourceId().hashCode() + hash;
			if (!getPropertiesByIndexField().getMap().isEmpty()) {
				int mixed = HashUtils.hashField(hash, 37, 8, 53);
				hash = getPropertiesByIndexField().hashCode() + mixed;
			}
			if (!getParametersField().getMap().isEmpty()) {
				int mixed = HashUtils.hashField(hash, 37, 9, 53);
				hash = getParametersField().hashCode() + mixed;
			}
			if (!getExtraInfoByTypeField().getMap().isEmpty()) {
				int mixed = HashUtils.hashField(hash, 37, 12, 53);
				hash = getExtraInfoByTypeField().hashCode() + mixed;
			}
			int mixed = HashUtils.hashField(hash, 37, 13, 53);
			hash = (getZorder() + mixed) * 29;
			hash = unknownFields.hashCode() + hash;
			this.memoizedHashCode = hash;
			return hash;
		}

		@Override
		public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return TextFilterOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(TextFilter.class, TextFilter.Builder.class);
		}

		@Override
		public final MapField internalGetMapField(int number) {
			switch (number) {
				case 8:
					return getPropertiesByIndexField();
				case 9:
					return getParametersField();
				case 12:
					return getExtraInfoByTypeField();
				default:
					throw new RuntimeException(HashUtils.concat("Invalid map field number: ", number));
			}
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final void writeTo(CodedOutputStream output) throws IOException {
			if (!getUuidBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 1, uuid);
			}
			if (!getNameBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 2, name);
			}
			int start = this.startTime;
			if (start != 0) {
				output.writeInt32(3, start);
			}
			int last = this.lastTime;
			if (last != 0) {
				output.writeInt32(4, last);
			}
			if (!getResourceDirBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 5, resourceDir);
			}
			if (!getFontFilePathBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 6, fontFilePath);
			}
			if (!getResourceIdBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 7, resourceId);
			}
			GeneratedMessageV3.serializeIntegerMapTo(output, getPropertiesByIndexField(), PropertiesByIndexEntryHolder.defaultEntry, 8);
			GeneratedMessageV3.serializeStringMapTo(output, getParametersField(), ParametersEntryHolder.defaultEntry, 9);
			GeneratedMessageV3.serializeIntegerMapTo(output, getExtraInfoByTypeField(), DefaultEntryHolder.defaultEntry, 12);
			int z = this.zorder;
			if (z != 0) {
				output.writeInt32(13, z);
			}
			unknownFields.writeTo(output);
		}

		public static final class Builder extends GeneratedMessageV3.Builder<TextFilter.Builder> implements TextFilterOrBuilder {
			private int bitField0_;
			private MapField<Integer, String> extraInfoByType_;
			private Object fontFilePath_;
			private int lastTime_;
			private Object name_;
			private MapField<String, ValueOuterClass.Value> parameters_;
			private MapField<Integer, PropertiesSetOuterClass.PropertiesSet> propertiesByIndex_;
			private Object resourceDir_;
			private Object resourceId_;
			private int startTime_;
			private Object uuid_;
			private int zorder_;

			private Builder() {
				this.uuid_ = "";
				this.name_ = "";
				this.resourceDir_ = "";
				this.fontFilePath_ = "";
				this.resourceId_ = "";
				this.maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				this.uuid_ = "";
				this.name_ = "";
				this.resourceDir_ = "";
				this.fontFilePath_ = "";
				this.resourceId_ = "";
				this.maybeForceBuilderInitialization();
			}

			@Override
			public TextFilter.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				TextFilter parsedMessage = null;
				try {
					parsedMessage = (TextFilter)TextFilter.parser.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (TextFilter)e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public TextFilter.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return (TextFilter.Builder)super.addRepeatedField(field, value);
			}

			@Override
			public TextFilter build() {
				TextFilter result = this.buildPartial();
				if (!result.isInitialized()) {
					throw AbstractMessage.Builder.newUninitializedMessageException(result);
				} else {
					return result;
				}
			}

			@Override
			public TextFilter buildPartial() {
				TextFilter result = new TextFilter(this);
				result.uuid = this.uuid_;
				result.name = this.name_;
				result.startTime = this.startTime_;
				result.lastTime = this.lastTime_;
				result.resourceDir = this.resourceDir_;
				result.fontFilePath = this.fontFilePath_;
				result.resourceId = this.resourceId_;
				result.propertiesByIndex = this.internalGetPropertiesByIndex();
				result.propertiesByIndex.makeImmutable();
				result.parameters = this.internalGetParameters();
				result.parameters.makeImmutable();
				result.extraInfoByType = this.internalGetExtraInfoByType();
				result.extraInfoByType.makeImmutable();
				result.zorder = this.zorder_;
				this.onBuilt();
				return result;
			}

			@Override
			public TextFilter.Builder clearField(Descriptors.FieldDescriptor field) {
				return (TextFilter.Builder)super.clearField(field);
			}

			@Override
			public TextFilter getDefaultInstanceForType() {
				return TextFilter.getDefaultInstance();
			}

			@Override
			public TextFilter.Builder setField(Descriptors.FieldDescriptor field, Object value) {
				return (TextFilter.Builder)super.setField(field, value);
			}

			@Override
			public TextFilter.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return (TextFilter.Builder)super.setRepeatedField(field, index, value);
			}

			@Override
			public final TextFilter.Builder setUnknownFields(UnknownFieldSet unknownFields) {
				return (TextFilter.Builder)super.setUnknownFields(unknownFields);
			}

			@Override
			public TextFilter.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
				return (TextFilter.Builder)super.clearOneof(oneof);
			}

			@Override
			public final TextFilter.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return (TextFilter.Builder)super.mergeUnknownFields(unknownFields);
			}

			@Override
			public TextFilter.Builder clear() {
				super.clear();
				this.uuid_ = "";
				this.name_ = "";
				this.startTime_ = 0;
				this.lastTime_ = 0;
				this.resourceDir_ = "";
				this.fontFilePath_ = "";
				this.resourceId_ = "";
				this.internalGetMutablePropertiesByIndex().clear();
				this.internalGetMutableParameters().clear();
				this.internalGetMutableExtraInfoByType().clear();
				this.zorder_ = 0;
				return this;
			}

			@Override
			public TextFilter.Builder clone() {
				return (TextFilter.Builder)super.clone();
			}

			@Override
			public TextFilter.Builder mergeFrom(Message other) {
				if (other instanceof TextFilter) {
					return this.mergeFrom((TextFilter)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public TextFilter.Builder mergeFrom(TextFilter other) {
				if (other == TextFilter.getDefaultInstance()) {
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

					if (other.getStartTime() != 0) {
						this.setStartTime(other.getStartTime());
					}

					if (other.getLastTime() != 0) {
						this.setLastTime(other.getLastTime());
					}

					if (!other.getResourceDir().isEmpty()) {
						this.resourceDir_ = other.resourceDir;
						this.onChanged();
					}

					if (!other.getFontFilePath().isEmpty()) {
						this.fontFilePath_ = other.fontFilePath;
						this.onChanged();
					}

					if (!other.getResourceId().isEmpty()) {
						this.resourceId_ = other.resourceId;
						this.onChanged();
					}

					this.internalGetMutablePropertiesByIndex().mergeFrom(other.getPropertiesByIndexField());
					this.internalGetMutableParameters().mergeFrom(other.getParametersField());
					this.internalGetMutableExtraInfoByType().mergeFrom(other.getExtraInfoByTypeField());
					if (other.getZorder() != 0) {
						this.setZorder(other.getZorder());
					}

					this.mergeUnknownFields(other.unknownFields);
					this.onChanged();
					return this;
				}
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return TextFilterOuterClass.descriptor;
			}

			private MapField<Integer, String> internalGetExtraInfoByType() {
				return this.extraInfoByType_ == null ? MapField.emptyMapField(DefaultEntryHolder.defaultEntry) : this.extraInfoByType_;
			}

			private MapField<Integer, String> internalGetMutableExtraInfoByType() {
				this.onChanged();
				if (this.extraInfoByType_ == null) {
					this.extraInfoByType_ = MapField.newMapField(DefaultEntryHolder.defaultEntry);
				}

				if (!this.extraInfoByType_.isMutable()) {
					this.extraInfoByType_ = this.extraInfoByType_.copy();
				}

				return this.extraInfoByType_;
			}

			private MapField<String, ValueOuterClass.Value> internalGetMutableParameters() {
				this.onChanged();
				if (this.parameters_ == null) {
					this.parameters_ = MapField.newMapField(ParametersEntryHolder.defaultEntry);
				}

				if (!this.parameters_.isMutable()) {
					this.parameters_ = this.parameters_.copy();
				}

				return this.parameters_;
			}

			private MapField<Integer, PropertiesSetOuterClass.PropertiesSet> internalGetMutablePropertiesByIndex() {
				this.onChanged();
				if (this.propertiesByIndex_ == null) {
					this.propertiesByIndex_ = MapField.newMapField(PropertiesByIndexEntryHolder.defaultEntry);
				}

				if (!this.propertiesByIndex_.isMutable()) {
					this.propertiesByIndex_ = this.propertiesByIndex_.copy();
				}

				return this.propertiesByIndex_;
			}

			private MapField<String, ValueOuterClass.Value> internalGetParameters() {
				return this.parameters_ == null ? MapField.emptyMapField(ParametersEntryHolder.defaultEntry) : this.parameters_;
			}

			private MapField<Integer, PropertiesSetOuterClass.PropertiesSet> internalGetPropertiesByIndex() {
				return this.propertiesByIndex_ == null ? MapField.emptyMapField(PropertiesByIndexEntryHolder.defaultEntry) : this.propertiesByIndex_;
			}

			private void maybeForceBuilderInitialization() {
				// Touches the default instance so the message class is initialized
				TextFilter instance = TextFilter.defaultInstance;
			}

			public TextFilter.Builder clearExtraInfoByType() {
				this.internalGetMutableExtraInfoByType().getMutableMap().clear();
				return this;
			}

			public TextFilter.Builder clearFontFilePath() {
				this.fontFilePath_ = TextFilter.getDefaultInstance().getFontFilePath();
				this.onChanged();
				return this;
			}

			public TextFilter.Builder clearLastTime() {
				this.lastTime_ = 0;
				this.onChanged();
				return this;
			}

			public TextFilter.Builder clearName() {
				this.name_ = TextFilter.getDefaultInstance().getName();
				this.onChanged();
				return this;
			}

			public TextFilter.Builder clearParameters() {
				this.internalGetMutableParameters().getMutableMap().clear();
				return this;
			}

			public TextFilter.Builder clearPropertiesByIndex() {
				this.internalGetMutablePropertiesByIndex().getMutableMap().clear();
				return this;
			}

			public TextFilter.Builder clearResourceDir() {
				this.resourceDir_ = TextFilter.getDefaultInstance().getResourceDir();
				this.onChanged();
				return this;
			}

			public TextFilter.Builder clearResourceId() {
				this.resourceId_ = TextFilter.getDefaultInstance().getResourceId();
				this.onChanged();
				return this;
			}

			public TextFilter.Builder clearStartTime() {
				this.startTime_ = 0;
				this.onChanged();
				return this;
			}

			public TextFilter.Builder clearUuid() {
				this.uuid_ = TextFilter.getDefaultInstance().getUuid();
				this.onChanged();
				return this;
			}

			public TextFilter.Builder clearZorder() {
				this.zorder_ = 0;
				this.onChanged();
				return this;
			}

			public boolean containsExtraInfoByType(int key) {
				return this.internalGetExtraInfoByType().getMap().containsKey(key);
			}

			public boolean containsParameters(String key) {
				if (key == null) {
					throw new NullPointerException();
				}
				return this.internalGetParameters().getMap().containsKey(key);
			}

			public boolean containsPropertiesByIndex(int key) {
				return this.internalGetPropertiesByIndex().getMap().containsKey(key);
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return TextFilterOuterClass.descriptor;
			}

			@Deprecated
			public Map<Integer, String> getExtraInfoByType() {
				return this.getExtraInfoByTypeMap();
			}

			public int getExtraInfoByTypeCount() {
				return this.internalGetExtraInfoByType().getMap().size();
			}

			public Map<Integer, String> getExtraInfoByTypeMap() {
				return this.internalGetExtraInfoByType().getMap();
			}

			public String getExtraInfoByTypeOrDefault(int key, String defaultValue) {
				Map<Integer, String> map = this.internalGetExtraInfoByType().getMap();
				return map.containsKey(Integer.valueOf(key)) ? map.get(Integer.valueOf(key)) : defaultValue;
			}

			public String getExtraInfoByTypeOrThrow(int key) {
				Map<Integer, String> map = this.internalGetExtraInfoByType().getMap();
				if (!map.containsKey(key)) {
					throw new IllegalArgumentException();
				}
				return map.get(key);
			}

			public String getFontFilePath() {
				Object ref = this.fontFilePath_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.fontFilePath_ = s;
					return s;
				}
				return (String) ref;
			}

			public ByteString getFontFilePathBytes() {
				Object ref = this.fontFilePath_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.fontFilePath_ = b;
					return b;
				}
				return (ByteString) ref;
			}

			public int getLastTime() {
				return this.lastTime_;
			}

			@Deprecated
			public Map<Integer, String> getMutableExtraInfoByType() {
				return this.internalGetMutableExtraInfoByType().getMutableMap();
			}

			@Deprecated
			public Map<String, ValueOuterClass.Value> getMutableParameters() {
				return this.internalGetMutableParameters().getMutableMap();
			}

			@Deprecated
			public Map<Integer, PropertiesSetOuterClass.PropertiesSet> getMutablePropertiesByIndex() {
				return this.internalGetMutablePropertiesByIndex().getMutableMap();
			}

			public String getName() {
				Object ref = this.name_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.name_ = s;
					return s;
				}
				return (String) ref;
			}

			public ByteString getNameBytes() {
				Object ref = this.name_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.name_ = b;
					return b;
				}
				return (ByteString) ref;
			}

			@Deprecated
			public Map<String, ValueOuterClass.Value> getParameters() {
				return this.getParametersMap();
			}

			public int getParametersCount() {
				return this.internalGetParameters().getMap().size();
			}

			public Map<String, ValueOuterClass.Value> getParametersMap() {
				return this.internalGetParameters().getMap();
			}

			public ValueOuterClass.Value getParametersOrDefault(String key, ValueOuterClass.Value defaultValue) {
				if (key == null) {
					throw new NullPointerException();
				}
				Map<String, ValueOuterClass.Value> map = this.internalGetParameters().getMap();
				return map.containsKey(key) ? map.get(key) : defaultValue;
			}

			public ValueOuterClass.Value getParametersOrThrow(String key) {
				if (key == null) {
					throw new NullPointerException();
				}
				Map<String, ValueOuterClass.Value> map = this.internalGetParameters().getMap();
				if (!map.containsKey(key)) {
					throw new IllegalArgumentException();
				}
				return map.get(key);
			}

			@Deprecated
			public Map<Integer, PropertiesSetOuterClass.PropertiesSet> getPropertiesByIndex() {
				return this.getPropertiesByIndexMap();
			}

			public int getPropertiesByIndexCount() {
				return this.internalGetPropertiesByIndex().getMap().size();
			}

			public Map<Integer, PropertiesSetOuterClass.PropertiesSet> getPropertiesByIndexMap() {
				return this.internalGetPropertiesByIndex().getMap();
			}

			public PropertiesSetOuterClass.PropertiesSet getPropertiesByIndexOrDefault(int key, PropertiesSetOuterClass.PropertiesSet defaultValue) {
				Map<Integer, PropertiesSetOuterClass.PropertiesSet> map = this.internalGetPropertiesByIndex().getMap();
				return map.containsKey(Integer.valueOf(key)) ? map.get(Integer.valueOf(key)) : defaultValue;
			}

			public PropertiesSetOuterClass.PropertiesSet getPropertiesByIndexOrThrow(int key) {
				Map<Integer, PropertiesSetOuterClass.PropertiesSet> map = this.internalGetPropertiesByIndex().getMap();
				if (!map.containsKey(key)) {
					throw new IllegalArgumentException();
				}
				return map.get(key);
			}

			public String getResourceDir() {
				Object ref = this.resourceDir_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.resourceDir_ = s;
					return s;
				}
				return (String) ref;
			}

			public ByteString getResourceDirBytes() {
				Object ref = this.resourceDir_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.resourceDir_ = b;
					return b;
				}
				return (ByteString) ref;
			}

			public String getResourceId() {
				Object ref = this.resourceId_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.resourceId_ = s;
					return s;
				}
				return (String) ref;
			}

			public ByteString getResourceIdBytes() {
				Object ref = this.resourceId_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.resourceId_ = b;
					return b;
				}
				return (ByteString) ref;
			}

			public int getStartTime() {
				return this.startTime_;
			}

			public String getUuid() {
				Object ref = this.uuid_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.uuid_ = s;
					return s;
				}
				return (String) ref;
			}

			public ByteString getUuidBytes() {
				Object ref = this.uuid_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.uuid_ = b;
					return b;
				}
				return (ByteString) ref;
			}

			public int getZorder() {
				return this.zorder_;
			}

			@Override
			public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return TextFilterOuterClass.fieldAccessorTable.ensureFieldAccessorsInitialized(TextFilter.class, TextFilter.Builder.class);
			}

			@Override
			public MapField internalGetMapField(int number) {
				switch(number) {
					case 8:
						return this.internalGetPropertiesByIndex();
					case 9:
						return this.internalGetParameters();
					case 12:
						return this.internalGetExtraInfoByType();
					default:
						throw new RuntimeException(HashUtils.concat("Invalid map field number: ", number));
				}
			}

			@Override
			public MapField internalGetMutableMapField(int number) {
				switch(number) {
					case 8:
						return this.internalGetMutablePropertiesByIndex();
					case 9:
						return this.internalGetMutableParameters();
					case 12:
						return this.internalGetMutableExtraInfoByType();
					default:
						throw new RuntimeException(HashUtils.concat("Invalid map field number: ", number));
				}
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			public TextFilter.Builder putAllExtraInfoByType(Map<Integer, String> values) {
				this.internalGetMutableExtraInfoByType().getMutableMap().putAll(values);
				return this;
			}

			public TextFilter.Builder putAllParameters(Map<String, ValueOuterClass.Value> values) {
				this.internalGetMutableParameters().getMutableMap().putAll(values);
				return this;
			}

			public TextFilter.Builder putAllPropertiesByIndex(Map<Integer, PropertiesSetOuterClass.PropertiesSet> values) {
				this.internalGetMutablePropertiesByIndex().getMutableMap().putAll(values);
				return this;
			}

			public TextFilter.Builder putExtraInfoByType(int key, String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.internalGetMutableExtraInfoByType().getMutableMap().put(key, value);
				return this;
			}

			public TextFilter.Builder putParameters(String key, ValueOuterClass.Value value) {
				if (key == null) {
					throw new NullPointerException();
				}
				if (value == null) {
					throw new NullPointerException();
				}
				this.internalGetMutableParameters().getMutableMap().put(key, value);
				return this;
			}

			public TextFilter.Builder putPropertiesByIndex(int key, PropertiesSetOuterClass.PropertiesSet value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.internalGetMutablePropertiesByIndex().getMutableMap().put(key, value);
				return this;
			}

			public TextFilter.Builder removeExtraInfoByType(int key) {
				this.internalGetMutableExtraInfoByType().getMutableMap().remove(Integer.valueOf(key));
				return this;
			}

			public TextFilter.Builder removeParameters(String key) {
				if (key == null) {
					throw new NullPointerException();
				}
				this.internalGetMutableParameters().getMutableMap().remove(key);
				return this;
			}

			public TextFilter.Builder removePropertiesByIndex(int key) {
				this.internalGetMutablePropertiesByIndex().getMutableMap().remove(Integer.valueOf(key));
				return this;
			}

			public TextFilter.Builder setFontFilePath(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.fontFilePath_ = value;
				this.onChanged();
				return this;
			}

			public TextFilter.Builder setFontFilePathBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				AbstractMessageLite.checkByteStringIsUtf8(value);
				this.fontFilePath_ = value;
				this.onChanged();
				return this;
			}

			public TextFilter.Builder setLastTime(int value) {
				this.lastTime_ = value;
				this.onChanged();
				return this;
			}

			public TextFilter.Builder setName(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.name_ = value;
				this.onChanged();
				return this;
			}

			public TextFilter.Builder setNameBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				AbstractMessageLite.checkByteStringIsUtf8(value);
				this.name_ = value;
				this.onChanged();
				return this;
			}

			public TextFilter.Builder setResourceDir(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.resourceDir_ = value;
				this.onChanged();
				return this;
			}

			public TextFilter.Builder setResourceDirBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				AbstractMessageLite.checkByteStringIsUtf8(value);
				this.resourceDir_ = value;
				this.onChanged();
				return this;
			}

			public TextFilter.Builder setResourceId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.resourceId_ = value;
				this.onChanged();
				return this;
			}

			public TextFilter.Builder setResourceIdBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				AbstractMessageLite.checkByteStringIsUtf8(value);
				this.resourceId_ = value;
				this.onChanged();
				return this;
			}

			public TextFilter.Builder setStartTime(int value) {
				this.startTime_ = value;
				this.onChanged();
				return this;
			}

			public TextFilter.Builder setUuid(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.uuid_ = value;
				this.onChanged();
				return this;
			}

			public TextFilter.Builder setUuidBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				AbstractMessageLite.checkByteStringIsUtf8(value);
				this.uuid_ = value;
				this.onChanged();
				return this;
			}

			public TextFilter.Builder setZorder(int value) {
				this.zorder_ = value;
				this.onChanged();
				return this;
			}
		}

		public static final class DefaultEntryHolder {
			public static final MapEntry<Integer, String> defaultEntry;

			static {
				defaultEntry = MapEntry.newDefaultInstance(TextFilterOuterClass.extraInfoByTypeEntryDescriptor, WireFormat.FieldType.INT32, 0, WireFormat.FieldType.STRING, "");
			}
		}

		public static final class ParametersEntryHolder {
			public static final MapEntry<String, ValueOuterClass.Value> defaultEntry;

			static {
				defaultEntry = MapEntry.newDefaultInstance(TextFilterOuterClass.parametersEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, ValueOuterClass.Value.getDefaultInstance());
			}
		}

		public static final class PropertiesByIndexEntryHolder {
			public static final MapEntry<Integer, PropertiesSetOuterClass.PropertiesSet> defaultEntry;

			static {
				defaultEntry = MapEntry.newDefaultInstance(TextFilterOuterClass.propertiesByIndexEntryDescriptor, WireFormat.FieldType.INT32, 0, WireFormat.FieldType.MESSAGE, PropertiesSetOuterClass.PropertiesSet.getDefaultInstance());
			}
		}
	}

	public interface TextFilterOrBuilder extends MessageOrBuilder {
	}

	static {
		String[] descriptorData = new String[]{"\n\u0011text_filter.proto\u0012\u0003rem\u001a\u0014properties_set.proto\u001a\u000bvalue.proto\"\u00a3\u0004\n\nTextFilter\u0012\f\n\u0004uuid\u0018\u0001 \u0001(\t\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\u0012\n\nstart_time\u0018\u0003 \u0001(\u0005\u0012\u0011\n\tlast_time\u0018\u0004 \u0001(\u0005\u0012\u0014\n\fresource_dir\u0018\u0005 \u0001(\t\u0012\u0016\n\u000efont_file_path\u0018\u0006 \u0001(\t\u0012\u0013\n\u000bresource_id\u0018\u0007 \u0001(\t\u0012C\n\u0013properties_by_index\u0018\b \u0003(\u000b2&.rem.TextFilter.PropertiesByIndexEntry\u00123\n\nparameters\u0018\t \u0003(\u000b2\u001f.rem.TextFilter.ParametersEntry\u0012@\n\u0012extra_info_by_type\u0018\f \u0003(\u000b2$.rem.TextFilter.ExtraInfoByTypeEntry\u0012\u000e\n\u0006zorder\u0018\r \u0001(\u0005\u001aL\n\u0016PropertiesByIndexEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\u0005\u0012!\n\u0005value\u0018\u0002 \u0001(\u000b2\u0012.rem.PropertiesSet:\u00028\u0001\u001a=\n\u000fParametersEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\u0019\n\u0005value\u0018\u0002 \u0001(\u000b2\n.rem.Value:\u00028\u0001\u001a6\n\u0014ExtraInfoByTypeEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\u0005\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001B*\n\"com.xingin.library.videoedit.proto\u00a2\u0002\u0003REMb\u0006proto3"};
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			@Override
			public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				TextFilterOuterClass.fileDescriptor = root;
				return null;
			}
		};
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{PropertiesSetOuterClass.fileDescriptor, ValueOuterClass.fileDescriptor}, assigner);
		descriptor = (Descriptors.Descriptor)fileDescriptor.getMessageTypes().get(0);
		String[] fieldNames = new String[]{"Uuid", "Name", "StartTime", "LastTime", "ResourceDir", "FontFilePath", "ResourceId", "PropertiesByIndex", "Parameters", "ExtraInfoByType", "Zorder"};
		fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, fieldNames);
		propertiesByIndexEntryDescriptor = (Descriptors.Descriptor)descriptor.getNestedTypes().get(0);
		String[] propertiesByIndexEntryFields = new String[]{"Key", "Value"};
		new GeneratedMessageV3.FieldAccessorTable(propertiesByIndexEntryDescriptor, propertiesByIndexEntryFields);
		parametersEntryDescriptor = (Descriptors.Descriptor)descriptor.getNestedTypes().get(1);
		String[] parametersEntryFields = new String[]{"Key", "Value"};
		new GeneratedMessageV3.FieldAccessorTable(parametersEntryDescriptor, parametersEntryFields);
		extraInfoByTypeEntryDescriptor = (Descriptors.Descriptor)descriptor.getNestedTypes().get(2);
		String[] extraInfoByTypeEntryFields = new String[]{"Key", "Value"};
		new GeneratedMessageV3.FieldAccessorTable(extraInfoByTypeEntryDescriptor, extraInfoByTypeEntryFields);
	}
}
