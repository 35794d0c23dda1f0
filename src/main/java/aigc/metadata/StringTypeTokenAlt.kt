package aigc.metadata

import com.google.gson.reflect.TypeToken

/** 另一个表示 String 类型的 Gson TypeToken。 */
class StringTypeTokenAlt : TypeToken<String>()
