package com.pelvivel.app.cylador.data.db;

import app.dao.ResourceDao;
import app.dao.WorkerDao;

import r1.j_2;

public abstract class DB extends j_2 {

    /**
     * Null until something assigns it; nothing in this class does.
     */
    public static DB INSTANCE;

    public abstract ResourceDao getUserDao();

    public abstract WorkerDao getWorkerDao();
}
