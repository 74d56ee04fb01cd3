/*
 * Closes the comment screen on the first touch of the view it is attached to, after setting the
 * exit animation and hiding the keyboard.
 */
package app.screens;

import android.view.MotionEvent;
import android.view.View;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.blog.CommentActivity;

public final class CommentActivityTouchListener implements View.OnTouchListener {
    public final CommentActivity activity;

    public CommentActivityTouchListener(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CommentActivity activity = this.activity;
        // Close the screen as soon as the touch goes down.
        if (motionEvent.getAction() == 0) {
            activity.overridePendingTransition(R.anim.up_down, R.anim.down_up);
            activity.hideKeyboard();
            activity.finish();
        }
        // The event still goes to the view's own handler, and that result is returned, so the view
        // receives the touch even after finish.
        return view.onTouchEvent(motionEvent);
    }
}
