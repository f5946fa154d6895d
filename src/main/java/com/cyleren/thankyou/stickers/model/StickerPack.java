/*
 * Holds one pack's identifier, display name, publisher, tray file name and sticker file names. It
 * flattens these into a Parcel so that screens can pass packs in intent extras. writeToParcel and
 * CREATOR must use the same order, four strings followed by the string list, or the fields come
 * back shuffled.
 */
package com.cyleren.thankyou.stickers.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A pack as contents.json lists it; its files sit in the assets under its identifier.
 */
public class StickerPack implements Parcelable {
    public final String identifier;
    public final String name;
    public final String publisher;
    public final String trayImageFile;
    /**
     * Only the reference is final; the constructor stores the caller's list itself, so later
     * changes to that list show here.
     */
    public final ArrayList<String> stickers;

    public StickerPack(String identifier, String name, String publisher, String trayImageFile, ArrayList<String> stickers) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.stickers = stickers;
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads come back in the order
            // writeToParcel wrote identifier, name, publisher and tray file.
            return new StickerPack(in.readString(), in.readString(), in.readString(), in.readString(), in.createStringArrayList());
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the pack carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(publisher);
        dest.writeString(trayImageFile);
        dest.writeStringList(stickers);
    }
}
