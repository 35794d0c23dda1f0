/*
 * Static helpers for an Android app. They cover file copying, a reflective system-property lookup,
 * per-view action callbacks kept in a view tag, lenient JSON parsing, coroutine and RxJava glue,
 * byte decoding with a parser for a tagged binary header, argument and index checks, and RectF
 * geometry. Most methods stand alone. parseBinaryHeader relies on bytesToInt, bytesToShort and
 * swapTwoBytes, and the index checks share positionIndexMessage. The three action-setting methods
 * are the only instance methods; they share one EnumMap per view. The only mutable static state is
 * the cached reflective Method.
 */
package app.util;

import app.ascii.sticker.EditorHelpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Build;
import android.os.FileUtils;
import android.os.SystemClock;
import android.view.View;

import function.Function1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.lorvodex.smarttracking.autotrack.R;

import io.reactivex.exceptions.ProtocolViolationException;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.internal.UndeliveredElementException;

import app.media3.CaptureItemProvider;

import kotlinx.coroutines.internal.Symbol;

import log.Logger2;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;


import app.hash.HashUtils;
import interaction.InteractionType;
import interaction.ActionCallbacks;
import common.StringUtils;
import kotlin.ExceptionsKt;

public final class AppUtils {

    /**
     * Copies from into a file called name under the app's external files directory and returns the
     * new file.
     */
    public static final File copyToExternalFiles (
            Context context ,
            String name ,
            File from)
    throws IOException
    {
        // getExternalFilesDir returns null when shared storage is unavailable, so the cache
        // directory is the fallback and the copy may land in internal storage.
        File dir = context.getExternalFilesDir (null) ;
        if (dir == null) {
            dir = context.getCacheDir () ;
        }
        dir.mkdirs () ;

        File audio = new File (dir , name) ;

        // overwrite is false, so an existing file with the same name makes the copy throw
        // FileAlreadyExistsException instead of replacing it; 8192 is the copy buffer size.
        FilesKt.copyTo (from , audio, false, 8192) ;

        return audio ;
    }

    /**
     * Looks up android.os.SystemProperties.get(String, String) by reflection on first use and
     * caches the Method in systemPropertyGetter, so later calls only invoke it. Any failure, from
     * class lookup to invocation, yields defaultValue instead of an exception.
     */
    public static String getSystemProperty (String key ,
            String defaultValue) {
        try {
            if (systemPropertyGetter == null) {
                final Class<?> clazz =
                        Class.forName ("android.os" + '.' + "SystemProperties") ;
                systemPropertyGetter = clazz
                        .getMethod ("get" , String.class ,
                                String.class) ;
            }
            // The target method is static, so the receiver passed to invoke is null.
            return (String) systemPropertyGetter
                    .invoke (null ,
                            key ,
                            defaultValue) ;
        } catch (Exception exc) {
            return defaultValue ;
        }
    }

    /**
     * Reflective handle filled by the first getSystemProperty call; null means it has not been
     * looked up yet.
     */
    public static Method systemPropertyGetter = null ;

    /**
     * Stores action as the secondAction of a fresh ActionCallbacks under actionType, in the
     * EnumMap kept as a tag on the view. The map is created and attached on first use. A new
     * ActionCallbacks replaces any entry for the same type, so a listener set earlier by
     * setActionListener for that type is dropped, and the reverse also holds.
     */
    public synchronized void setActionCallback(View view, InteractionType actionType, Function0 action) {
        Map<InteractionType, ActionCallbacks> actionCallbackMap = kotlin.jvm.internal.TypeIntrinsics.asMutableMap(view.getTag(R.id.auto_tracker_tag_view_action_split1));
        // The tag keeps the map across calls, so every action type registered on this view shares
        // one map.
        if (actionCallbackMap == null) {
            actionCallbackMap = new EnumMap<>(InteractionType.class);
            view.setTag(R.id.auto_tracker_tag_view_action_split1, actionCallbackMap);
        }
        ActionCallbacks actionCallback = new ActionCallbacks();
        actionCallbackMap.put(actionType, actionCallback);

        actionCallback.secondAction = action;
    }

    /**
     * Delegates to setActionCallback and takes the same lock again, which Java's reentrant
     * monitors allow.
     */
    public synchronized void setActionCallbackWithIndex(View view, InteractionType actionType, int index, Function0 action) {
        setActionCallback(view, actionType, action);
    }

