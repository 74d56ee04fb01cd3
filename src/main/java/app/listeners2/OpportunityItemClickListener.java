package app.listeners2;

import android.content.Context;
import android.view.View;

import app.base.BaseActivity;
import app.base.ServiceHelper;
import app.blog2.Blog;
import app.graphql.BookmarkModel;
import app.toast.ToastUtils;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.controllers.AppController;
import com.nortetra.androidfor9a.models.CodeModel;

import java.util.ArrayList;

public final class OpportunityItemClickListener implements View.OnClickListener {
    public final OpportunityAdapter adapter;
    public final Blog opportunity;
    public final OpportunityAdapter.OpportunityViewHolder holder;

    public  OpportunityItemClickListener(OpportunityAdapter adapter, Blog opportunity, OpportunityAdapter.OpportunityViewHolder holder) {
        this.adapter = adapter;
        this.opportunity = opportunity;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        jf.h_2.f(adapter, "this$0");
        jf.h_2.f(opportunity, "$opportunity");
        jf.h_2.f(holder, "$holder");
        // A zero-length saved setting counts as signed out, so the signup dialog opens instead of
        // sending a bookmark request.
        if (AppController.savedSetting.length() == 0) {
            adapter.showSignupDialog();
            return;
        }
        try {
            if (AppController.savedSetting.length() == 0) {
               adapter.showSignupDialog();
                return;
            }
            // Throws NumberFormatException if the id is not numeric; that exception is not caught
            // here.
            Integer id = Integer.parseInt(opportunity.id);

            ArrayList<CodeModel> codeList = ServiceHelper.codeList;
            final BookmarkModel query = new BookmarkModel(new q2.i_2<Integer>(Integer.valueOf(id), true));

            // Only x2.b_2 from this request falls through to the system-error toast below; after a
            // successful dispatch the method returns first.
            new b3.f_2<>(ServiceHelper.Companion.buildApiClient().a(query).f()).c(new SearchResponseCallback(adapter,opportunity,holder));

            return;
        } catch (x2.b_2 err) {}
        boolean loadingInProgress = BaseActivity.loadingInProgress;
        Context context = adapter.context;
        ToastUtils.showToast(context, R.string.system_error, "context.getString(R.string.system_error)", context);
    }
}
