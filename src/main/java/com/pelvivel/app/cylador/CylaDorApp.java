/*
 * Application startup wires up process-wide services in order. The app publishes itself,
 * initializes MMKV and builds the Room database by hand: it loads the generated DB_Impl by
 * reflection, checks its auto migration specs and type converters against the configuration, and
 * only then sets DB.instance. Next it creates and registers the WeChat API, listens for the WeChat
 * refresh broadcast, and sets up the DouYin SDK and crash reporting. The static accessors throw
 * until onCreate has stored their fields, so they must not be called earlier. Gson is built lazily
 * on first use.
 */
package com.pelvivel.app.cylador;

import android.app.ActivityManager;
import android.app.Application;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.common.AppSettings;
import app.common.PreferenceDelegate;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;

import app.oss.OssHolder;

import com.pelvivel.app.cylador.data.db.DB;
import com.pelvivel.app.cylador.data.db.DB_Impl;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import receivers.WxRegisterReceiver;

import kotlin.jvm.internal.Intrinsics;

public final class CylaDorApp extends Application {
    /**
     * Set as the first step of onCreate; getInstance throws until then.
     */
    public static CylaDorApp instance;

    /**
     * 发送请求时携带的appId，需从微信后台申请后填入此处
     */
    public final String appId = "YOUR_WX_APP_ID";
    /**
     * Passed to the DouYinOpenConfig constructor in onCreate.
     */
    public final String appSecret = "YOUR_APP_SECRET";
    /**
     * 微信请求的Api，全局初始化注册账号
     */
    public static IWXAPI wxApi;

    public static final CylaDorApp EMPTY = null;

    /**
     * Built by GsonInitializer on the first getValue. Kotlin's default lazy is synchronized, so
     * concurrent first calls still build a single Gson.
     */
    public static final Lazy<Gson> gsonLazy = LazyKt.lazy(GsonInitializer.INSTANCE);

    public static final Gson getGson() {
        Object value = gsonLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-gson>(...)");
        return (Gson) value;
    }

