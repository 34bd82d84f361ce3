// Stand-in for the app's customised zaaach CityPicker model com.zaaach.citypicker.model.HotCity.
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code, String shortName) {
        super(name, province, "", code, shortName);
    }
}
