/*
 * Shows a list of Modelo rows in a RecyclerView, each with its title and a thumbnail that Glide
 * loads from a URL built around part of the row's link. Tapping a row requests an interstitial ad
 * and, after the ad closes or fails to load, opens Detalles with the row's link, title and image
 * as intent extras. getFilter narrows the rows by title: it replaces listica with a subset of
 * listicaCompleta and refreshes the view, so getItemCount and binding both follow the filtered
 * list.
 */
package com.dravodor.videosdemomo.Adaptador;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dravodor.videosdemomo.Modelos.Modelo;
import com.dravodor.videosdemomo.R;
import com.dravodor.videosdemomo.Vistas.Detalles;

import java.util.ArrayList;
import java.util.List;

/**
 * listica holds the rows currently shown; listicaCompleta is the full list that filtering always
 * starts from.
 */
public class Adaptador extends RecyclerView.Adapter<Adaptador.ContentViewHolder> implements Filterable {
    List<Modelo> listica, listicaCompleta;
    private Context c;
    /**
     * Fixed prefix and suffix of the thumbnail URL; the part cut from each row's link goes between
     * them.
     */
    String link_img_1 = "https://i.ytimg.com/vi/", link_img_2 = "/hqdefault.jpg?sqp=-oaymwEZCPYBEIoBSFXyq4qpAwsIARUAAIhCGAFwAQ==&rs=AOn4CLA2vbUyXW7vPkEsPJtgrX-CIorZ6w";
    /**
     * Rewritten on every bind and only read inside onBindViewHolder, so they hold whichever row
     * was bound last.
     */
    String img, link_link;
    /**
     * Holds the interstitial created by the most recent tap; displayInterstitial reads this field,
     * not a per-row ad.
     */
    InterstitialAd Inter;

    public Adaptador(List<Modelo> listica, Context c) {
        this.listica = listica;
        // Both start as the same list. Filtering only replaces listica and never modifies
        // listicaCompleta, so an empty query can restore every row.
        this.listicaCompleta = listica;
        this.c = c;
    }

    @Override
    public Adaptador.ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ContentViewHolder(layoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(final Adaptador.ContentViewHolder holder, int position) {

        final String title = listica.get(position).getTitulo();
        final String enlace = listica.get(position).getLink();
        final String link_img = listica.get(position).getImg();


        // Takes the 11 characters at indexes 9 through 19 of the link, so a link shorter than 20
        // characters throws StringIndexOutOfBoundsException here.
        link_link = listica.get(position).getLink().substring(9, 20);
        img = link_img_1 + link_link + link_img_2;

        holder.titulo.setText(title);

        // Video thumbnail built from the video id
        Glide.with(c).load(img).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgfull);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // A new ad is built and requested on every tap, so each tap waits for a fresh
                // load.
                Inter = new InterstitialAd(c);
                AdRequest adRequest = new AdRequest.Builder().build();
                Inter.setAdUnitId(c.getApplicationContext().getString(R.string.inter));
                Inter.loadAd(adRequest);

                Toast.makeText(view.getContext(), "ESPERE, CARGANDO...", Toast.LENGTH_LONG).show();
                Toast.makeText(view.getContext(), title, Toast.LENGTH_LONG).show();

                // Every listener path ends by opening Detalles: a loaded ad is shown and the
                // screen opens once it is closed, while a failed load shows a toast and opens it
                // at once.
                Inter.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        displayInterstitial();
                    }

                    @Override
                    public void onAdClosed() {
                        // Detalles reads the "link" and "titulo" extras; "link_img" is passed
                        // along as well.
                        Intent i = new Intent(view.getContext(), Detalles.class);
                        i.putExtra("link", enlace);
                        i.putExtra("titulo", title);
                        i.putExtra("link_img", link_img);
                        view.getContext().startActivity(i);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Toast.makeText(view.getContext(), "No se pudo cargar el anuncio...", Toast.LENGTH_LONG).show();
                        Intent i = new Intent(view.getContext(), Detalles.class);
                        i.putExtra("link", enlace);
                        i.putExtra("titulo", title);
                        i.putExtra("link_img", link_img);
                        view.getContext().startActivity(i);
                    }
                });

            }
        });
    }

    /**
     * Shows the ad only if it has finished loading; otherwise nothing is shown and Detalles is not
     * opened from here.
     */
    public void displayInterstitial() {
        if (Inter.isLoaded()){
            Inter.show();
        }
    }

    @Override
    public int getItemCount() {
        // Counts listica, so after a filter the list shows only the matching rows.
        return listica.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Case-insensitive substring match on the title. An empty query restores the full
                // list.
                // Runs on a worker thread, so listica is only replaced in publishResults.
                String charString = charSequence.toString();
                List<Modelo> resultado;
                if (charString.isEmpty()) {
                    resultado = listicaCompleta;
                } else {
                    List<Modelo> listaFiltrada = new ArrayList<>();
                    for (Modelo modelo : listicaCompleta) {
                        // For example, the query "AMOR" matches the title "Mi amor" because both
                        // sides are lowercased before the substring test.
                        if (modelo.getTitulo().toLowerCase().contains(charString.toLowerCase())) {
                            listaFiltrada.add(modelo);
                        }
                    }
                    resultado = listaFiltrada;
                }

                FilterResults results = new FilterResults();
                results.values = resultado;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // values always holds the list chosen in performFiltering.
                listica = (ArrayList<Modelo>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Inflates R.layout.lista for each row and keeps its title text view and thumbnail image view.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView titulo, autor;
        public ImageView imgfull;



        public ContentViewHolder(LayoutInflater inflater, ViewGroup container) {
            super(inflater.inflate(R.layout.lista, container, false));
            titulo = itemView.findViewById(R.id.titulo);
            imgfull = itemView.findViewById(R.id.imgfull);

            //For LetterForm Titulo
            Typeface letricas = Typeface.createFromAsset(itemView.getContext().getAssets(),itemView.getResources().getString(R.string.regular));
            // The font is loaded from the asset named by R.string.regular each time a holder is
            // created.
            titulo.setTypeface(letricas);

        }
    }

}
