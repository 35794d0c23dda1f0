/*
 * Moshi adapter for the comment list data model. Its slots cover name options, a nullable int, an
 * optional array of comment infos, nullable strings and an optional nested illegal-info object,
 * which is handed to that model's adapter.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class CommentNoteCommentListDataJsonAdapter(moshi: Moshi) : JsonAdapter<CommentNoteCommentListData>() {
    private var options: JsonReader.Options? = null
    private var nullableIntAdapter: JsonAdapter<Int?>? = null
    private var nullableArrayOfCommentCommentInfoAdapter: JsonAdapter<Array<CommentCommentInfo>?>? =
            null
    private var nullableStringAdapter: JsonAdapter<String?>? = null
    private var nullableCommentNoteCommentListDataIllegalInfoAdapter: JsonAdapter<CommentNoteCommentListDataIllegalInfo?>?
            = null
    /**
     * Volatile, so the cached constructor is shared safely across threads.
     */
    @Volatile
    private var constructorRef: Constructor<CommentNoteCommentListData>? = null

    /**
     * 48 = 21 prefix + 26 name + 1 paren, so the builder never grows.
     */
    public override fun toString() : String = buildString(48) { append("GeneratedJsonAdapter(").append("CommentNoteCommentListData").append(')') }
}
