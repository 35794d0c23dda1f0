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

public final class HtmlRecordMeta {
	public static final Descriptors.Descriptor DESCRIPTOR;
	public static final GeneratedMessageV3.FieldAccessorTable internalFieldAccessorTable;

	static {
		// Serialized file descriptor of html_record_meta.proto
		String descriptorData = "\n\u0016html_record_meta.proto\u0012\u0013com.xingin.prefetch\"6\n\u000fHtmlRecordProto\u0012\r\n\u0005state\u0018\u0001 \u0001(\u0005\u0012\u0014\n\flast_op_time\u0018\u0002 \u0001(\u0003B+\n\u0019com.xingin.prefetch.protoB\u000eHtmlRecordMetab\u0006proto3";
		Descriptors.Descriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { descriptorData }, new Descriptors.FileDescriptor[0]).getMessageTypes().get(0);
		DESCRIPTOR = descriptor;
		internalFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[] { "State", "LastOpTime" });
	}

	public static final class HtmlRecordProto extends GeneratedMessageV3 implements  MessageOrBuilder {
		public static final HtmlRecordProto DEFAULT_INSTANCE = new HtmlRecordProto();
		public long lastOpTime_;
		public byte memoizedIsInitialized;
		public int state_;
		public static final Parser<HtmlRecordProto> PARSER = new AbstractParser<HtmlRecordProto>() {
			@Override
			public final HtmlRecordProto parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
				return new HtmlRecordProto(codedInputStream, extensionRegistryLite);
			}
		};

		public HtmlRecordProto(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
			this.memoizedIsInitialized = (byte)-1;
		}

		public HtmlRecordProto() {
			this.memoizedIsInitialized = (byte)-1;
		}

		public HtmlRecordProto(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
			this();
			if (extensionRegistryLite == null) {
				throw new NullPointerException();
			}
			boolean done;
			UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
			done = false;
			while (!done) {
				try {
					try {
						int readTag = codedInputStream.readTag();
						if (readTag == 0) {
							done = true;
						} else if (readTag == 8) {
							this.state_ = codedInputStream.readInt32();
						} else if (readTag == 16) {
							this.lastOpTime_ = codedInputStream.readInt64();
						} else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
							done = true;
						}
					} catch (InvalidProtocolBufferException e) {
						throw e.setUnfinishedMessage(this);
					} catch (IOException e) {
						throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
					}
				} catch (Throwable t) {
					this.unknownFields = newBuilder.build();
					makeExtensionsImmutable();
					throw t;
				}
			}
			this.unknownFields = newBuilder.build();
			makeExtensionsImmutable();
		}

		public static HtmlRecordProto getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return HtmlRecordMeta.DESCRIPTOR;
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(HtmlRecordProto htmlRecordProto) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(htmlRecordProto);
		}

		public static HtmlRecordProto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
			return (HtmlRecordProto)PARSER.parseFrom(byteBuffer);
		}

		public static HtmlRecordProto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
		}

		public static HtmlRecordProto parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(byteString);
		}

		public static HtmlRecordProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(byteString, extensionRegistryLite);
		}

		public static HtmlRecordProto parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(bytes);
		}

		public static HtmlRecordProto parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(bytes, extensionRegistryLite);
		}

		public static HtmlRecordProto parseFrom(InputStream inputStream) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
		}

		public static HtmlRecordProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
		}

		public static HtmlRecordProto parseFrom(CodedInputStream codedInputStream) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
		}

		public static HtmlRecordProto parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
		}

		@Override
		public final boolean equals(final Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof HtmlRecordProto)) {
				return super.equals(other);
			}
			HtmlRecordProto htmlRecordProto = (HtmlRecordProto)other;
			return getState() == htmlRecordProto.getState() && getLastOpTime() == htmlRecordProto.getLastOpTime() && this.unknownFields.equals(htmlRecordProto.unknownFields);
		}

		@Override
		public HtmlRecordProto getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		public long getLastOpTime() {
			return this.lastOpTime_;
		}

		@Override
		public Parser<HtmlRecordProto> getParserForType() {
			return PARSER;
		}

		@Override
		public int getSerializedSize() {
			int serializedSize = this.memoizedSize;
			if (serializedSize != -1) {
				return serializedSize;
			}
			int computeInt32Size = this.state_ != 0 ? 0 + CodedOutputStream.computeInt32Size(1, this.state_) : 0;
			if (this.lastOpTime_ != 0) {
				computeInt32Size += CodedOutputStream.computeInt64Size(2, this.lastOpTime_);
			}
			int totalSize = computeInt32Size + this.unknownFields.getSerializedSize();
			this.memoizedSize = totalSize;
			return totalSize;
		}

		public int getState() {
			return this.state_;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		@Override
		public int hashCode() {
			int memoizedHash = this.memoizedHashCode;
			if (memoizedHash != 0) {
				return memoizedHash;
			}
			int hash = ((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getState()) * 37) + 2) * 53) + Internal.hashLong(getLastOpTime())) * 29) + this.unknownFields.hashCode();
			this.memoizedHashCode = hash;
			return hash;
		}

		@Override
		public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return HtmlRecordMeta.internalFieldAccessorTable.ensureFieldAccessorsInitialized(HtmlRecordProto.class, Builder.class);
		}

		@Override
		public final boolean isInitialized() {
			byte initialized = this.memoizedIsInitialized;
			if (initialized == 1) {
				return true;
			}
			if (initialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = (byte)1;
			return true;
		}

		@Override
		public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
			return new HtmlRecordProto();
		}

		@Override
		public final Builder newBuilderForType() {
			return newBuilder();
		}

		@Override
		public final Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
			return new Builder(builderParent);
		}

		@Override
		public final Builder toBuilder() {
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
			if (this.state_ != 0) {
				codedOutputStream.writeInt32(1, this.state_);
			}
			if (this.lastOpTime_ != 0) {
				codedOutputStream.writeInt64(2, this.lastOpTime_);
			}
			this.unknownFields.writeTo(codedOutputStream);
		}

		public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
			private long lastOpTime_;
			private int state_;

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent builderParent) {
				super(builderParent);
				maybeForceBuilderInitialization();
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return HtmlRecordMeta.DESCRIPTOR;
			}

			private void maybeForceBuilderInitialization() {
				HtmlRecordProto htmlRecordProto = HtmlRecordProto.DEFAULT_INSTANCE;
			}

			@Override
			public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
				return (Builder) super.addRepeatedField(fieldDescriptor, value);
			}

			@Override
			public HtmlRecordProto build() {
				HtmlRecordProto buildPartial = buildPartial();
				if (buildPartial.isInitialized()) {
					return buildPartial;
				}
				throw newUninitializedMessageException(buildPartial);
			}

			@Override
			public HtmlRecordProto buildPartial() {
				HtmlRecordProto htmlRecordProto = new HtmlRecordProto(this);
				htmlRecordProto.state_ = this.state_;
				htmlRecordProto.lastOpTime_ = this.lastOpTime_;
				onBuilt();
				return htmlRecordProto;
			}

			@Override
			public Builder clear() {
				super.clear();
				this.state_ = 0;
				this.lastOpTime_ = 0L;
				return this;
			}

			@Override
			public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
				return (Builder) super.clearField(fieldDescriptor);
			}

			public Builder clearLastOpTime() {
				this.lastOpTime_ = 0L;
				onChanged();
				return this;
			}

			@Override
			public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
				return (Builder) super.clearOneof(oneofDescriptor);
			}

			public Builder clearState() {
				this.state_ = 0;
				onChanged();
				return this;
			}

			@Override
			public Builder clone() {
				return (Builder) super.clone();
			}

			@Override
			public HtmlRecordProto getDefaultInstanceForType() {
				return HtmlRecordProto.getDefaultInstance();
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return HtmlRecordMeta.DESCRIPTOR;
			}

			public long getLastOpTime() {
				return this.lastOpTime_;
			}

			public int getState() {
				return this.state_;
			}

			@Override
			public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return HtmlRecordMeta.internalFieldAccessorTable.ensureFieldAccessorsInitialized(HtmlRecordProto.class, HtmlRecordProto.Builder.class);
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public Builder mergeFrom(Message message) {
				if (message instanceof HtmlRecordProto) {
					return mergeFrom((HtmlRecordProto)message);
				}
				super.mergeFrom(message);
				return this;
			}

			@Override
			public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
				HtmlRecordProto htmlRecordProto = null;
				HtmlRecordProto parsedProto;
				try {
					parsedProto = HtmlRecordProto.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
				} catch (InvalidProtocolBufferException e) {
					htmlRecordProto = (HtmlRecordProto)e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (htmlRecordProto != null) {
						mergeFrom(htmlRecordProto);
					}
				}
				mergeFrom(parsedProto);
				return this;
			}

			public Builder mergeFrom(HtmlRecordProto htmlRecordProto) {
				if (htmlRecordProto == HtmlRecordProto.getDefaultInstance()) {
					return this;
				}
				if (htmlRecordProto.getState() != 0) {
					setState(htmlRecordProto.getState());
				}
				if (htmlRecordProto.getLastOpTime() != 0) {
					setLastOpTime(htmlRecordProto.getLastOpTime());
				}
				mergeUnknownFields(htmlRecordProto.unknownFields);
				onChanged();
				return this;
			}

			@Override
			public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
				return (Builder) super.mergeUnknownFields(unknownFieldSet);
			}

			public Builder setLastOpTime(long lastOpTime) {
				this.lastOpTime_ = lastOpTime;
				onChanged();
				return this;
			}

			@Override
			public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
				return (Builder) super.setField(fieldDescriptor, value);
			}

			@Override
			public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
				return (Builder) super.setRepeatedField(fieldDescriptor, index, value);
			}

			@Override
			public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
				return (Builder) super.setUnknownFields(unknownFieldSet);
			}

			public Builder setState(int state) {
				this.state_ = state;
				onChanged();
				return this;
			}
		}
	}
}
