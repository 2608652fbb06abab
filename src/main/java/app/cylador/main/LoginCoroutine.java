/*
 * A suspend lambda with two parameters, written out by hand. create makes a copy bound to a new
 * continuation, invoke creates one and runs it, and invokeSuspend is its state machine. On first
 * entry it calls LoginCoroutineKt.login with the view model and the code. When resumed after a
 * suspension, it returns the resumed result as the user.
 */
package app.cylador.main;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The login block that MainActivity hands to ImageLoadViewModel.launch: runs login() with WeChat's
 * auth code and yields the user.
 */
public final class LoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageLoadViewModel viewModel;
    public final String code;
    private int label;

    public LoginCoroutine(ImageLoadViewModel viewModel, String code, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.code = code;
    }

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new LoginCoroutine(viewModel, code, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LoginCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // label 0 marks the first entry; setting it to 1 before the call sends the later resume to
        // the second branch.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            Object user = LoginCoroutineKt.login(viewModel, code, this);
            // Whether login suspended or finished at once, its value is returned unchanged; the
            // COROUTINE_SUSPENDED marker makes the caller wait for the resume.
            if (user == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return user;
            }
            return user;
        }
        // This rethrows the exception if login resumed with a failure.
        ResultKt.throwOnFailure(result);
        return result;
    }
}
