/*
 * Walks the screens a user goes through with the packs loaded from the real assets. The list shows
 * the second pack, a tap on it opens the details screen with the up arrow, and the grid shows its
 * three stickers. The add button sends WhatsApp's intent with the pack's id, authority and name,
 * and the up button finishes the details screen. Each screen is built from the intent the previous
 * one started.
 */
package com.cyleren.thankyou.stickers.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleren.thankyou.stickers.BuildConfig;
import com.cyleren.thankyou.stickers.R;
import com.cyleren.thankyou.stickers.utils.StickerPackLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerPackScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aTappedPackOpensWithTheUpButtonShowsItsStickersAndIsHandedToWhatsApp() throws Exception {
        // The list's intent extra is filled straight from the loader, just as the start screen
        // would fill it.
        final Intent intent = new Intent(context, StickerPackListActivity.class)
                .putParcelableArrayListExtra("sticker_pack_list", StickerPackLoader.fetchStickerPacks(context));
        final StickerPackListActivity list = Robolectric.buildActivity(StickerPackListActivity.class, intent).setup().get();
        final ListView packs = list.findViewById(R.id.sticker_pack_list);
        // Row 1 is the second pack in contents.json, which is thanks_a_lot.
        assertEquals("Thanks a Lot", ((TextView) packs.getChildAt(1).findViewById(R.id.sticker_pack_title)).getText().toString());
        // performItemClick calls the row listener, which calls the interstitial ad manager before
        // it starts the details screen.
        packs.performItemClick(packs.getChildAt(1), 1, 1);
        final Intent next = shadowOf(list).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("show_up_button", false));
        // The intent the list started, carrying the parcelled pack, is used as is to build the
        // details screen.
        final StickerPackDetailsActivity details = Robolectric.buildActivity(StickerPackDetailsActivity.class, next).setup().get();
        assertEquals("Thanks a Lot", ((TextView) details.findViewById(R.id.pack_name)).getText().toString());
        final GridView stickers = details.findViewById(R.id.sticker_list);
        // All three stickers of thanks_a_lot are laid out as grid children.
        assertEquals(3, stickers.getChildCount());
        // A 512-pixel drawable shows that the stickers_asset URI was resolved by the provider to
        // the real asset file.
        assertEquals(512, ((ImageView) stickers.getChildAt(2).findViewById(R.id.sticker_preview)).getDrawable().getIntrinsicWidth());
        details.findViewById(R.id.add_to_whatsapp_button).performClick();
        // The add button uses startActivityForResult, so the intent is read from the for-result
        // queue.
        final Intent add = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.getAction());
        assertEquals("thanks_a_lot", add.getStringExtra("sticker_pack_id"));
        assertEquals(BuildConfig.CONTENT_PROVIDER_AUTHORITY, add.getStringExtra("sticker_pack_authority"));
        assertEquals("Thanks a Lot", add.getStringExtra("sticker_pack_name"));
        // The home menu item reaches onSupportNavigateUp, which finishes the screen.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }
}
