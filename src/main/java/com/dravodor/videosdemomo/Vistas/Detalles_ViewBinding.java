/*
 * ButterKnife binding for Detalles. The constructor finds the required TextView tituloAutor in the
 * window's decor view, or in a given root, and stores it on the activity. unbind clears that field
 * and the target, so calling it a second time throws IllegalStateException.
 */
package com.dravodor.videosdemomo.Vistas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravodor.videosdemomo.R;

public class Detalles_ViewBinding implements Unbinder {
  private Detalles target;

  @UiThread
  public Detalles_ViewBinding(Detalles target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Detalles_ViewBinding(Detalles target, View source) {
    this.target = target;

    target.tituloAutor = Utils.findRequiredViewAsType(source, R.id.tituloAutor, "field 'tituloAutor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Detalles target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tituloAutor = null;
  }
}
