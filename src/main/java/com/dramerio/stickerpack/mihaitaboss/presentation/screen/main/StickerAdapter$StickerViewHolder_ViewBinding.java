/*
 * Binds a StickerAdapter.StickerViewHolder to its item view. The single image view found by id
 * becomes mImage and, through a debounced listener, triggers shareSticker on click. unbind clears
 * the field and the listener, and throws if it is called twice.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.screen.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramerio.stickerpack.mihaitaboss.R;

public class StickerAdapter$StickerViewHolder_ViewBinding<T extends StickerAdapter.StickerViewHolder> implements Unbinder {
  protected T target;

  private View imgView;

  @UiThread
  public StickerAdapter$StickerViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single required lookup serves both the field and the click binding; a missing id throws
    // with this description.
    view = Utils.findRequiredView(source, R.id.img, "field 'mImage' and method 'shareSticker'");
    target.mImage = Utils.castView(view, R.id.img, "field 'mImage'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSticker();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;

    imgView.setOnClickListener(null);
    imgView = null;

    this.target = null;
  }
}
