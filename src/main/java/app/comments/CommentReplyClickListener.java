/*
 * Runs one of three click actions, chosen by classId: showing a comment's replies, pinning or
 * unpinning an opportunity through a GraphQL mutation, or opening a card's course dialog. The
 * three Object fields carry the branch's inputs and are cast in onClick, so each constructor call
 * must pass them in the order and with the types its branch reads. The pin branch checks the saved
 * setting first and sends the mutation only when that setting is non-empty. The mutation's
 * response is then handled by OpportunityCallback.
 */
package app.comments;

import android.content.Context;
import android.view.View;

import app.adapters.OpportunityAdapter;
import app.adapters.OpportunityCallback;
import app.base.AppAnalytics;
import app.base.BaseActivity;
import app.blog2.Blog;
import app.network.ApiCall;
import com.apollographql.apollo.ApolloMutationCall;
import adapters.CardsAdapter;
import adapters.CertificateAdapter;
import app.errors.AppException;
import app.graphql.Pin_unPin_OpportunityMutation;
import com.apollographql.apollo.api.Input;
import util.ToastUtils;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.controllers.AppController;
import com.nortetra.androidfor9a.models.CodeModel;
import com.nortetra.androidfor9a.models.CommentModel;
import com.nortetra.androidfor9a.profile.models.Cards;

import java.util.ArrayList;

public final class CommentReplyClickListener implements View.OnClickListener {
    // Selects which of the merged click actions this listener runs.
    public final int classId;
    /**
     * Branch inputs, in order. For 0 they are the view holder, the reply adapter and the comment.
     * For 1 they are the opportunity adapter, the opportunity and its holder. Otherwise they are
     * the cards adapter, the card and the certificate adapter.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public CommentReplyClickListener(int classId, Object first, Object second, Object third) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                CommentAdapter.CommentViewHolder holder = (CommentAdapter.CommentViewHolder) this.first;
                CommentAdapter2 replyAdapter = (CommentAdapter2) this.second;
                CommentModel comment = (CommentModel) this.third;
                // 0 is View.VISIBLE and 8 is View.GONE: the replies list and the reply view
                // appear, and the read-replies link hides.
                holder.getRepliesRecycler().setVisibility(0);
                holder.getReadRepliesView().setVisibility(8);
                holder.getReplyView().setVisibility(0);
                ArrayList<CommentModel> replies$app_release = comment.getReplies$app_release();
                // Swaps in the comment's replies as the adapter's list. notifyDataSetChanged is
                // needed because a plain field assignment does not make the RecyclerView rebind
                // its rows.
                replyAdapter.comments = replies$app_release;
                replyAdapter.notifyDataSetChanged();
                return;
            case 1:
                OpportunityAdapter opportunityAdapter = (OpportunityAdapter) this.first;
                Blog opportunity = (Blog) this.second;
                OpportunityAdapter.OpportunityHolder opportunityHolder = (OpportunityAdapter.OpportunityHolder) this.third;
                // An empty saved setting means the user is not signed in.
                if (AppController.savedSetting.length() == 0) {
                    opportunityAdapter.showSignUpDialog();
                } else {
                    try {
                        if (AppController.savedSetting.length() == 0) {
                            opportunityAdapter.showSignUpDialog();
                        } else {
                            // The opportunity id is held as a string and must contain a decimal
                            // integer; otherwise parseInt throws NumberFormatException.
                            Integer num = Integer.parseInt(opportunity.id);
                            // The true flag marks the value as defined, so the id is sent as the
                            // mutation's argument.
                            Input<Integer> field = new Input<>(num, true);
                            ArrayList<CodeModel> codes = AppAnalytics.cities;
                            ApolloMutationCall<Pin_unPin_OpportunityMutation.Data> request = AppAnalytics.ServiceHelper.INSTANCE.buildApiClient().mutate(new Pin_unPin_OpportunityMutation(field));
                            // enqueue returns at once, and the outcome goes to
                            // OpportunityCallback, which is given the adapter, the opportunity and
                            // the holder.
                            new ApiCall<>(request).enqueue(new OpportunityCallback(opportunityAdapter, opportunity, opportunityHolder));
                        }
                    } catch (AppException e) {
                        boolean loading = BaseActivity.loadingInProgress;
                        Context context = opportunityAdapter.context;
                        // If building or sending the request throws an AppException, the
                        // system-error message is shown in the adapter's context instead.
                        ToastUtils.showMessage(context, R.string.system_error, "context.getString(R.string.system_error)", context);
                    }
                }
                return;
            default:
                CardsAdapter cardsAdapter = (CardsAdapter) this.first;
                Cards item = (Cards) this.second;
                CertificateAdapter mCoursesAdapter = (CertificateAdapter) this.third;
                // Any classId other than 0 or 1 lands here: the card's course dialog opens with
                // false and 0, and the certificate adapter is passed along.
                cardsAdapter.showCourseDialog(item, false, 0, mCoursesAdapter);
                return;
        }
    }
}
