/*
 * Shared zero-argument action that does nothing and returns Unit; ClearFaceSelectionAction assigns
 * INSTANCE to retryAction so the field still holds a callable action.
 */
package app.fenvanix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE;

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }

    static {
        EmptyAction emptyAction = new EmptyAction();
        INSTANCE = emptyAction;
    }
}
