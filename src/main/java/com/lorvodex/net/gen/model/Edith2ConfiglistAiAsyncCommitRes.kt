package com.lorvodex.net.gen.model

/**
 * 任务提交响应
 *
 * @param asyncRequestId  异步请求ID
 */
data class Edith2ConfiglistAiAsyncCommitRes(
  val asyncRequestId: String? = null,
)
