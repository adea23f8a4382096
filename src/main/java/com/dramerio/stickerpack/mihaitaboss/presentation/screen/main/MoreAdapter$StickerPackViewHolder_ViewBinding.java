/*
 * Binds a MoreAdapter.StickerPackViewHolder to its item view. It finds the preview image and the
 * name text by id, and routes debounced clicks on the root view to handleClick. unbind clears
 * those fields and the listener, and throws if it runs a second time.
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

public class MoreAdapter$StickerPackViewHolder_ViewBinding<T extends MoreAdapter.StickerPackViewHolder> implements Unbinder {
  protected T target;

  private View rootStickerPackView;

  @UiThread
  public MoreAdapter$StickerPackViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.preview = Utils.findRequiredViewAsType(source, R.id.img_sticker_pack, "field 'preview'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.txt_sticker_pack, "field 'name'", TextView.class);
    View view;
    // The root view has no field on the holder. It is kept here only so unbind can detach its
    // listener, which captures the holder.
    view = Utils.findRequiredView(source, R.id.root_sticker_pack, "method 'handleClick'");
    rootStickerPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preview = null;
    target.name = null;

    rootStickerPackView.setOnClickListener(null);
    rootStickerPackView = null;

    this.target = null;
  }
}
