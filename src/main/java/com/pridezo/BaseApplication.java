package com.pridezo;

import android.app.Application;
import android.os.Process;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pridezo.base.BaseAppManager;
import com.pridezo.constants.SpConstants;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.SpUtil;
import com.pridezo.utils.TLog;
import com.pridezo.worker.commonui.utils.WatermarkSettings;
import com.pridezo.worker.offline.storage.entity.MyObjectBox;

import java.lang.reflect.Method;
import java.math.BigDecimal;

import io.objectbox.BoxStore;

/**
 * The application: the app-wide state (login token, assign mode, last location) and the startup
 * of the libraries the screens rely on.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /** The last location fix (BD-09), sent as request headers; "" until the first fix. */
    public static String latitude = "";
    public static String longitude = "";
    public static String addrStr = "";
    public static String city = "";

    private BoxStore boxStore;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the library inits below run.
        instance = this;
        WatermarkSettings.mContext = this;
        // SP is configured first because getToken and isAssignMode read from it.
        SpUtil.config(this);
        TLog.init();
        // The tables are registered before ARouter.init, as the plugin's tables would be.
        registerRoutes();
        ARouter.init(this);
        DataManager.getInstance().init();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * Hands ARouter the route tables of com.alibaba.android.arouter.routes, as its gradle plugin
     * would: it otherwise finds them by scanning the APK's dex files, which a JVM host has not.
     * A table whose class is not in the build is skipped.
     */
    private static void registerRoutes() {
        for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app",
                "Root$$commonui", "Root$$plan", "Root$$task", "Root$$mine", "Interceptors$$commonlib",
                "Providers$$plan", "Providers$$task"}) {
            try {
                // Looked up inside the try so that each failure is caught and the loop goes on.
                Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
                register.setAccessible(true);
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            } catch (ReflectiveOperationException e) {
                // before ARouter.init its logger is null, so a missing table fails here; the next go on
                TLog.e("ARouter route table " + table + ": " + e);
            }
        }
    }

    /** The login token, kept in SP so that a logout (which removes it there) ends the login. */
    public String getToken() {
        return (String) SpUtil.getSpValue(SpConstants.TOKEN, "");
    }

    public void setToken(String token) {
        SpUtil.setSpValue(SpConstants.TOKEN, token);
    }

    public boolean isLogined() {
        // An empty or missing token counts as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    /** The unplanned (auto-assign) mode that AssignModeUtil stores from the server: "1". */
    public boolean isAssignMode() {
        // Any other value, including none stored, gives false.
        return "1".equals(SpUtil.getSpValue(SpConstants.ASSIGN_MODE, ""));
    }

    public synchronized BoxStore getBoxStore() {
        if (boxStore == null) {
            // Built on the first call. synchronized so only one BoxStore is built for the process.
            boxStore = MyObjectBox.builder().androidContext(this).build();
        }
        return boxStore;
    }

    public static BigDecimal getLatitude() {
        // new BigDecimal throws NumberFormatException on text that is not a number.
        return TextUtils.isEmpty(latitude) ? null : new BigDecimal(latitude);
    }

    public static BigDecimal getLongitude() {
        return TextUtils.isEmpty(longitude) ? null : new BigDecimal(longitude);
    }

    public void exitApp() {
        BaseAppManager.getInstance().clear();
        // Kills this process after clearing the managed screens, so nothing after this call runs.
        Process.killProcess(Process.myPid());
    }
}
