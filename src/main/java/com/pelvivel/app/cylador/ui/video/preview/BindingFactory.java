/*
 * Builds the view binding for the video preview screen the first time the activity's binding lazy
 * asks for it. It inflates activity_video_preview with no parent, then looks up thirteen required
 * child views one by one, each lookup nested inside the success of the one before. When all are
 * found, they are wrapped with the root in a VideoPreviewBinding. The first view that is missing
 * ends the chain, and the method throws an exception that names it.
 */
package com.pelvivel.app.cylador.ui.video.preview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.pelvivel.app.cylador.widget.AppToolBar;

import databinding.VideoPreviewBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class BindingFactory extends Lambda implements Function0 {
    private final Activity activity;

    public BindingFactory(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public VideoPreviewBinding invoke() {
        LayoutInflater inflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "this.layoutInflater");
        // The layout is inflated with no parent and no attach; VideoPreviewActivity hands this
        // root to setContentView itself.
        View root = inflater.inflate(com.pelvora.funcutout.R.layout.activity_video_preview, null, false);
        // i is set to each id just before that view is looked up, so when a lookup returns null, i
        // still names the view. For example, a missing rv_faceList leaves i at R.id.rv_faceList,
        // and the message carries that id's resource name.
        int i = com.pelvora.funcutout.R.id.btn_making;
        TextView btnMaking = (TextView) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.btn_making);
        if (btnMaking != null) {
            i = com.pelvora.funcutout.R.id.fl_content;
            FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.fl_content);
            if (flContent != null) {
                i = com.pelvora.funcutout.R.id.fl_content_video;
                FrameLayout flContentVideo = (FrameLayout) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.fl_content_video);
                if (flContentVideo != null) {
                    i = com.pelvora.funcutout.R.id.group;
                    // This is a ConstraintLayout Group; the activity hides it or makes it visible
                    // as faces load or turn out to be missing.
                    Group group = (Group) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.group);
                    if (group != null) {
                        i = com.pelvora.funcutout.R.id.iv_add;
                        ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.iv_add);
                        if (ivAdd != null) {
                            i = com.pelvora.funcutout.R.id.iv_member_flag;
                            // This is the member flag image; onCreate sets its visibility and icon
                            // from the image's level.
                            ImageView ivMemberFlag = (ImageView) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.iv_member_flag);
                            if (ivMemberFlag != null) {
                                i = com.pelvora.funcutout.R.id.iv_preview;
                                ImageView ivPreview = (ImageView) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.iv_preview);
                                if (ivPreview != null) {
                                    i = com.pelvora.funcutout.R.id.line;
                                    // A Guideline is found by id like any other child, so a layout
                                    // without it also fails here.
                                    Guideline line = (Guideline) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.line);
                                    if (line != null) {
                                        i = com.pelvora.funcutout.R.id.rv_faceList;
                                        // This is the face list; the activity later sets its
                                        // horizontal layout manager, its spacing and its adapter.
                                        RecyclerView rvFaceList = (RecyclerView) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.rv_faceList);
                                        if (rvFaceList != null) {
                                            i = com.pelvora.funcutout.R.id.toolbar;
                                            AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.toolbar);
                                            if (toolbar != null) {
                                                i = com.pelvora.funcutout.R.id.tv_select;
                                                TextView tvSelect = (TextView) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.tv_select);
                                                if (tvSelect != null) {
                                                    i = com.pelvora.funcutout.R.id.view_fg;
                                                    // The view is looked up as a plain View, so a view
                                                    // of any type with this id is accepted.
                                                    View viewFg = ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.view_fg);
                                                    if (viewFg != null) {
                                                        i = com.pelvora.funcutout.R.id.view_sub;
                                                        // The stub is left uninflated here; the activity
                                                        // inflates it once, for the first-entry guide
                                                        // animation.
                                                        ViewStub viewSub = (ViewStub) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.view_sub);
                                                        if (viewSub != null) {
                                                            // The root is cast to FrameLayout, so the layout's
                                                            // top element must be one, or this throws
                                                            // ClassCastException.
                                                            return new VideoPreviewBinding((FrameLayout) root, btnMaking, flContent, flContentVideo, group, ivAdd,
                                                                    ivMemberFlag, ivPreview, line, rvFaceList, toolbar, tvSelect, viewFg, viewSub);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This is reached only after a failed lookup, with i still holding the id of the missing
        // view.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
