/*
 * Inflates activity_video_detect, finds eight required child views by id and wraps them in a
 * binding whose root is a FrameLayout. inflate optionally attaches the new view to a parent, then
 * looks the views up in a fixed order and throws naming the first id that is absent. Only when all
 * are found does it build the binding. The constructor exposes several views under two names, such
 * as group and groupDetect, that refer to one object.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.widget.AppToolBar;
import com.pelvivel.app.cylador.widget.FaceView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RalveFenBinding implements ViewBinding {
    public final FrameLayout content;
    public final FaceView faceView;
    public final FrameLayout frame;
    public final Group group;
    public final RecyclerView list;
    public final AppToolBar toolbar;
    public final TextView title;
    public final Group groupDetect;
    public final RecyclerView rvFaces;
    public final FrameLayout container;
    public final View backButton;

    /**
     * Aliases: content/container hold fl_content, group/groupDetect, list/rvFaces,
     * toolbar/backButton (the latter as a plain View), and title holds startText; topPanel and
     * ctaText are not stored.
     */
    public RalveFenBinding(FrameLayout rootView, TextView startText, CardView topPanel, FrameLayout container, Group group, FaceView faceView, RecyclerView list, AppToolBar toolbar, TextView ctaText) {
        this.frame = rootView;
        this.title = startText;
        this.content = container;
        this.group = group;
        this.faceView = faceView;
        this.list = list;
        this.toolbar = toolbar;
        this.groupDetect = group;
        this.rvFaces = list;
        this.container = container;
        this.backButton = toolbar;
    }

    public static RalveFenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root's layout_ attributes be resolved
        // against parent without adding the view; adding is done separately below.
        View inflate = inflater.inflate(R.layout.activity_video_detect, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        // The view is added before the lookups, so if a lookup then fails the parent already
        // contains it.
        if (attachToParent) {
            parent.addView(inflate);
        }
        // i tracks the id being looked up. Example: if btn_making, cv_content and fl_content
        // resolve but group_detect does not, i is R.id.group_detect at the throw.
        int i = R.id.btn_making;
        TextView startText = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_making);
        if (startText != null) {
            i = R.id.cv_content;
            CardView topPanel = (CardView) ViewBindings.findChildViewById(inflate, R.id.cv_content);
            if (topPanel != null) {
                i = R.id.fl_content;
                FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_content);
                if (container != null) {
                    i = R.id.group_detect;
                    Group group = (Group) ViewBindings.findChildViewById(inflate, R.id.group_detect);
                    if (group != null) {
                        i = R.id.iv_face_view;
                        FaceView faceView = (FaceView) ViewBindings.findChildViewById(inflate, R.id.iv_face_view);
                        if (faceView != null) {
                            i = R.id.rv_face_list;
                            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_face_list);
                            if (list != null) {
                                i = R.id.toolbar;
                                AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                if (toolbar != null) {
                                    i = R.id.tv_video_select;
                                    TextView ctaText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_video_select);
                                    if (ctaText != null) {
                                        // The root cast needs activity_video_detect to have a
                                        // FrameLayout at its top, otherwise a ClassCastException
                                        // is thrown.
                                        return new RalveFenBinding((FrameLayout) inflate, startText, topPanel, container, group, faceView, list, toolbar, ctaText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the full resource name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.frame;
    }
}
