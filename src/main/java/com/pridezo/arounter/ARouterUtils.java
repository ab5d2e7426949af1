package com.pridezo.arounter;

import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Route lookups between the modules: a fragment instance, a screen's class, or a navigation.
 */
public class ARouterUtils {

    /** A new instance of the fragment registered under the path, or null for an unknown path. */
    public static Object getFragment(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    /** The class registered under the path, or null for an unknown path. */
    public static Class<?> getClass(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
        } catch (Exception e) {
            return null;
        }
        return postcard.getDestination();
    }

    public static void navigation(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void navigation(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }
}
