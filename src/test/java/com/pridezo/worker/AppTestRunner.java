package com.pridezo.worker;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner that loads io.objectbox from the normal class loader, so the ObjectBox JNI
 * library binds once per JVM (a JNI library can belong to one class loader only). Use it for
 * every Robolectric test: Robolectric caches sandboxes by a key that ignores this setting.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // doNotAcquirePackage keeps io.objectbox classes out of Robolectric's instrumenting
        // loader, so they load from the parent loader that every sandbox shares.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("io.objectbox.")
                .build();
    }
}
