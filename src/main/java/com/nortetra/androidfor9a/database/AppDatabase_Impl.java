package com.nortetra.androidfor9a.database;

import android.content.Context;

import dao.CountryDao;
import app.lookup.CountryDaoImpl;
import dao.CountryFilterDao;
import app.lookup.CountryFilterDaoImpl;
import dao.HomeDao;
import app.lookup.HomeDaoImpl;
import app.lookup.SpecialityFilterDao;
import dao.SpecialityFilterDaoImpl;
import dao.TitleDao;
import app.lookup.TitleDaoImpl;
import dao.TitleFilterDao;
import app.lookup.TitleFilterDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.RoomDatabase;
import room.RoomOpenHelper;
import migration.AutoMigrationSpec;
import migration.Migration;
import util.SchemaUtil;
import util.TableInfo;
import sqlite.OpenHelper;
import db.SupportDatabase;

/**
 * Room database implementation over six tables; each DAO is created lazily and cached in a
 * volatile field.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile CountryDaoImpl countryDao;
    public volatile CountryFilterDaoImpl countryFilterDao;
    public volatile HomeDaoImpl homeDao;
    public volatile SpecialityFilterDaoImpl specialityFilterDao;
    public volatile TitleDaoImpl titleDao;
    public volatile TitleFilterDaoImpl titleFilterDao;

    @Override // room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no shadow tables and no views, so only the six listed tables are
        // tracked for invalidation.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "title_model", "country_model", "country_filter_model", "title_filter_model", "speciality_filter_model", "home_model");
    }

    @Override // room.RoomDatabase
    public final OpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 7. The first hash is written to room_master_table and must match the one
        // inserted in createAllTables, or the stored schema is treated as changed; the second is
        // the legacy identity hash.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {

            @Override // room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportDatabase supportDatabase) {
                // Column order and NOT NULL flags here must match the TableInfo expectations in
                // onValidateSchema, or validation fails on open.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `title_model` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `name` TEXT NOT NULL, `model_type` TEXT NOT NULL, `key` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `country_model` (`type_model` TEXT NOT NULL, `title` TEXT NOT NULL, `code` TEXT NOT NULL, `phone_key_code` TEXT NOT NULL, `id` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`code`))");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `country_filter_model` (`type_model` TEXT NOT NULL, `title` TEXT NOT NULL, `code` TEXT NOT NULL, `phone_key_code` TEXT NOT NULL, `id` INTEGER NOT NULL, `image` TEXT NOT NULL, `url` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`code`))");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `title_filter_model` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `model_type` TEXT NOT NULL, `image` TEXT NOT NULL, `url` TEXT NOT NULL, `count` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `speciality_filter_model` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `model_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // home_model is the only table with an AUTOINCREMENT key; the other tables use
                // caller-supplied primary keys.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `home_model` (`componentName` TEXT NOT NULL, `layout` TEXT NOT NULL, `option` TEXT NOT NULL, `title_ar` TEXT NOT NULL, `title_en` TEXT NOT NULL, `counter` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id 42 holds the identity hash; INSERT OR REPLACE keeps it a single
                // row when tables are recreated.
                supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '71b938a96684e0588926fc7b45447360')");
            }

            @Override // room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportDatabase supportDatabase) {
                supportDatabase.execSQL("DROP TABLE IF EXISTS `title_model`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `country_model`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `country_filter_model`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `title_filter_model`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `speciality_filter_model`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `home_model`");
                // Callbacks are walked only for a null check on each entry; nothing is invoked on
                // them after dropping tables.
                List list = AppDatabase_Impl.this.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.callbacks.get(i)).getClass();
                    }
                }
            }

            @Override // room.RoomOpenHelper.Delegate
            public final void onCreate() {
                List list = AppDatabase_Impl.this.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.callbacks.get(i)).getClass();
                    }
                }
            }

            @Override // room.RoomOpenHelper.Delegate
            public final void onOpen(SupportDatabase supportDatabase) {
                // The database must be stored before init so that anything init touches sees the
                // open connection.
                AppDatabase_Impl.this.database = supportDatabase;
                AppDatabase_Impl.this.init(supportDatabase);
                List list = AppDatabase_Impl.this.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.callbacks.get(i)).onOpen(supportDatabase);
                    }
                }
            }

            @Override // room.RoomOpenHelper.Delegate
            public final void onPostMigrate() {
            }

            @Override // room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportDatabase supportDatabase) {
                // Removes FTS sync triggers before migration steps alter tables.
                SchemaUtil.dropFtsSyncTriggers(supportDatabase);
            }

            @Override // room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportDatabase supportDatabase) {
                // Each block compares the expected shape of one table with what is on disk and
                // returns on the first mismatch, naming the entity class and both shapes.
                HashMap hashMap = new HashMap(6);
                // The first argument is the primary-key position (1 for the key column, 0
                // otherwise); the last marks the column NOT NULL.
                hashMap.put("id", new TableInfo.Column(1, 1, "id", "INTEGER", null, true));
                hashMap.put("title", new TableInfo.Column(0, 1, "title", "TEXT", null, true));
                hashMap.put("name", new TableInfo.Column(0, 1, "name", "TEXT", null, true));
                hashMap.put("model_type", new TableInfo.Column(0, 1, "model_type", "TEXT", null, true));
                hashMap.put("key", new TableInfo.Column(0, 1, "key", "TEXT", null, true));
                hashMap.put("isChecked", new TableInfo.Column(0, 1, "isChecked", "INTEGER", null, true));
                // The empty sets mean no foreign keys and no indices are expected; an index added
                // on disk would fail validation.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("title_model", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportDatabase, "title_model");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult("title_model(com.nortetra.androidfor9a.database.IdTitleModel).\n Expected:\n" + tableInfo + "\n Found:\n" + read, false);
                }
                HashMap hashMap2 = new HashMap(6);
                hashMap2.put("type_model", new TableInfo.Column(0, 1, "type_model", "TEXT", null, true));
                hashMap2.put("title", new TableInfo.Column(0, 1, "title", "TEXT", null, true));
                // country_model is keyed by code, not id, so two rows may share the same id.
                hashMap2.put("code", new TableInfo.Column(1, 1, "code", "TEXT", null, true));
                hashMap2.put("phone_key_code", new TableInfo.Column(0, 1, "phone_key_code", "TEXT", null, true));
                hashMap2.put("id", new TableInfo.Column(0, 1, "id", "INTEGER", null, true));
                hashMap2.put("count", new TableInfo.Column(0, 1, "count", "INTEGER", null, true));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("country_model", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportDatabase, "country_model");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult("country_model(com.nortetra.androidfor9a.database.CountryModel).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2, false);
                }
                HashMap hashMap3 = new HashMap(8);
                hashMap3.put("type_model", new TableInfo.Column(0, 1, "type_model", "TEXT", null, true));
                hashMap3.put("title", new TableInfo.Column(0, 1, "title", "TEXT", null, true));
                hashMap3.put("code", new TableInfo.Column(1, 1, "code", "TEXT", null, true));
                hashMap3.put("phone_key_code", new TableInfo.Column(0, 1, "phone_key_code", "TEXT", null, true));
                hashMap3.put("id", new TableInfo.Column(0, 1, "id", "INTEGER", null, true));
                hashMap3.put("image", new TableInfo.Column(0, 1, "image", "TEXT", null, true));
                hashMap3.put("url", new TableInfo.Column(0, 1, "url", "TEXT", null, true));
                hashMap3.put("count", new TableInfo.Column(0, 1, "count", "INTEGER", null, true));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("country_filter_model", hashMap3, hashSet5, hashSet6);
                TableInfo read3 = TableInfo.read(supportDatabase, "country_filter_model");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult("country_filter_model(com.nortetra.androidfor9a.database.CountryFilterModel).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3, false);
                }
                HashMap hashMap4 = new HashMap(7);
                hashMap4.put("id", new TableInfo.Column(1, 1, "id", "INTEGER", null, true));
                hashMap4.put("title", new TableInfo.Column(0, 1, "title", "TEXT", null, true));
                hashMap4.put("model_type", new TableInfo.Column(0, 1, "model_type", "TEXT", null, true));
                hashMap4.put("image", new TableInfo.Column(0, 1, "image", "TEXT", null, true));
                hashMap4.put("url", new TableInfo.Column(0, 1, "url", "TEXT", null, true));
                hashMap4.put("count", new TableInfo.Column(0, 1, "count", "INTEGER", null, true));
                hashMap4.put("isChecked", new TableInfo.Column(0, 1, "isChecked", "INTEGER", null, true));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo tableInfo4 = new TableInfo("title_filter_model", hashMap4, hashSet7, hashSet8);
                TableInfo read4 = TableInfo.read(supportDatabase, "title_filter_model");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult("title_filter_model(com.nortetra.androidfor9a.database.IdTitleFilterModel).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4, false);
                }
                HashMap hashMap5 = new HashMap(3);
                hashMap5.put("id", new TableInfo.Column(1, 1, "id", "INTEGER", null, true));
                hashMap5.put("name", new TableInfo.Column(0, 1, "name", "TEXT", null, true));
                hashMap5.put("model_type", new TableInfo.Column(0, 1, "model_type", "TEXT", null, true));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                TableInfo tableInfo5 = new TableInfo("speciality_filter_model", hashMap5, hashSet9, hashSet10);
                TableInfo read5 = TableInfo.read(supportDatabase, "speciality_filter_model");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult("speciality_filter_model(com.nortetra.androidfor9a.database.SpecialityFilterModel).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5, false);
                }
                HashMap hashMap6 = new HashMap(7);
                hashMap6.put("componentName", new TableInfo.Column(0, 1, "componentName", "TEXT", null, true));
                hashMap6.put("layout", new TableInfo.Column(0, 1, "layout", "TEXT", null, true));
                hashMap6.put("option", new TableInfo.Column(0, 1, "option", "TEXT", null, true));
                hashMap6.put("title_ar", new TableInfo.Column(0, 1, "title_ar", "TEXT", null, true));
                hashMap6.put("title_en", new TableInfo.Column(0, 1, "title_en", "TEXT", null, true));
                hashMap6.put("counter", new TableInfo.Column(0, 1, "counter", "INTEGER", null, true));
                // id is the key even though it is declared last in CREATE TABLE; validation
                // compares by column name, not order.
                hashMap6.put("id", new TableInfo.Column(1, 1, "id", "INTEGER", null, true));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo tableInfo6 = new TableInfo("home_model", hashMap6, hashSet11, hashSet12);
                TableInfo read6 = TableInfo.read(supportDatabase, "home_model");
                if (!tableInfo6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult("home_model(com.nortetra.androidfor9a.database.HomeModel).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6, false);
                }
                // Reached only when all six tables match.
                return new RoomOpenHelper.ValidationResult(null, true);
            }
        }, "71b938a96684e0588926fc7b45447360", "d5f458eed855adbe0cabd1572c9ab8c1");
        Context context = configuration.context;
        String str = configuration.name;
        // Context is required by the open helper factory; a null context fails here with
        // IllegalArgumentException instead of later.
        if (context != null) {
            return configuration.openHelperFactory.create(new OpenHelper.Configuration(context, str, roomOpenHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // room.RoomDatabase
    public final List createAutoMigrations() {
        // No auto-migrations; version changes rely on migrations supplied in the configuration.
        return Arrays.asList(new Migration[0]);
    }

    @Override // room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list: none needs a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(TitleDao.class, Collections.emptyList());
        hashMap.put(CountryDao.class, Collections.emptyList());
        hashMap.put(CountryFilterDao.class, Collections.emptyList());
        hashMap.put(TitleFilterDao.class, Collections.emptyList());
        hashMap.put(SpecialityFilterDao.class, Collections.emptyList());
        hashMap.put(HomeDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Double-checked locking: the volatile read avoids the lock once the DAO exists, and the check
     * inside the lock makes sure only one instance is ever created.
     */
    @Override // com.nortetra.androidfor9a.database.AppDatabase
    public final CountryDao countryDao() {
        CountryDaoImpl countryDaoImpl;
        if (this.countryDao != null) {
            return this.countryDao;
        }
        synchronized (this) {
            if (this.countryDao == null) {
                this.countryDao = new CountryDaoImpl(this);
            }
            countryDaoImpl = this.countryDao;
        }
        return countryDaoImpl;
    }

    /**
     * Returns the country-filter DAO even though the method is named idTitleDao; the pairings of
     * method names to DAO types follow the overridden signatures.
     */
    @Override // com.nortetra.androidfor9a.database.AppDatabase
    public final CountryFilterDao idTitleDao() {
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

    /**
     * Returns the home DAO, cached in the same way as countryDao.
     */
    @Override // com.nortetra.androidfor9a.database.AppDatabase
    public final HomeDao specialityDao() {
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

    /**
     * Returns the speciality-filter DAO, cached in the same way as countryDao.
     */
    @Override // com.nortetra.androidfor9a.database.AppDatabase
    public final SpecialityFilterDao idTitleFilterDao() {
        SpecialityFilterDaoImpl specialityFilterDaoImpl;
        if (this.specialityFilterDao != null) {
            return this.specialityFilterDao;
        }
        synchronized (this) {
            if (this.specialityFilterDao == null) {
                this.specialityFilterDao = new SpecialityFilterDaoImpl(this);
            }
            specialityFilterDaoImpl = this.specialityFilterDao;
        }
        return specialityFilterDaoImpl;
    }

    /**
     * Returns the title DAO, cached in the same way as countryDao.
     */
    @Override // com.nortetra.androidfor9a.database.AppDatabase
    public final TitleDao filterDao() {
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

    /**
     * Returns the title-filter DAO, cached in the same way as countryDao.
     */
    @Override // com.nortetra.androidfor9a.database.AppDatabase
    public final TitleFilterDao filterSourceDao() {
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
