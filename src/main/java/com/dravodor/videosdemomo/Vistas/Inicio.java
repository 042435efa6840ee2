/*
 * Shows the launcher title in a typeface whose asset path comes from the regular string resource.
 * After 2000 ms on the main looper it starts MainActivity and finishes itself, so Back from
 * MainActivity does not return here.
 */
package com.dravodor.videosdemomo.Vistas;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravodor.videosdemomo.MainActivity;
import com.dravodor.videosdemomo.R;

/**
 * Launcher screen: shows the title in the font from assets, then opens MainActivity.
 */
public class Inicio extends AppCompatActivity {

    @BindView(R.id.inicio_title)
    TextView inicio_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio);

        // Must follow setContentView: binding looks up inicio_title in the inflated layout.
        ButterKnife.bind(this);

        Typeface letricas = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.regular));
        inicio_title.setTypeface(letricas);

        // A no-argument Handler uses the calling thread's looper, which is the main one in
        // onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Inicio.this, MainActivity.class));
                finish();
            }
        }, 2000);
    }
}
