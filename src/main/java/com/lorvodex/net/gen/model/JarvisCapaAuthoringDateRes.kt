/*
 * Bundles optional task level, idea user and task list info, and all of them default to null.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaAuthoringDateRes(
  val taskLevelInfo: com.lorvodex.net.gen.model.JarvisCapaTaskLevelInfo? = null,
  val ideaUserInfo: com.lorvodex.net.gen.model.JarvisCapaIdeaUserInfo? = null,
  val taskInfo: com.lorvodex.net.gen.model.JarvisCapaTaskInfoList? = null
)
