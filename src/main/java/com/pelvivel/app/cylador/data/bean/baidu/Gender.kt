/*
 * Gson model holding a face's gender as a single type string.
 */
package com.pelvivel.app.cylador.data.bean.baidu

data class Gender(
        val type: String
)