    /**
     * Mirrors setActionCallback on the same tag and map but fills firstAction with the listener;
     * the replace-per-type rule is the same.
     */
    public synchronized void setActionListener (
            View view,
            InteractionType actionType,
            CaptureItemProvider listener) {
        Map<InteractionType, ActionCallbacks> actionsWrapperMap =
                kotlin.jvm.internal.TypeIntrinsics.asMutableMap(view.getTag(R.id.auto_tracker_tag_view_action_split1));
        if (actionsWrapperMap == null) {
            actionsWrapperMap = new EnumMap<>(InteractionType.class);
            view.setTag(R.id.auto_tracker_tag_view_action_split1, actionsWrapperMap);
        }
        ActionCallbacks actionsWrapper = new ActionCallbacks();
        actionsWrapperMap.put(actionType, actionsWrapper);
        actionsWrapper.firstAction = listener;
    }

    /**
     * Each marker is a separate object; the string passed to the constructor only names it.
     */
    public static final Symbol completingAlreadyState = new Symbol("COMPLETING_ALREADY");
    public static final Symbol completingWaitingChildrenState = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol completingRetryState = new Symbol("COMPLETING_RETRY");
    public static final Symbol tooLateToCancelState = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol sealedState = new Symbol("SEALED");
    public static final Symbol conditionFalseState = new Symbol("CONDITION_FALSE");


    /**
     * Example: "Foo" gives "TransportRuntime.Foo".
     */
    public static String transportRuntimeTag(String simpleName) {
        return "TransportRuntime.".concat(simpleName);
    }

    /**
     * True only when all four edges are finite numbers and width and height are strictly positive.
     * An empty rect (left == right) or an inverted one (right < left) is rejected; for example,
     * (0,0,0,5) fails on width.
     */
    public static boolean isRectFinite(RectF rectF) {
        return !Float.isInfinite(rectF.left) && !Float.isNaN(rectF.left) && !Float.isInfinite(rectF.top) &&
                !Float.isNaN(rectF.top) && !Float.isInfinite(rectF.right) && !Float.isNaN(rectF.right) &&
                !Float.isInfinite(rectF.bottom) && !Float.isNaN(rectF.bottom) && rectF.width() > 0.0f &&
                rectF.height() > 0.0f;
    }

    /**
     * Alternates characters, starting with string1. string1 must be as long as string2 or exactly
     * one longer, otherwise it throws. Example: "ace" and "bd" give "abcde"; "ab" and "abc" throw
     * because diff is -1.
     */
    public static String interleave(String string1, String string2) {
        int diff = string1.length() - string2.length();
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder finalString =
                new StringBuilder((string1.length() + string2.length()));
        for (int i = 0; i < string1.length(); i++) {
            finalString.append(string1.charAt(i));
            if (string2.length() > i) {
                finalString.append(string2.charAt(i));
            }
        }
        return finalString.toString();
    }

    /**
     * Parses json into type and returns null instead of throwing. When the text is not valid JSON
     * for the type, gson.toJson re-encodes it as a JSON string literal and it is parsed again. Raw
     * text such as hello becomes "hello", which succeeds when type is String. A failed retry, or
     * any other exception, is logged and gives null.
     */
    public static Object fromJsonOrNull(Gson gson, String json, Type type) {
        try {
            // lets the checked MalformedJsonException be caught below
            if (false) {
                throw (MalformedJsonException) null;
            }
            return gson.fromJson(json, type);
        } catch (MalformedJsonException e) {
            try {
                return gson.fromJson(gson.toJson(json), type);
            } catch (Exception exception) {
                Logger2.error("AppUtils", "parse json by type error: " + exception.getMessage());
            }
        } catch (JsonSyntaxException e) {
            try {
                return gson.fromJson(gson.toJson(json), type);
            } catch (Exception exception) {
                Logger2.error("AppUtils", "parse json by type error: " + exception.getMessage());
            }
        } catch (Exception exception) {
            Logger2.error("AppUtils", "parse json by type error: " + exception.getMessage());
        }
        return null;
    }

    /**
     * Turns a CompletedExceptionally state into a kotlin.Result.Failure carrying the same cause;
     * any other value, null included, passes through unchanged.
     */
    public static final Object wrapFailure(Object useJvmType) {
        if (useJvmType instanceof CompletedExceptionally) {
            Throwable e = ((CompletedExceptionally) useJvmType).cause;
            useJvmType = new kotlin.Result.Failure(e);
        }
        return useJvmType;
    }

