/*
 * Handles two clicks, chosen by classId. One dismisses a dialog and sends the user from blog
 * search to sign-up; the other clears a search box and hides its clear button. AlertDialog and
 * EditText both implement KeyEvent.Callback, so one field can hold either view, and holder is cast
 * to the matching partner object.
 */
package app.comments;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.nortetra.androidfor9a.blog.BlogSearchActivity;
import com.nortetra.androidfor9a.signup.SignUpActivity;

public final class SignUpOrClearClickListener implements View.OnClickListener {
    // Selects which of the merged click actions this listener runs.
    public final int classId;
    public final KeyEvent.Callback view;
    public final Object holder;

    public SignUpOrClearClickListener(KeyEvent.Callback view, Object holder, int classId) {
        this.classId = classId;
        this.view = view;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.classId) {
            case 0:
                AlertDialog alertDialog = (AlertDialog) this.view;
                BlogAdapter2 organizationCallback = (BlogAdapter2) this.holder;
                alertDialog.dismiss();
                // The adapter's context must be a BlogSearchActivity, because it is cast and
                // finished once sign-up has started.
                organizationCallback.context.startActivity(new Intent(organizationCallback.context, (Class<?>) SignUpActivity.class));
                ((BlogSearchActivity) organizationCallback.context).finish();
                return;
            default:
                EditText searchEditText = (EditText) this.view;
                RelativeLayout clearSearchButton = (RelativeLayout) this.holder;
                searchEditText.setText("");
                // 8 is View.GONE: once the text is emptied, the clear button is removed from the
                // layout.
                clearSearchButton.setVisibility(8);
                return;
        }
    }
}
