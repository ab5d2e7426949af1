package com.pridezo;

import android.app.Application;
import android.os.Process;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pridezo.base.BaseAppManager;
import com.pridezo.constants.SpConstants;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.SpUtil;
import com.pridezo.utils.TLog;
import com.pridezo.worker.offline.storage.entity.MyObjectBox;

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
        instance = this;
        SpUtil.config(this);
        TLog.init();
        DataManager.getInstance().init();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /** The login token, kept in SP so that a logout (which removes it there) ends the login. */
    public String getToken() {
        return (String) SpUtil.getSpValue(SpConstants.TOKEN, "");
    }

    public void setToken(String token) {
        SpUtil.setSpValue(SpConstants.TOKEN, token);
    }

    public boolean isLogined() {
        return !TextUtils.isEmpty(getToken());
    }

    /** The unplanned (auto-assign) mode that AssignModeUtil stores from the server: "1". */
    public boolean isAssignMode() {
        return "1".equals(SpUtil.getSpValue(SpConstants.ASSIGN_MODE, ""));
    }

    public synchronized BoxStore getBoxStore() {
        if (boxStore == null) {
            boxStore = MyObjectBox.builder().androidContext(this).build();
        }
        return boxStore;
    }

    public static BigDecimal getLatitude() {
        return TextUtils.isEmpty(latitude) ? null : new BigDecimal(latitude);
    }

    public static BigDecimal getLongitude() {
        return TextUtils.isEmpty(longitude) ? null : new BigDecimal(longitude);
    }

    public void exitApp() {
        BaseAppManager.getInstance().clear();
        Process.killProcess(Process.myPid());
    }
}
