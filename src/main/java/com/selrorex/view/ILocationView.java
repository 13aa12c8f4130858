/*
 * View type that adds no methods to IView.
 */
package com.selrorex.view;

import com.android.support.mvp.IView;

public interface ILocationView extends IView {
}
