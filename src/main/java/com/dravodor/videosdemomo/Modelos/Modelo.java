package com.dravodor.videosdemomo.Modelos;

/**
 * One video of the list. Gson fills the fields from the JSON of momovideo.php by their names.
 */
public class Modelo {

    private String titulo;
    private String link;
    private String img;

    public String getTitulo() {
        return titulo;
    }

    public String getLink() {
        return link;
    }

    public String getImg() {
        return img;
    }
}
