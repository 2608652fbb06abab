/*
 * Deletes the files named in a comma-separated string. This is the job a delete click hands to the
 * view model. invokeSuspend splits the string, builds a File for each part and deletes each one.
 * create and invoke only make a copy around the same string, and invoke runs the body at once.
 */
package app.resourcemanager;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.pelvivel.app.cylador.ui.resourcemanager.ResourceManagerViewModel$deleteUserResource$1", f = "ResourceManagerViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteUserResourceJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String imageIds;

    public DeleteUserResourceJob(String imageIds, Continuation<? super DeleteUserResourceJob> continuation) {
        super(2, (Continuation) continuation);
        this.imageIds = imageIds;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteUserResourceJob(this.imageIds, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        DeleteUserResourceJob job = new DeleteUserResourceJob(this.imageIds, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // "12,34" splits into "12" and "34", and an empty string still gives one empty part.
        Iterable parts = StringsKt.split(imageIds, new String[]{","}, false, 0);
        // The list is presized to the number of parts.
        ArrayList files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            files.add(new File(part));
        }
        Iterator it = files.iterator();
        while (it.hasNext()) {
            ((File) it.next()).delete();
        }
        return Unit.INSTANCE;
    }
}
