/*
 * Fills a RecyclerView with MoreStickerPacks entries. Each row shows the pack's name and a preview
 * that Glide loads from previewUrl. Tapping a row calls IntentUtils.openPlayStore with the pack's
 * packageId and logs the event through the injected AnalyticsHandler. The application component
 * fills in that handler during construction. The holders are inner classes, so they share the
 * adapter's context and handler.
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

import com.bumptech.glide.Glide;
import com.dramerio.stickerpack.mihaitaboss.R;
import com.dramerio.stickerpack.mihaitaboss.component.StickersApplication;
import com.dramerio.stickerpack.mihaitaboss.handler.AnalyticsHandler;
import com.dramerio.stickerpack.mihaitaboss.presentation.model.MoreStickerPacks;
import com.dramerio.stickerpack.mihaitaboss.presentation.utils.IntentUtils;

import java.util.List;

import javax.inject.Inject;

public class MoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Inject
    AnalyticsHandler analyticsHandler;

    private Context context;
    private List<MoreStickerPacks> data;

    public MoreAdapter(Context context, List<MoreStickerPacks> data) {
        this.context = context;
        this.data = data;
        // Injection runs here, so analyticsHandler is set before any holder can be clicked.
        StickersApplication.component().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker_pack, parent, false);
        return new StickerPackViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates StickerPackViewHolder, so this check guards the cast
        // rather than choosing a row type.
        if (holder instanceof StickerPackViewHolder) {
            StickerPackViewHolder viewHolder = (StickerPackViewHolder) holder;
            viewHolder.bind(data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a position in it.
        return data != null ? data.size() : 0;
    }

    class StickerPackViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_sticker_pack)
        ImageView preview;
        @BindView(R.id.txt_sticker_pack)
        TextView name;

        private MoreStickerPacks pack;

        public StickerPackViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        private void bind(MoreStickerPacks pack) {
            this.pack = pack;

            name.setText(pack.packName);
            // Glide's into() replaces any earlier request on this recycled ImageView, so a row
            // scrolled back into view does not keep a stale preview.
            Glide.with(context).load(pack.previewUrl).centerCrop().into(preview);
        }

        @OnClick(R.id.root_sticker_pack)
        void handleClick() {
            // Relies on bind having stored pack for this row.
            IntentUtils.openPlayStore(context, pack.packageId);
            analyticsHandler.logOpenPlayStore(pack);
        }
    }
}
