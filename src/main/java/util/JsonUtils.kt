package util

import com.pelvivel.app.cylador.CylaDorApp

/**
 * JSON text of a value through the app's shared Gson.
 */
object JsonUtils {
    @JvmStatic
    fun toJson(value: Any?): String = CylaDorApp.getGson().toJson(value)
}
