/*
 * Registered with ARouter through its annotation as a priority-1 interceptor. It passes each
 * postcard on unchanged, so every navigation goes ahead as if no interceptor ran.
 */
package com.pridezo.arounter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * The common library's route interceptor: every navigation goes on.
 */
@Interceptor(priority = 1)
public class AboutInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Continuing with the same postcard leaves its path and extras untouched.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
