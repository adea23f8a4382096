/*
 * Checks that the main grid has two columns and, once its images load, holds one child view per
 * file in the app's sticker assets folder.
 */
package com.dramerio.stickerpack.mihaitaboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StickerGridTest {

    @Test
    public void startShowsOneGridCellPerStickerAsset() throws Exception {
        Activity activity = Launch.mainActivity().get();
        final RecyclerView grid = activity.findViewById(R.id.recycler_view);

        // Counted from the source tree relative to the working directory, so adding an asset
        // changes the expected count without editing the test.
        int assets = new File("src/main/assets/stickers").list().length;
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue("stickers loaded", Launch.idleUntil(() -> Launch.imagesLoaded(grid, R.id.img)));
        assertEquals(assets, grid.getChildCount());
    }
}
