/*
 * Sets up process-wide state when the app starts. Static accessors hand out the application
 * context, a main-thread Handler, the Retrofit client and a shared preferences cache, all filled
 * in onCreate, so they are null if read before the application is created. A static block
 * registers default SmartRefreshLayout header and footer factories at class load. onCreate builds
 * the network client first, then the cache, then the UI, tool and log settings with the API and
 * image domains, and last a crash handler that writes the stack trace to a file before passing the
 * error on.
 */
package com.valmelin.land.tenant;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.valmelin.land.tenant.global.NetUrlConstants;
import com.valmelin.land.tenant.utils.DateUtils;
import com.valmelin.land.tenant.utils.FileUtils;
import com.teltanor.network.NetWorkConfig;
import com.teltanor.network.retrofiturlmanager.RetrofitUrlManager;
import com.teltanor.tool.ToolConfig;
import com.teltanor.tool.utils.log.LogUtil;
import com.teltanor.tool.utils.log.inner.LogcatTree;
import com.teltanor.ui.BaseUiConfig;
import com.teltanor.ui.dialog.checkurl.DebuggerManager;
import com.teltanor.ui.dialog.checkurl.IpModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import retrofit2.Retrofit;

public class BaseApplication extends Application {
    /**
     * Preferences file "database_cache" opened in initCache. mCacheEditor is a single editor taken
     * from it and shared by all callers, so changes stay pending until some caller commits or
     * applies it.
     */
    public static SharedPreferences mCache;
    public static SharedPreferences.Editor mCacheEditor;
    private static Handler mHandler;
    private static Context mContext;
    private static Retrofit mRetrofitClient;

    static {
        // Runs once when the class is loaded, before any layout exists. Any SmartRefreshLayout
        // given no header or footer of its own gets a classic header and a classic footer with
        // drawable size 20.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public static Context getContext() {
        return mContext;
    }

    public static Handler getHandler() {
        return mHandler;
    }

    public static Retrofit getRetrofitClient() {
        return mRetrofitClient;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes in secondary dex files
        // can be loaded by the rest of startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so keeping it in a static field
        // does not hold any screen alive.
        mContext = getApplicationContext();
        // Created on the main thread during onCreate, so messages posted through getHandler run on
        // the main looper.
        mHandler = new Handler();
        // Built before the cache and tool setup so the client exists as soon as onCreate returns.
        // The API and image domains start at the same base URL.
        mRetrofitClient = NetWorkConfig.getInstance()
                .setDomain("https://pms.tenant.example")
                .setImageDomain("https://pms.tenant.example")
                .init(this);

        initCache();
        initOneWayTools();
        // Installed last, after logging and the file helpers it uses are configured.
        initCrash();
    }

    /**
     * Loads the selectable environments into DebuggerManager and registers the "api" domain under
     * its current choice. MainActivity later replaces the "api" entry when the user picks another
     * environment, while "img" stays fixed here.
     */
    private void initIp() {
        DebuggerManager.getInstance().init(NetUrlConstants.ADD_DEF_URLSs,
                IpModel.class);
        RetrofitUrlManager.getInstance().putDomain("api", DebuggerManager.getInstance().getCurrentDoamin());
        //替换图片地址
        RetrofitUrlManager.getInstance().putDomain("img", "https://pms.tenant.example");
    }

    public void getMainThreadId() {
    }


    private void initCache() {
        mCache = getApplicationContext().getSharedPreferences("database_cache", Context.MODE_PRIVATE);
        mCacheEditor = mCache.edit();
    }

    private void initCrash() {
        // Captured before the new handler is set, so the crash can still be handed to the earlier
        // default handler once the file is written.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Set on the thread running onCreate, the main thread, so crashes on other threads do not
        // reach this handler.
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                String insertTime = DateUtils.formatDate(new Date(System.currentTimeMillis()));
                StringBuilder stringBuilder = new StringBuilder();
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                // The trace of e is printed first, then the loop prints each cause in the chain
                // until getCause returns null.
                e.printStackTrace(pw);
                Throwable cause = e.getCause();
                while (cause != null) {
                    cause.printStackTrace(pw);
                    cause = cause.getCause();
                }
                pw.flush();
                // The file content is the formatted crash time on its own line, followed by the
                // collected traces.
                stringBuilder.append(insertTime + "\n").append(sw.toString());

                LogUtil.i("sw==>" + sw.toString());

                File file = FileUtils.getCrashFilePath();
                FileOutputStream fileOutputStream = null;
                try {
                    // A FileOutputStream opened without append mode replaces the file, so only the
                    // latest crash is kept.
                    fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(stringBuilder.toString().getBytes());
                } catch (Exception e1) {
                    e1.printStackTrace();
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                if (previousHandler != null) {
                    previousHandler.uncaughtException(t, e);
                }
            }
        });
    }

    private void initOneWayTools() {
        // Default title bar back icon, text colour and background, then the same placeholder image
        // for both image-loading defaults.
        BaseUiConfig.getInstance()
                .setTitleDefBackImag(R.mipmap.back_black)
                .setTitleDefTextColor(R.color.text)
                .setTitleDefBgColor(R.color.white);

        ToolConfig.getInstance().init(this)
                .setDefLoadImg(R.mipmap.placeholder, R.mipmap.placeholder);
        // Logging is set up with output turned off, VERBOSE level, a "test" tag prefix and a
        // time/thread/class format, before the logcat tree is planted.
        LogUtil.getLogConfig()
                .configAllowLog(false)//配置是否允许日志输出
                .configShowBorders(true)//是否排版显示 可选
                .configTagPrefix("test")//配置标签前缀
                .configFormatTag("%d{HH:mm:ss:SSS} %t %c{-5}")//配置日志格式
                .configLevel(Log.VERBOSE);//配置日志级别

        LogUtil.plant(new LogcatTree());
        //初始化
        initIp();
    }


}
