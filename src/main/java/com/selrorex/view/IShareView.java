/*
 * View type with no methods, opened by the main presenter's share.
 */
package com.selrorex.view;

import com.android.support.mvp.IView;

public interface IShareView extends IView {
}
