/*
 * Loads the app's sticker packs on a background task while a loading image is shown, then opens
 * the next screen. LoadListAsyncTask fetches and validates every pack and returns a pair that
 * holds either an error text or the pack list. onPostExecute then calls showErrorMessage or
 * showStickerPack. onDestroy cancels a task that is still running.
 */
package com.cyleren.thankyou.stickers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyleren.thankyou.stickers.features.StickerPackDetailsActivity;
import com.cyleren.thankyou.stickers.features.StickerPackListActivity;
import com.cyleren.thankyou.stickers.model.StickerPack;
import com.cyleren.thankyou.stickers.utils.StickerPackLoader;
import com.cyleren.thankyou.stickers.utils.StickerPackValidator;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private LoadListAsyncTask loadListAsyncTask;
    private View progressBar;
    private ImageView loadingImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Passing 0 for both animations turns off the transition when this screen opens.
        overridePendingTransition(0,0);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        progressBar = findViewById(R.id.entry_activity_progress);
        loadingImage = findViewById(R.id.loading_image);

        // Try-with-resources closes the raw stream. An IOException from closing is ignored, so
        // startup goes on even if the image cannot be shown.
        try (InputStream in = getResources().openRawResource(R.raw.loading)) {
            Bitmap bMap = BitmapFactory.decodeStream(in);
            loadingImage.setImageBitmap(bMap);
        } catch (IOException ignored) {
        }
        loadListAsyncTask = new LoadListAsyncTask(this);
        loadListAsyncTask.execute();
    }
    /**
     * More than one pack opens the list screen, and exactly one opens its details screen with no
     * up button. The list is never empty here, because doInBackground turns an empty result into
     * an error, so get(0) has an element.
     */
    private void showStickerPack(ArrayList<StickerPack> stickerPackList) {
        progressBar.setVisibility(View.GONE);
        loadingImage.setVisibility(View.GONE);
        if (stickerPackList.size() > 1) {
            final Intent intent = new Intent(this, StickerPackListActivity.class);
            intent.putParcelableArrayListExtra("sticker_pack_list", stickerPackList);
            startActivity(intent);
            // Finishing removes this loading screen from the back stack, so Back from the next
            // screen does not return to it.
            finish();
            overridePendingTransition(0,0);
        } else {
            final Intent intent = new Intent(this, StickerPackDetailsActivity.class);
            intent.putExtra("show_up_button", false);
            intent.putExtra("sticker_pack", stickerPackList.get(0));
            startActivity(intent);
            finish();
            overridePendingTransition(0,0);
        }
    }

    private void showErrorMessage(String error) {
        progressBar.setVisibility(View.GONE);
        loadingImage.setVisibility(View.GONE);
        Log.e("EntryActivity","error fetching sticker packs, " + error);
        TextView errorMessageTV = findViewById(R.id.error_message);
        // The error text is put into the error_message string resource and shown in place of the
        // progress views.
        errorMessageTV.setText(getString(R.string.error_message, error));
    }

    /**
     * The task is a static class that holds the activity only through a weak reference, so a
     * pending load does not keep a destroyed activity in memory.
     */
    static class LoadListAsyncTask extends AsyncTask<Void, Void, Pair<String,ArrayList<StickerPack>>> {
        private final WeakReference<MainActivity> contextWeakReference;

        LoadListAsyncTask(MainActivity context) {
            this.contextWeakReference = new WeakReference<>(context);
        }

        @Override
        protected Pair<String,ArrayList<StickerPack>> doInBackground(Void... voids) {
            try {
                final Context context = contextWeakReference.get();
                if (context != null) {
                    ArrayList<StickerPack> stickerPackList =StickerPackLoader.fetchStickerPacks(context);
                    // An empty result is reported as an error rather than passed on to
                    // showStickerPack.
                    if (stickerPackList.size() == 0) {
                        return new Pair<>("could not find any packs", null);
                    }
                    for (StickerPack stickerPack : stickerPackList) {
                        // An exception from fetching or from validating any pack leaves the loop
                        // at once. The catch below then turns it into an error, so one bad pack
                        // fails the whole load.
                        StickerPackValidator.verifyStickerPackValidity(context, stickerPack);
                    }
                    return new Pair<>(null, stickerPackList);
                } else {
                    return new Pair<>("could not fetch sticker packs", null);
                }
            } catch (Exception e) {
                Log.e("EntryActivity","error fetching sticker packs",e);
                // Uses toString when the exception has no message, so the error text is never
                // null.
                return new Pair<>(e.getMessage() != null ? e.getMessage() : e.toString(), null);
            }
        }

        @Override
        protected void onPostExecute(Pair<String, ArrayList<StickerPack>> errorStringAndStickerPackList) {
            final MainActivity entryActivity = contextWeakReference.get();
            // If the activity has already been collected, the result is dropped.
            if (entryActivity != null) {
                if (errorStringAndStickerPackList.first != null) {
                    entryActivity.showErrorMessage(errorStringAndStickerPackList.first);
                } else {
                    entryActivity.showStickerPack(errorStringAndStickerPackList.second);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so no result reaches
        // a destroyed activity.
        if (loadListAsyncTask != null && !loadListAsyncTask.isCancelled()) {
            loadListAsyncTask.cancel(true);
        }
    }
}
