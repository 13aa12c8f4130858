/*
 * Binds the banner container, session timer layout and timer text of MainTrialFragment to views of
 * the given source, after the superclass binding has set its own fields. unbind clears all three
 * again.
 */
package com.selrorex.app.view;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.selrorex.app.R;

public class MainTrialFragment_ViewBinding<T extends MainTrialFragment> extends MainTypeFragment_ViewBinding<T> {
  public MainTrialFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.bannerContent = finder.findRequiredViewAsType(source, R.id.banner_content, "field 'bannerContent'", FrameLayout.class);
    target.layoutSessionTimer = finder.findRequiredViewAsType(source, R.id.layout_session_timer, "field 'layoutSessionTimer'", ViewGroup.class);
    target.tvSessionTimer = finder.findRequiredViewAsType(source, R.id.tv_session_timer, "field 'tvSessionTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind, so the three fields can still be nulled even if the
    // superclass clears its stored target.
    T target = this.target;
    super.unbind();

    target.bannerContent = null;
    target.layoutSessionTimer = null;
    target.tvSessionTimer = null;
  }
}
