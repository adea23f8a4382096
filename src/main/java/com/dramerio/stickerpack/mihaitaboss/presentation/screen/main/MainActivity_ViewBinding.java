/*
 * Wires MainActivity's views and click handlers to its layout. The constructor looks up each view
 * by id in source, writes six of them into the activity's fields, and attaches debounced click
 * listeners that call back into the activity. unbind reverses this. The three clickable views are
 * also kept in private fields so unbind can still detach their listeners after the activity's
 * fields are cleared. Construct this once per layout and call unbind at most once.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.screen.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramerio.stickerpack.mihaitaboss.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener; the same view object is also stored in
   * target.imgClose.
   */
  private View imgCollapseBottomSheetView;

  private View overlayView;

  private View bottomSheetHeaderView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'mToolBar'", Toolbar.class);
    target.moreStickers = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_more, "field 'moreStickers'", LinearLayout.class);
    View view;
    // A single lookup serves both the imgClose field and the click handler. findRequiredView
    // throws if the id is missing, and the description string names what needed the view.
    view = Utils.findRequiredView(source, R.id.img_collapse_bottom_sheet, "field 'imgClose' and method 'handleBottomSheetClick'");
    target.imgClose = Utils.castView(view, R.id.img_collapse_bottom_sheet, "field 'imgClose'", ImageView.class);
    imgCollapseBottomSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleBottomSheetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onClickOverlay'");
    target.overlay = view;
    overlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOverlay();
      }
    });
    // The header has no activity field and exists here only to forward clicks. It calls the same
    // handleBottomSheetClick as the collapse image, so both views reach one method.
    view = Utils.findRequiredView(source, R.id.bottom_sheet_header, "method 'handleBottomSheetClick'");
    bottomSheetHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleBottomSheetClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.recyclerViewMore = null;
    target.mToolBar = null;
    target.moreStickers = null;
    target.imgClose = null;
    target.overlay = null;

    // The listeners are removed explicitly because each anonymous listener captures target. Left
    // on the views, they would keep the activity reachable.
    imgCollapseBottomSheetView.setOnClickListener(null);
    imgCollapseBottomSheetView = null;
    overlayView.setOnClickListener(null);
    overlayView = null;
    bottomSheetHeaderView.setOnClickListener(null);
    bottomSheetHeaderView = null;

    this.target = null;
  }
}
