/*
 * Maps the fragment_second layout onto typed fields so callers skip repeated ID lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds the button and text
 * view by ID and stops at the first one that is absent, reporting it by resource name. Otherwise
 * it wraps the root and both views in a new instance with final fields.
 */
package com.torsalio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.wallpaper.R;

public final class FragmentSecondBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonSecond;

    @NonNull
    public final TextView textviewSecond;

    private FragmentSecondBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSecond,
            @NonNull TextView textviewSecond) {
        this.rootView = rootView;
        this.buttonSecond = buttonSecond;
        this.textviewSecond = textviewSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when attaching is wanted, so inflate returns the layout root
        // itself rather than the parent, and the cast in bind depends on that. addView then does
        // the attaching, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSecondBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out to the shared error path below, and id still holds the ID
        // that was not found.
        missingId: {
            id = R.id.button_second;
            Button buttonSecond = rootView.findViewById(id);
            if (buttonSecond == null) {
                break missingId;
            }

            id = R.id.textview_second;
            TextView textviewSecond = rootView.findViewById(id);
            if (textviewSecond == null) {
                break missingId;
            }

            return new FragmentSecondBinding((ConstraintLayout) rootView, buttonSecond,
                    textviewSecond);
        }
        // getResourceName turns the integer ID into its readable resource name, so the message
        // names the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
