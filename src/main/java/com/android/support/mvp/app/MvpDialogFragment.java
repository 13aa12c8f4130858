package com.android.support.mvp.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;

import com.android.support.mvp.IPresenter;

/**
 * Dialog fragment that owns a presenter: created with the fragment, started once the dialog shows
 * (its views exist by then) and destroyed with the fragment.
 */
public abstract class MvpDialogFragment<P extends IPresenter> extends AppCompatDialogFragment
        implements DialogInterface.OnShowListener {
    private P presenter;

    public abstract P onCreatePresenter(Context context);

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = onCreatePresenter(getContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setOnShowListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        presenter.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
