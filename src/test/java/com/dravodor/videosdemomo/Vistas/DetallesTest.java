/*
 * Robolectric tests of Detalles, opened with the same link, titulo and link_img extras that
 * MainActivity sends. The player view shows the cued video id as text only when the YouTube
 * package is installed in the shadow package manager. Otherwise the activity toasts the error and
 * shows a dialog whose button starts an activity for result, and delivering that result lets the
 * player come up.
 */
package com.dravodor.videosdemomo.Vistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.dravodor.videosdemomo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetallesTest {

    private static Detalles abrir() {
        // The expected cued id is the part of the link after youtu.be/, here AbCdEfGhIjK.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Detalles.class)
                .putExtra("link", "youtu.be/AbCdEfGhIjK")
                .putExtra("titulo", "Azul")
                .putExtra("link_img", "img");
        return Robolectric.buildActivity(Detalles.class, intent).setup().get();
    }

    private static void instalarYouTube() {
        PackageInfo youTube = new PackageInfo();
        youTube.packageName = "com.google.android.youtube";
        // getPackageInfo for this name now succeeds, so the player can initialize.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youTube);
    }

    private static String video(Detalles detalles) {
        // The cued video id is read from the text of the youtubeR view. Empty text means nothing
        // was cued.
        return ((TextView) detalles.findViewById(R.id.youtubeR)).getText().toString();
    }

    @Test
    public void cuesTheVideoOfTheLink() {
        // Must come before abrir, because the player initializes during setup.
        instalarYouTube();
        Detalles detalles = abrir();

        assertEquals("Azul", detalles.tituloAutor.getText().toString());
        assertEquals("AbCdEfGhIjK", video(detalles));
    }

    @Test
    public void recoversWhenTheDialogsActivityReturns() {
        Detalles detalles = abrir();

        assertEquals("Error al reproducir el video (SERVICE_MISSING)", ShadowToast.getTextOfLatestToast());
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's queued work on the main looper so that the store request is started.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult tienda = shadowOf(detalles).getNextStartedActivityForResult();
        // Still empty: no player has been given yet.
        assertEquals("", video(detalles));

        instalarYouTube();
        // YouTube is installed before the result arrives, so this retry gets a player and cues the
        // id.
        shadowOf(detalles).receiveResult(tienda.intent, Activity.RESULT_OK, null);
        assertEquals("AbCdEfGhIjK", video(detalles));
    }
}
