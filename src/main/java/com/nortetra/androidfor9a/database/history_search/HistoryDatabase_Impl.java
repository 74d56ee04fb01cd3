/*
 * Stores six tables of unique strings through Room, each table holding one non-null TEXT key
 * column. createOpenHelper wires a RoomOpenHelper delegate at schema version 4 that creates,
 * drops, validates and opens those tables. onOpen publishes the connection in mDatabase and starts
 * the invalidation tracker that createInvalidationTracker builds over the same six table names.
 * The DAO getters each lazily build one implementation per database instance and pass it this
 * database, so all of them share one open helper and one tracker. clearAllTables empties the six
 * tables in one step and then compacts the file.
 */
package com.nortetra.androidfor9a.database.history_search;

import android.content.Context;

import app.history.dao.BlogHistoryDao;
import app.history.dao.BlogHistoryDaoImpl;
import app.history.dao.CareerHistoryDao;
import app.history.dao.CareerHistoryDaoImpl;
import app.history.dao.HistoryDao;
import app.history.dao.HistoryDaoImpl;
import app.history.dao.JobsHistoryDao;
import app.history.dao.JobsHistoryDaoImpl;
import app.history.dao.OrganizationHistoryDao;
import app.history.dao.OrganizationHistoryDaoImpl;
import app.history.dao.SpecialityHistoryDao;
import app.history.dao.SpecialityHistoryDaoImpl;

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
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class HistoryDatabase_Impl extends HistoryDatabase {
    /**
     * Each of these six fields starts null and is set by its getter below; volatile lets the
     * getter's unlocked first read return an instance that another thread published inside the
     * synchronized block.
     */
    public volatile BlogHistoryDaoImpl _blogHistoryDao;

    public volatile CareerHistoryDaoImpl _careerHistoryDao;

    public volatile HistoryDaoImpl _historyDao;

    public volatile JobsHistoryDaoImpl _jobsHistoryDao;

    public volatile OrganizationHistoryDaoImpl _organizationHistoryDao;

    public volatile SpecialityHistoryDaoImpl _specialityHistoryDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig) {
        // Version 4 is the schema version RoomOpenHelper compares with the file's version to
        // decide whether migrations run; the two strings after the delegate are the identity hash
        // and legacy hash it checks against room_master_table.
        RoomOpenHelper _openHelper=new RoomOpenHelper(databaseConfig,new RoomOpenHelper.Delegate(4) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // Each table holds only its key column, NOT NULL and PRIMARY KEY, so a given name
                // or title can appear at most once per table; IF NOT EXISTS makes rerunning
                // creation harmless.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `history_model` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `blog_model` (`title` TEXT NOT NULL, PRIMARY KEY(`title`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `speciality_model` (`title` TEXT NOT NULL, PRIMARY KEY(`title`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `job_model` (`title` TEXT NOT NULL, PRIMARY KEY(`title`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `org_model` (`title` TEXT NOT NULL, PRIMARY KEY(`title`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `career_model` (`title` TEXT NOT NULL, PRIMARY KEY(`title`))");
                // The master table keeps the schema identity hash in a single fixed-id row; INSERT
                // OR REPLACE keeps it at one row when creation runs again, and the value must
                // equal the first string passed to RoomOpenHelper or Room rejects the file on
                // open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3f50a49ca857888c7f303db66a954f3')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // room_master_table is not dropped here; the INSERT OR REPLACE in createAllTables
                // rewrites its row when the tables are recreated.
                _db.execSQL("DROP TABLE IF EXISTS `history_model`");
                _db.execSQL("DROP TABLE IF EXISTS `blog_model`");
                _db.execSQL("DROP TABLE IF EXISTS `speciality_model`");
                _db.execSQL("DROP TABLE IF EXISTS `job_model`");
                _db.execSQL("DROP TABLE IF EXISTS `org_model`");
                _db.execSQL("DROP TABLE IF EXISTS `career_model`");
                List<RoomDatabase.Callback> _callbacks=HistoryDatabase_Impl.this.mCallbacks;
                if(_callbacks!=null) {
                    int _callbacksCount=_callbacks.size();
                    for(int _i=0;_i<_callbacksCount;_i++) {
                        HistoryDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                List<RoomDatabase.Callback> _callbacks=HistoryDatabase_Impl.this.mCallbacks;
                if(_callbacks!=null) {
                    int _callbacksCount=_callbacks.size();
                    for(int _i=0;_i<_callbacksCount;_i++) {
                        HistoryDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and the invalidation tracker initialised before any
                // callback's onOpen runs, so tracking is ready by the time a callback sees the
                // database.
                HistoryDatabase_Impl.this.mDatabase=_db;
                HistoryDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> _callbacks=HistoryDatabase_Impl.this.mCallbacks;
                if(_callbacks!=null) {
                    int _callbacksCount=_callbacks.size();
                    for(int _i=0;_i<_callbacksCount;_i++) {
                        HistoryDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops any full-text-search sync triggers before migration steps alter tables;
                // none of the six tables created above is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected shape of each table with what TableInfo.read finds in the
            // file, in the order history, blog, speciality, job, org, career. It returns a failing
            // result naming the first table that differs, with both shapes in the message. Only
            // when all six match is a valid result returned.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db2) {
                HashMap _columnsHistoryModel=new HashMap(1);
                // Column arguments are the name, the SQL type, not-null true, primary-key position
                // 1 (the only key column) and no default value; an extra column, a nullable key,
                // or any foreign key or index in the file makes equals fail.
                _columnsHistoryModel.put("name",new TableInfo.Column("name","TEXT",true,1,null,1));
                TableInfo _foreignKeys=new TableInfo("history_model",_columnsHistoryModel,new HashSet(0),new HashSet(0));
                TableInfo _existingDao=TableInfo.read(db2,"history_model");
                if(!_foreignKeys.equals(_existingDao)) {
                    return new RoomOpenHelper.ValidationResult(false,"history_model(com.nortetra.androidfor9a.database.history_search.HistoryModel).\n Expected:\n"+_foreignKeys+"\n Found:\n"+ _existingDao);
                } else {
                    Map<String, TableInfo.Column> _columnsBlogModel=new HashMap<>(1);
                    _columnsBlogModel.put("title",new TableInfo.Column("title","TEXT",true,1,null,1));
                    TableInfo _foreignKeysBlog_model=new TableInfo("blog_model",_columnsBlogModel,new HashSet(0),new HashSet(0));
                    TableInfo _existingBlogDao=TableInfo.read(db2,"blog_model");
                    if(!_foreignKeysBlog_model.equals(_existingBlogDao)) {
                        return new RoomOpenHelper.ValidationResult(false,"blog_model(com.nortetra.androidfor9a.database.history_search.BlogHistoryModel).\n Expected:\n"+_foreignKeysBlog_model+"\n"+
                                " Found:\n"+_existingBlogDao);
                    }
                    Map<String, TableInfo.Column> _columnsSpecialityModel=new HashMap<>(1);
                    _columnsSpecialityModel.put("title", new TableInfo.Column("title","TEXT",true,1,null,1));
                    TableInfo specialityModel=new TableInfo("speciality_model",_columnsSpecialityModel,new HashSet(0),new HashSet(0));
                    TableInfo speciality=TableInfo.read(db2,"speciality_model");
                    if(!specialityModel.equals(speciality)) {
                        return new RoomOpenHelper.ValidationResult(false,"speciality_model(com.nortetra.androidfor9a.database.history_search.SpecialityHistoryModel).\n"+
                                " Expected:\n"+specialityModel+"\n Found:\n"+speciality);
                    }
                    HashMap _columnsJobModel=new HashMap(1);
                    _columnsJobModel.put("title", new TableInfo.Column("title","TEXT",true,1,null,1));
                    TableInfo _foreignKeysJobModel=new TableInfo("job_model",_columnsJobModel,new HashSet(0),new HashSet(0));
                    TableInfo _existingJob=TableInfo.read(db2,"job_model");
                    if(!_foreignKeysJobModel.equals(_existingJob)) {
                        return new RoomOpenHelper.ValidationResult(false,"job_model(com.nortetra.androidfor9a.database.history_search.JobsHistoryModel).\n Expected:\n"+_foreignKeysJobModel+"\n Found:\n"+_existingJob);
                    }
                    HashMap<String, TableInfo.Column> organizationModel=new HashMap<>(1);
                    organizationModel.put("title",new TableInfo.Column("title","TEXT",true,1,null,1));
                    TableInfo expectedOrgModel=new TableInfo("org_model",organizationModel,new HashSet(0),new HashSet(0));
                    TableInfo OrgReadModel=TableInfo.read(db2,"org_model");
                    if(!expectedOrgModel.equals(OrgReadModel)) {
                        return new RoomOpenHelper.ValidationResult(false,"org_model(com.nortetra.androidfor9a.database.history_search.OrganizationHistoryModel).\n Expected:\n"+expectedOrgModel+"\n Found:\n"+OrgReadModel);
                    }
                    HashMap careerModel=new HashMap(1);
                    careerModel.put("title",new TableInfo.Column("title","TEXT",true,1,null,1));
                    TableInfo CareerModel1=new TableInfo("career_model",careerModel,new HashSet(0),new HashSet(0));
                    TableInfo CareerModel2=TableInfo.read(db2,"career_model");
                    if(!CareerModel1.equals(CareerModel2)) {
                        return new RoomOpenHelper.ValidationResult(false,"career_model(com.nortetra.androidfor9a.database.history_search.CareerHistoryModel).\n Expected:\n"+CareerModel1+"\n Found:\n"+CareerModel2);
                    }
                    return new RoomOpenHelper.ValidationResult(true,null);
                }
            }
        },"d3f50a49ca857888c7f303db66a954f3","404ddf85780fa414c71dc14603809b40");
        // A null databaseConfig.name is passed through unchanged; in the SupportSQLite API a null
        // name opens an in-memory database instead of a file.
        Context _context=databaseConfig.context;
        String _sqliteName=databaseConfig.name;
        if(_context!=null) {
            // noBackupDirectory(false) keeps the file in the normal database directory; the
            // configured factory builds the actual SQLite helper, with _openHelper as its
            // callback.
            SupportSQLiteOpenHelper.Configuration _config=SupportSQLiteOpenHelper.Configuration.builder(_context).name(_sqliteName).callback(_openHelper).noBackupDirectory(false).build();
            return databaseConfig.sqliteOpenHelperFactory.create(_config);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Deletes every row of each table in one transaction (RoomDatabase requires this member).
     */
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless the database allows main-thread queries,
        // because the deletes, checkpoint and VACUUM below all block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `history_model`");
            _db.execSQL("DELETE FROM `blog_model`");
            _db.execSQL("DELETE FROM `speciality_model`");
            _db.execSQL("DELETE FROM `job_model`");
            _db.execSQL("DELETE FROM `org_model`");
            _db.execSQL("DELETE FROM `career_model`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Because this runs in finally, the checkpoint and VACUUM happen even when a DELETE
            // throws and the transaction rolls back; the FULL checkpoint first moves the
            // write-ahead log into the main file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when this call is
            // nested in a caller's outer transaction that is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; the six names are the tables
        // whose writes notify observers, so a table added to the schema must also be listed here.
        return new InvalidationTracker(this,new HashMap(0),new HashMap(0),"history_model","blog_model","speciality_model","job_model","org_model","career_model");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are declared, and getRequiredAutoMigrationSpecs matches this by
        // reporting no specs.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, meaning none of them needs a type converter for the
        // plain TEXT columns.
        Map<Class<?>, List<Class<?>>> _typeConvertersMap=new HashMap<>();
        _typeConvertersMap.put(HistoryDao.class,Collections.emptyList());
        _typeConvertersMap.put(BlogHistoryDao.class,Collections.emptyList());
        _typeConvertersMap.put(SpecialityHistoryDao.class,Collections.emptyList());
        _typeConvertersMap.put(JobsHistoryDao.class,Collections.emptyList());
        _typeConvertersMap.put(OrganizationHistoryDao.class,Collections.emptyList());
        _typeConvertersMap.put(CareerHistoryDao.class,Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Double-checked locking: the unlocked read returns an existing DAO cheaply, and the second
     * null test inside synchronized(this) stops two threads that both saw null from building two
     * instances; the other five getters follow the same pattern on their own fields.
     */
    @Override
    public final BlogHistoryDao getBlogHistoryDao() {
        BlogHistoryDao blogHistoryDao;
        if(this._blogHistoryDao!=null) {
            return this._blogHistoryDao;
        }
        synchronized(this) {
            if(this._blogHistoryDao==null) {
                this._blogHistoryDao=new BlogHistoryDaoImpl(this);
            }
            blogHistoryDao=this._blogHistoryDao;
        }
        return blogHistoryDao;
    }

    @Override
    public final CareerHistoryDao getCareerHistoryDao() {
        CareerHistoryDao careerHistoryDao;
        if(this._careerHistoryDao!=null) {
            return this._careerHistoryDao;
        }
        synchronized(this) {
            if(this._careerHistoryDao==null) {
                this._careerHistoryDao=new CareerHistoryDaoImpl(this);
            }
            careerHistoryDao=this._careerHistoryDao;
        }
        return careerHistoryDao;
    }

    @Override
    public final HistoryDao getHistoryDao() {
        HistoryDao historyDao;
        if(this._historyDao!=null) {
            return this._historyDao;
        }
        synchronized(this) {
            if(this._historyDao==null) {
                this._historyDao=new HistoryDaoImpl(this);
            }
            historyDao=this._historyDao;
        }
        return historyDao;
    }

    @Override
    public final JobsHistoryDao getJobsHistoryDao() {
        JobsHistoryDao jobsHistoryDao;
        if(this._jobsHistoryDao!=null) {
            return this._jobsHistoryDao;
        }
        synchronized(this) {
            if(this._jobsHistoryDao==null) {
                this._jobsHistoryDao=new JobsHistoryDaoImpl(this);
            }
            jobsHistoryDao=this._jobsHistoryDao;
        }
        return jobsHistoryDao;
    }

    @Override
    public final OrganizationHistoryDao getOrganizationHistoryDao() {
        OrganizationHistoryDao organizationHistoryDao;
        if(this._organizationHistoryDao!=null) {
            return this._organizationHistoryDao;
        }
        synchronized(this) {
            if(this._organizationHistoryDao==null) {
                this._organizationHistoryDao=new OrganizationHistoryDaoImpl(this);
            }
            organizationHistoryDao=this._organizationHistoryDao;
        }
        return organizationHistoryDao;
    }

    /**
     * Like the other getters, this returns one lazily built instance per database, and that
     * instance receives this database, so it works through the same open helper and invalidation
     * tracker.
     */
    @Override
    public final SpecialityHistoryDao getSpecialityHistoryDao() {
        SpecialityHistoryDao specialityHistoryDao;
        if(this._specialityHistoryDao!=null) {
            return this._specialityHistoryDao;
        }
        synchronized(this) {
            if(this._specialityHistoryDao==null) {
                this._specialityHistoryDao=new SpecialityHistoryDaoImpl(this);
            }
            specialityHistoryDao=this._specialityHistoryDao;
        }
        return specialityHistoryDao;
    }
}
