package app.base;

import android.content.Context;

import com.nortetra.androidfor9a.controllers.ApiRetrofit;
import com.nortetra.androidfor9a.database.IdTitleModel;
import com.nortetra.androidfor9a.models.IdTitle;

import java.util.ArrayList;

import jf.ArgChecksKt;
import app.util2.ServiceLocator;
import ze.LogTags;

/**
 * Fills list with group titles from the local table, or from the network when the table is empty.
 */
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
        ArgChecksKt.checkParameterNotNull(list, "$list");
        ArgChecksKt.checkParameterNotNull(context, "$context");
        LogTags holder = DatabaseAccess.instanceHolder;
        ArrayList<IdTitleModel> models = DatabaseAccess.Companion.appDatabase().idTitleDao().getGroupTitles();
        // Same request as LoadIdTitlesTask; only the callback differs. Results arrive
        // asynchronously into the same list.
        if (!models.isEmpty()) {
            for (IdTitleModel idTitleModel : models) {
                list.add(new IdTitle(idTitleModel.getId(), idTitleModel.getTitle(), idTitleModel.getName()));
            }
            return;
        }
        ((ApiRetrofit) ServiceLocator.createRetrofit().getApi()).for9aList().enqueue(new GroupTitleCallback(list, context));
    }
}
