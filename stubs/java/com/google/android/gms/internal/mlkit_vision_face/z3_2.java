// Stands in for an ML Kit face-detection internal log record builder: model, latency stats and count of one model event.
package com.google.android.gms.internal.mlkit_vision_face;

public final class z3_2 {
    public final int kind;
    public Object b;
    public Object c;
    public int d;

    public z3_2(int kind) {
        this.kind = kind;
    }
}