    /**
     * Rounds halves away from zero so results are symmetric around zero, whereas Math.round alone
     * rounds halves upward. Example: 2.5 gives 3 and -2.5 gives -3, where Math.round(-2.5f) would
     * give -2.
     */
    public static float roundToPixel(float num) {
        return num >= 0.0f ? (float) Math.round(num) : -(float) Math.round(-num);
    }

    /**
     * Stores next only when the reference is empty and returns true only in that case. If the
     * compare-and-set fails but get() then sees null, the reference was cleared in between, so the
     * loop retries. When occupied, next is disposed. The violation is reported only if the current
     * value is not the DISPOSED marker, and it is passed to RxJavaPlugins.onError rather than thrown.
     */
    public static boolean setOnceOrThrow(AtomicReference upstream, io.reactivex.disposables.Disposable next, Class<?> observer) {
        // Checked before the loop so null is never stored in the reference.
        if (next == null) {
            throw new NullPointerException("next is null");
        }
        boolean setOutcome = true;
        while (true) {
            if (upstream.compareAndSet(null, next)) {
                break;
            }
            // A failed compareAndSet followed by a non-null value means another Disposable already
            // holds the slot.
            if (upstream.get() != null) {
                setOutcome = false;
                break;
            }
        }
        if (!setOutcome) {
            next.dispose();
            if (upstream.get() != io.reactivex.internal.disposables.DisposableHelper.DISPOSED) {
                io.reactivex.plugins.RxJavaPlugins.onError(new ProtocolViolationException(EditorHelpers.concatFour("It is not allowed to subscribe with a(n) ", observer.getName(), " multiple times. Please create a fresh instance of ", observer.getName(), " and subscribe that to the target source instead.")));
            }
            return false;
        }
        return true;
    }

    /**
     * Assembles up to four bytes into an int; with isLittle the last byte becomes the most
     * significant, otherwise the first does. Example: {0x01, 0x02} gives 0x0201 = 513
     * little-endian and 0x0102 = 258 big-endian. An empty array gives 0, and four bytes with the
     * top bit set give a negative int.
     */
    public static final int bytesToInt(byte[] byteArray, boolean isLittle) {
        if (byteArray.length > 4) {
            throw new IllegalArgumentException("byteArray must less 4 byte");
        }

        int i = 0;
        int n = 0;
        if (isLittle) {
            for (i = byteArray.length - 1; i >= 0; --i) {
                n <<= 8;
                n |= (byteArray[i] & 0xFF);
            }
        } else {
            for (byte b : byteArray) {
                i <<= 8;
                i |= (b & 0xFF);
            }
            n = i;
        }
        return n;
    }

    /**
     * Returns a new two-byte array in reversed order and leaves the input as it is; any other
     * length throws.
     */
    public static final byte[] swapTwoBytes(byte[] byteArray) {
        if (byteArray.length != 2) {
            throw new IllegalArgumentException("byteArray must be 2 size");
        }
        byte b = byteArray[0];
        byte b2 = byteArray[1];
        return new byte[] {b2, b};
    }

    /**
     * Grows rect by size on every side and tests the point with RectF.contains, which includes the
     * left and top edges but not the right and bottom. Example: rect (10,10,20,20) with size 5
     * tests against (5,5,25,25), so (24,24) is inside and (25,10) is not. A negative size shrinks
     * the rect.
     */
    public static final boolean isPointInsideExpanded(float x, float y, float size, RectF rect) {
        return new RectF(rect.left - size, rect.top - size, rect.right + size, rect.bottom + size).contains(x, y);
    }

