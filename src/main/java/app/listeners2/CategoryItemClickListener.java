/*
 * Handles a click on a category entry in RecentsAdapter. Depending on the adapter's screenSource,
 * it saves a home-screen component for that category through DbHelper, finishes the current
 * activity and opens the blog or opportunity details screen for the item. An empty screenSource,
 * or any value other than "blog" or "opportunity", makes the click do nothing.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import text.StringBuilders;

import app.base.DbHelper;
import app.home.HomeSection;
import app.home.ListType;

import com.nortetra.androidfor9a.blog.details.BlogActivity;
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew;

import text.StringBuilders;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final RecentsAdapter owner;
    public final DbHelper database;
    public final RecentItem item;

    public  CategoryItemClickListener(RecentsAdapter owner, DbHelper database, RecentItem item) {
        this.owner = owner;
        this.database = database;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        RecentsAdapter owner = this.owner;
        DbHelper database = this.database;
        RecentItem item = this.item;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(database, "$databaseHandler");
        Intrinsics.checkNotNullParameter(item, "$mItem");

        CharSequence charSequence = owner.screenSource;
        // screenSource is read without a null check, so it must be non-null; only an empty string
        // is treated as having no source.
        if (!(charSequence.length() > 0)) {
            return;
        }
        if (Intrinsics.areEqual(owner.screenSource, "blog")) {
            // The component stores the Learn section, a horizontal list, a key such as "type:12"
            // for item id "12", and Arabic and English titles built from a fixed prefix, the item
            // title and a space.
            DbHelper.insertComponent(HomeSection.Learn.name(), ListType.HorizontalList.name(), StringBuilders.of("type:").append(item.id).toString(), StringBuilders.finish(StringBuilders.of(" أحدث المقالات في مجال "), item.title, ' '), StringBuilders.finish(StringBuilders.of(" Recent Blogs in "), item.title, ' '));

            ((Activity) owner.context).finish();

            Intent intent2 = new Intent(owner.context, BlogActivity.class);

            Object companion = BlogActivity.Companion;
            // item.id must be numeric. A value like "abc" throws NumberFormatException here, after
            // the component was inserted and the activity finish was requested.
            intent2.putExtra("blog_id", Integer.parseInt(item.id));

            owner.context.startActivity(intent2);
            return;
        }
        if (Intrinsics.areEqual(owner.screenSource, "opportunity")) {
            // Same pattern for opportunities, but with the Opportunity section, a grid, and a key
            // such as "category:12".
            DbHelper.insertComponent(HomeSection.Opportunity.name(), ListType.Grid.name(), StringBuilders.of("category:").append(item.id).toString(), StringBuilders.finish(StringBuilders.of(" أحدث الفرص في مجال "), item.title, ' '), StringBuilders.finish(StringBuilders.of(" Recent opportunity in "), item.title, ' '));


            ((Activity) owner.context).finish();
            Intent intent3 = new Intent(owner.context, OpportunityActivityNew.class);

            // The current context is cast to OpportunityActivityNew, so this branch requires the
            // adapter to be shown inside that activity. Its isJob flag decides whether the id is
            // sent as jobId or opportunity_id.
            if (((com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew) owner.context).isJob) {

                Object companion3 = OpportunityActivityNew.Companion;
                intent3.putExtra("is_Job", true);
                intent3.putExtra("jobId", Integer.parseInt(item.id));
            } else {

                Object companion4 = OpportunityActivityNew.Companion;
                intent3.putExtra("is_Job", false);
                intent3.putExtra("opportunity_id", Integer.parseInt(item.id));
            }

            owner.context.startActivity(intent3);
        }
    }
}
