/*
 * ButterKnife binding for Inicio. The constructor finds the required TextView inicio_title in the
 * window's decor view, or in a given root, and assigns it to the target. unbind clears the field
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

public class Inicio_ViewBinding implements Unbinder {
  private Inicio target;

  @UiThread
  public Inicio_ViewBinding(Inicio target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Inicio_ViewBinding(Inicio target, View source) {
    this.target = target;

    target.inicio_title = Utils.findRequiredViewAsType(source, R.id.inicio_title, "field 'inicio_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Inicio target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inicio_title = null;
  }
}