    /**
     * Reads the header, the tagged information fields and the chunk table; returns null when the
     * leading magic bytes don't match.
     */
    public static MpfFileInfo parseBinaryHeader(byte[] payloadBytes) {
        // Input shorter than four bytes leaves this false too, so it also gives null.
        boolean isBinaryPlist = false;
        if (payloadBytes.length >= 4) {
            byte[] headerBytes = new byte[4];
            System.arraycopy(payloadBytes, 0, headerBytes, 0, 4);
            if (Arrays.equals(headerBytes, StringUtils.MAGIC_HEADER)) {
                isBinaryPlist = true;
            }
        }
        if (!isBinaryPlist) {
            return null;
        }
        MpfFileInfo fileInfo = new MpfFileInfo();
        // The buffer wraps a copy of everything after the four magic bytes, so its positions count
        // from there. ByteBuffer starts big-endian, and that order stays when the flag matches
        // neither constant.
        ByteBuffer buffer = java.nio.ByteBuffer.wrap(kotlin.collections.ArraysKt.sliceArray(payloadBytes, kotlin.ranges.RangesKt.until(4, payloadBytes.length)));
        byte[] headerMagic = new byte[4];
        buffer.get(headerMagic, 0, 4);
        if (Arrays.equals(headerMagic, StringUtils.LITTLE_ENDIAN_FLAG)) {
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        } else if (Arrays.equals(headerMagic, StringUtils.BIG_ENDIAN_FLAG)) {
            buffer.order(ByteOrder.BIG_ENDIAN);
        }

        byte[] sizeOfBytes = new byte[4];
        buffer.get(sizeOfBytes, 0, 4);

        // dataFlag starts at the declared header size, then adds the bytes of the version and
        // tagged fields; it is used only to seek to the chunk table.
        int dataFlag = 0;

        // Decoded through bytesToInt using the order just chosen, not through the buffer's own int
        // reads.
        int sizeOfHeader = bytesToInt(sizeOfBytes, kotlin.jvm.internal.Intrinsics.areEqual(buffer.order(), ByteOrder.LITTLE_ENDIAN));
        fileInfo.header = new MpfFileInfo.Header(buffer.order(), sizeOfHeader);
        dataFlag += sizeOfHeader;


        int messageNum = 0;
        int dataOffset = 0;

        MpfFileInfo.InformationHeader informationHeader = fileInfo.new InformationHeader();
        informationHeader.version = buffer.getShort();
        dataFlag += 2;

        // tagged fields of 10 bytes each, until an unknown tag shows up
        while (true) {
            byte[] typeCode = new byte[2];
            // If the data ends before an unknown tag appears, these get calls throw
            // BufferUnderflowException.
            buffer.get(typeCode, 0, 2);
            dataFlag += 2;
            // Tags are compared in big-endian form, so in little-endian files the two tag bytes
            // are swapped first.
            if (kotlin.jvm.internal.Intrinsics.areEqual(buffer.order(), ByteOrder.LITTLE_ENDIAN)) {
                typeCode = swapTwoBytes(typeCode);
            }

            byte[] buffer16;
            if (Arrays.equals(typeCode, StringUtils.TAG_DESCRIPTION)) {
                buffer16 = new byte[10];
                buffer.get(buffer16, 0, 10);
                dataFlag += 10;
                Charset charSet = kotlin.text.Charsets.UTF_8;
                // The text is the last four of the ten field bytes, read as UTF-8.
                informationHeader.description = new String(buffer16, 6, 4, charSet);
            } else if (Arrays.equals(typeCode, StringUtils.TAG_CHUNK_COUNT)) {
                buffer16 = new byte[10];
                buffer.get(buffer16, 0, 10);
                dataFlag += 10;
                // Chunk count and data offset are the int in bytes 6 to 9 of the field, decoded
                // with the file's byte order.
                messageNum = bytesToInt(kotlin.collections.ArraysKt.sliceArray(buffer16, kotlin.ranges.RangesKt.until(6, buffer16.length)), kotlin.jvm.internal.Intrinsics.areEqual(buffer.order(), ByteOrder.LITTLE_ENDIAN));
                informationHeader.chunkCount = messageNum;
            } else if (Arrays.equals(typeCode, StringUtils.TAG_DATA_OFFSET)) {
                buffer16 = new byte[10];
                buffer.get(buffer16, 0, 10);
                dataFlag += 10;
                dataOffset = bytesToInt(kotlin.collections.ArraysKt.sliceArray(buffer16, kotlin.ranges.RangesKt.until(6, buffer16.length)), kotlin.jvm.internal.Intrinsics.areEqual(buffer.order(), ByteOrder.LITTLE_ENDIAN));
                informationHeader.dataOffset = dataOffset;
            } else if (Arrays.equals(typeCode, StringUtils.TAG_CHECKSUM)) {
                buffer16 = new byte[10];
                buffer.get(buffer16, 0, 10);
                dataFlag += 10;
                // Checksum and signature keep all ten raw bytes.
                informationHeader.checksum = buffer16;
            } else if (Arrays.equals(typeCode, StringUtils.TAG_SIGNATURE)) {
                buffer16 = new byte[10];
                buffer.get(buffer16, 0, 10);
                dataFlag += 10;
                informationHeader.signature = buffer16;
            } else {
                break;
            }
        }
        // step back over the tag that ended the loop
        buffer.position(buffer.position() - 2);
        dataFlag -= 2;
        byte[] infoSizeBytes = new byte[4];
        // After stepping back, the info size is read from the four bytes starting at the
        // terminating tag.
        buffer.get(infoSizeBytes, 0, 4);
        informationHeader.infoSize = bytesToInt(infoSizeBytes, kotlin.jvm.internal.Intrinsics.areEqual(buffer.order(), ByteOrder.LITTLE_ENDIAN));
        fileInfo.informationHeader = informationHeader;
        MpfFileInfo.DataHeader dataHeader = new MpfFileInfo.DataHeader();
        ArrayList localChunks = new ArrayList<>();
        // Seeks to the chunk table, and the tag count cancels out. With k known tags the position
        // here is 14 + 12k and dataFlag is sizeOfHeader + 2 + 12k, so the new position is
        // dataOffset - sizeOfHeader + 8. Example: dataOffset 64 and sizeOfHeader 8 land at 64.
        // Without a data-offset tag, dataOffset stays 0; a negative result makes position throw
        // IllegalArgumentException.
        buffer.position((dataOffset - (dataFlag + 4)) + buffer.position());

        // Each entry is 16 bytes: 4 name bytes, of which only the last three are kept, a 4-byte
        // offset, a 4-byte size and two 2-byte fields. The inner buffer is read only byte-wise, so
        // the file's order is applied through bytesToInt and bytesToShort. Without a chunk-count
        // tag, messageNum is 0 and the list stays empty.
        for (int i = 0; i < messageNum; i++) {
            byte[] buffer16 = new byte[16];
            buffer.get(buffer16, 0, 16);
            ByteOrder orderCopy = buffer.order();
            MpfFileInfo.Chunk localChunk = fileInfo.new Chunk();
            ByteBuffer byteBuffer = ByteBuffer.wrap(buffer16);
            byte[] nameBytes = new byte[4];
            byteBuffer.get(nameBytes, 0, 4);
            localChunk.name = kotlin.collections.ArraysKt.sliceArray(nameBytes, kotlin.ranges.RangesKt.until(1, 4));

            byte[] bHeadInfoSize = new byte[4];
            byteBuffer.get(bHeadInfoSize, 0, 4);
            localChunk.dataOffset = bytesToInt(bHeadInfoSize, kotlin.jvm.internal.Intrinsics.areEqual(orderCopy, ByteOrder.LITTLE_ENDIAN));
            byte[] bSize = new byte[4];
            byteBuffer.get(bSize, 0, 4);
            localChunk.dataSize = bytesToInt(bSize, kotlin.jvm.internal.Intrinsics.areEqual(orderCopy, ByteOrder.LITTLE_ENDIAN));
            byte[] bVersion = new byte[2];
            byteBuffer.get(bVersion, 0, 2);
            localChunk.locateFlag = bytesToShort(bVersion, kotlin.jvm.internal.Intrinsics.areEqual(orderCopy, ByteOrder.LITTLE_ENDIAN));

            byte[] bChecksum = new byte[2];
            byteBuffer.get(bChecksum, 0, 2);
            localChunk.checksum = bytesToShort(bChecksum, kotlin.jvm.internal.Intrinsics.areEqual(orderCopy, ByteOrder.LITTLE_ENDIAN));

            localChunks.add(localChunk);
        }

        dataHeader.chunks = localChunks;
        fileInfo.dataHeader = dataHeader;

        return fileInfo;
    }

