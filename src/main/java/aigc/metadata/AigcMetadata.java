/*
 * Holds seven nullable strings that describe who produced and who propagated a piece of content.
 * Gson maps them to the capitalised JSON keys given in the annotations. Instances are immutable,
 * and withFixedProducer returns an altered copy instead of changing one. Equality, hashing and the
 * text form all cover the same seven fields, so two instances read from identical JSON compare
 * equal and hash alike.
 */
package aigc.metadata;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AigcMetadata {
    /**
     * Gson reads and writes each field by reflection under its annotated key, not the field name,
     * so a field can be renamed freely while changing an annotation value changes the JSON format,
     * e.g. "ProduceID" rather than produceId.
     */
    @SerializedName(value = "Label")
    private final String label;

    @SerializedName(value = "ContentProducer")
    private final String contentProducer;

    @SerializedName(value = "ProduceID")
    private final String produceId;

    @SerializedName(value = "ReservedCode1")
    private final String reservedCode1;

    @SerializedName(value = "ContentPropagator")
    private final String contentPropagator;

    @SerializedName(value = "PropagateID")
    private final String propagateId;

    @SerializedName(value = "ReservedCode2")
    private final String reservedCode2;

    public AigcMetadata(String label, String contentProducer, String produceId, String reservedCode1, String contentPropagator, String propagateId, String reservedCode2) {
        super();
        this.label = label;
        this.contentProducer = contentProducer;
        this.produceId = produceId;
        this.reservedCode1 = reservedCode1;
        this.contentPropagator = contentPropagator;
        this.propagateId = propagateId;
        this.reservedCode2 = reservedCode2;
    }

    /**
     * Copies label, produceId, reservedCode1, propagateId and reservedCode2 unchanged. It sets
     * both contentProducer and contentPropagator to the literal "CONTENT_PRODUCER_ID", dropping
     * the input's own two values. A null argument throws NullPointerException on the first field
     * read.
     */
    public static AigcMetadata withFixedProducer(AigcMetadata metadata) {
        String label = metadata.label;
        String produceId = metadata.produceId;
        String reservedCode1 = metadata.reservedCode1;
        String propagateId = metadata.propagateId;
        String reservedCode2 = metadata.reservedCode2;
        return new AigcMetadata(label, "CONTENT_PRODUCER_ID", produceId, reservedCode1, "CONTENT_PRODUCER_ID", propagateId, reservedCode2);
    }

    @Override
    public final boolean equals(Object other) {
        // Same instance short-circuits; otherwise fields are compared in declaration order through
        // Intrinsics.areEqual, which counts two nulls as equal and else uses equals, returning
        // false at the first mismatch.
        if (this == other) {
            return true;
        }
        if (!(other instanceof AigcMetadata)) {
            return false;
        }
        AigcMetadata metadata = (AigcMetadata) other;
        if (!Intrinsics.areEqual(label, metadata.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(contentProducer, metadata.contentProducer)) {
            return false;
        }
        if (!Intrinsics.areEqual(produceId, metadata.produceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(reservedCode1, metadata.reservedCode1)) {
            return false;
        }
        if (!Intrinsics.areEqual(contentPropagator, metadata.contentPropagator)) {
            return false;
        }
        if (!Intrinsics.areEqual(propagateId, metadata.propagateId)) {
            return false;
        }
        if (!Intrinsics.areEqual(reservedCode2, metadata.reservedCode2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, each null field adding 0, so
        // an instance whose every field is null hashes to 0.
        int result = Objects.hashCode(label) * 31;
        result = (Objects.hashCode(contentProducer) + result) * 31;
        result = (Objects.hashCode(produceId) + result) * 31;
        result = (Objects.hashCode(reservedCode1) + result) * 31;
        result = (Objects.hashCode(contentPropagator) + result) * 31;
        result = (Objects.hashCode(propagateId) + result) * 31;
        return Objects.hashCode(reservedCode2) + result;
    }

    @Override
    public final String toString() {
        // Null fields print as "null"; the prefix text is fixed as written and does not follow the
        // class name.
        return new StringBuilder("XavAIGCMetadata(label=").append(label).append(", contentProducer=")
                .append(contentProducer).append(", produceId=").append(produceId).append(", reservedCode1=")
                .append(reservedCode1).append(", contentPropagator=").append(contentPropagator).append(", propagateId=")
                .append(propagateId).append(", reservedCode2=").append(reservedCode2).append(')').toString();
    }
}
