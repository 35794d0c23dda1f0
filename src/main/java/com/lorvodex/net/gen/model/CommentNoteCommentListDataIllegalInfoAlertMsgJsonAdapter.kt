/*
 * Moshi adapter for the alert message model. It keeps nullable slots for the name options, a
 * nullable-string adapter, an adapter for an optional array of button models (so each button is
 * read by its own adapter) and a cached constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class CommentNoteCommentListDataIllegalInfoAlertMsgJsonAdapter(moshi: Moshi) : JsonAdapter<CommentNoteCommentListDataIllegalInfoAlertMsg>() {
    private var options: JsonReader.Options? = null
    private var nullableStringAdapter: JsonAdapter<String?>? = null
    private var nullableArrayOfCommentNoteCommentListDataIllegalInfoAlertMsgButtonsAdapter: JsonAdapter<Array<CommentNoteCommentListDataIllegalInfoAlertMsgButtons>?>? =
            null
    /**
     * Volatile, so a constructor cached on one thread is seen by readers on others.
     */
    @Volatile
    private var constructorRef: Constructor<CommentNoteCommentListDataIllegalInfoAlertMsg>? = null

    /**
     * Capacity 67 equals 21 prefix characters plus 45 name characters plus the paren.
     */
    public override fun toString() : String = buildString(67) { append("GeneratedJsonAdapter(").append("CommentNoteCommentListDataIllegalInfoAlertMsg").append(')') }
}
