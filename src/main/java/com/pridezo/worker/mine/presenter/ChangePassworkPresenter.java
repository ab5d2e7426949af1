/*
 * Runs a password change. modifyPassword shows progress and passes the stored key and the three
 * passwords to CommonLibModel, with this presenter as the listener. Success and failure callbacks
 * for the modifyPassword API path close the progress, then either tell the view the change worked
 * or show the failure message. Callbacks for other APIs are ignored.
 */
package com.pridezo.worker.mine.presenter;

import com.pridezo.api.CommonLibModel;
import com.pridezo.worker.mine.contract.ChangePasswordContract;

public class ChangePassworkPresenter implements ChangePasswordContract.Presenter {

    private ChangePasswordContract.View mView;
    /**
     * Key taken at construction and sent unchanged as the first argument of each modifyPassword
     * request.
     */
    private String mKey;

    public ChangePassworkPresenter(ChangePasswordContract.View v,String sp) {
        this.mView = v;
        mKey = sp;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void requestSuccess(String api, String response, String rspCode) {
        if ("usercenter/auth/login/modifyPassword".equals(api)) {
            mView.closeprogress();
            mView.modifyPasswordOK();
        }
    }

    @Override
    public void requestFail(String api, String response, int errorCode, String message) {
        // message comes from the request layer and is shown as-is in a toast.
        if ("usercenter/auth/login/modifyPassword".equals(api)) {
            mView.closeprogress();
            mView.showToast(message);
        }
    }

    @Override
    public void onCompleted(String api) {

    }

	@Override
	public void modifyPassword(String oldPassword, String newPassword, String newconfirmPassword) {
		mView.openprogress();
        CommonLibModel.getInstance().modifyPassword(mKey,oldPassword,newPassword,newconfirmPassword,this);
	}
}
