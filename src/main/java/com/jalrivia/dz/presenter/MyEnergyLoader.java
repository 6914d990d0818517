/*
 * Issues the energy request through an EnergyApiImpl. The view and provider are kept in
 * package-visible fields that MyEnergyCallback reads back for parsing and reporting.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.jalrivia.dz.net.EnergyProvider;
import com.jalrivia.dz.net.impl.EnergyApiImpl;

//我的
public class MyEnergyLoader {
    com.jalrivia.dz.activity.callback.EnergyCallback view;
    EnergyProvider loader;

    public MyEnergyLoader(com.jalrivia.dz.activity.callback.EnergyCallback energyCallback) {
        this.view = energyCallback;
        this.loader = new EnergyApiImpl();
    }

    public void loadMyEnergy(Context context) {
        MyEnergyCallback callback = new MyEnergyCallback(this, true, context);
        loader.requestMyEnergy(callback);
    }
}
