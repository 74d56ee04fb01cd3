/*
 * Appends group titles from the local id-title table to the given list. It uses the group query
 * rather than the plain id-title query. When no rows exist, it asks the API and lets
 * GroupTitleCallback fill the list later.
 */
package app.base;

import android.content.Context;

import com.nortetra.androidfor9a.controllers.ApiRetrofit;
import com.nortetra.androidfor9a.database.IdTitleModel;
import com.nortetra.androidfor9a.models.IdTitle;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.util2.ServiceLocator;
import kotlin.Lazy;

public final class LoadTitlesTask implements Runnable {
    public final ArrayList list;
    public final Context context;

    public LoadTitlesTask(ArrayList list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public final void run() {
        ArrayList list = this.list;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(context, "$context");
        Lazy holder = DatabaseAccess.instanceHolder;
        ArrayList<IdTitleModel> models = DatabaseAccess.Companion.appDatabase().idTitleDao().getGroupTitles();
        // Only an empty result triggers the API call; any rows at all are trusted as the full set.
        if (!models.isEmpty()) {
            for (IdTitleModel idTitleModel : models) {
                list.add(new IdTitle(idTitleModel.getId(), idTitleModel.getTitle(), idTitleModel.getName()));
            }
            return;
        }
        ((ApiRetrofit) ServiceLocator.getInstance().getApi()).for9aList().enqueue(new GroupTitleCallback(list, context));
    }
}
