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

import app.task.n_2;
import app.task.y_2;
import app.task.z;

/**
 * Holds six history tables, each keyed by a single non-null TEXT column, and hands out one DAO
 * object per table, created on first request.
 */
public final class HistoryDatabase_Impl extends HistoryDatabase {
    /**
     * Volatile so that a thread reading a non-null value here also sees the DAO fully constructed.
     * The getters below depend on this for their unlocked first check.
     */
    public volatile BlogHistoryDaoImpl _blogHistoryDao;

    public volatile CareerHistoryDaoImpl _careerHistoryDao;

    public volatile HistoryDaoImpl _historyDao;

    public volatile JobsHistoryDaoImpl _jobsHistoryDao;

    public volatile OrganizationHistoryDaoImpl _organizationHistoryDao;

    public volatile SpecialityHistoryDaoImpl _specialityHistoryDao;

    @Override
    public final o1.c_2 e(k1.f_2 databaseConfig) {
        // The hash passed after this callback is the same string written into room_master_table in
        // a(). If one changes, the other must change with it.
        z _openHelper=new z(databaseConfig,new z.a_2(4) {
            @Override
            public final void a(p1.a_2 _db) {
                // IF NOT EXISTS lets this run against a file that already has some of these tables
                // without failing.
                _db.m("CREATE TABLE IF NOT EXISTS `history_model` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
                _db.m("CREATE TABLE IF NOT EXISTS `blog_model` (`title` TEXT NOT NULL, PRIMARY KEY(`title`))");
                _db.m("CREATE TABLE IF NOT EXISTS `speciality_model` (`title` TEXT NOT NULL, PRIMARY KEY(`title`))");
                _db.m("CREATE TABLE IF NOT EXISTS `job_model` (`title` TEXT NOT NULL, PRIMARY KEY(`title`))");
                _db.m("CREATE TABLE IF NOT EXISTS `org_model` (`title` TEXT NOT NULL, PRIMARY KEY(`title`))");
                _db.m("CREATE TABLE IF NOT EXISTS `career_model` (`title` TEXT NOT NULL, PRIMARY KEY(`title`))");
                _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row here, so running this again
                // overwrites the hash instead of adding a second row.
                _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3f50a49ca857888c7f303db66a954f3')");
            }

            @Override
            public final void b(p1.a_2 _db) {
                // Drops only the six data tables. room_master_table is left in place.
                _db.m("DROP TABLE IF EXISTS `history_model`");
                _db.m("DROP TABLE IF EXISTS `blog_model`");
                _db.m("DROP TABLE IF EXISTS `speciality_model`");
                _db.m("DROP TABLE IF EXISTS `job_model`");
                _db.m("DROP TABLE IF EXISTS `org_model`");
                _db.m("DROP TABLE IF EXISTS `career_model`");
                // The callback list may be null, so the loop runs only when one was supplied. The
                // same guard appears in c() and d().
                List<y_2.b_2> _callbacks=HistoryDatabase_Impl.this.f;
                if(_callbacks!=null) {
                    int _callbacksCount=_callbacks.size();
                    for(int _i=0;_i<_callbacksCount;_i++) {
                        HistoryDatabase_Impl.this.f.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void c() {
                List<y_2.b_2> _callbacks=HistoryDatabase_Impl.this.f;
                if(_callbacks!=null) {
                    int _callbacksCount=_callbacks.size();
                    for(int _i=0;_i<_callbacksCount;_i++) {
                        HistoryDatabase_Impl.this.f.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void d(p1.a_2 _db) {
                // Stored before j and the callbacks run, so anything they reach through this
                // instance can read the opened database from the field.
                HistoryDatabase_Impl.this.a=_db;
                HistoryDatabase_Impl.this.j(_db);
                List<y_2.b_2> _callbacks=HistoryDatabase_Impl.this.f;
                if(_callbacks!=null) {
                    int _callbacksCount=_callbacks.size();
                    for(int _i=0;_i<_callbacksCount;_i++) {
                        HistoryDatabase_Impl.this.f.get(_i).a(_db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(p1.a_2 _db) {
                m1.c_2.a(_db);
            }

            @Override
            public final z.b_2 g(p1.a_2 db2) {
                // Checks each table against the shape written in a(): one TEXT column and two
                // empty sets. The expectations here must change together with the CREATE
                // statements.
                HashMap _columnsHistoryModel=new HashMap(1);
                _columnsHistoryModel.put("name",new m1.d_2.a_2(1,1,"name","TEXT",null,true));
                m1.d_2 _foreignKeys=new m1.d_2("history_model",_columnsHistoryModel,new HashSet(0),new HashSet(0));
                m1.d_2 _existingDao=m1.d_2.a(db2,"history_model");
                if(!_foreignKeys.equals(_existingDao)) {
                    // Stops at the first table that differs. The message holds both the expected
                    // and the found description, and the false flag marks the check as failed.
                    return new z.b_2("history_model(com.nortetra.androidfor9a.database.history_search.HistoryModel).\n Expected:\n"+_foreignKeys+"\n Found:\n"+ _existingDao,false);
                } else {
                    Map<String, m1.d_2.a_2> _columnsBlogModel=new HashMap<>(1);
                    _columnsBlogModel.put("title",new m1.d_2.a_2(1,1,"title","TEXT",null,true));
                    m1.d_2 _foreignKeysBlog_model=new m1.d_2("blog_model",_columnsBlogModel,new HashSet(0),new HashSet(0));
                    m1.d_2 _existingBlogDao=m1.d_2.a(db2,"blog_model");
                    if(!_foreignKeysBlog_model.equals(_existingBlogDao)) {
                        return new z.b_2("blog_model(com.nortetra.androidfor9a.database.history_search.BlogHistoryModel).\n Expected:\n"+_foreignKeysBlog_model+"\n"+
                                " Found:\n"+_existingBlogDao,false);
                    }
                    Map<String, m1.d_2.a_2> _columnsSpecialityModel=new HashMap<>(1);
                    _columnsSpecialityModel.put("title", new m1.d_2.a_2(1,1,"title","TEXT",null,true));
                    m1.d_2 specialityModel=new m1.d_2("speciality_model",_columnsSpecialityModel,new HashSet(0),new HashSet(0));
                    m1.d_2 speciality=m1.d_2.a(db2,"speciality_model");
                    if(!specialityModel.equals(speciality)) {
                        return new z.b_2("speciality_model(com.nortetra.androidfor9a.database.history_search.SpecialityHistoryModel).\n"+
                                " Expected:\n"+specialityModel+"\n Found:\n"+speciality,false);
                    }
                    HashMap _columnsJobModel=new HashMap(1);
                    _columnsJobModel.put("title", new m1.d_2.a_2(1,1,"title","TEXT",null,true));
                    m1.d_2 _foreignKeysJobModel=new m1.d_2("job_model",_columnsJobModel,new HashSet(0),new HashSet(0));
                    m1.d_2 _existingJob=m1.d_2.a(db2,"job_model");
                    if(!_foreignKeysJobModel.equals(_existingJob)) {
                        return new z.b_2("job_model(com.nortetra.androidfor9a.database.history_search.JobsHistoryModel).\n Expected:\n"+_foreignKeysJobModel+"\n Found:\n"+_existingJob,false);
                    }
                    HashMap<String, m1.d_2.a_2> organizationModel=new HashMap<>(1);
                    organizationModel.put("title",new m1.d_2.a_2(1,1,"title","TEXT",null,true));
                    m1.d_2 expectedOrgModel=new m1.d_2("org_model",organizationModel,new HashSet(0),new HashSet(0));
                    m1.d_2 OrgReadModel=m1.d_2.a(db2,"org_model");
                    if(!expectedOrgModel.equals(OrgReadModel)) {
                        return new z.b_2("org_model(com.nortetra.androidfor9a.database.history_search.OrganizationHistoryModel).\n Expected:\n"+expectedOrgModel+"\n Found:\n"+OrgReadModel,false);
                    }
                    HashMap careerModel=new HashMap(1);
                    careerModel.put("title",new m1.d_2.a_2(1,1,"title","TEXT",null,true));
                    m1.d_2 CareerModel1=new m1.d_2("career_model",careerModel,new HashSet(0),new HashSet(0));
                    m1.d_2 CareerModel2=m1.d_2.a(db2,"career_model");
                    if(!CareerModel1.equals(CareerModel2)) {
                        return new z.b_2("career_model(com.nortetra.androidfor9a.database.history_search.CareerHistoryModel).\n Expected:\n"+CareerModel1+"\n Found:\n"+CareerModel2,false);
                    }
                    // Reached only when all six tables match.
                    return new z.b_2(null,true);
                }
            }
        },"d3f50a49ca857888c7f303db66a954f3","404ddf85780fa414c71dc14603809b40");
        Context _context=databaseConfig.b;
        String _sqliteName=databaseConfig.c;
        // A null context is rejected with IllegalArgumentException before any helper configuration
        // is built.
        if(_context!=null) {
            o1.c_2.b_2 _config=new o1.c_2.b_2(_context,_sqliteName,_openHelper,false);
            return databaseConfig.a.a(_config);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final n_2 d() {
        // Lists the same six tables that a() creates. The two maps passed here are empty.
        return new n_2(this,new HashMap(0),new HashMap(0),"history_model","blog_model","speciality_model","job_model","org_model","career_model");
    }

    @Override
    public final List f() {
        return Arrays.asList(new l1.b_2[0]);
    }

    @Override
    public final Set<Class<? extends l1.a_2>> g() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        // Every DAO interface is listed with an empty list, so none of them declares extra types.
        Map<Class<?>, List<Class<?>>> _typeConvertersMap=new HashMap<>();
        _typeConvertersMap.put(HistoryDao.class,Collections.emptyList());
        _typeConvertersMap.put(BlogHistoryDao.class,Collections.emptyList());
        _typeConvertersMap.put(SpecialityHistoryDao.class,Collections.emptyList());
        _typeConvertersMap.put(JobsHistoryDao.class,Collections.emptyList());
        _typeConvertersMap.put(OrganizationHistoryDao.class,Collections.emptyList());
        _typeConvertersMap.put(CareerHistoryDao.class,Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final BlogHistoryDao getBlogHistoryDao() {
        BlogHistoryDao blogHistoryDao;
        // Unlocked fast path: after the first creation, callers return here without synchronizing.
        if(this._blogHistoryDao!=null) {
            return this._blogHistoryDao;
        }
        synchronized(this) {
            // Checked again under the lock. Two threads that both passed the first check would
            // otherwise build two instances. Each getter below follows the same pattern.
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
