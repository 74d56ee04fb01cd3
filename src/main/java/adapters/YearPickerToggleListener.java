/*
 * Switches a year selector between shown and hidden when its toggle button is clicked, keeping the
 * shared year value and the button's checkbox icon in step. Hiding clears the year to -1 and
 * resets the label to the choose-year prompt; showing leaves both the year and the label as they
 * are.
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

public final class YearPickerToggleListener implements View.OnClickListener {
    public final TextView yearView;
    public final Ref.IntRef year;
    public final CardsAdapter owner;
    public final Button toggleButton;

    @Override
    public final void onClick(View v) {
        if (this.yearView.getVisibility() == View.VISIBLE) {
            this.yearView.setVisibility(View.GONE);
            // -1 is not 0, so the save listeners' missing-year check accepts a hidden year.
            this.year.element = -1;
            // Because the label is reset, showing it later starts from the prompt and not from the
            // old year.
            this.yearView.setText(this.owner.context.getString(R.string.choose_year));
            // A marked checkbox is shown while the year is hidden, a blank one while it is
            // visible.
            Drawable unwrappedDrawable = AppCompatResources.getDrawable(this.owner.context, R.drawable.checkbox_marked);
            Intrinsics.checkNotNull(unwrappedDrawable);
            // Wrapping lets DrawableCompat tint the drawable on older API levels as well.
            Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
            // Both branches tint black, using the color resource on API 23 and above and the
            // framework constant below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(this.owner.context, R.color.black));
            } else {
                DrawableCompat.setTint(wrappedDrawable, Color.BLACK);
            }
            // Places the icon at the end (right) of the button and removes any other compound
            // drawables.
            this.toggleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, wrappedDrawable, null);
        } else {
            this.yearView.setVisibility(View.VISIBLE);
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

    public YearPickerToggleListener(TextView yearView, Ref.IntRef year, CardsAdapter owner, Button toggleButton) {
        this.yearView = yearView;
        this.year = year;
        this.owner = owner;
        this.toggleButton = toggleButton;
    }
}
