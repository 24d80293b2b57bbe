/*
 * Holds the views of six_car_add_layout (a button, two text fields, a container and a label) as
 * public final fields set once by a generated subclass's constructor; callers read them after
 * inflation instead of searching the tree.
 */
package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;

/**
 * Base binding for layout six_car_add_layout. Each field holds the view with the matching id and
 * is fixed at construction.
 */
public abstract class SixCarAddLayoutBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final android.widget.Button btnAddCar;
    @android.support.annotation.NonNull
    public final android.widget.EditText etCarPalte;
    @android.support.annotation.NonNull
    public final android.widget.EditText etVin;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout items;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtCarPlate;

    /**
     * The five views are stored in parameter order and never replaced; _bindingComponent and
     * _localFieldCount go straight to ViewDataBinding.
     */
    protected SixCarAddLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.widget.Button btnAddCar,
        android.widget.EditText etCarPalte,
        android.widget.EditText etVin,
        android.widget.LinearLayout items,
        android.widget.TextView txtCarPlate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddCar = btnAddCar;
        this.etCarPalte = etCarPalte;
        this.etVin = etVin;
        this.items = items;
        this.txtCarPlate = txtCarPlate;
    }
}
