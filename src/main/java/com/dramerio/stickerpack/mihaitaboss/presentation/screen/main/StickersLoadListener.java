/*
 * Single-method callback through which a list of MoreStickerPacks is passed to an implementer.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.screen.main;

import com.dramerio.stickerpack.mihaitaboss.presentation.model.MoreStickerPacks;

import java.util.List;

public interface StickersLoadListener {

    void onLoad(List<MoreStickerPacks> moreStickerPacks);
}
