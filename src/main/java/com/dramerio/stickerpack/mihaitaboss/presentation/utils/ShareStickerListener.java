/*
 * Callback contract with one method that passes an implementer a single StickerModel.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.utils;

import com.dramerio.stickerpack.mihaitaboss.presentation.model.StickerModel;

public interface ShareStickerListener {

    void onShareSticker(StickerModel stickerModel);
}
