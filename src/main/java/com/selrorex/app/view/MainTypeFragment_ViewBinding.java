/*
 * Connects a MainTypeFragment to its layout. The constructor looks up the required views, stores
 * them in the fragment's fields and installs listeners that call the fragment's click and toggle
 * handlers. unbind reverses this: it nulls the target fields and then removes the listeners. The
 * three View fields keep the views that carry listeners, so unbind can still reach them after the
 * target's fields are cleared.
 */
package com.selrorex.app.view;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrorex.app.R;

public class MainTypeFragment_ViewBinding<T extends MainTypeFragment> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects that null.
   */
  protected T target;

  private View view2131624110;

  private View view2131624120;

  private View view2131624116;

  public MainTypeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the binding in the error that findRequiredView raises when the
    // id is not in the layout.
    target.vHeader = finder.findRequiredView(source, R.id.vpn_header, "field 'vHeader'");
    view = finder.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onLocationClick'");
    target.btnLocation = finder.castView(view, R.id.btn_location, "field 'btnLocation'", Button.class);
    view2131624110 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the location view once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    // The toggle gets a checked-change listener rather than a click listener. A setChecked call
    // from code therefore also reaches onConnectChanged, which is why the fragment guards it with
    // showingState.
    view = finder.findRequiredView(source, R.id.btn_connect, "field 'btnConnect' and method 'onConnectChanged'");
    target.btnConnect = finder.castView(view, R.id.btn_connect, "field 'btnConnect'", ToggleButton.class);
    view2131624120 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onConnectChanged(p1);
      }
    });
    target.tvError = finder.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // This button has no field in the fragment; only its view is kept here so unbind can remove
    // the listener.
    view = finder.findRequiredView(source, R.id.btn_what_is_my_ip, "method 'onWhatIsMyIpClick'");
    view2131624116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhatIsMyIpClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call instead of failing on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vHeader = null;
    target.btnLocation = null;
    target.btnConnect = null;
    target.tvError = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    view2131624110.setOnClickListener(null);
    view2131624110 = null;
    ((CompoundButton) view2131624120).setOnCheckedChangeListener(null);
    view2131624120 = null;
    view2131624116.setOnClickListener(null);
    view2131624116 = null;

    this.target = null;
  }
}
