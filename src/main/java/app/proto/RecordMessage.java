package app.proto;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

/**
 * Base of the tracker messages (TrackProto, DeviceProto, CustomProto, ClientProto). A message keeps
 * its values in public fields marked with {@link Tag} (the field number); its nested Builder has
 * fields of the same names. Proto3 encoding: int (int32), long (int64), boolean, double, String,
 * ByteString, a message, or a list of strings, byte strings or messages; default values are not
 * written. The class must have a public static DEFAULT_INSTANCE and PARSER.
 */
public abstract class RecordMessage<M extends RecordMessage<M, B>, B extends RecordMessage.Builder<M, B>>
        extends AbstractMessageLite<M, B> {

    /** The field number of a message field. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Tag {
        int value();
    }

    public UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();

    /** A file descriptor naming the .proto file of a group of these messages (the messages are not described). */
    public static Descriptors.FileDescriptor fileDescriptor(String name) {
        try {
            return Descriptors.FileDescriptor.buildFrom(DescriptorProtos.FileDescriptorProto.newBuilder()
                    .setName(name).setSyntax("proto3").build(), new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A parser reading every tagged field of the message class; others go to the unknown fields. */
    public static <T extends RecordMessage<T, ?>> AbstractParser<T> parser(final Class<T> type) {
        return new AbstractParser<T>() {
            @Override
            public T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {
                Schema schema = Schema.of(type);
                T message = type.cast(schema.newMessage());
                UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
                try {
                    while (true) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            break;
                        }
                        Field field = schema.byNumber.get(WireFormat.getTagFieldNumber(tag));
                        if (field == null || !readField(message, field, tag, input, registry)) {
                            if (!unknown.mergeFieldFrom(tag, input)) {
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(message);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(message);
                } finally {
                    message.unknownFields = unknown.build();
                }
                return message;
            }
        };
    }

    /** Reads one occurrence of the field; false when the wire type does not fit the field. */
    private static boolean readField(Object message, Field field, int tag, CodedInputStream input, ExtensionRegistryLite registry)
            throws IOException {
        Class<?> type = field.getType();
        int wireType = WireFormat.getTagWireType(tag);
        Object value;
        if (type == int.class || type == long.class || type == boolean.class) {
            if (wireType != WireFormat.WIRETYPE_VARINT) {
                return false;
            }
            value = type == int.class ? (Object) input.readInt32()
                    : type == long.class ? (Object) input.readInt64() : (Object) input.readBool();
        } else if (type == double.class) {
            if (wireType != WireFormat.WIRETYPE_FIXED64) {
                return false;
            }
            value = input.readDouble();
        } else if (wireType != WireFormat.WIRETYPE_LENGTH_DELIMITED) {
            return false;
        } else if (type == String.class) {
            value = input.readStringRequireUtf8();
        } else if (type == ByteString.class) {
            value = input.readBytes();
        } else if (List.class.isAssignableFrom(type)) {
            Class<?> element = Schema.elementType(field);
            Object item = element == String.class ? input.readStringRequireUtf8()
                    : element == ByteString.class ? input.readBytes()
                    : input.readMessage(Schema.of(element).defaultInstance().getParserForType(), registry);
            List<Object> list = Schema.newList(type, (List<?>) get(field, message));
            list.add(item);
            value = list;
        } else {
            MessageLite read = input.readMessage(Schema.of(type).defaultInstance().getParserForType(), registry);
            value = Schema.merge(get(field, message), read);
        }
        set(field, message, value);
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for (Field field : Schema.of(getClass()).fields) {
            write(output, field.getAnnotation(Tag.class).value(), get(field, this));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = unknownFields.getSerializedSize();
        try {
            for (Field field : Schema.of(getClass()).fields) {
                size += write(null, field.getAnnotation(Tag.class).value(), get(field, this));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return size;
    }

    /** Writes a non-default value when output is not null; returns its encoded size. */
    private static int write(CodedOutputStream out, int number, Object value) throws IOException {
        int size = 0;
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                size += write(out, number, item);
            }
        } else if (value instanceof String) {
            if (!((String) value).isEmpty()) {
                size = CodedOutputStream.computeStringSize(number, (String) value);
                if (out != null) out.writeString(number, (String) value);
            }
        } else if (value instanceof Integer) {
            if ((Integer) value != 0) {
                size = CodedOutputStream.computeInt32Size(number, (Integer) value);
                if (out != null) out.writeInt32(number, (Integer) value);
            }
        } else if (value instanceof Long) {
            if ((Long) value != 0L) {
                size = CodedOutputStream.computeInt64Size(number, (Long) value);
                if (out != null) out.writeInt64(number, (Long) value);
            }
        } else if (value instanceof Boolean) {
            if ((Boolean) value) {
                size = CodedOutputStream.computeBoolSize(number, true);
                if (out != null) out.writeBool(number, true);
            }
        } else if (value instanceof Double) {
            if (Double.doubleToRawLongBits((Double) value) != 0L) {
                size = CodedOutputStream.computeDoubleSize(number, (Double) value);
                if (out != null) out.writeDouble(number, (Double) value);
            }
        } else if (value instanceof ByteString) {
            if (!((ByteString) value).isEmpty()) {
                size = CodedOutputStream.computeBytesSize(number, (ByteString) value);
                if (out != null) out.writeBytes(number, (ByteString) value);
            }
        } else if (value instanceof MessageLite) {
            size = CodedOutputStream.computeMessageSize(number, (MessageLite) value);
            if (out != null) out.writeMessage(number, (MessageLite) value);
        }
        return size;
    }

    @Override
    public Parser<M> getParserForType() {
        return Schema.of(getClass()).parser();
    }

    @Override
    public M getDefaultInstanceForType() {
        return (M) Schema.of(getClass()).defaultInstance();
    }

    @Override
    public B newBuilderForType() {
        return (B) Schema.of(getClass()).newBuilder();
    }

    @Override
    public B toBuilder() {
        return newBuilderForType().mergeFrom((M) this);
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        for (Field field : Schema.of(getClass()).fields) {
            if (!Objects.equals(get(field, this), get(field, other))) {
                return false;
            }
        }
        return unknownFields.equals(((RecordMessage<?, ?>) other).unknownFields);
    }

    @Override
    public int hashCode() {
        int hash = 41 * 19 + getClass().getName().hashCode();
        for (Field field : Schema.of(getClass()).fields) {
            hash = (37 * hash + field.getAnnotation(Tag.class).value()) * 53 + Objects.hashCode(get(field, this));
        }
        return 29 * hash + unknownFields.hashCode();
    }

    static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object owner, Object value) {
        try {
            field.set(owner, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builder of a message: fields named like the message's; build copies them over. */
    public abstract static class Builder<M extends RecordMessage<M, B>, B extends Builder<M, B>>
            extends AbstractMessageLite.Builder<M, B> {
        public UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();

        private Schema schema() {
            return Schema.of(getClass().getEnclosingClass());
        }

        /** Called after a field is set; these builders have no parent builder to tell. */
        public void onChanged() {
        }

        @Override
        public M buildPartial() {
            Schema schema = schema();
            M message = (M) schema.newMessage();
            for (Field field : schema.fields) {
                set(field, message, get(schema.builderField(field), this));
            }
            message.unknownFields = unknownFields;
            return message;
        }

        @Override
        public M build() {
            M message = buildPartial();
            if (!message.isInitialized()) {
                throw newUninitializedMessageException(message);
            }
            return message;
        }

        /** Proto3 merge: set values of other replace, lists are appended, messages merged. */
        public B mergeFrom(M other) {
            Schema schema = schema();
            for (Field field : schema.fields) {
                Field own = schema.builderField(field);
                Object value = get(field, other);
                Object current = get(own, this);
                if (value instanceof List) {
                    if (!((List<?>) value).isEmpty()) {
                        List<Object> list = Schema.newList(own.getType(), (List<?>) current);
                        list.addAll((List<?>) value);
                        set(own, this, list);
                    }
                } else if (value instanceof MessageLite) {
                    set(own, this, Schema.merge(current, (MessageLite) value));
                } else if (value != null && !value.equals(get(field, schema.defaultInstance()))) {
                    set(own, this, value);
                }
            }
            unknownFields = UnknownFieldSet.newBuilder(unknownFields).mergeFrom(other.unknownFields).build();
            onChanged();
            return (B) this;
        }

        @Override
        protected B internalMergeFrom(M message) {
            return mergeFrom(message);
        }

        @Override
        public B mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            return mergeFrom(getDefaultInstanceForType().getParserForType().parsePartialFrom(input, registry));
        }

        @Override
        public B clear() {
            Schema schema = schema();
            for (Field field : schema.fields) {
                set(schema.builderField(field), this, get(field, schema.defaultInstance()));
            }
            unknownFields = UnknownFieldSet.getDefaultInstance();
            onChanged();
            return (B) this;
        }

        @Override
        public B clone() {
            return (B) schema().newBuilder().mergeFrom(buildPartial());
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public M getDefaultInstanceForType() {
            return (M) schema().defaultInstance();
        }
    }

    /** The tagged fields of one message class, in field-number order, and its builder's fields. */
    static final class Schema {
        private static final Map<Class<?>, Schema> SCHEMAS = new ConcurrentHashMap<>();

        final Class<?> type;
        final Field[] fields;
        final Map<Integer, Field> byNumber = new ConcurrentHashMap<>();
        private final Map<Field, Field> builderFields = new ConcurrentHashMap<>();

        private Schema(Class<?> type) {
            this.type = type;
            List<Field> tagged = new ArrayList<>();
            for (Field field : type.getFields()) {
                if (field.isAnnotationPresent(Tag.class)) {
                    tagged.add(field);
                    byNumber.put(field.getAnnotation(Tag.class).value(), field);
                }
            }
            tagged.sort(Comparator.comparingInt(f -> f.getAnnotation(Tag.class).value()));
            fields = tagged.toArray(new Field[0]);
        }

        static Schema of(Class<?> type) {
            return SCHEMAS.computeIfAbsent(type, Schema::new);
        }

        Field builderField(Field field) {
            return builderFields.computeIfAbsent(field, f -> {
                try {
                    return builderClass().getField(f.getName());
                } catch (NoSuchFieldException e) {
                    throw new IllegalStateException(e);
                }
            });
        }

        private Class<?> builderClass() {
            for (Class<?> nested : type.getDeclaredClasses()) {
                if (Builder.class.isAssignableFrom(nested)) {
                    return nested;
                }
            }
            throw new IllegalStateException("no Builder in " + type);
        }

        RecordMessage<?, ?> defaultInstance() {
            return (RecordMessage<?, ?>) staticValue("DEFAULT_INSTANCE");
        }

        <T> Parser<T> parser() {
            return (Parser<T>) staticValue("PARSER");
        }

        private Object staticValue(String name) {
            try {
                return type.getField(name).get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        RecordMessage<?, ?> newMessage() {
            return (RecordMessage<?, ?>) newInstance(type);
        }

        Builder newBuilder() {
            return (Builder) newInstance(builderClass());
        }

        private static Object newInstance(Class<?> type) {
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        static Class<?> elementType(Field field) {
            if (LazyStringList.class.isAssignableFrom(field.getType())) {
                return String.class;
            }
            return (Class<?>) ((java.lang.reflect.ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        }

        /** A new mutable list of the field's list type holding the current items. */
        static List<Object> newList(Class<?> listType, List<?> current) {
            List<Object> list = LazyStringList.class.isAssignableFrom(listType)
                    ? (List) new LazyStringArrayList() : new ArrayList<>();
            if (current != null) {
                list.addAll(current);
            }
            return list;
        }

        static MessageLite merge(Object current, MessageLite value) {
            if (current == null) {
                return value;
            }
            return ((MessageLite) current).toBuilder().mergeFrom(value).buildPartial();
        }
    }
}
