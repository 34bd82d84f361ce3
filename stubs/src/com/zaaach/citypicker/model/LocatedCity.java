// Stand-in for the app's customised zaaach CityPicker model com.zaaach.citypicker.model.LocatedCity.
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code, String shortName) {
        super(name, province, "", code, shortName);
    }
}
