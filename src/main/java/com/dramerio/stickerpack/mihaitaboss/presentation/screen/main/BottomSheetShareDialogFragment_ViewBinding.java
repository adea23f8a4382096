/*
 * Looks up the share fragment's app list in the inflated view and stores it in the fragment's
 * field, then clears that field on unbind so the fragment no longer holds the view.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.screen.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramerio.stickerpack.mihaitaboss.R;

/**
 * Binds the share sheet's app grid; fragment_bottom_sheet_share must hold recycler_view_apps.
 */
public class BottomSheetShareDialogFragment_ViewBinding<T extends BottomSheetShareDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BottomSheetShareDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException when the id is missing or the view is not a RecyclerView, so
    // layout changes fail at bind time instead of later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_apps, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
