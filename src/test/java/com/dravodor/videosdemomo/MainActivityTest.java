package com.dravodor.videosdemomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravodor.videosdemomo.Letras.Letricas;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MockWebServer server = new MockWebServer();

    private static String video(String titulo, String id) {
        return "{\"titulo\":\"" + titulo + "\",\"link\":\"youtu.be/" + id + "\",\"img\":\"img-" + id + "\"}";
    }

    @Before
    public void startServer() throws Exception {
        server.start(HttpUrl.parse(RuntimeEnvironment.getApplication().getString(R.string.principal)).port());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper, with its clock, until the condition holds or about 5 s have passed. */
    static void esperar(BooleanSupplier condicion) throws InterruptedException {
        for (int i = 0; i < 100 && !condicion.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
        assertTrue(condicion.getAsBoolean());
    }

    /** Opens MainActivity, answers its request with the list, and waits for the rows. */
    private MainActivity conLista(String lista) throws InterruptedException {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.enqueue(new MockResponse().setBody(lista));
        esperar(() -> activity.adaptador != null && activity.recyclerView.getChildCount() == activity.adaptador.getItemCount());
        return activity;
    }

    private static String titulos(ViewGroup lista) {
        StringBuilder titulos = new StringBuilder();
        for (int i = 0; i < lista.getChildCount(); i++) {
            titulos.append(((TextView) lista.getChildAt(i).findViewById(R.id.titulo)).getText()).append(';');
        }
        return titulos.toString();
    }

    @Test
    public void showsOneRowAVideo() throws Exception {
        MainActivity activity = conLista("[" + video("Uno", "AAAAAAAAAAA") + "," + video("Dos", "BBBBBBBBBBB") + "]");

        assertEquals("/momovideo.php", server.takeRequest().getPath());
        assertEquals("Uno;Dos;", titulos(activity.recyclerView));
        Spanned title = (Spanned) activity.getSupportActionBar().getTitle();
        assertEquals(activity.getString(R.string.app_name), title.toString());
        assertEquals(1, title.getSpans(0, title.length(), Letricas.class).length);
    }
}
