/*
 * Fills the given list with IdTitle items from the local id-title table. If the table is empty, it
 * requests the list from the API instead. IdListCallback then receives the list and context so it
 * can fill the list when the response arrives.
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

public final class LoadIdTitlesTask implements Runnable {
    /**
     * This is the caller's list, which gets items appended; it is never replaced.
     */
    public final ArrayList list;
    public final Context context;

    public LoadIdTitlesTask(ArrayList list, Context context) {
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
        ArrayList<IdTitleModel> models = DatabaseAccess.Companion.appDatabase().idTitleDao().getIdTitles();
        // With cached rows it appends one IdTitle per row and returns without any network call;
        // existing list items stay.
        if (!models.isEmpty()) {
            for (IdTitleModel idTitleModel : models) {
                list.add(new IdTitle(idTitleModel.getId(), idTitleModel.getTitle(), idTitleModel.getName()));
            }
            return;
        }
        ((ApiRetrofit) ServiceLocator.getInstance().getApi()).for9aList().enqueue(new IdTitleListCallback(list, context));
    }
}
