/*
 * Abstract binding for the account-and-password login screen. It holds seven final views passed in
 * once by a subclass constructor, plus one AccountPswLoginHanlder. The handler is read through a
 * getter and written only through the abstract setter, whose implementation stores it and
 * schedules a rebind. The views are fixed for the binding's life, while the handler can change.
 */
package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;

/**
 * Base binding for layout six_account_psw_login. Each field holds the view with the matching id and is
 * fixed at construction.
 */
public abstract class SixAccountPswLoginBinding extends ViewDataBinding {
  /**
   * account and psw are the two text inputs, and login is the submit button. Like the other view
   * fields, they are set once in the constructor.
   */
  @android.support.annotation.NonNull
  public final android.widget.EditText account;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout changePath;
  @android.support.annotation.NonNull
  public final android.widget.Button login;
  /**
   * The three social sign-in icons appear as plain views here; this class attaches no listeners to
   * them.
   */
  @android.support.annotation.NonNull
  public final android.widget.ImageView loginQq;
  @android.support.annotation.NonNull
  public final android.widget.ImageView loginSina;
  @android.support.annotation.NonNull
  public final android.widget.ImageView loginWx;
  @android.support.annotation.NonNull
  public final android.widget.EditText psw;

  /**
   * Written by the subclass setter; it stays null until a handler is set.
   */
  protected com.velneria.activity.login.AccountPswLoginHanlder mAccountPswLoginHanlder;

    protected SixAccountPswLoginBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.widget.EditText account,
        android.widget.LinearLayout changePath,
        android.widget.Button login,
        android.widget.ImageView loginQq,
        android.widget.ImageView loginSina,
        android.widget.ImageView loginWx,
        android.widget.EditText psw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.account = account;
        this.changePath = changePath;
        this.login = login;
        this.loginQq = loginQq;
        this.loginSina = loginSina;
        this.loginWx = loginWx;
        this.psw = psw;
    }

    /**
     * Implementations must store the handler and trigger a rebind so the click listeners follow
     * it. A null value is allowed.
     */
    public abstract void setAccountPswLoginHanlder(@android.support.annotation.Nullable com.velneria.activity.login.AccountPswLoginHanlder accountPswLoginHanlder);

    @android.support.annotation.Nullable
    public com.velneria.activity.login.AccountPswLoginHanlder getAccountPswLoginHanlder() {
        // May return null before any handler is set.
        return mAccountPswLoginHanlder;
    }
}
