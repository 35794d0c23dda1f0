/*
 * Looks up fields by name through reflection, searching up the class hierarchy, and memoizes found
 * fields in fieldNameMap keyed by canonical class name plus field name. All three entry points
 * synchronize on this object, so the shared map is only touched under one lock.
 */
package com.meltezo.bitmap_utils.utils

import com.meltezo.bitmap_utils.log.BitmapLog
import java.lang.reflect.Field
import java.util.LinkedHashMap

object ReflectUtils {

    val fieldNameMap: MutableMap<String, Field> = LinkedHashMap()
    val methodNameMap: MutableMap<String, Field> = LinkedHashMap()

    /**
     * 对于SDK内不会频繁改变的字段，方便后续调用时减少反射的时间
     */
    @JvmStatic
    @Synchronized
    fun getClassFieldByName(
        clazz: Class<*>,
        fieldName: String,
        needCache: Boolean = true
    ): Field? {
        var cls: Class<*> = clazz
        val key = cls.canonicalName + "." + fieldName
        var targetField = fieldNameMap[key]
        if (targetField == null) {
            while (true) {
                try {
                    val field = cls.getDeclaredField(fieldName)
                    if (field != null) {
                        BitmapLog.d("ReflectUtils.getClassFieldByName()， field = $field")
                        field.isAccessible = true
                        targetField = field
                        if (needCache) fieldNameMap[key] = targetField
                        break
                    }
                } catch (e: Exception) {
                    //ignore
                }
                // getDeclaredField throws instead of returning null, so a miss lands in the catch
                // and the search moves to the superclass; after Object the superclass is null and
                // the loop ends with a null result.
                cls = cls.superclass ?: break
            }
        }
        return targetField
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Synchronized
    fun <T> Any.getInstanceFieldByName(fieldName: String, needCache: Boolean = true): T? {
        return getClassFieldByName(this::class.java, fieldName, needCache)?.get(this) as? T
    }


    @JvmStatic
    @Synchronized
    fun setInstanceField(
        instance: Any,
        fieldName: String,
        value: Any?,
    ) {
        // Field.set returns Unit, so the elvis branch runs only when the field was not found.
        getClassFieldByName(instance::class.java, fieldName)?.set(instance, value) ?: run {
            throw RuntimeException("setInstanceField failed")
        }
    }
}
