package app.lookup;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.SpecialityFilterModel;

import java.util.concurrent.atomic.AtomicBoolean;

import k1.a0_2;
import k1.y_2;

/**
 * Reads of a single name per lookup type from speciality_filter_model, plus inserts through a
 * generated insert adapter.
 */
public final class SpecialityFilterDao
  implements SpecialityFilterView
{
  public final y_2 database;
  public final SpecialityFilterInsertAdapter insertAdapter;
  
  public SpecialityFilterDao(AppDatabase paramAppDatabase)
  {
    database = paramAppDatabase;
    insertAdapter = new SpecialityFilterInsertAdapter(paramAppDatabase);
    new AtomicBoolean(false);
  }
  
  @Override
  public void applyFilter(SpecialityFilterModel paramSpecialityFilterModel)
  {
    // The insert runs inside a transaction begun by c(); l() marks success and i() in the finally
    // ends it, so an exception from e() skips l().
    database.b();
    database.c();
    try
    {
      insertAdapter.e(paramSpecialityFilterModel);
      database.l();
      return;
    }
    finally
    {
      database.i();
    }
  }
  
  @Override
  public String getSpecialityCode(int paramInt)
  {
    // Both rows must match: the id and the model_type 'cost'. A missing row or a NULL name gives
    // null.
    a0_2 localQuery = a0_2.c(1, "SELECT name FROM speciality_filter_model Where id = ? and model_type like 'cost'");
    localQuery.C(1, paramInt);
    database.b();
    Cursor localCursor = database.k(localQuery);
    try
    {
      if (localCursor.moveToFirst() && !localCursor.isNull(0)) {
        return localCursor.getString(0);
      }
      return null;
    }
    finally
    {
      // The cursor and the query are released on every path, including the early return of the
      // name.
      localCursor.close();
      localQuery.e();
    }
  }
  
  @Override
  public String getSpecialityDetail(int paramInt)
  {
    // Same lookup as getSpecialityCode but for model_type 'category'.
    a0_2 localQuery = a0_2.c(1, "SELECT name FROM speciality_filter_model Where id = ? and model_type like 'category'");
    localQuery.C(1, paramInt);
    database.b();
    Cursor localCursor = database.k(localQuery);
    try
    {
      if (localCursor.moveToFirst() && !localCursor.isNull(0)) {
        return localCursor.getString(0);
      }
      return null;
    }
    finally
    {
      localCursor.close();
      localQuery.e();
    }
  }
  
  @Override
  public String getSpecialityName(int paramInt)
  {
    // Same lookup, filtered to model_type 'skills'.
    a0_2 localQuery = a0_2.c(1, "SELECT name FROM speciality_filter_model Where id = ? and model_type like 'skills'");
    localQuery.C(1, paramInt);
    database.b();
    Cursor localCursor = database.k(localQuery);
    try
    {
      if (localCursor.moveToFirst() && !localCursor.isNull(0)) {
        return localCursor.getString(0);
      }
      return null;
    }
    finally
    {
      localCursor.close();
      localQuery.e();
    }
  }
  
  @Override
  public String getSpecialityTitle(int paramInt)
  {
    // Same lookup, filtered to model_type 'market'.
    a0_2 localQuery = a0_2.c(1, "SELECT name FROM speciality_filter_model Where id = ? and model_type like 'market'");
    localQuery.C(1, paramInt);
    database.b();
    Cursor localCursor = database.k(localQuery);
    try
    {
      if (localCursor.moveToFirst() && !localCursor.isNull(0)) {
        return localCursor.getString(0);
      }
      return null;
    }
    finally
    {
      localCursor.close();
      localQuery.e();
    }
  }
}
