/*
 * Seeds the home table with seven HomeModel rows through homeDao, one insert call per row. Each
 * row names its section and list layout by enum name, then gives a filter option string, the two
 * titles and a final 1. Opportunities and jobs use the grid layout, and blogs use a horizontal
 * list.
 */
package app.startup;

import app.base.DbHelper;
import app.base.DatabaseAccess;
import app.home.HomeSection;
import app.home.ListType;
import app.lookup.HomeModel;

/**
 * Writes the six fixed home sections, each with an Arabic and an English title.
 * After them comes the podcast card, one episode by its id.
 */
public final class SeedHomeSectionsTask implements Runnable {
    @Override
    public final void run() {


        HomeModel latestOppApply = new HomeModel(HomeSection.Opportunity.name(),
                ListType.Grid.name(), "", "أحدث الفرص", "Recent Opportunity",
                1);

        // Featured opportunities and jobs filter with "featured:true", while featured blogs use
        // "featured=1". The recent lists have an empty option.
        HomeModel featOppApply = new HomeModel(HomeSection.Opportunity.name(),
                ListType.Grid.name(), "featured:true", "فرص مميزة", "Featured Opportunity", 1);

        HomeModel latestJobs = new HomeModel(HomeSection.Jobs.name(),
                ListType.Grid.name(), "", "أحدث الوظائف", "Recent Jobs", 1);

        HomeModel featJobs = new HomeModel(HomeSection.Jobs.name(),
                ListType.Grid.name(), "featured:true", "وظائف مميزة", "Featured Jobs", 1);

        HomeModel latestBlogs = new HomeModel(HomeSection.Learn.name(),
                ListType.HorizontalList.name(), "", "أحدث المقالات", "Recent Blogs", 1);

        HomeModel featBlogs = new HomeModel(HomeSection.Learn.name(),
                ListType.HorizontalList.name(), "featured=1", "مقالات مميزة", "Featured Blogs", 1);

        // SearchRunnable asks PodCastDetails for the id after the option's ':'; the card opens PodActivity.
        HomeModel podcast = new HomeModel(HomeSection.PodCast.name(),
                ListType.PodCast.name(), "id:801", "بودكاست", "Podcast", 1);

        // Rows go in a different order from their declaration: recent opportunities, featured
        // jobs, recent blogs, featured opportunities, recent jobs, featured blogs, then the
        // podcast. Each call reaches the database separately.
        DbHelper.DatabaseAccess.appDatabase()
                .homeDao().insert(latestOppApply);

        DbHelper.DatabaseAccess.appDatabase()
                .homeDao().insert(featJobs);

        DbHelper.DatabaseAccess.appDatabase()
                .homeDao().insert(latestBlogs);

        DbHelper.DatabaseAccess.appDatabase()
                .homeDao().insert(featOppApply);

        DbHelper.DatabaseAccess.appDatabase()
                .homeDao().insert(latestJobs);

        DbHelper.DatabaseAccess.appDatabase()
                .homeDao().insert(featBlogs);

        DbHelper.DatabaseAccess.appDatabase()
                .homeDao().insert(podcast);

    }
}
