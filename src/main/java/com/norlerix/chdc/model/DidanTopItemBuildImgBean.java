/*
 * Mutable serializable option with an int type, a name and a select flag; every field has a
 * setter, so callers can build and change it directly.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;

public class DidanTopItemBuildImgBean implements Serializable {
    /**
     * type accepts any int; no range is checked.
     */
    private int type;
    private String name;
    private boolean select;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