    /**
     * Combines two bytes into a short: with isLittle the first byte is the low byte, otherwise the
     * second is. Example: {0x34, 0x12} little-endian and {0x12, 0x34} big-endian both give 0x1234.
     * More than two bytes throws IllegalArgumentException, and fewer fail on array indexing.
     */
    public static final short bytesToShort(byte[] byteArray, boolean isLittle) {
        if (byteArray.length > 2) {
            throw new IllegalArgumentException("byteArray must less 2 byte");
        }
        byte b1 = 0;
        byte b2 = 0;
        if (isLittle) {
            b1 = byteArray[0];
            b2 = byteArray[1];
        } else {
            b1 = byteArray[1];
            b2 = byteArray[0];
        }

        // Sign extension of b2 only touches bits that the short cast discards.
        return (short) ((b1 & 0xFF) | b2 << 8);
    }

    /**
     * A negative index is reported before size is checked. A negative size throws instead of
     * producing a message.
     */
    public static String positionIndexMessage(int index, int size, String desc) {
        // Example: (-1, 5, "index") gives "index (-1) must not be negative"; (7, 5, "end index")
        // gives "end index (7) must not be greater than size (5)".
        if (index < 0) {
            return String.format("%s (%s) must not be negative", desc, index);
        } else {
            if (size < 0) {
                throw new IllegalArgumentException(HashUtils.concat("negative size: ", size));
            }

            return String.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    /**
     * Runs the undelivered-element callback. Only when it throws is the wrapped exception passed
     * to the coroutine exception handling of context, so callback failures never reach the caller.
     */
    public static final void handleUndeliveredElement(Function1 onUndeliveredElement, Object element, kotlin.coroutines.CoroutineContext context) {
        UndeliveredElementException exception = invokeUndeliveredCatching(onUndeliveredElement, element, null);
        if (exception != null) {
            CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
        }
    }

    /**
     * Calls onUndeliveredElement and folds any throwable into undeliveredException. With no
     * earlier exception, or when the earlier one was caused by this same throwable, it returns a
     * new UndeliveredElementException wrapping it. Otherwise the throwable is added as suppressed
     * to the earlier one, which is returned. On success the incoming value, possibly null, comes
     * back unchanged, so chained calls build one combined exception.
     */
    public static final UndeliveredElementException invokeUndeliveredCatching(Function1 onUndeliveredElement, Object element,
            UndeliveredElementException undeliveredException) {
        try {
            onUndeliveredElement.invoke(element);
        } catch (Throwable ex) {
            if (undeliveredException == null || undeliveredException.getCause() == ex) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + element, ex);
            }
            ExceptionsKt.addSuppressed(undeliveredException, ex);
        }
        return undeliveredException;
    }

