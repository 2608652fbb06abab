package com.pelvivel.app.cylador;

import android.app.ActivityManager;
import android.app.Application;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.room.SQLiteCopyOpenHelper;

import app.common.AppSettings;
import app.common.PreferenceDelegate;

import auth.AuthConfig;

import cloud.OssHolder;

import com.pelvivel.app.cylador.data.db.DB;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import common.SdkHelpers;

import executors.TaskExecutors;

import lazy.Lazy;
import lazy.SynchronizedLazy;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import lazyutil.Lazys;

import migration.DbMigration;

import receivers.WxRegisterReceiver;

import roomdb.AutoClosingHelper;
import roomdb.BaseDatabase;
import roomdb.DatabaseConfig;

import runtime.Intrinsics;

import sqlite.OpenHelperFactory;

/**
 * Sets up process-wide state on start: MMKV, the Room database, the WeChat API, auth config and
 * crash reporting.
 */
public final class CylaDorApp extends Application {
    public static CylaDorApp instance;

    /**
     * 发送请求时携带的appId，需从微信后台申请后填入此处
     */
    public final String appId = "YOUR_WX_APP_ID";
    public final String appSecret = "YOUR_APP_SECRET";
    /**
     * 微信请求的Api，全局初始化注册账号
     */
    public static IWXAPI wxApi;

    /**
     * Always null.
     */
    public static final CylaDorApp EMPTY = null;

    public static final Lazy<Gson> gsonLazy = Lazys.lazy(GsonInitializer.INSTANCE);

    /**
     * Gson is built once, on first use, by GsonInitializer.
     */
    public static final Gson getGson() {
        Object value = ((SynchronizedLazy) gsonLazy).getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-gson>(...)");
        return (Gson) value;
    }

    /**
     * Throws if called before onCreate has run.
     */
    public static final CylaDorApp getInstance() {
        CylaDorApp cylaDorApp = instance;
        if (cylaDorApp != null) {
            return cylaDorApp;
        }
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }

