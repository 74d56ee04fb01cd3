/*
 * Stores speciality filter rows and reads back one name by id and row type through Room. Writes go
 * through applyFilter, which runs the insert adapter inside a transaction, and insert forwards to
 * it. Each of the four getters follows one pattern: it acquires a pooled one-argument query, binds
 * the id, runs it off the main thread, reads the first row's name, then closes the cursor and
 * releases the query.
 */
package app.lookup;

import android.database.Cursor;

import com.nortetra.androidfor9a.database.AppDatabase;
import com.nortetra.androidfor9a.database.SpecialityFilterModel;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

public final class SpecialityFilterDao
  implements SpecialityFilterView
{
  public final RoomDatabase database;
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
    // Room rejects this call on the main thread unless main-thread queries are enabled on the
    // database.
    database.assertNotMainThread();
    database.beginTransaction();
    try
    {
      insertAdapter.insert(paramSpecialityFilterModel);
      database.setTransactionSuccessful();
      return;
    }
    finally
    {
      // If the insert throws, setTransactionSuccessful is never reached and ending the transaction
      // rolls the insert back.
      database.endTransaction();
    }
  }
  
  @Override
  public String getSpecialityCode(int paramInt)
  {
    // Only rows whose model_type is 'cost' match. LIKE without wildcards acts as an equality test,
    // and SQLite applies it case-insensitively for ASCII.
    RoomSQLiteQuery localQuery = RoomSQLiteQuery.acquire("SELECT name FROM speciality_filter_model Where id = ? and model_type like 'cost'", 1);
    // Placeholders are numbered from 1, and the int id is widened to long.
    localQuery.bindLong(1, paramInt);
    database.assertNotMainThread();
    Cursor localCursor = database.query(localQuery);
    try
    {
      // No matching row, or a NULL name, gives null rather than an exception.
      if (localCursor.moveToFirst() && !localCursor.isNull(0)) {
        return localCursor.getString(0);
      }
      return null;
    }
    finally
    {
      localCursor.close();
      // This runs in finally, so the pooled query is handed back even when reading throws.
      localQuery.release();
    }
  }
  
  @Override
  public String getSpecialityDetail(int paramInt)
  {
    // This is the same lookup with model_type 'category'. The next two getters use 'skills' and
    // 'market'.
    RoomSQLiteQuery localQuery = RoomSQLiteQuery.acquire("SELECT name FROM speciality_filter_model Where id = ? and model_type like 'category'", 1);
    localQuery.bindLong(1, paramInt);
    database.assertNotMainThread();
    Cursor localCursor = database.query(localQuery);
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
      localQuery.release();
    }
  }
  
  @Override
  public String getSpecialityName(int paramInt)
  {
    RoomSQLiteQuery localQuery = RoomSQLiteQuery.acquire("SELECT name FROM speciality_filter_model Where id = ? and model_type like 'skills'", 1);
    localQuery.bindLong(1, paramInt);
    database.assertNotMainThread();
    Cursor localCursor = database.query(localQuery);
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
      localQuery.release();
    }
  }
  
  @Override
  public String getSpecialityTitle(int paramInt)
  {
    RoomSQLiteQuery localQuery = RoomSQLiteQuery.acquire("SELECT name FROM speciality_filter_model Where id = ? and model_type like 'market'", 1);
    localQuery.bindLong(1, paramInt);
    database.assertNotMainThread();
    Cursor localCursor = database.query(localQuery);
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
      localQuery.release();
    }
  }

  // The seeding callers' name for applyFilter.
  @Override
  public void insert(SpecialityFilterModel paramSpecialityFilterModel)
  {
    applyFilter(paramSpecialityFilterModel);
  }
}
