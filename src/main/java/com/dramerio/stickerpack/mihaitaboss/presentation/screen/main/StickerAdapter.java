/*
 * Fills a RecyclerView with StickerModel images, loading each imageUri with Glide, and passes the
 * tapped sticker to a ShareStickerListener. That listener is the Context given to the constructor,
 * so the hosting screen must implement it. The holders are inner classes and reach the adapter's
 * listener directly.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.screen.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dramerio.stickerpack.mihaitaboss.R;
import com.dramerio.stickerpack.mihaitaboss.presentation.model.StickerModel;
import com.dramerio.stickerpack.mihaitaboss.presentation.utils.ShareStickerListener;

import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<StickerModel> mData;
    private ShareStickerListener mListener;

    public StickerAdapter(Context context, List<StickerModel> data) {
        mContext = context;
        mData = data;

        // The check runs before the cast, so a wrong context fails here with a clear message
        // instead of a ClassCastException. A null context also fails the instanceof and throws.
        if (!(mContext instanceof ShareStickerListener)) {
            throw new RuntimeException("Context must implement ShareStickerListener");
        }

        mListener = (ShareStickerListener) mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
        return new StickerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerModel sticker = mData.get(position);

        // onCreateViewHolder only makes StickerViewHolder, so this check only guards the cast.
        if (holder instanceof StickerViewHolder) {
            ((StickerViewHolder) holder).bind(sticker);
        }
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero rows.
        return mData != null ? mData.size() : 0;
    }

    class StickerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView mImage;

        private StickerModel model;

        private StickerViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        private void bind(StickerModel model) {
            this.model = model;
            loadImage();
        }

        private void loadImage() {
            // The load uses the image view's own context, and into() cancels any earlier load
            // still pending on this recycled view.
            Glide.with(mImage.getContext())
                    .load(model.imageUri)
                    .into(mImage);
        }

        @OnClick(R.id.img)
        void shareSticker() {
            // Sends the model stored by the latest bind, which is the sticker currently shown in
            // this row.
            mListener.onShareSticker(model);
        }
    }
}
