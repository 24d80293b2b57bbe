/*
 * Gives LabelView a child count through getContent and each child view through getView.
 */
package com.velneria.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class LabelViewAdapter {

  protected abstract View getView(int position, ViewGroup parent);

  protected abstract int getContent();

}
