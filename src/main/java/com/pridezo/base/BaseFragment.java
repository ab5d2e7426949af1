/*
 * Base for the app's fragments, splitting setup across the fragment lifecycle. onAttach keeps the
 * host activity, onCreate records class names and optionally joins EventBus and RxBus2, and
 * onCreateView inflates the subclass layout. onViewCreated then binds views, subscribes the
 * presenter, builds the loading controller and calls initViewsAndEvents. onDestroy unsubscribes
 * the presenter, leaves the buses and drops requests filed under the class name. The BaseView
 * methods and readyGo helpers match BaseActivity's but use the host activity as context.
 */
package com.pridezo.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pridezo.network.rxrequest.RequestManager;
import com.pridezo.utils.CustomProgress;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.RxBus2;
import com.pridezo.utils.ToastUtils;
import com.pridezo.widgets.loading.VaryViewHelperController;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment<T extends MyBasePresenter> extends RxFragment implements BaseView {
    /**
     * Static and shared by every subclass, so each onCreate overwrites it with that fragment's
     * class name; TAG_LOG likewise holds the simple name used as the analytics page name.
     */
    protected static String REQUEST_KEY = null;
    protected static String TAG_LOG = null;
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Activity mActivity;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    /**
     * There is no initPresenter here; a subclass must set this before onViewCreated for it to be
     * subscribed.
     */
    protected T mPresenter;

    /**
     * Built only when getLoadingTargetView returns a view, so, unlike in BaseActivity, the show
     * methods stay no-ops for fragments that keep the default.
     */
    protected VaryViewHelperController mVaryViewHelperController = null;

    private CompositeDisposable compositeDisposable;

    protected void rxBusComing(EventCenter mEventCenter) {
        // Override by Subclass
    }

    protected void hasEventComing(EventCenter mEventCenter) {
        // Override by Subclass
    }

    protected View mView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TAG_LOG = this.getClass().getSimpleName();
        REQUEST_KEY = this.getClass().getName();


        // The buses are joined here, before any view exists, and left in onDestroy, so events can
        // arrive while the fragment has no view.
        if (needBindEventBus()) {
            EventBus.getDefault().register(this);
        }
        if (needBindRxBus()) {
            compositeDisposable = new CompositeDisposable();
            // The Disposable from onSubscribe goes into compositeDisposable, which onDestroy
            // clears.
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a layout id of 0, whatever the superclass returns is used; if that is null, the
        // framework skips onViewCreated and initViewsAndEvents never runs.
        if (getContentViewLayoutID() != 0) {
            mView = inflater.inflate(getContentViewLayoutID(), null);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time a view is created, in this order: bind views, subscribe the presenter,
        // build the loading controller, then call initViewsAndEvents.
        ButterKnife.bind(this, view);
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
        // getLoadingTargetView is called twice here and should return the same view both times.
        if (getLoadingTargetView() != null) {
            mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }
        initViewsAndEvents();
    }

    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only page start and end are reported here, under TAG_LOG's current value.
        MobclickAgent.onPageStart(TAG_LOG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG_LOG);
    }

    @Override
    public void onDestroy() {
        // The presenter is unsubscribed before super.onDestroy and the buses are cleaned up after
        // it; the needBind checks must return the same values as in onCreate.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroy();
        if (needBindEventBus()) {
            EventBus.getDefault().unregister(this);
        }

        if (needBindRxBus()) {
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
        }
        // Requests are removed under this fragment's own class name, the value REQUEST_KEY got in
        // onCreate.
        RequestManager.getInstance().remove(this.getClass().getName());
    }

    protected boolean needBindEventBus() {
        return false;
    }

    protected boolean needBindRxBus() {
        return false;
    }

    /**
     * Public and named for EventBus's main-thread convention; null events are dropped.
     */
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            hasEventComing(eventCenter);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.getInstance().showToast(msg);
    }

    @Override
    public void openprogress() {
        // getActivity() is the host at call time and is null once the fragment is detached.
        CustomProgress.openprogress(getActivity());
    }

    @Override
    public void closeprogress() {
        CustomProgress.closeprogress();
    }

    @Override
    public void showLoading() {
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
        mVaryViewHelperController.showEmpty(0, desMes, null);
    }

    @Override
    public void showEmpty(int drawable, String desMes) {
        if (mVaryViewHelperController == null) {
            return;
        }
        mVaryViewHelperController.showEmpty(drawable, desMes, null);
    }

    protected void readyGo(Class<?> goclass) {
        // The host activity is the Intent's context, so these helpers need the fragment to be
        // attached.
        startActivity(new Intent(getActivity(), goclass));
    }

    protected void readyGo(Class<?> goclass, Bundle bundle) {
        Intent intent = new Intent(getActivity(), goclass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> goclass, int requestCode) {
        Intent intent = new Intent(getActivity(), goclass);
        // Calling the fragment's own startActivityForResult routes the result to this fragment's
        // onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    protected void readyGoForResult(Class<?> goclass, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), goclass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * The method's T hides the class's presenter type; RxFragment's bindToLifecycle ends a stream
     * at the fragment event opposite the one where it was subscribed.
     */
    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

}
