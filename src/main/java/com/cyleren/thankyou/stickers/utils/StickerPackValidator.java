/*
 * Checks one pack's text fields, its sticker count and every image in its asset folder, and throws
 * IllegalStateException at the first broken rule. Each message starts with "sticker pack <id>: ".
 * Images are measured by decoding only their bounds, and their byte length comes from the asset
 * descriptor.
 */
package com.cyleren.thankyou.stickers.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;

import com.cyleren.thankyou.stickers.model.StickerPack;

import java.io.IOException;
import java.io.InputStream;

/**
 * Checks a pack against WhatsApp's rules for sticker packs; a broken rule throws.
 */
public class StickerPackValidator {
    public static void verifyStickerPackValidity(Context context, StickerPack stickerPack) {
        final String pack = "sticker pack " + stickerPack.identifier + ": ";
        // In Java regex, \w matches ASCII letters, digits and '_'. With '.', ' ' and '-' added and
        // '+' requiring at least one character, an empty identifier fails, and so does "thank/you"
        // because of its slash.
        check(stickerPack.identifier.length() <= 128 && stickerPack.identifier.matches("[\\w. -]+"),
                pack + "identifier must be 1 to 128 letters, digits, '_', '-', '.' or spaces");
        check(!stickerPack.name.isEmpty() && stickerPack.name.length() <= 128, pack + "name must be 1 to 128 characters");
        check(!stickerPack.publisher.isEmpty() && stickerPack.publisher.length() <= 128,
                pack + "publisher must be 1 to 128 characters");
        // Both limits are inclusive; a pack of 2 fails with "has 2".
        check(stickerPack.stickers.size() >= 3 && stickerPack.stickers.size() <= 30,
                pack + "must have 3 to 30 stickers, has " + stickerPack.stickers.size());
        // The tray must be 96x96 and at most 50 KB, in any decodable format; each sticker must be
        // a 512x512 WebP of at most 100 KB. Checks run tray first, then stickers in list order.
        checkImage(context, pack, stickerPack.identifier + "/" + stickerPack.trayImageFile, 96, 50, null);
        for (String sticker : stickerPack.stickers) {
            checkImage(context, pack, stickerPack.identifier + "/" + sticker, 512, 100, "image/webp");
        }
    }

    private static void checkImage(Context context, String pack, String path, int side, int maxKb, String mimeType) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With bounds-only decoding, outWidth, outHeight and outMimeType are filled in without
        // allocating pixels. An undecodable file leaves the width at -1, so it fails the size
        // check.
        options.inJustDecodeBounds = true;
        final long length;
        // openFd needs an uncompressed asset; a missing or compressed file raises IOException and
        // is reported as "cannot open <path>".
        try (AssetFileDescriptor fd = context.getAssets().openFd(path); InputStream in = fd.createInputStream()) {
            length = fd.getLength();
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalStateException(pack + "cannot open " + path, e);
        }
        // For a sticker, maxKb 100 allows at most 102400 bytes. A null mimeType skips the format
        // test, which is why the tray message says "image" rather than "WebP".
        check(options.outWidth == side && options.outHeight == side && length <= maxKb * 1024
                        && (mimeType == null || mimeType.equals(options.outMimeType)),
                pack + path + " must be a " + side + "x" + side + (mimeType == null ? " image" : " WebP") + " of at most " + maxKb + " KB");
    }

    private static void check(boolean valid, String message) {
        if (!valid) {
            throw new IllegalStateException(message);
        }
    }
}
