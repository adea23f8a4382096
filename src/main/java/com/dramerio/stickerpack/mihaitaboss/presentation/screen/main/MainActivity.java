/*
 * Main screen: a two-column grid of the stickers found in the app's assets, plus a "more packs"
 * bottom sheet that stays hidden until the repository delivers a pack list. onShareSticker, the
 * ShareStickerListener callback, opens BottomSheetShareDialogFragment, which calls back into
 * doShare. doShare copies the asset into internal storage, exposes it through FileProvider and
 * starts the chosen app directly. Dependencies come from a Dagger component built in onCreate,
 * which must run before the bottom sheet is set up, because that step uses both the repository and
 * the analytics handler.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.screen.main;

import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramerio.stickerpack.mihaitaboss.BuildConfig;
import com.dramerio.stickerpack.mihaitaboss.R;
import com.dramerio.stickerpack.mihaitaboss.component.StickersApplication;
import com.dramerio.stickerpack.mihaitaboss.data.DataRepository;
import com.dramerio.stickerpack.mihaitaboss.handler.AnalyticsHandler;
import com.dramerio.stickerpack.mihaitaboss.presentation.model.MoreStickerPacks;
import com.dramerio.stickerpack.mihaitaboss.presentation.model.ShareAppInfo;
import com.dramerio.stickerpack.mihaitaboss.presentation.model.StickerModel;
import com.dramerio.stickerpack.mihaitaboss.presentation.utils.Constants;
import com.dramerio.stickerpack.mihaitaboss.presentation.utils.FileUtils;
import com.dramerio.stickerpack.mihaitaboss.presentation.utils.IntentUtils;
import com.dramerio.stickerpack.mihaitaboss.presentation.utils.ShareStickerListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends AppCompatActivity implements ShareStickerListener {

    @Inject
    DataRepository dataRepository;

    @Inject
    AnalyticsHandler analyticsHandler;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;

    @BindView(R.id.overlay)
    View overlay;

    @BindView(R.id.bottom_sheet_more)
    LinearLayout moreStickers;

    @BindView(R.id.img_collapse_bottom_sheet)
    ImageView imgClose;

    @BindView(R.id.my_toolbar)
    Toolbar mToolBar;

    StickerAdapter mAdapter;
    List<StickerModel> mItemList;

    private BottomSheetBehavior mBottomSheetBehavior;

    MainComponent mainComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        mainComponent = DaggerMainComponent.builder().appComponent(StickersApplication.component()).build();
        mainComponent.inject(this);

        try {
            // Created before listFiles because listFiles appends to it; if listing throws, the
            // grid still gets whatever was added, possibly nothing.
            mItemList = new ArrayList<>();
            listFiles(Constants.ASSETS_PATH_STICKERS);
        } catch (IOException e) {
            e.printStackTrace();
        }

        setupRecyclerView();
        setupBottomSheetMore();
    }

    @Override
    public void onShareSticker(StickerModel model) {
        // A new sheet is created and shown for each request, under the tag share_sheet.
        BottomSheetShareDialogFragment.newInstance(model)
                .show(getSupportFragmentManager(), "share_sheet");
    }

    /**
     * Toggles only between collapsed and expanded; a click in the hidden, dragging or settling
     * state does nothing. The overlay is not hidden here on collapse, because the sheet callback
     * does that when STATE_COLLAPSED arrives.
     */
    @OnClick({R.id.bottom_sheet_header, R.id.img_collapse_bottom_sheet})
    void handleBottomSheetClick() {
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            imgClose.setVisibility(View.VISIBLE);
            overlay.setVisibility(View.VISIBLE);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            imgClose.setVisibility(View.GONE);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick(R.id.overlay)
    void onClickOverlay() {
        // A tap on the dimmed overlay acts like a header tap, which collapses an expanded sheet.
        handleBottomSheetClick();
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded sheet; otherwise the default back handling runs.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            handleBottomSheetClick();
        } else {
            super.onBackPressed();
        }
    }

    private void setupBottomSheetMore() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        ViewGroup.LayoutParams layoutParams = moreStickers.getLayoutParams();
        // Three quarters of the screen height, divided first so the result truncates: for example,
        // 1001 px gives 1001/4 = 250, times 3 = 750.
        layoutParams.height = metrics.heightPixels / 4 * 3;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        moreStickers.setLayoutParams(layoutParams);

        mBottomSheetBehavior = BottomSheetBehavior.from(moreStickers);
        // Starts hidden and hideable so nothing shows until the pack list arrives; onLoad then
        // makes it non-hideable and collapsed, so it can no longer be swiped away.
        mBottomSheetBehavior.setHideable(true);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    overlay.setVisibility(View.GONE);
                    imgClose.setVisibility(View.GONE);
                } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    overlay.setVisibility(View.VISIBLE);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    overlay.setVisibility(View.VISIBLE);
                    imgClose.setVisibility(View.VISIBLE);
                    // Logged on every entry into the expanded state, including drags that end
                    // expanded.
                    analyticsHandler.logSeeMoreStickers();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset is 0 when collapsed and 1 when expanded, so the overlay fades in as
                // the sheet opens.
                overlay.setAlpha(slideOffset);
            }
        });

        // The sheet is revealed and recyclerViewMore is filled here; until this callback runs, the
        // sheet stays hidden.
        dataRepository.fetchStickerPacks(new StickersLoadListener() {
            @Override
            public void onLoad(List<MoreStickerPacks> stickerPackList) {
                mBottomSheetBehavior.setHideable(false);
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                setupRecyclerViewMore(stickerPackList);
            }
        });
    }

    private void setupRecyclerView() {
        mAdapter = new StickerAdapter(this, mItemList);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    private void setupRecyclerViewMore(List<MoreStickerPacks> stickerPackList) {
        MoreAdapter moreAdapter = new MoreAdapter(this, stickerPackList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerViewMore.setLayoutManager(mLayoutManager);
        recyclerViewMore.setItemAnimator(new DefaultItemAnimator());
        recyclerViewMore.setAdapter(moreAdapter);
        // Bottom padding equal to the collapsed sheet's height lets the last sticker row scroll
        // above the sheet once it is shown.
        recyclerView.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.bottom_sheet_collapsed_size));
    }

    /**
     * Lists only the direct entries of the asset folder, not nested ones, and adds one
     * StickerModel per name in the order AssetManager returns them.
     */
    private void listFiles(String dirFrom) throws IOException {
        AssetManager am = getResources().getAssets();
        String[] files = am.list(dirFrom);

        // A null listing adds nothing and leaves the grid empty.
        if (files != null) {
            for (String filename : files) {
                Log.d("file", filename);
                mItemList.add(new StickerModel(filename));
            }
        }
    }

    /**
     * An IOException from creating the directory or copying the file ends in a short failure toast
     * instead of propagating.
     */
    public void doShare(StickerModel stickerModel, ShareAppInfo appInfo) {
        try {
            sendBasicImageShareIntent(stickerModel, appInfo);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.share_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void sendBasicImageShareIntent(StickerModel stickerModel, ShareAppInfo appInfo) throws IOException {
        File dir = new File(getFilesDir(), Constants.STICKERS_STORAGE_PATH);
        // mkdir creates a single level. If it fails, the share fails like a failed copy.
        if (!dir.exists() && !dir.mkdir()) {
            throw new IOException("Cannot create " + dir);
        }
        // The same sticker always maps to the same path inside the storage folder.
        File fileOut = new File(dir, stickerModel.fileName);
        FileUtils.copyAssetFile(this, stickerModel.getAssetsPath(), fileOut.getAbsolutePath());
        // The authority must match a FileProvider declared in the manifest, and the file must fall
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, BuildConfig.FILE_PROVIDER_AUTHORITY + Constants.FILE_PROVIDER_SUFFIX, fileOut);

        Intent intent = IntentUtils.newImageIntent(uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Setting the package sends the intent straight to the chosen app, with no system chooser.
        intent.setPackage(appInfo.packageName);
        startActivity(intent);

        analyticsHandler.logShareSticker(stickerModel);
        // Deletion is only scheduled for VM exit, so the copy stays on disk while the receiving
        // app reads it.
        fileOut.deleteOnExit();
    }
}
