/*
 * Loads native library exo when the class initialises; getVC runs in native code.
 */
package com.pelvivel.app.cylador.utils;

public class NativeMain {
    static {
        System.loadLibrary("exo");
    }
    public static native String getVC(String context);
}
