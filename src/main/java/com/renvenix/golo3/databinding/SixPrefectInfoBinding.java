/*
 * Declares the views of six_prefect_info and one variable, a PrefectInfoHanlder, which a subclass
 * stores and binds to clicks on the head image. The views are fixed by the constructor; the
 * handler is set through the abstract setter and read back through the getter.
 */
package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;

/**
 * Base binding for layout six_prefect_info. Each field holds the view with the matching id and is
 * fixed at construction.
 */
public abstract class SixPrefectInfoBinding extends ViewDataBinding {
  @android.support.annotation.NonNull
  public final android.widget.Button complete;
  @android.support.annotation.NonNull
  public final android.widget.ImageView head;
  @android.support.annotation.NonNull
  public final android.widget.EditText nickname;
  @android.support.annotation.NonNull
  public final android.widget.EditText pswConfirm;
  @android.support.annotation.NonNull
  public final android.widget.EditText pwd;

  /**
   * Written only by the subclass's setter; stays null until a handler is set.
   */
  protected com.velneria.activity.login.PrefectInfoHanlder mPrefectInfoHanlder;

    protected SixPrefectInfoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.widget.Button complete,
        android.widget.ImageView head,
        android.widget.EditText nickname,
        android.widget.EditText pswConfirm,
        android.widget.EditText pwd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.complete = complete;
        this.head = head;
        this.nickname = nickname;
        this.pswConfirm = pswConfirm;
        this.pwd = pwd;
    }

    public abstract void setPrefectInfoHanlder(@android.support.annotation.Nullable com.velneria.activity.login.PrefectInfoHanlder prefectInfoHanlder);

    /**
     * Returns the last handler passed to the setter, or null if none was passed.
     */
    @android.support.annotation.Nullable
    public com.velneria.activity.login.PrefectInfoHanlder getPrefectInfoHanlder() {
        return mPrefectInfoHanlder;
    }
}
