/*
 * Shows the splash screen, asks for location permission with a callback that starts
 * LocationClientUtil, and then leaves for HomeActivity or LoginActivity. The advertisement
 * countdown runs only when isAd is true. Otherwise the skip button is hidden and a 2-second timer
 * moves on. enterApp makes the choice from the login state and closes the splash.
 */
package com.pridezo.worker.ui;

import android.os.Bundle;
import android.view.View;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.LocationClientUtil;
import com.pridezo.utils.permission.LocationUtil;
import com.pridezo.widgets.SimpleButton;
import com.pridezo.worker.BaseApp;
import com.pridezo.worker.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity {

    // 倒计时间
    private int adInterval = 1;
    /**
     * isAd is private and never reassigned, so initViewsAndEvents always takes the delay path.
     */
    private boolean isAd = false;

    SimpleButton mSbSkip;

    @Override
    public void onBackPressed() {
        // Back presses are ignored, so the splash can only be left through enterApp.
        return;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initByBundle(Bundle bundle) {

    }


    @Override
    protected void initViewsAndEvents() {
        LocationUtil.checkLocationPermissions(this, () -> {
            LocationClientUtil.getInstance().startLocation(null);
        });

        if (isAd) {
            countdownAd();

        } else {
            mSbSkip.setVisibility(View.GONE);
            delay();
        }

    }

    /**
     * 停留2s
     */
    private void delay() {
        // Observable.timer emits on RxJava's computation scheduler. This subscription is not
        // composed with bindToLife, unlike the one in countdownAd.
        Observable.timer(2, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                enterApp();
            }
        });

    }

    /**
     * 广告倒计时显示时间
     */
    private void countdownAd() {
        // With adInterval 1, the ticks 0 and 1 map to 1 and 0. take(2) then completes after about
        // one second, and onComplete calls enterApp on the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return adInterval - aLong.intValue();
                    }
                })
                .take(adInterval + 1)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLife())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        enterApp();
                    }

                });
    }


    /**
     * 进入首页
     */
    private void enterApp() {
        // A logged-in user goes straight to HomeActivity, and everyone else goes to the login
        // screen.
        if (BaseApp.getInstance().isLogined()) {
            readyGo(HomeActivity.class);
        } else {
            readyGo(LoginActivity.class);
        }
        // Finishing removes the splash, so back from the next screen does not return here.
        finish();
    }

    //跳过按钮的点击事件
    public void onClick() {
        // WelcomeActivity_ViewBinding calls this when the skip button is clicked.
        enterApp();
    }

    /**
     * 设置全屏显示
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        // Returning true asks BaseActivity to apply a translucent status bar.
        return true;
    }

    /**
     *  android 4.4以上版本才生效
     *  非全屏显示
     */
    @Override
    protected boolean isApplyKitKatTranslucency() {
        // Returning false leaves BaseActivity's KitKat-specific translucency off.
        return false;
    }

}
