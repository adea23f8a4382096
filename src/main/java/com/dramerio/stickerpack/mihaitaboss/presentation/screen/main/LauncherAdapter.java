/*
 * RecyclerView adapter that shows each ShareAppInfo as an icon-and-label cell and reports the
 * tapped one back to the owning BottomSheetShareDialogFragment. Each holder keeps the item it last
 * bound, so a click shares whatever the cell currently shows.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.screen.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramerio.stickerpack.mihaitaboss.R;
import com.dramerio.stickerpack.mihaitaboss.presentation.model.ShareAppInfo;

import java.util.List;

public class LauncherAdapter extends RecyclerView.Adapter {

    private List<ShareAppInfo> mData;
    private Context mContext;
    private BottomSheetShareDialogFragment mFragment;

    /**
     * data may be null, and the adapter then shows no items; the list is kept by reference.
     */
    public LauncherAdapter(Context context, BottomSheetShareDialogFragment fragment,
                           List<ShareAppInfo> data) {
        mData = data;
        mContext = context;
        mFragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_launcher, parent, false);
        return new LauncherViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LauncherViewHolder)
            ((LauncherViewHolder) holder).bind(mData.get(position));
    }


    @Override
    public int getItemCount() {
        return (mData != null) ? mData.size() : 0;
    }

    /**
     * Non-static inner class, so the click can reach the enclosing adapter's mFragment.
     */
    class LauncherViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.app_icon)
        ImageView ivIcon;

        @BindView(R.id.app_name)
        TextView tvName;

        private ShareAppInfo appInfo;

        private LauncherViewHolder(View itemView) {
            super(itemView);
            // Fills ivIcon and tvName and attaches the root click to onClickShare through
            // LauncherAdapter$LauncherViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        private void bind(ShareAppInfo appInfo) {

            // Stored so onClickShare knows which app this recycled cell represents right now.
            this.appInfo = appInfo;
            ivIcon.setImageDrawable(appInfo.icon);
            tvName.setText(appInfo.visibleName);

        }

        @OnClick(R.id.app_root_view)
        void onClickShare() {
            // Passes the last bound item, which the fragment turns into a targeted share intent.
            mFragment.share(appInfo);
        }

    }

}
