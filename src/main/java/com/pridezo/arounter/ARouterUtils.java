package com.pridezo.arounter;

import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pridezo.BaseApplication;

/**
 * Route lookups between the modules: a fragment instance, a screen's class, or a navigation.
 */
public class ARouterUtils {

    /** A new instance of the fragment registered under the path, or null for an unknown path. */
    public static Object getFragment(String path) {
        // From the application context a fragment path returns a new instance of the fragment, and
        // starts nothing.
        return ARouter.getInstance().build(path).navigation(BaseApplication.getInstance());
    }

    /** The class registered under the path, or null for an unknown path. */
    public static Class<?> getClass(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            // completion fills in the postcard's destination from the route table and throws for
            // an unknown path, so that path gives null.
            LogisticsCenter.completion(postcard);
        } catch (Exception e) {
            return null;
        }
        return postcard.getDestination();
    }

    public static void navigation(String path) {
        navigation(path, null);
    }

    /** Starts the screen from the current application (ARouter would keep the first one). */
    public static void navigation(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(BaseApplication.getInstance());
    }
}
