// Stands in for an ML Kit face-detection internal: the detector's options record (h is the value its metrics log).
package com.google.mlkit.vision.face.internal;

public class c_2 {
    public Object h;
}
