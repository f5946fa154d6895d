/*
 * Reads assets/contents.json in full, takes its "sticker_packs" array and builds one StickerPack
 * per entry, in file order. Each pack takes its identifier, name, publisher, tray_image_file and
 * stickers fields. A missing field or a wrong JSON type throws JSONException, and a missing file
 * throws IOException; no partial list is returned.
 */
package com.cyleren.thankyou.stickers.utils;

import android.content.Context;

import com.cyleren.thankyou.stickers.model.StickerPack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

public class StickerPackLoader {
    public static ArrayList<StickerPack> fetchStickerPacks(Context context) throws IOException, JSONException {
        final String contents;
        try (InputStream in = context.getAssets().open("contents.json")) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // stream as one token. An empty file has no token, and next() throws
            // NoSuchElementException.
            contents = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // The top level must be a JSON object that has a "sticker_packs" array.
        final JSONArray packs = new JSONObject(contents).getJSONArray("sticker_packs");
        final ArrayList<StickerPack> stickerPackList = new ArrayList<>();
        for (int i = 0; i < packs.length(); i++) {
            final JSONObject pack = packs.getJSONObject(i);
            final JSONArray files = pack.getJSONArray("stickers");
            final ArrayList<String> stickers = new ArrayList<>();
            for (int j = 0; j < files.length(); j++) {
                stickers.add(files.getString(j));
            }
            stickerPackList.add(new StickerPack(pack.getString("identifier"), pack.getString("name"),
                    pack.getString("publisher"), pack.getString("tray_image_file"), stickers));
        }
        return stickerPackList;
    }
}
