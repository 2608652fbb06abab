/*
 * Implements DB for three SQLite tables, User, worker and source, at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate that creates the tables on a fresh database,
 * checks on open that each table's columns match the expected layout, and starts invalidation
 * tracking; createInvalidationTracker names the same three tables. clearAllTables empties them
 * inside one transaction, and the two DAO getters build their implementations on first use under a
 * lock on this database. The table and column definitions in createAllTables, onValidateSchema and
 * the tracker must agree, since any drift fails validation or leaves a table untracked.
 */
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

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DB_Impl extends DB {

    /**
     * volatile so that a DAO assigned inside the synchronized block is seen fully built by threads
     * taking the unlocked fast path in getWorkerDao.
     */
    public volatile WorkerDao workerDao;

    /**
     * Holds the ResourceDao returned by getUserDao; the same publication rule as workerDao
     * applies.
     */
    public volatile ResourceDao userDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The names must match those created in createAllTables; a table left out here would not
        // notify observers when its rows change.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "User", "worker", "source");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) marks schema version 1; RoomOpenHelper compares the hash strings passed
        // after the delegate with what the database file records.
        RoomOpenHelper _openCallback =
                new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        // login is the primary key and must be non-null; avatarUrl and name may be
                        // null.
                        _db.execSQL(
                                "CREATE TABLE IF NOT EXISTS `User` (`login` TEXT NOT NULL, `avatarUrl` TEXT,"
                                + " `name` TEXT, PRIMARY KEY(`login`))");
                        // id is an AUTOINCREMENT key, so SQLite does not reuse the id of a deleted
                        // row; every other worker column is NOT NULL.
                        _db.execSQL(
                                "CREATE TABLE IF NOT EXISTS `worker` (`path` TEXT NOT NULL, `modifyTime` INTEGER"
                                + " NOT NULL, `type` INTEGER NOT NULL, `sourceLevel` INTEGER NOT NULL,"
                                + " `isShowMarker` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT"
                                + " NULL)");
                        // All five text columns of source are NOT NULL, so inserting a null into
                        // any of them fails.
                        _db.execSQL(
                                "CREATE TABLE IF NOT EXISTS `source` (`sourcePath` TEXT NOT NULL, `faceFusion`"
                                + " TEXT NOT NULL, `faceMatting` TEXT NOT NULL, `faceEffects` TEXT NOT NULL,"
                                + " `compressOriginalMatt` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT"
                                + " NOT NULL)");
                        // room_master_table records the schema hash for this file; INSERT OR
                        // REPLACE overwrites the row with the same id rather than adding a second.
                        _db.execSQL(
                                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        _db.execSQL(
                                "INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                                + " VALUES(42, '619147117da3647d5d3ae71553d5cb38')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        // Drops only the three app tables; room_master_table is left in place.
                        _db.execSQL("DROP TABLE IF EXISTS `User`");
                        _db.execSQL("DROP TABLE IF EXISTS `worker`");
                        _db.execSQL("DROP TABLE IF EXISTS `source`");
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase _db) {
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase _db) {
                        // Connects the invalidation tracker to this open database so table changes
                        // can be reported to observers.
                        internalInitInvalidationTracker(_db);
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase _db) {
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase _db) {
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                        // Each TableInfo.Column takes name, SQL type, not-null flag and
                        // primary-key position before its default; login gets position 1 as the
                        // sole key column, while 0 marks avatarUrl and name as outside the key.
                        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<>(3);
                        _columnsUser.put("login", new TableInfo.Column("login", "TEXT", true, 1, null, 1));
                        _columnsUser.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
                        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<>(0);
                        final HashSet<TableInfo.Index> _indicesUser = new HashSet<>(0);
                        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                        final TableInfo _existingUser = TableInfo.read(_db, "User");
                        // TableInfo.read describes the table as it exists on disk; any difference
                        // in a column's type, nullability or key position makes equals fail.
                        if (! _infoUser.equals(_existingUser)) {
                            // Returns at the first mismatching table, so a broken User table hides
                            // any problem in worker or source until it is resolved.
                            return new RoomOpenHelper.ValidationResult(false, "User(com.pelvivel.app.cylador.data.bean.User).\n"
                                    + " Expected:\n" + _infoUser + "\n"
                                    + " Found:\n" + _existingUser);
                        }
                        final HashMap<String, TableInfo.Column> _columnsWorker = new HashMap<>(6);
                        _columnsWorker.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                        _columnsWorker.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1));
                        _columnsWorker.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                        _columnsWorker.put("sourceLevel", new TableInfo.Column("sourceLevel", "INTEGER", true, 0, null, 1));
                        _columnsWorker.put("isShowMarker", new TableInfo.Column("isShowMarker", "INTEGER", true, 0, null, 1));
                        // id is the only primary-key column of worker, at position 1; the other
                        // five columns are required and outside the key.
                        _columnsWorker.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysWorker = new HashSet<>(0);
                        final HashSet<TableInfo.Index> _indicesWorker = new HashSet<>(0);
                        final TableInfo _infoWorker = new TableInfo("worker", _columnsWorker, _foreignKeysWorker, _indicesWorker);
                        final TableInfo _existingWorker = TableInfo.read(_db, "worker");
                        if (! _infoWorker.equals(_existingWorker)) {
                            return new RoomOpenHelper.ValidationResult(false, "worker(com.pelvivel.app.cylador.data.bean.WorkerBean).\n"
                                    + " Expected:\n" + _infoWorker + "\n"
                                    + " Found:\n" + _existingWorker);
                        }
                        final HashMap<String, TableInfo.Column> _columnsSource = new HashMap<>(6);
                        _columnsSource.put("sourcePath", new TableInfo.Column("sourcePath", "TEXT", true, 0, null, 1));
                        _columnsSource.put("faceFusion", new TableInfo.Column("faceFusion", "TEXT", true, 0, null, 1));
                        _columnsSource.put("faceMatting", new TableInfo.Column("faceMatting", "TEXT", true, 0, null, 1));
                        _columnsSource.put("faceEffects", new TableInfo.Column("faceEffects", "TEXT", true, 0, null, 1));
                        _columnsSource.put("compressOriginalMatt", new TableInfo.Column("compressOriginalMatt", "TEXT", true, 0, null, 1));
                        _columnsSource.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysSource = new HashSet<>(0);
                        final HashSet<TableInfo.Index> _indicesSource = new HashSet<>(0);
                        final TableInfo _infoSource = new TableInfo("source", _columnsSource, _foreignKeysSource, _indicesSource);
                        final TableInfo _existingSource = TableInfo.read(_db, "source");
                        if (! _infoSource.equals(_existingSource)) {
                            return new RoomOpenHelper.ValidationResult(false, "source(com.pelvivel.app.cylador.data.bean.ResourceBean).\n"
                                    + " Expected:\n" + _infoSource + "\n"
                                    + " Found:\n" + _existingSource);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "619147117da3647d5d3ae71553d5cb38", "6f7c90a03120a318567d59cf241effa9");
        Context context = configuration.context;
        String name = configuration.name;
        // Checked after the callback is built; a null context aborts with IllegalArgumentException
        // before any database is opened.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Factory openHelperFactory = configuration.sqliteOpenHelperFactory;
        // The factory from the configuration opens the file under name; with
        // SupportSQLiteOpenHelper a null name means an in-memory database.
        return openHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Together with the empty set below, nothing is migrated automatically and no spec classes
        // are required.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the three DAO types is mapped to an empty list, so none of them needs a type
        // converter supplied.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(UserDao.class, Collections.emptyList());
        _typeConvertersMap.put(WorkerDao.class, Collections.emptyList());
        _typeConvertersMap.put(ResourceDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // Opens or reuses the writable database first, since the deletes below run directly on it.
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `worker`");
            _db.execSQL("DELETE FROM `source`");
            // Reached only if all three deletes succeed; otherwise endTransaction in finally ends
            // the transaction without this mark, so the tables are left as they were.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public ResourceDao getUserDao() {
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                // Rechecked inside the lock so two threads that both saw null create only one
                // ResourceDaoImpl.
                if(userDao == null) {
                    userDao = new ResourceDaoImpl(this);
                }
                return userDao;
            }
        }
    }

    @Override
    public WorkerDao getWorkerDao() {
        if (workerDao != null) {
            return workerDao;
        } else {
            synchronized(this) {
                // Same double-checked pattern as getUserDao, guarded by the same lock on this
                // database.
                if(workerDao == null) {
                    workerDao = new WorkerDaoImpl(this);
                }
                return workerDao;
            }
        }
    }
}
