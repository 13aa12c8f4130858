/*
 * ButterKnife entry point for PremiumDialog: bind returns the binding that looks up the dialog's
 * views and later releases them.
 */
package com.selrorex.app.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PremiumDialog_ViewBinder implements ViewBinder<PremiumDialog> {
  @Override
  public Unbinder bind(Finder finder, PremiumDialog target, Object source) {
    return new PremiumDialog_ViewBinding<>(target, finder, source);
  }
}
