/*
 * Base for the app's activities that fixes the order of setup and teardown around a subclass's
 * layout, presenter and event hooks. onCreate sets the layout, subscribes the presenter, registers
 * with the app manager and passes intent extras to initByBundle. It then optionally joins EventBus
 * and RxBus2, tints the status bar, wires the back button and ends with initViewsAndEvents.
 * onDestroy undoes the presenter and bus subscriptions, and finish removes the activity from the
 * app manager and drops its requests. The BaseView methods forward to toast, progress and
 * view-state helpers, and the readyGo methods wrap starting other activities.
 */
package com.pridezo.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.R;
import com.pridezo.network.rxrequest.RequestManager;
import com.pridezo.utils.CustomProgress;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.RxBus2;
import com.pridezo.utils.SmartBarUtils;
import com.pridezo.utils.TLog;
import com.pridezo.utils.ToastUtils;
import com.pridezo.utils.UiUtils;
import com.pridezo.widgets.loading.VaryViewHelperController;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * T is the presenter type; mPresenter stays null unless a subclass assigns it before
 * super.onCreate or overrides initPresenter.
 */
public abstract class BaseActivity<T extends MyBasePresenter> extends RxAppCompatActivity implements BaseView, View.OnClickListener {
    /**
     * Static, so one value is shared by every subclass, and each onCreate overwrites it with the
     * class name of the activity being created.
     */
    protected static String REQUEST_KEY = null;
    /**
     * Also static and overwritten in each onCreate with the simple class name; onResume and
     * onPause pass it as the analytics page name.
     */
    protected static String TAG_LOG = null;

    protected ImageButton imgbtnBack;

    protected TextView tvTitle;

    protected T mPresenter;

    /**
     * Must be non-zero: onCreate calls this twice and throws IllegalArgumentException for 0, so it
     * should return the same id each time.
     */
    protected abstract int getContentViewLayoutID();

    /**
     * Called last in onCreate, after views are bound, the presenter is subscribed, extras are
     * handled and the back button is wired.
     */
    protected abstract void initViewsAndEvents();

    /**
     * Called from onCreate only when the launching intent carries extras, so it never receives
     * null; it runs before initViewsAndEvents.
     */
    protected abstract void initByBundle(Bundle extras);

    /**
     * The default null means no presenter is subscribed in onCreate or unsubscribed in onDestroy.
     */
    protected T initPresenter() {
        return null;
    }

    /**
     * Created once, in the first setContentView call, around the view getLoadingTargetView
     * returns; the show methods below do nothing while it is null.
     */
    protected VaryViewHelperController mVaryViewHelperController;

    /**
     * Exists only when needBindRxBus returns true; it holds the RxBus2 subscription so onDestroy
     * can end it.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Receives each EventCenter posted to RxBus2 between onCreate and onDestroy, and only when
     * needBindRxBus returns true.
     */
    protected void rxBusComing(EventCenter eventCenter) {
        // Override by Subclass
    }

    /**
     * Reached through onEventMainThread for non-null events, and only when needBindEventBus
     * returns true.
     */
    protected void hasEventComing(EventCenter eventCenter) {
        // Override by Subclass
    }

    protected Activity mActivity;

