/*
 * ButterKnife entry point for MainTrialFragment: bind builds the binding, which looks up the views
 * at once and is returned as the Unbinder.
 */
package com.selrorex.app.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainTrialFragment_ViewBinder implements ViewBinder<MainTrialFragment> {
  @Override
  public Unbinder bind(Finder finder, MainTrialFragment target, Object source) {
    return new MainTrialFragment_ViewBinding<>(target, finder, source);
  }
}
