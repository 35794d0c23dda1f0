package com.lorvodex.tiny.internal;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Calendar;

public class ZipUtils {

    public static long toDosTime(long unixMillis) {
        try {
            long DEFAULT_DOS_TIME = 0x210000L; // 1980-01-01 00:00:00 (DOS time format)

            // 负数时间直接返回默认值
            if (unixMillis < 0) {
                return DEFAULT_DOS_TIME;
            }

            // 创建Calendar实例并设置时间
            Calendar calendar = TimeAccessor.calendarInvoker.invoke();
            TimeAccessor.timeSetMethod.invoke(calendar, unixMillis);

            // 检查年份是否在支持的DOS时间范围内
            int year = TimeAccessor.invokeInt(calendar, Calendar.YEAR);
            if (year < 1980) {
                return DEFAULT_DOS_TIME;
            }

            // 获取Calendar的各个时间部分
            int month = TimeAccessor.invokeInt(calendar, Calendar.MONTH);
            int dayOfMonth = TimeAccessor.invokeInt(calendar, Calendar.DAY_OF_MONTH);
            int hourOfDay = TimeAccessor.invokeInt(calendar, Calendar.HOUR_OF_DAY);
            int minute = TimeAccessor.invokeInt(calendar, Calendar.MINUTE);
            int second = TimeAccessor.invokeInt(calendar, Calendar.SECOND);

            // 组合成DOS时间格式
            long dosTime = ((year - 1980) << 25) |
                    ((month + 1) << 21) |
                    (dayOfMonth << 16) |
                    (hourOfDay << 11) |
                    (minute << 5) |
                    (second >> 1);

            // 非默认时间时，把两秒内的毫秒余数放入高32位
            return dosTime != DEFAULT_DOS_TIME ? (dosTime + ((unixMillis % 2000) << 32)) : DEFAULT_DOS_TIME;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }


    public static boolean hasContent(String str) {
        try {
            return str != null && IntAndCharAccess.getIntValue(Base64Codec.stringTransformInvoker.invoke(str)) > 0;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static byte[] encodeChars(char[] chars, boolean useEncoder) throws Throwable {
        byte[] bytes;
        if (useEncoder) {
            // 通过反射用字符集编码，失败时退回逐字符截断
            try {
                Charset charset = KeyConstants.primaryCharset;
                CharBuffer charBuffer = CharBufferCheck.charBufferInvoker.invoke(new Object[]{chars});
                ByteBuffer byteBuffer = LivePreviewCoroutine.byteBufferHandle.invoke(charset, charBuffer);
                bytes = new byte[StringConstants.secondaryCounter.invoke(byteBuffer).intValue()];
                ByteBufferHolder.byteBuffer.invoke(byteBuffer, new Object[]{bytes});
            } catch (Exception ignore) {
                bytes = charsToBytes(chars);
            }
        } else {
            bytes = charsToBytes(chars);
        }
        return bytes;
    }

    public static byte[] charsToBytes(char[] chars) {
        byte[] result = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            result[i] = (byte) chars[i];
        }
        return result;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
