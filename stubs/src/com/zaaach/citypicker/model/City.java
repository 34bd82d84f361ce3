// Stand-in for the app's customised zaaach CityPicker model com.zaaach.citypicker.model.City (5-argument form
// with a short name; Serializable, as the app keeps it in its settings).
package com.zaaach.citypicker.model;

import java.io.Serializable;

public class City implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String name;
    private final String province;
    private final String pinyin;
    private final String code;
    private final String shortName;

    public City(String name, String province, String pinyin, String code, String shortName) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
        this.shortName = shortName;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }

    public String getShortName() {
        return shortName;
    }
}
