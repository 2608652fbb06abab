package app.cylador.main;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The login block that MainActivity hands to ImageLoadViewModel.launch: runs login() with WeChat's
 * auth code and yields the user.
 */
public final class LoginCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final ImageLoadViewModel viewModel;
    public final String code;
    private int label;

    public LoginCoroutine(ImageLoadViewModel viewModel, String code, Continuation<? super LoginCoroutine> completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.code = code;
    }

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return new LoginCoroutine(viewModel, code, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        return ((LoginCoroutine) create(scope, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            Object user = LoginCoroutineKt.login(viewModel, code, this);
            if (user == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return user;
            }
            return user;
        }
        ResultKt.throwOnFailure(result);
        return result;
    }
}