    /**
     * On API 26 and later, a translucent or floating activity drops the orientation request and
     * only logs it, because that request is what the log text records as a crash.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && UiUtils.isTranslucentOrFloating(this)) {
            TLog.i("api 26 全屏横竖屏切换 crash");
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && UiUtils.isTranslucentOrFloating(this)) {
            UiUtils.fixOrientation(this);
            TLog.i("api 26 全屏横竖屏切换 crash");
        }
        super.onCreate(savedInstanceState);
        if (getContentViewLayoutID() != 0) {
            // Goes through the override below, which also binds ButterKnife fields and creates
            // mVaryViewHelperController before anything else in onCreate uses them.
            setContentView(getContentViewLayoutID());
        } else {
            throw new IllegalArgumentException("You must return  a right contentView layout resource Id");
        }
        // A presenter a subclass assigned before calling super.onCreate is kept; otherwise
        // initPresenter supplies one.
        if (mPresenter == null) {
            mPresenter = initPresenter();
        }
        if (mPresenter != null) {
            // Subscribed once per onCreate and paired with unSubscribe at the start of onDestroy.
            mPresenter.subscribe();
        }


        // REQUEST_KEY names the requests tied to this screen; finish removes them by this class's
        // name.
        REQUEST_KEY = this.getClass().getName();
        TAG_LOG = this.getClass().getSimpleName();
        // Paired with removeActivity in finish.
        BaseAppManager.getInstance().addActivity(this);
        mActivity = this;

        // getExtras returns null when the intent has no extras, and that is how initByBundle gets
        // skipped.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            initByBundle(extras);
        }

        if (needBindEventBus()) {
            // needBindEventBus must return the same value here and in onDestroy, or register and
            // unregister stop matching.
            EventBus.getDefault().register(this);
        }
        if (needBindRxBus()) {
            compositeDisposable = new CompositeDisposable();
            // The subscription's Disposable arrives in onSubscribe and is kept in
            // compositeDisposable for onDestroy to clear.
            RxBus2.getInstance().toObservable(EventCenter.class)
                    .subscribe(new Observer<EventCenter>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EventCenter eventCenter) {
                            rxBusComing(eventCenter);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * 判断显示不显示虚拟按键
         */
        SmartBarUtils.hide(getWindow().getDecorView());

        // isApplyKitKatTranslucency defaults to true, so every activity gets the sr_primary status
        // bar tint unless a subclass returns false.
        if (isApplyKitKatTranslucency()) {
            setSystemBarTintDrawable(getResources().getDrawable(R.drawable.sr_primary));
        }

        // Both views are optional: findViewById returns null when the layout has no imgbtnBack or
        // tvTitle, and the click wiring and title setters check for that.
        imgbtnBack = (ImageButton) findViewById(R.id.imgbtnBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        if (imgbtnBack != null) {
            imgbtnBack.setOnClickListener(this);
        }

        initViewsAndEvents();
    }

    /**
     * Overrides the framework method, so any setContentView(int) call from a subclass also rebinds
     * ButterKnife. Binding comes first so getLoadingTargetView can return a bound field, and the
     * controller is built only on the first call, keeping the first target view.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        if (mVaryViewHelperController == null) {
            mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }
    }

    /**
     * 获得要显示 loadingview 的区域
     */
    protected View getLoadingTargetView() {
        // The default null is still passed to VaryViewHelperController in setContentView, so the
        // controller exists even without a target view.
        return null;
    }

    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    /**
     * Checks tvTitle before getString, so screens without a title view do no resource lookup.
     */
    public void setTitleString(int resId) {
        if (tvTitle != null) {
            setTitleString(getString(resId));
        }
    }

    public void setTitleString(String message) {
        if (tvTitle != null) {
            tvTitle.setText(message);
        }
    }

    /**
     * super.finish comes first. The request key here is computed from the class, not read from the
     * static REQUEST_KEY, so it matches this activity even after another onCreate has overwritten
     * that field.
     */
    @Override
    public void finish() {
        super.finish();
        BaseAppManager.getInstance().removeActivity(this);
        RequestManager.getInstance().remove(this.getClass().getName());
    }

    @Override
    protected void onResume() {
        // Page start here and page end in onPause bracket the visible time under whatever name
        // TAG_LOG holds.
        super.onResume();
        MobclickAgent.onPageStart(TAG_LOG);
        MobclickAgent.onResume(BaseActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG_LOG);
        MobclickAgent.onPause(BaseActivity.this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is unsubscribed before super.onDestroy, and the bus cleanup after it
        // mirrors the two needBind checks in onCreate.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroy();
        if (needBindEventBus()) {
            EventBus.getDefault().unregister(this);
        }

        if (needBindRxBus()) {
            if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
                // clear disposes the RxBus2 subscription and leaves the container usable; the
                // isDisposed check skips a container that is already disposed.
                compositeDisposable.clear();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only imgbtnBack is handled; a subclass that overrides onClick for its own views keeps
        // the back behaviour only if it calls super.
        int widgetId = v.getId();
        if (widgetId == R.id.imgbtnBack) {
            finish();
        }
    }

    protected boolean needBindEventBus() {
        return false;
    }

    protected boolean needBindRxBus() {
        return false;
    }

    /**
     * EventBus finds this public method by its onEventMainThread name and calls it on the main
     * thread; null events are ignored.
     */
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            hasEventComing(eventCenter);
        }
    }

