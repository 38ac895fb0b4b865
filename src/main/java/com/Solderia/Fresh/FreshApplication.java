/*
 * Application subclass that sets global refresh-layout defaults, supplies network settings to the
 * FrameApplication base and opens the local greenDAO database. The static block registers
 * SmartRefresh initializers and creators once, at class load. onCreate sets instance2, then runs
 * language, EasyHttp, cache, database and language-storage setup in that order.
 */
package com.Solderia.Fresh;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.multidex.MultiDex;

import com.Solderia.Fresh.common.config.Config;
import com.Solderia.Fresh.common.interceptor.HeaderInterceptor;
import com.Solderia.Fresh.common.util.language.MultiLanguageUtil;
import com.Solderia.Fresh.common.weight.smartrefresh_horizontal.SmartRefreshHorizontal;
import com.Solderia.Fresh.greendao.DaoMaster;
import com.Solderia.Fresh.greendao.DaoSession;
import com.common.frame.common.FrameApplication;
import com.common.frame.common.utils.SpCacheUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.impl.RefreshFooterWrapper;
import com.zhouyou.http.EasyHttp;

import okhttp3.Interceptor;

public class FreshApplication extends FrameApplication {
    static {
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
        });
        // Horizontal layouts also get load-more turned off, so only pull-to-refresh is available
        // by default.
        SmartRefreshHorizontal.setDefaultRefreshInitializer((context, layout) -> {
            layout.setEnableLoadMore(false);
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
        });
        //设置全局的Header构建器
        SmartRefreshHorizontal.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setEnableHeaderTranslationContent(true);
            return new MaterialHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshHorizontal.setDefaultRefreshFooterCreator((context, layout) -> {
            // The footer reuses a MaterialHeader wrapped as a footer, giving the same spinner at
            // both ends.
            layout.setEnableFooterFollowWhenLoadFinished(true);
            return new RefreshFooterWrapper(new MaterialHeader(context));
        });
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, right after the base context is attached, loads secondary dex
        // files before onCreate runs.
        MultiDex.install(this);
    }

    //配置baseUrl
    @Override
    public String getBaseUrl() {
        return Config.ConnectUrl.url;
    }

    //网络请求拦截器
    @Override
    public Interceptor[] getInterceptors() {
        return new Interceptor[]{
                new HeaderInterceptor()
        };
    }

    @Override
    public <T> T getCustomConfig() {
        // The String is cast unchecked to whatever T the caller expects; a mismatched type throws
        // ClassCastException at the caller.
        return (T) "200";
    }

    @Override
    public String getAppTag() {
        return "401";
    }

    /**
     * Holds null until onCreate assigns it.
     */
    public static FreshApplication instance2 = null;// 单例持有

    private SQLiteDatabase database;// 数据库

    private DaoMaster daoMaster;// 获取数据库管理对象

    private DaoSession daoSession;// 获取当前需要操作的数据库

    private DaoMaster.DevOpenHelper devOpenHelper;//返回一个DevOpenHelper

    private SpCacheUtil.Builder cacheBuilder;

    public static FreshApplication getInstance2() {
        return instance2;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance2 = this;
        //初始化语言设置
        MultiLanguageUtil.init(this);
        //简易网络请求初始化
        EasyHttp.init(this);
        SpCacheUtil.Builder builder = new SpCacheUtil.Builder();
        // getInstance() is the FrameApplication accessor, not getInstance2().
        builder.setContext(getInstance());
        cacheBuilder = builder;
        initDatabase();
        // initConfig uses cacheBuilder, so it must run after cacheBuilder is assigned above.
        initConfig();
    }

    private void initDatabase() {
        // 通过DaoMaster的内部类DevOpenHelper，得到一个SQLiteOpenHelper对象。
        devOpenHelper = new DaoMaster.DevOpenHelper(this, "notes-db", null);
        database = devOpenHelper.getWritableDatabase();
        //获取当前数据库管理对象
        daoMaster = new DaoMaster(database);
        //获取当前数据库
        daoSession = daoMaster.newSession();
    }
    /**
     * 多语言相关初始化
     */
    private void initConfig() {
        MultiLanguageUtil.getInstance().setLanguageType(3);
        // The same key and value are set on every launch, so each start writes "0" again.
        cacheBuilder.setKey("fresh_language_key");
        cacheBuilder.setValue((Object) "0");
        cacheBuilder.commit();
    }
}
