/*
 * Presenter lifecycle: MvpDialogFragment calls create when its dialog shows and destroy when the
 * fragment is destroyed.
 */
package com.android.support.mvp;

public interface IPresenter {
    void create();

    void destroy();
}
