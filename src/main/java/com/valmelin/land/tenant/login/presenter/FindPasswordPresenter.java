/*
 * Drives the password-recovery screen. Each method starts one request, subscribes a JesSubscribe
 * built with the view, routes the result to the view's success or failure callback and adds the
 * subscription to the inherited mSubscriptions. The picture-code request is built here against the
 * API service. The SMS code, password update and recovery calls go through the FindPasswordModel
 * singleton, and their Observables are subscribed without scheduling here.
 */
package com.valmelin.land.tenant.login.presenter;

import com.valmelin.land.tenant.bean.GetPicCodeResult;
import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.login.contract.FindPasswordContract;
import com.valmelin.land.tenant.login.model.FindPasswordModel;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.sytarix.baselib.mvp.BasePresenter;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindPasswordPresenter extends BasePresenter<FindPasswordContract.View> implements FindPasswordContract.Presenter<FindPasswordContract.View> {


	private final FindPasswordModel mFindPasswordModel;

	public FindPasswordPresenter() {
		this.mFindPasswordModel = FindPasswordModel.getInstance();
	}

	@Override
	public void getPicCode() {
		HashMap<String, String> map = new HashMap<>();
		// The body is built from an empty map, so the server receives no fields; HttpResultFunc
		// unwraps the reply, which is fetched on the IO scheduler and delivered on the main thread
		// where the view callbacks run.
		Subscription subscription = NetworkUtils.getApiService().graphVCode(NetworkUtils.getRequestBody(map))
				.map(new HttpResultFunc<GetPicCodeResult>())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new JesSubscribe<GetPicCodeResult>(mView, true) {
					@Override
					public void _onSuccess(GetPicCodeResult picResult) {
						mView.getPicCodeSuccess(picResult);
					}

					@Override
					public void _onError(JesException t) {
						mView.getPicCodeFailed();
					}
				});

		mSubscriptions.add(subscription);
	}

	@Override
	public void getCode(String phoneNum, String pictureKey, String validateCode) {
		// The phone number travels with the picture key and the typed picture answer, so the view
		// needs a picture code before asking for an SMS code.
		Subscription subscription = mFindPasswordModel.getCode(phoneNum, pictureKey, validateCode)
				.subscribe(new JesSubscribe<String>(mView, true) {
					@Override
					public void _onSuccess(String s) {
						mView.getCodeSuccess(s);
					}

					@Override
					public void _onError(JesException t) {
						mView.getCodeFailed();
					}
				});

		mSubscriptions.add(subscription);
	}

	@Override
	public void updatePassword(String account, String code, String password) {
		Subscription subscription = mFindPasswordModel.updatePassword(account, code, password)
				.subscribe(new JesSubscribe<String>(mView, true) {
					@Override
					public void _onSuccess(String s) {
						// The server's reply string is passed to the view as is.
						mView.updatePasswordSuccess(s);
					}

					@Override
					public void _onError(JesException t) {
						mView.updatePasswordFailed();
					}
				});

		mSubscriptions.add(subscription);
	}

	@Override
	public void findPassword(String account, String code, String password) {
		Subscription subscription = mFindPasswordModel.findPassword(account, code, password)
				.subscribe(new JesSubscribe<UserInfo>(mView, true) {
					@Override
					public void _onSuccess(UserInfo userInfo) {
						mView.findPasswordSuccess(userInfo);
					}

					@Override
					public void _onError(JesException t) {

					}
				});
		mSubscriptions.add(subscription);
	}
}
