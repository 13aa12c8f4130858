/*
 * Navigation by view class plus an optional Bundle; MainTrialViewModule hands one to
 * MainTrialPresenter.
 */
package com.android.support.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface IViewRouter {
    void openView(@NonNull Class<? extends IView> view, @Nullable Bundle data);
}
