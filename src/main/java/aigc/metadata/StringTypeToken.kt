package aigc.metadata

import com.google.gson.reflect.TypeToken

/**
 * 表示 String 类型的 Gson TypeToken。
 */
class StringTypeToken : TypeToken<String>()