    /**
     * The message is formatted only on failure, with reference filling the template's placeholder.
     */
    public static void checkArgument(Object reference, String errorMessageTemplate, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(errorMessageTemplate, reference));
        }
    }

    /**
     * Throws an IllegalArgumentException with no message when expression is false.
     */
    public static void requireCondition(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Accepts 0 to size - 1. Example: (5, 5) throws IndexOutOfBoundsException "index (5) must be
     * less than size (5)". A negative size with a non-negative index throws
     * IllegalArgumentException instead.
     */
    public static void requireValidIndex(int index, int size) {
        if (index < 0 || index >= size) {
            Object message;
            if (index < 0) {
                message = String.format("%s (%s) must not be negative", "index", index);
            } else {
                if (size < 0) {
                    throw new IllegalArgumentException(HashUtils.concat("negative size: ", size));
                }

                message = String.format("%s (%s) must be less than size (%s)", "index", index, size);
            }

            throw new IndexOutOfBoundsException((String) message);
        }
    }

    /**
     * Accepts 0 to size inclusive, since a position may sit after the last element: (5, 5) passes,
     * and (6, 5) throws with "index (6) must not be greater than size (5)".
     */
    public static void requirePositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(positionIndexMessage(index, size, "index"));
        }
    }

    /**
     * Valid when 0 <= start <= end <= size. The message reports the first bad value in this order:
     * start outside 0..size, then end outside it, then end before start. Example: (3, 2, 5) gives
     * "end index (2) must not be less than start index (3)", while (2, 7, 5) reports the end index
     * against size.
     */
    public static void requirePositionRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            Object message;
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    message = String.format("end index (%s) must not be less than start index (%s)", end, start);
                } else {
                    message = positionIndexMessage(end, size, "end index");
                }
            } else {
                message = positionIndexMessage(start, size, "start index");
            }

            throw new IndexOutOfBoundsException((String) message);
        }
    }

    /**
     * Returns the smallest size whose width/height equals ratio and which covers the whole box.
     * One side matches the box and the other may exceed it, rounded up. Example: box 100x200 with
     * ratio 1 gives 200x200 because 0.5 < 1; box 300x100 with ratio 2 gives 300x150. A
     * non-positive dimension gives (0, 0), and a null or non-positive ratio returns the box as is.
     */
    public static kotlin.Pair fitAspectSize(float maxWidth, float maxHeight, Float ratio) {
        Float w;
        Float h;
        if (!(maxWidth <= 0) && !(maxHeight <= 0)) {
            if (ratio == null || (ratio <= 0)) {
                w = maxWidth;
                h = maxHeight;
                return new kotlin.Pair<>(w, h);
            } else {
                if (((float) (maxWidth / maxHeight) < (float) ratio)) {
                    w = (float) Math.ceil(maxHeight * ratio);
                    h = maxHeight;
                    return new kotlin.Pair<>((float) w, h);
                } else {
                    w = maxWidth;
                    h = (float) Math.ceil(maxWidth / ratio);
                    return new kotlin.Pair<>(w, (float) h);
                }
            }
        } else {
            w = 0.0F;
            h = 0.0F;
            return new kotlin.Pair<>((float) w, (float) h);
        }
    }

    /**
     * Returns a new rect sized and moved to lie inside outRect, changing neither argument. A
     * non-finite or empty outRect gives an empty RectF, and a non-finite or empty inRect starts as
     * a copy of outRect.
     */
    public static RectF clampRectInside(RectF inRect, RectF outRect, float minSize) {

        if (!isRectFinite(outRect)) {
            return new RectF();
        }

        RectF rect = isRectFinite(inRect) ? new RectF(inRect) : new RectF(outRect);
        // The minimum side is at least 1 but never more than outRect's smaller side, so w and h
        // never exceed the outer size.
        float minSize4 = Math.min(Math.max(1f, minSize), Math.min(outRect.width(), outRect.height()));

        float w = Math.min(Math.max(minSize4, rect.width()), outRect.width());
        float h = Math.min(Math.max(minSize4, rect.height()), outRect.height());

        float l = rect.left;
        float t = rect.top;
        // Each corner is pushed into outRect and then pulled back so the far edge stays inside.
        // Example: outRect (0,0,100,100), inRect (90,90,120,110) and minSize 10 give w 30 and h
        // 20, then left 70 and top 80, so the result is (70,80,100,100).
        l = Math.min(Math.max(l, outRect.left), Math.max(outRect.left, outRect.right - w));
        t = Math.min(Math.max(t, outRect.top), Math.max(outRect.top, outRect.bottom - h));

        rect.set(l, t, l + w, t + h);
        return rect;
    }

    /**
     * Clamps each edge to [0, 1], then forces width and height to at least 0.0001, so a collapsed
     * or inverted rect still gets a tiny positive size. Example: (1.2, 0.5, 0.8, 0.5) becomes (1,
     * 0.5, 1.0001, 0.5001), so the right or bottom edge can pass 1 by that amount.
     */
    public static RectF clampRectToUnit(RectF rect) {
        float l = Math.min(Math.max(rect.left, 0f), 1f);
        float t = Math.min(Math.max(rect.top, 0f), 1f);
        float r = Math.min(Math.max(rect.right, 0f), 1f);
        float b = Math.min(Math.max(rect.bottom, 0f), 1f);
        float w = Math.max(0.0001f, r - l);
        float h = Math.max(0.0001f, b - t);
        return new RectF(l, t, l + w, t + h);
    }

    /**
     * Skips null and swallows every Throwable from close, Errors included.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns the bytes copied and 0 on IOException, which is also the result for empty input. The
     * streams stay open for the caller to close.
     */
    public static long copyStream(FileInputStream input, FileOutputStream output) {
        SystemClock.elapsedRealtime();
        try {

            // From Android Q the platform FileUtils.copy does the work and its byte count is
            // returned; older versions use the 8192-byte loop below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return FileUtils.copy(input, output);
            }

            byte[] buffer = new byte[8192];

            long count = 0;
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
                count += n;
            }
            return count;
        } catch (IOException e) {
            Logger2.error("FileUtil", "copyFile failed, e:" + e);
        } finally {
            SystemClock.elapsedRealtime();
        }
        return 0;
    }

    public static void debugLog(String tag, String msg, Object subTag) {
        transportRuntimeTag(tag);
        String.format(msg, subTag);
    }

// endregion

    public static final AppUtils defaultInstance = new AppUtils();

    /**
     * A second, separate instance. The synchronized action-setting methods lock on whichever
     * instance they are called through, so calls through this one and through defaultInstance
     * don't exclude each other.
     */
    public static final AppUtils instance = new AppUtils();

}
