/*
 * Sends Google Analytics events through one Tracker for three user actions: sharing a sticker,
 * opening more stickers and opening a pack's store page. Each method first sets the tracker's
 * screen name, so every hit is attributed to main_screen.
 */
package com.dramerio.stickerpack.mihaitaboss.handler;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.dramerio.stickerpack.mihaitaboss.presentation.model.MoreStickerPacks;
import com.dramerio.stickerpack.mihaitaboss.presentation.model.StickerModel;

public class AnalyticsHandler {

    private Tracker tracker;

    public AnalyticsHandler(Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * The sticker's file name is sent as the event action; a null model throws a
     * NullPointerException before the hit is sent.
     */
    public void logShareSticker(StickerModel model) {
        tracker.setScreenName("main_screen");
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("share_sticker")
                .setAction(model.fileName) // filename
                .setLabel("share_sticker_from_main_app")
                .build());
    }

    /**
     * Unlike the other two events, this one carries no action.
     */
    public void logSeeMoreStickers() {
        tracker.setScreenName("main_screen");
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("see_more_stickers")
                .setLabel("see_more_stickers_from_main_app")
                .build());
    }

    public void logOpenPlayStore(MoreStickerPacks data) {
        tracker.setScreenName("main_screen");
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("open_play_store")
                .setAction(data.packageId)
                .setLabel("open_play_store_from_main_app")
                .build());
    }

}
