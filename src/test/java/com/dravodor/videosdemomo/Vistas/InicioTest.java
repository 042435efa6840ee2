/*
 * Checks Inicio's delayed hand-off. Right after setup the title reads app_name and no activity has
 * been started. Advancing the main looper 3 s, which is past the 2000 ms delay, starts
 * MainActivity and leaves Inicio finishing.
 */
package com.dravodor.videosdemomo.Vistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravodor.videosdemomo.MainActivity;
import com.dravodor.videosdemomo.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    @Test
    public void showsTitleThenOpensMainActivity() {
        Inicio inicio = Robolectric.buildActivity(Inicio.class).setup().get();

        assertEquals(inicio.getString(R.string.app_name), inicio.inicio_title.getText().toString());
        // Nothing may start before the delay has run.
        assertEquals(null, shadowOf(inicio).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(),
                shadowOf(inicio).getNextStartedActivity().getComponent().getClassName());
        assertTrue(inicio.isFinishing());
    }
}
