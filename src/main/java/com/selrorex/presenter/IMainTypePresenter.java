/*
 * Presenter for a main screen of view type V. It attaches and detaches that view and takes the
 * share, IP-check, encourage and connect actions.
 */
package com.selrorex.presenter;

import android.support.annotation.NonNull;

import com.android.support.mvp.IPresenter;
import com.selrorex.view.IMainTypeView;

public interface IMainTypePresenter<V extends IMainTypeView> extends IPresenter {
    void attachView(@NonNull V view);

    void detachView(@NonNull V view);

    void share();

    void whatIsMyIp();

    void encourageUs();

    void connect();

    void disconnect();
}
