/*
 * Per-thread Boolean flag that reads false on each thread until that thread sets it.
 */
package app.gms.api;

public final class FalseThreadLocal extends ThreadLocal<Boolean> {

    @Override
    public final Boolean initialValue() {
        return Boolean.FALSE;
    }
}
