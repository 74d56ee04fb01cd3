/*
 * Fills the static ListFragment.cache and its CountryFragment's choice fields with defaults: the
 * default country code and title, and the first entry of the fragment's cities list. The
 * constructor flag decides how much is filled. With false it sets place of residence, nationality
 * and city. With true it sets only place of residence and city. Both branches then require the
 * fragment's wizard to be non-null. Any exception, including one from an empty cities list or a
 * missing view, is swallowed.
 */
package app.registration;

import android.widget.TextView;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.models.Wizard;

import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import app.base.ListFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ResidenceUpdateTask
  implements Runnable
{
  public final boolean $restore;
  public final CountryFragment this$0;
  
  public ResidenceUpdateTask(boolean paramBoolean, CountryFragment paramCountryFragment)
  {
    $restore = paramBoolean;
    this$0 = paramCountryFragment;
  }
  
  @Override
  public void run()
  {
    boolean bool = $restore;
    CountryFragment localCountryFragment = this$0;
    Intrinsics.checkNotNullParameter(localCountryFragment, "this$0");
    try
    {
      if (!bool)
      {
        // The cache is a static map, so repeated runs overwrite the same keys rather than adding
        // entries.
        HashMap<String, String> localHashMap1 = ListFragment.cache;
        String str = localCountryFragment.defaultCountry;
        // A null defaultCountry reaches throwUninitializedPropertyAccessException, which is expected to throw; the trailing throw null
        // only covers the case where it returns.
        if (str == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("defaultCountryCode");
          throw null;
        }
        localHashMap1.put("place_of_residence", str);
        // defaultCountry is read and null-checked again, and nationality gets the same code as
        // place of residence.
        str = localCountryFragment.defaultCountry;
        if (str == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("defaultCountryCode");
          throw null;
        }
        localHashMap1.put("nationality", str);
        // The city id and name come from CollectionsKt.first(cities), and the same call fills both the cache and
        // the text view.
        localHashMap1.put("city", String.valueOf(CollectionsKt.first(localCountryFragment.cities).getId()));
        ((TextView)localCountryFragment.requireView().findViewById(R.id.choose_nationality)).setText(localCountryFragment.defaultCountryTitle);
        ((TextView)localCountryFragment.requireView().findViewById(R.id.choose_place_of_residence)).setText(localCountryFragment.defaultCountryTitle);
        ((TextView)localCountryFragment.requireView().findViewById(R.id.choose_city)).setText(CollectionsKt.first(localCountryFragment.cities).getName());
        int j = CountryFragment.counter;
        Wizard localWizard = localCountryFragment.wizard;
        // checkNotNull is expected to throw when wizard is null. That throw, like any other exception
        // here, is caught below, and only "error" is printed.
        Intrinsics.checkNotNull(localWizard);
        Intrinsics.checkNotNullParameter(localWizard.getPhone_code$app_release(), "<set-?>");
      }
      else
      {
        // On this path nationality is neither cached nor shown, so whatever the cache and its text
        // view already hold for it stays.
        HashMap<String, String> localHashMap3 = ListFragment.cache;
        String str1 = localCountryFragment.defaultCountry;
        if (str1 == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("defaultCountryCode");
          throw null;
        }
        localHashMap3.put("place_of_residence", str1);
        // The city is still reset to the first city on this path.
        localHashMap3.put("city", String.valueOf(CollectionsKt.first(localCountryFragment.cities).getId()));
        ((TextView)localCountryFragment.requireView().findViewById(R.id.choose_place_of_residence)).setText(localCountryFragment.defaultCountryTitle);
        ((TextView)localCountryFragment.requireView().findViewById(R.id.choose_city)).setText(CollectionsKt.first(localCountryFragment.cities).getName());
        int k = CountryFragment.counter;
        Wizard localWizard = localCountryFragment.wizard;
        Intrinsics.checkNotNull(localWizard);
        Intrinsics.checkNotNullParameter(localWizard.getPhone_code$app_release(), "<set-?>");
      }
    }
    catch (Exception localException)
    {
      // Puts made before the exception remain. For example, an empty cities list throws only after
      // place_of_residence, and on the other path nationality, are already stored.
      System.out.print((Object) "error");
    }
  }
}
