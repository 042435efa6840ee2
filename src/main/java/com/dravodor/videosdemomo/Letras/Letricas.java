/*
 * A TypefaceSpan that puts a given Typeface object on the paint for both drawing and measuring
 * instead of resolving its family name.
 */
package com.dravodor.videosdemomo.Letras;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class Letricas extends TypefaceSpan {

    Typeface letrica;

    public Letricas(String family, Typeface Letrica) {
        super(family);
        this.letrica = Letrica;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(letrica);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(letrica);
    }
}
