/*
 * Plays one video by id in a web view: start puts the id in the intent, and onCreate reads it back
 * under the same key, sizes the player to 16:9 of the screen width and loads an HTML iframe for
 * it. Tapping the container or pressing back destroys the web view and finishes the activity.
 */
package de.lorletec.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import de.lorletec.databinding.ActivityYoutubePlayerBinding;
import de.lorletec.ui.base.BaseActivity;

import app.feed.ServiceUrls;

public class YouTubeActivity extends BaseActivity<ActivityYoutubePlayerBinding> {


    @Override
    protected ActivityYoutubePlayerBinding inflateBinding(LayoutInflater inflater) {
        binding = ActivityYoutubePlayerBinding.inflate(inflater);

        // Tapping anywhere on the container closes the player.
        binding.container.setOnClickListener(this::onCloseClicked);
        return binding;
    }

    private void onCloseClicked(View view) {
        closeVideo();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeVideo();
    }


    private void closeVideo() {
        binding.youtubeView.destroy();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        Bundle extras = intent.getExtras();
        // Without a video_id extra there is nothing to play, so the activity closes.
        if (extras == null || !extras.containsKey("video_id")) {
            finish();
            return;
        }

        loadVideo(extras.getString("video_id"));
        // Height is width × 0.5625 (9/16); e.g. a 1080 px wide screen gives 607 px, since the int
        // cast drops the .5.
        binding.youtubeView.getLayoutParams().height = (int) (getResources().getDisplayMetrics().widthPixels * 0.5625);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadVideo(String videoId) {
        binding.youtubeView.getSettings().setJavaScriptEnabled(true);
        // The iframe's 640×360 is also 16:9.
        String width = String.valueOf(640);
        String height = String.valueOf(360);
        // escape the id so it cannot break out of the src attribute
        String safeVideoId = videoId != null ? TextUtils.htmlEncode(videoId) : null;
        String data = "<iframe width=\"" + width + "\" height=\"" + height + "\" src=\"https://www.youtube.com/embed/"
                + safeVideoId + "?rel=0&amp;showinfo=0" + "\" frameborder=\"0\" allowfullscreen></iframe>";
        ServiceUrls.loadHtml(binding.youtubeView, data, true, 0);
    }

    public static void start(Context context, String youtubeId) {
        Intent intent = new Intent(context, YouTubeActivity.class);
        // This key must match the one onCreate checks.
        intent.putExtra("video_id", youtubeId);
        context.startActivity(intent);
    }

}
