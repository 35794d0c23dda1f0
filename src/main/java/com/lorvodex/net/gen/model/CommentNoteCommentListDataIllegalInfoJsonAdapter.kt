/*
 * Moshi adapter for the illegal-info model. Besides the options slot, it holds a non-null string
 * adapter, a nullable string adapter and an adapter for an optional nested alert message, which
 * chains this adapter to the alert message adapter.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class CommentNoteCommentListDataIllegalInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CommentNoteCommentListDataIllegalInfo>() {
    private var options: JsonReader.Options? = null
    private var stringAdapter: JsonAdapter<String>? = null
    private var nullableStringAdapter: JsonAdapter<String?>? = null
    private var nullableCommentNoteCommentListDataIllegalInfoAlertMsgAdapter: JsonAdapter<CommentNoteCommentListDataIllegalInfoAlertMsg?>?
            = null
    /**
     * Volatile, so a constructor published by one thread is read fresh by others.
     */
    @Volatile
    private var constructorRef: Constructor<CommentNoteCommentListDataIllegalInfo>? = null

    /**
     * Capacity 59 is 21 + 37 + 1, the exact length of the result.
     */
    public override fun toString() : String = buildString(59) { append("GeneratedJsonAdapter(").append("CommentNoteCommentListDataIllegalInfo").append(')') }
}
