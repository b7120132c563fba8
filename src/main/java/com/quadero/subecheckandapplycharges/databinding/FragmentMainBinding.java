/*
 * Binds fragment_main in two steps: inflate builds the tree and hands the root to bind, which
 * looks up the four required children. If any one is missing, bind stops at once and throws with
 * that view's resource name, so no partly filled binding is ever built. The constructor is public
 * and takes views that are already found, so bind is one way to build a binding, not the only one.
 */
package com.quadero.subecheckandapplycharges.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadero.subecheckandapplycharges.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The binding of fragment_main.xml, the NFC hub: the three choices and the message that tells what to do.
 */
public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button acreditarCargasButton;
    @NonNull
    public final Button verSaldoButton;
    @NonNull
    public final Button ultimoViajeButton;
    @NonNull
    public final TextView messageTextView;

    public FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull Button acreditarCargasButton,
            @NonNull Button verSaldoButton, @NonNull Button ultimoViajeButton, @NonNull TextView messageTextView) {
        this.rootView = rootView;
        this.acreditarCargasButton = acreditarCargasButton;
        this.verSaldoButton = verSaldoButton;
        this.ultimoViajeButton = ultimoViajeButton;
        this.messageTextView = messageTextView;
    }

    /**
     * Returns the root as a plain View; callers that need it as a LinearLayout can read the public
     * rootView field instead.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so after a break it names exactly the view
        // that was missing.
        int id;
        // Any break jumps past the return to the throw below; reaching the return means all four
        // views were found.
        missingId:
        {
            id = R.id.acreditarCargasButton;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants but not rootView itself, and returns null for a root that is not a
            // ViewGroup.
            Button acreditarCargasButton = ViewBindings.findChildViewById(rootView, id);
            if (acreditarCargasButton == null) {
                break missingId;
            }

            id = R.id.verSaldoButton;
            Button verSaldoButton = ViewBindings.findChildViewById(rootView, id);
            if (verSaldoButton == null) {
                break missingId;
            }

            id = R.id.ultimoViajeButton;
            Button ultimoViajeButton = ViewBindings.findChildViewById(rootView, id);
            if (ultimoViajeButton == null) {
                break missingId;
            }

            id = R.id.messageTextView;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; a root of another type fails here with a
            // ClassCastException.
            return new FragmentMainBinding((LinearLayout) rootView, acreditarCargasButton, verSaldoButton,
                    ultimoViajeButton, messageTextView);
        }
        // getResourceName turns the int id into a name of the form package:id/verSaldoButton,
        // which makes the message readable; an id unknown to these resources throws
        // Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