    /**
     * Works like a Kotlin lateinit property: it throws UninitializedPropertyAccessException if
     * called before onCreate sets instance. The throw null after that call only satisfies the
     * compiler.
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
     * Same pattern for wxApi, which is set in onCreate right after createWXAPI; the exception
     * reports the name mWxApi.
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
        // Published before any other setup, so code triggered further down can already reach
        // getInstance.
        instance = this;

        Objects.requireNonNull(AppSettings.instance);
        // MMKV must be initialized before defaultMMKV is requested; PreferenceDelegate then shares
        // that default instance.
        MMKV.initialize(this);
        PreferenceDelegate.mmkv = MMKV.defaultMMKV();

        // Build the database: WAL journal unless the device is low on RAM
        RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
        // The same IO executor serves both queries and transactions in the configuration.
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory helperFactory = new FrameworkSQLiteOpenHelperFactory();
        ActivityManager activityManager;
        // Write-ahead logging only when an ActivityManager exists and the device is not low on RAM;
        // otherwise a truncating journal. Migrations are not required: an old schema is dropped.
        DatabaseConfiguration config = new DatabaseConfiguration(this, "cylador.db", helperFactory, migrations, null, true,
                (activityManager = (ActivityManager) getSystemService("activity")) != null
                && !activityManager.isLowRamDevice() ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE, ioExecutor, ioExecutor, null, false, true, null, null, null,
                null, null, Collections.emptyList(), Collections.emptyList());
        // Load the generated DB_Impl class by reflection
        String packageName = DB.class.getPackage().getName();
        String canonicalName = DB.class.getCanonicalName();
        // With DB in package com.pelvivel.app.cylador.data.db, the part after the package is "DB",
        // which gives DB_Impl. A nested Outer.Inner would give Outer_Inner_Impl.
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object implInstance;
        try {
            // Loads and initializes the class through DB's class loader and calls its no-arg
            // constructor. Each reflection failure becomes a RuntimeException naming DB, which
            // stops startup.
            implInstance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                    DB.class.getClassLoader()).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(new StringBuilder("cannot find implementation for ")
                    .append(DB.class.getCanonicalName()).append(". ").append(implName).append(" does not exist").toString());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(new StringBuilder("Cannot access the constructor")
                    .append(DB.class.getCanonicalName()).toString());
        } catch (InstantiationException e) {
            throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
                    .append(DB.class.getCanonicalName()).toString());
        }
        RoomDatabase db = (RoomDatabase) implInstance;
        // Creates the open helper and registers the migrations, specs and converters checked below.
        db.init(config);
        // Match every required auto migration spec with one from the configuration
        Set requiredSpecs = db.getRequiredAutoMigrationSpecs();
        // Bit i records that configured spec i matched some required spec, so the later loop can
        // find unclaimed ones.
        BitSet usedSpecs = new BitSet();
        Iterator iterator = requiredSpecs.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            int foundIndex = -1;
            if (!hasNext) {
                break;
            }
            Class specClass = (Class) iterator.next();
            // Scans from the last configured spec down and takes the first match. If specs at
            // index 0 and 1 both match, index 1 is marked and index 0 fails the leftover check.
            for (int index = config.autoMigrationSpecs.size() - 1; index >= 0; index--) {
                if (specClass.isAssignableFrom(config.autoMigrationSpecs.get(index).getClass())) {
                    usedSpecs.set(index);
                    foundIndex = index;
                    break;
                }
            }
            // foundIndex is reset to -1 on each pass, so any required spec without a match stops
            // startup.
            if (foundIndex < 0) {
                throw new IllegalArgumentException(new StringBuilder("A required auto migration spec (")
                        .append(specClass.getCanonicalName()).append(") is missing in the database configuration.").toString());
            }
        }
        // Every configured spec must have been claimed. With no configured specs this loop does
        // nothing, and any required spec has already failed above.
        for (int index = config.autoMigrationSpecs.size() - 1; index >= 0; index--) {
            if (!usedSpecs.get(index)) {
                throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
            }
        }
        // Write-ahead logging when chosen above.
        boolean walEnabled = config.journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
        // Applies the journal mode chosen for the config to the open helper that init created.
        db.getOpenHelper().setWriteAheadLoggingEnabled(walEnabled);
        new ArrayDeque<>();
        // Match every required type converter with one from the configuration
        Map requiredConverters = ((DB_Impl) db).getRequiredTypeConverters();
        BitSet usedConverters = new BitSet();
        for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
            Class daoClass = (Class) entry.getKey();
            for (Class converterClass : (List<Class>) entry.getValue()) {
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
                // index is -1 only when the scan ran out without a match, which is the
                // missing-converter case.
                if (index < 0) {
                    throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                            + daoClass.getCanonicalName() + " is missing in the database configuration.");
                }
            }
        }
        // Rejects any configured converter no DAO asked for, reporting the first such one counting
        // from the end.
        for (int index = config.typeConverters.size() - 1; index >= 0; index--) {
            if (!usedConverters.get(index)) {
                Object converter = config.typeConverters.get(index);
                throw new IllegalArgumentException("Unexpected type converter " + converter
                        + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
            }
        }
        // Assigned only after every check has passed, so a failing check leaves DB.instance
        // unchanged.
        DB.instance = (DB) db;
        // Only asserts that OssHolder.INSTANCE is non-null; reading the field also forces
        // OssHolder's class initialization.
        Intrinsics.checkNotNullParameter(OssHolder.INSTANCE, "<this>");

        /**
         * 注册appId，并设置其他appInfo
         */
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId, false);
        Intrinsics.checkNotNullExpressionValue(api, "createWXAPI(this, APP_ID, false)");
        // Stored before registerApp so getWxApi returns it; the entry activities read wxApi
        // directly.
        wxApi = api;
        getWxApi().registerApp(appId);

        /**
         * 注册广播，用于注册第三方微信Api。
         */
        this.registerReceiver(new WxRegisterReceiver(this),
                new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        DouYinOpenConfig authConfig = new DouYinOpenConfig(appSecret);
        // The auth config is installed only when its key is non-empty; otherwise the SDK keeps
        // its earlier value.
        if (!TextUtils.isEmpty(authConfig.clientKey)) {
            DouYinOpenApiFactory.init(authConfig);
        }

        // bugly  注册
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
    }
}
