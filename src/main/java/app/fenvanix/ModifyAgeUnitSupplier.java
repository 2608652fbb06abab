/*
 * A shared no-argument function that does nothing and returns Unit. It serves as the fragment's
 * default retryAction, so a LoginEvent before any retry is set has no effect.
 */
package app.fenvanix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModifyAgeUnitSupplier extends Lambda<Unit> implements Function0<Unit> {
    public static final ModifyAgeUnitSupplier INSTANCE = new ModifyAgeUnitSupplier();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public ModifyAgeUnitSupplier() {
        super(0);
    }
}
