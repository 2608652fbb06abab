/*
 * Holds the views of the user-center screen as typed final fields, which the constructor fills
 * once and nothing reassigns. Code that attaches the screen uses the root ConstraintLayout from
 * getRoot, and reaches the other fields directly for text, clicks and the works list. The
 * constructor does no lookups or checks of its own, so whatever views the caller passes, null
 * included, end up in the fields as given.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_user_center.
 */
public final class FragmentUserCenterBinding implements ViewBinding {
    /**
     * Top view of the tree. getRoot returns this exact object, so it should be the ancestor of
     * every other field's view for the binding to describe one layout.
     */
    public final ConstraintLayout root;
    public final TextView aboutUs;
    public final TextView allWorker;
    public final TextView feedback;
    public final TextView label;
    public final AppCompatImageView loginBtn;
    public final TextView loginTip;
    public final TextView memberValidity;
    public final ImageButton renewContainer;
    public final TextView resourceManager;
    public final LinearLayout toolContainer;
    public final TextView toolbar;
    public final View topBg;
    public final ConstraintLayout topContainer;
    public final ConstraintLayout unLoginContainer;
    public final ShapeableImageView userIcon;
    public final ConstraintLayout userInfoContainer;
    public final TextView userName;
    /**
     * The works list and userWorkerEmpty are separate views. Nothing in this binding switches
     * between them, so showing one and hiding the other is up to the code that uses the fields.
     */
    public final RecyclerView userWorker;
    public final TextView userWorkerEmpty;
    public final TextView versionUpdate;
    public final TextView welcomeText;

    /**
     * Stores each argument in the field of the same name, with no validation. A null argument
     * gives a null field, which fails only when something later calls a method on it.
     */
    public FragmentUserCenterBinding(ConstraintLayout root, TextView aboutUs, TextView allWorker, TextView feedback, TextView label, AppCompatImageView loginBtn, TextView loginTip, TextView memberValidity, ImageButton renewContainer, TextView resourceManager, LinearLayout toolContainer, TextView toolbar, View topBg, ConstraintLayout topContainer, ConstraintLayout unLoginContainer, ShapeableImageView userIcon, ConstraintLayout userInfoContainer, TextView userName, RecyclerView userWorker, TextView userWorkerEmpty, TextView versionUpdate, TextView welcomeText) {
        this.root = root;
        this.aboutUs = aboutUs;
        this.allWorker = allWorker;
        this.feedback = feedback;
        this.label = label;
        this.loginBtn = loginBtn;
        this.loginTip = loginTip;
        this.memberValidity = memberValidity;
        this.renewContainer = renewContainer;
        this.resourceManager = resourceManager;
        this.toolContainer = toolContainer;
        this.toolbar = toolbar;
        this.topBg = topBg;
        this.topContainer = topContainer;
        this.unLoginContainer = unLoginContainer;
        this.userIcon = userIcon;
        this.userInfoContainer = userInfoContainer;
        this.userName = userName;
        this.userWorker = userWorker;
        this.userWorkerEmpty = userWorkerEmpty;
        this.versionUpdate = versionUpdate;
        this.welcomeText = welcomeText;
    }

    /**
     * Meets the ViewBinding contract by returning the stored root, the same object on every call.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
