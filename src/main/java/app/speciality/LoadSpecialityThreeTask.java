/*
 * Looks up one speciality's code by id through the database's speciality filter DAO and writes it
 * into a holder supplied by the caller, who reads its element field after run returns.
 */
package app.speciality;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity;

import app.base.DbHelper;
import app.model2.FilterItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LoadSpecialityThreeTask implements Runnable {
    public final Ref.ObjectRef result;
    public final int id;

    public LoadSpecialityThreeTask(int i, Ref.ObjectRef stringRef) {
        this.result = stringRef;
        this.id = i;
    }

    @Override
    public final void run() {
        Ref.ObjectRef stringRef = this.result;
        int i = this.id;
        ArrayList<FilterItem> arrayList = SpecialitySearchActivity.filterItems;
        // A null holder throws here, before any database access, so element is then left
        // unchanged.
        Intrinsics.checkNotNullParameter(stringRef, "$name");
        stringRef.element = ((AppDatabase) DbHelper.getDb()).specialityFilterDao().getSpecialityCode(i);
    }
}
