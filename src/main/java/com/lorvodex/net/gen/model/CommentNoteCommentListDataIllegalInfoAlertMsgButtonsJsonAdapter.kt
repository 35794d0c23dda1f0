/*
 * Moshi adapter for the alert button model. It keeps nullable slots for the name options, a
 * nullable-string adapter, an int adapter and a cached constructor, and its toString reports which
 * model it serves.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class CommentNoteCommentListDataIllegalInfoAlertMsgButtonsJsonAdapter(moshi: Moshi) : JsonAdapter<CommentNoteCommentListDataIllegalInfoAlertMsgButtons>() {
    private var options: JsonReader.Options? = null
    private var nullableStringAdapter: JsonAdapter<String?>? = null
    private var intAdapter: JsonAdapter<Int>? = null
    /**
     * Volatile, so a constructor stored by one thread is visible to other threads without locking.
     */
    @Volatile
    private var constructorRef: Constructor<CommentNoteCommentListDataIllegalInfoAlertMsgButtons>? = null

    /**
     * Capacity 74 is exact: the 21-character prefix, the 52-character class name and one closing
     * paren.
     */
    public override fun toString() : String = buildString(74) { append("GeneratedJsonAdapter(").append("CommentNoteCommentListDataIllegalInfoAlertMsgButtons").append(')') }
}
