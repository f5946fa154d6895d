/*
 * Displays one pack taken from the "sticker_pack" extra: its tray image, name and publisher, plus
 * a grid of sticker previews. Every image is set from a content URI that StickerContentProvider
 * resolves to an asset file. The add button sends WhatsApp's enable-sticker-pack intent carrying
 * the pack identifier and this app's provider authority, which lets WhatsApp query that provider
 * for the pack. A banner ad is loaded last in onCreate.
 */
package com.cyleren.thankyou.stickers.features;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyleren.thankyou.stickers.BuildConfig;
import com.cyleren.thankyou.stickers.R;
import com.cyleren.thankyou.stickers.ads_utils.BannerAdLoader;
import com.cyleren.thankyou.stickers.model.StickerPack;

/**
 * Shows one pack, its images read through StickerContentProvider, and hands it to WhatsApp.
 */
public class StickerPackDetailsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);
        // The caller must put a StickerPack under "sticker_pack"; nothing here handles its
        // absence.
        final StickerPack stickerPack = getIntent().getParcelableExtra("sticker_pack");
        if (getSupportActionBar() != null) {
            // The up arrow appears only when the caller asks for it, as StickerPackListActivity
            // does; without the extra it stays hidden.
            getSupportActionBar().setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra("show_up_button", false));
        }
        ((ImageView) findViewById(R.id.tray_image)).setImageURI(assetUri(stickerPack, stickerPack.trayImageFile));
        ((TextView) findViewById(R.id.pack_name)).setText(stickerPack.name);
        ((TextView) findViewById(R.id.author)).setText(stickerPack.publisher);
        final GridView stickerList = findViewById(R.id.sticker_list);
        // The adapter is backed by the pack's sticker file names, and each cell maps its position
        // to a file name and then to an asset URI.
        stickerList.setAdapter(new ArrayAdapter<String>(this, R.layout.sticker_image_item, stickerPack.stickers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused, and its image is set again for the new position every
                // time.
                final View view = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.sticker_image_item, parent, false);
                ((ImageView) view.findViewById(R.id.sticker_preview)).setImageURI(assetUri(stickerPack, getItem(position)));
                return view;
            }
        });
        findViewById(R.id.add_to_whatsapp_button).setOnClickListener(v -> addStickerPackToWhatsApp(stickerPack));
        new BannerAdLoader(this, findViewById(R.id.adViewStickerDetails)).loadBannerAd();
    }

    private static Uri assetUri(StickerPack stickerPack, String file) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(BuildConfig.CONTENT_PROVIDER_AUTHORITY)
                .appendPath("stickers_asset").appendPath(stickerPack.identifier).appendPath(file).build();
    }

    private void addStickerPackToWhatsApp(StickerPack stickerPack) {
        // WhatsApp reads the pack id, the authority of the provider that serves it, and the
        // display name from these extras.
        final Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", stickerPack.identifier);
        intent.putExtra("sticker_pack_authority", BuildConfig.CONTENT_PROVIDER_AUTHORITY);
        intent.putExtra("sticker_pack_name", stickerPack.name);
        try {
            // If no installed app handles this action, ActivityNotFoundException is caught and a
            // long toast with add_pack_fail_prompt_update_whatsapp is shown instead.
            startActivityForResult(intent, 200);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
        }
    }

    // Going up returns to the list screen that opened this one, as it was.
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // Returning true reports the up event as handled.
        return true;
    }
}
