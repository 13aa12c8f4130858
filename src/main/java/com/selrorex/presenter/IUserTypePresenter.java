/*
 * Interface with no methods; UserTypePresenter is its implementation.
 */
package com.selrorex.presenter;

public interface IUserTypePresenter {
}
