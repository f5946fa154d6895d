package com.cyleren.thankyou.stickers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.cyleren.thankyou.stickers.model.StickerPack;
import com.cyleren.thankyou.stickers.utils.StickerPackLoader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Serves the shipped sticker packs to WhatsApp, which reads a pack here once the user adds it.
 */
public class StickerContentProvider extends ContentProvider {
    /**
     * Match codes for the four URI shapes; a URI matching none of them gets UriMatcher.NO_MATCH
     * (-1) and falls into the error branches below.
     */
    private static final int METADATA = 1;
    private static final int METADATA_SINGLE_PACK = 2;
    private static final int STICKERS = 3;
    private static final int STICKERS_ASSET = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // "*" stands for exactly one path segment. So "metadata" and "metadata/<id>" get separate
        // codes, "stickers" with no identifier matches nothing, and stickers_asset needs exactly
        // two segments: the pack identifier, then the file name.
        MATCHER.addURI(BuildConfig.CONTENT_PROVIDER_AUTHORITY, "metadata", METADATA);
        MATCHER.addURI(BuildConfig.CONTENT_PROVIDER_AUTHORITY, "metadata/*", METADATA_SINGLE_PACK);
        MATCHER.addURI(BuildConfig.CONTENT_PROVIDER_AUTHORITY, "stickers/*", STICKERS);
        MATCHER.addURI(BuildConfig.CONTENT_PROVIDER_AUTHORITY, "stickers_asset/*/*", STICKERS_ASSET);
    }

    @Override
    public boolean onCreate() {
        // Nothing is loaded at creation; every query reads the packs again.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The column set is fixed before any loading, so an unknown URI throws
        // IllegalArgumentException without the assets ever being read.
        final int match = MATCHER.match(uri);
        final MatrixCursor cursor;
        if (match == METADATA || match == METADATA_SINGLE_PACK) {
            cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name",
                    "sticker_pack_publisher", "sticker_pack_icon"});
        } else if (match == STICKERS) {
            cursor = new MatrixCursor(new String[]{"sticker_file_name"});
        } else {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        final List<StickerPack> stickerPackList;
        try {
            // A missing contents.json (IOException) or malformed JSON (JSONException) reaches the
            // caller as IllegalStateException, with the original error kept as the cause.
            stickerPackList = StickerPackLoader.fetchStickerPacks(getContext());
        } catch (Exception e) {
            throw new IllegalStateException("could not fetch sticker packs", e);
        }
        for (StickerPack stickerPack : stickerPackList) {
            // METADATA keeps every pack; the other two codes keep only packs whose identifier
            // equals the last segment. For example, "metadata/thanks_a_lot" yields one row, while
            // an unknown identifier yields an empty cursor rather than an error.
            if (match == METADATA || stickerPack.identifier.equals(uri.getLastPathSegment())) {
                // For STICKERS this adds one row per file name, in list order;
                // METADATA_SINGLE_PACK goes to the else branch and shares the metadata row layout.
                if (match == STICKERS) {
                    for (String sticker : stickerPack.stickers) {
                        cursor.addRow(new Object[]{sticker});
                    }
                } else {
                    // The icon column holds the tray image's file name, not a URI.
                    cursor.addRow(new Object[]{stickerPack.identifier, stickerPack.name, stickerPack.publisher, stickerPack.trayImageFile});
                }
            }
        }
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != STICKERS_ASSET) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // For ".../stickers_asset/thank_you/1.webp" the segments are [stickers_asset, thank_you,
        // 1.webp], so the asset opened is "thank_you/1.webp"; mode is not consulted.
        final List<String> segments = uri.getPathSegments();
        try {
            return getContext().getAssets().openFd(segments.get(1) + "/" + segments.get(2));
        } catch (IOException e) {
            // openFd's IOException is rethrown as FileNotFoundException, the only checked
            // exception this override may declare; only the message is kept.
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
