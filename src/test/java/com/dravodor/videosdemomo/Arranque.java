package com.dravodor.videosdemomo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dravodor.videosdemomo.Vistas.Inicio;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Not part of the test run: start.sh runs it by name, with the list server stand-in up, to start
 * the app from Inicio as a user would and print what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    @Test
    public void start() throws InterruptedException {
        Inicio inicio = Robolectric.buildActivity(Inicio.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                shadowOf(inicio).getNextStartedActivity()).setup().get();
        MainActivityTest.esperar(() -> activity.adaptador != null || ShadowToast.shownToastCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        System.out.println("== " + activity.getSupportActionBar().getTitle());
        if (activity.adaptador == null) {
            System.out.println(ShadowToast.getTextOfLatestToast());
        }
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            System.out.println(((TextView) activity.recyclerView.getChildAt(i).findViewById(R.id.titulo)).getText());
        }
    }
}
