package com.pelvivel.app.cylador.data.bean

/**
 * Alipay's answer to payV2: resultStatus ("9000" paid, "8000" being processed, anything else not
 * paid) and result, the signed result text.
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val result: String = rawResult?.get("result") ?: ""
}
