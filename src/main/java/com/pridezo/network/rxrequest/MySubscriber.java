/*
 * Observes one Retrofit call whose body is raw JSON text and turns its outcome into listener
 * calls. onSubscribe adds the call's disposable to its tag's CompositeDisposable so
 * RequestManager.remove can cancel it, and onComplete and onError take it out again. The body is
 * split into code, msg and data: the success code goes to requestSuccess, and any other code, a
 * parse failure or a transport error goes to requestFail. onCompleted then follows from onComplete
 * or onError. A not-logged-in answer, whether a business code or an HTTP status, also clears the
 * stored login and restarts at the login screen.
 */
package com.pridezo.network.rxrequest;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridezo.BaseApplication;
import com.pridezo.base.BaseAppManager;
import com.pridezo.constants.EventCode;
import com.pridezo.constants.HttpConstants.ResultType;
import com.pridezo.constants.SpConstants;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.SpUtil;

import java.io.IOException;

import de.greenrobot.event.EventBus;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Reads the server's envelope {code, msg, data} of one call and hands the outcome to its
 * RequestListener: requestSuccess or requestFail, then onCompleted.
 */
public class MySubscriber implements Observer<String> {

    private final String path;
    private final RequestListener listener;
    private final CompositeDisposable tagCalls;
    private Disposable disposable;

    public MySubscriber(String path, RequestListener listener, CompositeDisposable tagCalls) {
        this.path = path;
        this.listener = listener;
        this.tagCalls = tagCalls;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so that onError and onComplete can delete this one call from the tag's set without
        // disposing the others.
        disposable = d;
        tagCalls.add(d);
    }

    @Override
    public void onNext(String body) {
        int code;
        String msg;
        String data;
        try {
            // A body that is not a JSON object, or that has no code (get returns null and getAsInt
            // then throws), fails here and is reported as ResultType.EXCEPTION.
            JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
            code = envelope.get("code").getAsInt();
            msg = text(envelope.get("msg"));
            data = text(envelope.get("data"));
        } catch (RuntimeException e) {
            fail(ResultType.EXCEPTION, String.valueOf(e));
            return;
        }
        if (code == ResultType.SUCCESS) {
            listener.requestSuccess(path, data, msg);
            return;
        }
        // These codes still end in requestFail below, after their side effect.
        if (code == ResultType.NOT_LOGIN) {
            loginOutLogic();
        } else if (code == ResultType.SWITCH_ASSIGNMENT_MODE) {
            EventBus.getDefault().post(new EventCenter(EventCode.SWITCH_ASSIGNMENT_MODE_DIALOG));
        }
        listener.requestFail(path, data, code, msg);
    }

    @Override
    public void onError(Throwable e) {
        tagCalls.delete(disposable);
        // An HTTP status equal to NOT_LOGIN logs out the same way the business code does. Other
        // HTTP statuses and I/O errors count as network failures.
        if (e instanceof HttpException && ((HttpException) e).code() == ResultType.NOT_LOGIN) {
            loginOutLogic();
            fail(ResultType.NOT_LOGIN, e.getMessage());
        } else if (e instanceof IOException || e instanceof HttpException) {
            fail(ResultType.VOLLEY_EXCEPTION, String.valueOf(e.getMessage()));
        } else {
            fail(ResultType.EXCEPTION, String.valueOf(e));
        }
        listener.onCompleted(path);
    }

    @Override
    public void onComplete() {
        tagCalls.delete(disposable);
        listener.onCompleted(path);
    }

    /**
     * Local failures have no data, so the message fills both the data and the msg arguments.
     */
    private void fail(int code, String msg) {
        listener.requestFail(path, msg, code, msg);
    }

    /** JSON text for objects and arrays, the plain text of a primitive, "" for null. */
    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /** The login has ended (the server answered 451): forget it, close every screen, open the login. */
    public static void loginOutLogic() {
        SpUtil.remove(SpConstants.TOKEN);
        SpUtil.remove(SpConstants.USER_BEAN);
        BaseAppManager.getInstance().clear();
        ARouter.getInstance().build("/extension/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(BaseApplication.getInstance());
    }
}