    /**
     * Does nothing below KitKat. A new SystemBarTintManager is made on each call, and a null
     * drawable turns the status bar tint off.
     */
    protected void setSystemBarTintDrawable(Drawable tintDrawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            if (tintDrawable != null) {
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setTintDrawable(tintDrawable);
            } else {
                tintManager.setStatusBarTintEnabled(false);
                tintManager.setTintDrawable(null);
            }
        }
    }

    /**
     * Sets or clears only the FLAG_TRANSLUCENT_STATUS bit, leaves the other flag bits as they
     * were, then writes the attributes back; below KitKat it does nothing.
     */
    protected void setTranslucentStatus(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.getInstance().showToast(msg);
    }

    @Override
    public void openprogress() {
        CustomProgress.openprogress(this);
    }

    @Override
    public void closeprogress() {
        CustomProgress.closeprogress();
    }

    @Override
    public void showLoading() {
        // All view-state calls are no-ops until setContentView has created the controller.
        if (mVaryViewHelperController == null) {
            return;
        }
        mVaryViewHelperController.showLoading("");
    }

    @Override
    public void refreshView() {
        if (mVaryViewHelperController == null) {
            return;
        }
        mVaryViewHelperController.restore();
    }

    @Override
    public void showError(String errMes, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            return;
        }
        mVaryViewHelperController.showError(errMes, onClickListener);
    }

    @Override
    public void showEmpty(String desMes) {
        if (mVaryViewHelperController == null) {
            return;
        }
        // Passes drawable 0 and no click listener; the int overload lets callers supply an image
        // resource.
        mVaryViewHelperController.showEmpty(0, desMes, null);
    }

    @Override
    public void showEmpty(int drawable, String desMes) {
        if (mVaryViewHelperController == null) {
            return;
        }
        mVaryViewHelperController.showEmpty(drawable, desMes, null);
    }

    /**
     * Only a focused EditText can trigger hiding. Its window rectangle is compared with the touch
     * point, and edges count as outside. For an EditText at (40, 200) sized 300x60, left is 40,
     * right 340, top 200 and bottom 260, so a touch at (100, 230) returns false and one at (100,
     * 300) returns true.
     */
    private boolean isShouldHideKeyboard(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int top = location[1];
            int bottom = top + view.getHeight();
            int left = location[0];
            int right = left + view.getWidth();
            return !((event.getX() > left && event.getX() < right) && (event.getY() > top && event.getY() < bottom));
        }
        return false;
    }

    /**
     * HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED; a null token skips
     * the call.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN. getCurrentFocus may be null, which isShouldHideKeyboard
        // treats as no hide, so getWindowToken is never called on null.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    protected void readyGo(Class<?> goclass) {
        startActivity(new Intent(this, goclass));
    }

    /**
     * A null bundle skips putExtras, so the target sees no extras and its initByBundle is not
     * called.
     */
    public void readyGo(Class<?> goclass, Bundle bundle) {
        Intent intent = new Intent(this, goclass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Starts the target before finishing; finish also removes this activity from the app manager
     * and drops its requests.
     */
    protected void readyGoThenKill(Class<?> goclass) {
        readyGo(goclass);
        finish();
    }

    protected void readyGoThenKill(Class<?> goclass, Bundle bundle) {
        readyGo(goclass, bundle);
        finish();
    }

    /**
     * The result comes back to this activity's onActivityResult with the same requestCode.
     */
    protected void readyGoForResult(Class<?> goclass, int requestCode) {
        Intent intent = new Intent(this, goclass);
        startActivityForResult(intent, requestCode);
    }

    protected void readyGoForResult(Class<?> goclass, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, goclass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * The method's own T hides the class's presenter type T. It delegates to RxLifecycle's
     * bindToLifecycle, which ends a stream at the lifecycle event opposite the one where it was
     * subscribed.
     */
    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    //状态栏白底黑字
    public void setStatusBarColor(Window window, Resources resources, int statusColor) {
        // statusColor is a color resource id, resolved through resources.getColor. Translucent
        // status is cleared and system bar backgrounds are enabled first, because the window draws
        // a status bar color only with that flag.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(resources.getColor(statusColor));
            // setSystemUiVisibility replaces the decor view's earlier system UI flags with this
            // single light-status-bar flag, which gives dark icons on a light bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void DeleteImage(String path) {
    }
}
