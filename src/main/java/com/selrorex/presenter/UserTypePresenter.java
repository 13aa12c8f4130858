/*
 * Implements IUserTypePresenter, which declares no methods, so the class has no members.
 */
package com.selrorex.presenter;

public class UserTypePresenter implements IUserTypePresenter {
}
