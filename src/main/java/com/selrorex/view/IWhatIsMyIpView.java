/*
 * View type with no methods, opened by the main presenter's whatIsMyIp.
 */
package com.selrorex.view;

import com.android.support.mvp.IView;

public interface IWhatIsMyIpView extends IView {
}
