package com.soltarex.api_network

/**
 * 接口仓库基类
 */
open class BaseRepository {

}
