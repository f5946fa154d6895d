/*
 * Shows the packs from the "sticker_pack_list" extra, with each row giving the pack's name and
 * publisher. A tap first calls InterstitialAdManager.showAd, then starts
 * StickerPackDetailsActivity with the tapped pack and the flag that shows its up arrow. The same
 * list backs both the adapter and the click handler, so a row's position picks the same pack in
 * both. A banner ad is loaded once the list is set up.
 */
package com.cyleren.thankyou.stickers.features;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyleren.thankyou.stickers.R;
import com.cyleren.thankyou.stickers.ads_utils.BannerAdLoader;
import com.cyleren.thankyou.stickers.ads_utils.InterstitialAdManager;
import com.cyleren.thankyou.stickers.model.StickerPack;

import java.util.ArrayList;

/**
 * Lists the packs that MainActivity hands on; a tap opens the tapped pack's details.
 */
public class StickerPackListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);
        // This list must be supplied by the starting intent; it is read once and used both for
        // display and for the tapped pack.
        final ArrayList<StickerPack> stickerPackList = getIntent().getParcelableArrayListExtra("sticker_pack_list");
        final ListView listView = findViewById(R.id.sticker_pack_list);
        listView.setAdapter(new ArrayAdapter<StickerPack>(this, R.layout.sticker_packs_list_item, stickerPackList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused, and both text views are rewritten on every call so no
                // old pack's text remains.
                final View view = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.sticker_packs_list_item, parent, false);
                ((TextView) view.findViewById(R.id.sticker_pack_title)).setText(getItem(position).name);
                ((TextView) view.findViewById(R.id.sticker_pack_publisher)).setText(getItem(position).publisher);
                return view;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The ad call comes before the details screen is started.
            InterstitialAdManager.showAd(this);
            final Intent intent = new Intent(this, StickerPackDetailsActivity.class);
            // This flag makes the details screen show its up arrow, whose handler finishes that
            // screen and returns here.
            intent.putExtra("show_up_button", true);
            intent.putExtra("sticker_pack", stickerPackList.get(position));
            startActivity(intent);
        });
        new BannerAdLoader(this, findViewById(R.id.adViewStickerList)).loadBannerAd();
    }
}
