package com.android.support.mvp;

/**
 * Marker for a screen or dialog that a presenter or router can name.
 */
public interface IView {
}
