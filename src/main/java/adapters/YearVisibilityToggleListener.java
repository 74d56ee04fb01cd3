/*
 * Shows or hides a year view on each click of its toggle button, clearing the shared year to -1
 * when hiding and swapping the button's checkbox icon to match. Unlike the picker toggle, it
 * leaves the view's text untouched, so a view that is shown again still displays whatever it held.
 */
package adapters;

import androidx.core.content.ContextCompat;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.nortetra.androidfor9a.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class YearVisibilityToggleListener implements View.OnClickListener {
    public final TextView yearContainer;
    public final Ref.IntRef year;
    public final CardsAdapter owner;
    public final Button toggleButton;

    @Override
    public final void onClick(View v) {
        if (this.yearContainer.getVisibility() == View.VISIBLE) {
            this.yearContainer.setVisibility(View.GONE);
            // The save listeners reject only 0, so -1 passes their check.
            this.year.element = -1;
            // The hidden state shows the marked checkbox; the visible state shows the blank
            // outline.
            Drawable unwrappedDrawable = AppCompatResources.getDrawable(this.owner.context, R.drawable.checkbox_marked);
            // Throws if the drawable resource cannot be loaded, before the button is changed.
            Intrinsics.checkNotNull(unwrappedDrawable);
            Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
            // The tint is black either way; the resource lookup is used only on API 23 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(this.owner.context, R.color.black));
            } else {
                DrawableCompat.setTint(wrappedDrawable, Color.BLACK);
            }
            this.toggleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, wrappedDrawable, null);
        } else {
            // Showing the view does not touch the year holder, so it keeps whatever value it last
            // had.
            this.yearContainer.setVisibility(View.VISIBLE);
            Drawable unwrappedDrawable = AppCompatResources.getDrawable(this.owner.context, R.drawable.checkbox_blank_outline);
            Intrinsics.checkNotNull(unwrappedDrawable);
            Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(this.owner.context, R.color.black));
            } else {
                DrawableCompat.setTint(wrappedDrawable, Color.BLACK);
            }
            this.toggleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, wrappedDrawable, null);
        }
    }

    public YearVisibilityToggleListener(TextView yearContainer, Ref.IntRef year, CardsAdapter owner, Button toggleButton) {
        this.yearContainer = yearContainer;
        this.year = year;
        this.owner = owner;
        this.toggleButton = toggleButton;
    }
}
