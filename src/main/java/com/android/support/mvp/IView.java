/*
 * Marker interface for the view classes that IViewRouter.openView accepts.
 */
package com.android.support.mvp;

public interface IView {
}
