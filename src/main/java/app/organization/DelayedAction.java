/*
 * Runs one of two deferred UI actions chosen by kind. Kind 0 shows the system-error message dialog
 * over an OrganizationDirectoryFragment target, and any other kind clears the exit-pressed flag on
 * a SignUpActivity target.
 */
package app.organization;

import android.content.Context;

import app.base.BaseActivity;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.signup.SignUpActivity;

public final class DelayedAction implements Runnable {
    public final Object target;

    public final int kind;

    public DelayedAction(final int n, final Object target) {
        this.kind = n;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The target must match the kind, or the cast throws ClassCastException; for example, kind
        // 0 with a SignUpActivity target fails at the first cast.
        switch (this.kind) {
            case 0: {
                OrganizationDirectoryFragment fragment = (OrganizationDirectoryFragment) this.target;
                Context context = fragment.requireContext();
                String message = fragment.getString(R.string.system_error);
                ((BaseActivity) fragment.requireActivity()).showMessageDialog(context, message);
                return;
            }
            default: {
                SignUpActivity activity = (SignUpActivity) this.target;
                activity.setExitPressed(false);
                return;
            }
        }
    }
}
