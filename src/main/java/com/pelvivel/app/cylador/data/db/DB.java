/*
 * Abstract Room database declaring two DAO getters and a shared static instance; DB_Impl supplies
 * the tables and builds the DAOs lazily.
 */
package com.pelvivel.app.cylador.data.db;

import app.dao.ResourceDao;
import app.dao.WorkerDao;

import androidx.room.RoomDatabase;

public abstract class DB extends RoomDatabase {

    /**
     * Null until CylaDorApp.onCreate assigns it.
     */
    public static DB instance;

    public abstract ResourceDao getUserDao();

    public abstract WorkerDao getWorkerDao();
}