    /**
     * Throws if called before onCreate sets wxApi. The error names it "mWxApi".
     */
    public static final IWXAPI getWxApi() {
        IWXAPI iwxapi = wxApi;
        if (iwxapi != null) {
            return iwxapi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mWxApi");
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code run later in onCreate can call getInstance.
        instance = this;

        Objects.requireNonNull(AppSettings.INSTANCE);
        // MMKV must be initialized before defaultMMKV is called.
        MMKV.initialize(this);
        PreferenceDelegate.mmkv = MMKV.defaultMMKV();

        // Build the database: WAL journal unless the device is low on RAM
        BaseDatabase.Migrations migrations = new BaseDatabase.Migrations();
        Executor ioExecutor = TaskExecutors.ioExecutor;
        OpenHelperFactory helperFactory = new OpenHelperFactory();
        ActivityManager activityManager;
        // Journal mode is 3 only when an ActivityManager exists and the device is not low on RAM;
        // otherwise it is 2. The WAL check below compares against 3.
        DatabaseConfig config = new DatabaseConfig(this, "cylador.db", helperFactory, migrations, null, true,
                (activityManager = (ActivityManager) getSystemService("activity")) != null
                && !activityManager.isLowRamDevice() ? 3 : 2, ioExecutor, ioExecutor, null, false, true, null, null, null,
                null, null, null);
        // Load the generated DB_Impl class by reflection
        String packageName = DB.class.getPackage().getName();
        String canonicalName = DB.class.getCanonicalName();
        // Example: top-level DB gives "DB_Impl", and a nested Outer.DB gives "Outer_DB_Impl".
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object implInstance;
        try {
            implInstance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                    DB.class.getClassLoader()).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(android.support.v4.media.c_2.a("cannot find implementation for ")
                    .append(DB.class.getCanonicalName()).append(". ").append(implName).append(" does not exist").toString());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(android.support.v4.media.c_2.a("Cannot access the constructor")
                    .append(DB.class.getCanonicalName()).toString());
        } catch (InstantiationException e) {
            throw new RuntimeException(android.support.v4.media.c_2.a("Failed to create an instance of ")
                    .append(DB.class.getCanonicalName()).toString());
        }
        BaseDatabase db = (BaseDatabase) implInstance;
        db.openHelper = db.createOpenHelper(config);
        // Match every required auto migration spec with one from the configuration
        Set requiredSpecs = db.getRequiredAutoMigrationSpecs();
        BitSet usedSpecs = new BitSet();
        Iterator iterator = requiredSpecs.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            int foundIndex = -1;
            if (!hasNext) {
                break;
            }
            Class specClass = (Class) iterator.next();
            // The search runs from the last configured spec down, so a later spec wins when
            // several match.
            for (int index = config.autoMigrationSpecs.size() - 1; index >= 0; index--) {
                if (specClass.isAssignableFrom(config.autoMigrationSpecs.get(index).getClass())) {
                    usedSpecs.set(index);
                    foundIndex = index;
                    break;
                }
            }
            if (foundIndex < 0) {
                throw new IllegalArgumentException(android.support.v4.media.c_2.a("A required auto migration spec (")
                        .append(specClass.getCanonicalName()).append(") is missing in the database configuration.").toString());
            }
            db.autoMigrationSpecs.put(specClass, config.autoMigrationSpecs.get(foundIndex));
        }
        // Every configured spec must match some required spec, or startup fails.
        for (int index = config.autoMigrationSpecs.size() - 1; index >= 0; index--) {
            if (!usedSpecs.get(index)) {
                throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
            }
        }
        for (DbMigration autoMigration : db.getAutoMigrations(db.autoMigrationSpecs)) {
            Map existing = Collections.unmodifiableMap(config.migrationContainer.migrations);
            Objects.requireNonNull(autoMigration);
            if (!existing.containsKey(0)) {
                BaseDatabase.Migrations container = config.migrationContainer;
                DbMigration[] toAdd = {autoMigration};
                Objects.requireNonNull(container);
                for (int index = 0; index < 1; index++) {
                    DbMigration added = toAdd[index];
                    Objects.requireNonNull(added);
                    HashMap<Integer, TreeMap<Integer, DbMigration>> allMigrations = container.migrations;
                    Integer version = 0;
                    TreeMap<Integer, DbMigration> targets = allMigrations.get(version);
                    if (targets == null) {
                        targets = new TreeMap<>();
                        container.migrations.put(version, targets);
                    }
                    // A migration already stored under the same key is replaced, with a warning
                    // logged.
                    DbMigration previous = targets.get(version);
                    if (previous != null) {
                        Log.w("ROOM", "Overriding migration " + previous + " with " + added);
                    }
                    targets.put(version, added);
                }
            }
        }
        // A copy helper in the chain, if present, needs the configuration.
        SQLiteCopyOpenHelper copyOpenHelper = db.unwrapOpenHelper(SQLiteCopyOpenHelper.class, db.openHelper);
        if (copyOpenHelper != null) {
            copyOpenHelper.mDatabaseConfiguration = config;
        }
        if ((AutoClosingHelper) db.unwrapOpenHelper(AutoClosingHelper.class, db.openHelper) != null) {
            Objects.requireNonNull(db.invalidationTracker);
            throw null;
        }
        // 3 is the value chosen above for write-ahead logging.
        boolean walEnabled = config.journalMode == 3;
        db.openHelper.setWriteAheadLoggingEnabled(walEnabled);
        db.callbacks = null;
        db.queryExecutor = config.queryExecutor;
        new ArrayDeque<>();
        db.allowMainThreadQueries = config.allowMainThreadQueries;
        // Match every required type converter with one from the configuration
        Map requiredConverters = db.getRequiredTypeConverters();
        BitSet usedConverters = new BitSet();
        for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
            Class daoClass = (Class) entry.getKey();
            for (Class converterClass : (List<Class>) entry.getValue()) {
                // The search runs from the end, so a later converter wins when several match.
                int index = config.typeConverters.size() - 1;
                while (true) {
                    if (index < 0) {
                        index = -1;
                        break;
                    }
                    if (converterClass.isAssignableFrom(config.typeConverters.get(index).getClass())) {
                        usedConverters.set(index);
                        break;
                    }
                    index--;
                }
                if (index < 0) {
                    throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                            + daoClass.getCanonicalName() + " is missing in the database configuration.");
                }
                db.typeConverters.put(converterClass, config.typeConverters.get(index));
            }
        }
        // Every configured converter must be required by some DAO, or startup fails.
        for (int index = config.typeConverters.size() - 1; index >= 0; index--) {
            if (!usedConverters.get(index)) {
                Object converter = config.typeConverters.get(index);
                throw new IllegalArgumentException("Unexpected type converter " + converter
                        + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
            }
        }
        // The database is published only after all spec and converter checks pass.
        DB.instance = (DB) db;
        Intrinsics.checkNotNullParameter(OssHolder.INSTANCE, "<this>");

        /**
         * 注册appId，并设置其他appInfo
         */
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId, false);
        Intrinsics.checkNotNullExpressionValue(api, "createWXAPI(this, APP_ID, false)");
        wxApi = api;
        // Registers with the same appId that created the API.
        getWxApi().registerApp(appId);

        /**
         * 注册广播，用于注册第三方微信Api。
         */
        this.registerReceiver(new WxRegisterReceiver(this),
                new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        AuthConfig authConfig = new AuthConfig(appSecret, 1);
        // The auth config is installed only when its key is non-empty; otherwise SdkHelpers keeps
        // its earlier value.
        if (!TextUtils.isEmpty(authConfig.key)) {
            SdkHelpers.authConfig = authConfig;
        }

        // bugly  注册
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
    }
}
