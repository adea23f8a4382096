/*
 * Bottom-sheet dialog that lists the installed apps able to receive an image and lets the user
 * pick one to share the current sticker with. While the dialog is set up, it inflates its layout,
 * hooks the sheet behavior and builds the priority package list. It then queries the package
 * manager, moves priority packages to the front and hands the result to LauncherAdapter in a
 * three-column grid. A tap in the grid comes back through share(), which forwards the sticker and
 * the chosen app to the hosting MainActivity and closes the sheet. The sticker survives recreation
 * through the saved-instance bundle under the key "current".
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.screen.main;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramerio.stickerpack.mihaitaboss.R;
import com.dramerio.stickerpack.mihaitaboss.presentation.model.ShareAppInfo;
import com.dramerio.stickerpack.mihaitaboss.presentation.model.StickerModel;
import com.dramerio.stickerpack.mihaitaboss.presentation.utils.AndroidAppUtils;
import com.dramerio.stickerpack.mihaitaboss.presentation.utils.IntentUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BottomSheetShareDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.recycler_view_apps)
    RecyclerView mRecyclerView;

    /**
     * Set by newInstance rather than through fragment arguments, so after recreation it is
     * restored by hand from the saved state.
     */
    public StickerModel currentSticker;
    private LauncherAdapter mAdapter;
    /**
     * Package names moved to the front of the grid, in list order; filled by initPriorities.
     */
    private List<String> priorityApps = new ArrayList<>();


    public static BottomSheetShareDialogFragment newInstance(StickerModel currentSticker) {
        BottomSheetShareDialogFragment bottomSheetShareDialogFragment = new BottomSheetShareDialogFragment();
        bottomSheetShareDialogFragment.currentSticker = currentSticker;
        return bottomSheetShareDialogFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // StickerModel is written as a Parcelable, so a recreated fragment gets it back without
        // newInstance having run.
        outState.putParcelable("current", currentSticker);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The bundle is null on first creation, and the field set by newInstance is kept.
        if (savedInstanceState != null) {
            currentSticker = savedInstanceState.getParcelable("current");
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Inflated with no parent because the dialog's setContentView attaches it.
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sheet_share, null);
        dialog.setContentView(contentView);

        ButterKnife.bind(this, contentView);

        // The cast expects the content's parent to sit in a CoordinatorLayout, so that its layout
        // params carry the sheet's behavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        // Only a BottomSheetBehavior gets the callback and the peek height; any other behavior
        // leaves the sheet at its defaults.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            bottomSheetBehavior.setPeekHeight((int) getResources().getDimension(R.dimen.dialog_share_peek_size));
        }

        // Priorities must be filled before setupRecyclerView sorts the app list.
        initPriorities();
        setupRecyclerView();
    }

    private void initPriorities() {
        priorityApps.add("com.facebook.orca");
        priorityApps.add("com.whatsapp");
        priorityApps.add("com.facebook.katana");
        priorityApps.add("com.viber.voip");
        priorityApps.add("org.telegram.messenger");
        priorityApps.add("jp.naver.line.android");
        priorityApps.add("com.tencent.mm");
        priorityApps.add("com.tencent.mobileqq");
        priorityApps.add("com.kakao.talk");
        priorityApps.add("com.skype.raider");
        priorityApps.add("com.Slack");

    }


    /**
     * Dismisses the fragment once the sheet is swiped fully hidden, so the fragment goes away
     * together with the sheet.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Gets the list of only the apps that can handle images
     */
    private List<ShareAppInfo> getCapableApps() {
        PackageManager packageManager = getContext().getPackageManager();

        // The image intent with an empty URI is used only to match activities; the read-grant flag
        // mirrors the real share intent built in MainActivity.
        Intent intent = IntentUtils.newImageIntent(Uri.EMPTY).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which an
        // implicit intent started with startActivity requires.
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        List<ShareAppInfo> apps = new ArrayList<>(resInfos.size());
        for (ResolveInfo resolveInfo : resInfos) {

            // Entries with no activity info or no package name are skipped, because the package
            // name is what the share intent later targets.
            if (resolveInfo.activityInfo == null)
                continue;

            if (TextUtils.isEmpty(resolveInfo.activityInfo.packageName))
                continue;

            ShareAppInfo appInfo = new ShareAppInfo();
            appInfo.packageName = resolveInfo.activityInfo.packageName;
            // The label comes from the matched activity, while the icon is looked up by package.
            appInfo.visibleName = resolveInfo.activityInfo.loadLabel(packageManager);
            appInfo.icon = AndroidAppUtils.appIcon(getContext(), appInfo.packageName);
            apps.add(appInfo);
        }
        return apps;
    }

    /**
     * Moves the apps from {@code priorityApps} to the front of the list, in that order
     *
     * @param list List of apps that match the sharing intent
     * @return the same list, reordered, or null if {@code list} is null
     */
    private List<ShareAppInfo> sortPriorityAppsFirst(List<ShareAppInfo> list) {

        // The list is reordered in place and returned.
        if (list != null) {
            // index is the next front slot to fill. Example: with [A, p2, B, p1] and priorities p1
            // then p2, p1 is swapped from 3 to 0, giving [p1, p2, B, A], and p2 is already at 1;
            // non-priority apps can change order.
            int index = 0;
            for (String id : priorityApps) {
                // Finds only the first entry with this package, so a package with several matching
                // activities moves just one of them.
                int indexInList = getIndexByPackageName(list, id);
                // Priority packages that are not installed are skipped and take no slot.
                if (indexInList != -1) {
                    Collections.swap(list, index, indexInList);
                    ++index;
                }
            }
        }

        return list;
    }

    /**
     * Linear scan returning the first position whose package name equals pkgName, or -1 when none
     * does; entries here have a package name because getCapableApps skips empty ones.
     */
    private int getIndexByPackageName(List<ShareAppInfo> infos, String pkgName) {
        for (int i = 0; i < infos.size(); i++) {
            ShareAppInfo shareAppInfo = infos.get(i);
            if (shareAppInfo.packageName.equals(pkgName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Initialize the recycler view with a grid of the apps to share with
     */
    private void setupRecyclerView() {
        // Three-column grid; the adapter keeps this fragment so that taps can call share().
        mAdapter = new LauncherAdapter(getContext(), this, sortPriorityAppsFirst(getCapableApps()));
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Called from a grid item's click; the share happens only when the host is MainActivity, but
     * the sheet is dismissed either way.
     */
    public void share(ShareAppInfo appInfo) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).doShare(currentSticker, appInfo);
        }
        dismiss();
    }
}
