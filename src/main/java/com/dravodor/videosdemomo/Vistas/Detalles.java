/*
 * Plays one video. It reads the link and title extras, shows the title in a custom font with an ad
 * banner, and initializes the YouTube player fragment, which calls back into this activity. On
 * success the id cut from the link is cued. On a recoverable failure an error dialog is shown; its
 * result comes back to onActivityResult, which tries to initialize again.
 */
package com.dravodor.videosdemomo.Vistas;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.android.youtube.player.YouTubePlayerView;
import com.dravodor.videosdemomo.R;

public class Detalles extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener{

    /**
     * Request code that ties the error dialog to onActivityResult.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    /**
     * Static, set in onCreate and read later by onInitializationSuccess.
     */
    private static String VIDEO_LINK;
    /**
     * Key passed to both initialize calls.
     */
    private static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";

    public static Bundle bundle;
    String titulo;

    @BindView(R.id.tituloAutor)
    TextView tituloAutor;
    YouTubePlayerFragment youTubePlayerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalles);

        ButterKnife.bind(this);

        bundle = getIntent().getExtras();
        // Both extras are required: a missing key returns null and the toString call throws.
        VIDEO_LINK = bundle.getString("link").toString();
        titulo = bundle.getString("titulo").toString();

        tituloAutor.setText(titulo);


        AdView mAdView = findViewById(R.id.banner);
        AdRequest mAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(mAdRequest);


        Typeface letricas = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.regular));
        tituloAutor.setTypeface(letricas);

        youTubePlayerFragment = (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.youtubeR);
        // Calls back onInitializationSuccess or onInitializationFailure on this activity.
        youTubePlayerFragment.initialize(DEVELOPER_KEY, this);

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
            if (result.isUserRecoverableError()) {
                result.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
            }
            // The toast appears for every failure, even after a recovery dialog was shown.
            Toast.makeText(this, String.format("Error al reproducir el video (%1$s)", result.toString()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // wasRestored is true when the player was restored and already holds its video, so the
        // video is cued only on a fresh start.
        if (!wasRestored) {
            // Uses the same 11 characters, indexes 9 to 19, that Adaptador uses for the thumbnail;
            // cueVideo loads the video without starting playback.
            player.cueVideo(VIDEO_LINK.substring(9,20));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // A retry runs after any result for this request code, whatever resultCode says.
            getYouTubePlayerProvider().initialize(DEVELOPER_KEY, this);
        }
    }

    protected YouTubePlayer.Provider getYouTubePlayerProvider () {
        // Looks up the same id used for the fragment in onCreate, but casts the view found there
        // to YouTubePlayerView.
        return (YouTubePlayerView) findViewById(R.id.youtubeR);
    }
}
