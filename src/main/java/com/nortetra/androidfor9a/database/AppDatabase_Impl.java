/*
 * Implements AppDatabase as a Room database of six tables at schema version 7. It builds the open
 * helper whose delegate creates, drops, opens and validates those tables, and an invalidation
 * tracker over the same tables. It also hands out six DAO objects, each built lazily on first
 * request. The six table names are repeated in clearAllTables, createInvalidationTracker,
 * createAllTables, dropAllTables and onValidateSchema, so adding or renaming a table means
 * changing all of them together.
 */
package com.nortetra.androidfor9a.database;

import android.content.Context;

import app.lookup.CountryPicker;
import app.lookup.CountryDaoImpl;
import app.lookup.CountryFilterView;
import app.lookup.CountryFilterDaoImpl;
import app.lookup.OptionSource;
import app.lookup.HomeDaoImpl;
import app.lookup.SpecialityFilterView;
import app.lookup.SpecialityFilterDao;
import app.lookup.IdTitlePicker;
import app.lookup.TitleDaoImpl;
import app.lookup.IdTitleFilterView;
import app.lookup.TitleFilterDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is set at most once by its getter; volatile lets the unlocked
     * first read in the getter see a fully built object written by another thread.
     */
    public volatile CountryDaoImpl countryDao;
    public volatile CountryFilterDaoImpl countryFilterDao;
    public volatile HomeDaoImpl homeDao;
    public volatile SpecialityFilterDao specialityFilterDao;
    public volatile TitleDaoImpl titleDao;
    public volatile TitleFilterDaoImpl titleFilterDao;

    /**
     * Deletes every row of each table in one transaction (RoomDatabase requires this member).
     */
    @Override
    public final void clearAllTables() {
        // Room's guard against doing this work on the main thread; it runs before the writable
        // database is opened.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The order of these deletes does not matter here, since no CREATE statement declares
            // a foreign key and every expected TableInfo has an empty foreign-key set.
            _db.execSQL("DELETE FROM `title_model`");
            _db.execSQL("DELETE FROM `country_model`");
            _db.execSQL("DELETE FROM `country_filter_model`");
            _db.execSQL("DELETE FROM `title_filter_model`");
            _db.execSQL("DELETE FROM `speciality_filter_model`");
            _db.execSQL("DELETE FROM `home_model`");
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction whether or not the deletes succeeded; if an exception skipped
            // setTransactionSuccessful, all six deletes are rolled back together.
            super.endTransaction();
            // Checkpoints the write-ahead log so the deleted pages are moved out of the log before
            // compaction; the cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when this runs within an outer
            // transaction that is still open after endTransaction, compaction is skipped and only
            // the deletes take effect.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps give the tracker no shadow-table or view mappings, so only the six
        // named tables are watched for changes.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "title_model", "country_model", "country_filter_model", "title_filter_model", "speciality_filter_model", "home_model");
    }

    @Override // room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(7) sets the schema version; RoomOpenHelper drives the hooks below and checks
        // the identity stored in room_master_table against the two hash strings passed after the
        // delegate.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {

            @Override // room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase supportDatabase) {
                // Each CREATE statement must agree with the columns, types, NOT NULL flags and
                // primary key that onValidateSchema expects for that table, or validation reports
                // a mismatch.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `title_model` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `name` TEXT NOT NULL, `model_type` TEXT NOT NULL, `key` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `country_model` (`type_model` TEXT NOT NULL, `title` TEXT NOT NULL, `code` TEXT NOT NULL, `phone_key_code` TEXT NOT NULL, `id` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`code`))");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `country_filter_model` (`type_model` TEXT NOT NULL, `title` TEXT NOT NULL, `code` TEXT NOT NULL, `phone_key_code` TEXT NOT NULL, `id` INTEGER NOT NULL, `image` TEXT NOT NULL, `url` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`code`))");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `title_filter_model` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `model_type` TEXT NOT NULL, `image` TEXT NOT NULL, `url` TEXT NOT NULL, `count` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `speciality_filter_model` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `model_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // home_model is the only table with an AUTOINCREMENT key, declared as its last
                // column; onValidateSchema still expects id at primary-key position 1.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `home_model` (`componentName` TEXT NOT NULL, `layout` TEXT NOT NULL, `option` TEXT NOT NULL, `title_ar` TEXT NOT NULL, `title_en` TEXT NOT NULL, `counter` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // room_master_table keeps the schema identity hash that RoomOpenHelper compares on
                // open; INSERT OR REPLACE keeps a single row for that id when the statement runs
                // again.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '71b938a96684e0588926fc7b45447360')");
            }

            @Override // room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase supportDatabase) {
                // Drops only the six entity tables and leaves room_master_table in place; Room
                // follows a destructive migration with createAllTables.
                supportDatabase.execSQL("DROP TABLE IF EXISTS `title_model`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `country_model`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `country_filter_model`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `title_filter_model`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `speciality_filter_model`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `home_model`");
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override // room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase supportDatabase) {
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override // room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase supportDatabase) {
                // mDatabase is assigned before the tracker is initialized and before callbacks
                // run, so both work through the connection that was just opened.
                AppDatabase_Impl.this.mDatabase = supportDatabase;
                // Change tracking starts on this connection before any callback's onOpen can issue
                // queries through the database.
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportDatabase);
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportDatabase);
                    }
                }
            }

            @Override // room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase supportDatabase) {
            }

            @Override // room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase supportDatabase) {
                // Room's step that drops its full-text-search sync triggers before any migration
                // runs.
                DBUtil.dropFtsSyncTriggers(supportDatabase);
            }

            @Override // room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportDatabase) {
                // Checks the six tables in a fixed order and returns at the first mismatch, so a
                // failure names only that table even if later ones also differ. Each expected
                // TableInfo is compared with TableInfo.read of the live schema.
                HashMap hashMap = new HashMap(6);
                // The fourth argument is the primary-key position (1 for the key column, 0
                // otherwise); the third marks the column NOT NULL.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("model_type", new TableInfo.Column("model_type", "TEXT", true, 0, null, 1));
                hashMap.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                hashMap.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
                // The two empty sets mean that neither foreign keys nor indices are expected on
                // this table.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("title_model", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportDatabase, "title_model");
                if (!tableInfo.equals(read)) {
                    // The message names the table and its entity class and prints the expected and
                    // found shapes; a false result makes RoomOpenHelper reject the database.
                    return new RoomOpenHelper.ValidationResult(false, "title_model(com.nortetra.androidfor9a.database.IdTitleModel).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(6);
                hashMap2.put("type_model", new TableInfo.Column("type_model", "TEXT", true, 0, null, 1));
                hashMap2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                // country_model is keyed by code, not id; id here is an ordinary NOT NULL column
                // with primary-key position 0.
                hashMap2.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                hashMap2.put("phone_key_code", new TableInfo.Column("phone_key_code", "TEXT", true, 0, null, 1));
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap2.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("country_model", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportDatabase, "country_model");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "country_model(com.nortetra.androidfor9a.database.CountryModel).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(8);
                hashMap3.put("type_model", new TableInfo.Column("type_model", "TEXT", true, 0, null, 1));
                hashMap3.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                // As in country_model, code is the key, and image and url are the two extra NOT
                // NULL text columns.
                hashMap3.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                hashMap3.put("phone_key_code", new TableInfo.Column("phone_key_code", "TEXT", true, 0, null, 1));
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap3.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                hashMap3.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                hashMap3.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("country_filter_model", hashMap3, hashSet5, hashSet6);
                TableInfo read3 = TableInfo.read(supportDatabase, "country_filter_model");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "country_filter_model(com.nortetra.androidfor9a.database.CountryFilterModel).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(7);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap4.put("model_type", new TableInfo.Column("model_type", "TEXT", true, 0, null, 1));
                hashMap4.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                hashMap4.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                hashMap4.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                hashMap4.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo tableInfo4 = new TableInfo("title_filter_model", hashMap4, hashSet7, hashSet8);
                TableInfo read4 = TableInfo.read(supportDatabase, "title_filter_model");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "title_filter_model(com.nortetra.androidfor9a.database.IdTitleFilterModel).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                HashMap hashMap5 = new HashMap(3);
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap5.put("model_type", new TableInfo.Column("model_type", "TEXT", true, 0, null, 1));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                TableInfo tableInfo5 = new TableInfo("speciality_filter_model", hashMap5, hashSet9, hashSet10);
                TableInfo read5 = TableInfo.read(supportDatabase, "speciality_filter_model");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "speciality_filter_model(com.nortetra.androidfor9a.database.SpecialityFilterModel).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                HashMap hashMap6 = new HashMap(7);
                hashMap6.put("componentName", new TableInfo.Column("componentName", "TEXT", true, 0, null, 1));
                hashMap6.put("layout", new TableInfo.Column("layout", "TEXT", true, 0, null, 1));
                hashMap6.put("option", new TableInfo.Column("option", "TEXT", true, 0, null, 1));
                hashMap6.put("title_ar", new TableInfo.Column("title_ar", "TEXT", true, 0, null, 1));
                hashMap6.put("title_en", new TableInfo.Column("title_en", "TEXT", true, 0, null, 1));
                hashMap6.put("counter", new TableInfo.Column("counter", "INTEGER", true, 0, null, 1));
                // id is listed last to match the CREATE statement, but order is irrelevant because
                // columns are compared by name through the map.
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo tableInfo6 = new TableInfo("home_model", hashMap6, hashSet11, hashSet12);
                TableInfo read6 = TableInfo.read(supportDatabase, "home_model");
                if (!tableInfo6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult(false, "home_model(com.nortetra.androidfor9a.database.HomeModel).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                // Reached only when all six tables match their expected shapes.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "71b938a96684e0588926fc7b45447360", "d5f458eed855adbe0cabd1572c9ab8c1");
        // The null-context check comes after RoomOpenHelper is built, but it still throws before
        // the factory creates any helper or opens a file.
        Context context = configuration.context;
        String str = configuration.name;
        if (context != null) {
            // The factory from the configuration builds the platform helper under
            // configuration.name, with RoomOpenHelper as its callback; noBackupDirectory(false)
            // keeps the file in the normal database location.
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(roomOpenHelper).noBackupDirectory(false).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are declared, so the spec map is ignored and an empty list is
        // returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override // room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Matches getAutoMigrations: with no automatic migrations, no spec classes are required.
        return new HashSet();
    }

    @Override // room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO type to an empty list, telling Room that none of them requires a type
        // converter.
        HashMap hashMap = new HashMap();
        hashMap.put(IdTitlePicker.class, Collections.emptyList());
        hashMap.put(CountryPicker.class, Collections.emptyList());
        hashMap.put(CountryFilterView.class, Collections.emptyList());
        hashMap.put(IdTitleFilterView.class, Collections.emptyList());
        hashMap.put(SpecialityFilterView.class, Collections.emptyList());
        hashMap.put(OptionSource.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.nortetra.androidfor9a.database.AppDatabase
    public final CountryPicker countryDao() {
        CountryDaoImpl countryDaoImpl;
        // Double-checked lazy creation: the unlocked read serves every call after the first. If
        // threads A and B both see null here, A builds the CountryDaoImpl under the lock, then B's
        // second check finds it set and B returns the same object.
        if (this.countryDao != null) {
            return this.countryDao;
        }
        synchronized (this) {
            if (this.countryDao == null) {
                this.countryDao = new CountryDaoImpl(this);
            }
            // Copies the field while still holding the lock, so the value returned below is the
            // one this thread saw under the lock.
            countryDaoImpl = this.countryDao;
        }
        return countryDaoImpl;
    }

    /**
     * Returns the country-filter DAO; the pairings of method names to DAO types follow the
     * overridden signatures.
     */
    @Override // com.nortetra.androidfor9a.database.AppDatabase
    public final CountryFilterView countryFilterDao() {
        CountryFilterDaoImpl countryFilterDaoImpl;
        if (this.countryFilterDao != null) {
            return this.countryFilterDao;
        }
        synchronized (this) {
            if (this.countryFilterDao == null) {
                this.countryFilterDao = new CountryFilterDaoImpl(this);
            }
            countryFilterDaoImpl = this.countryFilterDao;
        }
        return countryFilterDaoImpl;
    }

    @Override // com.nortetra.androidfor9a.database.AppDatabase
    public final OptionSource homeDao() {
        HomeDaoImpl homeDaoImpl;
        if (this.homeDao != null) {
            return this.homeDao;
        }
        synchronized (this) {
            if (this.homeDao == null) {
                this.homeDao = new HomeDaoImpl(this);
            }
            homeDaoImpl = this.homeDao;
        }
        return homeDaoImpl;
    }

    @Override // com.nortetra.androidfor9a.database.AppDatabase
    public final SpecialityFilterView specialityFilterDao() {
        SpecialityFilterDao specialityFilterDaoImpl;
        if (this.specialityFilterDao != null) {
            return this.specialityFilterDao;
        }
        synchronized (this) {
            if (this.specialityFilterDao == null) {
                this.specialityFilterDao = new SpecialityFilterDao(this);
            }
            specialityFilterDaoImpl = this.specialityFilterDao;
        }
        return specialityFilterDaoImpl;
    }

    @Override // com.nortetra.androidfor9a.database.AppDatabase
    public final IdTitlePicker idTitleDao() {
        TitleDaoImpl titleDaoImpl;
        if (this.titleDao != null) {
            return this.titleDao;
        }
        synchronized (this) {
            if (this.titleDao == null) {
                this.titleDao = new TitleDaoImpl(this);
            }
            titleDaoImpl = this.titleDao;
        }
        return titleDaoImpl;
    }

    @Override // com.nortetra.androidfor9a.database.AppDatabase
    public final IdTitleFilterView idTitleFilterDao() {
        TitleFilterDaoImpl titleFilterDaoImpl;
        if (this.titleFilterDao != null) {
            return this.titleFilterDao;
        }
        synchronized (this) {
            if (this.titleFilterDao == null) {
                this.titleFilterDao = new TitleFilterDaoImpl(this);
            }
            titleFilterDaoImpl = this.titleFilterDao;
        }
        return titleFilterDaoImpl;
    }
}
