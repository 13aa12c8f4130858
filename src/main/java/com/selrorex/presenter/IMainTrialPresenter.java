/*
 * Main-screen presenter interface bound to IMainTrialView; adds nothing to IMainTypePresenter.
 */
package com.selrorex.presenter;

import com.selrorex.view.IMainTrialView;

public interface IMainTrialPresenter extends IMainTypePresenter<IMainTrialView> {
}
