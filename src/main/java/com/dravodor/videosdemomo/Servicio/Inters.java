/*
 * Retrofit service: a GET of momovideo.php relative to the base URL returns a list of Modelo.
 */
package com.dravodor.videosdemomo.Servicio;

import com.dravodor.videosdemomo.Modelos.Modelo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Inters {

    @GET("momovideo.php")
    Call<List<Modelo>> getContenido();

}
