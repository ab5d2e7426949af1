package com.pridezo.worker;

import com.pridezo.BaseApplication;

/**
 * The worker app's application class, named in the manifest.
 */
public class BaseApp extends BaseApplication {

    public static BaseApp getInstance() {
        // The cast holds only while the manifest's application class is BaseApp.
        return (BaseApp) BaseApplication.getInstance();
    }
}
