// Stand-in for the app's customised zaaach com.zaaach.citypicker.CityPicker: a list dialog of the located city,
// the hot cities and the cities handed in; the picked City goes to onPick, "定位" asks onLocate, and
// locateComplete puts the located city on top. from() gives the same picker again for the same activity.
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private static CityPicker last;
    private final FragmentActivity activity;
    private List<City> allCities;
    private List<HotCity> hotCities;
    private LocatedCity locatedCity;
    private OnPickListener listener;
    private boolean open;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity, List<City> allCities) {
        if (last == null || last.activity != activity) {
            last = new CityPicker(activity);
        }
        last.allCities = allCities;
        return last;
    }

    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setAnimationStyle(int style) {
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        open = true;
        final List<City> shown = new ArrayList<>();
        if (locatedCity != null) shown.add(locatedCity);
        if (hotCities != null) shown.addAll(hotCities);
        shown.addAll(allCities);
        String[] names = new String[shown.size()];
        for (int i = 0; i < names.length; i++) {
            City city = shown.get(i);
            names[i] = (city instanceof LocatedCity ? "定位: " : city instanceof HotCity ? "热门: " : "") + city.getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        open = false;
                        if (listener != null) listener.onPick(which, shown.get(which));
                    }
                })
                .setNeutralButton("定位", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The neutral button also closes this AlertDialog while open stays true,
                        // so locateComplete reopens the list. The library's picker stays on screen
                        // while locating.
                        if (listener != null) listener.onLocate();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        open = false;
                        if (listener != null) listener.onCancel();
                    }
                })
                .show();
    }

    /**
     * state is not read here, so even a failed location puts the given city on top. The library's
     * picker shows a failure message for that state instead.
     */
    public void locateComplete(LocatedCity city, int state) {
        locatedCity = city;
        if (open) show();
    }
}
