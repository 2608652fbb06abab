/*
 * Coroutine body that deletes the file at the activity's WorkerBean path. On success it shows a
 * toast and finishes the activity; on failure it shows a toast and the activity stays open. In
 * both cases it then dismisses the progress dialog. The body has no suspension points, so it runs
 * to the end in one pass.
 */
package com.pelvivel.app.cylador.ui.videopreview;

import app.ext.ContextExtKt;

import kotlin.Unit;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import ui.ProgressDialogFragment;

@DebugMetadata(c = "com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity$onCreate$3$1$1$1", f = "VideoManagerActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteVideoJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoManagerActivity activity;

    public DeleteVideoJob(VideoManagerActivity videoManagerActivity, Continuation<? super DeleteVideoJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = videoManagerActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteVideoJob(this.activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A fresh instance is built from the new continuation and its body is run directly with
        // Unit, so the deletion happens synchronously inside invoke.
        DeleteVideoJob deleteVideoJob = new DeleteVideoJob(this.activity, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deleteVideoJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        File file = new File(this.activity.getWorkerBean().getPath());
        // File.delete reports a missing or undeletable file by returning false rather than by
        // throwing, which sends those cases to the failure toast.
        if (file.delete()) {
            ContextExtKt.showToast(this.activity, "删除成功!");
            this.activity.finish();
        } else {
            ContextExtKt.showToast(this.activity, "删除失败!");
        }
        // Runs after either branch, so the dialog is closed whether or not the delete succeeded.
        ProgressDialogFragment.ProgressDialogManager.dismiss();
        return Unit.INSTANCE;
    }
}
