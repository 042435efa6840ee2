/*
 * Main screen: it loads an ad banner, sets the action bar title in a custom font, then fetches a
 * list of Modelo through Retrofit while a non-cancelable progress dialog is shown. On success it
 * builds the Adaptador and attaches it to the RecyclerView. After that, text typed in the menu's
 * search box goes to the adapter's filter. Pressing back twice within three seconds leaves the
 * app.
 */
package com.dravodor.videosdemomo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dravodor.videosdemomo.Adaptador.Adaptador;
import com.dravodor.videosdemomo.Letras.Letricas;
import com.dravodor.videosdemomo.Modelos.Modelo;
import com.dravodor.videosdemomo.Servicio.Inters;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends AppCompatActivity {
    private ProgressDialog miDialogo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    LinearLayoutManager linearManager;
    /**
     * Body of the successful response; the adapter is built on this same list.
     */
    List<Modelo> ContenidoFull;
    private String img;
    private String link_img_1, link_img_2,link_link;
    private String link, titulo;
    Adaptador adaptador;
    /**
     * True for three seconds after a first back press; a second press in that window exits.
     */
    boolean presion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        AdView mAdView = findViewById(R.id.banner);
        AdRequest mAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(mAdRequest);

        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowHomeEnabled(true);

        SpannableString title = new SpannableString(getResources().getString(R.string.app_name));
        // The span runs from 0 to the title's length, so the whole app name uses the font; the
        // family string is empty because Letricas sets the Typeface directly.
        title.setSpan(new Letricas("", Typeface.createFromAsset(getAssets(), getResources().getString(R.string.regular))), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        supportActionBar.setTitle(title);

        // Called last, after ButterKnife has bound recyclerView, which the response callback uses.
        ObtenerInfo();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.buscando, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.busqueda));
        search(searchView);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter only exists once the list has been loaded
                if (adaptador != null) {
                    adaptador.getFilter().filter(newText);
                }
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // On a second press within the window, it opens the home screen, finishes this activity
        // and ends the process, so the lines below never run.
        if (presion)
        {
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory( Intent.CATEGORY_HOME );
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
            finish();
            System.exit(0);
        }
        // For example, a press at 0 s sets presion and schedules a reset at 3 s; another press at
        // 2 s exits, but one at 4 s only shows this toast again.
        Toast.makeText(MainActivity.this, "Presiona nuevamente para salir.", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presion = false;
            }
        }, 3000);
        presion = true;
    }

    public void ObtenerInfo() {
        String url = getResources().getString(R.string.principal);

        miDialogo = new ProgressDialog(this);

        // The user cannot dismiss the dialog; it only goes away when one of the callbacks hides
        // it.
        miDialogo.setCancelable(false);

        miDialogo.setMessage("Espere...cargando canciones.");
        miDialogo.show();

        // The base URL comes from R.string.principal and must end in "/" for Retrofit to accept
        // it; Gson converts the JSON body into the Modelo list.
        Retrofit retrofitT = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build();
        Inters servicioT = retrofitT.create(Inters.class);
        Call<List<Modelo>> respuestaT = servicioT.getContenido();

        // The request runs in the background, and Retrofit on Android delivers these callbacks on
        // the main thread, so views can be touched here.
        respuestaT.enqueue(new Callback<List<Modelo>>() {

                               @Override
                               public void onResponse(Call<List<Modelo>> call, Response<List<Modelo>> response) {
                                   if (!response.isSuccessful()) {
                                       // A non-2xx status is sent through onFailure as an
                                       // HttpException so it gets the same dialog and toast
                                       // handling as a network error.
                                       onFailure(call, new HttpException(response));
                                       return;
                                   }

                                   ContenidoFull = response.body();

                                   linearManager = new LinearLayoutManager(getApplicationContext());
                                   recyclerView.setLayoutManager(linearManager);

                                   adaptador = new Adaptador(ContenidoFull, getApplicationContext());
                                   recyclerView.setAdapter(adaptador);
                                   // Row size does not depend on the adapter's contents, so
                                   // RecyclerView can skip remeasuring itself when the data
                                   // changes.
                                   recyclerView.setHasFixedSize(true);
                                   miDialogo.hide();
                               }

                               @Override
                               public void onFailure(Call<List<Modelo>> call, Throwable t) {
                                   // Network or conversion failure, or an error status: no retry
                                   // is made and the list stays empty.
                                   miDialogo.hide();
                                   Toast.makeText(getApplicationContext(), "Conectate a Internet", Toast.LENGTH_SHORT).show();
                               }

                           }
        );

    }

}
