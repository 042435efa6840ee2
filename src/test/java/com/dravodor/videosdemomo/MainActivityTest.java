/*
 * Robolectric tests that run MainActivity against a MockWebServer. The server listens on the port
 * of the URL in the principal string, which is where the activity sends its request. Each test
 * builds the activity, queues a response, and steps the main looper with esperar until the loading
 * dialog is hidden and the rows are laid out. It then checks titles, search filtering, taps and
 * back presses through shadows.
 */
package com.dravodor.videosdemomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import com.dravodor.videosdemomo.Letras.Letricas;
import com.dravodor.videosdemomo.Vistas.Detalles;

import java.lang.reflect.Method;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MockWebServer server = new MockWebServer();

    /**
     * Three videos: "ROJ" matches two of them once case is ignored, and "azul" matches one.
     */
    private static final String LISTA = "[" + video("Rojo Vivo", "AAAAAAAAAAA") + ","
            + video("Azul", "BBBBBBBBBBB") + "," + video("Rojizo", "CCCCCCCCCCC") + "]";

    private static String video(String titulo, String id) {
        // The keys match Modelo's fields. For id X, link is youtu.be/X and img is img-X. Titles
        // and ids are not escaped, so they must not contain quotes.
        return "{\"titulo\":\"" + titulo + "\",\"link\":\"youtu.be/" + id + "\",\"img\":\"img-" + id + "\"}";
    }

    @Before
    public void startServer() throws Exception {
        // The port is read from the app's own URL resource, so the activity's request reaches this
        // server.
        server.start(HttpUrl.parse(RuntimeEnvironment.getApplication().getString(R.string.principal)).port());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper, with its clock, until the condition holds or about 5 s have passed. */
    static void esperar(BooleanSupplier condicion) throws InterruptedException {
        // The real sleep gives the HTTP worker thread time to finish, and idleFor runs what it
        // posted to the main looper. 100 rounds of 20 plus 30 ms come to about 5 s.
        for (int i = 0; i < 100 && !condicion.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
        // The check is repeated after the loop, so a timeout fails the test instead of letting it
        // go on.
        assertTrue(condicion.getAsBoolean());
    }

    private static boolean oculto(Dialog dialogo) {
        // Hidden is judged by the decor view being GONE, not by isShowing.
        return dialogo.getWindow().getDecorView().getVisibility() == View.GONE;
    }

    /** Opens MainActivity, answers its request with the list, and waits for the rows. */
    private MainActivity conLista(String lista) throws InterruptedException {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loading dialog is opened during setup, so it is the latest dialog at this point.
        final Dialog dialogo = ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        assertFalse(oculto(dialogo));
        // MockWebServer holds the request until a response is queued. Queueing only now guarantees
        // the dialog was seen visible before loading ends.
        server.enqueue(new MockResponse().setBody(lista));
        // Waits until every adapter item has a child view, not just until data has arrived.
        esperar(() -> oculto(dialogo) && activity.recyclerView.getChildCount() == activity.adaptador.getItemCount());
        return activity;
    }

    private static String titulos(ViewGroup lista) {
        StringBuilder titulos = new StringBuilder();
        for (int i = 0; i < lista.getChildCount(); i++) {
            // Each title is followed by ';', for example "Uno;Dos;".
            titulos.append(((TextView) lista.getChildAt(i).findViewById(R.id.titulo)).getText()).append(';');
        }
        return titulos.toString();
    }

    @Test
    public void showsOneRowAVideo() throws Exception {
        MainActivity activity = conLista("[" + video("Uno", "AAAAAAAAAAA") + "," + video("Dos", "BBBBBBBBBBB") + "]");

        // takeRequest returns the request the activity already made.
        assertEquals("/momovideo.php", server.takeRequest().getPath());
        assertEquals("Uno;Dos;", titulos(activity.recyclerView));
        Spanned title = (Spanned) activity.getSupportActionBar().getTitle();
        assertEquals(activity.getString(R.string.app_name), title.toString());
        // Exactly one Letricas span lies over the title's whole range.
        assertEquals(1, title.getSpans(0, title.length(), Letricas.class).length);
    }

    @Test
    public void failedLoadHidesDialogAndToasts() throws Exception {
        // The first run gets an HTTP 500. The second runs after shutdown, so its connection fails.
        // Both cases must give the same toast and no adapter.
        server.enqueue(new MockResponse().setResponseCode(500));
        sinLista();
        server.shutdown();
        sinLista();
    }

    private static void sinLista() throws InterruptedException {
        // Reset so that the latest toast and the count belong to this run only.
        ShadowToast.reset();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final Dialog dialogo = ShadowDialog.getLatestDialog();

        esperar(() -> oculto(dialogo));
        assertEquals("Conectate a Internet", ShadowToast.getTextOfLatestToast());
        // On failure the adapter is never created.
        assertNull(activity.adaptador);
        assertEquals(0, activity.recyclerView.getChildCount());
    }

    @Test
    public void searchFiltersByTitleIgnoringCase() throws Exception {
        final MainActivity activity = conLista(LISTA);
        SearchView searchView = activity.findViewById(R.id.busqueda);

        // Passing false only changes the text without submitting. Filtering runs off the main
        // thread, so the rows are awaited. "ROJ" matches "Rojo Vivo" and "Rojizo" although their
        // case differs.
        searchView.setQuery("ROJ", false);
        esperar(() -> titulos(activity.recyclerView).equals("Rojo Vivo;Rojizo;"));
        // An empty query restores all three rows in their original order.
        searchView.setQuery("", false);
        esperar(() -> titulos(activity.recyclerView).equals("Rojo Vivo;Azul;Rojizo;"));
    }

    @Test
    public void filteringShowsNoRowBeforeItsResultsArePublished() throws Exception {
        MainActivity activity = conLista(LISTA);
        // performFiltering is protected in Filter, so it is reached by reflection.
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);

        // What the filter's worker thread runs, while the list still shows every row.
        performFiltering.invoke(activity.adaptador.getFilter(), "azul");
        // Only publishing the results may change the count, so all three rows are still there.
        assertEquals(3, activity.adaptador.getItemCount());
    }

    @Test
    public void tapOpensDetallesAfterTheAd() throws Exception {
        final MainActivity activity = conLista(LISTA);

        // Child 1 is "Azul", following the order of LISTA.
        activity.recyclerView.getChildAt(1).performClick();
        assertTrue(ShadowToast.showedToast("ESPERE, CARGANDO..."));
        assertTrue(ShadowToast.showedToast("Azul"));
        // The start of Detalles comes through the looper later, not during the click, so it is
        // awaited.
        esperar(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Detalles.class.getName(), intent.getComponent().getClassName());
        // The extras "link", "titulo" and "link_img" carry the row's link, titulo and img.
        assertEquals("youtu.be/BBBBBBBBBBB", intent.getStringExtra("link"));
        assertEquals("Azul", intent.getStringExtra("titulo"));
        assertEquals("img-BBBBBBBBBBB", intent.getStringExtra("link_img"));
    }

    @Test
    public void backPressWarnsAndRearmsAfterThreeSeconds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.onBackPressed();
        assertEquals("Presiona nuevamente para salir.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Three seconds of looper time re-arm the warning. The second press therefore warns again,
        // making two toasts, instead of finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }
}
