/*
 * Describes one bundled sticker by file name and carries the derived image uri alongside it,
 * parceling both so the model can pass through Bundles and saved state.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dramerio.stickerpack.mihaitaboss.presentation.utils.Constants;

/**
 * One sticker bundled under assets/stickers; imageUri is the asset uri that Glide loads.
 */
public class StickerModel implements Parcelable {

    public String fileName;
    public String imageUri;

    public StickerModel(String fileName) {
        this.fileName = fileName;
        // imageUri is fixed here; assigning the public fileName later leaves imageUri on the old
        // file while getAssetsPath follows the new name.
        this.imageUri = Constants.ANDROID_ASSETS_URI + getAssetsPath();
    }

    /**
     * Reads the fields in the order writeToParcel writes them; the stored imageUri is taken as is,
     * not rebuilt from the file name.
     */
    private StickerModel(Parcel in) {
        fileName = in.readString();
        imageUri = in.readString();
    }

    /**
     * The sticker's path inside the assets, e.g. "stickers/cat.png".
     */
    public String getAssetsPath() {
        return Constants.STICKERS_STORAGE_PATH + fileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: fileName first, then imageUri.
        dest.writeString(fileName);
        dest.writeString(imageUri);
    }

    public static final Creator<StickerModel> CREATOR = new Creator<StickerModel>() {
        @Override
        public StickerModel createFromParcel(Parcel in) {
            return new StickerModel(in);
        }

        @Override
        public StickerModel[] newArray(int size) {
            return new StickerModel[size];
        }
    };
}
