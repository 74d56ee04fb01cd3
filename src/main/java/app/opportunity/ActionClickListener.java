/*
 * One listener class serves two screens and picks its action by kind. Kind 0 treats first as the
 * opportunity details activity and second as application info, then opens the info's link through
 * openLink. Any other kind treats first as an OpportunityAdapter and second as a Blog, then starts
 * an ACTION_VIEW intent on the blog URL.
 */
package app.opportunity;

import android.view.View;

import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew;

import app.adapters.OpportunityAdapter;
import app.base.ActionActivity;
import app.blog2.Blog;
import app.graphql.HowToApplyQuery;

public final class ActionClickListener implements View.OnClickListener {
  public final int kind;
  public final Object first;
  public final Object second;

  public ActionClickListener(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override public final void onClick(View view) {
    // Callers must pair kind with matching argument types, because the casts below throw
    // ClassCastException otherwise.
    switch(kind) {
      case 0: {
        ActionActivity activity = (OpportunityActivityNew) first;
        HowToApplyQuery.ApplicationInfo2 applicationInfo = (HowToApplyQuery.ApplicationInfo2) second;
        String sharedText = OpportunityActivityNew.sharedText;
        activity.openLink(applicationInfo.link.toString());
        break;
      }
      default: {
        OpportunityAdapter adapter = (OpportunityAdapter) first;
        Blog opportunity = (Blog) second;
        int requestCode = ActionActivity.NO_REQUEST;
        adapter.context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(opportunity.getUrl())));
        break;
      }
    }
  }
}
