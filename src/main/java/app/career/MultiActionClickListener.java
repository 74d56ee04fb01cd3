/*
 * Handles clicks for several unrelated screens and dialogs through one listener. The integer kind
 * picks a branch, and the stored target is cast to the type that branch expects, so a mismatched
 * pair fails with ClassCastException. The branches select male on the gender page, clear search
 * history, open sign-up, dismiss a bottom sheet or alert dialog, or open a social-media page.
 */
package app.career;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.career.CareerDetailsActivity;
import com.nortetra.androidfor9a.database.history_search.HistoryModel;
import com.nortetra.androidfor9a.drawer.ContactUs;
import com.nortetra.androidfor9a.signup.SignUpActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.base.ListFragment;
import app.history.search.ClearHistoryTask;
import app.history.search.OpportunityHistoryFragment;
import app.pinned.PinnedOpportunitiesFragment;
import app.registration.GenderFragment;

import app.ui.career.OpportunityHistoryAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Held as an OnCreateContextMenuListener only as a common type. Each branch casts it to the
     * concrete fragment or dialog it needs.
     */
    public final View.OnCreateContextMenuListener target;

    // Selects which of the handlers in onClick runs.
    public final int kind;

    public MultiActionClickListener(
            View.OnCreateContextMenuListener view,
            int kind
    ) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final void onClick(View view) {
        final int kind = this.kind;
        // Kinds 0 to 4 have their own branch; any other value runs the default male-selection
        // handler.
        switch (kind) {
            default:
                GenderFragment gender = (GenderFragment) this.target;
                int pageIndex = GenderFragment.pageIndex;
                Intrinsics.checkNotNullParameter(gender, "this$0");
                // Each cached view lookup must return a view or checkNotNull throws, so this
                // branch works only while the gender layout is inflated.
                Button app_base_nextButton = (Button) gender._$_findCachedViewById(R.id.button_next);
                Intrinsics.checkNotNull(app_base_nextButton);
                Drawable fromResource = gender.getResources().getDrawable(R.drawable.rounderd_primary_border_background);
                app_base_nextButton.setBackground(fromResource);
                ImageView app_base_domainPic = (ImageView) gender._$_findCachedViewById(R.id.male_pic);
                Intrinsics.checkNotNull(app_base_domainPic);
                app_base_domainPic.setAlpha(1.0F);
                Glide.with(gender.requireActivity().getApplicationContext()).load(Integer.valueOf(R.drawable.selected_male)).into((ImageView) gender._$_findCachedViewById(R.id.male_pic));
                ImageView app_base_domainPic1 = (ImageView) gender._$_findCachedViewById(R.id.female_pic);
                Intrinsics.checkNotNull(app_base_domainPic1);
                // The plain female image is reloaded only when the female picture is at full
                // alpha. Either way the female picture ends dimmed to 0.5 while the male picture
                // sits at full alpha.
                boolean domainPic = app_base_domainPic1.getAlpha() == 1.0F;
                if (domainPic) {
                    Glide.with(gender.requireActivity().getApplicationContext()).load(Integer.valueOf(R.drawable.female)).into((ImageView) gender._$_findCachedViewById(R.id.female_pic));
                }
                ImageView app_base_domainPic2 = (ImageView) gender._$_findCachedViewById(R.id.female_pic);
                Intrinsics.checkNotNull(app_base_domainPic2);
                app_base_domainPic2.setAlpha(0.5F);
                ListFragment.cache.put("gender", "m");
                break;
            case 4:
                OpportunityHistoryFragment this$0 = (OpportunityHistoryFragment) this.target;
                int DEFAULT_INDEX = OpportunityHistoryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The in-memory list is cleared and the adapter rebound at once, while
                // ClearHistoryTask(0) runs on a new background thread, so the screen shows empty
                // before that task finishes.
                this$0.history.clear();
                new Thread(new ClearHistoryTask(0)).start();
                OpportunityHistoryAdapter adapter = this$0.getAdapter();
                ArrayList<HistoryModel> history = this$0.history;
                Intrinsics.checkNotNullParameter(history, "newData");
                adapter.setDataSet(history);
                adapter.notifyDataSetChanged();
                // The no_result_layout view must exist among the fragment's views, or checkNotNull
                // throws.
                View noLayout = this$0.findCachedView(R.id.no_result_layout);
                Intrinsics.checkNotNull(noLayout);
                noLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                PinnedOpportunitiesFragment this$1 = (PinnedOpportunitiesFragment) this.target;
                boolean jobMode = PinnedOpportunitiesFragment.jobMode;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                // Opens sign-up from the pinned list; nothing else about the fragment changes.
                this$1.startActivity(new Intent(this$1.getContext(), (Class<?>) SignUpActivity.class));
                break;
            case 2:
                BottomSheetDialog dialog = (BottomSheetDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            case 1:
                ContactUs contactUs = (ContactUs) this.target;
                int code = ContactUs.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(contactUs, "this$0");
                // Opens the fixed social-media page through ContactUs.openUrl.
                contactUs.openUrl("https://twitter.com/exampleorg?lang=en");
                break;
            case 0:
                // The target must be an AlertDialog for this branch; it is dismissed with no other
                // effect.
                Dialog dialog3 = (AlertDialog) this.target;
                int noValue = CareerDetailsActivity.NO_VALUE;
                dialog3.dismiss();
                break;
        }
    }
}
