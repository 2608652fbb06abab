package com.pelvivel.app.cylador.data.db;

import android.content.Context;

import app.dao.ResourceDao;
import app.dao.ResourceDaoImpl;
import dao.UserDao;
import app.dao.WorkerDao;
import app.dao.WorkerDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import r1.h_2;
import r1.l_2;

import v1.c_2;

/**
 * Wires the User, worker and source tables and hands out one DAO of each kind per instance.
 */
public final class DB_Impl extends DB {

    /**
     * volatile is needed by the double-checked creation in getWorkerDao and getUserDao, so no
     * thread sees a half-built DAO.
     */
    public volatile WorkerDao workerDao;

    public volatile ResourceDao userDao;

    @Override
    public h_2 c() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // These table names must match the CREATE statements below. The empty maps mean there are
        // no shadow tables or views.
        return new h_2(this, shadowTablesMap, viewTables, "User", "worker", "source");
    }

    @Override
    public u1.b_2 d(r1.d_2 configuration) {
        l_2 _openCallback =
                new l_2(configuration, new l_2.a_2(1) {

                    @Override
                    public void a(u1.a_2 _db) {
                        // IF NOT EXISTS lets this run on a file where some tables already exist
                        // without failing.
                        _db.w(
                                "CREATE TABLE IF NOT EXISTS `User` (`login` TEXT NOT NULL, `avatarUrl` TEXT,"
                                + " `name` TEXT, PRIMARY KEY(`login`))");
                        _db.w(
                                "CREATE TABLE IF NOT EXISTS `worker` (`path` TEXT NOT NULL, `modifyTime` INTEGER"
                                + " NOT NULL, `type` INTEGER NOT NULL, `sourceLevel` INTEGER NOT NULL,"
                                + " `isShowMarker` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT"
                                + " NULL)");
                        _db.w(
                                "CREATE TABLE IF NOT EXISTS `source` (`sourcePath` TEXT NOT NULL, `faceFusion`"
                                + " TEXT NOT NULL, `faceMatting` TEXT NOT NULL, `faceEffects` TEXT NOT NULL,"
                                + " `compressOriginalMatt` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT"
                                + " NOT NULL)");
                        _db.w(
                                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // OR REPLACE on the fixed id 42 keeps exactly one row. This hash is the
                        // same string passed first at the end of the callback, so change both
                        // together.
                        _db.w(
                                "INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                                + " VALUES(42, '619147117da3647d5d3ae71553d5cb38')");
                    }

                    @Override
                    public l_2.b_2 b(u1.a_2 _db) {
                        // Initial capacity 3 matches the three User columns. The 6 used for worker
                        // and source matches their six columns.
                        final HashMap<String, t1.d_2.a_2> _columnsUser = new HashMap<>(3);
                        // Each entry must agree with the CREATE statement, or every open fails
                        // validation. true marks a NOT NULL column, and 1 in fourth place marks
                        // the PRIMARY KEY column.
                        _columnsUser.put("login", new t1.d_2.a_2("login", "TEXT", true, 1, null, 1));
                        _columnsUser.put("avatarUrl", new t1.d_2.a_2("avatarUrl", "TEXT", false, 0, null, 1));
                        _columnsUser.put("name", new t1.d_2.a_2("name", "TEXT", false, 0, null, 1));
                        final HashSet<t1.d_2.b_2> _foreignKeysUser = new HashSet<>(0);
                        final HashSet<t1.d_2.d_3> _indicesUser = new HashSet<>(0);
                        final t1.d_2 _infoUser = new t1.d_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
                        final t1.d_2 _existingUser = t1.d_2.a(_db, "User");
                        if (! _infoUser.equals(_existingUser)) {
                            return new l_2.b_2(false, "User(com.pelvivel.app.cylador.data.bean.User).\n"
                                    + " Expected:\n" + _infoUser + "\n"
                                    + " Found:\n" + _existingUser);
                        }
                        final HashMap<String, t1.d_2.a_2> _columnsWorker = new HashMap<>(6);
                        _columnsWorker.put("path", new t1.d_2.a_2("path", "TEXT", true, 0, null, 1));
                        _columnsWorker.put("modifyTime", new t1.d_2.a_2("modifyTime", "INTEGER", true, 0, null, 1));
                        _columnsWorker.put("type", new t1.d_2.a_2("type", "INTEGER", true, 0, null, 1));
                        _columnsWorker.put("sourceLevel", new t1.d_2.a_2("sourceLevel", "INTEGER", true, 0, null, 1));
                        _columnsWorker.put("isShowMarker", new t1.d_2.a_2("isShowMarker", "INTEGER", true, 0, null, 1));
                        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so it is the one column with 1
                        // in fourth place.
                        _columnsWorker.put("id", new t1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                        final HashSet<t1.d_2.b_2> _foreignKeysWorker = new HashSet<>(0);
                        final HashSet<t1.d_2.d_3> _indicesWorker = new HashSet<>(0);
                        final t1.d_2 _infoWorker = new t1.d_2("worker", _columnsWorker, _foreignKeysWorker, _indicesWorker);
                        final t1.d_2 _existingWorker = t1.d_2.a(_db, "worker");
                        if (! _infoWorker.equals(_existingWorker)) {
                            return new l_2.b_2(false, "worker(com.pelvivel.app.cylador.data.bean.WorkerBean).\n"
                                    + " Expected:\n" + _infoWorker + "\n"
                                    + " Found:\n" + _existingWorker);
                        }
                        final HashMap<String, t1.d_2.a_2> _columnsSource = new HashMap<>(6);
                        _columnsSource.put("sourcePath", new t1.d_2.a_2("sourcePath", "TEXT", true, 0, null, 1));
                        _columnsSource.put("faceFusion", new t1.d_2.a_2("faceFusion", "TEXT", true, 0, null, 1));
                        _columnsSource.put("faceMatting", new t1.d_2.a_2("faceMatting", "TEXT", true, 0, null, 1));
                        _columnsSource.put("faceEffects", new t1.d_2.a_2("faceEffects", "TEXT", true, 0, null, 1));
                        _columnsSource.put("compressOriginalMatt", new t1.d_2.a_2("compressOriginalMatt", "TEXT", true, 0, null, 1));
                        _columnsSource.put("id", new t1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                        final HashSet<t1.d_2.b_2> _foreignKeysSource = new HashSet<>(0);
                        final HashSet<t1.d_2.d_3> _indicesSource = new HashSet<>(0);
                        final t1.d_2 _infoSource = new t1.d_2("source", _columnsSource, _foreignKeysSource, _indicesSource);
                        final t1.d_2 _existingSource = t1.d_2.a(_db, "source");
                        if (! _infoSource.equals(_existingSource)) {
                            return new l_2.b_2(false, "source(com.pelvivel.app.cylador.data.bean.ResourceBean).\n"
                                    + " Expected:\n" + _infoSource + "\n"
                                    + " Found:\n" + _existingSource);
                        }
                        return new l_2.b_2(true, null);
                    }
                }, "619147117da3647d5d3ae71553d5cb38", "6f7c90a03120a318567d59cf241effa9");
        Context context = configuration.b;
        String name = configuration.c;
        // Fails before the helper is built when the configuration has no context.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        c_2 openHelperFactory = (c_2) configuration.a;
        // The helper gets the context, the database name, the open callback above and false.
        return new v1.b_2(context, name, _openCallback, false);
    }

    @Override
    public List<s1.b_2> e(Map<Class<? extends s1.a_2>, s1.a_2> autoMigrationSpecs) {
        // Empty: no automatic migrations are registered.
        return Arrays.asList(new s1.b_2[0]);
    }

    @Override
    public Set<Class<? extends s1.a_2>> f() {
        // Empty: no auto-migration spec classes are required.
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Each DAO is registered with no type converters.
        _typeConvertersMap.put(UserDao.class, Collections.emptyList());
        _typeConvertersMap.put(WorkerDao.class, Collections.emptyList());
        _typeConvertersMap.put(ResourceDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * The first check skips the lock once the DAO exists. The second check inside
     * synchronized(this) makes concurrent first calls share one ResourceDaoImpl.
     */
    @Override
    public ResourceDao getUserDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new ResourceDaoImpl(this);
                }
                return userDao;
            }
        }
    }

    /**
     * Same double-checked creation as getUserDao, yielding one WorkerDaoImpl per instance.
     */
    @Override
    public WorkerDao getWorkerDao() {
        if (workerDao != null) {
            return workerDao;
        } else {
            synchronized(this) {
                if(workerDao == null) {
                    workerDao = new WorkerDaoImpl(this);
                }
                return workerDao;
            }
        }
    }
}
