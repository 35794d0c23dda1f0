/*
 * Holds one alert button: a required int type and an optional text and link.
 */
package com.lorvodex.net.gen.model

public data class CommentNoteCommentListDataIllegalInfoAlertMsgButtons(
    public val type: Int,
  public val text: String? = null,
  public val link: String? = null,
)
