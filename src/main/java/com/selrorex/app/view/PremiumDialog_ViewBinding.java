/*
 * Looks up six required views of the premium dialog in the constructor and writes them into the
 * dialog's fields. unbind nulls those fields and then its own target, so each binding can be
 * released only once.
 */
package com.selrorex.app.view;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrorex.app.R;

public class PremiumDialog_ViewBinding<T extends PremiumDialog> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  protected T target;

  public PremiumDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has another type, so the
    // layout must contain all six views.
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", ViewGroup.class);
    target.pbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.lvProfit = finder.findRequiredViewAsType(source, R.id.lv_premium_profit, "field 'lvProfit'", ListView.class);
    target.tvBestSeller = finder.findRequiredViewAsType(source, R.id.tv_premium_best_seller, "field 'tvBestSeller'", TextView.class);
    target.btnMonthly = finder.findRequiredViewAsType(source, R.id.btn_premium_monthly, "field 'btnMonthly'", Button.class);
    target.btnYearly = finder.findRequiredViewAsType(source, R.id.btn_premium_yearly, "field 'btnYearly'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching a dialog that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutContent = null;
    target.pbLoading = null;
    target.lvProfit = null;
    target.tvBestSeller = null;
    target.btnMonthly = null;
    target.btnYearly = null;

    this.target = null;
  }
}
