/*
 * Runs the app's start-up sequence. It stores the context, builds the shared Dagger component and
 * injects this instance's DAO and user storage. It then restores a saved login and starts the
 * helper utilities, crash reporting, analytics, push, Stetho and the router. The context and the
 * component live in static fields, so getContext and getComponent return null until onCreate has
 * assigned them. Within onCreate the order matters, because later steps read values set by earlier
 * ones.
 */
package com.nornevel.meterial.publiclibrary.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.db.User;
import com.nornevel.meterial.publiclibrary.db.UserDao;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.component.DaggerApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule;
import com.nornevel.meterial.publiclibrary.injector.module.DBModule;
import com.nornevel.meterial.publiclibrary.utils.DbUtils;
import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.nornevel.meterial.publiclibrary.utils.LogUtil;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.chenenyu.router.Configuration;
import com.chenenyu.router.Router;
import com.facebook.stetho.Stetho;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

/**
 * Baseapplication，用于导入公共库的工程
 */
public abstract class BaseApplication extends Application {


    /**一星期过期，单位毫秒**/
    private static final long EXPIRED = 1000 * 60 * 60 * 24 * 7;
    /**
     * Static so getContext can hand it out anywhere; null until onCreate assigns it.
     */
    private static Context mContext;
    /**
     * Built once in initComponent and shared through both the instance and the static getter.
     */
    protected static ApplicationComponent mApplicationComponent;
    /**
     * Filled by the component's inject call in initComponent; null before that call.
     */
    @Inject
    UserDao mUserDao;

    @Inject
    UserStorage mUserStorage;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first because initUser, initUmengt and Stetho all read mContext.
        mContext = this;

        MultiDex.install(this);
        // Injection must happen before initUser and DbUtils.register, which both use mUserDao;
        // called earlier, they would dereference null.
        initComponent();

        initUser();

        ToastUtil.register(this);
        ImageLoaderUtils.register(this);
        DbUtils.register(mUserDao);
        //Bugly崩溃上报
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        initUmengt();
        JPushInterface.init(this);
        Stetho.initializeWithDefaults(mContext);//Stetho

        JPushInterface.setDebugMode(true);

        /**初始化路由**/
        Router.initialize(new Configuration.Builder()
                .setDebuggable(false)//是否开启debug模式
                .registerModules("app", "chatlibrary", "publicLibrary", "homemodule", "immodule",
                        "minemodule", "easeui", "shopmodule")//注册模块名称
                .build());
        //判断是否是debug版本
        if (isApkInDebug(this)) {
            LogUtil.isTEST = false;
        }
    }

    /**
     * 友盟统计
     */
    private void initUmengt() {
    ApplicationInfo appInfo = null;
        try {
            appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The analytics channel is read from the manifest meta-data key UMENG_CHANNEL_VALUE and
        // passed into the config below.
        String channel = appInfo.metaData.getString("UMENG_CHANNEL_VALUE");

        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(mContext, "YOUR_UMENG_APP_KEY", //在第三方后台注册所拿到的 Appkey
                channel);//渠道号

        /**启动统计**/
        MobclickAgent.startWithConfigure(config);
    }




    private void initComponent() {
        // Wires the application and database modules into one graph, stores it statically, then
        // injects this instance's @Inject fields.
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .dBModule(new DBModule())
                .build();
        mApplicationComponent.inject(this);
    }



    private void initUser() {
        // Looks up stored users whose id equals the saved login uid; an empty result leaves the
        // app logged out.
        List<User> listUser = mUserDao.queryBuilder().where(UserDao.Properties.Userid.eq(SettingPrefUtil.getLoginUid(mContext))).list();
        if (!listUser.isEmpty()) {

            // A saved time of -1 means there is no session to restore, and it is also the value
            // written when a session expires.
            long last = SettingPrefUtil.getLoginLastTime(this);
            long current = System.currentTimeMillis();
            if (last != -1) {
                // Example: a last login 8 days ago gives 691,200,000 ms, which is over the
                // 604,800,000 ms week, so the time is reset to -1 and later launches skip the
                // restore until a new login time is saved.
                if (current - last > EXPIRED) {
                    SettingPrefUtil.setLoginLastTime(this, -1);
                } else {
                    if (last != -1 && listUser.get(0).getUserid().equals(SettingPrefUtil.getLoginUid(mContext))) {
                        User user = listUser.get(0);
                        // Only the first matching row is restored into UserStorage.
                        mUserStorage.login(user);
                    }
                }
            }
        }


    }

    public static Context getContext() {
        return mContext;
    }


    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    public static ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    /**
     * 判断是否是debug版本
     *
     * @param context 上下文对象
     * @return 是否为可调试的版本
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // True when the debuggable bit is set in the application flags; any exception yields
            // false instead.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

}
