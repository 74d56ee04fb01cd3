/*
 * Reacts to each date change in its BirthdayFragment's picker by restyling the fragment's next
 * button and, for one fixed date, showing a check_birthday toast. It reads the picker's current
 * values and ignores the year, month and day arguments.
 */
package app.registration;

import android.widget.Button;
import android.widget.DatePicker;

import com.nortetra.androidfor9a.R;

import app.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BirthdayDateChangedListener
  implements DatePicker.OnDateChangedListener
{
  public final BirthdayFragment this$0;
  
  public BirthdayDateChangedListener(BirthdayFragment paramBirthdayFragment)
  {
    this$0 = paramBirthdayFragment;
  }
  
  @Override
  public void onDateChanged(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
  {
    int i = BirthdayFragment.defaultCode;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Any year after 2012 takes this branch. A year of exactly 2012 takes the else branch.
    if (paramDatePicker.getYear() > 2012)
    {
      ((Button)this$0.requireView().findViewById(R.id.button_next)).setBackground(this$0.getResources().getDrawable(R.drawable.disable_rounded_btn));
      ((Button)this$0.requireView().findViewById(R.id.button_next)).setBackground(this$0.getResources().getDrawable(R.drawable.rounderd_primary_border_background));
    }
    else
    {
      ((Button)this$0.requireView().findViewById(R.id.button_next)).setBackground(this$0.getResources().getDrawable(R.drawable.rounderd_primary_border_background));
    }
    // getMonth counts from zero, so 1 here is the second month.
    if ((paramDatePicker.getYear() == 1980) && (paramDatePicker.getMonth() == 1) && (paramDatePicker.getDayOfMonth() == 1))
    {
      BaseActivity.ViewHelpers.showToast(this$0.requireContext(), this$0.getString(R.string.check_birthday));
      ((Button)this$0.requireView().findViewById(R.id.button_next)).setBackground(this$0.getResources().getDrawable(R.drawable.rounderd_primary_border_background));
    }
  }
}
