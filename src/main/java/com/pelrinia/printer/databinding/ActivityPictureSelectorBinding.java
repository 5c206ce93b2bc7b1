/*
 * Holds typed references to the root of the picture selector layout and six of its child views,
 * all found by id when bind runs. Both inflate overloads inflate the layout and pass its root to
 * bind. bind returns a binding only if every view is found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class ActivityPictureSelectorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPictureDown;

    @NonNull
    public final LinearLayout linTitle;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvPictureTitle;

    /**
     * Private so that instances come only from bind, after every required view has been found.
     */
    private ActivityPictureSelectorBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull FrameLayout flContainer, @NonNull ImageView ivBack,
                                          @NonNull ImageView ivPictureDown, @NonNull LinearLayout linTitle,
                                          @NonNull ConstraintLayout toolbar, @NonNull TextView tvPictureTitle) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.ivPictureDown = ivPictureDown;
        this.linTitle = linTitle;
        this.toolbar = toolbar;
        this.tvPictureTitle = tvPictureTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated without layout parameters from a container and
        // is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and then adds the root by hand, so the returned view
        // is the layout's own root rather than the parent, which is the view bind needs. Passing
        // attachToParent as true requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_picture_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPictureSelectorBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its id.
        int id;
        // break jumps past the return to the error path, where id still holds the last id that was
        // looked up.
        missingId:
        {
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_picture_down;
            ImageView ivPictureDown = ViewBindings.findChildViewById(rootView, id);
            if (ivPictureDown == null) {
                break missingId;
            }

            id = R.id.lin_title;
            LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
            if (linTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_picture_title;
            TextView tvPictureTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPictureTitle == null) {
                break missingId;
            }

            // The cast requires the layout root itself to be a ConstraintLayout.
            return new ActivityPictureSelectorBinding((ConstraintLayout) rootView, flContainer, ivBack,
                    ivPictureDown, linTitle, toolbar, tvPictureTitle);
        }
        // Turns the numeric id into its resource name so the exception message reads as a name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
