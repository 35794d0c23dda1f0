package com.lorvodex.net.gen.model

/**
 * 取消指定任务响应数据
 *
 * @param requestId  取消的请求ID
 */
data class Edith2ConfiglistAiAsyncCancelRes(
  val requestId: String? = null,
)
