/*
 * Checked exception with no added members, so callers tell it apart by type alone.
 */
package com.pelvivel.app.cylador.data.bean.exception;

public final class ImageEmptyException extends Exception {

}
