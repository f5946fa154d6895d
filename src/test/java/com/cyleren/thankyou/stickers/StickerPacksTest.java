/*
 * Tests the start screen, the pack validator and the content provider against the real shipped
 * assets under Robolectric. The expected values depend on those assets. There are two packs,
 * thanks_a_lot is the second, thank_you holds 1.webp to 3.webp at 512 pixels wide, and
 * thank_you/tray.png passes as a tray image. Validator failures are checked by message, so each
 * case must trip the intended rule first.
 */
package com.cyleren.thankyou.stickers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.TextView;

import com.cyleren.thankyou.stickers.features.StickerPackListActivity;
import com.cyleren.thankyou.stickers.model.StickerPack;
import com.cyleren.thankyou.stickers.utils.StickerPackLoader;
import com.cyleren.thankyou.stickers.utils.StickerPackValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StickerPacksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startChecksTheShippedPacksAndOpensTheirList() {
        // AsyncTask runs inline so that MainActivity's work is done by the time the looper is
        // drained.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // After loading, MainActivity must have started the list screen with both packs and
        // finished itself.
        final Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerPackListActivity.class.getName(), next.getComponent().getClassName());
        final ArrayList<StickerPack> packs = next.getParcelableArrayListExtra("sticker_pack_list");
        assertEquals("thanks_a_lot", packs.get(1).identifier);
        assertEquals(2, packs.size());
        assertTrue(activity.isFinishing());
        // NoAssetsActivity makes every asset access throw, and the start screen is expected to put
        // the failure into error_message, ending with the exception's class name.
        final MainActivity failing = Robolectric.buildActivity(NoAssetsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(failing.<TextView>findViewById(R.id.error_message).getText().toString().endsWith("IllegalStateException"));
    }

    /**
     * Inherits all of MainActivity's behaviour except asset access.
     */
    public static class NoAssetsActivity extends MainActivity {
        @Override
        public AssetManager getAssets() {
            throw new IllegalStateException();
        }
    }

    /**
     * Builds a pack with a fixed name, publisher and "tray.png" tray, plus the given identifier
     * and sticker files. It then checks that the thrown message has the pack prefix and contains
     * the rule text; the message doubles as the assertion text, so a failure prints it.
     */
    private void assertBroken(String rule, String identifier, String... stickers) {
        final StickerPack pack = new StickerPack(identifier, "Thank You", "Cyleren", "tray.png", new ArrayList<>(Arrays.asList(stickers)));
        final String message = assertThrows(IllegalStateException.class,
                () -> StickerPackValidator.verifyStickerPackValidity(context, pack)).getMessage();
        assertTrue(message, message.startsWith("sticker pack " + identifier + ": ") && message.contains(rule));
    }

    @Test
    public void validatorNamesThePackAndTheBrokenRule() {
        // Two stickers fail the count check before any file is read.
        assertBroken("must have 3 to 30 stickers, has 2", "thank_you", "1.webp", "2.webp");
        // The tray check on thank_you/tray.png passes and 1.webp and 2.webp pass, so the failure
        // comes from tray.png when it is listed as a sticker.
        assertBroken("thank_you/tray.png must be a 512x512 WebP", "thank_you", "1.webp", "2.webp", "tray.png");
        // The identifier check is the first rule, so the slash fails it before any asset is
        // opened.
        assertBroken("identifier must be", "thank/you", "1.webp", "2.webp", "3.webp");
        // The count, tray and first two stickers pass; 4.webp does not exist, so openFd fails.
        assertBroken("cannot open thank_you/4.webp", "thank_you", "1.webp", "2.webp", "4.webp");
    }

    private static Uri uri(String path) {
        return Uri.parse("content://" + BuildConfig.CONTENT_PROVIDER_AUTHORITY + "/" + path);
    }

    private Cursor query(String path) {
        // Projection, selection and sort are passed as null; the provider does not read them.
        return context.getContentResolver().query(uri(path), null, null, null, null);
    }

    @Test
    public void providerServesPacksStickersAndFilesAndRejectsUnknownPaths() throws Exception {
        // "metadata" returns every pack, which is two rows.
        try (Cursor cursor = query("metadata")) {
            assertEquals(2, cursor.getCount());
        }
        // Selecting by identifier leaves one row, and its name column comes from contents.json.
        try (Cursor cursor = query("metadata/thanks_a_lot")) {
            cursor.moveToFirst();
            assertEquals(1, cursor.getCount());
            assertEquals("Thanks a Lot", cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_name")));
        }
        // The stickers cursor lists file names in order, so the last row is 3.webp.
        try (Cursor cursor = query("stickers/thank_you")) {
            cursor.moveToLast();
            assertEquals(3, cursor.getCount());
            assertEquals("3.webp", cursor.getString(cursor.getColumnIndexOrThrow("sticker_file_name")));
        }
        // The image goes through the provider's openAssetFile and is decoded in full to check its
        // real width.
        assertEquals(512, BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri("stickers_asset/thank_you/1.webp"))).getWidth());
        // "stickers" with no identifier matches no pattern, and the provider's
        // IllegalArgumentException reaches the caller.
        assertThrows(IllegalArgumentException.class, () -> query("stickers"));
    }
}
