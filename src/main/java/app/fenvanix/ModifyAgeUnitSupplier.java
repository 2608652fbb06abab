package app.fenvanix;

import core.Unit;
import functions.ConfirmCallback;
import lambdas.Lambda;

/**
 * Callback that does nothing and returns Unit.
 */
public final class ModifyAgeUnitSupplier extends Lambda implements ConfirmCallback<Unit> {
    /**
     * One shared instance is enough because it holds no state.
     */
    public static final ModifyAgeUnitSupplier INSTANCE = new ModifyAgeUnitSupplier();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public ModifyAgeUnitSupplier() {
        super(0);
    }
}
