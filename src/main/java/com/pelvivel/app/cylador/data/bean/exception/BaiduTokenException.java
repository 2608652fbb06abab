/*
 * Checked exception carrying a fixed message, built only through its no-argument constructor.
 */
package com.pelvivel.app.cylador.data.bean.exception;

public final class BaiduTokenException extends Exception {

    public BaiduTokenException() {
        super("baidu fresh token error!");
    }
}
