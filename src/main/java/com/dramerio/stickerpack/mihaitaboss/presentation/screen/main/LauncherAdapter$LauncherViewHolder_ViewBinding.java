/*
 * Wires a LauncherViewHolder to its item view: it looks up the icon and name views into the
 * holder's fields and routes clicks on the item root to onClickShare, and unbind undoes all of it.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.screen.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramerio.stickerpack.mihaitaboss.R;

public class LauncherAdapter$LauncherViewHolder_ViewBinding<T extends LauncherAdapter.LauncherViewHolder> implements Unbinder {
  protected T target;

  private View appRootView;

  @UiThread
  public LauncherAdapter$LauncherViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequired* fails with an error naming the field when the view is missing or has the wrong
    // type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_root_view, "method 'onClickShare'");
    appRootView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap triggers
    // onClickShare once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;

    // The listener is removed so the root view no longer calls into the holder.
    appRootView.setOnClickListener(null);
    appRootView = null;

    this.target = null;
  }
}
